/*
 * A plain View subclass whose three constructors pass their arguments straight to View, so it
 * draws and behaves as a bare View.
 */
package com.tencent.qcloud.ugckit.component.bubbleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BubbleView extends View {
    public BubbleView(Context context) {
        super(context);
    }

    public BubbleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BubbleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
