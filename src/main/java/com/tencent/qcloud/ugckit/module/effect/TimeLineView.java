/*
 * A RelativeLayout that adds no behavior; the three usual view constructors just hand their
 * arguments to the superclass, for XML inflation or construction in code.
 */
package com.tencent.qcloud.ugckit.module.effect;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class TimeLineView extends RelativeLayout {
    public TimeLineView(Context context) {
        super(context);
    }

    public TimeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
