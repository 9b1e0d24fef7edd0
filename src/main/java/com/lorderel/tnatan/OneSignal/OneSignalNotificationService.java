/*
 * Takes over how each incoming OneSignal notification is displayed. When the payload has a big
 * picture URL, the image is downloaded and placed with the title and body into collapsed and
 * expanded custom layouts. An extender then applies those layouts in a decorated custom view
 * style. Without a picture, only a timeout is added. Both paths set a 30-minute timeout and
 * display the notification themselves before returning true.
 */
package com.lorderel.tnatan.OneSignal;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.onesignal.NotificationExtenderService;
import com.onesignal.OSNotificationDisplayedResult;
import com.onesignal.OSNotificationReceivedResult;
import com.lorderel.tnatan.R;
import com.lorderel.tnatan.utils.LogHelper;

import java.io.IOException;
import java.math.BigInteger;
import java.net.URL;

public class OneSignalNotificationService extends NotificationExtenderService {
    private String TAG = OneSignalNotificationService.class.getCanonicalName();
    /**
     * The extender reads this field when the builder runs; if decodeStream returned null, the
     * custom layouts are skipped and the default look remains.
     */
    Bitmap largeIcon;
    Bitmap smallIcon;

    @Override
    protected boolean onNotificationProcessing(OSNotificationReceivedResult notification) {
        // Shared by both branches; on an IOException the extender has not been assigned yet, so
        // the notification shows with default settings.
        OverrideSettings overrideSettings = new OverrideSettings();
        // Declared final so the anonymous extender can capture them; they are filled only in the
        // big-picture branch.
        final RemoteViews collapsed_view = new RemoteViews(getPackageName(), R.layout.collapsed_notification_layout);
        final RemoteViews expanded_view = new RemoteViews(getPackageName(), R.layout.expanded_notification_layout);

        if (notification.payload.bigPicture != null) {
            LogHelper.d(TAG, "recieved big picture");
            // Download the big picture and show it in custom collapsed and expanded layouts.
            try {
                // Blocking network download on the processing call; if it fails with an
                // IOException, the notification is displayed without the custom layouts.
                largeIcon = BitmapFactory
                        .decodeStream(new URL(notification.payload.bigPicture).openConnection().getInputStream());
                LogHelper.d(TAG, "image loaded");
                collapsed_view.setImageViewBitmap(R.id.collapsed_image, largeIcon);
                collapsed_view.setTextViewText(R.id.collapsed_title, notification.payload.title);
                collapsed_view.setTextViewText(R.id.collapsed_body, notification.payload.body);

                expanded_view.setImageViewBitmap(R.id.expanded_image, largeIcon);
                expanded_view.setTextViewText(R.id.expanded_title, notification.payload.title);
                expanded_view.setTextViewText(R.id.expanded_body, notification.payload.body);
                overrideSettings.extender = new NotificationCompat.Extender() {
                    @Override
                    public NotificationCompat.Builder extend(NotificationCompat.Builder builder) {
                        LogHelper.d(TAG, "Large Icon" + largeIcon);
                        if (largeIcon != null) {
                            LogHelper.d(TAG, "Building custom notification");
                            builder.setSmallIcon(R.mipmap.ic_launcher);
                            // The decorated style keeps the system icon, app name and time around
                            // the custom views.
                            builder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
                            builder.setCustomContentView(collapsed_view);
                            // setContent is the older way to set the collapsed view, applied
                            // alongside setCustomContentView.
                            builder.setContent(collapsed_view);
                            // The expanded layout is shown when the user expands the notification;
                            // the collapsed one otherwise.
                            builder.setCustomBigContentView(expanded_view);

                        }
                        // Sets the notification color to green.
                        return builder.setTimeoutAfter(1800000).setColor(new BigInteger("FF00FF00", 16).intValue());
                    }
                };
                OSNotificationDisplayedResult displayedResult = displayNotification(overrideSettings);
                LogHelper.d(TAG, "Notification displayed with id: " + displayedResult.androidNotificationId);
            } catch (IOException e) {
                LogHelper.d(TAG, "Large Icon" + e.getMessage());
                // The download failure only costs the picture; the notification is still shown.
                displayNotification(overrideSettings);
            }
        }else {
            // No picture: 1800000 ms, that is 30 minutes, after which the notification is removed,
            // with no custom layout or color.
            overrideSettings.extender = new NotificationCompat.Extender() {
                @Override
                public NotificationCompat.Builder extend(NotificationCompat.Builder builder) {
                    return builder.setTimeoutAfter(1800000);
                }
            };
            OSNotificationDisplayedResult displayedResult = displayNotification(overrideSettings);
            LogHelper.d(TAG, "Notification displayed with id: " + displayedResult.androidNotificationId);
        }

        String title = notification.payload.title;
        String body = notification.payload.body;
        LogHelper.d(TAG, "Notification displayed with id: " + notification.payload.bigPicture+"   "+notification.payload.smallIcon);

        // Returning true tells OneSignal not to display its own copy, since displayNotification
        // was already called above.
        return true;
    }
}
