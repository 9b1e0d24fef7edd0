/*
 * A RelativeLayout type whose three constructors only forward their arguments to RelativeLayout,
 * so its layout is that of RelativeLayout itself.
 */
package com.tencent.qcloud.ugckit.module.record;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class AspectView extends RelativeLayout {
    public AspectView(Context context) {
        super(context);
    }

    public AspectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AspectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
