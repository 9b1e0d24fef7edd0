/*
 * Declares a FrameLayout whose three constructors only forward to FrameLayout, so it stacks its
 * children the way any FrameLayout does.
 */
package com.tencent.qcloud.ugckit.component.timeline;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class VideoProgressView extends FrameLayout {
    public VideoProgressView(Context context) {
        super(context);
    }

    public VideoProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
