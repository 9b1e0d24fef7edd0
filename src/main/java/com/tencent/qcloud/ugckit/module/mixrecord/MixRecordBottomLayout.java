/*
 * A RelativeLayout that adds nothing; each of its three constructors only passes its arguments to
 * the superclass, so it can be inflated or built.
 */
package com.tencent.qcloud.ugckit.module.mixrecord;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class MixRecordBottomLayout extends RelativeLayout {
    public MixRecordBottomLayout(Context context) {
        super(context);
    }

    public MixRecordBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MixRecordBottomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
