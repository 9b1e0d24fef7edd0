/*
 * A View subclass made of three forwarding constructors. It has no drawing or touch code of its
 * own, so it acts as a plain View.
 */
package com.tencent.qcloud.ugckit.component.progressbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SampleProgressButton extends View {
    public SampleProgressButton(Context context) {
        super(context);
    }

    public SampleProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SampleProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
