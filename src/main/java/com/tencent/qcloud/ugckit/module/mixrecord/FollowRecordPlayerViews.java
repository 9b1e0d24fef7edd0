/*
 * A LinearLayout with no behavior of its own: the three standard constructors forward their
 * arguments to the superclass, for XML inflation or code.
 */
package com.tencent.qcloud.ugckit.module.mixrecord;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class FollowRecordPlayerViews extends LinearLayout {
    public FollowRecordPlayerViews(Context context) {
        super(context);
    }

    public FollowRecordPlayerViews(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FollowRecordPlayerViews(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
