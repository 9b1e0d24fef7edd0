/*
 * A LinearLayout with no behavior of its own; each of the three constructors only forwards its
 * arguments to the superclass, for inflation or code.
 */
package com.tencent.qcloud.ugckit.module.effect.bgm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SoundEffectsPannel extends LinearLayout {
    public SoundEffectsPannel(Context context) {
        super(context);
    }

    public SoundEffectsPannel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SoundEffectsPannel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
