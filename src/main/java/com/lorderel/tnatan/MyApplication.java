/*
 * Sets up app-wide services when the process starts. It keeps this instance in a static field for
 * getInstance and touches the shared preferences. It then initializes Firebase, HyperLog with its
 * message format and upload URL, and OneSignal notifications with their opened and received
 * handlers.
 */
package com.lorderel.tnatan;

import android.app.Application;

import com.google.firebase.FirebaseApp;
import com.hypertrack.hyperlog.HyperLog;
import com.lorderel.tnatan.OneSignal.NotificationOpenedHandler;
import com.lorderel.tnatan.OneSignal.NotificationReceivedHandler;
import com.lorderel.tnatan.logging.CustomLogMessageFormat;
import com.lorderel.tnatan.utils.MySharedPreferences;
import com.onesignal.OneSignal;

public class MyApplication extends Application {

    /**
     * Null until onCreate runs.
     */
    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        MySharedPreferences.getInstance();
        FirebaseApp.initializeApp(this);
        // watch-time records (RemoteLogHelper) are queued here and pushed to the backend's log sink
        HyperLog.initialize(this, new CustomLogMessageFormat(this));
        // The upload URL is BASE_URL with "logs" appended directly, so BASE_URL needs a trailing
        // slash for this to be a separate path segment.
        HyperLog.setURL(BuildConfig.BASE_URL + "logs");
        // Notifications that arrive while the app is in front are shown as system notifications,
        // and the device is unsubscribed when notifications are turned off.
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .setNotificationOpenedHandler(new NotificationOpenedHandler(this))
                .setNotificationReceivedHandler(new NotificationReceivedHandler())
                .init();
    }
}
