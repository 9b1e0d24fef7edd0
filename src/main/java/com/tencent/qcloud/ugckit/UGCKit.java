package com.tencent.qcloud.ugckit;

import android.content.Context;

/**
 * Holds the application context for ugckit helpers that are called without one (ToastUtil); set
 * by the ugckit screens when they are created.
 */
public class UGCKit {
    /**
     * Application context, so the static field keeps no screen alive; null until init is first
     * called.
     */
    private static Context sAppContext;

    public static void init(Context context) {
        sAppContext = context.getApplicationContext();
    }

    public static Context getAppContext() {
        return sAppContext;
    }
}
