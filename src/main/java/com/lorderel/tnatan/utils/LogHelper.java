package com.lorderel.tnatan.utils;

import android.util.Log;

import com.lorderel.tnatan.BuildConfig;

/**
 * Logcat output of the app, written only in debug builds.
 */
public class LogHelper {

    public static void d(String tag, String msg) {
        if (BuildConfig.DEBUG) Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        if (BuildConfig.DEBUG) Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        if (BuildConfig.DEBUG) Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (BuildConfig.DEBUG) Log.e(tag, String.valueOf(msg), tr);
    }
}
