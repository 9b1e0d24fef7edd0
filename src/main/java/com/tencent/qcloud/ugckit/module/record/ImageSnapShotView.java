/*
 * A LinearLayout type with three constructors that pass their arguments straight to LinearLayout
 * and no other members, so it acts as LinearLayout.
 */
package com.tencent.qcloud.ugckit.module.record;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ImageSnapShotView extends LinearLayout {
    public ImageSnapShotView(Context context) {
        super(context);
    }

    public ImageSnapShotView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageSnapShotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
