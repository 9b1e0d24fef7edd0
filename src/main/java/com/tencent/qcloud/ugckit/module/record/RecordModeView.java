/*
 * A LinearLayout type with only three constructors, each forwarding its arguments to LinearLayout,
 * so its layout is LinearLayout's own.
 */
package com.tencent.qcloud.ugckit.module.record;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RecordModeView extends LinearLayout {
    public RecordModeView(Context context) {
        super(context);
    }

    public RecordModeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecordModeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
