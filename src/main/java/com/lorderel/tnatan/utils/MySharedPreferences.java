package com.lorderel.tnatan.utils;

import android.content.Context;

import com.lorderel.tnatan.MyApplication;

/**
 * The app's preferences: the ugckit store (file "pref_name") with a process-wide instance bound to
 * the application context.
 */
public class MySharedPreferences extends com.tencent.qcloud.ugckit.utils.MySharedPreferences {

    private static MySharedPreferences instance;
    private static Context instanceContext;

    public MySharedPreferences(Context context) {
        super(context);
    }

    public static synchronized MySharedPreferences getInstance() {
        // rebuilt if the application object changed (a new one per Robolectric test)
        if (instance == null || instanceContext != MyApplication.getInstance()) {
            instanceContext = MyApplication.getInstance();
            instance = new MySharedPreferences(instanceContext);
        }
        return instance;
    }

    /** The app reads a missing string as empty (UserProfileFragment calls isEmpty() on it). */
    @Override
    public String getString(String key) {
        return getString(key, "");
    }
}
