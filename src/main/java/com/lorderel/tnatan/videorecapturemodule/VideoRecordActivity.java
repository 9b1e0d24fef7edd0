/*
 * Hosts a full-screen camera recorder built on the UGCKit record view and sends its results on to
 * other screens. onCreate sets a 15-second limit and wires listeners for back, record completion
 * or cancel, music choice, the gallery button and duration switching. It then restores any music
 * saved in shared preferences. Recording starts in onResume only once camera and microphone
 * permissions are held, or later from the permission callback. A completed recording opens the
 * editor, and picked music comes back through onActivityResult with request code 1.
 */
package com.lorderel.tnatan.videorecapturemodule;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.tencent.qcloud.ugckit.UGCKitVideoRecord;
import com.tencent.qcloud.ugckit.basic.UGCKitResult;
import com.tencent.qcloud.ugckit.module.effect.bgm.ChooseMusicActivity;
import com.tencent.qcloud.ugckit.module.record.MusicInfo;
import com.tencent.qcloud.ugckit.module.record.UGCKitRecordConfig;
import com.tencent.qcloud.ugckit.module.record.VideoRecordSDK;
import com.tencent.qcloud.ugckit.module.record.interfaces.IVideoRecordKit;
import com.tencent.qcloud.ugckit.module.record.interfaces.OnFinishTimer;
import com.tencent.qcloud.ugckit.utils.ToastUtil;
import com.lorderel.tnatan.R;
import com.lorderel.tnatan.SimpleClasses.Constants;
import com.lorderel.tnatan.utils.LogHelper;
import com.lorderel.tnatan.utils.MySharedPreferences;
import com.lorderel.tnatan.videorecapturemodule.chooser.PickerActivity;
import com.lorderel.tnatan.videorecapturemodule.videoeditor.TCVideoEditerActivity;

import java.util.ArrayList;
import java.util.List;

public class VideoRecordActivity extends AppCompatActivity implements
        ActivityCompat.OnRequestPermissionsResultCallback {

    private String TAG = VideoRecordActivity.class.getCanonicalName();
    /**
     * Shared-preference keys for a previously chosen sound; handleAlreadyChoosenMusic reads the
     * path, title and id keys.
     */
    public static String SELECTED_MUSIC_ID = "SELECTED_MUSIC_ID";
    public static String SELECTED_MUSIC_TITLE = "SELECTED_MUSIC_TITLE";
    public static String SELECTED_MUSIC_IMAGE = "SELECTED_MUSIC_IMAGE";
    public static String SELECTED_MUSIC_PATH = "SELECTED_MUSIC_PATH";
    private UGCKitVideoRecord mUGCKitVideoRecord;
    /**
     * Set only by onBackPressed; once true, onStop no longer stops the recorder and onDestroy no
     * longer releases it.
     */
    private boolean isBackPressed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, because requestWindowFeature
        // throws once content has been set.
        initWindowParam();
        setTheme(R.style.RecordActivityTheme);
        setContentView(R.layout.activity_video_record);
        ButterKnife.bind(this);

        // Every time this screen is created, the stored duet id and name start out as empty
        // strings.
        MySharedPreferences.getInstance().putString(Constants.DUET_USERID, "");
        MySharedPreferences.getInstance().putString(Constants.DUET_USERNAME, "");


        // The view must be looked up before initCameraWithTimings, which calls setConfig on it.
        mUGCKitVideoRecord = findViewById(R.id.video_record_layout);

        // 15000 ms gives the 15-second default; the shoot-time listener switches between this
        // value and 60000.
        initCameraWithTimings(15000);

        mUGCKitVideoRecord.setOnFinishTimer(new OnFinishTimer() {
            @Override
            public void onFinishTimer() {
                Log.d("timer", "video_start");
            }
        });

        mUGCKitVideoRecord.getTitleBar().setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });

        mUGCKitVideoRecord.setOnRecordListener(new IVideoRecordKit.OnRecordListener() {
            @Override
            public void onRecordCompleted(final UGCKitResult result) {
                // An errorCode of 0 means success. UPLOADED_FROM_CAMERA is set to true here and to
                // false by the gallery button, which records where the clip came from.
                if (result.errorCode == 0) {
                    MySharedPreferences.getInstance().putBoolean("UPLOADED_FROM_CAMERA", true);
                    startEditActivity();
                } else {
                    ToastUtil.toastShortMessage("record video failed. " +
                            "error code:" + result.errorCode + ",desc msg:" + result.descMsg);
                }
            }

            @Override
            public void onRecordCanceled() {
                LogHelper.d(TAG, "onRecordCanceled: ");
                // A cancelled recording stops and releases the recorder and closes the screen, the
                // same way the title-bar back button does.
                goBack();
            }

            @Override
            public void onZoom(final int progress) {

            }
        });

        mUGCKitVideoRecord.setOnMusicChooseListener(new IVideoRecordKit.OnMusicChooseListener() {
            @Override
            public void onChooseMusic(int position) {
                // Request code 1 is matched in onActivityResult, which reads bgm_path, bgm_name,
                // bgm_position and sound_id from the returned Intent.
                Intent intent = new Intent(VideoRecordActivity.this, ChooseMusicActivity.class);
                intent.putExtra("bgm_position", position);
                startActivityForResult(intent, 1);
            }
        });

        mUGCKitVideoRecord.getRecordBottomLayout().galleryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the clip as not coming from the camera before the picker opens.
                MySharedPreferences.getInstance().putBoolean("UPLOADED_FROM_CAMERA", false);

                Intent intent = new Intent(VideoRecordActivity.this, PickerActivity.class);
                startActivity(intent);
            }
        });

        mUGCKitVideoRecord.setOnShootTimelistener(new UGCKitVideoRecord.OnShootChooseTime() {
            @Override
            public void onSixtySeconds() {
                // The new limit goes into the shared config first, then any recording in progress
                // is stopped and the view is stopped and started again.
                initCameraWithTimings(60000);
                VideoRecordSDK.getInstance().stopRecord();
                mUGCKitVideoRecord.stop();
                mUGCKitVideoRecord.start();
            }

            @Override
            public void onFifteenSeconds() {
                initCameraWithTimings(15000);
                VideoRecordSDK.getInstance().stopRecord();
                mUGCKitVideoRecord.stop();
                mUGCKitVideoRecord.start();
            }
        });

        handleAlreadyChoosenMusic();

    }

    /**
     * Writes the limit in milliseconds into the UGCKitRecordConfig singleton and hands it to the
     * view. Because the config is a singleton, the value stays in place for any later caller of
     * getInstance.
     */
    private void initCameraWithTimings(int maxDuration) {
        UGCKitRecordConfig configInstance = UGCKitRecordConfig.getInstance();
        configInstance.mMaxDuration = maxDuration;
        mUGCKitVideoRecord.setConfig(configInstance);
    }


    /**
     * Stops the SDK recording, then stops and releases the view, then finishes. The title-bar back
     * button and record cancel both use this path.
     */
    private void goBack() {
        VideoRecordSDK.getInstance().stopRecord();
        mUGCKitVideoRecord.stop();
        mUGCKitVideoRecord.release();
        finish();
    }


    private void handleAlreadyChoosenMusic() {
        // An empty stored path means no sound was chosen earlier, so nothing is applied. Position
        // -1 is also what onActivityResult uses when the bgm_position extra is absent. The sound
        // id goes into the global Constants.Selected_sound_id.
        String ss = MySharedPreferences.getInstance().getString(SELECTED_MUSIC_PATH, "");
        if (!ss.isEmpty()) {
            MusicInfo musicInfo = new MusicInfo();
            musicInfo.path = MySharedPreferences.getInstance().getString(SELECTED_MUSIC_PATH);
            musicInfo.name = MySharedPreferences.getInstance().getString(SELECTED_MUSIC_TITLE);
            Constants.Selected_sound_id = MySharedPreferences.getInstance().getString(SELECTED_MUSIC_ID);
            musicInfo.position = -1;

            mUGCKitVideoRecord.setRecordMusicInfo(musicInfo);
        }
    }

    /**
     * TURN_SCREEN_ON and KEEP_SCREEN_ON keep the display lit, while FEATURE_NO_TITLE and
     * FLAG_FULLSCREEN hide the title and status bars.
     */
    private void initWindowParam() {
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams
                .FLAG_FULLSCREEN);
    }

    private void startEditActivity() {

        startActivity(new Intent(this, TCVideoEditerActivity.class));
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
       // If a permission is missing, hasPermission has already sent the request, and start then
       // happens in onRequestPermissionsResult.
       if (hasPermission()) {
            mUGCKitVideoRecord.start();
        }
    }

    /**
     * 检查相机和麦克风权限，缺少时发起申请
     *
     * @return 是否有相机和麦克风权限
     */
    private boolean hasPermission() {

        // Below API 23 this returns true without checking. From API 23 on, only the missing
        // permissions are collected and requested with code 100.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionList = new ArrayList<>();
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.CAMERA);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                    != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.RECORD_AUDIO);
            }


            // Returns false after requesting so that the caller does not start the recorder yet.
            if (permissionList.size() != 0) {
                ActivityCompat.requestPermissions(this,
                        permissionList.toArray(new String[0]),
                        100);
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogHelper.d(TAG, "onStop: ");
        // After a back press the recorder is not stopped here, and it is not released in onDestroy
        // either.
        if (!isBackPressed)
            mUGCKitVideoRecord.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogHelper.d(TAG, "onDestroy: ");
        if (!isBackPressed)
            mUGCKitVideoRecord.release();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        mUGCKitVideoRecord.screenOrientationChange();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the music chooser. A null Intent returns early and leaves the
        // current music unchanged.
        if (requestCode == 1) {
            if (data == null)
                return;
            MusicInfo musicInfo = new MusicInfo();
            musicInfo.path = data.getStringExtra("bgm_path");
            musicInfo.name = data.getStringExtra("bgm_name");
            // If bgm_position is missing, the position becomes -1.
            musicInfo.position = data.getIntExtra("bgm_position", -1);

            try {

                LogHelper.d(TAG, "Selected Sound Id>>>>  " + data.getStringExtra("sound_id"));
                // The id stays in the global Constants.Selected_sound_id until the next choice
                // overwrites it; a missing extra stores null.
                Constants.Selected_sound_id = data.getStringExtra("sound_id");
            } catch (Exception e) {
            }

            mUGCKitVideoRecord.setRecordMusicInfo(musicInfo);
        }
    }

    @Override
    public void onBackPressed() {
        // The flag is set before delegating, so onStop and onDestroy skip their stop and release.
        // super.onBackPressed is not called, so this method does not finish the activity itself.
        isBackPressed = true;
        mUGCKitVideoRecord.backPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 只检查第一个权限的授予结果
        if (grantResults != null && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            mUGCKitVideoRecord.start();
    }

    /**
     * Launches with request code 1001 so the calling activity can match the result in its own
     * onActivityResult.
     */
    public static void start(FragmentActivity context) {
        Intent intent = new Intent(context, VideoRecordActivity.class);
        context.startActivityForResult(intent, 1001);
    }
}
