/*
 * A RelativeLayout that adds nothing of its own; the three standard view constructors just pass
 * their arguments up, so it works from XML or code.
 */
package com.tencent.qcloud.ugckit.module.effect.bgm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class TCEditMusicPannel extends RelativeLayout {
    public TCEditMusicPannel(Context context) {
        super(context);
    }

    public TCEditMusicPannel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TCEditMusicPannel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
