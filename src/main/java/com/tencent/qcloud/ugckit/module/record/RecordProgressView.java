package com.tencent.qcloud.ugckit.module.record;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RecordProgressView extends View {
    public RecordProgressView(Context context) {
        super(context);
    }

    public RecordProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecordProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
