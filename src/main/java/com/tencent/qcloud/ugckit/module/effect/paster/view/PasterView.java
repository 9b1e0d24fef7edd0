/*
 * A plain View with no drawing or logic of its own; the three standard constructors only pass
 * their arguments to View.
 */
package com.tencent.qcloud.ugckit.module.effect.paster.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PasterView extends View {
    public PasterView(Context context) {
        super(context);
    }

    public PasterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PasterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
