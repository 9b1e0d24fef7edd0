package com.tencent.qcloud.ugckit.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.tencent.qcloud.ugckit.UGCKit;

public class ToastUtil {

    /**
     * Shows the message on the main thread, from any thread; does nothing before UGCKit.init.
     */
    public static void toastShortMessage(final String message) {
        final Context context = UGCKit.getAppContext();
        if (context == null) {
            return;
        }
        // A new Handler on the main looper per call, so worker threads can toast; the toast shows
        // after the caller returns.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
