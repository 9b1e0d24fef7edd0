package com.lorderel.tnatan.utils;

import android.content.Context;

import es.dmoral.toasty.Toasty;

public class MessagesUtils {

    public static void showToastError(Context context, String message) {
        Toasty.error(context, message).show();
    }

    public static void showToastSuccess(Context context, String message) {
        Toasty.success(context, message).show();
    }

    public static void showToastInfo(Context context, String message) {
        Toasty.info(context, message).show();
    }

    public static void showToastWarning(Context context, String message) {
        Toasty.warning(context, message).show();
    }
}
