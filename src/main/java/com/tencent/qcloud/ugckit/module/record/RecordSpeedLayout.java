package com.tencent.qcloud.ugckit.module.record;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RecordSpeedLayout extends LinearLayout {
    public RecordSpeedLayout(Context context) {
        super(context);
    }

    public RecordSpeedLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecordSpeedLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
