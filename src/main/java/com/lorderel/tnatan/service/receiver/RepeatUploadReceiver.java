/*
 * Alarm-fired broadcast receiver that processes one pending upload per firing. Each broadcast
 * first re-arms the alarm two minutes ahead, then creates a new presenter and, only when the
 * device is online, asks it for the next queued task. The task is routed by its fields: a local
 * path starts the S3 upload, otherwise a COMPLETED status submits the metadata to the server.
 */
package com.lorderel.tnatan.service.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.text.TextUtils;

import com.lorderel.tnatan.db.entity.VideoEntity;
import com.lorderel.tnatan.service.utils.ServiceSingleton;
import com.lorderel.tnatan.utils.ApiUtility;
import com.lorderel.tnatan.utils.LogHelper;

public class RepeatUploadReceiver extends BroadcastReceiver implements RepeatUploadMvpView {
    private String TAG = RepeatUploadReceiver.class.getCanonicalName();
    private RepeatUploadPresenter mPresenter;
    PowerManager.WakeLock screenWakeLock = null;
    private String WAKE_TAG = RepeatUploadReceiver.class.getCanonicalName();

    private Context context;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Stored so the later callback from the presenter can start services with the same
        // context.
        this.context = context;

        LogHelper.d(TAG, "Alarm just fired");
        // Schedules the next firing two minutes from now, so the cycle keeps repeating whether or
        // not this run finds work.
        wakeUp();

        // A new presenter per broadcast also resets the presenter's shared static context and
        // disposable container.
        mPresenter = new RepeatUploadPresenter(this, context);
        if (ApiUtility.isInternetConnected(context)) {
            mPresenter.getPendingTaskFromQueue();
        }
    }

    private void wakeUp() {
        ServiceSingleton.setAlarm(false);
    }

    @Override
    public void onNextTaskReceived(VideoEntity taskObject) {
        try {
            // A non-empty local path takes priority; the status is checked only when the path is
            // empty.
            if (!TextUtils.isEmpty(taskObject.getVideoLocalPath())) {
                mPresenter.uploadVideoOnS3(context, taskObject);
            } else {
                if (!TextUtils.isEmpty(taskObject.getVideoStatus())
                        && taskObject.getVideoStatus().equals("COMPLETED")) {
                    RepeatUploadPresenter.submitDataOnServer(context, taskObject);
                }
            }
        } catch (Exception ex) {
        }

    }

    @Override
    public void onUploadVideoAWS(VideoEntity taskObject, String userDetailModel) {
    }
}
