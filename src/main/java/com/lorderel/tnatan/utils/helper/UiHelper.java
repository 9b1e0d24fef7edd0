package com.lorderel.tnatan.utils.helper;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.core.content.ContextCompat;

import com.lorderel.tnatan.R;

public class UiHelper {

    /** Radio button tint of the report list: accent when checked, grey otherwise. */
    public static ColorStateList getReportColorStateList(Context context) {
        return new ColorStateList(
                new int[][]{{android.R.attr.state_checked}, {}},
                new int[]{ContextCompat.getColor(context, R.color.colorAccent),
                        ContextCompat.getColor(context, android.R.color.darker_gray)});
    }
}
