/*
 * Drives background upload of queued videos stored in the local Room database. A pending task is
 * read from the queue, stamped with the current time, saved, and handed to the view. The view then
 * either starts the S3 upload service or calls submitDataOnServer to post the video metadata. On
 * an HTTP 200 reply the local file is deleted, a DELETED copy of the row is posted on EventBus,
 * and the row is removed. The context and disposable container are static and shared: each
 * constructor overwrites them, so the static methods work only after some presenter has been
 * constructed.
 */
package com.lorderel.tnatan.service.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferService;
import com.lorderel.tnatan.SimpleClasses.Constants;
import com.lorderel.tnatan.db.AppDatabase;
import com.lorderel.tnatan.db.entity.VideoEntity;
import com.lorderel.tnatan.models.VideoSubmitRequest;
import com.lorderel.tnatan.s3upload.MyUploadService;
import com.lorderel.tnatan.utils.ApiInterface;
import com.lorderel.tnatan.utils.ApiUtility;
import com.lorderel.tnatan.utils.CommonHelper;
import com.lorderel.tnatan.utils.LogHelper;
import com.lorderel.tnatan.utils.MySharedPreferences;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;
import io.sentry.core.Sentry;

import java.io.File;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class RepeatUploadPresenter {

    /**
     * Receives each task that getPendingTaskFromQueue loads.
     */
    private RepeatUploadMvpView mvpView;
    /**
     * Overwritten by every constructor; updateVideoObject, stopTransferService and the instance
     * methods read it from here.
     */
    private static Context mContext;
    /**
     * Replaced by a fresh container in every constructor, so subscriptions added earlier are no
     * longer held by the current one.
     */
    private static CompositeDisposable mCompositedisposable;
    private static String TAG = RepeatUploadPresenter.class.getSimpleName();

    public RepeatUploadPresenter(RepeatUploadMvpView mvpView, Context mContext) {
        RepeatUploadPresenter.mContext = mContext;
        mCompositedisposable = new CompositeDisposable();
        this.mvpView = mvpView;
    }

    public void getPendingTaskFromQueue() {
        mCompositedisposable.add(AppDatabase.getAppDatabase(mContext)
                .videoDao()
                .getPendingTaskFromQueue()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(taskObject -> {
                    // Re-stamps the creation time with the moment the task was picked up, then
                    // persists it before notifying the view; errors from the query are silently
                    // dropped.
                    taskObject.setCreatedAt((System.currentTimeMillis()));
                    updateVideoObject(taskObject);
                    mvpView.onNextTaskReceived(taskObject);
                }, throwable -> {
                }));
    }

    /**
     * Fire-and-forget Room update on an IO thread; the subscription is not added to the composite
     * and has no error handler.
     */
    public static void updateVideoObject(VideoEntity videoEntityModel) {
        Completable.fromAction(new Action() {
            @Override
            public void run() throws Exception {
                AppDatabase.getAppDatabase(mContext)
                        .videoDao().updateVideoEntity(videoEntityModel);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    public void uploadVideoOnS3(Context context, VideoEntity taskObject) {
        // Both the S3 key and the local file path are required; if either is empty, nothing is
        // started.
        if (!TextUtils.isEmpty(taskObject.getVideoAWSPath())
                && !TextUtils.isEmpty(taskObject.getVideoLocalPath())) {
            // The row id, the S3 object key and the local file path travel to MyUploadService as
            // the extras db_id, key and file.
            Intent intent = new Intent(context, MyUploadService.class);
            intent.putExtra("db_id", taskObject.getId());
            intent.putExtra("key", taskObject.getVideoAWSPath());
            intent.putExtra("file", taskObject.getVideoLocalPath());
            context.startService(intent);
        }
    }

    public static void submitDataOnServer(Context context, VideoEntity videoEntity) {
        // Persists the entity before anything is sent, so the row is saved even if building the
        // request throws below.
        updateVideoObject(videoEntity);
        try {
            LogHelper.d(TAG, "sound ID>>>>> " + videoEntity.getSoundId());
            LogHelper.d("video data 1 >>", videoEntity.getFbId());
            LogHelper.d("video data 2 >>", videoEntity.getSoundId());
            LogHelper.d("video data 3 >>", videoEntity.getDescription());
            LogHelper.d("video data 4 >>", videoEntity.getVideoSize());
            LogHelper.d("video data 5 >>", videoEntity.getVideoDuration());
            LogHelper.d("video data 6 >>", videoEntity.getId().toString());
            LogHelper.d("duet UesrId >>", videoEntity.getDuetUserId());

            LogHelper.d(TAG, "Description >>" + videoEntity.getDescription());
            LogHelper.d(TAG, "Latitude >>" + videoEntity.getLatitude());
            LogHelper.d(TAG, "Longitude >>" + videoEntity.getLongitude());

            // A missing sound id is sent as an empty string rather than null.
            String sound_id = videoEntity.getSoundId() == null ? "" : videoEntity.getSoundId();
            // Only the file name after the last '/' is sent: "videos/abc.mp4" gives "abc.mp4"; a
            // path without '/' gives lastIndexOf -1, so substring(0) keeps the whole string.
            String videoFileName = videoEntity.getVideoAWSPath().substring(videoEntity.getVideoAWSPath().lastIndexOf("/") + 1);
            VideoSubmitRequest request = new VideoSubmitRequest();
            request.setVideoUrl(videoFileName);
            request.setInfo(videoEntity.getInfo());
            request.setFbId(videoEntity.getFbId());
            request.setSoundId(sound_id);
            request.setCategory(videoEntity.getCategories());
            request.setPicUrl("");
            request.setDescription(videoEntity.getDescription());
            request.setVideoSize(videoEntity.getVideoSize());
            request.setVideoDuration(videoEntity.getVideoDuration());
            request.setAllowedDuet(videoEntity.getAllowedDuet());
            request.setDuetUserId(videoEntity.getDuetUserId());
            request.setCameraUpload(videoEntity.getCameraUpload());
            request.setLanguage(videoEntity.getLanguage());
            request.setLatitude(videoEntity.getLatitude());
            request.setLongitude(videoEntity.getLongitude());
            // The bearer token is read from shared preferences at send time and travels inside the
            // request body.
            request.setBearerToken(MySharedPreferences.
                    getInstance().getString("bearer_token"));

            ApiInterface apiInterface = ApiUtility.getRetrofitInstance().create(ApiInterface.class);
            // The call runs on an IO thread and the reply is handled on the main thread; the
            // subscription is kept in the shared static composite.
            mCompositedisposable.add(apiInterface.hitSubmitAwsUrls(Constants.uploadVideoNew, request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
                        Sentry.captureMessage("Upload Response From Server > " + response.body().getCode()
                                + "uname >>"+MySharedPreferences
                                .getInstance().getString("u_name"));
                        // Only status 200 triggers cleanup; any other code leaves the row and the
                        // local file in place.
                        if (response.code() == 200) {
                            deleteFilesFromStorage(videoEntity.getId(), context);
                        }
                    }, throwable -> {
                        Sentry.captureException(throwable);
                    }));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the processing-video flag and re-stamps the creation time so the task is saved with a
     * fresh timestamp.
     */
    private void updateProcessingTimeInCaseFailure(VideoEntity videoEntity) {
        CommonHelper.getInstance().setProcessingVideo(mContext, false);
        videoEntity.setCreatedAt((System.currentTimeMillis()));
        updateVideoObject(videoEntity);
    }

    public void createNotification() {

        // The same intent serves both branches: on Android O and above it carries the notification
        // extras, below O it starts TransferService plainly.
        Intent serviceIntent = new Intent(mContext, TransferService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A new random channel id is generated on every call, so each call registers another
            // channel.
            String NOTIFICATION_CHANNEL_ID = UUID.randomUUID().toString();
            int requestID = 1;
            PendingIntent pendingIntent = PendingIntent.getActivity(mContext, requestID,
                    serviceIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            NotificationChannel serviceChannel = new NotificationChannel(
                    NOTIFICATION_CHANNEL_ID,
                    "Tnatan Service Channel",
                    NotificationManager.IMPORTANCE_NONE
            );
            NotificationManager manager = mContext.getSystemService(NotificationManager.class);
            manager.createNotificationChannel(serviceChannel);

            Notification notification = new Notification.Builder(mContext, NOTIFICATION_CHANNEL_ID)
                    .setContentTitle("Tnatan File Uploading")
                    .setContentText("File upload is in progress...")
                    .setContentIntent(pendingIntent)
                    .build();

            //Foreground notification
            serviceIntent.putExtra(TransferService.INTENT_KEY_NOTIFICATION, notification);
            // These extras give TransferService the notification to show in the foreground, its id
            // 15, and the instruction to remove it when the service stops.
            serviceIntent.putExtra(TransferService.INTENT_KEY_NOTIFICATION_ID, 15);
            serviceIntent.putExtra(TransferService.INTENT_KEY_REMOVE_NOTIFICATION, true);

            // From Android O, a background start of a service must go through
            // startForegroundService.
            mContext.startForegroundService(serviceIntent);
        } else {
            mContext.startService(serviceIntent);
        }
    }

    /**
     * Depends on the static context set by the last constructed presenter.
     */
    public static void stopTransferService() {
        Intent serviceIntent = new Intent(mContext, TransferService.class);
        mContext.stopService(serviceIntent);
    }

    /**
     * Deletes the row by id on an IO thread, using the caller's context rather than the static
     * one.
     */
    public static void deleteTaskFromHighlightsDB(final long id, final Context context) {
        Completable.fromAction(new Action() {
            @Override
            public void run() throws Exception {
                AppDatabase.getAppDatabase(context).videoDao().delete(id);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    /**
     * Reloads the row by id so the stored local path is used; if the lookup fails, nothing is
     * deleted and the error is ignored.
     */
    public static void deleteFilesFromStorage(long id, final Context context) {
        mCompositedisposable.add(AppDatabase.getAppDatabase(context)
                .videoDao()
                .getById(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(videoEntity -> {
                    File fileToDelete = new File(videoEntity.getVideoLocalPath());
                    // The log line includes whether File.delete succeeded; a failed delete does
                    // not stop the row removal below.
                    LogHelper.d(TAG, "Local Video Path>>>>" + videoEntity.getVideoLocalPath() + " Deleted>>>>>>> " + fileToDelete.delete());
                    // The DELETED status is set only on this in-memory copy that is posted to
                    // EventBus subscribers; the row itself is removed right after.
                    videoEntity.setVideoStatus("DELETED");
                    EventBus.getDefault().post(videoEntity);
                    deleteTaskFromHighlightsDB(id, context);
                }, throwable -> {
                }));
    }
}
