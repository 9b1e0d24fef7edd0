// Stands in for the LiteAV beauty demo module's BeautyPanel (not served here): a plain FrameLayout.
package com.tencent.liteav.demo.beauty.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BeautyPanel extends FrameLayout {
    public BeautyPanel(Context context) {
        super(context);
    }

    public BeautyPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BeautyPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
