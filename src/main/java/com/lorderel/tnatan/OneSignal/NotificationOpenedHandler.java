package com.lorderel.tnatan.OneSignal;

import android.content.Intent;
import android.text.TextUtils;

import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;
import com.lorderel.tnatan.Main_Menu.MainMenuActivity;
import com.lorderel.tnatan.MyApplication;
import com.lorderel.tnatan.Profile.OtherProfileActivity;
import com.lorderel.tnatan.WatchVideos.WatchVideosActivity;
import com.lorderel.tnatan.utils.LogHelper;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * Opens the matching screen when the user taps a notification.
 */
public class NotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {
    private String TAG = NotificationOpenedHandler.class.getCanonicalName();
    private MyApplication application;
    /**
     * These are fields, reset on each tap, so a payload without additional data carries no ids
     * from the previous tap on this handler.
     */
    private String userId = null, videoId = null;

    public NotificationOpenedHandler(MyApplication application) {
        this.application = application;
    }

    // Opens a profile if a user id is present, otherwise a video, otherwise the main menu.
    @Override
    public void notificationOpened(OSNotificationOpenResult result) {
        OSNotificationAction.ActionType actionType = result.action.type;
        JSONObject data = result.notification.payload.additionalData;
        LogHelper.d(TAG, "result.notification.payload.toJSONObject().toString(): " + result.notification.payload.toJSONObject().toString());
        userId = null;
        videoId = null;
        if (data != null) {
            // Missing keys become empty strings, which the checks below treat like absent ids.
            userId = data.optString("user_id", "");
            videoId = data.optString("video_id", "");

        }
        LogHelper.d(TAG, "userId  : " + userId + "   videoId: " + videoId);
        if (actionType == OSNotificationAction.ActionType.ActionTaken) {
            LogHelper.d(TAG, "Button pressed with id: " + result.action.actionID);
        }

        Intent intent;
        // A user id wins over a video id when a payload carries both.
        if (userId != null && !TextUtils.isEmpty(userId)) {
            intent = new Intent(application, OtherProfileActivity.class);
            intent.putExtra("user_id", userId);
        } else if (videoId != null && !TextUtils.isEmpty(videoId)) {
            intent = new Intent(application, WatchVideosActivity.class);
            intent.putExtra("video_id", videoId);
        } else {
            intent = new Intent(application, MainMenuActivity.class);
            // The payload's data goes along: the main menu opens the chat of a "message" push.
            for (Iterator<String> keys = data != null ? data.keys() : null; keys != null && keys.hasNext(); ) {
                String key = keys.next();
                intent.putExtra(key, data.optString(key));
            }
        }
        // The application is not an activity, so NEW_TASK is required; CLEAR_TASK drops the
        // existing back stack so only the opened screen remains.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        application.startActivity(intent);
    }
}
