// Stand-in for CarouselView (com.synnapps.carouselview), not served here: a ViewPager of images that advances by itself.
package com.synnapps.carouselview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class CarouselView extends FrameLayout {

    private static final long SLIDE_INTERVAL_MS = 3500;

    private final ViewPager pager;
    private int pageCount;
    private ImageListener imageListener;
    private ImageClickListener imageClickListener;

    private final Runnable slide = new Runnable() {
        @Override
        public void run() {
            if (pageCount > 1) pager.setCurrentItem((pager.getCurrentItem() + 1) % pageCount, true);
            postDelayed(this, SLIDE_INTERVAL_MS);
        }
    };

    public CarouselView(Context context) {
        this(context, null);
    }

    /**
     * The carousel's own layout attributes, such as its slide interval and indicator settings, are
     * ignored in this stub, and no page indicator is drawn; the library reads those attributes and
     * shows a page indicator by default.
     */
    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pageCount;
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
                if (imageListener != null) imageListener.setImageForPosition(position, image);
                image.setOnClickListener(v -> {
                    if (imageClickListener != null) imageClickListener.onClick(position);
                });
                container.addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
        pager.getAdapter().notifyDataSetChanged();
    }

    public void setImageListener(ImageListener imageListener) {
        this.imageListener = imageListener;
    }

    public void setImageClickListener(ImageClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        postDelayed(slide, SLIDE_INTERVAL_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(slide);
        super.onDetachedFromWindow();
    }
}
