/*
 * Extends View with only the standard constructors. Each one forwards to the matching View
 * constructor and adds nothing of its own.
 */
package com.tencent.qcloud.ugckit.component.circlebmp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TCCircleView extends View {
    public TCCircleView(Context context) {
        super(context);
    }

    public TCCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TCCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
