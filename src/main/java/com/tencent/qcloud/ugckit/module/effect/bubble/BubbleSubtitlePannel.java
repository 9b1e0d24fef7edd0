/*
 * A FrameLayout with no added behavior: each of the three usual view constructors only calls the
 * matching superclass constructor, for layouts or code.
 */
package com.tencent.qcloud.ugckit.module.effect.bubble;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BubbleSubtitlePannel extends FrameLayout {
    public BubbleSubtitlePannel(Context context) {
        super(context);
    }

    public BubbleSubtitlePannel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BubbleSubtitlePannel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
