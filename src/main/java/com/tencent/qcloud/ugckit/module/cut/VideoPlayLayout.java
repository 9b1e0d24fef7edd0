/*
 * A FrameLayout that adds no behavior; the three standard view constructors only forward their
 * arguments to FrameLayout, so it can be inflated or built in code.
 */
package com.tencent.qcloud.ugckit.module.cut;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class VideoPlayLayout extends FrameLayout {
    public VideoPlayLayout(Context context) {
        super(context);
    }

    public VideoPlayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoPlayLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
