/*
 * Shows the recorder for a duet against a local video file named in the intent; a missing path or
 * file shows a message and closes the screen before any recorder field is set. onCreate sizes the
 * recording limit from that file and wires the recorder's callbacks. A successful recording opens
 * TCVideoEditerActivity, which reads the recorder's last result from VideoRecordSDK, not from the
 * intent. onResume starts the camera only once camera and microphone are both granted, and the
 * back-press flag decides whether onStop and onDestroy still stop and release the recorder.
 */
package com.lorderel.tnatan.videorecapturemodule;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.lorderel.tnatan.R;
import com.lorderel.tnatan.utils.MySharedPreferences;
import com.lorderel.tnatan.videorecapturemodule.videoeditor.TCVideoEditerActivity;
import com.tencent.qcloud.ugckit.UGCKitVideoRecord;
import com.tencent.qcloud.ugckit.basic.UGCKitResult;
import com.tencent.qcloud.ugckit.module.record.UGCKitRecordConfig;
import com.tencent.qcloud.ugckit.module.record.VideoRecordSDK;
import com.tencent.qcloud.ugckit.module.record.interfaces.IVideoRecordKit;
import com.tencent.qcloud.ugckit.utils.ToastUtil;

import java.io.File;

/**
 * Records a duet: the camera recorder beside the downloaded video, which plays from its start when
 * the recording's countdown ends. The recording may last as long as that video (at most 60 s).
 * The duet user saved in preferences by the caller is kept for the post screen; a finished
 * recording goes to the editor like any other.
 */
public class DuetRecordActivity extends AppCompatActivity {

    /**
     * Intent extra holding the duet video's file path; start() writes it and onCreate reads it.
     */
    private static final String KEY_DUET_VIDEO_PATH = "duet_video_path";
    /**
     * Durations are in milliseconds: at most 60 s of recording, and 15 s when the duet video's
     * length can't be read.
     */
    private static final int MAX_DURATION = 60000;
    private static final int DEFAULT_DURATION = 15000;

    private UGCKitVideoRecord mUGCKitVideoRecord;
    private VideoView mDuetVideoView;
    private boolean isBackPressed = false;

    /**
     * Only a plain file path works here, since onCreate checks it with File.exists(); anything
     * else closes the screen with the missing-video message.
     */
    public static void start(Context context, String localVideoPath) {
        Intent intent = new Intent(context, DuetRecordActivity.class);
        intent.putExtra(KEY_DUET_VIDEO_PATH, localVideoPath);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setTheme(R.style.RecordActivityTheme);
        setContentView(R.layout.activity_duet_record);

        String duetVideoPath = getIntent().getStringExtra(KEY_DUET_VIDEO_PATH);
        if (duetVideoPath == null || !new File(duetVideoPath).exists()) {
            Toast.makeText(this, R.string.duet_video_missing, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        mDuetVideoView = findViewById(R.id.duet_video_view);
        mDuetVideoView.setVideoPath(duetVideoPath);

        mUGCKitVideoRecord = findViewById(R.id.video_record_layout);
        UGCKitRecordConfig config = UGCKitRecordConfig.getInstance();
        // A 42 s duet video gives 42000 ms here, and a 90 s one gives 60000.
        config.mMaxDuration = duetDuration(duetVideoPath);
        mUGCKitVideoRecord.setConfig(config);
        // A duet is recorded, never picked from the gallery.
        mUGCKitVideoRecord.getRecordBottomLayout().galleryBtn.setVisibility(View.GONE);
        mUGCKitVideoRecord.getTitleBar().setOnBackClickListener(v -> goBack());
        // Restarting from zero rather than resuming keeps the side video aligned with the new
        // take, even after an earlier take played part of it.
        mUGCKitVideoRecord.setOnFinishTimer(() -> {
            mDuetVideoView.seekTo(0);
            mDuetVideoView.start();
        });
        mUGCKitVideoRecord.setOnRecordListener(new IVideoRecordKit.OnRecordListener() {
            @Override
            public void onRecordCompleted(UGCKitResult result) {
                mDuetVideoView.pause();
                // Error code 0 means success; otherwise the screen stays open and only shows a
                // toast with the code and message.
                if (result.errorCode == 0) {
                    MySharedPreferences.getInstance().putBoolean("UPLOADED_FROM_CAMERA", true);
                    startActivity(new Intent(DuetRecordActivity.this, TCVideoEditerActivity.class));
                } else {
                    ToastUtil.toastShortMessage(getString(R.string.duet_record_failed, result.errorCode, result.descMsg));
                }
            }

            @Override
            public void onRecordCanceled() {
                goBack();
            }

            @Override
            public void onZoom(int progress) {
            }
        });
    }

    /**
     * The duet video's length in ms, capped at MAX_DURATION; DEFAULT_DURATION when unknown.
     */
    private int duetDuration(String path) {
        // Any runtime failure falls back to DEFAULT_DURATION, whether it is an unreadable file in
        // setDataSource or a non-numeric duration in parseLong. Traced: "75400" gives min(75400,
        // 60000) = 60000, "12000" gives 12000, and null gives 15000.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? DEFAULT_DURATION : (int) Math.min(Long.parseLong(duration), MAX_DURATION);
        } catch (RuntimeException e) {
            return DEFAULT_DURATION;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Used by the title-bar back button and by a cancelled recording: stops any recording in
     * progress, then stops and releases the recorder before closing.
     */
    private void goBack() {
        VideoRecordSDK.getInstance().stopRecord();
        mUGCKitVideoRecord.stop();
        mUGCKitVideoRecord.release();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Null only when onCreate finished early for a missing video; the screen is closing then,
        // so no camera is started.
        if (mUGCKitVideoRecord == null) {
            return;
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            mUGCKitVideoRecord.start();
        } else {
            // Request code 100 is not checked in onRequestPermissionsResult, which reads the two
            // results in this array's order: camera first, audio second.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, 100);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as when the request is interrupted, fails the length check and
        // closes the screen, as does either permission being denied.
        if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            mUGCKitVideoRecord.start();
        } else {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Null after the early finish in onCreate; otherwise pausing stops the side video while
        // the screen is hidden.
        if (mDuetVideoView != null) {
            mDuetVideoView.pause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // After onBackPressed has set the flag, these stop and release calls are skipped.
        if (!isBackPressed && mUGCKitVideoRecord != null) {
            mUGCKitVideoRecord.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!isBackPressed && mUGCKitVideoRecord != null) {
            mUGCKitVideoRecord.release();
        }
    }

    @Override
    public void onBackPressed() {
        isBackPressed = true;
        mUGCKitVideoRecord.backPressed();
    }
}
