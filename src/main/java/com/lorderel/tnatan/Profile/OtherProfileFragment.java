/*
 * Shows another user's public profile: a header with name, bio, picture, counts and follow state,
 * two tabs of that user's videos and liked videos, and a banner ad. The user is picked by an id or
 * a mention username, taken from the host activity's intent, a deep link or an EventBus Content
 * event. Each of these sources stores the identifiers in fields, and getProfileDetailApi sends
 * them to the profile endpoint. Each successful reply rebuilds the tabs through init() and then
 * fills the header through handleParseData. That second step records the id and follow status that
 * the follow, chat and list actions read later.
 */
package com.lorderel.tnatan.Profile;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.applovin.mediation.AppLovinExtras;
import com.applovin.mediation.ApplovinAdapter;
import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.google.ads.mediation.chartboost.ChartboostAdapter;
import com.google.ads.mediation.inmobi.InMobiAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.jirbo.adcolony.AdColonyAdapter;
import com.jirbo.adcolony.AdColonyBundleBuilder;
import com.mopub.mobileads.dfp.adapters.MoPubAdapter;
import com.lorderel.tnatan.Accounts.LoginActivity;
import com.lorderel.tnatan.Chat.ChatActivity;
import com.lorderel.tnatan.Following.FollowingActivity;
import com.lorderel.tnatan.PhotoFullPopupWindow;
import com.lorderel.tnatan.Profile.Liked_Videos.LikedVideoFragment;
import com.lorderel.tnatan.Profile.UserVideos.UserVideoFragment;
import com.lorderel.tnatan.R;
import com.lorderel.tnatan.SimpleClasses.API_CallBack;
import com.lorderel.tnatan.SimpleClasses.ApiRequest;
import com.lorderel.tnatan.SimpleClasses.Callback;
import com.lorderel.tnatan.SimpleClasses.CommonApiHelper;
import com.lorderel.tnatan.SimpleClasses.Constants;
import com.lorderel.tnatan.adapters.viewpager.HomePagerAdapter;
import com.lorderel.tnatan.dialogs.ProfileShareDialog;
import com.lorderel.tnatan.models.response.Content;
import com.lorderel.tnatan.utils.CommonHelper;
import com.lorderel.tnatan.utils.GlideUtils;
import com.lorderel.tnatan.utils.LogHelper;
import com.lorderel.tnatan.utils.MySharedPreferences;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pull-to-refresh is routed here through onRefresh, which sends the same profile request as the
 * other entry points.
 */
public class OtherProfileFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {


    private static final String TAG = OtherProfileFragment.class.getName();
    @BindView(R.id.back_btn)
    ImageButton backBtn;
    @BindView(R.id.setting_btn)
    ImageButton settingBtn;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.user_image)
    CircleImageView userImage;
    @BindView(R.id.videos_layout)
    LinearLayout videosLayout;
    @BindView(R.id.following_layout)
    LinearLayout followingLayout;
    @BindView(R.id.fans_layout)
    LinearLayout fansLayout;
    @BindView(R.id.heart_count_txt)
    TextView heartCountTxt;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.top_layout)
    RelativeLayout topLayout;
    @BindView(R.id.tabs_main_layout)
    RelativeLayout tabsMainLayout;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.username2_txt)
    TextView username2Txt;
    @BindView(R.id.user_bio)
    ReadMoreTextView userBio;
    @BindView(R.id.follow_unfollow_btn)
    TextView followUnfollowBtn;
    @BindView(R.id.scrollview)
    NestedScrollView scrollview;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.ProfileFrame)
    FrameLayout ProfileFrame;
    @BindView(R.id.follow_count_txt)
    TextView followCountTxt;
    @BindView(R.id.fan_count_txt)
    TextView fanCountTxt;
    @BindView(R.id.varified_btn)
    ImageView varifiedBtn;
    @BindView(R.id.video_count_txt)
    TextView videoCountTxt;
    @BindView(R.id.midLL)
    LinearLayout midLL;
    @BindView(R.id.profileShareLL)
    RelativeLayout profileShareLL;
    @BindView(R.id.profileRL)
    RelativeLayout profileRL;

    /**
     * user_id and mentionUserName are the two ways to identify the profile. Either may be null,
     * and the request sends both so the server can resolve whichever one is set.
     * A profile reply then sets user_id, which follow, chat and the lists use.
     */
    private String user_id, link;
    private String user_name = "";
    private String user_pic = "";
    private String mentionUserName;
    private HomePagerAdapter adapter;
    /**
     * This flag and is_run_first_time are only declared in this class; no method shown here reads
     * or writes them.
     */
    private boolean isdataload = false;
    boolean is_run_first_time = false;

    private AdView mAdView;
    /**
     * Holds the server's follow flag as "1" or "0". handleParseData sets it from each reply, and
     * followUnfollowUser flips it after a successful call; its starting value "0" means the button
     * first sends a follow.
     */
    public String follow_status = "0";

    //reload the profile when visible, clear it when hidden
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogHelper.d(TAG, "Visible >>>>>>> " + isVisibleToUser);
        if (isVisibleToUser) {
            getProfileDetailApi();
        } else {
            resetValues();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_other_profile, container, false);
        // Views must be bound before the refresh listener and any request below touch swipeLayout
        // and the other fields.
        ButterKnife.bind(this, view);
        swipeLayout.setOnRefreshListener(this);

        // Intent extras are read only when the host is OtherProfileActivity; in any other host the
        // identifiers arrive later through onMessageEvent or handleDeepLink. When both a user_id
        // and a mention username are present, the request is sent once in each branch.
        if (getActivity() instanceof OtherProfileActivity) {
            if (getActivity().getIntent().hasExtra("user_id")) {
                user_id = getActivity().getIntent().getExtras().getString("user_id");
                getProfileDetailApi();
            }
            // The settings button, which opens chat, stays disabled until handleParseData has run
            // for a reply.
            settingBtn.setEnabled(false);
            // If the intent has no extras bundle, getExtras() returns null and the catch leaves
            // user_name and user_pic at their empty defaults. A bundle that lacks one of these
            // keys sets that field to null instead.
            try {
                user_name = getActivity().getIntent().getExtras().getString("user_name");
                user_pic = getActivity().getIntent().getExtras().getString("user_pic");
            } catch (Exception e) {
            }

            if (getActivity().getIntent().hasExtra(Constants.MENTION_USERNAME)) {
                mentionUserName = getActivity().getIntent().getExtras().getString(Constants.MENTION_USERNAME);
                getProfileDetailApi();
            }
        }

        handleDeepLink();

        // EventBus throws if the same subscriber is registered twice, so the check keeps a
        // recreated view from failing; onDestroyView undoes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The ad is loaded only after onCreateView has returned the view, because getLoadAds looks
        // up the ad view inside it.
        getLoadAds(view);
    }

    /**
     * Builds one AdRequest with extras for each mediation adapter and loads it into the adView
     * found in the given layout. MobileAds.setRequestConfiguration sets app-wide state, so the
     * test device list also covers ads loaded elsewhere in the app.
     */
    private void getLoadAds(View view) {
        List<String> testDeviceIds = Arrays.asList("70F4F2B1A269D0D2A5B113AA3B7222BB");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        Bundle mopubExtras = new MoPubAdapter.BundleBuilder()
                .setPrivacyIconSize(15)
                .build();

        Bundle localExtras = new Bundle();
        localExtras.putString("AGE_GROUP", "BETWEEN_25_AND_29");
        localExtras.putString("AREA_CODE", "12345");

        Bundle applovinExtra = new AppLovinExtras.Builder()
                .build();

        Bundle chartboostExtra = new ChartboostAdapter.ChartboostExtrasBundleBuilder()
                .build();

        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(MoPubAdapter.class, mopubExtras)
                .addNetworkExtrasBundle(AdColonyAdapter.class, AdColonyBundleBuilder.build())
                .addNetworkExtrasBundle(InMobiAdapter.class, localExtras)
                .addNetworkExtrasBundle(ApplovinAdapter.class, applovinExtra)
                .addNetworkExtrasBundle(ChartboostAdapter.class, chartboostExtra)
                .build();

        mAdView = view.findViewById(R.id.adView);
        mAdView.loadAd(adRequest);

    }

    /**
     * Delivered on the main thread. The profile is not fetched here: the stored id, username and
     * picture are used by the next getProfileDetailApi call, for example when the fragment becomes
     * visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Content content) {
        mentionUserName = content.getUserInfo().getUsername();
        user_id = content.getFbId();
        user_pic = content.getUserInfo().getProfilePic();
        user_name = content.getUserInfo().getUsername();
        LogHelper.d(TAG, mentionUserName + "   " + user_id + "    " + user_pic + "   " + user_name);
    }

    @Override
    public void onDestroyView() {
        // Unregistering here pairs with the registration in onCreateView, so events stop once the
        // bound views are gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @OnClick({R.id.back_btn, R.id.setting_btn, R.id.follow_unfollow_btn, R.id.following_layout, R.id.fans_layout, R.id.user_image, R.id.profileShareLL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Inside OtherProfileActivity back closes the activity. In any other host the fragment
            // posts the "CLOSE_OTHER_PROFILE" string event and relies on a subscriber in that host
            // to close it.
            case R.id.back_btn:
                if (getActivity() instanceof OtherProfileActivity)
                    ((OtherProfileActivity) getActivity()).onBackPressed();
                else
                    EventBus.getDefault().post("CLOSE_OTHER_PROFILE");
                break;
            case R.id.setting_btn:
                Open_Setting();
                break;
            case R.id.follow_unfollow_btn:

                // The follow action needs the stored login flag; without it the login screen opens
                // and no request is sent.
                if (MySharedPreferences.getInstance().getBoolean("is_login", false)) {
                    followUnfollowUser();
                } else {
                    LoginActivity.start(getContext());
                }
                break;
            case R.id.following_layout:
                Open_Following();
                break;
            case R.id.fans_layout:
                Open_Followers();
                break;
            case R.id.user_image:
                OpenfullsizeImage(user_pic);
                break;
            case R.id.profileShareLL:
                openShareProfile();
                break;
        }
    }

    /**
     * The dialog gets the texts currently shown in the header, trimmed, so before a reply has been
     * parsed it receives empty or stale values.
     */
    private void openShareProfile() {
        ProfileShareDialog dialog = new ProfileShareDialog(getActivity(), user_id, username2Txt.getText().toString().trim(), username.getText().toString().trim(),
                userBio.getText().toString().trim());
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Rebuilds the pager from scratch with a new adapter each time it is called. The videos and
     * likes tabs both receive user_id, the mention username and IS_MY_PROFILE false. An offscreen
     * limit of 2 keeps both tabs alive while the user swipes between them.
     */
    public void init() {

        pager.setOffscreenPageLimit(2);
        adapter = new HomePagerAdapter(getChildFragmentManager());

        UserVideoFragment userVideoFragment = new UserVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("USER_ID", user_id);
        bundle.putString(Constants.MENTION_USERNAME, mentionUserName);
        bundle.putBoolean("IS_MY_PROFILE", false);
        userVideoFragment.setArguments(bundle);

        adapter.addFragment(userVideoFragment, getString(R.string.video_string));

        LikedVideoFragment likedVideosFragment = new LikedVideoFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("USER_ID", user_id);
        bundle1.putString(Constants.MENTION_USERNAME, mentionUserName);
        bundle1.putBoolean("IS_MY_PROFILE", false);
        likedVideosFragment.setArguments(bundle1);

        adapter.addFragment(likedVideosFragment, getString(R.string.likes_string));

        pager.setAdapter(adapter);
        tabs.setupWithViewPager(pager);

        // The tabs area is stretched by the header's height once layout has run. Its height goes
        // back to wrap_content first, so a repeat load measures it without the height it added.
        // The first listener waits for topLayout to be measured, then adds that height to
        // tabsMainLayout's own measured height, so a 300px header and 900px tabs give 1200px. Each
        // listener removes itself, so the height is added only once per init() call.
        tabsMainLayout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        topLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = topLayout.getMeasuredHeight();
                topLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                tabsMainLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tabsMainLayout.getLayoutParams();
                        int param_height = tabsMainLayout.getMeasuredHeight() + height;
                        params.height = param_height;
                        tabsMainLayout.setLayoutParams(params);
                        tabsMainLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                });

            }
        });

    }

    @Override
    public void onRefresh() {
        getProfileDetailApi();
    }

    /**
     * Sends the profile request using whichever identifiers are set and shows the refresh spinner
     * until a reply or failure arrives. A cache-clearing error is swallowed so the request still
     * goes out.
     */
    private void getProfileDetailApi() {

        try {
            CommonApiHelper.deleteCache(getContext());
        } catch (Exception e) {
        }

        swipeLayout.setRefreshing(true);
        JsonObject obj = new JsonObject();

        try {
            LogHelper.d(TAG, user_id);
            obj.addProperty("my_fb_id", MySharedPreferences.getInstance().getString("u_id", ""));
            // A null user_id is sent as an empty string. The mention username is passed as it
            // stands, and Gson stores a null value as JSON null.
            obj.addProperty("fb_id", user_id != null ? user_id : "");
            obj.addProperty("username", mentionUserName);
            obj.addProperty("offset", Constants.API_OFFSET_VALUE);

        } catch (JsonParseException e) {
            e.printStackTrace();
            LogHelper.d(TAG, e.getMessage());
            swipeLayout.setRefreshing(false);
        } catch (Exception e) {
            e.printStackTrace();
            LogHelper.d(TAG, e.getMessage());
            swipeLayout.setRefreshing(false);
        }

        // The request is sent even if building the body failed above, in which case it carries
        // only the properties added before the exception.
        ApiRequest.Call_Api(getContext(), Constants.otherprofileData, obj, new Callback() {
            @Override
            public void Responce(String resp) {
                swipeLayout.setRefreshing(false);
                // A reply that comes after the fragment left its screen is dropped.
                if (!isAdded()) return;
                // init() runs before handleParseData, so the tabs receive user_id and
                // mentionUserName as they were before the reply. The fb_id parsed from that reply
                // is stored only afterwards.
                init();
                handleParseData(resp);
            }

            @Override
            public void onFailure(String msg) {
                LogHelper.d(TAG, msg);
                swipeLayout.setRefreshing(false);
            }
        });

    }


    /**
     * Parses a reply whose "code" is the string "200" and whose "msg" is an array holding the
     * profile object as its first element. Any other code shows the "msg" value in a toast. A
     * JSONException is logged and leaves the header as it was.
     */
    public void handleParseData(String response) {

        // Enabled on every reply, including error codes, so chat can open with whatever user_id is
        // stored.
        settingBtn.setEnabled(true);

        try {

            JSONObject jsonObject = new JSONObject(response);

            if (jsonObject.optString("code").equals("200")) {
                JSONObject data_object = jsonObject.getJSONArray("msg").getJSONObject(0);
                user_id = data_object.optString("fb_id");
                JSONObject user_info = data_object.optJSONObject("user_info");
                // The display name joins first and last name with one space; when a field is
                // missing, optString gives "", so only "Ann" yields "Ann ".
                username.setText(user_info.optString("first_name") + " " + user_info.optString("last_name"));
                username2Txt.setText("@" + user_info.optString("username"));

                // An empty bio hides the view entirely instead of showing a blank line.
                if (user_info.optString("bio").length() != 0) {
                    userBio.setVisibility(View.VISIBLE);
                    userBio.setText(user_info.optString("bio"));
                } else {
                    userBio.setVisibility(View.GONE);
                }

                user_pic = user_info.optString("profile_pic");

                GlideUtils.loadImage(getContext(), user_pic, userImage, R.drawable.profile_image_placeholder);
                CommonHelper.getFormattedCountMetrics(data_object.optString("total_following"), followCountTxt);
                CommonHelper.getFormattedCountMetrics(data_object.optString("total_fans"), fanCountTxt);

                CommonHelper.getFormattedCountMetrics(data_object.optString("total_heart"), heartCountTxt);

                // The follow button is shown only when the profile's fb_id differs from the
                // signed-in id stored under "u_id", so users cannot follow themselves. On a user's
                // own profile the button keeps its previous visibility and label.
                if (!data_object.optString("fb_id").equals(MySharedPreferences.getInstance().getString("u_id", ""))) {

                    followUnfollowBtn.setVisibility(View.VISIBLE);
                    JSONObject follow_Status_json = data_object.optJSONObject("follow_Status");
                    follow_status = follow_Status_json.optString("follow");

                    // Only "1" and "0" change the label. Any other value is still stored in
                    // follow_status but leaves the button text unchanged.
                    if (follow_status.equals("1")) {
                        followUnfollowBtn.setText(getString(R.string.unfollow_string));

                    } else if (follow_status.equals("0")) {
                        followUnfollowBtn.setText(getString(R.string.follow_string));
                    }
                }

                // The video count is shown raw, unlike the other three counts, which go through
                // CommonHelper's formatting.
                videoCountTxt.setText(data_object.optString("total_video"));
                CommonHelper.handleVerifiedUser(user_info.optString("is_verified"), varifiedBtn);


            } else {
                Toast.makeText(getContext(), "" + jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();

        }

    }

    /**
     * The settings button does not open settings; it starts a chat with this profile's user.
     */
    public void Open_Setting() {
        Open_Chat_F();
    }

    /**
     * Sends the opposite of the current state: "0" sends "1" (follow) and any other value sends
     * "0" (unfollow). For example, follow_status "1" sends "0", and success then shows the follow
     * label and stores "0". A failed call changes nothing.
     */
    public void followUnfollowUser() {

        String send_status;
        if (follow_status.equals("0")) {
            send_status = "1";
        } else {
            send_status = "0";
        }

        CommonApiHelper.Call_Api_For_Follow_or_unFollow(getActivity(), MySharedPreferences.getInstance().getString("u_id", ""), user_id, send_status, new API_CallBack() {
            @Override
            public void OnSuccess(String responce) {
                if (send_status.equals("1")) {

                    followUnfollowBtn.setText(getString(R.string.unfollow_string));
                    follow_status = "1";
                } else if (send_status.equals("0")) {
                    followUnfollowBtn.setText(getString(R.string.follow_string));
                    follow_status = "0";
                }

            }

            @Override
            public void ArrayData(ArrayList arrayList) {

            }

            @Override
            public void OnFail(String msg) {

            }
        });

    }

    public void OpenfullsizeImage(String profile_pic_url) {
        new PhotoFullPopupWindow(getContext(), ProfileFrame, profile_pic_url);
    }

    /**
     * Chat needs a signed-in id that is neither empty nor "0"; otherwise the login screen opens.
     * The chat screen gets the id, name and picture stored in the fields at the moment of the
     * click.
     */
    public void Open_Chat_F() {
        if (!TextUtils.isEmpty(MySharedPreferences.getInstance().getString("u_id", "")) && !MySharedPreferences.getInstance().getString("u_id", "").equalsIgnoreCase("0")) {

            Intent intent = new Intent(getActivity(), ChatActivity.class);
            intent.putExtra("user_id", user_id);
            intent.putExtra("user_name", user_name);
            intent.putExtra("user_pic", user_pic);
            startActivity(intent);
        } else {
            LoginActivity.start(getActivity());
        }

    }

    /**
     * FollowingActivity gets the type string "following" here and "fan" for followers, with the
     * stored user_id. That id is null if no source has set it yet.
     */
    public void Open_Following() {
        FollowingActivity.start(getContext(), user_id, "following");
    }

    public void Open_Followers() {
        FollowingActivity.start(getContext(), user_id, "fan");
    }

    @Override
    public void onStop() {
        LogHelper.d(TAG, "onStop: ");
        super.onStop();
    }

    @Override
    public void onDestroy() {
        LogHelper.d(TAG, "onDestroy: ");
        super.onDestroy();
        // Clears the API cache again when the fragment is destroyed, mirroring the clearing done
        // before each profile request.
        CommonApiHelper.deleteCache(getContext());
    }

    /**
     * Opens the host activity by id. The name and picture passed here seed the chat extras until a
     * profile reply replaces them.
     */
    public static void start(Context context, String user_id, String user_name, String user_pic) {
        Intent intent = new Intent(context, OtherProfileActivity.class);
        intent.putExtra("user_id", user_id);
        intent.putExtra("user_name", user_name);
        intent.putExtra("user_pic", user_pic);
        context.startActivity(intent);
    }

    public static void start(Context context, String user_name) {
        try {
            Intent intent = new Intent(context, OtherProfileActivity.class);
            intent.putExtra(Constants.MENTION_USERNAME, user_name.trim().substring(1));
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * Clears the header and tabs when the fragment is hidden. Before the first reply adapter is
     * still null, so adapter.clear() throws and the catch skips the rest of the reset. The same
     * catch covers views that are not bound yet.
     */
    private void resetValues() {
        try {
            synchronized (tabs) {
                tabs.notifyAll();
            }
            adapter.clear();
            adapter.notifyDataSetChanged();
            username.setText("");
            username2Txt.setText("");
            userBio.setText("");
            videoCountTxt.setText("0");
            followCountTxt.setText("0");
            fanCountTxt.setText("0");
            heartCountTxt.setText("0");
            GlideUtils.loadImage(getContext(), "", userImage, R.drawable.profile_image_placeholder);
            varifiedBtn.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs only inside OtherProfileActivity. A pending dynamic link supplies the user id and a
     * referral code, which is stored in preferences under the parent referral key. A profile
     * request then follows. When no link is pending the result is null and nothing happens, and a
     * lookup failure is only logged.
     */
    private void handleDeepLink() {
        if (getActivity() instanceof OtherProfileActivity)
            FirebaseDynamicLinks.getInstance()
                    .getDynamicLink(getActivity().getIntent())
                    .addOnSuccessListener(getActivity(), new OnSuccessListener<PendingDynamicLinkData>() {
                        @Override
                        public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                            // Get deep link from result (may be null if no link is found)
                            Uri deepLink = null;

                            if (pendingDynamicLinkData != null) {
                                deepLink = pendingDynamicLinkData.getLink();
                                link = deepLink.toString();
                                LogHelper.d(TAG, "link received>>>>>" + deepLink.toString());
                                // This replaces any user_id read from the intent extras, and the
                                // request below uses the id from the link.
                                user_id = deepLink.getQueryParameter(Constants.DEEPLINK_USER_ID);
                                MySharedPreferences.getInstance().putString(Constants.PARENTAL_REFERAL_CODE, deepLink.getQueryParameter(Constants.DEEPLINK_REFERAL_CODE));
                                getProfileDetailApi();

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

}
