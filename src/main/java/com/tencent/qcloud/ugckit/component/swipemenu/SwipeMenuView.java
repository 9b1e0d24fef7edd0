/*
 * A LinearLayout subclass consisting of three constructors that pass their arguments straight
 * through, so orientation and child layout follow LinearLayout.
 */
package com.tencent.qcloud.ugckit.component.swipemenu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SwipeMenuView extends LinearLayout {
    public SwipeMenuView(Context context) {
        super(context);
    }

    public SwipeMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
