/*
 * A FrameLayout with no behavior of its own; the three usual view constructors just forward to
 * FrameLayout, for XML or code.
 */
package com.tencent.qcloud.ugckit.module.mixrecord;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MixRecordPlayerView extends FrameLayout {
    public MixRecordPlayerView(Context context) {
        super(context);
    }

    public MixRecordPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MixRecordPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
