/*
 * Shows a vertically paged, looping video feed and handles every viewer action on it: likes,
 * follows, comments, sharing, downloading, duets, reports and sound reuse. A ViewPager2 with
 * NewVideoAdapter displays dataList, and one shared VideoView is moved into the holder of
 * whichever page is selected. The list is filled in one of three ways: from a list passed by the
 * caller, from a single-video request keyed by an id from the intent or a dynamic link, or by
 * paging through getAllVideosApi, whose endpoint depends on navigationType. Actions change the
 * Content objects in dataList, refresh the current viewHolder and often post the Content on
 * EventBus. Playback progress drives the loader, the view-count update and the watch-time log.
 */
package com.lorderel.tnatan.WatchVideos;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.lorderel.tnatan.Accounts.LoginActivity;
import com.lorderel.tnatan.Comments.CommentActivity;
import com.lorderel.tnatan.Home.NewVideoAdapter;
import com.lorderel.tnatan.Home.VideoBaseFragment;
import com.lorderel.tnatan.Home.widget.TnatanController;
import com.lorderel.tnatan.Home.widget.Utils;
import com.lorderel.tnatan.Home.widget.render.TnatanRenderViewFactory;
import com.lorderel.tnatan.Main_Menu.MainMenuFragment;
import com.lorderel.tnatan.Profile.OtherProfileActivity;
import com.lorderel.tnatan.R;
import com.lorderel.tnatan.SimpleClasses.API_CallBack;
import com.lorderel.tnatan.SimpleClasses.ApiRequest;
import com.lorderel.tnatan.SimpleClasses.Callback;
import com.lorderel.tnatan.SimpleClasses.CommonApiHelper;
import com.lorderel.tnatan.SimpleClasses.Constants;
import com.lorderel.tnatan.SimpleClasses.Fragment_Data_Send;
import com.lorderel.tnatan.Taged.TagedVideosActivity;
import com.lorderel.tnatan.dialogs.ReportDialog;
import com.lorderel.tnatan.dialogs.ShareContentDialog;
import com.lorderel.tnatan.logging.RemoteLogHelper;
import com.lorderel.tnatan.logging.VideoLogModel;
import com.lorderel.tnatan.models.comments.CommentResponseModel;
import com.lorderel.tnatan.models.eventmodels.Events;
import com.lorderel.tnatan.models.response.Content;
import com.lorderel.tnatan.models.response.VideoResponseModel;
import com.lorderel.tnatan.soundVideoList.SoundVideoListActivity;
import com.lorderel.tnatan.utils.CommonHelper;
import com.lorderel.tnatan.utils.LogHelper;
import com.lorderel.tnatan.utils.MessagesUtils;
import com.lorderel.tnatan.utils.MySharedPreferences;
import com.lorderel.tnatan.utils.cache.PreloadManager;
import com.lorderel.tnatan.utils.helper.ShareHelper;
import com.lorderel.tnatan.videorecapturemodule.DuetRecordActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every callback below works against the shared fields dataList, currentSelectedPosition, mCurPos
 * and viewHolder, so a position is always an index into dataList.
 */
public class WatchVideosFragment extends VideoBaseFragment<VideoView> implements Fragment_Data_Send {
    private static final String TAG = "com.lorderel.tnatan.WatchVideos.WatchVideosFragment";
    /**
     * Turns a video URL into the URL the player actually loads, and pauses or resumes background
     * preloading around the playing position depending on scroll state.
     */
    private PreloadManager mPreloadManager;
    /**
     * The RecyclerView that ViewPager2 keeps as its first child. startPlay scans its attached
     * children to find the holder for a position.
     */
    private RecyclerView mViewPagerImpl;

    @BindView(R.id.videoViewPager)
    ViewPager2 mViewPager;
    @BindView(R.id.Goback)
    ImageButton Goback;
    /**
     * The page index most recently reported by onPageSelected or onPageScrolled. Progress ticks,
     * comment-count updates and pagination all index dataList with it.
     */
    private int currentSelectedPosition = 0;
    private Context context;
    ArrayList<Object> dataList = new ArrayList<>();
    private NewVideoAdapter newVideoAdapter;
    /**
     * startPlay assigns this while scanning children and stops at the holder of the page being
     * played. Like, follow, share and comment counts are redrawn only through this holder.
     */
    private com.lorderel.tnatan.Home.NewVideoAdapter.ViewHolder viewHolder;
    private TnatanController mController;
    /**
     * Position of the video now loaded in mVideoView, and -1 before the first startPlay.
     * onPageSelected skips restarting playback when the selected page equals it.
     */
    private int mCurPos = -1;
    private boolean is_add_show = false;
    private InterstitialAd mInterstitialAd;
    private String link;
    /**
     * Page counter for getAllVideosApi. The request offset is currentPage *
     * Constants.API_OFFSET_VALUE, and every successful response adds one.
     */
    private int currentPage;
    /**
     * Picks the endpoint and request body in getAllVideosApi. While it is null or empty,
     * paginateData never requests more videos.
     */
    private String navigationType=null;
    /**
     * The user id or hashtag sent with paging requests; which one depends on navigationType.
     */
    private String parameterValue;
    /**
     * check_permissions takes an action after a grant only for SAVE_MUSIC and SHARE.
     */
    enum PermissionType {SAVE_MUSIC,DOWNLOAD,SHARE}
    RelativeLayout layout;


    @BindView(R.id.p_bar)
    ProgressBar progressLoader;
    String video_id;


    private AdView mAdView;

    /**
     * Set to currentSelectedPosition on every progress tick. When a new page is selected,
     * addVideoWatchLog reads it before the new video has reported any progress, so it still points
     * at the page that was playing.
     */
    private int previousPositionToLog = 0;

    /**
     * Returns false at the first permission that is not granted. It returns true when every
     * permission is granted, when the list is empty, and also when context or permissions is null,
     * because the loop is then skipped. For example, with READ granted and CAMERA denied it
     * returns false without checking anything after CAMERA.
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
     * The base class inflates the layout into the field view. The isRegistered guard is needed
     * because EventBus throws if the same subscriber registers twice, and this fragment also
     * unregisters in two separate places.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        return view;
    }



    /**
     * The order matters here. ButterKnife must bind before initViewPager uses mViewPager, the
     * preload manager must exist before pages start playing, and the ad container must be looked
     * up before loadAds adds a banner to it. The intent then decides the data source: a video_id
     * triggers a single-video fetch, the absence of a data Uri means the caller passed a list and
     * a start position, and a data Uri without video_id leaves the list empty until the
     * dynamic-link callback fetches the video.
     */
    @Override
    protected void initView() {
        super.initView();
        ButterKnife.bind(this, view);

        context = getContext();
        mPreloadManager = PreloadManager.getInstance(context);
        layout = view.findViewById(R.id.adview_relative);
        initViewPager();
        initVideoView();
        handleDeepLink();
        loadAds(view);
        Intent intent=getActivity().getIntent();
        if (intent!=null) {
            Uri dynamicLinkUri=intent.getData();
            // getStringExtra returns null when the launching intent carries no extras.
            video_id = intent.getStringExtra("video_id");
            // A video_id extra takes priority over both the passed list and a dynamic link.
            if (video_id!=null){
                getSingleVideoApi();
            }else if (dynamicLinkUri==null){
                // The caller supplies the full list of items under "arraylist" and the page to
                // open under "position", which defaults to 0.
                dataList.addAll(intent.getParcelableArrayListExtra("arraylist"));
                currentSelectedPosition=intent.getIntExtra("position",0);
                newVideoAdapter.notifyDataSetChanged();
                // The jump is deferred, and the page-selected callback then starts playback.
                setViewPagerItem(currentSelectedPosition);
            }
            // These extras drive getAllVideosApi; a missing NAVIGATION_TYPE keeps the SINGLE_VIDEO
            // set by getSingleVideoApi, or else leaves it null, which turns pagination off.
            try {
                navigationType = intent.getExtras().getString("NAVIGATION_TYPE", navigationType);
                currentPage = intent.getIntExtra("CURRENT_PAGE_COUNT",0);
                parameterValue = intent.getStringExtra("PARAMETER_VALUE");
            } catch (Exception e) {

            }
        }
        LogHelper.d(TAG,"Video Id >>>>> "+video_id);
        // The cast requires the host activity to be WatchVideosActivity. Any other host would
        // throw ClassCastException on click.
        Goback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WatchVideosActivity watchVideosActivity=(WatchVideosActivity) getActivity();
                watchVideosActivity.onBackPressed();
            }
        });

    }

    /**
     * Creates a standard banner AdView in code, using the watch-screen unit id, adds it to the
     * adview_relative container and requests an ad.
     */
    private void loadAds(View view){
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView = new AdView(getActivity());
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(getResources().getString(R.string.watch_fragment_ad_id));
        layout.addView(mAdView);
        mAdView.loadAd(adRequest);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_watchvideo;
    }



    /**
     * Plays dataList[position] by moving the single shared VideoView into that page's holder. The
     * view is released and detached from its old parent first, because a View can have only one
     * parent and the player must drop the previous source. It is then inserted at index 0 so the
     * holder's overlays stay above it. Only attached children are scanned, so a position whose
     * page is not laid out plays nothing. After starting, this method records mCurPos, binds
     * gestures for the page and checks whether more data should be fetched.
     */
    private void startPlay(int position) {
        // Runs for the requested position even if no matching holder is found below, so the follow
        // state can be filled in ahead of time.
        checkIsUserFollowing(position);
        int childCount = mViewPagerImpl.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = mViewPagerImpl.getChildAt(i);
            viewHolder = (NewVideoAdapter.ViewHolder) view.getTag();
            // Each child carries its ViewHolder as its tag, and mPosition identifies the adapter
            // position that holder is bound to.
            if (viewHolder.mPosition != position)
                continue;
            mVideoView.release();
            Utils.removeViewFormParent(mVideoView);

            Content content=(Content)(dataList.get(position));
            String playUrl = mPreloadManager.getPlayUrl(((Content) dataList.get(position)).getVideo());
            LogHelper.i(TAG, "startPlay: " + "position: " + position + "  url: " + playUrl);
            LogHelper.d(TAG, "startPlay>>>> " + content.getHeight() + "   "+content.getWidth()+"   "+content.getThum()+"   "+content.getVideo());
            mVideoView.setUrl(playUrl);
            // Connects this page's overlay view to the shared controller so the overlay reacts to
            // playback state.
            mController.addControlComponent(viewHolder.mTnatanView, true);
            viewHolder.mPlayerContainer.addView(mVideoView, 0);

            mVideoView.start();
            mCurPos = position;
            handlePlayerTouch(position, (Content) dataList.get(position), viewHolder.mTnatanView);
            paginateData();
            break;
        }
    }



    /**
     * Posts the Content for other EventBus subscribers, then reports one view to the server using
     * the item id as a string.
     */
    private void updateView(Content item) {
        EventBus.getDefault().post(item);
        CommonApiHelper.Call_Api_For_update_view(getActivity(), item.getId() + "");

    }

    /**
     * Sets up paging, the adapter's action callbacks and the page-change listener. An offscreen
     * limit of 4 keeps neighbouring pages bound and attached on each side, which startPlay depends
     * on when it scans the children.
     */
    private void initViewPager() {
        mViewPager.setOffscreenPageLimit(4);
        newVideoAdapter = new NewVideoAdapter(dataList, new NewVideoAdapter.HomeScreenClickListener() {
            @Override
            public void onRightSwiped(int position) {
                openProfileFragment((Content) dataList.get(position), true);
            }

            @Override
            public void onCommentClicked(int position) {
                openCommentFragment((Content) dataList.get(position));
            }

            @Override
            public void onLikeClicked(int position) {

                // Liking requires the saved is_login flag. Guests are sent to the login screen
                // with a slide-up transition.
                if (MySharedPreferences.getInstance().getBoolean("is_login", false)) {
                    likeVideo(position, (Content) dataList.get(position), false);
                } else {
                    LoginActivity.start(getActivity());
                    getActivity().overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_top);
                }
            }

            @Override
            public void onShareClicked(int position) {
                // Sharing and sound reuse both go through the storage, audio and camera permission
                // request before anything opens.
                check_permissions(PermissionType.SHARE,position);

            }

            @Override
            public void onUsernameClicked(int position) {
                openProfileFragment((Content) dataList.get(position), false);
            }

            @Override
            public void onMentionUserNameClicked(String username) {
                openMentionProfileFragment(username);
            }

            @Override
            public void onHashTagClicked(String tagName) {
                openHashTagFragment(tagName);
            }

            @Override
            public void onUseSoundClicked(int position) {
                check_permissions(PermissionType.SAVE_MUSIC,position);
            }

            @Override
            public void onFollowClicked(int position) {
                hitFollowUserApi(position);
            }

            @Override
            public void onInfoClicked(int position) {

            }

        });
        mViewPager.setAdapter(newVideoAdapter);
        mViewPager.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            // mCurItem is the page shown when a drag began, and mIsReverseScroll tells the
            // preloader which direction the user is moving.
            private int mCurItem;
            private boolean mIsReverseScroll;

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currentSelectedPosition = position;

                LogHelper.d(TAG, "onPageSelected: " + position);
                // The loader stays visible until the player reports PLAYING, BUFFERED or ERROR.
                showProgress(true);
                if (position == mCurPos) return;
                // startPlay can only find pages whose views are attached, so the call is deferred
                // by Constants.VIEWPAGER_DELAY instead of running inside the selection callback.
                mViewPager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Posting the new Content lets other subscribers follow the page
                            // change. A failed lookup or cast is caught so playback still starts.
                            EventBus.getDefault().post((Content) dataList.get(position));

                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                        startPlay(position);


                    }
                }, Constants.VIEWPAGER_DELAY);
                // Runs immediately, before any progress tick from the new page, so it logs the
                // watch time of the previous video.
                addVideoWatchLog();

            }
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                currentSelectedPosition = position;


                LogHelper.d(TAG, "onPageScrolled: " + position);
                // Reverse means scrolling back toward a lower index. For example, if dragging
                // started on page 5 and onPageScrolled reports 4, mIsReverseScroll becomes true.
                if (position == mCurItem) return;
                mIsReverseScroll = position < mCurItem;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                LogHelper.d(TAG, "onPageScrollStateChanged: " + state);
                // The starting page is captured when dragging begins. Preloading around mCurPos is
                // paused while the pager moves or settles and resumes once it is idle.
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    mCurItem = mViewPager.getCurrentItem();
                }
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    mPreloadManager.resumePreload(mCurPos, mIsReverseScroll);
                } else {
                    mPreloadManager.pausePreload(mCurPos, mIsReverseScroll);
                }
            }

        });
        // ViewPager2 holds its pages in an internal RecyclerView, which is always its first child.
        mViewPagerImpl = (RecyclerView) mViewPager.getChildAt(0);
    }

    /**
     * Downloads the video for duet recording. On success it stores the original creator's username
     * and id in preferences and opens DuetRecordActivity with the file path that has no watermark.
     * The progress loader is dismissed on both success and error.
     */
    private void downloadVideoForDuet(Content item) {

        CommonHelper.downloadVideoForduet(item,null, getActivity(), new CommonHelper.DownloadListener() {
            @Override
            public void onDownloadComplete(String vidoePathExchnaged, String filePathWithoutWatermark, Content content) {
                CommonApiHelper.cancel_determinent_loader();
                String user_name=content.getUserInfo().getUsername();
                String id=content.getFbId();

                MySharedPreferences.getInstance().putString(Constants.DUET_USERNAME, user_name);
                MySharedPreferences.getInstance().putString(Constants.DUET_USERID, id);
                DuetRecordActivity.start(getActivity(),filePathWithoutWatermark);
            }

            @Override
            public void onError(com.downloader.Error error) {
                CommonApiHelper.cancel_determinent_loader();
            }
        });

    }


    /**
     * Builds the one VideoView that every page shares. It loops the current video and uses a
     * custom render view and controller. The extra control component has no view; it exists only
     * to receive playback state and progress callbacks.
     */
    private void initVideoView() {
        mVideoView = new VideoView(context);
        mVideoView.setLooping(true);

        //use custom RenderView
        mVideoView.setRenderViewFactory(TnatanRenderViewFactory.create());

        //use custom Controller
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

            @Override
            public void onPlayStateChanged(int playState) {

                // PREPARING and BUFFERING show the loader. PLAYING, BUFFERED and ERROR hide it.
                // ERROR also shows a toast.
                switch (playState) {
                    case VideoView.STATE_ERROR:
                        showProgress(false);
                        LogHelper.d(TAG, "STATE_ERROR " + hashCode());
                        Toast.makeText(getContext(), R.string.dkplayer_error_message, Toast.LENGTH_SHORT).show();
                        break;
                    case VideoView.STATE_IDLE:
                        LogHelper.d(TAG, "STATE_IDLE " + hashCode());

                        break;
                    case VideoView.STATE_PREPARING:
                        LogHelper.d(TAG, "STATE_PREPARING " + hashCode());
                        showProgress(true);

                        break;
                    case VideoView.STATE_PREPARED:
                        LogHelper.d(TAG, "STATE_PREPARED " + hashCode());

                        break;
                    case VideoView.STATE_PLAYING:
                        LogHelper.d(TAG, "STATE_PLAYING " + hashCode());
                        showProgress(false);

                        break;
                    case VideoView.STATE_PAUSED:
                        LogHelper.d(TAG, "STATE_PAUSED " + hashCode());

                        break;
                    case VideoView.STATE_BUFFERING:
                        LogHelper.d(TAG, "STATE_BUFFERING " + hashCode());
                        showProgress(true);

                        break;
                    case VideoView.STATE_BUFFERED:
                        LogHelper.d(TAG, "STATE_BUFFERED " + hashCode());
                        showProgress(false);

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

            // Stores the latest playback position on the current item for watch logging. Once the
            // position passes 3000 and the item's viewUpdated flag is still false, the flag is set
            // before updateView is called, so each Content object reports at most one view. For
            // example, ticks at 2900, 3100 and 3500 trigger a single update, at 3100. Any lookup
            // or cast failure is caught and ignored.
            @Override
            public void setProgress(int duration, int position) {
                try {
                    if (dataList.get(currentSelectedPosition) instanceof Content) {
                        ((Content) dataList.get(currentSelectedPosition)).setPlayedDuration(position);
                    }
                    // Keeps the index of the page that is actually reporting progress, for
                    // addVideoWatchLog to use after the page changes.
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
     * INVISIBLE hides the loader but keeps its space in the layout, so nothing shifts when it
     * toggles.
     */
    private void showProgress(boolean value) {
        if (value) {
            progressLoader.setVisibility(View.VISIBLE);
        } else {
            progressLoader.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Loads an interstitial ad tagged with the test device id. When the ad is closed, the listener
     * immediately requests a new one so that a later showAd has something to display.
     */
    public void loadAd() {

        mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId(context.getResources().getString(R.string.my_Interstitial_Add));
        AdRequest prd = new AdRequest.Builder().addTestDevice(getString(R.string.test_device)).build();
        mInterstitialAd.loadAd(prd);


        mInterstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                AdRequest prd = new AdRequest.Builder().addTestDevice(getString(R.string.test_device)).build();
                mInterstitialAd.loadAd(prd);

            }

        });
    }

    /**
     * Setting navigationType to SINGLE_VIDEO first means that later paging pulls from the general
     * feed after the one requested video. The body sends the user id (default "0"), the device
     * token (default "Null") and the video id. A failed request is ignored.
     */
    private void getSingleVideoApi() {
        navigationType="SINGLE_VIDEO";
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty("fb_id", MySharedPreferences.getInstance().
                    getString("u_id", "0"));
            jsonObject.addProperty("token", MySharedPreferences.getInstance().getString("device_token", "Null"));
            jsonObject.addProperty("video_id", video_id);

            ApiRequest.Call_Api(context, Constants.showSingleVideo, jsonObject, new Callback() {
                @Override
                public void Responce(String resp) {
                    handleResponseSingleVideo(resp);
                }

                @Override
                public void onFailure(String error) {
                }
            });

        } catch (JsonParseException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Appends the returned videos, jumps to page 0 and then fetches the general feed to fill the
     * pages after it. An empty result still triggers the refresh and the feed request. A malformed
     * response, or a missing msg list, throws and is caught, and in that case nothing is
     * requested.
     */
    public void handleResponseSingleVideo(String response) {

        try {
            Gson gson = new GsonBuilder().create();
            VideoResponseModel obj = gson.fromJson(response, VideoResponseModel.class);

            if (obj.getMsg().size() > 0) {
                dataList.addAll(obj.getMsg());
            }

            newVideoAdapter.notifyDataSetChanged();
            currentSelectedPosition=0;
            setViewPagerItem(0);
            getAllVideosApi();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Replaces the page's touch handling with a gesture detector and consumes every touch. Double
     * tap likes the video (without ever unliking it) and shows a heart; guests are sent to login
     * instead. Single tap toggles play on the current holder. A right-to-left fling opens the
     * creator's profile. The item and position are captured when startPlay binds this page.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void handlePlayerTouch(int position, Content item, FrameLayout playerLayout) {

        playerLayout.setOnTouchListener(new View.OnTouchListener() {

            private GestureDetector gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    if (MySharedPreferences.getInstance().getBoolean("is_login", false)) {
                        CommonHelper.showHeartOnDoubleTap(getActivity(), (Content) dataList.get(position), (RelativeLayout) playerLayout.findViewById(R.id.mainlayout), e);
                        likeVideo(position, (Content) dataList.get(position), true);
                    } else {
                        LoginActivity.start(getActivity());
                        getActivity().overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_top);
                    }

                    return super.onDoubleTap(e);
                }

                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    super.onSingleTapConfirmed(e);

                    // Toggles through viewHolder, the holder startPlay last matched, not through
                    // the view that was tapped.
                    if (viewHolder != null) {
                        viewHolder.mTnatanView.getmControlWrapper().togglePlay();
                    }
                    return true;
                }



                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                    super.onFling(e1, e2, velocityX, velocityY);

                    // The horizontal distance must be between 100 and 1000 pixels, and only a
                    // right-to-left fling counts. For example, a start x of 600 and an end x of
                    // 300 give deltaX 300 and open the profile; a start of 300 and an end of 600
                    // give -300 and do nothing.
                    float deltaX = e1.getX() - e2.getX();
                    float deltaXAbs = Math.abs(deltaX);
                    if (deltaXAbs > 100 && deltaXAbs < 1000)
                        if (deltaX > 0) {
                            openProfileFragment(item, true);
                        }
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {

                    super.onLongPress(e);

                }
            });

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                gestureDetector.onTouchEvent(motionEvent);
                return true;
            }
        });
    }



    /**
     * Shows the interstitial only if it has finished loading; otherwise the call does nothing.
     */
    public void showAd() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }



    /**
     * Receives a new comment count as a string, writes it to the currently selected item and
     * redraws the count on the current holder.
     */
    @Override
    public void onDataSent(String data) {
        ((Content) dataList.get(currentSelectedPosition)).getCount().setVideoCommentCount(data);
        if (viewHolder != null) {
            viewHolder.updateCommentCount(((Content) dataList.get(currentSelectedPosition)).getCount().getVideoCommentCount() + "");

        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);


    }

    /**
     * Updates the like state and count locally. A tap (isAlreadyLiked false) toggles: a liked item
     * with count "10" becomes count "9" and status "0", and an unliked item becomes count "11" and
     * status "1". A double tap (isAlreadyLiked true) never unlikes. If the item was not liked, it
     * calls the like API with "1". In either case the status ends as "1" and the count is
     * unchanged. The holder is then refreshed and the item posted on EventBus. A non-numeric like
     * count makes parseInt throw.
     */
    public void likeVideo(int position, Content item, boolean isAlreadyLiked) {
        String currentLiked = item.getLiked();
        String updatedLikedStatus = "0";

        if (!isAlreadyLiked) {
            if (currentLiked.equals("1")) {
                //if video is already liked
                ((Content) dataList.get(position)).getCount().setLikeCount((Integer.parseInt(item.getCount().getLikeCount()) - 1) + "");
                updatedLikedStatus = "0";

            } else {// video is not liked yet
                ((Content) dataList.get(position)).getCount().setLikeCount((Integer.parseInt(item.getCount().getLikeCount()) + 1) + "");
                updatedLikedStatus = "1";

            }

        } else {
            if (currentLiked.equals("0")) {
                updatedLikedStatus = "1";
                CommonApiHelper.Call_Api_For_like_video(getActivity(), item.getId() + "", "1", new API_CallBack() {
                    @Override
                    public void OnSuccess(String str) {

                    }

                    @Override
                    public void OnFail(String msg) {

                    }

                    @Override
                    public void ArrayData(ArrayList arrayList) {

                    }
                });
            } else {

                updatedLikedStatus = "1";

            }

        }
        ((Content) dataList.get(position)).setLiked(updatedLikedStatus);
        // The counts are read back from dataList[position] and drawn on viewHolder, which belongs
        // to the page last matched by startPlay.
        if (viewHolder != null) {
            viewHolder.updateLikeCount(((Content) dataList.get(position)).getCount().getLikeCount() + "");
            viewHolder.updateLikedStatus(((Content) dataList.get(position)).getLiked() + "");

        }
        EventBus.getDefault().post(item);

    }


    /**
     * Pauses playback and opens the comments screen with the video id, the owner id and the
     * current comment count. The count must be numeric, or parseInt throws.
     */
    private void openCommentFragment(Content item_single) {
        pausePlaying();
        CommentActivity.start(getActivity(), item_single.getId(), item_single.getFbId(), Integer.parseInt(item_single.getCount().getVideoCommentCount()));
        ((WatchVideosActivity) getActivity()).animateSlideUp();
    }

    /**
     * Pauses playback. If the stored user id matches the video owner, it switches to tab index 4
     * of MainMenuFragment's static tabLayout; isOwner leads to the same tab either way. For any
     * other owner, it opens OtherProfileActivity with the first and last name joined by a space
     * and the profile picture.
     */
    private void openProfileFragment(Content item_single, boolean isOwner) {
        pausePlaying();

        String user_id = MySharedPreferences.getInstance().getString("u_id", "0");
        if (user_id.equals(item_single.getFbId())) {
            if (isOwner)
                MainMenuFragment.tabLayout.getTabAt(4).select();
            else {
                MainMenuFragment.tabLayout.getTabAt(4).select();
            }
        } else {
            String name = item_single.getUserInfo().getFirstName() + " " + item_single.getUserInfo().getLastName();
            OtherProfileActivity.start(getActivity(), item_single.getFbId(), name, item_single.getUserInfo().getProfilePic());
            ((WatchVideosActivity) getActivity()).animateSlideUp();

        }
    }

    /**
     * Pauses playback and opens the list of videos for the tapped hashtag, with the slide-up
     * animation.
     */
    private void openHashTagFragment(String tag) {
        pausePlaying();

        TagedVideosActivity.start(getActivity(), tag);
        ((WatchVideosActivity) getActivity()).animateSlideUp();
    }

    /**
     * Opens the report dialog. When the user confirms, the entered description is sent with the
     * item to the report API.
     */
    public void showReportDialog(Content item) {


        ReportDialog reportDialog = new ReportDialog(getActivity(), new ReportDialog.ReportDialogListener() {
            @Override
            public void onDoneClicked(String description) {
                CommonApiHelper.reportVideo(getActivity(), item, description);
            }
        });
        reportDialog.show();
    }

    /**
     * Returns true when the host activity has at least one fragment back-stack entry.
     */
    @Override
    public boolean is_fragment_exits() {
        if (getActivity().getSupportFragmentManager().getBackStackEntryCount() == 0) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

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
     * Unregisters here as well as in onDestroy. The guard in each place keeps the second call from
     * failing.
     */
    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        try{
            // Cancels all pending preload work when the fragment is destroyed. Any exception is
            // ignored so teardown continues.
            mPreloadManager.removeAllPreloadTask();
        }catch (Exception ex){

        }

        super.onDestroy();
    }

    /**
     * Opens the share sheet for one video. Share and Download both download the file first. When
     * the returned path equals the item's video URL, ignoring case, a watermark is applied before
     * sharing or saving; otherwise the file is used as it is. Download failures and watermark
     * failures delete the copy that has no watermark.
     */
    private void openShareFragment(Content model, int position) {
        ShareContentDialog shareContentDialog = new ShareContentDialog(getActivity(), model.getId(), model.getAllowedDuet(), new ShareContentDialog.ShareEventsListener() {
            @Override
            public void onShareClicked(String message, String shareType) {

                CommonHelper.downloadVideo(model, getActivity(), new CommonHelper.DownloadListener() {
                    @Override
                    public void onDownloadComplete(String vidoePathExchnaged, String filePathWithoutWatermark, Content content) {
                        if (vidoePathExchnaged.equalsIgnoreCase(model.getVideo())) {
                            ShareHelper.applyWatermark(getActivity(), model, new ShareHelper.WaterMarkListener() {
                                @Override
                                public void onWatermarkApplied() {

                                    ShareHelper.shareMultiple(getActivity(),model,shareType,message);

                                }

                                @Override
                                public void onFailed() {
                                    ShareHelper.Delete_file_no_watermark(model);
                                }
                            });
                        } else {
                            ShareHelper.shareMultiple(getActivity(),model,shareType,message);
                        }
                        // The share API call and the local count increment happen as soon as the
                        // download completes, without waiting for the watermark step. If the share
                        // count does not parse, the old value stays.
                        CommonApiHelper.updateShare(context, (Content) dataList.get(position));

                        try {
                            int count = Integer.parseInt((((Content) dataList.get(position)).getCount().getShareCount()));
                            ((Content) dataList.get(position)).getCount().setShareCount(String.valueOf(count + 1));
                        } catch (Exception e) {
                        }

                        if (viewHolder != null) {
                            viewHolder.updateShareCount(((Content) dataList.get(position)).getCount().getShareCount() + "");

                        }
                    }


                    @Override
                    public void onError(com.downloader.Error error) {
                        ShareHelper.Delete_file_no_watermark(model);
                    }
                });
            }

            @Override
            public void onDownloadClicked() {


                CommonHelper.downloadVideo(model, getActivity(), new CommonHelper.DownloadListener() {
                    @Override
                    public void onDownloadComplete(String vidoePathExchnaged, String filePathWithoutWatermark, Content content) {
                        if (vidoePathExchnaged.equalsIgnoreCase(model.getVideo())) {
                            ShareHelper.applyWatermark(getActivity(), model, new ShareHelper.WaterMarkListener() {
                                @Override
                                public void onWatermarkApplied() {
                                    // Makes the saved file visible to the device's media scanner,
                                    // closes the loader and confirms the download to the user.
                                    ShareHelper.Scan_file(context,model);
                                    CommonApiHelper.cancel_determinent_loader();
                                    MessagesUtils.showToastSuccess(context, "Video Downloaded Successfully!");

                                }

                                @Override
                                public void onFailed() {
                                    ShareHelper.Delete_file_no_watermark(model);
                                }
                            });
                        } else {
                            ShareHelper.Scan_file(context,model);
                            CommonApiHelper.cancel_determinent_loader();

                            MessagesUtils.showToastSuccess(context, "Video Downloaded Successfully!");
                        }
                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                        CommonApiHelper.cancel_determinent_loader();
                        ShareHelper.Delete_file_no_watermark(model);
                    }
                });

            }



            @Override
            public void onReportClickeed() {
                showReportDialog(model);
            }

            @Override
            public void onDuetClicked() {
                downloadVideoForDuet(model);
            }
        });
        // The guard stops the same dialog from being shown twice.
        if (!shareContentDialog.isShowing())
            shareContentDialog.show();

    }

    /**
     * Asks for storage, audio and camera permissions through TedPermission before every
     * permission-gated action, and on grant runs the action for the requested type. The position
     * is captured now, so it indexes dataList as it is when the grant arrives. On denial the
     * library shows the denied message and nothing else happens.
     */
    public void check_permissions(PermissionType permissionType, int position){
        String[] string=new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO,Manifest.permission.CAMERA};
        PermissionListener permissionlistener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                if (permissionType.equals(PermissionType.SAVE_MUSIC)){
                    saveMusic((Content)dataList.get(position));
                }
                if(permissionType.equals(PermissionType.SHARE)){
                    openShareFragment((Content)dataList.get(position),position);
                }
            }
            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {

            }

        };
        TedPermission.with(getContext())
                .setPermissionListener(permissionlistener)
                .setDeniedMessage("If you reject permission,you can not use this service")
                .setPermissions(string)
                .check();
    }



    /**
     * Resolves a Firebase dynamic link from the activity's intent. When a link is present, it
     * takes video_id from the query, saves the referral-code parameter to preferences (even when
     * that parameter is absent) and fetches the single video. A null result means there was no
     * link, and failures are only logged.
     */
    private void handleDeepLink() {
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(getActivity().getIntent())
                .addOnSuccessListener(getActivity(), new OnSuccessListener<PendingDynamicLinkData>() {
                    @Override
                    public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                        // Get deep link from result (may be null if no link is found)
                        if (pendingDynamicLinkData != null) {
                            Uri deepLink = pendingDynamicLinkData.getLink();
                            link = deepLink.toString();
                            LogHelper.d(TAG,"link received>>>>>"+deepLink.toString());
                            video_id = deepLink.getQueryParameter("video_id");
                            String parentalCode=deepLink.getQueryParameter(Constants.DEEPLINK_REFERAL_CODE);
                            MySharedPreferences.getInstance().putString(Constants.PARENTAL_REFERAL_CODE,parentalCode);
                            getSingleVideoApi();
                        }
                    }
                })
                .addOnFailureListener(getActivity(), new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        e.printStackTrace();
                        LogHelper.d(TAG, "getDynamicLink:onFailure" + e.getMessage());
                    }
                });

    }

    /**
     * Jumps to the page without animation after Constants.VIEWPAGER_DELAY. The page-change
     * callback then starts playback.
     */
    private void setViewPagerItem(final int position) {

        mViewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                mViewPager.setCurrentItem(position, false);

            }
        }, Constants.VIEWPAGER_DELAY);


    }

    /**
     * Opens the list of videos that use this item's sound.
     */
    private void saveMusic(Content item) {
        SoundVideoListActivity.start(getActivity(),item);
    }

    /**
     * Always sends a follow ("1"), never an unfollow. Only a successful response marks the item as
     * followed and updates the follow button on the current holder.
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
            public void OnFail(String msg) {

            }

            @Override
            public void ArrayData(ArrayList arrayList) {

            }
        });
    }

    /**
     * Asks the server about the follow state only while the item's isFollowing is null. The answer
     * is stored on the item, so later visits to the same page skip the request. The response is
     * parsed with CommentResponseModel, and its follow field supplies the state.
     */
    public void checkIsUserFollowing(int position) {

        if (dataList.get(position) == null) {
            return;
        }
        if (((Content) dataList.get(position)).getIsFollowing() == null) {
            CommonApiHelper.CheckUserFollowing(getActivity(), MySharedPreferences.getInstance().getString("u_id", ""), ((Content) dataList.get(position)).getFbId(),
                    new API_CallBack() {
                        @Override
                        public void OnSuccess(String responce) {

                            Gson gson = new GsonBuilder().create();
                            CommentResponseModel obj = gson.fromJson(responce, CommentResponseModel.class);
                            ((Content) dataList.get(position)).setIsFollowing(obj.getFollow());
                            if (viewHolder != null) {
                                viewHolder.updateFollowButton(((Content) dataList.get(position)).getIsFollowing(), ((Content) dataList.get(position)).getFbId());

                            }
                        }

                        @Override
                        public void OnFail(String msg) {

                        }

                        @Override
                        public void ArrayData(ArrayList arrayList) {

                        }
                    });
        }

    }

    /**
     * Runs on the main thread because it touches views. Only EVENT_TYPE_COMMENT is handled: the
     * value is truncated to an int (12.0 becomes "12") and written to the selected item, then
     * drawn on the current holder.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Events event) {
        if (event.getType().equalsIgnoreCase("EVENT_TYPE_COMMENT")) {
            String commentCount = String.valueOf((int) event.getValue());
            ((Content) dataList.get(currentSelectedPosition)).getCount().setVideoCommentCount(commentCount);
            if (viewHolder != null) {
                viewHolder.updateCommentCount(((Content) dataList.get(currentSelectedPosition)).getCount().getVideoCommentCount() + "");

            }
        }


    }

    /**
     * Called from startPlay. It requests the next page when the selected position is exactly 10
     * before the end or is the last item. With 30 items, that is positions 20 and 29. Landing on
     * either position again fires another request.
     */
    private void paginateData(){
        if (navigationType==null)return;
        if (TextUtils.isEmpty(navigationType))return;
        LogHelper.d(TAG, "  position>>>> " + currentSelectedPosition + "   data size >>>" + dataList.size());
        if (currentSelectedPosition==dataList.size()-10||currentSelectedPosition==dataList.size()-1) {
            LogHelper.d(TAG, "Set_Player: API Hitting " + currentSelectedPosition);
            getAllVideosApi();
        }
    }

    /**
     * Builds the paging request for the current navigationType. PROFILE and MY_PROFILE send the
     * viewer id, the profile id and the offset. TAGS sends the viewer id, the tag and the offset.
     * LIKED and MY_LIKED send the id and the offset. SINGLE_VIDEO always sends offset 0 together
     * with the viewer id, the device id, the interested tags when logged in, and the source domain
     * only when currentSelectedPosition is -1. Offsets count from currentPage, so with page 2 and
     * an offset value of 10, the offset is 20.
     */
    private void getAllVideosApi() {
        String API_TYPE="";
        JsonObject jsonObject=new JsonObject();
        if (navigationType.equals("PROFILE")||navigationType.equals("MY_PROFILE")){
            API_TYPE=navigationType.equals("PROFILE")?Constants.showOtherAllVideos:Constants.showMyAllVideos;
            try {
                jsonObject.addProperty("my_fb_id", MySharedPreferences.getInstance().getString("u_id", ""));
                jsonObject.addProperty("fb_id", parameterValue);
                jsonObject.addProperty("offset", currentPage* Constants.API_OFFSET_VALUE);
            } catch (JsonParseException e) {
                e.printStackTrace();
            }catch (Exception e){e.printStackTrace();}

        }else if (navigationType.equals("TAGS")){
            API_TYPE=Constants.SearchByHashTag;
            try {
                jsonObject.addProperty("fb_id", MySharedPreferences.getInstance().getString("u_id",""));
                jsonObject.addProperty("tag", parameterValue);
                jsonObject.addProperty("offset", currentPage* Constants.API_OFFSET_VALUE);
            } catch (JsonParseException e) {
                e.printStackTrace();
            }catch (Exception e){e.printStackTrace();}

        }else if (navigationType.equals("LIKED")||navigationType.equals("MY_LIKED")){
            API_TYPE=navigationType.equals("LIKED")?Constants.other_liked_video:Constants.my_liked_video;
            try {
                jsonObject.addProperty("fb_id", parameterValue);
                jsonObject.addProperty("offset", currentPage* Constants.API_OFFSET_VALUE);
            } catch (JsonParseException e) {
                e.printStackTrace();
            }catch (Exception e){e.printStackTrace();}

        }else if (navigationType.equals("SINGLE_VIDEO")){
            API_TYPE=Constants.showAllVideos;

            MySharedPreferences.getInstance().getString("user_selected_language");

            try {
                jsonObject.addProperty("fb_id", MySharedPreferences.getInstance().getString("u_id", "0"));
                jsonObject.addProperty("offset", 0);
                jsonObject.addProperty("lang", "");
                if (CommonHelper.isUserLoggedIn()){
                    jsonObject.addProperty("tags", MySharedPreferences.getInstance().getString("INTERESTED_TAGS",""));
                }
                if (currentSelectedPosition == -1) {
                    jsonObject.addProperty("source_domain", MySharedPreferences.getInstance().getString("SOURCE_DOMAIN"));
                }
                jsonObject.addProperty("device_id",MySharedPreferences.getInstance().getString("device_id"));
            } catch (JsonParseException e) {
                e.printStackTrace();
            }catch (Exception e){e.printStackTrace();}

        }
        ApiRequest.Call_Api(context, API_TYPE, jsonObject,  new Callback() {
            @Override
            public void Responce(String resp) {
                // The page counter advances before parsing, so a response that fails to parse
                // still moves the next offset forward.
                currentPage=currentPage+1;
                handleParseData(resp);
            }

            @Override
            public void onFailure(String error) {
            }
        });


    }

    /**
     * Appends the new videos to the end of dataList and refreshes the adapter. Because existing
     * indexes do not change, the current page and mCurPos stay valid.
     */
    public void handleParseData(String response) {
        try {
            Gson gson = new GsonBuilder().create();
            VideoResponseModel obj = gson.fromJson(response, VideoResponseModel.class);
            if (obj.getMsg().size() > 0) {
                dataList.addAll(obj.getMsg());
            }
            newVideoAdapter.notifyDataSetChanged();
            LogHelper.d(TAG,"Data List Size >>>>>>> "+dataList.size());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends one watch-time log for the page that was playing before the selection changed. It
     * skips non-Content entries and items with no recorded or zero played duration. The spent time
     * is the last position that setProgress stored, not a running total. A non-numeric video id or
     * an index error is caught, and nothing is sent.
     */
    private void addVideoWatchLog() {
        try {
            if (!(dataList.get(previousPositionToLog) instanceof Content))return;
            if (((Content) dataList.get(previousPositionToLog)).getPlayedDuration() == null ||
                    ((Content) dataList.get(previousPositionToLog)).getPlayedDuration() == 0)return;
            VideoLogModel videoLog = new VideoLogModel();
            videoLog.setVideoId(Integer.parseInt(((Content) dataList.get(previousPositionToLog)).getId()));
            videoLog.setUserId(MySharedPreferences.getInstance().getString("u_id"));
            videoLog.setSpentTime(((Content) dataList.get(previousPositionToLog)).getPlayedDuration());
            RemoteLogHelper.addLog(TAG, videoLog);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showAdOnFourthPosition(int position) {
    }

}
