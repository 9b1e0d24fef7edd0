// Stand-in for OneSignal 3.x's NotificationExtenderService (com.onesignal), not served here: no push service delivers to it; it processes
// a payload given as JSON in the start intent's "payload" extra (OSNotificationPayload.toJSONObject keys) and shows the notification.
package com.onesignal;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class NotificationExtenderService extends Service {

    public static final String EXTRA_PAYLOAD = "payload";
    private static final String ACTION_OPENED = "com.onesignal.NOTIFICATION_OPENED";
    private static final String CHANNEL_ID = "onesignal_default";
    private static final AtomicInteger IDS = new AtomicInteger(1);

    private OSNotificationPayload current;

    public static class OverrideSettings {
        public NotificationCompat.Extender extender;
    }

    protected abstract boolean onNotificationProcessing(OSNotificationReceivedResult notification);

    @Override
    public int onStartCommand(final Intent intent, int flags, final int startId) {
        final String json = intent == null ? null : intent.getStringExtra(EXTRA_PAYLOAD);
        if (json == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        // processing may block (the app downloads pictures in it), so it runs off the main thread
        new Thread(() -> {
            try {
                OSNotificationPayload payload = OSNotificationPayload.fromJSONObject(new JSONObject(json));
                if (ACTION_OPENED.equals(intent.getAction())) {
                    // Opening only reaches the opened handler in this stub, while OneSignal by
                    // default also starts the app's launcher activity.
                    OneSignal.notificationOpened(new OSNotificationOpenResult(new OSNotification(payload),
                            new OSNotificationAction(OSNotificationAction.ActionType.Opened, null)));
                } else {
                    synchronized (this) {
                        current = payload;
                        if (!onNotificationProcessing(new OSNotificationReceivedResult(payload))) {
                            displayNotification(new OverrideSettings());
                        }
                        current = null;
                    }
                    OneSignal.notificationReceived(new OSNotification(payload));
                }
            } catch (JSONException ignored) {
                // not a payload: nothing to show
            } finally {
                stopSelf(startId);
            }
        }, "NotificationExtenderService").start();
        return START_NOT_STICKY;
    }

    /** Shows the payload being processed, after the extender has changed the builder. */
    protected OSNotificationDisplayedResult displayNotification(OverrideSettings overrideSettings) {
        int id = IDS.getAndIncrement();
        if (Build.VERSION.SDK_INT >= 26) {
            getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent opened = new Intent(this, getClass()).setAction(ACTION_OPENED)
                .putExtra(EXTRA_PAYLOAD, current.toJSONObject().toString());
        int icon = getApplicationInfo().icon != 0 ? getApplicationInfo().icon : android.R.drawable.ic_dialog_info;
        // Only the title and body come from the payload in this stub, and the icon is the app's
        // own; OneSignal also applies the payload's small icon, big picture and other display
        // fields.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(icon)
                .setContentTitle(current.title)
                .setContentText(current.body)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getService(this, id, opened,
                        PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0)));
        if (overrideSettings.extender != null) builder.extend(overrideSettings.extender);
        NotificationManagerCompat.from(this).notify(id, builder.build());
        return new OSNotificationDisplayedResult(id);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
