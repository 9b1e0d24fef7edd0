/*
 * Builds the app's main screen: a bottom bar of five tabs linked to a five-page pager of nested
 * fragments. Each tab has a custom view that is restyled by hand when a tab is selected or
 * unselected. Tabs 2 to 4 and the record button check for a logged-in user. A logged-out user is
 * sent to the login screen. The record path runs login check, then a runtime permission request,
 * then clearing of the last recording draft and its files, then the recorder launch. onCreateView
 * must run before onActivityCreated, which builds the adapter and tabs that setupTabIcons then
 * styles and wires up.
 */
package com.lorderel.tnatan.Main_Menu;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.tencent.qcloud.ugckit.module.record.draft.RecordDraftInfo;
import com.tencent.qcloud.ugckit.module.record.draft.RecordDraftManager;
import com.tencent.qcloud.ugckit.utils.FileUtils;
import com.lorderel.tnatan.Accounts.LoginActivity;
import com.lorderel.tnatan.Chat.ChatFragment;
import com.lorderel.tnatan.Discover.DiscoverFragment;
import com.lorderel.tnatan.Home.HomeFragment;
import com.lorderel.tnatan.Home.ProfileSate;
import com.lorderel.tnatan.Main_Menu.RelateToFragment_OnBack.OnBackPressListener;
import com.lorderel.tnatan.Main_Menu.RelateToFragment_OnBack.RootFragment;
import com.lorderel.tnatan.Notifications.NotificationFragment;
import com.lorderel.tnatan.Profile.UserProfileFragment;
import com.lorderel.tnatan.R;
import com.lorderel.tnatan.SimpleClasses.CommonApiHelper;
import com.lorderel.tnatan.utils.CommonHelper;
import com.lorderel.tnatan.utils.LogHelper;
import com.lorderel.tnatan.utils.MySharedPreferences;
import com.lorderel.tnatan.videorecapturemodule.VideoRecordActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Back presses go to whichever pager page is showing, through the OnBackPressListener contract
 * inherited via RootFragment.
 */
public class MainMenuFragment extends RootFragment implements View.OnClickListener {
    public static FragmentManager fragmentManager;
    /**
     * Static, so every onCreateView replaces it with the newest instance's tab bar, and other
     * classes reading it see that one.
     */
    public static TabLayout tabLayout;
    /**
     * Kept in sync by the callback that the adapter gives the home page when it creates it.
     */
    public boolean isOnProfile = false;
    protected Custom_ViewPager pager;
    /**
     * Only set when the adapter creates page 0, so it stays null until then.
     */
    HomeFragment homeFragment;
    long startTime, duration;
    private Context context;
    private MainMenuActivity parentActivity;
    private ViewPagerAdapter adapter;
    private String TAG = MainMenuFragment.class.getCanonicalName();

    private ImageView recordBtn;
    int clickCount = 0;
    static final int MAX_DURATION = 500;

    /**
     * RECORD is the only value, and it is the one case check_permissions acts on once permissions
     * are granted.
     */
    enum PermissionType {RECORD}

    /**
     * Looks up the tab bar, record button and custom pager, and wires the record button. It starts
     * with an offscreen limit of 2, which tab changes later raise to 5 for logged-in users.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_main_menu, container, false);
        context = getContext();
        parentActivity = (MainMenuActivity) getActivity();
        tabLayout = view.findViewById(R.id.tabLayout_main_menu);
        recordBtn = view.findViewById(R.id.recordBtn);
        pager = (Custom_ViewPager) view.findViewById(R.id.pager_recipe);
        pager.setOffscreenPageLimit(2);
        // Turns the paging flag off on the custom pager.
        pager.setPagingEnabled(false);
        view.setOnClickListener(this);

        // Same flow as the add tab in setupTabIcons: a logged-in user goes to the permission
        // request and then the recorder; anyone else goes to the login screen.
        recordBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CommonHelper.isUserLoggedIn()) {
                    check_permissions(PermissionType.RECORD);
                } else {
                    openLoginActivity();
                }
            }
        });
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        return view;
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    /**
     * The adapter uses the child fragment manager, so the pages are nested under this fragment.
     * setupWithViewPager creates one tab per adapter page, which is five. setupTabIcons must come
     * after it because it calls getTabAt(0) to getTabAt(4) with no null checks.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new ViewPagerAdapter(getResources(), getChildFragmentManager());
        pager.setAdapter(adapter);
        tabLayout.setupWithViewPager(pager);
        setupTabIcons();
    }


    /**
     * Returns the current page's answer, or false when that page is not registered yet. A page
     * that does not implement OnBackPressListener makes the cast throw; for example the blank
     * Fragment at position 2. That exception is caught and also gives false.
     */
    @Override
    public boolean onBackPressed() {
        try {
            OnBackPressListener currentFragment = (OnBackPressListener) adapter.getRegisteredFragment(pager.getCurrentItem());
            if (currentFragment != null) {
                return currentFragment.onBackPressed();
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * Inflates a custom view for each of the five tabs. Home starts highlighted in white with the
     * selected indicator; the others start at 50% white with the unselected indicator. It then
     * adds the tab selection listener, the click handlers on each custom view, and the
     * notification-intent handling.
     */
    private void setupTabIcons() {

        View home_tab = LayoutInflater.from(context).inflate(R.layout.item_tablayout, null);
        ImageView home_image = (ImageView) home_tab.findViewById(com.facebook.R.id.image);
        TextView tab_indicator = (TextView) home_tab.findViewById(R.id.tab_indicator);

        tab_indicator.setBackground(getResources().getDrawable(R.drawable.home_tab_indicator));
        TextView home_text = (TextView) home_tab.findViewById(R.id.text);
        home_image.setImageDrawable(getResources().getDrawable(R.drawable.ic_home_white));
        home_text.setText("Home");
        home_text.setTextColor(context.getResources().getColor(R.color.white));

        tabLayout.getTabAt(0).setCustomView(home_tab);

        /////////////////////////////////////////////////////////////////////////////////

        View discover_tab = LayoutInflater.from(context).inflate(R.layout.item_tablayout, null);
        ImageView discover_image = (ImageView) discover_tab.findViewById(com.facebook.R.id.image);
        TextView discover_text = (TextView) discover_tab.findViewById(R.id.text);

        TextView discover_indicator = (TextView) discover_tab.findViewById(R.id.tab_indicator);
        discover_indicator.setBackground(getResources().getDrawable(R.drawable.home_tab_indicator_unselcted));
        discover_image.setImageDrawable(getResources().getDrawable(R.drawable.ic_discovery_gray));
        discover_image.setColorFilter(ContextCompat.getColor(context, R.color.colorwhite_50), PorterDuff.Mode.SRC_IN);
        discover_text.setText("Discover");
        discover_text.setTextColor(context.getResources().getColor(R.color.colorwhite_50));

        tabLayout.getTabAt(1).setCustomView(discover_tab);

        /////////////////////////////////////////////////////////////////////////////////

        View add_tab = LayoutInflater.from(context).inflate(R.layout.item_add_tab_layout, null);
        tabLayout.getTabAt(2).setCustomView(add_tab);

        /////////////////////////////////////////////////////////////////////////////////

        View notification_tab = LayoutInflater.from(context).inflate(R.layout.item_tablayout, null);
        TextView notification_indicator = (TextView) notification_tab.findViewById(R.id.tab_indicator);

        notification_indicator.setBackground(getResources().getDrawable(R.drawable.home_tab_indicator_unselcted));


        ImageView notification_image = (ImageView) notification_tab.findViewById(com.facebook.R.id.image);
        TextView notification_text = (TextView) notification_tab.findViewById(R.id.text);
        TextView notification_badge = notification_tab.findViewById(R.id.tv_notification_badge);
        // The stored unread count defaults to 0 when never written. For example, 3 shows a badge
        // reading "3", and 0 or less hides the badge. Selecting tab 3 while logged in writes it
        // back to 0.
        int previous_notification = MySharedPreferences.getInstance().getInt("notification_count", 0);

        LogHelper.d(TAG, previous_notification + "");
        if (previous_notification > 0) {
            notification_badge.setVisibility(View.VISIBLE);
            notification_badge.setText(previous_notification + "");

        } else {
            notification_badge.setVisibility(View.GONE);
        }
        notification_image.setImageDrawable(getResources().getDrawable(R.drawable.ic_notification_gray));
        notification_image.setColorFilter(ContextCompat.getColor(context, R.color.colorwhite_50), PorterDuff.Mode.SRC_IN);
        notification_text.setText("Notification");
        notification_text.setTextColor(context.getResources().getColor(R.color.colorwhite_50));

        tabLayout.getTabAt(3).setCustomView(notification_tab);

        /////////////////////////////////////////////////////////////////////////////////

        View user_profile_tab = LayoutInflater.from(context).inflate(R.layout.item_tablayout, null);
        ImageView user_profile_image = (ImageView) user_profile_tab.findViewById(com.facebook.R.id.image);
        TextView user_profile_text = (TextView) user_profile_tab.findViewById(R.id.text);

        user_profile_image.setImageDrawable(getResources().getDrawable(R.drawable.ic_profile_gray));
        user_profile_image.setColorFilter(ContextCompat.getColor(context, R.color.colorwhite_50), PorterDuff.Mode.SRC_IN);
        user_profile_text.setText("Profile");
        TextView user_profile_indicator = (TextView) user_profile_tab.findViewById(R.id.tab_indicator);

        user_profile_indicator.setBackground(getResources().getDrawable(R.drawable.home_tab_indicator_unselcted));
        user_profile_text.setTextColor(context.getResources().getColor(R.color.colorwhite_50));

        tabLayout.getTabAt(4).setCustomView(user_profile_tab);


        // Restyles the newly selected tab. Positions 0 and 1 restyle for anyone. Positions 3 and 4
        // restyle only for a logged-in user. Position 2 only opens login for a logged-out user.
        // The pager still moves to the tab's page, because setupWithViewPager added its own
        // selection listener.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                ImageView imageView = view.findViewById(com.facebook.R.id.image);
                TextView tab_indicator = view.findViewById(R.id.tab_indicator);
                TextView notification_badge = view.findViewById(R.id.tv_notification_badge);
                TextView textView = view.findViewById(R.id.text);
                LogHelper.d(TAG, "selected");
                switch (tab.getPosition()) {
                    case 0:
                        // Resets the other tabs to 50% white before home gets its app color below,
                        // so this call must stay first. The posted string is delivered to EventBus
                        // subscribers elsewhere.
                        OnHome_Click();
                        EventBus.getDefault().post("CLOSE_OTHER_PROFILE");
                        imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_home_white));
                        imageView.setColorFilter(ContextCompat.getColor(context, R.color.app_color), PorterDuff.Mode.SRC_IN);
                        tab_indicator.setBackground(getResources().getDrawable(R.drawable.home_tab_indicator));
                        // Unless the drawable set just above is itself a plain color,
                        // setBackgroundColor replaces it with a solid app-color background.
                        tab_indicator.setBackgroundColor(ContextCompat.getColor(context, R.color.app_color));
                        textView.setTextColor(context.getResources().getColor(R.color.app_color));
                        break;

                    case 1:
                        // Dims the other tabs to dark gray first; the lines after it then color
                        // this tab, so the order keeps this tab highlighted.
                        Onother_Tab_Click();
                        imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_discover_red));
                        imageView.setColorFilter(ContextCompat.getColor(context, R.color.app_color), PorterDuff.Mode.SRC_IN);
                        textView.setTextColor(context.getResources().getColor(R.color.app_color));
                        tab_indicator.setBackground(getResources().getDrawable(R.drawable.home_tab_indicator));
                        tab_indicator.setBackgroundColor(ContextCompat.getColor(context, R.color.app_color));
                        break;
                    case 2:

                        if (!CommonHelper.isUserLoggedIn()) {
                            openLoginActivity();
                        }
                        break;
                    case 3:
                        if (CommonHelper.isUserLoggedIn()) {
                            Onother_Tab_Click();
                            imageView.setImageDrawable(getResources().getDrawable(R.drawable.notification));

                            // Clears the stored unread count so the badge stays hidden when
                            // setupTabIcons runs again.
                            MySharedPreferences.getInstance().putInt("notification_count", 0);
                            notification_badge.setVisibility(View.GONE);

                            tab_indicator.setBackground(getResources().getDrawable(R.drawable.home_tab_indicator));
                            tab_indicator.setBackgroundColor(ContextCompat.getColor(context, R.color.app_color));


                            imageView.setColorFilter(ContextCompat.getColor(context, R.color.app_color), PorterDuff.Mode.SRC_IN);
                            textView.setTextColor(context.getResources().getColor(R.color.app_color));
                        }

                        break;
                    case 4:
                        if (CommonHelper.isUserLoggedIn()) {
                            Onother_Tab_Click();
                            imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_profile_red));
                            imageView.setColorFilter(ContextCompat.getColor(context, R.color.app_color), PorterDuff.Mode.SRC_IN);

                            tab_indicator.setBackground(getResources().getDrawable(R.drawable.home_tab_indicator));
                            tab_indicator.setBackgroundColor(ContextCompat.getColor(context, R.color.app_color));
                            textView.setTextColor(context.getResources().getColor(R.color.app_color));
                        }
                        break;
                }
                tab.setCustomView(view);
                // An offscreen limit of 5 on either side covers all five pages, so once a
                // logged-in user changes tabs no page is destroyed and registeredFragments keeps
                // every page.
                if (CommonHelper.isUserLoggedIn()) {
                    pager.setOffscreenPageLimit(5);
                }
            }

            // Resets the tab being left to its gray icon and dark gray text. The indicator reset
            // sits in its own try so a failure there does not stop the recoloring.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

                View view = tab.getCustomView();
                ImageView imageView = view.findViewById(com.facebook.R.id.image);
                TextView textView = view.findViewById(R.id.text);
                TextView tab_indicator = view.findViewById(R.id.tab_indicator);
                LogHelper.d(TAG, "unselected");
                try {
                    tab_indicator.setBackground(getResources().getDrawable(R.drawable.home_tab_indicator_unselcted));
                } catch (Exception e) {

                }
                switch (tab.getPosition()) {
                    case 0:
                        imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_home_gray));
                        textView.setTextColor(context.getResources().getColor(R.color.darkgray));
                        break;

                    case 1:
                        imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_discovery_gray));
                        textView.setTextColor(context.getResources().getColor(R.color.darkgray));
                        break;
                    case 2:
                        break;
                    case 3:
                        imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_notification_gray));
                        textView.setTextColor(context.getResources().getColor(R.color.darkgray));

                        break;
                    case 4:
                        imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_profile_gray));
                        textView.setTextColor(context.getResources().getColor(R.color.darkgray));

                        break;
                }
                tab.setCustomView(view);
                if (CommonHelper.isUserLoggedIn()) {

                    pager.setOffscreenPageLimit(5);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        LinearLayout tabStrip = ((LinearLayout) tabLayout.getChildAt(0));

        // Tapping home while home is already selected posts a scroll-to-top event instead of
        // selecting again. Otherwise it selects tab 0 and then sets the selected indicator on its
        // view.
        home_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (tabLayout.getSelectedTabPosition() == 0) {


                    EventBus.getDefault().post("SCROLL_TO_TOP_HOME_SCREEN");
                } else {


                    TabLayout.Tab tab = tabLayout.getTabAt(0);
                    tab.select();
                    view = tab.getCustomView();
                    TextView tab_indicator = view.findViewById(R.id.tab_indicator);
                    tab_indicator.setBackground(getResources().getDrawable(R.drawable.home_tab_indicator));
                }

            }
        });
        // Sets the indicator before selecting; the selection handler then sets the indicator and
        // the app-color background again.
        discover_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TabLayout.Tab tab = tabLayout.getTabAt(1);
                view = tab.getCustomView();
                TextView tab_indicator = view.findViewById(R.id.tab_indicator);
                tab_indicator.setBackground(getResources().getDrawable(R.drawable.home_tab_indicator));
                tab.select();
            }
        });

        add_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CommonHelper.isUserLoggedIn()) {
                    check_permissions(PermissionType.RECORD);
                } else {
                    openLoginActivity();
                }

            }
        });
        // For a logged-out user, hides the soft keyboard before opening login. For a logged-in
        // user, it selects tab 3 like the other tabs.
        notification_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CommonHelper.isUserLoggedIn()) {

                    TabLayout.Tab tab = tabLayout.getTabAt(3);
                    tab.select();
                    view = tab.getCustomView();
                    TextView tab_indicator = view.findViewById(R.id.tab_indicator);
                    tab_indicator.setBackground(getResources().getDrawable(R.drawable.home_tab_indicator));
                } else {
                    CommonApiHelper.hideSoftKeyboard(getActivity());
                    openLoginActivity();
                }
            }
        });
        user_profile_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CommonHelper.isUserLoggedIn()) {
                    TabLayout.Tab tab = tabLayout.getTabAt(4);
                    tab.select();
                    view = tab.getCustomView();
                    TextView tab_indicator = view.findViewById(R.id.tab_indicator);
                    tab_indicator.setBackground(getResources().getDrawable(R.drawable.home_tab_indicator));
                } else {
                    openLoginActivity();
                }
            }
        });

        // Runs only when the activity's static intent carries action_type and the stored is_login
        // flag is true. An action_type of "message" opens a chat built from the senderid, title
        // and icon extras. The notification tab is then selected 1500 ms later, through a Handler
        // on the thread running this code, not right away.
        if (MainMenuActivity.intent != null && (MainMenuActivity.intent.hasExtra("action_type") && MySharedPreferences.getInstance().getBoolean("is_login", false))) {
            if (MainMenuActivity.intent.getExtras().getString("action_type").equals("message")) {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tabLayout.getTabAt(3).select();
                    }
                }, 1500);
                chatFragment(MainMenuActivity.intent.getExtras().getString("senderid"),
                        MainMenuActivity.intent.getExtras().getString("title"),
                        MainMenuActivity.intent.getExtras().getString("icon"));
            }
        }

    }

    /**
     * overridePendingTransition must come right after the activity starts so the login screen
     * slides in from the bottom.
     */
    private void openLoginActivity() {
        LoginActivity.start(getActivity());
        getActivity().overridePendingTransition(R.anim.in_from_bottom,
                R.anim.out_to_top);
    }

    /**
     * Tints tabs 0, 1, 3 and 4 at 50% white. Tab 2 is skipped because its layout has no image or
     * text views. Called at the start of the home selection, before home's own app color is
     * applied.
     */
    public void OnHome_Click() {

        TabLayout.Tab tab = tabLayout.getTabAt(0);
        View view = tab.getCustomView();
        ImageView imageView = view.findViewById(com.facebook.R.id.image);
        TextView textView = view.findViewById(R.id.text);


        imageView.setColorFilter(ContextCompat.getColor(context, R.color.colorwhite_50), PorterDuff.Mode.SRC_IN);
        textView.setTextColor(context.getResources().getColor(R.color.colorwhite_50));
        tab.setCustomView(view);


        TabLayout.Tab tab1 = tabLayout.getTabAt(1);
        View view1 = tab1.getCustomView();
        ImageView imageView1 = view1.findViewById(com.facebook.R.id.image);
        TextView textView1 = view1.findViewById(R.id.text);


        imageView1.setColorFilter(ContextCompat.getColor(context, R.color.colorwhite_50), PorterDuff.Mode.SRC_IN);
        textView1.setTextColor(context.getResources().getColor(R.color.colorwhite_50));

        tab1.setCustomView(view1);


        TabLayout.Tab tab3 = tabLayout.getTabAt(3);
        View view3 = tab3.getCustomView();
        ImageView imageView3 = view3.findViewById(com.facebook.R.id.image);
        TextView textView3 = view3.findViewById(R.id.text);
        imageView3.setColorFilter(ContextCompat.getColor(context, R.color.colorwhite_50), PorterDuff.Mode.SRC_IN);
        textView3.setTextColor(context.getResources().getColor(R.color.colorwhite_50));
        tab3.setCustomView(view3);

        TabLayout.Tab tab4 = tabLayout.getTabAt(4);
        View view4 = tab4.getCustomView();
        ImageView imageView4 = view4.findViewById(com.facebook.R.id.image);
        TextView textView4 = view4.findViewById(R.id.text);

        imageView4.setColorFilter(ContextCompat.getColor(context, R.color.colorwhite_50), PorterDuff.Mode.SRC_IN);
        textView4.setTextColor(context.getResources().getColor(R.color.colorwhite_50));
        tab4.setCustomView(view4);


    }

    /**
     * Same as OnHome_Click but in dark gray. Used when tab 1, 3 or 4 is selected, before that
     * tab's own app-color styling is applied.
     */
    public void Onother_Tab_Click() {
        TabLayout.Tab tab = tabLayout.getTabAt(0);
        View view = tab.getCustomView();
        TextView textView = view.findViewById(R.id.text);
        ImageView imageView = view.findViewById(com.facebook.R.id.image);
        imageView.setColorFilter(ContextCompat.getColor(context, R.color.darkgray), PorterDuff.Mode.SRC_IN);
        textView.setTextColor(context.getResources().getColor(R.color.darkgray));
        tab.setCustomView(view);


        TabLayout.Tab tab1 = tabLayout.getTabAt(1);
        View view1 = tab1.getCustomView();
        TextView textView1 = view1.findViewById(R.id.text);
        ImageView imageView1 = view1.findViewById(com.facebook.R.id.image);
        imageView1.setColorFilter(ContextCompat.getColor(context, R.color.darkgray), PorterDuff.Mode.SRC_IN);
        textView1.setTextColor(context.getResources().getColor(R.color.darkgray));

        tab1.setCustomView(view1);


        TabLayout.Tab tab3 = tabLayout.getTabAt(3);
        View view3 = tab3.getCustomView();
        TextView textView3 = view3.findViewById(R.id.text);
        ImageView imageView3 = view3.findViewById(com.facebook.R.id.image);
        imageView3.setColorFilter(ContextCompat.getColor(context, R.color.darkgray), PorterDuff.Mode.SRC_IN);
        textView3.setTextColor(context.getResources().getColor(R.color.darkgray));
        tab3.setCustomView(view3);

        TabLayout.Tab tab4 = tabLayout.getTabAt(4);
        View view4 = tab4.getCustomView();
        TextView textView4 = view4.findViewById(R.id.text);
        ImageView imageView4 = view4.findViewById(com.facebook.R.id.image);
        imageView4.setColorFilter(ContextCompat.getColor(context, R.color.darkgray), PorterDuff.Mode.SRC_IN);
        textView4.setTextColor(context.getResources().getColor(R.color.darkgray));
        tab4.setCustomView(view4);


    }


    /**
     * FragmentPagerAdapter looks up each page's fragment by tag and calls getItem only when none
     * exists. registeredFragments mirrors the pages that are currently instantiated, so
     * onBackPressed can find them by position.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        SparseArray<Fragment> registeredFragments = new SparseArray<Fragment>();

        public ViewPagerAdapter(Resources resources, FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            switch (position) {

                case 0:
                    homeFragment = new HomeFragment();
                    // Lets the home page report its profile state into isOnProfile on this
                    // fragment.
                    homeFragment.setProfileSate(new ProfileSate() {
                        @Override
                        public void isOnProfile(boolean state) {
                            isOnProfile = state;
                        }
                    });
                    fragment = homeFragment;
                    break;
                case 1:
                    fragment = new DiscoverFragment();
                    break;

                case 2:
                    // Position 2 holds a blank page; the add tab's click starts recording rather
                    // than showing content.
                    fragment = new Fragment();
                    break;
                case 3:
                    fragment = new NotificationFragment();
                    break;

                case 4:
                    fragment = new UserProfileFragment();
                    break;


            }
            return fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super returns either the fragment already in the manager or a new one from getItem;
            // both are stored under their position.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            registeredFragments.put(position, fragment);
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Dropping the entry on destroy keeps getRegisteredFragment from returning a fragment
            // whose page was torn down.
            registeredFragments.remove(position);
            super.destroyItem(container, position, object);
        }

        public Fragment getRegisteredFragment(int position) {
            return registeredFragments.get(position);
        }

        @Override
        public int getCount() {
            // Must stay 5 to match the five getTabAt calls and the switch cases on positions 0 to
            // 4.
            return 5;
        }
    }

    /**
     * Asks for storage read and write, audio recording and camera together. Only when all are
     * granted does the RECORD type go on to the draft check and the recorder. On denial the
     * listener does nothing here, and the library shows the denied message set below.
     */
    public void check_permissions(final PermissionType permissionType) {
        String[] PERMISSIONS = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA
        };

        PermissionListener permissionListener = new PermissionListener() {


            @Override
            public void onPermissionGranted() {

                if (permissionType.equals(PermissionType.RECORD)) {
                    checkLastRecordPart();
                }
            }


            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {

            }
        };

        TedPermission.with(getContext())
                .setPermissionListener(permissionListener)
                .setDeniedMessage("If you reject permission,you can not use this service\n you can't start video making")
                .setPermissions(PERMISSIONS)
                .check();
    }

    /**
     * Returns false at the first permission not granted. It returns true when every permission is
     * granted, when the list is empty, and when the context or the array is null, since no check
     * runs.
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
     * Replaces the activity's MainMenuFragment container with a chat screen given user_id,
     * user_name and user_pic arguments. addToBackStack lets Back return here. The four animations
     * cover enter, exit, pop-enter and pop-exit.
     */
    public void chatFragment(String userId, String userName, String userPic) {
        ChatFragment Chat = new ChatFragment();
        FragmentTransaction ft;
        ft = getActivity().getSupportFragmentManager()
                .beginTransaction();
        ft.setCustomAnimations(R.anim.in_from_right, R.anim.out_to_left, R.anim.in_from_left, R.anim.out_to_right);
        Bundle args = new Bundle();
        args.putString("user_id", userId);
        args.putString("user_name", userName);
        args.putString("user_pic", userPic);
        Chat.setArguments(args);


        ft.addToBackStack(null);
        ft.replace(R.id.MainMenuFragment, Chat).commit();


    }

    /**
     * Clears the four stored music selection values to "" before starting the recorder, so it
     * opens with no music chosen.
     */
    private void jumpToRecorder() {
        MySharedPreferences.getInstance().putString(VideoRecordActivity.SELECTED_MUSIC_ID, "");
        MySharedPreferences.getInstance().putString(VideoRecordActivity.SELECTED_MUSIC_IMAGE, "");
        MySharedPreferences.getInstance().putString(VideoRecordActivity.SELECTED_MUSIC_PATH, "");
        MySharedPreferences.getInstance().putString(VideoRecordActivity.SELECTED_MUSIC_TITLE, "");
        VideoRecordActivity.start(getActivity());
    }

    /**
     * With no saved draft, goes straight to the recorder. Otherwise the draft entry is deleted
     * first, and then each of its part files is deleted on its own thread. For example, three
     * parts start three threads. The recorder is started without waiting for those deletions to
     * finish.
     */
    private void checkLastRecordPart() {
        RecordDraftManager recordDraftManager = new RecordDraftManager(getActivity());
        RecordDraftInfo recordDraftInfo = recordDraftManager.getLastDraftInfo();
        if (recordDraftInfo == null) {
            jumpToRecorder();
            return;
        }
        List<RecordDraftInfo.RecordPart> partList = recordDraftInfo.getPartList();
        // The draft entry is removed even when its part list is null or empty, so the same draft
        // is never found twice.
        recordDraftManager.deleteLastRecordDraft();
        if (partList == null || partList.size() <= 0) {
            jumpToRecorder();
            return;
        }

        for (final RecordDraftInfo.RecordPart part : partList) {
            final Thread thread = new Thread(new Runnable() {
                public void run() {
                    FileUtils.deleteFile(part.getPath());
                }
            });
            thread.start();
        }
        jumpToRecorder();
    }

    private void setupInsets() {

    }


}
