/*
 * Handles one intent at a time on the IntentService worker thread, so the image download runs off
 * the main thread. An optional parcelable Content is saved to shared preferences under "content".
 * When a "thumb" URL is present, the image is downloaded and a notification with a custom layout
 * showing it is posted. Tapping the notification opens MainMenuActivity with the same Content as
 * an extra.
 */
package com.lorderel.tnatan.Notifications;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.lorderel.tnatan.Main_Menu.MainMenuActivity;
import com.lorderel.tnatan.R;
import com.lorderel.tnatan.models.response.Content;
import com.lorderel.tnatan.utils.LogHelper;
import com.lorderel.tnatan.utils.MySharedPreferences;

import java.net.URL;

public class SendNotification extends IntentService {

    public static final String TAG = SendNotification.class.getName();
    /**
     * The channel and the builder both use this constant, so they always match; the id is kept
     * exactly as written, including its trailing space.
     */
    public static final String CHANNEL_ID = "continue ";

    public SendNotification() {
        // The string only names the service's worker thread.
        super("name");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String photourl = intent.getStringExtra("thumb");
        Content content = intent.getParcelableExtra("content");
        if (content == null) {
            LogHelper.d(TAG, "content is null");
        } else {
            LogHelper.d(TAG, "content is not null");
            // Saved whenever present, even if no notification is posted later because the thumb is
            // missing or the download fails.
            MySharedPreferences.getInstance().setObj("content", content);
        }
        // On API 26+ the channel must exist before notify, or the notification is not shown.
        createNotificationChannel();
        LogHelper.d(TAG, photourl);
        LogHelper.d(TAG, "entered in servide");
        Bitmap bitmap;
        try {
            // Without a thumb URL, no notification is posted at all.
            if (photourl != null) {
                // The download blocks the worker thread; if decoding returns null, the toString
                // call below throws, the catch block logs it, and nothing is posted.
                bitmap = BitmapFactory.decodeStream(new URL(photourl).openConnection().getInputStream());
                LogHelper.d(TAG, "entered in servide" + bitmap.toString());
                Intent in = new Intent(SendNotification.this, MainMenuActivity.class);
                in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                in.putExtra("content", content);
                // Request code 0 with FLAG_UPDATE_CURRENT means a later post replaces the extras of
                // an existing matching PendingIntent.
                PendingIntent pendingIntent = PendingIntent.getActivity(SendNotification.this, 0, in, PendingIntent.FLAG_UPDATE_CURRENT);
                // The same RemoteViews serves as both the collapsed and the expanded layout.
                RemoteViews notificationView = new RemoteViews(getPackageName(), R.layout.continue_video_watch_layout);
                notificationView.setImageViewBitmap(R.id.notification_image, bitmap);
                NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setCustomContentView(notificationView)
                        .setCustomBigContentView(notificationView)
                        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                        .setContentIntent(pendingIntent)
                        .setAutoCancel(true);
                NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
                // The fixed id 1 means each new notification replaces the previous one instead of
                // stacking.
                notificationManager.notify(1, builder.build());
            }
        } catch (Exception e) {
            // Bad URLs, network errors and decode failures all end here and are only logged.
            LogHelper.d(TAG, "error in sending notification" + e.toString());
        }

    }

    private void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.channel_name);
            String description = getString(R.string.channel_description);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
            channel.setDescription(description);
            // Register the channel with the system
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            // Creating a channel whose id already exists does not create a duplicate, so calling
            // this on every intent is harmless.
            notificationManager.createNotificationChannel(channel);
        }
    }
}
