/*
 * Shows a background music picker: on creation it requests the music category list, then fills a
 * ViewPager joined to a TabLayout with one tab per category plus a final local music tab. The
 * network call drives setup: hitCategoryApi shows a progress overlay, the callback hides it, and
 * only a response whose body has code "200" is stored in categoryResponse before setupviewpager
 * runs. setupviewpager reads that field, so it must not run before the field is set. The back row
 * closes the activity.
 */
package com.tencent.qcloud.ugckit.module.effect.bgm;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tencent.qcloud.ugckit.R;
import com.tencent.qcloud.ugckit.models.Category;
import com.tencent.qcloud.ugckit.models.CategoryResponse;
import com.tencent.qcloud.ugckit.models.RequestModel;
import com.tencent.qcloud.ugckit.module.effect.bgm.fragments.LocalMusicFragment;
import com.tencent.qcloud.ugckit.module.effect.bgm.fragments.OnlineMusicFragment;
import com.tencent.qcloud.ugckit.utils.CommonApiHelper;

import retrofit2.Response;

public class MusicActivity extends AppCompatActivity implements View.OnClickListener {


    private final String TAG = "TCMusicActivity";

    private LocalMusicFragment localMusicFragment;
    private LinearLayout mLayoutBack;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private HomePagerAdapter mPagerAdapter;
    private RelativeLayout progressBar;
    /**
     * Set only from a successful category response and null until then.
     */
    private CategoryResponse categoryResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ugckit_activity_bgm_select);
        initView();

    }

    private void initView() {
        mLayoutBack = findViewById(R.id.back_ll);
        mLayoutBack.setOnClickListener(this);

        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);
        progressBar = findViewById(R.id.progressBar);

        hitCategoryApi();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_ll) {
            finish();
        }
    }


    public void setupviewpager() {

        // A new adapter is built on each call and tabs are added in order, so category tabs come
        // first and local music comes last; three categories give four tabs with local music at
        // index 3.
        mPagerAdapter = new HomePagerAdapter(getSupportFragmentManager());
        localMusicFragment = new LocalMusicFragment();

        // One online tab per category, followed by the local music tab
        if (categoryResponse.getMsg().size() != 0) {
            for (int i = 0; i < categoryResponse.getMsg().size(); i++) {
                OnlineMusicFragment onlineMusicFragment1 = new OnlineMusicFragment();
                Bundle bundle = new Bundle();
                // The category name, not an id, goes under BUNDLE_CATEGORY_ID, and the same name
                // becomes the tab title.
                bundle.putString(OnlineMusicFragment.BUNDLE_CATEGORY_ID, categoryResponse.getMsg().get(i).getCategoryName());
                onlineMusicFragment1.setArguments(bundle);
                mPagerAdapter.addFragment(onlineMusicFragment1, categoryResponse.getMsg().get(i).getCategoryName());
            }
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Sets the offscreen limit to the selected index, so selecting page 2 keeps two
                // pages alive on each side; position 0 is below ViewPager's minimum of 1, and
                // ViewPager uses 1 instead.
                viewPager.setOffscreenPageLimit(position);

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }


        });

        mPagerAdapter.addFragment(localMusicFragment, "Local Music");
        // The adapter is set only after every fragment is added, so the pager sees the full list
        // at once.
        viewPager.setAdapter(mPagerAdapter);
        // Builds the tabs from the adapter set just above, so this call must follow setAdapter.
        tabLayout.setupWithViewPager(viewPager);

    }

    private void hitCategoryApi() {
        progressBar.setVisibility(View.VISIBLE);
        // The request model is sent with no fields set.
        RequestModel model = new RequestModel();
        CommonApiHelper.hitMusicCategoryApi(model, new CommonApiHelper.MusicCategoryLoadListener() {
            @Override
            public void onSuccess(Response<CategoryResponse> response) {
                progressBar.setVisibility(View.GONE);
                // Only code "200" builds the pager; any other code leaves the screen without tabs.
                // A null body leaves the screen without tabs too; a null code here throws instead.
                if (response.body() != null && response.body().getCode().equals("200")) {
                    categoryResponse = response.body();
                    setupviewpager();
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                progressBar.setVisibility(View.GONE);
                // On failure the overlay is hidden, no tabs are built and the error is only
                // printed.
                throwable.printStackTrace();
            }
        });
    }

}
