/*
 * A RelativeLayout with no behavior of its own: each of the three constructors forwards to the
 * matching superclass constructor, for use in layouts or code.
 */
package com.tencent.qcloud.ugckit.module.effect;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class PlayControlLayout extends RelativeLayout {
    public PlayControlLayout(Context context) {
        super(context);
    }

    public PlayControlLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayControlLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
