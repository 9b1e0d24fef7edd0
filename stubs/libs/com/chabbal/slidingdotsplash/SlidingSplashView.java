// Stand-in for SlidingDotsSplash (com.chabbal.slidingdotsplash), not served here: a ViewPager of images loaded from URLs, with page dots.
package com.chabbal.slidingdotsplash;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class SlidingSplashView extends FrameLayout {

    private final ViewPager pager;
    private final LinearLayout dots;
    private final List<String> imageUrls = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public SlidingSplashView(Context context) {
        this(context, null);
    }

    public SlidingSplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        int margin = dp(8);
        LayoutParams dotsParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dotsParams.bottomMargin = margin;
        addView(dots, dotsParams);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageUrls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, final int position) {
                ImageView image = new ImageView(getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(image).load(imageUrls.get(position)).into(image);
                image.setOnClickListener(v -> {
                    if (onItemClickListener != null) onItemClickListener.onPagerItemClick(v, position);
                });
                container.addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                return POSITION_NONE;
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setImageResources(ArrayList<String> urls) {
        imageUrls.clear();
        imageUrls.addAll(urls);
        pager.getAdapter().notifyDataSetChanged();
        dots.removeAllViews();
        for (int i = 0; i < imageUrls.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(8), dp(8));
            params.setMargins(dp(3), 0, dp(3), 0);
            dots.addView(dot, params);
        }
        selectDot(pager.getCurrentItem());
    }

    private void selectDot(int position) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(i == position ? Color.WHITE : 0x80FFFFFF);
            dots.getChildAt(i).setBackground(circle);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
