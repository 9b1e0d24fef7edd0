/*
 * Handles a broadcast by logging it and wiping every key in the app's preferences through the
 * MySharedPreferences singleton; the intent's action is never checked, so any broadcast this
 * receiver is registered for triggers the wipe.
 */
package com.lorderel.tnatan.receiver;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorderel.tnatan.utils.LogHelper;
import com.lorderel.tnatan.utils.MySharedPreferences;

public class AppUpdateReciever extends BroadcastReceiver {
    private static final String TAG = AppUpdateReciever.class.getCanonicalName();
    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    @Override
    public void onReceive(Context context, Intent intent) {
        LogHelper.d(TAG,"App update Receiver called");
        MySharedPreferences.getInstance().deleteAllKeyFromPreference();
    }
}
