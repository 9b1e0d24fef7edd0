/*
 * A LinearLayout type with no members besides three constructors that forward their arguments, so
 * it lays out children as LinearLayout.
 */
package com.tencent.qcloud.ugckit.module.record;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RecordRightLayout extends LinearLayout {
    public RecordRightLayout(Context context) {
        super(context);
    }

    public RecordRightLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecordRightLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
