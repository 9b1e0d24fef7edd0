/*
 * A RelativeLayout type with only three constructors, each forwarding its arguments to
 * RelativeLayout, so it behaves exactly as RelativeLayout does.
 */
package com.tencent.qcloud.ugckit.module.record;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ScrollFilterView extends RelativeLayout {
    public ScrollFilterView(Context context) {
        super(context);
    }

    public ScrollFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
