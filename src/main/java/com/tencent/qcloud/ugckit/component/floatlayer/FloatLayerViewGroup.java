/*
 * A FrameLayout subclass that only forwards its three constructors, so children are laid out as in
 * any FrameLayout.
 */
package com.tencent.qcloud.ugckit.component.floatlayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FloatLayerViewGroup extends FrameLayout {
    public FloatLayerViewGroup(Context context) {
        super(context);
    }

    public FloatLayerViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatLayerViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
