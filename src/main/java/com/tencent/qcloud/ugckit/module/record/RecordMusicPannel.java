/*
 * A LinearLayout type whose three constructors pass their arguments unchanged to LinearLayout, so
 * it arranges children exactly as LinearLayout does.
 */
package com.tencent.qcloud.ugckit.module.record;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RecordMusicPannel extends LinearLayout {
    public RecordMusicPannel(Context context) {
        super(context);
    }

    public RecordMusicPannel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecordMusicPannel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
