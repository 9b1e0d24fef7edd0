/*
 * Extends the platform SeekBar with constructors that only forward to it, so thumb, track and
 * listeners behave exactly as a SeekBar's.
 */
package com.tencent.qcloud.ugckit.component.seekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class TCReversalSeekBar extends SeekBar {
    public TCReversalSeekBar(Context context) {
        super(context);
    }

    public TCReversalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TCReversalSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
