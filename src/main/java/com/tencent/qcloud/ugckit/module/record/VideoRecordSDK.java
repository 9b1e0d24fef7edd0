package com.tencent.qcloud.ugckit.module.record;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Front end of the camera recorder. The LiteAV recording engine is not part of this build, so no
 * preview runs on the video view and startRecord answers START_RECORD_ERR_NO_ENGINE.
 */
public class VideoRecordSDK {
    public static final int START_RECORD_OK = 0;
    public static final int START_RECORD_ERR_NO_PREVIEW = -1;
    public static final int START_RECORD_ERR_NO_ENGINE = -2;

    public static final int STATE_IDLE = 0;
    public static final int STATE_PREVIEW = 1;
    public static final int STATE_RECORDING = 2;

    private static VideoRecordSDK sInstance;

    private int mState = STATE_IDLE;

    public static synchronized VideoRecordSDK getInstance() {
        if (sInstance == null) {
            sInstance = new VideoRecordSDK();
        }
        return sInstance;
    }

    public void startCameraPreview(TXCloudVideoView videoView) {
        if (mState == STATE_IDLE) {
            mState = STATE_PREVIEW;
        }
    }

    public void stopCameraPreview() {
        stopRecord();
        mState = STATE_IDLE;
    }

    public int startRecord() {
        if (mState == STATE_RECORDING) {
            return START_RECORD_OK;
        }
        if (mState != STATE_PREVIEW) {
            return START_RECORD_ERR_NO_PREVIEW;
        }
        return START_RECORD_ERR_NO_ENGINE;
    }

    public void stopRecord() {
        if (mState == STATE_RECORDING) {
            mState = STATE_PREVIEW;
        }
    }

    public void releaseRecord() {
        stopCameraPreview();
    }
}
