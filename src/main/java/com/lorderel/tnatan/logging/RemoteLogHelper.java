/*
 * Wraps HyperLog for video analytics. addLog stamps a VideoLogModel with a device id, turns it
 * into JSON and stores it as a debug log entry. pushLog later uploads whatever entries are queued.
 */
package com.lorderel.tnatan.logging;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.hypertrack.hyperlog.HLCallback;
import com.hypertrack.hyperlog.HyperLog;
import com.hypertrack.hyperlog.error.HLErrorResponse;
import com.lorderel.tnatan.MyApplication;
import com.lorderel.tnatan.utils.LogHelper;
import com.lorderel.tnatan.utils.MySharedPreferences;

import java.util.HashMap;

public class RemoteLogHelper {

    public static String TAG = RemoteLogHelper.class.getName();

    /**
     * This changes the caller's model: deviceId is overwritten with the saved "device_id"
     * preference, or with the ANDROID_ID when none is saved. The ANDROID_ID fallback is read on
     * every call, even when the preference exists.
     */
    public static void addLog(String tag, VideoLogModel videoLogModel) {
        videoLogModel.setDeviceId(MySharedPreferences.getInstance().getString("device_id",
                Settings.Secure.getString(MyApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID)));

        // A plain Gson instance ignores @Expose and leaves out null fields, so an unset spentTime
        // is simply absent from the JSON.
        String logMsg = new GsonBuilder().create().toJson(videoLogModel);

        HyperLog.d(tag, logMsg);
    }

    public static void pushLog(Context context) {
        // The upload is skipped when nothing is queued or when no upload URL has been set.
        if (!HyperLog.hasPendingDeviceLogs()) {
            return;
        }

        if (TextUtils.isEmpty(HyperLog.getURL())) {
            return;
        }

        // No extra headers are sent and compression is requested. Both callbacks only log the
        // outcome, and nothing here retries.
        HyperLog.pushLogs(context, new HashMap<String, String>(), true /* compress */,
                new HLCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        LogHelper.d(TAG, "onSuccess: " + response);
                    }

                    @Override
                    public void onError(HLErrorResponse errorResponse) {
                        LogHelper.d(TAG, "onError: " + errorResponse.getErrorMessage());
                    }

                }
        );
    }
}
