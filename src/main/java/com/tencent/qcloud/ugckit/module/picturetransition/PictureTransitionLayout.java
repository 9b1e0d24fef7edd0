/*
 * A LinearLayout type with no members beyond three constructors, each passing its arguments
 * unchanged to LinearLayout, so it behaves exactly as LinearLayout does.
 */
package com.tencent.qcloud.ugckit.module.picturetransition;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class PictureTransitionLayout extends LinearLayout {
    public PictureTransitionLayout(Context context) {
        super(context);
    }

    public PictureTransitionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PictureTransitionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
