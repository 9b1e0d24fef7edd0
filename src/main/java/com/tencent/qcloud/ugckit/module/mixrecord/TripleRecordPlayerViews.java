/*
 * A LinearLayout with nothing of its own added; the three standard view constructors forward their
 * arguments straight to the superclass.
 */
package com.tencent.qcloud.ugckit.module.mixrecord;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class TripleRecordPlayerViews extends LinearLayout {
    public TripleRecordPlayerViews(Context context) {
        super(context);
    }

    public TripleRecordPlayerViews(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TripleRecordPlayerViews(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
