/*
 * Runs S3 uploads as a started service. Each start intent carries an S3 key, a local file path and
 * a database id. onStartCommand either resumes the transfer already mapped to that id or starts a
 * new upload, recording the transfer id and observer in static tables. UploadListener turns
 * transfer callbacks into VideoEntity objects posted as sticky EventBus events with the status
 * FAILED, UPLOADING plus a percentage, or COMPLETED. On completion the stored row is loaded,
 * marked COMPLETED, written back and submitted to the server through RepeatUploadPresenter, its
 * map entries are dropped, and the service stops itself.
 */
package com.lorderel.tnatan.s3upload;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.lorderel.tnatan.db.AppDatabase;
import com.lorderel.tnatan.db.entity.VideoEntity;
import com.lorderel.tnatan.service.receiver.RepeatUploadPresenter;
import com.lorderel.tnatan.utils.LogHelper;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Hashtable;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MyUploadService extends Service {

    public static final String TRANSFER_OPERATION_UPLOAD = "upload";

    public static final String INTENT_KEY_NAME = "key";

    public static final String INTENT_FILE = "file";

    public static final String INTENT_TRANSFER_OPERATION = "transferOperation";

    public static final String INTENT_DB_ID = "db_id";

    private TransferUtility transferUtility;
    private static final String TAG = MyUploadService.class.getSimpleName();

    /**
     * mappedIds maps a database id to its transfer id, and observerIds keeps the observer for
     * state checks. Both are static, so they outlive a service instance. The listener reverses the
     * first map with getKey to find the database id from a transfer id.
     */
    private static Hashtable<Long , Integer> mappedIds = new Hashtable<>();
    private static Hashtable<Long , TransferObserver> observerIds = new Hashtable<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // onStartCommand depends on this TransferUtility, so it must be created before any start
        // command is handled.
        transferUtility = new S3Util().getTransferUtility(this);
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try{
            String key = intent.getStringExtra(INTENT_KEY_NAME);
            String filePath = intent.getStringExtra(INTENT_FILE);
            // If the extra is absent, getLong returns 0, so id 0 is used; null extras throw and
            // end in the outer catch.
            Long dbId = intent.getExtras().getLong(INTENT_DB_ID);
            LogHelper.d(TAG, "filePath >>>>>" + filePath);
            File file = null;

            //Resuming old Transfer
            if (mappedIds.containsKey(dbId))
            {
                LogHelper.d(TAG,"Resuming >>>> "+key + "   " + mappedIds.get(dbId));

                // Resumes only when the transfer is not already running, so repeated start
                // commands for an active upload leave it alone; the resumed transfer gets a new
                // listener.
                if (((TransferObserver)observerIds.get(dbId)).getState() != TransferState.IN_PROGRESS)
                {
                    transferUtility.resume(mappedIds.get(dbId)).setTransferListener(new UploadListener());
                }
            }

            //New Transfer
            else {
                try
                {
                    // A null path makes the File constructor throw; the empty catch leaves file
                    // null, so the else branch below runs.
                    file = new File(filePath);
                }
                catch (Exception e)
                {

                }

                if (file != null && file.exists())
                {
                    TransferObserver observer = transferUtility.upload(
                            key ,
                            file);

                    // Both maps are filled before the listener is attached, so callbacks can
                    // already resolve the database id.
                    mappedIds.put(dbId , observer.getId());
                    observerIds.put(dbId , observer);

                    observer.setTransferListener(new UploadListener());

                    LogHelper.d(TAG, "New Uploading >>>> "+key + "   " + observer.getId());
                }
                else
                {
                    // When the file is missing, nothing is uploaded and RepeatUploadPresenter
                    // deletes the stored files for that id.
                    RepeatUploadPresenter.deleteFilesFromStorage(dbId,getApplicationContext());

                }
            }

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // START_STICKY asks the system to recreate the service after it is killed; a restart with
        // a null intent throws at the first getStringExtra and ends in the catch with no action.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        LogHelper.d(TAG, "Service Destroyed");
        this.stopSelf();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }



    private class UploadListener implements TransferListener {

        @Override
        public void onError(int id, Exception e)
        {
            // The id passed to setId is null when the transfer id is not in mappedIds; the event
            // is sticky, so a subscriber registered later still receives the last status.
            LogHelper.e(TAG,"onError: " + id,e);
            VideoEntity videoEntity = new VideoEntity();
            videoEntity.setId(getKey(mappedIds,id));
            videoEntity.setVideoStatus("FAILED");
            EventBus.getDefault().postSticky(videoEntity);
        }

        @Override
        public void onProgressChanged(int id, long current, long total)
        {
            LogHelper.d(TAG,String.format("onProgressChanged: %d, total: %d, current: %d", id, total, 
                    current));
            // Multiplies before dividing, in long arithmetic, to keep integer precision: current
            // 512 and total 2048 give 51200 / 2048 = 25.
            int percentage = (int) (current * 100L / total);
            VideoEntity videoEntity = new VideoEntity();
            videoEntity.setId(getKey(mappedIds,id));
            videoEntity.setUploadProgress(percentage);
            videoEntity.setVideoStatus("UPLOADING");
            EventBus.getDefault().postSticky(videoEntity);
        }

        @Override
        public void onStateChanged(int id, TransferState newState)
        {
            LogHelper.d(TAG,"onStateChanged: " + id + ", " + newState);

            if (newState == TransferState.COMPLETED)
            {
                LogHelper.d(TAG,"onStateChanged:  Completed>>>" + id + ", " + newState);
                if (mappedIds == null)
                    return;

                Long key = getKey(mappedIds,id);
                // A transfer id that is no longer mapped, for example after an earlier completion
                // removed it, posts nothing and skips the database update.
                if (key == null)
                    return;

                VideoEntity videoEntity = new VideoEntity();
                videoEntity.setId(key);
                videoEntity.setVideoStatus("COMPLETED");
                EventBus.getDefault().postSticky(videoEntity);

                updateVideoUpoadCompleted(getApplicationContext(),key);

                // Removal happens here, synchronously, before the asynchronous database callback
                // runs, so the size check in updateVideoUpoadCompleted sees this entry already
                // gone.
                mappedIds.remove(key);
                observerIds.remove(key);
            }
        }

    }

    public void updateVideoObject(Context context, VideoEntity  videoEntityModel)
    {
        // Writes the row and submits it to the server on an io thread; the database uses the
        // application context while the submit uses the passed context.
        Completable.fromAction(new Action() {
            @Override
            public void run() throws Exception {
                AppDatabase.getAppDatabase(getApplicationContext()).videoDao().updateVideoEntity(videoEntityModel);
                RepeatUploadPresenter.submitDataOnServer(context,videoEntityModel);
            }
        }).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe();
    }

    private void updateVideoUpoadCompleted(Context context, long id)
    {

        CompositeDisposable compositeDisposable = new CompositeDisposable();
        // Loads the row by id on an io thread, then, on the main thread, marks it COMPLETED and
        // hands it to updateVideoObject; errors are only printed.
        compositeDisposable.add(AppDatabase.getAppDatabase(context).videoDao().getById(id).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(videoEntity ->  {

                            videoEntity.setVideoStatus("COMPLETED");
                            updateVideoObject(context,videoEntity);

                        // The presenter is told to stop the transfer service only once no mapped
                        // uploads remain.
                        if (mappedIds.size()==0)
                        {
                            RepeatUploadPresenter.stopTransferService();
                        }

                        stopSelf();

                        },
                        throwable -> {
                            throwable.printStackTrace();
                        }
                ));
    }


    /**
     * Scans the entries linearly and returns the key of the first value equal to the given one, or
     * null if there is none; the transfer id is boxed, so the comparison uses Integer equals, not
     * identity.
     */
    public <K, V> K getKey(Map<K, V> map, V value) {
        for (Map.Entry<K, V> entry : map.entrySet()) {
            if (entry.getValue().equals(value)) {
                return entry.getKey();
            }
        }
        return null;
    }

}
