/*
 * Counts incoming OneSignal pushes in shared preferences and logs their payload. Each arrival
 * raises "notification_count", and a push whose additional data has an "action_type" of "message",
 * in any letter case, also raises "message_notification_count". Both counters are read,
 * incremented and written back, starting from 0 when nothing is stored.
 */
package com.lorderel.tnatan.OneSignal;

import com.onesignal.OSNotification;
import com.onesignal.OneSignal;
import com.lorderel.tnatan.utils.LogHelper;
import com.lorderel.tnatan.utils.MySharedPreferences;

import org.json.JSONObject;

public class NotificationReceivedHandler implements OneSignal.NotificationReceivedHandler {
    private String TAG = NotificationReceivedHandler.class.getCanonicalName();

    @Override
    public void notificationReceived(OSNotification notification) {
        JSONObject data = notification.payload.additionalData;
        LogHelper.d(TAG, "additional data>>>>  " + data);
        LogHelper.d(TAG, "payload data>>>>  " + notification.payload.body);
        LogHelper.d(TAG, "payload data>>>>  " + notification.payload.rawPayload);

        // Read-increment-write: a stored 4 becomes 5 and is saved at the end of this method.
        int notificationCount = MySharedPreferences.getInstance().getInt("notification_count", 0);
        int messageNotificationCount = MySharedPreferences.getInstance().getInt("message_notification_count", 0);
        notificationCount++;
        // getString can throw a JSONException; it is swallowed so the total count below is still
        // saved.
        if(data != null && data.has("action_type")){
            try{
                if(data.getString("action_type").equalsIgnoreCase("message")){
                    messageNotificationCount++;
                    MySharedPreferences.getInstance().putInt("message_notification_count", messageNotificationCount);
                    LogHelper.d(TAG, "recieves new message "+messageNotificationCount);
                }
            }catch(Exception e){
            }
        }
        MySharedPreferences.getInstance().putInt("notification_count", notificationCount);
        LogHelper.d(TAG, "count " + notificationCount);
        if (data != null) {
            // With a null fallback, optString yields null only when the key is absent, so the log
            // happens only for payloads carrying "customkey".
            String customKey = data.optString("customkey", null);
            if (customKey != null)
                LogHelper.d(TAG, "customkey set with value: " + customKey);
        }
    }
}
