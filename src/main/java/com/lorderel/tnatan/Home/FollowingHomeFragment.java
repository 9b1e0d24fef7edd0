/*
 * Shows a vertically paged feed of videos from followed accounts, or a grid of suggested users to
 * follow in place of the player whenever the server returns any. A single shared VideoView moves
 * into whichever page ViewPager2 selects: onPageSelected posts startPlay, which finds the bound
 * holder, points the player at a PreloadManager URL and starts it, while the scroll state pauses
 * or resumes preloading. getFollowVideos fetches pages by offset, and handleParseData appends them
 * to dataList, which the adapter, gestures, likes, shares and comment updates all index by
 * position. Pull to refresh, EventBus messages and visibility hints reset paging, refetch, or
 * pause and resume the player.
 */
package com.lorderel.tnatan.Home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.applovin.mediation.AppLovinExtras;
import com.applovin.mediation.ApplovinAdapter;
import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;
import com.google.ads.mediation.chartboost.ChartboostAdapter;
import com.google.ads.mediation.inmobi.InMobiAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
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
import com.lorderel.tnatan.Profile.OtherProfileActivity;
import com.lorderel.tnatan.R;
import com.lorderel.tnatan.SimpleClasses.API_CallBack;
import com.lorderel.tnatan.SimpleClasses.ApiRequest;
import com.lorderel.tnatan.SimpleClasses.Callback;
import com.lorderel.tnatan.SimpleClasses.CommonApiHelper;
import com.lorderel.tnatan.SimpleClasses.Constants;
import com.lorderel.tnatan.Taged.TagedVideosActivity;
import com.lorderel.tnatan.adapters.FollowingCrouselsAdapter;
import com.lorderel.tnatan.dialogs.ReportDialog;
import com.lorderel.tnatan.dialogs.ShareContentDialog;
import com.lorderel.tnatan.logging.RemoteLogHelper;
import com.lorderel.tnatan.logging.VideoLogModel;
import com.lorderel.tnatan.models.eventmodels.Events;
import com.lorderel.tnatan.models.response.Content;
import com.lorderel.tnatan.models.response.VideoResponseModel;
import com.lorderel.tnatan.models.usersearch.UserSearchModel;
import com.lorderel.tnatan.soundVideoList.SoundVideoListActivity;
import com.lorderel.tnatan.utils.CommonHelper;
import com.lorderel.tnatan.utils.LogHelper;
import com.lorderel.tnatan.utils.MessagesUtils;
import com.lorderel.tnatan.utils.MySharedPreferences;
import com.lorderel.tnatan.utils.cache.PreloadManager;
import com.lorderel.tnatan.utils.helper.ShareHelper;
import com.lorderel.tnatan.videorecapturemodule.DuetRecordActivity;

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

public class FollowingHomeFragment extends VideoBaseFragment<VideoView> implements View.OnClickListener {
    private final static String TAG = FollowingHomeFragment.class.getName();

    @BindView(R.id.queueUploadRV)
    RecyclerView queueUploadRV;
    @BindView(R.id.videoViewPager)
    ViewPager2 mViewPager;
    @BindView(R.id.p_bar)
    ProgressBar progressLoader;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;
    @BindView(R.id.followersRV)
    RecyclerView followersRV;
    @BindView(R.id.followersLayout)
    LinearLayout followersLayout;
    /**
     * The RecyclerView that ViewPager2 uses internally, kept so startPlay can walk the page views
     * currently attached.
     */
    private RecyclerView mViewPagerImpl;
    private PreloadManager mPreloadManager;
    /**
     * Index of the page the pager last reported while scrolling. -1 means nothing has been shown
     * yet, and handleParseData then rebinds the adapter and starts page 0 as it does after a
     * refresh.
     */
    private int currentSelectedPosition = -1;
    private NewVideoAdapter newVideoAdapter;
    /**
     * Holder of the page that startPlay last matched. The like, share, comment and tap handlers
     * update the views of this holder.
     */
    private NewVideoAdapter.ViewHolder viewHolder;
    private Context context;
    /**
     * Feed items in display order, shared with NewVideoAdapter; entries are cast to Content
     * wherever they are read.
     */
    ArrayList<Object> dataList = new ArrayList<>();
    private InterstitialAd mInterstitialAd;
    @BindView(R.id.playerLayout)
    RelativeLayout playerLayout;
    /**
     * Set by resetValuesOnPullToRefresh so that the next response clears dataList and topUsersList
     * before appending and restarts playback at page 0.
     */
    private boolean isRandomSwiped = false;
    private boolean isVisibleToUser;
    /**
     * Becomes true on the first visibility-triggered fetch or on any parsed response, so later
     * visibility hints resume playback instead of fetching.
     */
    private boolean isDataLoaded;
    AdView mAdView;
    TnatanController mController;
    /**
     * Position the shared VideoView is currently attached to; onPageSelected skips startPlay when
     * the selected page equals it.
     */
    private int mCurPos = -1;
    /**
     * Keys are feed positions where an interstitial may appear; each value records whether it was
     * shown on the previous visit to that position.
     */
    private HashMap<Integer, Boolean> addLogicMap = new HashMap<>();
    private boolean isCitySkipClicked;
    /**
     * Suggested users from responses; any entry here switches the screen from the player to the
     * follow grid.
     */
    private ArrayList<UserSearchModel> topUsersList = new ArrayList<>();
    private FollowingCrouselsAdapter crouselsAdapter;
    /**
     * Zero-based page counter for the follow feed. It grows by one per response and goes back to 0
     * on refresh.
     */
    private int currentPage = 0;
    @BindView(R.id.bt_play_games)
    LinearLayout btPlayGames;

    /**
     * Text of the raw gamedata resource, read once in initView and handed to the games screen as a
     * string extra.
     */
    String jsonFileString;

    /**
     * Index of the item whose played time addVideoWatchLog reports; setProgress sets it to the
     * position that is receiving progress.
     */
    private int previousPositionToLog = 0 ;
    /**
     * check if all the permissions are granted
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Resets the interstitial schedule so that positions 10, 50, 90 and 140 are each eligible
     * again and marked as not yet shown.
     */
    private void addAdvertisementLogic() {
        addLogicMap.clear();
        addLogicMap.put(10, false);
        addLogicMap.put(50, false);
        addLogicMap.put(90, false);
        addLogicMap.put(140, false);
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The super call inflates the layout into the view field returned below. Registering only
        // when not already registered avoids EventBus rejecting a second registration of the same
        // subscriber when the view is recreated.
        super.onCreateView(inflater, container, savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_trending;
    }

    @Override
    protected void initView() {
        super.initView();
        // Binding has to come first: every @BindView field used below stays null until ButterKnife
        // fills it from the inflated view.
        ButterKnife.bind(this, view);
        context = getContext();
        mPreloadManager = PreloadManager.getInstance(context);
        jsonFileString = getJsonDataFromAsset(getActivity());
        btPlayGames.setOnClickListener(this);
        // When pulled, the refresh spinner moves from the top edge down to 200 px.
        swiperefresh.setProgressViewOffset(false, 0, 200);
        swiperefresh.setColorSchemeResources(R.color.black);
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the selection and setting the refresh flag make the response rebind the
                // whole adapter and start page 0, instead of inserting a range.
                currentSelectedPosition = -1;
                resetValuesOnPullToRefresh();
                //Hit API
                getFollowVideos();
            }
        });
        // The pager is built before the shared player and the banner. The final setCurrentItem(0,
        // false) selects the first page without a scroll animation.
        initViewPager();
        initVideoView();
        loadAds(view);
        mViewPager.setCurrentItem(0, false);
    }

    /**
     * Reads the raw gamedata resource as UTF-8 text in chunks of 1024 chars. Read errors are
     * printed and the text read so far is returned, so a failure yields a partial or empty string
     * rather than null.
     */
    String getJsonDataFromAsset(Context context) {
        String jsonString=null;
        InputStream is = getResources().openRawResource(R.raw.gamedata);
        Writer writer = new StringWriter();
        char[] buffer = new char[1024];
        try {
            Reader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            int n;
            while ((n = reader.read(buffer)) != -1) {
                writer.write(buffer, 0, n);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed in finally, so it is released whether or not the read loop
            // threw.
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        jsonString = writer.toString();
        return jsonString;
    }

    /**
     * Sets a request configuration that registers one device id as a test device. Then builds one
     * AdRequest that carries an extras bundle per mediation adapter class and loads it into a
     * banner AdView created in code. The banner goes into the adview_relative container of the
     * inflated layout, so findViewById must find that id there.
     */
    private void loadAds(View view) {
        String deviceId = "7013BB768736C0006E20B0A9F60110A5";
        List<String> testDeviceIds = Arrays.asList(deviceId);
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        // MobileAds.setRequestConfiguration applies process-wide, so it also affects ad requests
        // made elsewhere in the app after this call.
        MobileAds.setRequestConfiguration(configuration);

        Bundle mopubExtras = new MoPubAdapter.BundleBuilder()
                .setPrivacyIconSize(15)
                .build();
        final Bundle inmobiExtras = new Bundle();
        inmobiExtras.putString("AGE_GROUP", "BETWEEN_25_AND_29");
        inmobiExtras.putString("AREA_CODE", "12345");
        Bundle applovinBundle = new AppLovinExtras.Builder().build();
        Bundle chartboostBundle = new ChartboostAdapter.ChartboostExtrasBundleBuilder().build();
        // Each extras bundle is keyed by its adapter class, which is how the mediation SDK routes
        // the extras to the matching network.
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(MoPubAdapter.class, mopubExtras)
                .addNetworkExtrasBundle(AdColonyAdapter.class, AdColonyBundleBuilder.build())
                .addNetworkExtrasBundle(InMobiAdapter.class, inmobiExtras)
                .addNetworkExtrasBundle(ApplovinAdapter.class, applovinBundle)
                .addNetworkExtrasBundle(ChartboostAdapter.class, chartboostBundle)
                .build();
        mAdView = new AdView(getActivity());
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(getResources().getString(R.string.watch_fragment_ad_id));
        RelativeLayout adContainer = view.findViewById(R.id.adview_relative);
        adContainer.addView(mAdView);
        mAdView.loadAd(adRequest);
    }


    /**
     * Searches only the page views currently attached to the pager's RecyclerView, matching the
     * mPosition of each holder read from the view tag; if the requested page is not attached,
     * nothing plays. On a match, the shared player is released and detached from its old parent,
     * given the preload URL of that Content and the page's control view, inserted into the page's
     * container and started. It then records mCurPos, installs gestures for the page and checks
     * whether to fetch more.
     */
    private void startPlay(final int position) {
        int count = mViewPagerImpl.getChildCount();
        for (int i = 0; i < count; i++) {
            View itemView = mViewPagerImpl.getChildAt(i);
            viewHolder = (NewVideoAdapter.ViewHolder) itemView.getTag();
            if (viewHolder.mPosition == position) {
                mVideoView.release();
                Utils.removeViewFormParent(mVideoView);
                Content videoModel = (Content) dataList.get(position);
                String playUrl = mPreloadManager.getPlayUrl(videoModel.getVideo());
                LogHelper.i(TAG, "startPlay: " + "position: " + position + "  url: " + playUrl);
                LogHelper.d(TAG, "startPlay>>>> " + videoModel.getHeight() + "   " + videoModel.getWidth()
                        + "   " + videoModel.getThum() + "   " + videoModel.getVideo());
                mVideoView.setUrl(playUrl);
                mController.addControlComponent(viewHolder.mTnatanView, true);
                // Index 0 puts the video first in the container's child order, beneath any
                // children added after it.
                viewHolder.mPlayerContainer.addView(mVideoView, 0);
                mVideoView.start();
                mCurPos = position;
                handlePlayerTouch(position, ((Content) dataList.get(position)), viewHolder.mTnatanView);
                paginateData();
                break;
            }
        }
    }

    /**
     * Reports one view of this video through CommonApiHelper; setProgress guards it with the
     * viewUpdated flag so it runs once per loaded item.
     */
    private void updateView(Content videoModel) {
        CommonApiHelper.Call_Api_For_update_view(getActivity(), videoModel.getId() + "");
    }

    /**
     * Fetches the next page when the selected position is exactly ten items from the end or is the
     * last item. For example, with 20 items loaded, the fetch fires at position 10 or at position
     * 19.
     */
    private void paginateData() {
        if (currentSelectedPosition == (dataList.size() - 10) || currentSelectedPosition == (dataList.size() - 1)) {
            //call again for getting data
            LogHelper.d(TAG, "Set_Player: API Hitting " + currentSelectedPosition);
            getFollowVideos();
        }
    }

    /**
     * A logged-in user with no saved SELCTED_CITY_NAME gets no ad at position 4. Otherwise, at a
     * key of addLogicMap with a non-null, loaded ad, the flag alternates. The first visit shows
     * the ad and sets true, and the next visit only sets it back to false, so at position 10 an ad
     * appears on the first, third and fifth visits.
     */
    private void showAdLogic(int currentSelectedPosition) {
        if (CommonHelper.isUserLoggedIn()) {
            if (TextUtils.isEmpty(MySharedPreferences.getInstance().getString("SELCTED_CITY_NAME", "")) && currentSelectedPosition == 4) {
                return;
            }
        }

        if (addLogicMap.containsKey(currentSelectedPosition)) {
            if (mInterstitialAd != null) {
                if (mInterstitialAd.isLoaded()) {
                    if (!addLogicMap.get(currentSelectedPosition)) {
                        addLogicMap.put(currentSelectedPosition, true);
                        mInterstitialAd.show();
                    } else {
                        addLogicMap.put(currentSelectedPosition, false);
                    }
                }
            }
        }
    }

    /**
     * Builds the adapter over dataList with handlers that index dataList by the position the
     * adapter reports. Then registers page callbacks that move playback, write the watch log and
     * steer preloading.
     */
    private void initViewPager() {
        // ViewPager2 keeps up to six pages on each side bound offscreen, so more holders are
        // attached for startPlay to find.
        mViewPager.setOffscreenPageLimit(6);
        newVideoAdapter = new NewVideoAdapter(dataList, new NewVideoAdapter.HomeScreenClickListener() {
            @Override
            public void onRightSwiped(int currentSelectedPosition) {
                openProfileFragment(((Content) dataList.get(currentSelectedPosition)), true);
            }

            @Override
            public void onFollowClicked(int currentSelectedPosition) {

            }

            @Override
            public void onInfoClicked(int currentSelectedPosition) {

            }

            @Override
            public void onCommentClicked(int position) {
                openCommentFragment(((Content) dataList.get(position)));
            }

            @Override
            public void onLikeClicked(int pos) {
                // Likes from the button require the is_login preference; without it only a toast
                // is shown.
                if (MySharedPreferences.getInstance().getBoolean("is_login", false)) {
                    likeVideo(pos, ((Content) dataList.get(pos)), false);
                } else {
                    Toast.makeText(context, "Please Login.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onShareClicked(int pos) {
                // Sharing and saving a sound both go through the storage permission check, which
                // calls openShareFragment or saveMusic once permission is granted.
                check_permissions(TrendingFragment.PermissionType.SHARE, pos);
            }

            @Override
            public void onUsernameClicked(int pos) {
                openProfileFragment(((Content) dataList.get(pos)), false);
            }

            @Override
            public void onMentionUserNameClicked(String username) {
                openMentionProfileFragment(username);
            }

            @Override
            public void onHashTagClicked(String hashTag) {
                openHashTagFragment(hashTag);
            }

            @Override
            public void onUseSoundClicked(int position) {
                check_permissions(TrendingFragment.PermissionType.SAVE_MUSIC, position);
            }
        });
        newVideoAdapter.setFromFollowingPage(true);
        mViewPager.setAdapter(newVideoAdapter);
        mViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            // Item that was current when the last drag started, used to tell forward scrolls from
            // backward ones.
            private int mCurItem;
            private boolean mIsReverseScroll;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // position is the first page visible during the scroll, so currentSelectedPosition
                // changes continuously during a drag, ahead of onPageSelected.
                currentSelectedPosition = position;

                if (position == mCurItem) {
                    return;
                }
                // Example: a drag that starts on item 5 reports position 4 while moving back, so
                // the scroll is marked reverse. Moving forward keeps reporting 5 and returns
                // early, which leaves the flag as it was.
                mIsReverseScroll = position < mCurItem;
            }

            @Override
            public void onPageSelected(final int position) {
                super.onPageSelected(position);
                // The loader is shown here and hidden again by the STATE_PLAYING, STATE_BUFFERED
                // or STATE_ERROR player callbacks.
                showProgress(true);
                if (position == mCurPos) {
                    return;
                }

                // Posting defers startPlay until after the pager has laid out, so the view of the
                // newly selected page is attached when startPlay searches the children.
                mViewPager.post(new Runnable() {
                    @Override
                    public void run() {
                        startPlay(position);
                    }
                });




                // Runs right away, ahead of the posted startPlay, so it reports the item at
                // previousPositionToLog as setProgress last left it.
                addVideoWatchLog();

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // The current item at drag start is recorded so onPageScrolled can compare
                // positions against it.
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    mCurItem = mViewPager.getCurrentItem();
                }

                // Preloading around mCurPos is paused during dragging and settling and resumed
                // only once the pager is idle.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    mPreloadManager.resumePreload(mCurPos, mIsReverseScroll);
                } else {
                    mPreloadManager.pausePreload(mCurPos, mIsReverseScroll);
                }
            }
        });
        // ViewPager2 hosts its pages in an internal RecyclerView at child 0; startPlay depends on
        // this cast.
        mViewPagerImpl = ((RecyclerView) mViewPager.getChildAt(0));
    }

    /**
     * Downloads the video with CommonHelper. On success it stores the creator's username and id
     * under the DUET preference keys, then opens DuetRecordActivity with the local file path. Both
     * outcomes dismiss the loader from CommonApiHelper.
     */
    private void downloadVideoForDuet(Content videoModel) {
        CommonHelper.downloadVideoForduet(videoModel, null, getActivity(), new CommonHelper.DownloadListener() {
            @Override
            public void onDownloadComplete(String url, String path, Content model) {
                CommonApiHelper.cancel_determinent_loader();
                MySharedPreferences.getInstance().putString(Constants.DUET_USERNAME, model.getUserInfo().getUsername());
                MySharedPreferences.getInstance().putString(Constants.DUET_USERID, model.getFbId());
                DuetRecordActivity.start(getActivity(), path);

            }

            @Override
            public void onError(com.downloader.Error e) {
                CommonApiHelper.cancel_determinent_loader();
            }
        });
    }

    /**
     * Creates the one VideoView shared by all pages: it loops and renders through
     * TnatanRenderViewFactory. The controller also gets a component with no view, whose callbacks
     * drive the loader, pause playback when the fragment is hidden and record progress.
     */
    private void initVideoView() {
        mVideoView = new VideoView(context);
        mVideoView.setLooping(true);
        mVideoView.setRenderViewFactory(TnatanRenderViewFactory.create());
        mVideoView.setScreenScaleType(5);
        mController = new TnatanController(context);
        mController.addControlComponent(new IControlComponent() {
            @Override
            public void attach(@NonNull ControlWrapper controlWrapper) {

            }

            @Override
            public View getView() {
                return null;
            }

            @Override
            public void onVisibilityChanged(boolean isVisible, Animation anim) {

            }

            // The numbers follow the player state constants named in the case comments; any value
            // not listed falls to default and is only logged.
            @Override
            public void onPlayStateChanged(int playState) {
                LogHelper.d(TAG, "PlayState " + playState);
                switch (playState) {
                    case 0: // STATE_IDLE
                        LogHelper.d(TAG, "STATE_IDLE " + hashCode());
                        break;
                    case 1: // STATE_PREPARING
                        LogHelper.d(TAG, "STATE_PREPARING " + hashCode());
                        showProgress(true);
                        break;
                    case 2: // STATE_PREPARED
                        LogHelper.d(TAG, "STATE_PREPARED " + hashCode());
                        break;
                    case 3: // STATE_PLAYING
                        LogHelper.d(TAG, "STATE_PLAYING " + hashCode() + "  " + isVisibleToUser);
                        showProgress(false);
                        break;
                    case 4: // STATE_PAUSED
                        LogHelper.d(TAG, "STATE_PAUSED " + hashCode());
                        break;
                    case 6: // STATE_BUFFERING
                        LogHelper.d(TAG, "STATE_BUFFERING " + hashCode());
                        showProgress(true);
                        break;
                    case 7: // STATE_BUFFERED
                        LogHelper.d(TAG, "STATE_BUFFERED " + hashCode() + "  " + isVisibleToUser);
                        // Buffering can finish after the fragment has been hidden; pausing here
                        // stops playback that would otherwise continue off screen.
                        if (!isVisibleToUser) {
                            pausePlaying();
                        }
                        showProgress(false);
                        break;
                    case -1: // STATE_ERROR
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

            // Stores the playing position on the current Content. The first time the position
            // passes 3000, it marks the item viewed and reports the view, so each loaded item is
            // reported at most once. Errors, such as an out-of-range index while
            // currentSelectedPosition is -1, are caught and printed.
            @Override
            public void setProgress(int duration, int position) {
                try {
                    if (dataList.get(currentSelectedPosition) instanceof Content) {
                        ((Content) dataList.get(currentSelectedPosition)).setPlayedDuration(position);
                    }

                    // Keeps the log position on the item receiving progress, for addVideoWatchLog
                    // on the next page change.
                    previousPositionToLog = currentSelectedPosition;
                    if (dataList.get(currentSelectedPosition) instanceof Content)
                    {
                        if(position > 3000 &&
                                !((Content) dataList.get(currentSelectedPosition)).getViewUpdated())
                        {
                            ((Content) dataList.get(currentSelectedPosition)).setViewUpdated(true);
                            updateView(((Content) dataList.get(currentSelectedPosition)));
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onLockStateChanged(boolean isLocked) {

            }
        });
        mVideoView.setVideoController(mController);
    }

    private void showProgress(boolean show) {
        if (show) {
            progressLoader.setVisibility(View.VISIBLE);
        } else {
            progressLoader.setVisibility(View.GONE);
        }
    }

    /**
     * Requests one page of followed-account videos for the stored u_id, and returns without a
     * request when no user is logged in. The offset is currentPage times
     * Constants.API_OFFSET_VALUE, so page 0 starts at 0 and page 1 starts one page size further
     * on. The counter moves on only when a response arrives.
     */
    private void getFollowVideos() {
        if (!CommonHelper.isUserLoggedIn()) return;
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty("fb_id", MySharedPreferences.getInstance().getString("u_id", "0"));
            jsonObject.addProperty("offset", currentPage * Constants.API_OFFSET_VALUE);
        } catch (JsonParseException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiRequest.Call_Api(context, Constants.getFollowVideos, jsonObject, new Callback() {
            @Override
            public void Responce(String resp) {
                currentPage = currentPage + 1;
                if (swiperefresh != null) {
                    swiperefresh.setRefreshing(false);
                }
                handleParseData(resp);
            }

            // A failed request only stops the refresh spinner, so currentPage is unchanged and the
            // same offset is asked for next time.
            @Override
            public void onFailure(String msg) {
                swiperefresh.setRefreshing(false);
            }
        });
    }

    /**
     * On refresh, first clears both lists; then appends the parsed videos and suggested users. Any
     * suggested user switches the screen to the follow grid; otherwise the player is shown and the
     * adapter is notified. After a first load or a refresh, playback of page 0 is posted with
     * Constants.VIEWPAGER_DELAY. A parse failure or a null list throws into the catch, which
     * prints it and keeps whatever was applied before the throw.
     */
    public void handleParseData(String response) {
        // Marking data as loaded here stops setUserVisibleHint from starting another first fetch.
        isDataLoaded = true;
        if (isRandomSwiped) {
            dataList.clear();
            topUsersList.clear();
            if (crouselsAdapter != null) {
                crouselsAdapter.notifyDataSetChanged();
            }

            // Notifying right after clearing keeps the adapter's count in step with the emptied
            // list before new items arrive.
            newVideoAdapter.notifyDataSetChanged();
        }
        VideoResponseModel videoResponseModel;
        try {
            videoResponseModel =
                    new GsonBuilder().create().fromJson(response, VideoResponseModel.class);

            // Size before appending, so a later page can be reported as an inserted range that
            // starts here; for example, 20 items plus 10 new ones gives
            // notifyItemRangeInserted(20, 10).
            int previousSize = dataList.size();
            if (videoResponseModel.getMsg().size() > 0) {
                dataList.addAll(videoResponseModel.getMsg());
            }
            if(videoResponseModel.getUsers().size()>0)
            {
                topUsersList.addAll(videoResponseModel.getUsers());
            }

            // topUsersList is cleared only on refresh, so once it holds users the grid stays until
            // a refresh or until every suggested user has been followed.
            if(topUsersList.size()>0)
            {
                //Show Grid View and remove viewpager view.
                followersLayout.setVisibility(View.VISIBLE);
                playerLayout.setVisibility(View.GONE);
                handleDefaultUsersToFollow();
            }else{
                //Remove Grid View and show viewpager view.
                followersLayout.setVisibility(View.GONE);
                playerLayout.setVisibility(View.VISIBLE);
                LogHelper.d(TAG, "Data List Size >>>>>>> " + dataList.size());
                // Only a first load or a refresh rebinds the whole adapter. Later pages are
                // appended to dataList and notified as an inserted range.
                if (currentSelectedPosition == -1 || isRandomSwiped) {
                    newVideoAdapter.notifyDataSetChanged();
                } else if (dataList.size() > previousSize) {
                    newVideoAdapter.notifyItemRangeInserted(previousSize, dataList.size() - previousSize);
                }

                if (isRandomSwiped || currentSelectedPosition == -1) {
                    //Play First Video
                    mViewPager.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startPlay(0);
                        }
                    }, Constants.VIEWPAGER_DELAY);
                    // Cleared only in the player branch, so a refresh whose response brings
                    // suggested users leaves the flag set.
                    isRandomSwiped = false;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates a new two-column grid adapter over topUsersList on each call. Following goes through
     * hitFollowUserApi, and tapping a card opens that user's profile with first and last name
     * joined by a space. Any error while opening the profile, such as a host that is not
     * MainMenuActivity, is caught and printed.
     */
    private void handleDefaultUsersToFollow()
    {
        crouselsAdapter= new FollowingCrouselsAdapter(getActivity(), topUsersList, new FollowingCrouselsAdapter.CrounselsListener() {
            @Override
            public void onFollowClicked(int position) {
                hitFollowUserApi(position);
            }

            @Override
            public void onCardClicked(int position) {
                try {
                    OtherProfileActivity.start(getActivity(),topUsersList.get(position).getFbId(),topUsersList.get(position).getFirstName()+" "+topUsersList.get(position).getLastName(),topUsersList.get(position).getProfilePic());
                    ((MainMenuActivity)getActivity()).animateSlideUp();
                }catch (Exception e){e.printStackTrace();}
            }
        });
        followersRV.setLayoutManager(new GridLayoutManager(getActivity(),2));
        followersRV.setAdapter(crouselsAdapter);

    }

    /**
     * Sends a follow request ("1") from the stored u_id to the suggested user at position. The
     * list changes only on success; a failure changes nothing.
     */
    public void hitFollowUserApi(final int position)
    {
        CommonApiHelper.Call_Api_For_Follow_or_unFollow(getActivity(),MySharedPreferences.getInstance().getString("u_id",""),
                topUsersList.get(position).getFbId(),"1", new API_CallBack() {
                    @Override
                    public void ArrayData(ArrayList arrayList) {

                    }

                    @Override
                    public void OnSuccess(String s) {
                        // A followed user leaves the grid immediately. When the grid empties, the
                        // feed is fetched again from its first page, and that response can switch
                        // the screen to the player.
                        topUsersList.remove(position);
                        crouselsAdapter.notifyItemRemoved(position);
                        if(topUsersList.size()==0)
                        {
                            resetValuesOnPullToRefresh();
                            getFollowVideos();
                        }
                    }

                    @Override
                    public void OnFail(String msg) {

                    }
                });
    }

    /**
     * Installs a gesture detector on the page's control view for the given position. onTouch feeds
     * every event to it and returns true, so the view consumes all touches itself.
     */
    public void handlePlayerTouch(final int currentSelectedPosition, final Content videoModel, FrameLayout playerView) {
        playerView.setOnTouchListener(new View.OnTouchListener() {
            private GestureDetector gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

                // deltaX is start x minus end x, so it is positive for a right-to-left fling. From
                // x 600 to x 300 gives 300, which opens the creator's profile. A fling of 1200 px,
                // or one under 100 px, does nothing. The fling is always reported as handled.
                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                    super.onFling(e1, e2, velocityX, velocityY);
                    float deltaX = e1.getX() - e2.getX();
                    float deltaXAbs = Math.abs(deltaX);
                    // Only when swipe distance between min and max.
                    if (deltaXAbs > 100 && deltaXAbs < 1000) {
                        if (deltaX > 0) {
                            openProfileFragment(videoModel,true);
                        }
                    }
                    return true;
                }

                // A single tap toggles play and pause through the current holder's control
                // wrapper.
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    super.onSingleTapUp(e);
                    if (viewHolder != null) {
                        viewHolder.mTnatanView.getmControlWrapper().togglePlay();
                    }
                    return false;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    super.onLongPress(e);
                }

                // Logged-in users get the heart animation at the tap point and a like that never
                // unlikes; other users are sent to login.
                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    if (MySharedPreferences.getInstance().getBoolean("is_login", false)) {
                        CommonHelper.showHeartOnDoubleTap(getActivity(), (Content) dataList.get(currentSelectedPosition), (RelativeLayout) playerView.findViewById(R.id.mainlayout), e);
                        likeVideo(currentSelectedPosition, ((Content) dataList.get(currentSelectedPosition)), true);
                    } else {
                        openLogin();
                    }
                    return super.onDoubleTap(e);
                }
            });

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                return true;
            }
        });
    }

    /**
     * Opens login with a slide-up transition; it needs an attached activity.
     */
    private void openLogin() {
        LoginActivity.start(getActivity());
        getActivity().overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_top);
    }

    /**
     * Only sets flags. The caller then fetches, and handleParseData uses the flag to replace the
     * list and restart at page 0.
     */
    private void resetValuesOnPullToRefresh() {
        //Resetting Data
        isRandomSwiped = true;
        currentPage = 0;
        LogHelper.d(TAG, "Random Offset");
    }

    /**
     * Changes like state and count locally at once, then sends the request without waiting; API
     * success or failure is ignored. The button toggles: liked "1" with count "12" sends "0" and
     * shows 11, and unliked with "12" sends "1" and shows 13. A double tap only likes: an unliked
     * item gains one and sends "1", while an already liked item stays "1" with no request. Counts
     * go through Integer.parseInt, so a non-numeric count throws.
     */
    public void likeVideo(final int pos, Content videoModel, boolean isCalledFromDoubleClick) {

        String currentLiked = videoModel.getLiked();
        String liked = "1";
        if (!isCalledFromDoubleClick) {
            if (currentLiked.equals("1")) {
                liked = "0";
            }

            if (currentLiked.equals("1")) {
                ((Content) dataList.get(pos)).getCount().setLikeCount(
                        (Integer.parseInt(videoModel.getCount().getLikeCount()) - 1) + "");
            } else {
                ((Content) dataList.get(pos)).getCount().setLikeCount(
                        (Integer.parseInt(videoModel.getCount().getLikeCount()) + 1) + "");
            }
            CommonApiHelper.Call_Api_For_like_video(getActivity(), videoModel.getId() + "", liked + "", new API_CallBack() {
                @Override
                public void ArrayData(ArrayList arrayList) {
                }

                @Override
                public void OnSuccess(String s) {
                }

                @Override
                public void OnFail(String msg) {
                }
            });
        } else {
            if (currentLiked.equals("0")) {
                ((Content) dataList.get(pos)).getCount().setLikeCount(
                        (Integer.parseInt(videoModel.getCount().getLikeCount()) + 1) + "");
                CommonApiHelper.Call_Api_For_like_video(getActivity(), videoModel.getId() + "", "1", new API_CallBack() {
                    @Override
                    public void ArrayData(ArrayList arrayList) {

                    }

                    @Override
                    public void OnSuccess(String s) {

                    }

                    @Override
                    public void OnFail(String msg) {

                    }
                });
            }

            liked = "1";
        }
        ((Content) dataList.get(pos)).setLiked(liked);
        // Only the views of the playing page's holder are refreshed here.
        if (viewHolder != null) {
            viewHolder.updateLikeCount(((Content) dataList.get(pos)).getCount().getLikeCount() + "");
            viewHolder.updateLikedStatus(((Content) dataList.get(pos)).getLiked() + "");
        }

    }

    /**
     * Pauses playback before opening comments and passes the comment count parsed as an int; the
     * slide-up call needs the host to be MainMenuActivity.
     */
    private void openCommentFragment(Content videoModel) {
        pausePlaying();
        CommentActivity.start(getActivity(), videoModel.getId(), videoModel.getFbId(), Integer.parseInt(videoModel.getCount().getVideoCommentCount()));
        ((MainMenuActivity) getActivity()).animateSlideUp();
    }

    /**
     * For the user's own video, the tab at index 4 of MainMenuFragment's static tabLayout is
     * selected instead of opening a profile screen. Otherwise the creator's profile opens, with
     * first and last name joined by a space.
     */
    private void openProfileFragment(Content videoModel, boolean isFromSwipe) {
        pausePlaying();
        if (MySharedPreferences.getInstance().getString("u_id", "0").equals(videoModel.getFbId())) {
            MainMenuFragment.tabLayout.getTabAt(4).select();
        } else {
            OtherProfileActivity.start(getActivity(),videoModel.getFbId(),videoModel.getUserInfo().getFirstName()+" "+videoModel.getUserInfo().getLastName(),videoModel.getUserInfo().getProfilePic());
            ((MainMenuActivity)getActivity()).animateSlideUp();
        }
    }

    private void openHashTagFragment(String hashTag) {
        pausePlaying();
        TagedVideosActivity.start(getActivity(), hashTag);
        ((MainMenuActivity)getActivity()).animateSlideUp();
    }

    /**
     * Sends the reason chosen in the dialog, along with the video, to CommonApiHelper.reportVideo.
     */
    public void showReportDialog(final Content videoModel) {
        new ReportDialog(getActivity(), new ReportDialog.ReportDialogListener() {
            @Override
            public void onDoneClicked(String reason) {
                CommonApiHelper.reportVideo(getActivity(), videoModel, reason);
            }
        }).show();

    }

    /**
     * True while the activity's fragment back stack has any entry.
     */
    @Override
    public boolean is_fragment_exits() {
        return getActivity().getSupportFragmentManager().getBackStackEntryCount() != 0;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogHelper.d(TAG, "onResume " + isVisibleToUser);

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Unregistered here as well as in onDestroyView; the isRegistered check makes the second call
     * a no-op. Queued preload tasks are cancelled before the super call.
     */
    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        mPreloadManager.removeAllPreloadTask();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    /**
     * Handles string events on the main thread. Scroll to top applies only while visible,
     * onBackPressedHome advances one page, and start resumes only while visible. Stop marks the
     * fragment hidden and pauses, and login refetches the feed. The scroll-to-top check and the
     * second login check sit outside the else-if chain, so they run in addition to it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String string) {
        if (string.equalsIgnoreCase("SCROLL_TO_TOP_HOME_SCREEN")) {
            if (isVisibleToUser) {
                currentSelectedPosition = 0;
                mViewPager.setCurrentItem(0, true);
            }
        }
        if (string.equalsIgnoreCase("onBackPressedHome")) {
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
        } else if (string.equalsIgnoreCase("EVENT_START_PLAYING")) {
            if (isVisibleToUser && mVideoView != null) {
                mVideoView.resume();
            }
        } else if (string.equalsIgnoreCase("EVENT_STOP_PLAYING")) {
            isVisibleToUser = false;
            if (mVideoView != null) {
                mVideoView.pause();
            }
        } else if (string.equalsIgnoreCase("EVENT_LOGIN_USER_RECENT")) {
            LogHelper.d(TAG, "onMessageEvent: " + isVisibleToUser);
            getFollowVideos();
        }
        if (string.equalsIgnoreCase("EVENT_LOGIN_USER_RECENT")) {
            if (mVideoView != null && isVisibleToUser) {
                mVideoView.pause();
            }
        }
    }

    /**
     * Applies a new comment count, carried as an Integer in the event value, to the item at
     * currentSelectedPosition, and only while visible; a value of another type throws
     * ClassCastException.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Events event) {
        if (event.getType().equalsIgnoreCase("EVENT_TYPE_COMMENT")) {
            if (isVisibleToUser) {
                String count = String.valueOf(((Integer) event.getValue()));
                ((Content) dataList.get(currentSelectedPosition)).getCount().setVideoCommentCount(count);
                if (viewHolder != null) {
                    viewHolder.updateCommentCount(((Content) dataList.get(currentSelectedPosition)).getCount().getVideoCommentCount() + "");
                }
            }
        }

    }

    /**
     * Builds the share dialog for one item. Share and download both fetch the video first. When
     * the downloaded URL equals the item's video URL, the watermark is applied before the file is
     * shared or scanned; otherwise the file is used as it is. A failed watermark or download
     * deletes the file without a watermark.
     */
    private void openShareFragment(final Content pos, final int position) {
        final ShareContentDialog shareContentDialog = new ShareContentDialog(getActivity(), pos.getId(), pos.getAllowedDuet(), new ShareContentDialog.ShareEventsListener() {
            @Override
            public void onShareClicked(String message, String shareType) {
                CommonHelper.downloadVideo(pos, getActivity(), new CommonHelper.DownloadListener() {
                    @Override
                    public void onDownloadComplete(String url, String path, Content model) {
                        if (url.equalsIgnoreCase(pos.getVideo())) {
                            ShareHelper.applyWatermark(getActivity(), pos, new ShareHelper.WaterMarkListener() {
                                @Override
                                public void onWatermarkApplied() {
                                    ShareHelper.shareMultiple(getActivity(), pos, shareType, message);
                                }

                                @Override
                                public void onFailed() {
                                    ShareHelper.Delete_file_no_watermark(pos);
                                }
                            });
                        } else {
                            ShareHelper.shareMultiple(getActivity(), pos, shareType, message);
                        }
                        // The share is reported and the count goes up by one locally; a
                        // non-numeric count is swallowed and stays as it was.
                        CommonApiHelper.updateShare(context, (Content) dataList.get(position));
                        try {
                            int count = Integer.parseInt(((Content) dataList.get(position)).getCount().getShareCount());
                            ((Content) dataList.get(position)).getCount().setShareCount(String.valueOf(count + 1));
                        } catch (Exception e) {
                        }

                        if (viewHolder != null) {
                            viewHolder.updateShareCount(((Content) dataList.get(position)).getCount().getShareCount() + "");
                        }
                    }

                    @Override
                    public void onError(com.downloader.Error e) {
                        ShareHelper.Delete_file_no_watermark(pos);
                    }
                });


            }

            @Override
            public void onDownloadClicked() {
                CommonHelper.downloadVideo(pos, getActivity(), new CommonHelper.DownloadListener() {
                    @Override
                    public void onDownloadComplete(String url, String path, Content model) {
                        if (url.equalsIgnoreCase(pos.getVideo())) {
                            ShareHelper.applyWatermark(getActivity(), pos, new ShareHelper.WaterMarkListener() {
                                @Override
                                public void onWatermarkApplied() {
                                    ShareHelper.Scan_file(context, pos);
                                    CommonApiHelper.cancel_determinent_loader();
                                    MessagesUtils.showToastSuccess(context, "Video Downloaded Successfully!");
                                }

                                @Override
                                public void onFailed() {
                                    ShareHelper.Delete_file_no_watermark(pos);
                                }
                            });
                        } else {
                            ShareHelper.Scan_file(context, pos);
                            CommonApiHelper.cancel_determinent_loader();
                            MessagesUtils.showToastSuccess(context, "Video Downloaded Successfully!");
                        }

                    }

                    @Override
                    public void onError(com.downloader.Error e) {
                        CommonApiHelper.cancel_determinent_loader();
                        ShareHelper.Delete_file_no_watermark(pos);
                    }
                });
            }

            @Override
            public void onReportClickeed() {
                showReportDialog(pos);
            }

            @Override
            public void onDuetClicked() {
                downloadVideoForDuet(pos);
            }
        });
        if (!shareContentDialog.isShowing()) {
            shareContentDialog.show();
        }
    }

    /**
     * Opens the sound's video list for this item; it is reached only after storage permission is
     * granted.
     */
    private void saveMusic(Content videoModel) {
        SoundVideoListActivity.start(getActivity(), videoModel);
    }

    /**
     * Order matters: a visible page for a signed-out user opens login, but only once resumed. The
     * first visible hint with no data fetches, later visible hints resume, and a hidden hint
     * pauses. Hiding also cancels queued preload tasks.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        LogHelper.d(TAG, "setUserVisibleHint  " + isVisibleToUser);
        if (isVisibleToUser && isResumed()
                && !CommonHelper.isUserLoggedIn()) {
            openLogin();
        }
        else if (isVisibleToUser && !isDataLoaded) {
            // the pager adapter and HomeFragment both mark this page visible: only the first asks
            isDataLoaded = true;
            getFollowVideos();
        } else if (isVisibleToUser) {
            startPlaying();
        } else {
            pausePlaying();
        }
        if (!isVisibleToUser && mPreloadManager != null) {
            mPreloadManager.removeAllPreloadTask();
        }
    }

    /**
     * Asks for WRITE_EXTERNAL_STORAGE through TedPermission, which shows reject_alert_msg_string
     * on denial. When permission is granted, it calls saveMusic or openShareFragment, depending on
     * the type, with the item at position; denial does nothing here.
     */
    public void check_permissions(final TrendingFragment.PermissionType permissionType, final int position) {
        String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;

        PermissionListener permissionlistener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                if (permissionType.equals(TrendingFragment.PermissionType.SAVE_MUSIC)) {
                    saveMusic(((Content) dataList.get(position)));
                }
                if (permissionType.equals(TrendingFragment.PermissionType.SHARE)) {
                    openShareFragment(((Content) dataList.get(position)), position);

                }
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {

            }
        };

        TedPermission.with(getContext())
                .setPermissionListener(permissionlistener)
                .setDeniedMessage(R.string.reject_alert_msg_string)
                .setPermissions(permission)
                .check();

    }

    enum PermissionType {SOUNDCLICKED, SHARE}

    /**
     * Only the games button is handled; other ids match no case.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_play_games:
                openGamesActivity();
                break;
        }
    }

    /**
     * Passes the game JSON read in initView as the "gameList" extra. The activity starts it with
     * request code 1001, so the result goes to the activity's onActivityResult.
     */
    private void openGamesActivity() {
       Intent intent = new Intent(context, GamesActivity.class);
       intent.putExtra("gameList",jsonFileString);
       getActivity().startActivityForResult(intent,1001);
    }

    /**
     * Sends a watch log for the item at previousPositionToLog, skipping it when the entry is not a
     * Content or its played duration is null or 0. Otherwise it records the video id parsed as an
     * int, the user id and the played time through RemoteLogHelper. Errors, such as an empty list
     * or a non-numeric id, are caught and printed.
     */
    private void addVideoWatchLog() {
        try {

        if(!(dataList.get(previousPositionToLog) instanceof  Content))
            return;
        if(((Content)dataList.get(previousPositionToLog)).getPlayedDuration()==null)
            return;
        if(((Content)dataList.get(previousPositionToLog)).getPlayedDuration()==0)
            return;

            VideoLogModel videoLogModel =  new  VideoLogModel();
            videoLogModel.setVideoId(Integer.parseInt(((Content)dataList.get(previousPositionToLog)).getId()));
            videoLogModel.setUserId(MySharedPreferences.getInstance().getString("u_id"));
            videoLogModel.setSpentTime(((Content)dataList.get(previousPositionToLog)).getPlayedDuration());
            RemoteLogHelper.addLog(TAG, videoLogModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
