/*
 * Feeds a ViewPager from two parallel lists, fragments and titles. They stay the same length
 * because addFragment appends to both at once, so a page's index is also its title's index.
 */
package com.tencent.qcloud.ugckit.module.effect.bgm;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages are the fragments added, in order, each with its tab title.
 */
public class HomePagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragments = new ArrayList<>();
    private final List<String> mTitles = new ArrayList<>();

    public HomePagerAdapter(FragmentManager fm) {
        // With this behavior only the visible page's fragment reaches RESUMED; the others stay
        // STARTED, so onPause and onResume follow page swipes.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void addFragment(Fragment fragment, String title) {
        mFragments.add(fragment);
        mTitles.add(title);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The position must be below getCount, or the list throws IndexOutOfBoundsException.
        return mTitles.get(position);
    }
}
