/*
 * A RelativeLayout that adds nothing of its own; each of its three constructors passes its
 * arguments straight to the superclass, for XML inflation or code.
 */
package com.tencent.qcloud.ugckit.module.cut;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class VideoCutLayout extends RelativeLayout {
    public VideoCutLayout(Context context) {
        super(context);
    }

    public VideoCutLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoCutLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
