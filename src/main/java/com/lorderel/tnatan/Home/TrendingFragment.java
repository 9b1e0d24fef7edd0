/*
 * Shows a vertical, paged feed of videos, sponsored video ads and native ads, and plays the
 * selected page with one shared VideoView that is moved into that page's container. Feed pages
 * come from a POST request, or from the last cached response when offline, and are appended to
 * dataList. Sponsored ads are then inserted into dataList at a start index and a fixed interval.
 * Page-change callbacks start playback, fetch more pages, send watch and ad logs and check for a
 * transaction prompt. The player's progress callback records played time per item, and EventBus
 * messages carry upload-queue updates, play and stop commands and comment counts.
 */
package com.lorderel.tnatan.Home;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.adcolony.sdk.AdColony;
import com.applovin.mediation.AppLovinExtras;
import com.applovin.mediation.ApplovinAdapter;
import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;
import com.google.ads.mediation.chartboost.ChartboostAdapter;
import com.google.ads.mediation.inmobi.InMobiAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.jirbo.adcolony.AdColonyAdapter;
import com.jirbo.adcolony.AdColonyBundleBuilder;
import com.mopub.mobileads.dfp.adapters.MoPubAdapter;
import com.lorderel.tnatan.Accounts.LoginActivity;
import com.lorderel.tnatan.Comments.CommentActivity;
import com.lorderel.tnatan.Games.GamesActivity;
import com.lorderel.tnatan.Home.widget.TnatanController;
import com.lorderel.tnatan.Home.widget.Utils;
import com.lorderel.tnatan.Home.widget.render.TnatanRenderViewFactory;
import com.lorderel.tnatan.Main_Menu.MainMenuActivity;
import com.lorderel.tnatan.Main_Menu.MainMenuFragment;
import com.lorderel.tnatan.Notifications.SendNotification;
import com.lorderel.tnatan.Profile.OtherProfileActivity;
import com.lorderel.tnatan.R;
import com.lorderel.tnatan.SimpleClasses.API_CallBack;
import com.lorderel.tnatan.SimpleClasses.ApiRequest;
import com.lorderel.tnatan.SimpleClasses.Callback;
import com.lorderel.tnatan.SimpleClasses.CommonApiHelper;
import com.lorderel.tnatan.SimpleClasses.Constants;
import com.lorderel.tnatan.Taged.TagedVideosActivity;
import com.lorderel.tnatan.adapters.VideoQueueAdapter;
import com.lorderel.tnatan.db.AppDatabase;
import com.lorderel.tnatan.db.entity.VideoEntity;
import com.lorderel.tnatan.dialogs.ChooseCityBottomDialog;
import com.lorderel.tnatan.dialogs.ChooseTagsDialog;
import com.lorderel.tnatan.dialogs.ReportDialog;
import com.lorderel.tnatan.dialogs.ShareContentDialog;
import com.lorderel.tnatan.dialogs.TransactionShareDialog;
import com.lorderel.tnatan.logging.RemoteLogHelper;
import com.lorderel.tnatan.logging.VideoLogModel;
import com.lorderel.tnatan.models.VideoAdResponse.VideoAdModel;
import com.lorderel.tnatan.models.city.City;
import com.lorderel.tnatan.models.comments.CommentResponseModel;
import com.lorderel.tnatan.models.eventmodels.Events;
import com.lorderel.tnatan.models.response.Content;
import com.lorderel.tnatan.models.response.VideoResponseModel;
import com.lorderel.tnatan.models.transaction.TransactionModel;
import com.lorderel.tnatan.soundVideoList.SoundVideoListActivity;
import com.lorderel.tnatan.utils.ApiUtility;
import com.lorderel.tnatan.utils.CommonHelper;
import com.lorderel.tnatan.utils.LogHelper;
import com.lorderel.tnatan.utils.MessagesUtils;
import com.lorderel.tnatan.utils.MySharedPreferences;
import com.lorderel.tnatan.utils.cache.PreloadManager;
import com.lorderel.tnatan.utils.helper.ShareHelper;
import com.lorderel.tnatan.videorecapturemodule.DuetRecordActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Extends VideoBaseFragment typed with VideoView. The inflated view, mVideoView and the
 * pausePlaying and startPlaying calls used below are not declared in this class, so they come from
 * that base.
 */
public class TrendingFragment extends VideoBaseFragment<VideoView> {

    private static final String TAG = TrendingFragment.class.getName();
    public static final String CHANNEL_ID = "continue ";
    /**
     * Request code passed when CommentActivity is started. onActivityResult matches it to resume
     * playback after the comment screen closes.
     */
    public static final int COMMENT_STATUS = 12;
    /**
     * List of queued uploads. updateQueuedVideo shows it only while videoEntityList has entries.
     */
    @BindView(R.id.queueUploadRV)
    RecyclerView queueUploadRV;
    @BindView(R.id.followersRV)
    RecyclerView followersRV;
    @BindView(R.id.followersLayout)
    LinearLayout followersLayout;
    @BindView(R.id.playerLayout)
    RelativeLayout playerLayout;
    @BindView(R.id.bt_play_games)
    LinearLayout btPlayGames;
    /**
     * Vertical pager over dataList. Its page callbacks drive playback, pagination and logging.
     */
    @BindView(R.id.videoViewPager)
    ViewPager2 mViewPager;
    NewVideoAdapter newVideoAdapter;
    /**
     * Set by startPlay to the last holder it examined, which is the playing page when a match was
     * found. Like, follow, share and comment callbacks update this holder, so their changes show
     * on the page startPlay last handled.
     */
    NewVideoAdapter.ViewHolder viewHolder;
    /**
     * Page index from the latest scroll or selection callback. It is -1 before any page is
     * selected and again after a pull-to-refresh. While it is -1, a response gets a full adapter
     * notify and the request carries source_domain. setProgress, onPause and the comment event all
     * read the item at this index.
     */
    int currentSelectedPosition = -1;
    private FirebaseAnalytics mFirebaseAnalytics;
    private Context context;
    SharedPreferences prefs;
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_trending;
    }

    /**
     * Mixed feed items: Content, VideoAdModel.Msg and UnifiedNativeAd. instanceof checks decide
     * how each position is played, logged and clicked. Indexes here are adapter positions, so
     * every insertion must be followed by a matching notify.
     */
    ArrayList<Object> dataList = new ArrayList<>();
    @BindView(R.id.p_bar)
    ProgressBar progressLoader;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;
    /**
     * Step between two inserted sponsored ads. It is read from videoAdModel once, when
     * adPlacementIndex is still 0.
     */
    private int adIntervals;
    /**
     * dataList index where the next sponsored ad goes. A value of 0 means it has not been set yet;
     * refresh resets it to 0 so placement starts again from the server's start index.
     */
    private int adPlacementIndex;
    /**
     * Sponsored ad response. While it is null, each loaded page triggers getAdData; once it is
     * set, later pages reuse it without a new request.
     */
    VideoAdModel videoAdModel;

    /**
     * Set by pull-to-refresh. The next response then clears dataList instead of appending, and
     * playback restarts at position 0 once the ads are placed.
     */
    private boolean isRandomSwiped = false;
    /**
     * Supplies the play URL for each video and pauses or resumes preloading around the current
     * position while the pager scrolls.
     */
    private PreloadManager mPreloadManager;
    TnatanController mController;
    /**
     * Position that started playing last. onPageSelected returns early when the selected page
     * equals it, so re-selecting the playing page does not restart the video or repeat the logs.
     */
    private int mCurPos = -1;
    /**
     * The RecyclerView that ViewPager2 holds as its first child. startPlay scans its attached
     * children, whose tags hold the page holders.
     */
    private RecyclerView mViewPagerImpl;
    /**
     * Upload queue rows. They are loaded from the local database and then kept current by
     * VideoEntity events.
     */
    private ArrayList<VideoEntity> videoEntityList = new ArrayList<>();
    private VideoQueueAdapter mQueueAdapter;
    /**
     * Set by setUserVisibleHint and cleared by EVENT_STOP_PLAYING. Only setUserVisibleHint sets it
     * back to true. While it is false, startPlay does nothing and the player pauses itself when it
     * reaches PLAYING or BUFFERED.
     */
    private boolean isVisibleToUser = false;

    private InterstitialAd mInterstitialAd;
    private AdLoader adLoader;
    private List<UnifiedNativeAd> nativeAdList = new ArrayList<>();
    /**
     * Map from feed positions to a boolean, filled by addAdvertisementLogic.
     */
    private HashMap<Integer, Boolean> addLogicMap = new HashMap<>();
    private AdView mAdView;
    /**
     * Position last written by the progress callback. When a new page is selected it still points
     * at the page being left, so the watch log and the sponsor log read that item's played time.
     */
    private int previousPositionToLog = 0;

    /**
     * Index of the next sponsored ad to insert. It cycles round-robin through videoAdModel's list.
     */
    private int adIndexToPut = 0;

    private TransactionShareDialog transactionShareDialog;
    private NativeAd nativeAd;
    /**
     * Set when the user skips the city dialog. showCityTagspopup then returns early for the rest
     * of this fragment's life.
     */
    private boolean isCitySkipClicked;
    /**
     * Contents of the raw gamedata resource, read once in initView and passed to GamesActivity as
     * a string extra.
     */
    String jsonFileString;
    boolean dec = false;


    /**
     * Clears the map and marks positions 7, 50, 100 and 150 as false.
     */
    private void addAdvertisementLogic() {
        addLogicMap.clear();
        addLogicMap.put(7, false);
        addLogicMap.put(50, false);
        addLogicMap.put(100, false);
        addLogicMap.put(150, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The base call inflates view, which the bound fields and loadAds rely on. The isRegistered
     * check matters because registering the same subscriber twice makes EventBus throw, and the
     * view can be recreated while the fragment stays registered. The upload queue is read from the
     * database and the banner is requested here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        transactionShareDialog = new TransactionShareDialog(getActivity());
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        playerLayout.setVisibility(View.VISIBLE);
        followersLayout.setVisibility(View.GONE);
        getPreviousVideosFromLocal();
        loadAds(view);
        return view;
    }

    /**
     * Sets the global test-device configuration, builds one ad request with extras for the MoPub,
     * AdColony, InMobi, AppLovin and Chartboost mediation adapters, and loads a standard banner
     * into the adview_relative container.
     */
    private void loadAds(View view) {
        String sdkVersion = AdColony.getSDKVersion();
        Log.d(TAG, "AdColony SDK version: " + sdkVersion);
        List<String> testDeviceIds = Arrays.asList("70F4F2B1A269D0D2A5B113AA3B7222BB");
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build());
        Bundle bundle = new MoPubAdapter.BundleBuilder()
                .setPrivacyIconSize(15)
                .build();

        Bundle inMobiExtras = new Bundle();
        inMobiExtras.putString("AGE_GROUP", "BETWEEN_25_AND_29");
        inMobiExtras.putString("AREA_CODE", "12345");
        Bundle extras = new AppLovinExtras.Builder()
                .build();
        Bundle chartboostExtras = new ChartboostAdapter.ChartboostExtrasBundleBuilder()
                .build();

        // Each extras bundle is keyed by its adapter class, so each mediation adapter receives
        // only its own bundle.
        AdRequest request = new AdRequest.Builder().addNetworkExtrasBundle(MoPubAdapter.class,
                bundle)
                .addNetworkExtrasBundle(AdColonyAdapter.class, AdColonyBundleBuilder.build())
                .addNetworkExtrasBundle(InMobiAdapter.class, inMobiExtras)
                .addNetworkExtrasBundle(ApplovinAdapter.class, extras)
                .addNetworkExtrasBundle(ChartboostAdapter.class, chartboostExtras)
                .build();

        mAdView = new AdView(getActivity());
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(getResources().getString(R.string.trending_video_ad_id));
        RelativeLayout adContainer = view.findViewById(R.id.adview_relative);
        adContainer.addView(mAdView);
        mAdView.loadAd(request);
        // Loading is asynchronous, so the response info can still be null right after loadAd. The
        // empty catch keeps that read from failing the view setup.
        try {
            LogHelper.d(TAG, "mediationAdapterClassName--->>>" + mAdView.getResponseInfo().getMediationAdapterClassName());
        } catch (Exception e) {

        }
    }

    /**
     * ButterKnife binding must come first, because every field marked with BindView is null until
     * then. A Content saved earlier under the preference key content is added before the feed so
     * it becomes page 0. Online, the feed is requested; offline, the cached response fills
     * dataList before the adapter exists. The adapter wraps the same list, so it still sees those
     * items. The pager and the player are created last, and both exist before any network callback
     * can arrive on the main thread.
     */
    @Override
    protected void initView() {
        super.initView();

        ButterKnife.bind(this, view);
        context = getContext();

        mPreloadManager = PreloadManager.getInstance(getContext());
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());

        jsonFileString = getJsonDataFromAsset(getActivity());

        btPlayGames.setOnClickListener(view -> openGamesActivity());


        Content content = (Content) MySharedPreferences.getInstance().getObj("content", Content.class);
        if (content != null) {
            dataList.add(content);
            // The saved item is cleared after it is read, so it is shown on one launch only.
            MySharedPreferences.getInstance().setObj("content", null);
        }
        // Cached copy of the last parsed feed page, written by handleParseData and read here only
        // when there is no connection.
        VideoResponseModel modelData = (VideoResponseModel) MySharedPreferences.getInstance().getObj("VIDEO_TRENDING_DATA", VideoResponseModel.class);
        if (ApiUtility.isInternetConnected(getActivity()))
            getAllVideosApi();
        else if (modelData != null) {
            handlePreviousData(modelData);
        }
        swiperefresh.setProgressViewOffset(false, 0, 200);
        swiperefresh.setColorSchemeResources(R.color.black);
        // Refresh resets currentSelectedPosition to -1 so the response gets a full notify and
        // includes source_domain. It also resets adPlacementIndex to 0 so ad placement starts over
        // from the server's start index. resetValuesOnPullToRefresh sets the flag that makes the
        // response replace the list.
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                currentSelectedPosition = -1;
                adPlacementIndex = 0;
                resetValuesOnPullToRefresh();
                getAllVideosApi();

            }
        });

        initViewPager();
        initVideoView();
        // Jumps to the first page without a scroll animation.
        mViewPager.setCurrentItem(0, false);
    }
    /**
     * Reads the raw gamedata resource as UTF-8 in chunks of 1024 characters into a StringWriter.
     * On an encoding or read error the stack trace is printed and whatever was read so far is
     * returned. The stream is closed in the finally block either way.
     */
    String getJsonDataFromAsset(Context context) {
        String jsonString;
        InputStream inputStream = null;
        StringWriter writer = new StringWriter();
        inputStream = getResources().openRawResource(R.raw.gamedata);
        char[] buffer = new char[1024];
        try {
            Reader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            int n;
            while ((n = reader.read(buffer)) != -1) {
                writer.write(buffer, 0, n);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        jsonString = writer.toString();
        return jsonString;
    }

    /**
     * Cancels notification id 1 and resumes the shared player. When there is a connection, the
     * user is logged in and content_language_flag is still false, the content language is sent
     * once. updateLanguagePreference sets the flag only on success, so a failed send is tried
     * again on the next resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(getContext());
        notificationManager.cancel(1);
        if (mVideoView != null)
            mVideoView.resume();
        if (ApiUtility.isInternetConnected(getActivity())) {
            try {
                // prefs is first assigned in getAllVideosApi. Any exception in this block,
                // including one from reading prefs before that assignment, is swallowed, so resume
                // itself does not fail.
                Log.d(TAG, "--" + prefs.getBoolean("content_language_flag", false));
                if (CommonHelper.isUserLoggedIn() && prefs.getBoolean("content_language_flag", false) == false) {
                    LogHelper.d(TAG, "Language Updating");
                    updateLanguagePreference();
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Logs an analytics event with the stored user id and name, then opens GamesActivity with the
     * game JSON. The activity starts it for result with code 1001, so the result goes to the host
     * activity.
     */
    private void openGamesActivity() {
        Bundle bundle = new Bundle();
        bundle.putString("user_id", MySharedPreferences.getInstance().getString("u_id", ""));
        bundle.putString("user_name", MySharedPreferences.getInstance().getString("u_name", ""));
        mFirebaseAnalytics.logEvent("open_game_activity", bundle);
        Intent intent = new Intent(context, GamesActivity.class);
        intent.putExtra("gameList", jsonFileString);
        getActivity().startActivityForResult(intent, 1001);
    }

    /**
     * Posts fb_id, bearer_token and the saved content_language to ADD_LANGUAGE. Only a successful
     * response sets content_language_flag; a failure leaves it false.
     */
    private void updateLanguagePreference() {

        String languageName = prefs.getString("content_language", "");
        JsonObject obj = new JsonObject();
        try {
            obj.addProperty("fb_id", MySharedPreferences.getInstance().getString("u_id"));
            obj.addProperty("bearer_token",
                    MySharedPreferences.getInstance().getString("bearer_token"));
            obj.addProperty("language", languageName);
        } catch (JsonParseException e) {
            e.printStackTrace();
        }
        ApiRequest.Call_Api(getActivity(), Constants.ADD_LANGUAGE, obj, new Callback() {
            @Override
            public void Responce(String resp) {
                prefs.edit().putBoolean("content_language_flag", true).apply();
                LogHelper.d(TAG, "Language Updating");
            }

            @Override
            public void onFailure(String error) {

            }
        });

    }


    /**
     * Walks the attached pages of the internal RecyclerView, releasing the shared player on each
     * step, until it finds the holder whose mPosition equals position. That page then gets the
     * player. A sponsored ad uses videoAdView as its control component; a Content page uses
     * mTnatanView and also gets touch gestures, the city and tag prompt and the ad check. A native
     * ad matches neither branch, so nothing plays there. Both playing branches end with a
     * pagination check.
     */
    private void startPlay(int position) {
        // A hidden fragment never starts playback, even when a page is selected in the background.
        if (!isVisibleToUser) return;


        // The follow state is fetched only for Content items; ads have no author to follow.
        if (dataList.get(position) instanceof Content) {
            checkIsUserFollowing(position);
        }

        int count = mViewPagerImpl.getChildCount();
        for (int i = 0; i < count; i++) {
            View itemView = mViewPagerImpl.getChildAt(i);
            // Released before the player is moved, so the previous video stops even when the page
            // it sat in is no longer the target.
            mVideoView.release();
            viewHolder = (NewVideoAdapter.ViewHolder) itemView.getTag();
            // A child without a holder tag ends the scan, so no video starts on this call.
            if (viewHolder == null) {
                return;
            }
            LogHelper.d(TAG, "Holder Position >>>>  " + viewHolder.mPosition);
            try {
                LogHelper.d(TAG, "Holder  >>>>  " + viewHolder.usernameTV.getText());
            } catch (Exception e) {
            }
            LogHelper.d(TAG, "Holder  >>>>  " + position);

            if (viewHolder.mPosition == position && dataList.get(position) instanceof VideoAdModel.Msg) {
                // The VideoView can belong to only one parent, so it is detached from the previous
                // page first. It is then added at index 0 so it sits beneath that page's overlay
                // views.
                Utils.removeViewFormParent(mVideoView);
                VideoAdModel.Msg currentVideoAd = (VideoAdModel.Msg) dataList.get(position);
                String playUrl = mPreloadManager.getPlayUrl(currentVideoAd.getVideo());
                mVideoView.setUrl(playUrl);
                mController.addControlComponent(viewHolder.videoAdView, true);
                viewHolder.mPlayerContainer.addView(mVideoView, 0);
                mVideoView.start();
                viewHolder.videoAdView.animatButton();
                // Recorded so that selecting this page again is ignored by onPageSelected.
                mCurPos = position;
                paginateData();
                break;
            } else if (viewHolder.mPosition == position && dataList.get(position) instanceof Content) {
                Utils.removeViewFormParent(mVideoView);
                Content currentVideoModel = (Content) dataList.get(position);
                String playUrl = mPreloadManager.getPlayUrl(currentVideoModel.getVideo());
                mVideoView.setUrl(playUrl);
                mController.addControlComponent(viewHolder.mTnatanView, true);
                viewHolder.mPlayerContainer.addView(mVideoView, 0);
                mVideoView.start();
                mCurPos = position;
                handlePlayerTouch(position, (Content) dataList.get(position), viewHolder.mTnatanView);

                // These checks run only for Content pages, and both act only at position 4.
                showCityTagspopup(position);
                showAdLogic(position);
                paginateData();
                break;
            }
        }
    }

    /**
     * Reports one view for the item's id. setProgress calls it at most once per item, guarded by
     * the item's viewUpdated flag.
     */
    private void updateView(Content model) {
        CommonApiHelper.Call_Api_For_update_view(getActivity(), model.getId() + "");
    }

    /**
     * Requests another page when the selected position is exactly 10 before the end or is the last
     * item. For example, with 30 items this fires at position 20 or 29. The test is equality, so
     * only landing on one of those two positions triggers it.
     */
    private void paginateData() {
        if (currentSelectedPosition == dataList.size() - 10 || currentSelectedPosition == dataList.size() - 1)
            getAllVideosApi();

    }

    private void showAdLogic(int position) {

        if (CommonHelper.isUserLoggedIn()
                && TextUtils.isEmpty(MySharedPreferences.getInstance().getString("SELCTED_CITY_NAME", ""))
                && position == 4) {
        }
    }

    /**
     * Keeps four pages laid out on each side of the current one, so neighbouring holders stay
     * attached. The click callbacks cast their item to Content, so they are expected only from
     * content pages.
     */
    private void initViewPager() {
        mViewPager.setOffscreenPageLimit(4);
        newVideoAdapter = new NewVideoAdapter(dataList, new NewVideoAdapter.HomeScreenClickListener() {
            @Override
            public void onCommentClicked(int position) {
                openCommentFragment((Content) dataList.get(position));
            }

            @Override
            public void onLikeClicked(int position) {
                // Liking needs the is_login flag; otherwise the login screen opens.
                try {
                    if (MySharedPreferences.getInstance().getBoolean("is_login", false))
                        likeVideo(position, (Content) dataList.get(position), false);
                    else
                        openLogin();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onShareClicked(int position) {
                // Sharing and reusing a sound both go through the storage permission check before
                // acting.
                check_permissions(PermissionType.SHARE, position);
            }

            @Override
            public void onUsernameClicked(int position) {
                openProfileFragment((Content) dataList.get(position), false);
            }

            @Override
            public void onMentionUserNameClicked(String tag) {
                openMentionProfileFragment(tag);
            }

            @Override
            public void onHashTagClicked(String tag) {
                openHashTagFragment(tag);
            }


            @Override
            public void onUseSoundClicked(int position) {
                check_permissions(PermissionType.SAVE_MUSIC, position);
            }

            @Override
            public void onFollowClicked(int position) {
                if (CommonHelper.isUserLoggedIn())
                    hitFollowUserApi(position);
                else
                    openLogin();
            }

            @Override
            public void onInfoClicked(int position) {

            }

            @Override
            public void onRightSwiped(int position) {

            }
        });

        // Clicking the ad part of a sponsored page reports a sponsor click for that position.
        newVideoAdapter.setAdClickListener(position -> {
            updateSponsorClicks(position);
        });
        mViewPager.setAdapter(newVideoAdapter);
        // Turns off the over-scroll glow at the first and last pages.
        mViewPager.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);

        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Also updated while scrolling, so progress updates and the pagination check
                // follow the page under the first visible edge.
                currentSelectedPosition = position;
                if (position == mCurItem) {
                    return;
                }
                // A scroll toward positions lower than the one where the drag began counts as
                // reverse. PreloadManager uses that direction when pausing and resuming preloads.
                mIsReverseScroll = position < mCurItem;
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // A forward swipe selects the page before it scrolls there (getLatestTransaction reads this).
                currentSelectedPosition = position;

                // The parent fragment's pager stops paging while a sponsored video or native ad is
                // selected and pages again on content. The cast requires the parent fragment to be
                // a HomeFragment.
                if (dataList.get(position) instanceof VideoAdModel.Msg) {
                    ((HomeFragment) getParentFragment()).viewPager.setPagingEnabled(false);
                } else if (dataList.get(position) instanceof UnifiedNativeAd) {
                    ((HomeFragment) getParentFragment()).viewPager.setPagingEnabled(false);
                } else {
                    ((HomeFragment) getParentFragment()).viewPager.setPagingEnabled(true);
                }

                if (dataList.get(position) instanceof UnifiedNativeAd) {
                    TrendingFragment.this.showProgress(false);
                } else {
                    TrendingFragment.this.showProgress(true);
                }

                LogHelper.d(TAG, "onPageSelected: " + position + "   mCurPos>>  " + mCurPos);


                // Hides the loader before playback starts; the player shows it again on PREPARING
                // and BUFFERING.
                showProgress(false);
                // Re-selecting the page that is already playing skips playback, the event post and
                // all logging.
                if (position == mCurPos) {
                    return;
                }
                LogHelper.d(TAG, "After return>>");
                // Posted so startPlay runs after the pager has laid out the new page and its
                // holder is attached. The selected item is then published on EventBus for other
                // subscribers.
                mViewPager.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            startPlay(position);
                            EventBus.getDefault().post(dataList.get(position));

                        } catch (Exception e) {
                        }
                    }
                });
                // Both logs run before the posted startPlay and before any progress from the new
                // page, so previousPositionToLog still names the page that was left.
                sponsoradVideoLog();
                addVideoWatchLog();
                // Acts only when the selected position is 4.
                getLatestTransaction();


            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);

                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    // The page where a drag begins, compared against later scroll positions to set
                    // the scroll direction.
                    mCurItem = mViewPager.getCurrentItem();
                }

                // Preloading pauses while the user drags or the pager settles, and resumes around
                // mCurPos once scrolling is idle.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    mPreloadManager.resumePreload(mCurPos, mIsReverseScroll);
                } else {
                    mPreloadManager.pausePreload(mCurPos, mIsReverseScroll);
                }
            }

            private int mCurItem;
            private boolean mIsReverseScroll;
        });
        // ViewPager2 keeps its RecyclerView as child 0. startPlay reads page holders from it.
        mViewPagerImpl = (RecyclerView) mViewPager.getChildAt(0);
    }

    /**
     * Downloads the item's video, closes the progress loader, saves the author's username and id
     * under DUET_USERNAME and DUET_USERID, and then opens DuetRecordActivity with the downloaded
     * file. A download error only closes the loader.
     */
    private void downloadVideoForDuet(Content content) {
        CommonHelper.downloadVideoForduet(content, null, getActivity(), new CommonHelper.DownloadListener() {
            @Override
            public void onDownloadComplete(String downloadID, String outputFile, Content content) {
                CommonApiHelper.cancel_determinent_loader();


                MySharedPreferences.getInstance().putString(Constants.DUET_USERNAME, content.getUserInfo().getUsername());
                MySharedPreferences.getInstance().putString(Constants.DUET_USERID, content.getFbId());

                DuetRecordActivity.start(getActivity(), outputFile);

            }

            @Override
            public void onError(com.downloader.Error error) {
                CommonApiHelper.cancel_determinent_loader();
            }
        });
    }

    /**
     * Builds the single VideoView that startPlay moves between pages. It loops, is center-cropped
     * and is driven by a TnatanController. The anonymous control component has no view; it only
     * listens to play states and progress to manage the loader, pause when hidden and record watch
     * time.
     */
    private void initVideoView() {
        mVideoView = new VideoView(context);
        mVideoView.setLooping(true);

        mVideoView.setRenderViewFactory(TnatanRenderViewFactory.create());
        mVideoView.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP);


        mController = new TnatanController(context);
        mController.addControlComponent(new IControlComponent() {
            @Override
            public void attach(ControlWrapper controlWrapper) {

            }

            @Override
            public View getView() {
                // No view is returned, so this component shows nothing and only receives
                // callbacks.
                return null;
            }

            @Override
            public void onVisibilityChanged(boolean isVisible, Animation anim) {

            }

            @Override
            public void onPlayStateChanged(int playState) {
                LogHelper.d(TAG, "PlayState " + playState);
                switch (playState) {
                    case VideoView.STATE_IDLE:
                        LogHelper.d(TAG, "STATE_IDLE " + hashCode());
                        LogHelper.d(TAG, "STATE_IDLE " + hashCode() + " " + isVisibleToUser);
                        break;
                    case VideoView.STATE_PLAYING:
                        LogHelper.d(TAG, "STATE_PLAYING " + hashCode() + " " + isVisibleToUser);
                        // If playback reaches PLAYING while the fragment is hidden, it is paused
                        // at once. This covers a start that finished after the user left the tab.
                        if (!isVisibleToUser) {
                            pausePlaying();
                        }
                        showProgress(false);
                        break;
                    case VideoView.STATE_PAUSED:
                        LogHelper.d(TAG, "STATE_PAUSED " + hashCode());
                        break;
                    case VideoView.STATE_PREPARING:
                        LogHelper.d(TAG, "STATE_PREPARING " + hashCode());
                        // The loader is shown while preparing or buffering and hidden on PLAYING,
                        // BUFFERED and ERROR.
                        showProgress(true);
                        break;
                    case VideoView.STATE_PREPARED:
                        LogHelper.d(TAG, "STATE_PREPARED " + hashCode());
                        break;
                    case VideoView.STATE_BUFFERING:
                        LogHelper.d(TAG, "STATE_BUFFERING " + hashCode());
                        showProgress(true);
                        break;
                    case VideoView.STATE_BUFFERED:
                        LogHelper.d(TAG, "STATE_BUFFERED " + hashCode()+"   >>> "+isVisibleToUser);
                        showProgress(false);
                        if (!isVisibleToUser) {
                            pausePlaying();
                        }
                        break;

                    case VideoView.STATE_ERROR:
                        showProgress(false);
                        LogHelper.d(TAG, "STATE_ERROR " + hashCode());
                        break;
                    default:
                        LogHelper.d(TAG, "OTHER_STATE " + playState);
                        break;

                }
            }

            @Override
            public void onPlayerStateChanged(int playerState) {
                LogHelper.d(TAG, "player state changed  " + playerState);
            }

            // position is the playback time in milliseconds. It is stored on the item at
            // currentSelectedPosition: as played duration for Content and as skip time for a
            // sponsored ad. For example, at 3500 ms on a Content item not yet counted, viewUpdated
            // is set and updateView is called once. Errors such as index -1 before any page is
            // selected are caught and printed.
            @Override
            public void setProgress(int duration, int position) {
                try {
                    if (dataList.get(currentSelectedPosition) instanceof Content)
                        ((Content) dataList.get(currentSelectedPosition)).setPlayedDuration(position);
                    if (dataList.get(currentSelectedPosition) instanceof VideoAdModel.Msg)
                        ((VideoAdModel.Msg) dataList.get(currentSelectedPosition)).setSkipTime(position);

                    if (dataList.get(currentSelectedPosition) instanceof UnifiedNativeAd) {
                        ((UnifiedNativeAd) dataList.get(currentSelectedPosition)).getBody();
                    }
                    // Updated on every tick, so it names the page that was playing when the next
                    // page is selected.
                    previousPositionToLog = currentSelectedPosition;
                    if (dataList.get(currentSelectedPosition) instanceof Content) {
                        if (position > 3000 && !((Content) dataList.get(currentSelectedPosition)).getViewUpdated()) {
                            ((Content) dataList.get(currentSelectedPosition)).setViewUpdated(true);
                            updateView((Content) dataList.get(currentSelectedPosition));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLockStateChanged(boolean isLocked) {

            }
        });
        mVideoView.setVideoController(mController);
    }

    /**
     * Logs the sponsored ad on the page that was left, when that page is an ad. A null skip time
     * is treated as 0, and less than 3000 ms sends nothing. Otherwise a GET goes out with the user
     * id, the ad id, the device id and the time in milliseconds; for example, 4200 ms is sent as
     * t=4200.
     */
    private void sponsoradVideoLog() {

        // Checked against the list size because a refresh can shrink dataList below the last
        // logged position.
        if (previousPositionToLog < dataList.size() && dataList.get(previousPositionToLog) instanceof VideoAdModel.Msg) {
            VideoAdModel.Msg adVideo = (VideoAdModel.Msg) dataList.get(previousPositionToLog);
            HashMap<String, String> params = new HashMap<>();
            if (adVideo.getSkipTime() == null)
                adVideo.setSkipTime(0);
            LogHelper.d(TAG, "Video Ad Duration" + adVideo.getSkipTime());
            if (adVideo.getSkipTime() < 3000)
                return;

            params.put("u_id", MySharedPreferences.getInstance().getString("u_id", ""));
            params.put("s_id", adVideo.getId().toString());
            params.put("d_id", MySharedPreferences.getInstance().getString("device_id"));
            params.put("t", adVideo.getSkipTime().toString());

            ApiRequest.callGetApi(getContext(), Constants.ADD_SPONSOR_VIDEO_AD_LOG, params, new Callback() {
                @Override
                public void Responce(String resp) {
                    LogHelper.d(TAG, resp);
                }

                @Override
                public void onFailure(String error) {
                    LogHelper.d(TAG, error);
                }
            });


        }

    }

    /**
     * Sends a watch log for the Content page that was left. Null, 0 and any duration up to 3000 ms
     * are skipped, so 3000 is not logged and 3001 is. A non-numeric id makes parseInt throw; the
     * catch below prints that and nothing is sent.
     */
    private void addVideoWatchLog() {
        try {
            if (dataList.get(previousPositionToLog) instanceof Content) {
                if (((Content) dataList.get(previousPositionToLog)).getPlayedDuration() == null)
                    return;
                if (((Content) dataList.get(previousPositionToLog)).getPlayedDuration() == 0)
                    return;
                if (((Content) dataList.get(previousPositionToLog)).getPlayedDuration() <= 3000)
                    return;
                LogHelper.d(TAG, "Video watch Duration" + ((Content) dataList.get(previousPositionToLog)).getPlayedDuration());

                VideoLogModel model = new VideoLogModel();
                model.setVideoId(Integer.parseInt(((Content) dataList.get(previousPositionToLog)).getId()));
                model.setUserId(MySharedPreferences.getInstance().getString("u_id"));
                model.setSpentTime(((Content) dataList.get(previousPositionToLog)).getPlayedDuration());

                RemoteLogHelper.addLog(TAG, model);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True shows the loader; false removes it from layout with GONE.
     */
    private void showProgress(boolean b) {
        if (b)
            progressLoader.setVisibility(View.VISIBLE);
        else
            progressLoader.setVisibility(View.GONE);
    }

    /**
     * Appends the cached page's items without notifying. It runs in initView before the adapter is
     * created, and the adapter reads this list when it is built.
     */
    private void handlePreviousData(VideoResponseModel modelData) {
        dataList.addAll(modelData.getMsg());
    }

    /**
     * Creates the interstitial once; a later call returns early while mInterstitialAd is set. The
     * first load uses a plain request with a test device. Each time the ad is closed, the listener
     * loads it again with the request that carries the mediation extras. Any exception during
     * setup is swallowed.
     */
    public void loadGoogleAd() {
        try {
            if (mInterstitialAd != null)
                return;
            mInterstitialAd = new InterstitialAd(getActivity().getApplicationContext());
            AdColonyBundleBuilder.setShowPrePopup(true);
            AdColonyBundleBuilder.setShowPostPopup(true);
            Bundle bundle = new MoPubAdapter.BundleBuilder()
                    .setPrivacyIconSize(15)
                    .build();

            Bundle inMobiExtras = new Bundle();
            inMobiExtras.putString("AGE_GROUP", "BETWEEN_25_AND_29");
            inMobiExtras.putString("AREA_CODE", "12345");
            Bundle extras = new AppLovinExtras.Builder()
                    .setMuteAudio(true)
                    .build();


            AdRequest request = new AdRequest.Builder().addNetworkExtrasBundle(MoPubAdapter.class,
                    bundle)
                    .addNetworkExtrasBundle(AdColonyAdapter.class, AdColonyBundleBuilder.build())
                    .addNetworkExtrasBundle(InMobiAdapter.class, inMobiExtras)
                    .addNetworkExtrasBundle(ApplovinAdapter.class, extras)
                    .addTestDevice(getString(R.string.test_device))
                    .build();


            mInterstitialAd.setAdUnitId(context.getResources().getString(R.string.my_Interstitial_Add));
            mInterstitialAd.loadAd(new AdRequest.Builder().addTestDevice("8ADF111010DD25EE271EB996201F4833").build());

            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    mInterstitialAd.loadAd(request);
                }
            });
        } catch (Exception e) {

        }


    }

    /**
     * Assigns prefs, which onResume and updateLanguagePreference also read, and then posts the
     * feed request. The body has the stored user id (default "0"), offset 0, empty lang, tags and
     * content_language fields, and the device id. source_domain is added only while
     * currentSelectedPosition is -1. Both callbacks stop the refresh spinner; only a response is
     * parsed.
     */
    private void getAllVideosApi() {

        prefs = getActivity().getSharedPreferences("LanguagePreference", Context.MODE_PRIVATE);
        String selectedLanguage = MySharedPreferences.getInstance().getString("user_selected_language");
        String langauge = prefs.getString("content_language", "");
        String tags = prefs.getString("INTEREST_CAT", "");


        JsonObject obj = new JsonObject();
        try {

            obj.addProperty("fb_id", MySharedPreferences.getInstance().getString("u_id", "0"));
            obj.addProperty("offset", 0);
            obj.addProperty("lang", "");
            obj.addProperty("tags", "");
            obj.addProperty("content_language", "");
            if (currentSelectedPosition == -1)
                obj.addProperty("source_domain", MySharedPreferences.getInstance().getString("SOURCE_DOMAIN"));
            obj.addProperty("device_id", MySharedPreferences.getInstance().getString("device_id"));

        } catch (JsonParseException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogHelper.d(TAG, obj.toString());
        ApiRequest.Call_Api(context, Constants.showAllVideos, obj, new Callback() {
            @Override
            public void Responce(String resp) {
                swiperefresh.setRefreshing(false);
                handleParseData(resp);
            }

            @Override
            public void onFailure(String error) {
                swiperefresh.setRefreshing(false);
            }
        });

    }


    /**
     * On a refresh the list is cleared and the adapter notified before anything is added.
     * pageStartIndex marks where this page begins. For example, with 20 items, no intent extra and
     * 10 new items, notifyItemRangeInserted(20, 10) is called. Ads are then either fetched or
     * inserted into the list. A parse error is caught and leaves dataList as it was after the
     * append.
     */
    public void handleParseData(String resp) {
        if (isRandomSwiped) {
            dataList.clear();
            newVideoAdapter.notifyDataSetChanged();
        }

        int pageStartIndex = dataList.size();
        // A Content passed in the host activity's intent under content is appended before this
        // page's items.
        Content content = getActivity().getIntent().getParcelableExtra("content");
        if (content != null) {
            LogHelper.d(TAG, "Launched from notification");
            dataList.add(content);
        }else{
            LogHelper.d(TAG, "Launched from Launcher");
        }


        try {
            VideoResponseModel modelData = new GsonBuilder().create().fromJson(resp, VideoResponseModel.class);
            if (modelData.getMsg().size() > 0)
                dataList.addAll(modelData.getMsg());
            if (currentSelectedPosition == -1 || isRandomSwiped)
                newVideoAdapter.notifyDataSetChanged();
            else
                newVideoAdapter.notifyItemRangeInserted(pageStartIndex, dataList.size() - pageStartIndex);
            LogHelper.d(TAG, "Data List Size >>>>>>> " + dataList.size());
            // Only the latest page is cached, and it replaces the previous cached one.
            MySharedPreferences.getInstance().setObj("VIDEO_TRENDING_DATA", modelData);
            if (videoAdModel == null) {
                LogHelper.d(TAG, "Sponser not found");
                getAdData();
            } else {
                LogHelper.d(TAG, "Sponser  found");
                handleAdsForVideoList();
            }

            if (nativeAdList == null || nativeAdList.size() == 0)
                LogHelper.d(TAG, "Ads not found");
            else
                LogHelper.d(TAG, "Ads found" + nativeAdList.size());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets a touch listener on the page's player container and routes every event through a
     * GestureDetector. onTouch returns true, so the container consumes all touches. position and
     * currentPlay are captured when startPlay calls this, so the gestures act on that page.
     */
    public void handlePlayerTouch(int position, Content currentPlay, FrameLayout mPlayerContainer) {
        mPlayerContainer.setOnTouchListener(new View.OnTouchListener() {
            private GestureDetector gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

                @Override

                public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
                    super.onFling(event1, event2, velocityX, velocityY);
                    // diffX is the start x minus the end x, so a leftward fling is positive. For
                    // example, 600 to 300 gives 300, which is between 100 and 1000 and opens the
                    // author's profile; rightward flings are ignored.
                    float diffX = event1.getX() - event2.getX();
                    float diffXAbs = Math.abs(diffX);
                    if (diffXAbs > 100 && diffXAbs < 1000) {
                        if (diffX > 0) {
                            openProfileFragment(currentPlay, true);
                        }
                    }
                    return true;
                }

                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    // Fires only once the tap is known not to be the start of a double tap, so a
                    // double tap does not also toggle playback.
                    super.onSingleTapConfirmed(e);
                    try {
                        // Tapping a sponsored video counts as a sponsor click as well as toggling
                        // play.
                        if (dataList.get(position) instanceof VideoAdModel.Msg) {
                            updateSponsorClicks(position);
                        }
                        if (viewHolder != null)
                            viewHolder.mTnatanView.getmControlWrapper().togglePlay();
                    } catch (Exception exx) {

                    }
                    return true;
                }

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    super.onSingleTapUp(e);
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    super.onLongPress(e);
                }

                @Override
                public boolean onDoubleTap(MotionEvent event) {
                    // A double tap shows the heart and calls likeVideo with liked true, which can
                    // only like and never unlike. Without the is_login flag the login screen opens
                    // instead.
                    if (MySharedPreferences.getInstance().getBoolean("is_login", false)) {

                        CommonHelper.showHeartOnDoubleTap(getActivity(), (Content) dataList.get(position), mPlayerContainer.findViewById(R.id.mainlayout), event);
                        likeVideo(position, (Content) dataList.get(position), true);
                    } else
                        openLogin();
                    return super.onDoubleTap(event);
                }


            });

            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                gestureDetector.onTouchEvent(arg1);
                return true;
            }
        });
    }

    /**
     * Posts the user id and the ad id to UPDATE_SPONSOR_CLICS. The position must hold a
     * VideoAdModel.Msg; the cast fails on any other item.
     */
    public void updateSponsorClicks(int position) {

        VideoAdModel.Msg currentVideoAd = (VideoAdModel.Msg) dataList.get(position);
        JsonObject obj = new JsonObject();
        obj.addProperty("fb_id", MySharedPreferences.getInstance().getString("u_id"));
        obj.addProperty("id", currentVideoAd.getId());
        LogHelper.d(TAG, obj.toString());

        ApiRequest.Call_Api(getContext(), Constants.UPDATE_SPONSOR_CLICS, obj, new Callback() {
            @Override
            public void Responce(String resp) {
                LogHelper.d(TAG, resp);
            }

            @Override
            public void onFailure(String error) {
                LogHelper.d(TAG, error);
            }
        });
    }

    /**
     * Posts an empty JSON body to SPONSOR_AD_VIDEOS; the response is parsed and the ads are
     * inserted into the list.
     */
    public void getAdData() {
        ApiRequest.Call_Api(getContext(), Constants.SPONSOR_AD_VIDEOS, new JsonObject(), new Callback() {
            @Override
            public void Responce(String resp) {
                LogHelper.d(TAG, "getting Ad Video Data");
                LogHelper.d(TAG, resp);
                handleAdResponse(resp);
            }

            @Override
            public void onFailure(String error) {
                LogHelper.d(TAG, error);
            }
        });
    }


    /**
     * Replaces videoAdModel with the parsed response and inserts its ads into the list already
     * loaded.
     */
    public void handleAdResponse(String resp) {
        LogHelper.d(TAG, "parsing respinse");
        videoAdModel = new Gson().fromJson(resp, VideoAdModel.class);
        handleAdsForVideoList();

    }


    /**
     * Inserts sponsored ads at adPlacementIndex and then every adIntervals positions until the
     * index reaches the list size. Each insert shifts the later items. For example, with start 5,
     * interval 6 and 20 items, ads go in at 5, 11 and 17, and the loop stops at 23 when the size
     * is 23. The next page continues from 23. With two ads, adIndexToPut runs 0, 1, 0. Start and
     * interval are parsed with Integer.parseInt only while adPlacementIndex is 0.
     */
    private void handleAdsForVideoList() {

        if (videoAdModel == null)
            return;
        if (adPlacementIndex == 0) {
            adPlacementIndex = Integer.parseInt(videoAdModel.getStartIndex());
            adIntervals = Integer.parseInt(videoAdModel.getInterval());
        }

        LogHelper.d(TAG, "Old data Size" + dataList.size() + "  startIndex>>>>  " + adPlacementIndex + "  Interval>>>>  " + adIntervals);
        if (videoAdModel.getMsg().size() > 0)
            while (adPlacementIndex < dataList.size()) {
                LogHelper.d(TAG, "set Video at" + adPlacementIndex);

                VideoAdModel.Msg currentVideoAdModel = videoAdModel.getMsg().get(adIndexToPut);
                dataList.add(adPlacementIndex, currentVideoAdModel);
                // Each insertion is notified at once, so adapter positions stay in line with
                // dataList between inserts.
                newVideoAdapter.notifyItemInserted(adPlacementIndex);
                adPlacementIndex = adPlacementIndex + adIntervals;
                if (adIndexToPut < videoAdModel.getMsg().size() - 1)
                    adIndexToPut++;
                else
                    adIndexToPut = 0;
            }

        // A full notify happens only on the first load or after a refresh. On a later page each ad
        // was notified as it was inserted.
        if ((currentSelectedPosition == -1 || isRandomSwiped))
            newVideoAdapter.notifyDataSetChanged();

        // After a refresh, the first page plays after Constants.VIEWPAGER_DELAY, which gives the
        // pager time to lay out the new list. The flag is then cleared so later pages append
        // again.
        if (isRandomSwiped) {
            mViewPager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (dataList.size() > 0)
                        startPlay(0);
                }
            }, Constants.VIEWPAGER_DELAY);
            isRandomSwiped = false;
        }
        LogHelper.d(TAG, "New data Size" + dataList.size());
    }

    /**
     * Sends a follow request with the value "1" for the item's author. On success the item is
     * marked as followed and the current holder's follow button is updated.
     */
    public void hitFollowUserApi(int position) {
        CommonApiHelper.Call_Api_For_Follow_or_unFollow(getActivity(), MySharedPreferences.getInstance().getString("u_id", ""), ((Content) dataList.get(position)).getFbId(), "1", new API_CallBack() {
            @Override
            public void OnSuccess(String responce) {
                ((Content) dataList.get(position)).setIsFollowing("1");
                if (viewHolder != null) {
                    viewHolder.updateFollowButton("1");
                }
            }

            @Override
            public void ArrayData(ArrayList arrayList) {

            }

            @Override
            public void OnFail(String responce) {

            }
        });
    }

    /**
     * Asks the server only while the item's follow state is unknown (null). The answer is parsed
     * as a CommentResponseModel and stored on the item, so later visits to that page skip the
     * request.
     */
    public void checkIsUserFollowing(int position) {
        if (((Content) dataList.get(position)).getIsFollowing() == null) {
            CommonApiHelper.CheckUserFollowing(getActivity(), MySharedPreferences.getInstance().getString("u_id", ""), ((Content) dataList.get(position)).getFbId(), new API_CallBack() {
                @Override
                public void OnSuccess(String responce) {
                    CommentResponseModel modelData = new GsonBuilder().create().fromJson(responce, CommentResponseModel.class);
                    ((Content) dataList.get(position)).setIsFollowing(modelData.getFollow());
                    if (viewHolder != null) {
                        viewHolder.updateFollowButton(((Content) dataList.get(position)).getIsFollowing(), ((Content) dataList.get(position)).getFbId());
                    }
                }

                @Override
                public void ArrayData(ArrayList arrayList) {

                }

                @Override
                public void OnFail(String responce) {

                }
            });
        }
    }

    /**
     * Opens the login screen, sliding in from the bottom.
     */
    private void openLogin() {

        LoginActivity.start(getActivity());
        getActivity().overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_top);
    }

    /**
     * Only sets the refresh flag; the refresh listener resets the positions itself.
     */
    private void resetValuesOnPullToRefresh() {
        isRandomSwiped = true;
        LogHelper.d(TAG, "Random Offset");

    }

    /**
     * With liked false the like is toggled; with liked true, from a double tap, the video can only
     * be liked. The count is a string that is parsed, changed by one and stored again. For
     * example, a toggle on a liked video with count "12" sends "0" and shows "11". A double tap on
     * an already liked video sends nothing. Server callbacks are empty, so the screen is updated
     * at once and not rolled back.
     */
    public void likeVideo(int position, Content currentPlayingModel, boolean liked) {

        String currentLikeStatus = currentPlayingModel.getLiked();
        String newLikeStatus;
        if (!liked) {
            // Any status other than "1" counts as not liked, so a toggle sends "1".
            if (currentLikeStatus.equals("1")) {
                newLikeStatus = "0";
                ((Content) dataList.get(position)).getCount().setLikeCount("" + (Integer.parseInt(currentPlayingModel.getCount().getLikeCount()) - 1));
            } else {
                newLikeStatus = "1";
                ((Content) dataList.get(position)).getCount().setLikeCount("" + (Integer.parseInt(currentPlayingModel.getCount().getLikeCount()) + 1));
            }

            CommonApiHelper.Call_Api_For_like_video(getActivity(), currentPlayingModel.getId() + "", newLikeStatus, new API_CallBack() {
                @Override
                public void OnSuccess(String responce) {

                }

                @Override
                public void ArrayData(ArrayList arrayList) {

                }

                @Override
                public void OnFail(String responce) {

                }
            });

        } else {
            if (currentLikeStatus.equals("0")) {
                newLikeStatus = "1";
                ((Content) dataList.get(position)).getCount().setLikeCount("" + (Integer.parseInt(currentPlayingModel.getCount().getLikeCount()) + 1));
                CommonApiHelper.Call_Api_For_like_video(getActivity(), currentPlayingModel.getId() + "", newLikeStatus, new API_CallBack() {
                    @Override
                    public void OnSuccess(String responce) {

                    }

                    @Override
                    public void ArrayData(ArrayList arrayList) {

                    }

                    @Override
                    public void OnFail(String responce) {

                    }
                });
            } else
                newLikeStatus = "1";

        }


        ((Content) dataList.get(position)).setLiked(newLikeStatus);
        // Updates the holder from startPlay's scan, so the change appears on the page startPlay
        // last handled.
        if (viewHolder != null) {
            viewHolder.updateLikeCount(((Content) dataList.get(position)).getCount().getLikeCount() + "");
            viewHolder.updateLikedStatus(((Content) dataList.get(position)).getLiked() + "");

        }
    }

    /**
     * Pauses before opening comments; onActivityResult resumes play on return. The comment count
     * must be a numeric string for parseInt. The host activity must be a MainMenuActivity for the
     * slide animation.
     */
    private void openCommentFragment(Content model) {
        pausePlaying();
        openComment(getActivity(), model.getId(), model.getFbId(), Integer.parseInt(model.getCount().getVideoCommentCount()));
        ((MainMenuActivity) getActivity()).animateSlideUp();

    }

    /**
     * Passes the video id, the owner id and the comment count, and starts CommentActivity from the
     * host activity with COMMENT_STATUS.
     */
    public void openComment(Context context, String v_id, String f_id, Integer c_count) {
        Intent intent = new Intent(context, CommentActivity.class);
        intent.putExtra("video_id", v_id);
        intent.putExtra("user_id", f_id);
        intent.putExtra("comment_count", c_count);
        getActivity().startActivityForResult(intent, COMMENT_STATUS);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the comment screen's request code resumes playback here.
        if (requestCode == COMMENT_STATUS) {
            startPlaying();
        }
    }


    /**
     * Pauses playback. Own videos select tab 4 of the main menu's shared tab layout; any other
     * author opens OtherProfileActivity with the full name and profile picture, followed by the
     * slide animation.
     */
    private void openProfileFragment(Content model, boolean is_swiped) {
        pausePlaying();
        if (MySharedPreferences.getInstance().getString("u_id", "0").equals(model.getFbId())) {
            MainMenuFragment.tabLayout.getTabAt(4).select();

        } else {

            OtherProfileActivity.start(getActivity(), model.getFbId(), model.getUserInfo().getFirstName() + " " + model.getUserInfo().getLastName(), model.getUserInfo().getProfilePic());

            ((MainMenuActivity) getActivity()).animateSlideUp();

        }
    }

    /**
     * Pauses playback, opens the tagged-videos list for the tag and plays the slide-up animation
     * of the host activity.
     */
    private void openHashTagFragment(String tag) {

        pausePlaying();
        TagedVideosActivity.start(getActivity(), tag);


        ((MainMenuActivity) getActivity()).animateSlideUp();
    }

    /**
     * Sends the report with the reason chosen in the dialog once the user taps done.
     */
    public void showReportDialog(Content videoModel) {
        new ReportDialog(getActivity(), new ReportDialog.ReportDialogListener() {
            @Override
            public void onDoneClicked(String reason) {
                CommonApiHelper.reportVideo(getActivity(), videoModel, reason);
            }
        }).show();
    }

    @Override
    public boolean is_fragment_exits() {
        // True when the host activity's fragment back stack has at least one entry.
        return getActivity().getSupportFragmentManager().getBackStackEntryCount() != 0;

    }

    /**
     * Acts only when the home tab (index 0) is selected and the current item is Content. It reads
     * up to 10 running tasks. When the first task has one activity, the second task's top is
     * MainMenuActivity, and at least 2000 ms were played, SendNotification is started with the
     * item and its thumbnail. Fewer than two tasks, index -1 or any other error is caught and
     * printed.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            if (MainMenuFragment.tabLayout.getSelectedTabPosition() == 0)
                if (dataList.size() > 0)
                    if (dataList.get(currentSelectedPosition) instanceof Content) {
                        Content currentContent = (Content) dataList.get(currentSelectedPosition);

                        ActivityManager mngr = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
                        List<ActivityManager.RunningTaskInfo> taskList = mngr.getRunningTasks(10);
                        LogHelper.d(TAG, "running activities" + taskList.size());
                        if (taskList.get(0).numActivities == 1 && taskList.get(1).topActivity.getClassName().equals(MainMenuActivity.class.getName())) {
                            if (currentContent.getPlayedDuration() != null && currentContent.getPlayedDuration() >= 2000) {
                                Intent intent1 = new Intent(getActivity(), SendNotification.class);
                                intent1.putExtra("thumb", ((Content) dataList.get(currentSelectedPosition)).getThum());
                                intent1.putExtra("content", (Content) dataList.get(currentSelectedPosition));
                                getActivity().startService(intent1);
                            }
                        }
                    }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // EventBus is released before the base teardown. Notification id 1 is cancelled, and
        // pending preload tasks are dropped after the base call.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(getContext());
        notificationManager.cancel(1);
        super.onDestroy();
        mPreloadManager.removeAllPreloadTask();
    }

    @Override
    public void onDestroyView() {
        // Unregistered here as well because onCreateView registers again when the view is
        // recreated. The isRegistered checks make both calls safe to repeat.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    enum PermissionType {
        SAVE_MUSIC, DOWNLOAD, SHARE,

    }

    /**
     * Requests WRITE_EXTERNAL_STORAGE through TedPermission. When it is granted, SAVE_MUSIC opens
     * the sound's video list and SHARE opens the share dialog for that position. On denial
     * TedPermission shows the message set here and nothing else happens.
     */
    public void check_permissions(PermissionType permission_type, int position) {


        String[] permission = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
        };


        PermissionListener permissionlistener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                if (permission_type.equals(PermissionType.SAVE_MUSIC))
                    saveMusic((Content) dataList.get(position));

                if (permission_type.equals(PermissionType.SHARE))
                    openShareFragment((Content) dataList.get(position), position);
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {

            }
        };


        TedPermission.with(getContext())
                .setPermissionListener(permissionlistener)
                .setDeniedMessage("If you reject permission,you can not use this service\n" + " can't save video to device")
                .setPermissions(permission)
                .check();
    }

    /**
     * Handles upload-progress events on the main thread, and only while the fragment is attached.
     * The entity is matched by id in videoEntityList, leaving -1 when absent. QUEUED appends a new
     * entry or copies the progress into a known one. UPLOADING copies the progress, COMPLETED sets
     * 100 and the status, and FAILED sets the failure flag. Any other status is copied onto a
     * known entry. The queue adapter is notified after each event; exceptions are printed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VideoEntity videoEntity) {
        try {
            if (isAdded()) {
                int position = -1;
                for (int i = 0; i < videoEntityList.size(); i++) {
                    if (videoEntityList.get(i).getId().equals(videoEntity.getId())) {
                        position = i;
                        break;
                    }
                }

                LogHelper.d(TAG, "position Found  >>>>>" + position + "  " + videoEntity.getVideoStatus());
                if (videoEntity.getVideoStatus().equalsIgnoreCase("DELETED")) {
                    // DELETED removes the entry, hides the list when it becomes empty and shows
                    // the upload-finished snackbar.
                    videoEntityList.remove(position);
                    updateQueuedVideo();
                    ((MainMenuActivity) getActivity()).openUploadFinishedSnack();
                } else if (videoEntity.getVideoStatus().equalsIgnoreCase("QUEUED")) {
                    if (position == -1)
                        videoEntityList.add(videoEntity);
                    else {
                        videoEntityList.get(position).setUploadProgress(videoEntity.getUploadProgress());
                    }
                    updateQueuedVideo();
                } else if (videoEntity.getVideoStatus().equalsIgnoreCase("UPLOADING")) {
                    videoEntityList.get(position).setUploadProgress(videoEntity.getUploadProgress());
                    updateQueuedVideo();
                } else if (videoEntity.getVideoStatus().equalsIgnoreCase("COMPLETED")) {
                    videoEntityList.get(position).setUploadProgress(100);
                    videoEntityList.get(position).setVideoStatus("COMPLETED");
                    updateQueuedVideo();
                } else if (videoEntity.getVideoStatus().equalsIgnoreCase("FAILED")) {
                    videoEntityList.get(position).setFailure(true);
                    updateQueuedVideo();
                } else if (position != -1) {
                    videoEntityList.get(position).setVideoStatus(videoEntity.getVideoStatus());
                }

                notifyAdapter();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * String commands from EventBus. Scroll-to-top and back-press act only while the fragment is
     * visible. Back-press moves forward one page. EVENT_START_PLAYING resumes playback and
     * EVENT_LOGIN_USER_RECENT pauses it, both only while visible. EVENT_STOP_PLAYING pauses and
     * clears isVisibleToUser, so playback stays paused until setUserVisibleHint sets it true
     * again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String value) {
        if (value.equalsIgnoreCase("SCROLL_TO_TOP_HOME_SCREEN")) {
            if (isVisibleToUser) {
                currentSelectedPosition = 0;
                mViewPager.setCurrentItem(0, true);
            }
        }
        if (value.equalsIgnoreCase("onBackPressedHome")) {
            if (mVideoView != null && isVisibleToUser) {
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
            }
        } else if (value.equalsIgnoreCase("EVENT_START_PLAYING")) {
            if (mVideoView != null && isVisibleToUser) {
                mVideoView.resume();
            }
        } else if (value.equalsIgnoreCase("EVENT_STOP_PLAYING")) {
            isVisibleToUser = false;
            if (mVideoView != null) {
                mVideoView.pause();
            }
        }

        if (value.equalsIgnoreCase("EVENT_LOGIN_USER_RECENT")) {
            if (mVideoView != null && isVisibleToUser) {
                mVideoView.pause();
            }
        }


    }

    /**
     * A comment event while visible writes the new count, truncated to an int, into the item at
     * currentSelectedPosition and refreshes the holder. That item must be Content for the cast to
     * work.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Events value) {
        if (value.getType().equalsIgnoreCase("EVENT_TYPE_COMMENT")) {

            if (isVisibleToUser) {

                String newCount = String.valueOf((int) value.getValue());
                ((Content) dataList.get(currentSelectedPosition)).getCount().setVideoCommentCount(newCount);
                if (viewHolder != null) {
                    viewHolder.updateCommentCount(((Content) dataList.get(currentSelectedPosition)).getCount().getVideoCommentCount() + "");
                }
            }
        }
    }


    /**
     * The queue list is visible only while there is at least one entry.
     */
    private void updateQueuedVideo() {
        LogHelper.d(TAG, "size>>>>> " + videoEntityList.size());
        if (videoEntityList.size() > 0)
            queueUploadRV.setVisibility(View.VISIBLE);
        else
            queueUploadRV.setVisibility(View.GONE);
    }

    /**
     * Reads the saved upload rows on the io scheduler and delivers them on the main thread. There
     * they replace videoEntityList and a new queue adapter is set. Read errors are printed.
     */
    public void getPreviousVideosFromLocal() {

        CompositeDisposable compositeDisposable = new CompositeDisposable();
        compositeDisposable.add(AppDatabase.getAppDatabase(getActivity())
                .videoDao()
                .get()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(videoRecords -> {
                    videoEntityList.clear();
                    videoEntityList.addAll(videoRecords);
                    setQueueAdapter();
                }, e -> {
                    e.printStackTrace();
                }));

    }

    /**
     * A new adapter is built over the same list, with this fragment passed as the third argument,
     * and laid out vertically.
     */
    private void setQueueAdapter() {
        mQueueAdapter = new VideoQueueAdapter(getActivity(), videoEntityList, this);
        queueUploadRV.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        queueUploadRV.setAdapter(mQueueAdapter);
    }

    /**
     * Notifies the queue adapter on the UI thread, when it exists.
     */
    private void notifyAdapter() {

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mQueueAdapter != null)
                    mQueueAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Opens the share dialog for the item. Share downloads the video, watermarks it and shares
     * when the download id equals the video URL, and otherwise shares directly. It then reports
     * the share and raises the share count. Download saves the file, watermarked on the same
     * condition, scans it and shows a toast. Report opens the report dialog and duet starts the
     * duet download.
     */
    private void openShareFragment(Content content, int position) {
        ShareContentDialog shareContentDialog = new ShareContentDialog(getActivity(), content.getId(), content.getAllowedDuet(), new ShareContentDialog.ShareEventsListener() {
            @Override
            public void onShareClicked(String message, String shareType) {
                CommonHelper.downloadVideo(content, getActivity(), new CommonHelper.DownloadListener() {
                    @Override
                    public void onDownloadComplete(String downloadID, String outputFile, Content model) {

                        if (downloadID.equalsIgnoreCase(content.getVideo())) {
                            ShareHelper.applyWatermark(getActivity(), content, new ShareHelper.WaterMarkListener() {
                                @Override
                                public void onWatermarkApplied() {
                                    ShareHelper.shareMultiple(getActivity(), content, shareType, message);
                                }

                                @Override
                                public void onFailed() {
                                    ShareHelper.Delete_file_no_watermark(content);
                                }
                            });
                        } else {
                            ShareHelper.shareMultiple(getActivity(), content, shareType, message);
                        }
                        // The count is a string. A value that does not parse leaves it unchanged,
                        // and the holder still shows the stored value.
                        CommonApiHelper.updateShare(context, (Content) dataList.get(position));

                        try {
                            int shareCount = Integer.parseInt(((Content) dataList.get(position)).getCount().getShareCount());
                            ((Content) dataList.get(position)).getCount().setShareCount(String.valueOf(shareCount + 1));
                        } catch (Exception e) {
                        }

                        if (viewHolder != null)
                            viewHolder.updateShareCount(((Content) dataList.get(position)).getCount().getShareCount() + "");
                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                        ShareHelper.Delete_file_no_watermark(content);
                    }
                });
            }

            @Override
            public void onDownloadClicked() {
                CommonHelper.downloadVideo(content, getActivity(), new CommonHelper.DownloadListener() {
                    @Override
                    public void onDownloadComplete(String downloadID, String outputFile, Content model) {
                        if (downloadID.equalsIgnoreCase(content.getVideo())) {
                            ShareHelper.applyWatermark(getActivity(), content, new ShareHelper.WaterMarkListener() {
                                @Override
                                public void onWatermarkApplied() {
                                    ShareHelper.Scan_file(context, content);
                                    CommonApiHelper.cancel_determinent_loader();
                                    MessagesUtils.showToastSuccess(context, "Video Downloaded Successfully!");
                                }

                                @Override
                                public void onFailed() {
                                    ShareHelper.Delete_file_no_watermark(content);
                                }
                            });

                        } else {

                            ShareHelper.Scan_file(context, content);
                            CommonApiHelper.cancel_determinent_loader();
                            MessagesUtils.showToastSuccess(context, "Video Downloaded Successfully!");
                        }
                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                        CommonApiHelper.cancel_determinent_loader();
                        ShareHelper.Delete_file_no_watermark(content);
                    }
                });

            }

            @Override
            public void onReportClickeed() {
                showReportDialog(content);
            }

            @Override
            public void onDuetClicked() {
                downloadVideoForDuet(content);
            }
        });
        if (!shareContentDialog.isShowing())
            shareContentDialog.show();
    }

    public void shareMusic() {
    }

    /**
     * Needs a logged-in user who has not skipped the city dialog. At position 4 with no interested
     * tags, only the tags dialog opens. Otherwise, at position 4 with no saved city, the city
     * dialog opens after 1 second. For example: logged in, tags set, no city, position 4 shows the
     * city dialog. Any other position shows nothing.
     */
    private void showCityTagspopup(int position) {

        if (!CommonHelper.isUserLoggedIn())
            return;
        if (isCitySkipClicked)
            return;
        if (TextUtils.isEmpty(MySharedPreferences.getInstance().getString("INTERESTED_TAGS", "")))
            if (position == 4) {
                openChooseTagsDialog();
                return;
            }

        if (!TextUtils.isEmpty(MySharedPreferences.getInstance().getString("SELCTED_CITY_NAME", "")))
            return;
        if (position == 4) {
            ChooseCityBottomDialog chooseCityBottomDialog = new ChooseCityBottomDialog(getActivity(), true);
            chooseCityBottomDialog.setUpListener(new ChooseCityBottomDialog.ConfirmListener() {
                @Override
                public void onSelected(City city) {

                }

                @Override
                public void onSkipClicked() {
                    isCitySkipClicked = true;
                }
            });


            // The dialog is shown after 1000 ms on the thread that called this, which is the main
            // thread from startPlay.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    chooseCityBottomDialog.show();

                }
            }, 1000);


        }
    }

    /**
     * Opens the list of videos that use this item's sound.
     */
    private void saveMusic(Content content) {
        SoundVideoListActivity.start(getActivity(), content);
    }

    /**
     * Shows the tags dialog after 1000 ms. Both of its listener callbacks are empty.
     */
    private void openChooseTagsDialog() {
        ChooseTagsDialog tagsDialog = new ChooseTagsDialog(getActivity(), false);
        tagsDialog.setUpListener(new ChooseTagsDialog.ConfirmListener() {
            @Override
            public void onSelected(String tags) {

            }

            @Override
            public void onSkipClicked() {

            }
        });
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                tagsDialog.show();
            }
        }, 1000);

    }

    /**
     * Stores the visibility flag that startPlay and the player callbacks check. When hidden,
     * playback pauses and pending preloads are dropped; mPreloadManager is checked because this
     * can be called before initView creates it. When shown, playback starts again.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        LogHelper.d(TAG, "visible to user >>>" + isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (!isVisibleToUser) {
            pausePlaying();
            if (mPreloadManager != null)
                mPreloadManager.removeAllPreloadTask();
        } else {
            startPlaying();
        }
    }

    /**
     * Runs only for a logged-in user with a stored TOIN_ACCESS_TOKEN, at position 4 and with a
     * connection. A successful response fills the transaction dialog and shows it as
     * non-cancelable, unless it is already showing. Parse errors are printed and failures are
     * ignored.
     */
    private void getLatestTransaction() {

        if (!CommonHelper.isUserLoggedIn())
            return;
        if (MySharedPreferences.getInstance().getString("TOIN_ACCESS_TOKEN", "").isEmpty())
            return;
        if (currentSelectedPosition != 4)
            return;
        if (ApiUtility.isInternetConnected(getContext())) {
            HashMap<String, String> params = new HashMap<>();
            ApiRequest.callGetApi(getActivity(), Constants.getLatestTransaction, params, new Callback() {
                @Override
                public void Responce(String resp) {

                    try {
                        TransactionModel transactionModel = new GsonBuilder().create().fromJson(resp, TransactionModel.class);
                        if (transactionModel.getSuccess()) {
                            if (transactionShareDialog != null && !transactionShareDialog.isShowing()) {
                                transactionShareDialog.setCancelable(false);
                                transactionShareDialog.setTransactionData(transactionModel.getData());
                                transactionShareDialog.show();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(String error) {

                }
            });
        }
    }
}
