/*
 * Keeps two parallel lists, so a fragment and its tab title share an index. addFragment is the
 * only way in, and it always adds to both lists, so their lengths stay equal. The pager reads
 * pages and titles by position. After clear and notifyDataSetChanged, getItemPosition tells the
 * pager which old fragments to destroy.
 */
package com.lorderel.tnatan.adapters.viewpager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager over fragments added in page order, each with the title its tab shows.
 */
public class HomePagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Index i holds page i; titles.get(i) is its tab text.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public HomePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    /**
     * Drops every page; after notifyDataSetChanged the pager removes them (getItemPosition).
     */
    public void clear() {
        fragments.clear();
        titles.clear();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Fragment equality is identity, so a fragment still in the list keeps its index. A
        // fragment removed by clear gets POSITION_NONE, and the pager destroys its page.
        int position = fragments.indexOf(object);
        return position >= 0 ? position : POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
