/*
 * A FrameLayout subclass with just the three forwarding constructors, so it inflates from XML and
 * lays out children as FrameLayout does.
 */
package com.tencent.qcloud.ugckit.component.swipemenu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SwipeMenuLayout extends FrameLayout {
    public SwipeMenuLayout(Context context) {
        super(context);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
