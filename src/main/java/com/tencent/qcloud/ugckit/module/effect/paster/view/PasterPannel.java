/*
 * A LinearLayout that adds no behavior; each of its three constructors forwards straight to the
 * superclass, so it can be inflated or built in code.
 */
package com.tencent.qcloud.ugckit.module.effect.paster.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class PasterPannel extends LinearLayout {
    public PasterPannel(Context context) {
        super(context);
    }

    public PasterPannel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PasterPannel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
