/*
 * Shows the signed-in user's own profile screen: a header filled first from values stored in
 * shared preferences and then from the server's profile response, a pager with the user's videos
 * and liked videos, a draft counter read from the local database, a banner ad and a one-time
 * walkthrough. onCreateView binds the views and calls init, which wires the click listeners,
 * builds the pager, starts the profile request and fills the header from storage. onResume and
 * setUserVisibleHint repeat the refresh each time the screen returns or becomes visible. The
 * isUsernameNotSet flag, kept by updateProfile and Parse_data, decides whether the username label
 * opens the editor and whether the wallet button opens the wallet or an alert.
 */
package com.lorderel.tnatan.Profile;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.lorderel.tnatan.Following.FollowingActivity;
import com.lorderel.tnatan.Main_Menu.RelateToFragment_OnBack.RootFragment;
import com.lorderel.tnatan.PhotoFullPopupWindow;
import com.lorderel.tnatan.Profile.Intefaces.DeleteVideo;
import com.lorderel.tnatan.Profile.Liked_Videos.LikedVideoFragment;
import com.lorderel.tnatan.Profile.UserVideos.UserVideoFragment;
import com.lorderel.tnatan.R;
import com.lorderel.tnatan.Settings.SettingFragment;
import com.lorderel.tnatan.SimpleClasses.ApiRequest;
import com.lorderel.tnatan.SimpleClasses.Callback;
import com.lorderel.tnatan.SimpleClasses.CommonApiHelper;
import com.lorderel.tnatan.SimpleClasses.Constants;
import com.lorderel.tnatan.adapters.viewpager.HomePagerAdapter;
import com.lorderel.tnatan.db.AppDatabase;
import com.lorderel.tnatan.dialogs.ProfileShareDialog;
import com.lorderel.tnatan.dialogs.RateDialog;
import com.lorderel.tnatan.draftVideo.DraftVideoListActivity;
import com.lorderel.tnatan.utils.CommonHelper;
import com.lorderel.tnatan.utils.GlideUtils;
import com.lorderel.tnatan.utils.LogHelper;
import com.lorderel.tnatan.utils.MySharedPreferences;
import com.lorderel.tnatan.walletmodule.MyWalletActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import smartdevelop.ir.eram.showcaseviewlib.GuideView;
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity;

public class UserProfileFragment extends RootFragment implements View.OnClickListener, DeleteVideo {

    /**
     * Static, so it is shared by every instance; updateProfile fills it from the stored u_pic
     * value, with the text "null" when none is stored, and the user_image click opens it full
     * size.
     */
    public static String pic_url;


    /**
     * Set to true only at the end of init; setUserVisibleHint reads it to choose between a full
     * init and a plain profile refresh.
     */
    public boolean isdataload = false;
    @BindView(R.id.profileShareLL)
    RelativeLayout profileShareLL;
    @BindView(R.id.profileRL)
    RelativeLayout profileRL;
    @BindView(R.id.textTV)
    TextView textTV;
    @BindView(R.id.create_popup_layout)
    LinearLayout createPopupLayout;
    @BindView(R.id.Profile_F)
    FrameLayout ProfileF;
    @BindView(R.id.username2_txt)
    TextView username2Txt;
    @BindView(R.id.user_image)
    CircleImageView userImage;
    @BindView(R.id.user_bio)
    ReadMoreTextView userBio;
    @BindView(R.id.following_layout)
    LinearLayout followingLayout;
    @BindView(R.id.fans_layout)
    LinearLayout fansLayout;
    @BindView(R.id.videos_layout)
    LinearLayout videosLayout;
    @BindView(R.id.heart_count_txt)
    TextView heartCountTxt;
    @BindView(R.id.follow_count_txt)
    TextView followCountTxt;
    @BindView(R.id.fan_count_txt)
    TextView fanCountTxt;
    @BindView(R.id.video_count_txt)
    TextView videoCountTxt;
    @BindView(R.id.follow_unfollow_btn)
    TextView followUnfollowBtn;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.top_layout)
    RelativeLayout topLayout;
    @BindView(R.id.tabs_main_layout)
    RelativeLayout tabsMainLayout;
    @BindView(R.id.midLL)
    LinearLayout midLL;
    @BindView(R.id.scrollview)
    NestedScrollView scrollview;
    @BindView(R.id.instagram_btn)
    ImageButton instagramBtn;
    @BindView(R.id.rateUsBtn)
    ImageButton rateUsBtn;
    @BindView(R.id.coinBtn)
    ImageButton coinBtn;
    @BindView(R.id.setting_btn)
    ImageButton settingBtn;
    @BindView(R.id.draft_count_txt)
    TextView draftCountTxt;
    @BindView(R.id.draft_btn)
    LinearLayout draftBtn;
    @BindView(R.id.varified_btn)
    ImageView varifiedBtn;
    /**
     * Taken from getContext() in onCreateView; later used for the request, the image loads and the
     * toast.
     */
    private Context context;

    /**
     * The inflated root layout; init, showDraftCount and setUserVisibleHint look views up in it or
     * test it for null.
     */
    private View view;

    @BindView(R.id.tabsMain)
    TabLayout tabLayout;
    @BindView(R.id.pager)
    ViewPager pager;
    private HomePagerAdapter adapter;

    private AdView mAdView;

    /**
     * Kept as a field so the guide listener in initGuideView can retarget and rebuild the same
     * builder for the next step.
     */
    private GuideView.Builder builder;
    private GuideView mGuideView;

    /**
     * Never reassigned in the shown code, so the offset sent in getProfileDetaill is always 0
     * times Constants.API_OFFSET_VALUE, which is 0.
     */
    private int currentApiOffeset = 0;
    /**
     * True while no username is stored or returned; it blocks the wallet and makes the username
     * label open the profile editor.
     */
    Boolean isUsernameNotSet=false;

    private String TAG=UserProfileFragment.class.getSimpleName();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_profile_tab, container, false);
        // Binding has to happen before init, because init sets listeners on the bound views.
        ButterKnife.bind(this, view);

        context = getContext();

        return init();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Loads a fresh banner ad request each time the view is created.
        getLoadAds(view);

    }

    private void getLoadAds(View view) {

        mAdView = view.findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.profileShareLL:
                openShareProfile();
                break;

            case R.id.username2_txt:
                    // The username label acts as a link only while the username is unset; once a
                    // name is shown, a tap does nothing.
                    if(isUsernameNotSet){

                    openEditProfile();
                }

                break;

            case R.id.following_layout:

                Open_Following();

                break;

            case R.id.fans_layout:

                Open_Followers();

                break;

            case R.id.coinBtn:
                // Without a username the wallet stays closed and an alert offers to open the
                // profile editor instead.
                if(isUsernameNotSet) {

                    AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());



                    dialog.setMessage("Please create your Vidora User I'd to access toins.");
                    dialog.setTitle("Alert");
                    dialog.setPositiveButton("Go to profile", new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int which) {

                            if (isUsernameNotSet) {
                                openEditProfile();

                            }



                        }
                    });
                    dialog.setCancelable(true);
                    dialog.create().show();

                }
                else {
                    // The button is disabled and then enabled again around the start call.
                    coinBtn.setEnabled(false);
                    MyWalletActivity.start(getActivity());

                    coinBtn.setEnabled(true);
                }
                break;

            case R.id.setting_btn:

                Open_Setting();

                break;

            case R.id.draft_btn:

                startActivity(new Intent(getActivity(), DraftVideoListActivity.class));
                getActivity().overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_top);

                break;

            case R.id.user_image:

                OpenfullsizeImage(pic_url);

                break;

            case R.id.rateUsBtn:
                rateDialog();
                break;

            case R.id.instagram_btn:

                // The first intent is tied to a specific app's package; if that app is not
                // installed, startActivity throws ActivityNotFoundException and the catch opens
                // the same URI with any app that can view it.
                String instagram_url = "https://www.instagram.com/vidoraapp/";
                Uri uri = Uri.parse(instagram_url);
                Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
                likeIng.setPackage("com.instagram.android");
                try {
                    startActivity(likeIng);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(instagram_url)));
                }

                break;
        }
    }


    private void openShareProfile() {
        // Passes the stored user id plus the trimmed text currently shown in the username,
        // full-name and bio views, so the share dialog reflects whatever the header shows at that
        // moment, including the edit prompt if the username is unset.
        ProfileShareDialog profileShareDialog=
                new ProfileShareDialog(getActivity(),MySharedPreferences.getInstance().getString("u_id",""),
                        username2Txt.getText().toString().trim(),username.getText().toString().trim(),userBio.getText().toString().trim());
        if (!profileShareDialog.isShowing()){
                profileShareDialog.show();
        }
    }


    public void rateDialog() {

        // The dialog appears unless NOT_RATE_APP is true, which "Never" stores.
        boolean dialogCondition = MySharedPreferences.getInstance().getBoolean("NOT_RATE_APP", false);
        if (!dialogCondition) {
            new RateDialog(getActivity(), new RateDialog.RateDialogListener() {
                @Override
                public void onNeverClicked() {
                    MySharedPreferences.getInstance().putBoolean("NOT_RATE_APP", true);
                }

                @Override
                public void onLaterClicked() {
                    // "Later" writes false, so the dialog appears again on the next tap of the
                    // rate button.
                    MySharedPreferences.getInstance().putBoolean("NOT_RATE_APP", false);
                }
            }).show();
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        LogHelper.d(TAG, "isVisibleToUser -->>" + isVisibleToUser);
        LogHelper.d(TAG, "isVisibleToUser -->>" + isdataload);

        // The first visible hint after the view exists runs init only for a logged-in user.
        // Because init sets isdataload, the second check below then also passes and sends one more
        // profile request.
        if (view != null && isVisibleToUser && !isdataload) {

            if (MySharedPreferences.getInstance().getBoolean("is_login",false)){
                init();
            }
        }
        // Once the view is loaded, each time the screen becomes visible it only refreshes the
        // header from the server.
        if (this.view != null && isVisibleToUser && isdataload) {

            getProfileDetaill();

        }

        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        LogHelper.d(TAG, "KeyboardVisibilityEvent.isKeyboardVisible(getActivity())-->>" + KeyboardVisibilityEvent.isKeyboardVisible(getActivity()));

        // The keyboard is hidden using the window token of the focused view. When nothing has
        // focus, a new, detached View is used in its place.
        if (KeyboardVisibilityEvent.isKeyboardVisible(getActivity())) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);

            View view = getActivity().getCurrentFocus();
            if (view == null) {
                view = new View(getActivity());
            }

            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

        }

        // The draft count is refreshed on each resume, the server request is started, and the
        // header is filled from storage at once, so the stored values show until the response is
        // parsed.
        showDraftCount();
        getProfileDetaill();
        updateProfile();

        super.onResume();
    }

    private void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(
                        Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(
                activity.getCurrentFocus().getWindowToken(), 0);
    }

    /**
     * Sets up the whole screen and returns the root view so onCreateView can return it. It can run
     * again from setUserVisibleHint, which builds a new pager adapter with fresh child fragments.
     */
    public View init() {


        LogHelper.d(TAG,"init() -->KeyboardVisibilityEvent.isKeyboardVisible(getActivity())--->KeyboardVisibilityEvent.isKeyboardVisible(getActivity())");

        // The first check uses the current focus directly; the second block runs only if the
        // keyboard is still visible, and uses a fallback view when no view has focus.
        if (KeyboardVisibilityEvent.isKeyboardVisible(getActivity())) {
                hideSoftKeyboard(getActivity());
        }
        if (KeyboardVisibilityEvent.isKeyboardVisible(getActivity())) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);

            //Find the currently focused view, so we can grab the correct window token from it.
            View view = getActivity().getCurrentFocus();
            //If no view currently has focus, create a new one, just so we can grab a window token from it
            if (view == null) {
                view = new View(getActivity());
            }

            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

        }

        coinBtn.setOnClickListener(this);
        userImage.setOnClickListener(this);
        instagramBtn.setOnClickListener(this);
        rateUsBtn.setOnClickListener(this);
        profileShareLL.setOnClickListener(this);

        username2Txt.setOnClickListener(this);

        showDraftCount();

        settingBtn.setOnClickListener(this);

        tabLayout = view.findViewById(R.id.tabsMain);
        // A limit of 2 covers both tabs, so neither tab fragment is torn down when the user
        // switches tabs.
        pager.setOffscreenPageLimit(2);
        // The adapter uses the child fragment manager, so the tab fragments belong to this
        // fragment rather than to the activity.
        adapter = new HomePagerAdapter(getChildFragmentManager());


        // Both tabs get the stored user id and IS_MY_PROFILE=true. Only the videos tab gets this
        // fragment as its listener, so a deletion there calls back into onDeleted.
        UserVideoFragment userVideoFragment = new UserVideoFragment();
        userVideoFragment.setListener(this);
        Bundle bundle = new Bundle();
        bundle.putString("USER_ID", MySharedPreferences.getInstance().getString("u_id", ""));
        bundle.putBoolean("IS_MY_PROFILE", true);
        userVideoFragment.setArguments(bundle);
        adapter.addFragment(userVideoFragment, getString(R.string.videos_string));

        LikedVideoFragment likeVideoFragment = new LikedVideoFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("USER_ID", MySharedPreferences.getInstance().getString("u_id", ""));
        bundle2.putBoolean("IS_MY_PROFILE", true);
        likeVideoFragment.setArguments(bundle2);
        adapter.addFragment(likeVideoFragment, getString(R.string.likes_string));

        pager.setAdapter(adapter);
        tabLayout.setupWithViewPager(pager);

        // Grow the tabs container by the measured height of the top layout
        topLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The measured height is read in the first layout pass, once it is known, and each
                // listener removes itself so that it runs only once. For example, a top layout of
                // 300 px and a tabs container of 1200 px give the container a height of 1500 px.
                final int colorbloodheight = topLayout.getMeasuredHeight();
                topLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                tabsMainLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {

                        RelativeLayout.LayoutParams layoutparamsandro = (RelativeLayout.LayoutParams) tabsMainLayout.getLayoutParams();
                        layoutparamsandro.height = tabsMainLayout.getMeasuredHeight() + colorbloodheight;
                        tabsMainLayout.setLayoutParams(layoutparamsandro);
                        tabsMainLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                    }
                });

            }

        });


        view.findViewById(R.id.following_layout).setOnClickListener(this);
        view.findViewById(R.id.fans_layout).setOnClickListener(this);

        // The flag is set before the first request so that a later visibility hint refreshes
        // instead of running init again.
        isdataload = true;
        getProfileDetaill();
        LogHelper.d(TAG,(MySharedPreferences.getInstance().getString("u_name")));
        updateProfile();

        return view;

    }

    /**
     * Reads all drafts through the database's DAO as an RxJava stream, queried on the io scheduler
     * and delivered on the main thread. With zero drafts the button is hidden and no click
     * listener is attached; otherwise the button shows the count and opens the draft list. Stream
     * errors are only printed, and any exception while setting up the query hides the button.
     */
    public void showDraftCount(){
        try {
            CompositeDisposable compositeDisposable = new CompositeDisposable();

            compositeDisposable.add(AppDatabase.getAppDatabase(getActivity()).draftDao().get()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(data -> {
                        draftCountTxt.setText(data.size() + "");
                        if (data.size() <= 0) {
                            view.findViewById(R.id.draft_btn).setVisibility(View.GONE);
                        }else {
                            view.findViewById(R.id.draft_btn).setVisibility(View.VISIBLE);
                            view.findViewById(R.id.draft_btn).setOnClickListener(this);
                        }
                    }, Throwable::printStackTrace));
        } catch (Exception e) {
            view.findViewById(R.id.draft_btn).setVisibility(View.GONE);
        }
    }

    /**
     * Fills the header from shared preferences alone: the username or an underlined edit prompt,
     * the first and last name joined by a space, and the avatar.
     */
    public void updateProfile() {
        LogHelper.d(TAG,(MySharedPreferences.getInstance().getString("u_name")));

        // An empty stored u_name marks the username as unset. isUsernameNotSet is cleared here
        // once a stored name appears.
        if(MySharedPreferences.getInstance().getString("u_name").isEmpty()){
            LogHelper.d(TAG,"isEmpty --> true");
            username2Txt.setText(Html.fromHtml("<u>Click here to edit username</u>"));
            isUsernameNotSet=true;
        }
        else {
            LogHelper.d(TAG,"isEmpty --> false");
            isUsernameNotSet=false;

            username2Txt.setText(MySharedPreferences.getInstance().getString("u_name", ""));
        }
        username.setText(MySharedPreferences.getInstance().getString("f_name", "") + " " + MySharedPreferences.getInstance().getString("l_name", ""));
        // Defaults to the literal text "null" when nothing is stored, and the image loader then
        // falls back to the placeholder drawable; any exception from the load is swallowed.
        pic_url = MySharedPreferences.getInstance().getString("u_pic", "null");
        try {
            GlideUtils.loadImage(context,pic_url,userImage, R.drawable.profile_image_placeholder);
        } catch (Exception e) {

        }

    }

    /**
     * Sends the profile request only for a logged-in user with a stored id that is neither empty
     * nor "0"; otherwise it returns without a request. Both my_fb_id and fb_id carry the user's
     * own id, so the server returns this user's own profile.
     */
    private void getProfileDetaill() {

        if (!CommonHelper.isUserLoggedIn()) {
            return;
        }
        if (TextUtils.isEmpty(MySharedPreferences.getInstance().getString("u_id", ""))
                || MySharedPreferences.getInstance().getString("u_id", "").equalsIgnoreCase("0")) {
            return;
        }

        JsonObject parameters = new JsonObject();

        try {

            parameters.addProperty("my_fb_id", MySharedPreferences.getInstance().getString("u_id", ""));
            parameters.addProperty("fb_id", MySharedPreferences.getInstance().getString("u_id", ""));
            parameters.addProperty("offset", currentApiOffeset * Constants.API_OFFSET_VALUE);

        } catch (JsonParseException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiRequest.Call_Api(context, Constants.profileData, parameters, new Callback() {
            @Override
            public void Responce(String resp) {
                Parse_data(resp);

            }

            @Override
            public void onFailure(String message) {
                // On failure only the shared loader is dismissed; the header keeps the values from
                // storage.
                CommonApiHelper.cancel_loader();
            }
        });
    }

    /**
     * Expects code "200" as a string and a msg array whose first element holds user_info and the
     * totals. Any other code shows the msg value in a toast. A JSON error is printed, and the
     * header then stays as it was.
     */
    public void Parse_data(String responce) {

        try {
            JSONObject jsonObject = new JSONObject(responce);

            if (jsonObject.optString("code").equals("200")) {

                JSONArray msgArray = jsonObject.getJSONArray("msg");

                JSONObject resp = msgArray.getJSONObject(0);
                JSONObject user_info = resp.optJSONObject("user_info");

                // An empty username sets the unset flag and shows the prompt, but a returned
                // username does not clear the flag here; only updateProfile clears it.
                if(user_info.optString("username").isEmpty()){
                    username2Txt.setText(Html.fromHtml("<u>Click here to edit username</u>"));
                    isUsernameNotSet=true;
                }
                else {
                    username2Txt.setText("@"+user_info.optString("username"));
                }
                username.setText(user_info.optString("first_name") + " " + user_info.optString("last_name"));

                if (user_info.optString("bio").length() != 0) {
                    userBio.setText(user_info.optString("bio"));
                    userBio.setVisibility(View.VISIBLE);
                } else {
                    // The bio view is hidden while the bio is empty.
                    userBio.setVisibility(View.GONE);
                }

                // The server's picture is written to OtherProfileActivity's static field and
                // loaded from there, not to this class's pic_url.
                OtherProfileActivity.pic_url = user_info.optString("profile_pic");

                GlideUtils.loadImage(context,OtherProfileActivity.pic_url,userImage, R.drawable.profile_image_placeholder);

                // The video count is shown as raw text, because onDeleted parses it back as an
                // integer; the other counts go through the helper's formatting.
                videoCountTxt.setText(resp.optString("total_video"));

                CommonHelper.getFormattedCountMetrics(resp.optString("total_following"),followCountTxt);
                CommonHelper.getFormattedCountMetrics(resp.optString("total_fans"),fanCountTxt);
                CommonHelper.getFormattedCountMetrics(resp.optString("total_heart"),heartCountTxt);

                CommonHelper.handleVerifiedUser(user_info.optString("is_verified"),varifiedBtn);

            } else {
                Toast.makeText(context, "" + jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs after every parse, whether it succeeded or failed, so the walkthrough can start
        // even when the response was an error.
        initGuideView();

    }

    /**
     * Replaces the main menu container with the editor and adds the change to the back stack, so
     * Back returns to the profile. It does nothing once a username is set.
     */
    public void openEditProfile() {
        if(isUsernameNotSet) {
            EditProfileFragment editProfileFragment = new EditProfileFragment();
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.in_from_right, R.anim.out_to_left
                    , R.anim.in_from_left, R.anim.out_to_right);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.replace(R.id.MainMenuFragment, editProfileFragment).commit();
        }
    }

    public void Open_Setting() {

        openSettingsFragment();
    }

    /**
     * Uses the same slide animations and back-stack handling as openEditProfile, but with no
     * username check.
     */
    public void openSettingsFragment() {
        SettingFragment settingFragment = new SettingFragment();
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.in_from_right, R.anim.out_to_left
                , R.anim.in_from_left, R.anim.out_to_right);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.replace(R.id.MainMenuFragment, settingFragment).commit();
    }

    public void OpenfullsizeImage(String pic_url) {
        new PhotoFullPopupWindow(getContext(), getView(), pic_url);
    }

    /**
     * Both list screens open for the stored user id; the third argument selects the list,
     * "following" here and "fan" in Open_Followers.
     */
    public void Open_Following() {
        FollowingActivity.start(getActivity(),MySharedPreferences.getInstance().getString("u_id", ""),"following");

    }

    public void Open_Followers() {

        FollowingActivity.start(getActivity(),MySharedPreferences.getInstance().getString("u_id", ""),"fan");

    }

    /**
     * Finishes every activity in the task before asking the request helper to log the user out.
     */
    public void Logout() {
        getActivity().finishAffinity();
        ApiRequest.logOutUser(context, true);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the cache through the helper each time the fragment detaches.
        CommonApiHelper.deleteCache(context);
    }

    /**
     * Runs a two-step walkthrough, wallet button first and then settings, until
     * IS_PROFILE_GUIDE_DONE is stored. Dismissing the wallet step retargets the shared builder to
     * the settings button and shows it. Dismissing the settings step stores the flag and returns
     * without showing anything. A dismissal from any other target rebuilds the guide unchanged and
     * shows it again.
     */
    private void initGuideView() {

        if (!MySharedPreferences.getInstance().getBoolean("IS_PROFILE_GUIDE_DONE", false)) {
            builder = new GuideView.Builder(getActivity())
                    .setTitle(getString(R.string.wallet_string))
                    .setContentText(getString(R.string.wallet_intro_string))
                    .setGravity(Gravity.center)
                    .setDismissType(DismissType.outside)
                    .setTargetView(coinBtn)
                    .setGuideListener(v -> {
                        switch (v.getId()) {
                            case R.id.coinBtn:
                                builder.setTargetView(settingBtn);
                                builder.setTitle(getString(R.string.settings_string));
                                builder.setContentText(getString(R.string.settings_intro_string)).build();
                                break;

                            case R.id.setting_btn:
                                MySharedPreferences.getInstance().putBoolean("IS_PROFILE_GUIDE_DONE", true);
                                return;
                        }
                        mGuideView = builder.build();
                        mGuideView.show();

                    });

            mGuideView = builder.build();
            mGuideView.show();

            updatingForDynamicLocationViews();
        }
    }

    private void updatingForDynamicLocationViews(){
    }


    @Override
    public void onDeleted() {

        try {
            // Lowers the shown video count by one after a deletion, for example from "5" to "4". A
            // count of 0 stays as it is, and text that is not a plain integer throws, which is
            // caught and ignored, leaving the label unchanged.
            int videoCount=Integer.parseInt(this.videoCountTxt.getText().toString());
            if(videoCount >0){
                this.videoCountTxt.setText(String.valueOf(videoCount-1));
            }
        }catch (Exception e){

        }
    }
}
