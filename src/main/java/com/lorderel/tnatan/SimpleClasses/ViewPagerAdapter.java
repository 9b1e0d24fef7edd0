package com.lorderel.tnatan.SimpleClasses;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lorderel.tnatan.adapters.viewpager.HomePagerAdapter;

/**
 * The search screen's pager; the same titled-fragment pager as HomePagerAdapter.
 */
public class ViewPagerAdapter extends HomePagerAdapter {

    public ViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Same as addFragment: pages appear in the order added, with the titles their tabs show.
     */
    public void addFrag(Fragment fragment, String title) {
        addFragment(fragment, title);
    }
}
