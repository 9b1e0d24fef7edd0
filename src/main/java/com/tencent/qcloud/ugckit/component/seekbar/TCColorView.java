/*
 * Declares a View whose constructors pass everything through to View, so it can be placed in
 * layouts like any plain view.
 */
package com.tencent.qcloud.ugckit.component.seekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TCColorView extends View {
    public TCColorView(Context context) {
        super(context);
    }

    public TCColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TCColorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
