/*
 * Home screen fragment holding a three-page pager (following feed, trending feed, another user's
 * profile) under two tab headers and a drawer button. onCreateView binds the views, builds the
 * pager through setupviewpager and registers with the default EventBus; onDestroyView unregisters.
 * Page changes drive the rest: the listener shows or hides the headers and tells the optional
 * ProfileSate whether the profile page is up. Then handleSelectedTab highlights the matching tab
 * and passes visibility hints to the two feeds. The event "CLOSE_OTHER_PROFILE" returns the pager
 * to the trending page, and hiding this fragment posts a sticky "EVENT_STOP_PLAYING".
 */
package com.lorderel.tnatan.Home;

import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorderel.tnatan.Main_Menu.Custom_ViewPager;
import com.lorderel.tnatan.Main_Menu.MainMenuActivity;
import com.lorderel.tnatan.Profile.OtherProfileFragment;
import com.lorderel.tnatan.R;
import com.lorderel.tnatan.adapters.viewpager.HomePagerAdapter;
import com.lorderel.tnatan.utils.LogHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends Fragment {
    private final static String TAG = "com.lorderel.tnatan.Home.HomeFragment";

    /**
     * Optional; every use of profileSate below checks for null, so leaving it unset just skips the
     * callbacks.
     */
    public void setProfileSate(ProfileSate profileSate) {
        this.profileSate = profileSate;
    }

    ProfileSate profileSate;


    @BindView(R.id.drawerIV)
    ImageView drawerIV;
    @BindView(R.id.tab1TV)
    AppCompatTextView tab1TV;
    @BindView(R.id.tab1View)
    View tab1View;
    @BindView(R.id.tab2TV)
    AppCompatTextView tab2TV;
    @BindView(R.id.tab2View)
    View tab2View;
    @BindView(R.id.tab1LL)
    LinearLayout tab1LL;
    @BindView(R.id.tab2LL)
    LinearLayout tab2LL;
    @BindView(R.id.viewPager)
    public Custom_ViewPager viewPager;

    private View mView;
    private HomePagerAdapter mPagerAdapter;
    private FollowingHomeFragment followingFragment;
    private TrendingFragment trendingFragment;
    private OtherProfileFragment otherProfileFragment;

    public HomeFragment() {
        // Required empty public constructor
    }

    /**
     * Receives every String posted on the default EventBus while registered, on the main thread,
     * so touching viewPager here is allowed; the match ignores case.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String Event) {
        if (Event.equalsIgnoreCase("CLOSE_OTHER_PROFILE")) {
            viewPager.setCurrentItem(1);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation and binding happen in one statement, and binding must come before
        // setupviewpager because that method uses viewPager.
        ButterKnife.bind(this, mView = inflater.inflate(R.layout.fragment_home, container, false));
        setupviewpager();
        //EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return mView;
    }

    /**
     * Creates fresh page fragments on every call; page order is 0 following, 1 trending ("For
     * You"), 2 the other profile with an empty title.
     */
    public void setupviewpager() {
        followingFragment = new FollowingHomeFragment();
        trendingFragment = new TrendingFragment();
        otherProfileFragment = new OtherProfileFragment();

        // Setup the pager adapter
        mPagerAdapter = new HomePagerAdapter(getChildFragmentManager());
        mPagerAdapter.addFragment(followingFragment, "Following");
        mPagerAdapter.addFragment(trendingFragment, "For You");
        mPagerAdapter.addFragment(otherProfileFragment, "");

        // With three pages, keeping two on each side of the current one keeps all of them alive;
        // on page 0, for example, pages 1 and 2 are both retained.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(mPagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Log.d(TAG, "onPageSelected: " + position);
                // Page 2 is the profile: the tab headers and drawer button are hidden and
                // ProfileSate is told true; pages 0 and 1 restore them and report false.
                if (position == 2) {
                    if (profileSate != null) {
                        profileSate.isOnProfile(true);
                    }
                    tab1LL.setVisibility(View.INVISIBLE);
                    tab2LL.setVisibility(View.INVISIBLE);
                    drawerIV.setVisibility(View.INVISIBLE);
                } else {
                    if (profileSate != null) {
                        profileSate.isOnProfile(false);
                    }
                    tab1LL.setVisibility(View.VISIBLE);
                    tab2LL.setVisibility(View.VISIBLE);
                    drawerIV.setVisibility(View.VISIBLE);
                }
                // Runs for every page, but handleSelectedTab only changes anything for pages 0 and
                // 1.
                handleSelectedTab(position);

            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Opens on the trending page rather than the first page.
        viewPager.setCurrentItem(1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView; after this, events no longer reach
        // viewPager from a destroyed view.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * Page 0 underlines tab 1, whitens its text, dims tab 2 and marks the following feed visible;
     * page 1 is the mirror image. Any other page, such as 2, leaves the tabs as they were. Colours
     * are read through getActivity(), so the fragment must be attached.
     */
    private void handleSelectedTab(int pos) {
        if (pos == 0) {
            tab1View.setVisibility(View.VISIBLE);
            tab2View.setVisibility(View.GONE);
            tab1TV.setTextColor(ContextCompat.getColor(getActivity(), R.color.standard_white));
            tab2TV.setTextColor(ContextCompat.getColor(getActivity(), R.color.dim_tab_color));
            // Visibility hints tell each feed fragment whether it is the page on screen.
            followingFragment.setUserVisibleHint(true);
            trendingFragment.setUserVisibleHint(false);
        } else if (pos == 1) {
            tab1View.setVisibility(View.GONE);
            tab2View.setVisibility(View.VISIBLE);
            followingFragment.setUserVisibleHint(false);
            trendingFragment.setUserVisibleHint(true);
            tab2TV.setTextColor(ContextCompat.getColor(getActivity(), R.color.standard_white));
            tab1TV.setTextColor(ContextCompat.getColor(getActivity(), R.color.dim_tab_color));
        }
    }

    @OnClick({R.id.drawerIV, R.id.tab1LL, R.id.tab2LL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.drawerIV:
                ((MainMenuActivity) getParentFragment().getActivity()).updateDrawerVisibility();
                break;
            case R.id.tab1LL:
                // Tab taps only move the pager; header and tab styling follow from the page-change
                // listener.
                viewPager.setCurrentItem(0);
                break;
            case R.id.tab2LL:
                viewPager.setCurrentItem(1);
                break;
        }
    }

    /**
     * Called when this fragment is shown or hidden as a page. Hiding posts a sticky event, which
     * later subscribers still receive. Showing reapplies the tab styling and feed hints for the
     * current page. viewPager is null-checked because the hint can arrive before onCreateView has
     * bound the views.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogHelper.d(TAG, "visible to user>>>" + isVisibleToUser);
        if (!isVisibleToUser) {
            EventBus.getDefault().postSticky("EVENT_STOP_PLAYING");
        } else {
            if (viewPager != null) {
                handleSelectedTab(viewPager.getCurrentItem());
            }
        }
    }

    private void marginStatusBar() {
        Rect rectgle = new Rect();
        Window window = getActivity().getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rectgle);
        int StatusBarHeight = rectgle.top;
        int contentViewTop = window.findViewById(Window.ID_ANDROID_CONTENT).getTop();
    }
}
