/*
 * A LinearLayout that adds no behavior: each of its three constructors only calls the matching
 * superclass constructor, for inflation or code.
 */
package com.tencent.qcloud.ugckit.module.mixrecord;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class MixRecordRightLayout extends LinearLayout {
    public MixRecordRightLayout(Context context) {
        super(context);
    }

    public MixRecordRightLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MixRecordRightLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
