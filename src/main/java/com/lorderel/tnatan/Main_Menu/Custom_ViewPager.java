/*
 * A ViewPager whose touch paging can be switched off with setPagingEnabled. While it is off, both
 * touch handlers return false, so swipes never change the page, but setCurrentItem still does.
 */
package com.lorderel.tnatan.Main_Menu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping can be switched off; pages still change through setCurrentItem.
 */
public class Custom_ViewPager extends ViewPager {
    /**
     * On by default, so the pager behaves as a plain ViewPager until switched off.
     */
    private boolean pagingEnabled = true;

    public Custom_ViewPager(Context context) {
        super(context);
    }

    public Custom_ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Short-circuit: while disabled, the ViewPager never sees the event.
        return pagingEnabled && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Not intercepting lets child views keep the touches while paging is off.
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }
}
