/*
 * Full-screen activity with two tabs, videos first and photos second, each backed by its chooser
 * fragment in a ViewPager. onCreate requests window features, sets the layout, binds views and
 * then builds the pager, in that order. The back button only finishes the activity.
 */
package com.lorderel.tnatan.videorecapturemodule.chooser;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.lorderel.tnatan.R;
import com.lorderel.tnatan.adapters.viewpager.HomePagerAdapter;
import com.lorderel.tnatan.base.BaseActivity;

public class GalleryPickerActivity extends BaseActivity {


    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private HomePagerAdapter mPagerAdapter;

    private ChooseVideoFragment chooseVideoFragment;
    private ChoosePictureFragment choosePictureFragment;
    @BindView(R.id.Goback)
    ImageButton Goback;

    /**
     * Uses plain startActivity, so no result comes back to the caller.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, GalleryPickerActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, since window features cannot be requested after content
        // is set.
        initWindowParam();
        setContentView(R.layout.activity_gallery_picker);
        ButterKnife.bind(this);

        // Runs after binding, because viewPager and tabLayout are null before ButterKnife.bind.
        setupviewpager();

    }


    private void initWindowParam() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams
                .FLAG_FULLSCREEN);
    }


    public void setupviewpager() {
        chooseVideoFragment = new ChooseVideoFragment();
        choosePictureFragment = new ChoosePictureFragment();

        mPagerAdapter = new HomePagerAdapter(getSupportFragmentManager());
        // Tab order follows the order of the addFragment calls, so videos are at index 0 and
        // photos at index 1.
        mPagerAdapter.addFragment(chooseVideoFragment, getString(R.string.video_string));
        mPagerAdapter.addFragment(choosePictureFragment, getString(R.string.photos_string));

        // There are only two pages, so a limit of 2 keeps both attached and neither fragment's
        // views are destroyed when the other tab is shown.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(mPagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // setupWithViewPager builds the tabs from the adapter's page titles, so it must come after
        // setAdapter.
        tabLayout.setupWithViewPager(viewPager);
    }

    @OnClick(R.id.Goback)
    public void onViewClicked() {
        finish();
    }
}
