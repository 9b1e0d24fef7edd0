/*
 * A RelativeLayout type whose three constructors pass their arguments unchanged to RelativeLayout,
 * so it lays out children exactly as RelativeLayout does.
 */
package com.tencent.qcloud.ugckit.module.picker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class PickerListLayout extends RelativeLayout {
    public PickerListLayout(Context context) {
        super(context);
    }

    public PickerListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PickerListLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
