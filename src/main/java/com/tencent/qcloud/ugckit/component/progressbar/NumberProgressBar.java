/*
 * Subclasses View with the three usual constructors, each passing context, attributes and style
 * straight to the superclass.
 */
package com.tencent.qcloud.ugckit.component.progressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class NumberProgressBar extends View {
    public NumberProgressBar(Context context) {
        super(context);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
