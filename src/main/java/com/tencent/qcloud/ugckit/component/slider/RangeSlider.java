/*
 * A FrameLayout whose three constructors only forward their arguments, so its children are stacked
 * as in a plain FrameLayout.
 */
package com.tencent.qcloud.ugckit.component.slider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RangeSlider extends FrameLayout {
    public RangeSlider(Context context) {
        super(context);
    }

    public RangeSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RangeSlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
