/*
 * Subclasses RelativeLayout and only forwards the three standard constructors, so it lays out
 * children like any RelativeLayout.
 */
package com.tencent.qcloud.ugckit.component.slider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class VideoCutView extends RelativeLayout {
    public VideoCutView(Context context) {
        super(context);
    }

    public VideoCutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoCutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
