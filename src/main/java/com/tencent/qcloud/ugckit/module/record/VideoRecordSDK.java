package com.tencent.qcloud.ugckit.module.record;

import android.content.Context;

import com.tencent.qcloud.ugckit.basic.UGCKitResult;
import com.tencent.qcloud.ugckit.module.record.draft.RecordDraftManager;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.ugc.TXRecordCommon;
import com.tencent.ugc.TXUGCRecord;

import java.io.File;
import java.util.List;

/**
 * Front end of the LiteAV camera recorder. A recording is made of parts: startRecord starts or
 * resumes one, stopRecord ends it (each part is kept in the record draft, in order, so it can be
 * found after the app was closed), deleteLastPart drops the last one, and completeRecord joins
 * them into the video, with a cover, which goes to the listener. Reaching the maximum duration of
 * UGCKitRecordConfig (read when the preview starts) completes the recording too.
 */
public class VideoRecordSDK implements TXRecordCommon.ITXVideoRecordListener {
    /**
     * Start results reuse the recorder's codes; the no-preview code is returned when no preview is
     * running.
     */
    public static final int START_RECORD_OK = TXRecordCommon.START_RECORD_OK;
    public static final int START_RECORD_ERR_NO_PREVIEW = TXRecordCommon.START_RECORD_ERR_NOT_INIT;

    public static final int STATE_IDLE = 0;
    public static final int STATE_PREVIEW = 1;
    public static final int STATE_RECORDING = 2;

    private static VideoRecordSDK sInstance;

    /**
     * IDLE to PREVIEW on startCameraPreview, PREVIEW and RECORDING alternate through startRecord
     * and stopRecord, IDLE again on stopCameraPreview.
     */
    private int mState = STATE_IDLE;
    private Context mContext;
    private TXUGCRecord mRecordSDK;
    private RecordDraftManager mDraftManager;
    private OnVideoRecordListener mListener;
    private int mSpeed = TXRecordCommon.RECORD_SPEED_NORMAL;
    private String mBgmPath;
    private UGCKitResult mRecordResult;

    public static synchronized VideoRecordSDK getInstance() {
        if (sInstance == null) {
            sInstance = new VideoRecordSDK();
        }
        return sInstance;
    }

    public void setOnVideoRecordListener(OnVideoRecordListener listener) {
        mListener = listener;
    }

    public void startCameraPreview(TXCloudVideoView videoView) {
        // Ignored while a preview or recording is running; stop the preview first.
        if (mState != STATE_IDLE) {
            return;
        }
        // The application context, so this singleton keeps no activity alive.
        mContext = videoView.getContext().getApplicationContext();
        mDraftManager = new RecordDraftManager(mContext);
        mRecordSDK = TXUGCRecord.getInstance(mContext);
        if (mDraftManager.getLastDraftInfo() == null) {
            // The draft was deleted (a new recording): the parts left from an earlier one go too.
            mRecordSDK.getPartsManager().deleteAllParts();
        }
        mRecordSDK.setVideoRecordListener(this);
        TXRecordCommon.TXUGCSimpleConfig config = new TXRecordCommon.TXUGCSimpleConfig();
        // The maximum duration is fixed for this preview; the recorder completes the recording
        // when it is reached.
        config.maxDuration = UGCKitRecordConfig.getInstance().mMaxDuration;
        mRecordSDK.startCameraSimplePreview(config, videoView);
        // Speed and music chosen before the preview are kept in fields and applied to the new
        // recorder here.
        mRecordSDK.setRecordSpeed(mSpeed);
        mRecordSDK.setBGM(mBgmPath);
        mState = STATE_PREVIEW;
    }

    public void stopCameraPreview() {
        // Any running part is ended first so it is saved in the draft.
        stopRecord();
        if (mRecordSDK != null) {
            mRecordSDK.stopCameraPreview();
        }
        mState = STATE_IDLE;
    }

    public int getState() {
        return mState;
    }

    /**
     * Starts the first part of a recording or the next one.
     */
    public int startRecord() {
        if (mState == STATE_RECORDING) {
            // Already recording counts as success, so a repeated start does not fail.
            return START_RECORD_OK;
        }
        if (mState != STATE_PREVIEW) {
            return START_RECORD_ERR_NO_PREVIEW;
        }
        int code;
        // No parts yet starts a new recording with fresh video, parts and cover paths; otherwise
        // the next part continues the same recording.
        if (mRecordSDK.getPartsManager().getPartsPathList().isEmpty()) {
            File dir = new File(mContext.getFilesDir(), "ugckit_record");
            // Creates ugckit_record/parts under the app's files dir; nothing changes if it already
            // exists.
            new File(dir, "parts").mkdirs();
            // The start time in the name keeps each recording's video and cover apart, e.g.
            // TXUGC_<millis>.mp4 and TXUGC_<millis>.jpg.
            String name = "TXUGC_" + System.currentTimeMillis();
            code = mRecordSDK.startRecord(new File(dir, name + ".mp4").getPath(),
                    new File(dir, "parts").getPath(), new File(dir, name + ".jpg").getPath());
        } else {
            code = mRecordSDK.resumeRecord();
        }
        // The state changes only on success; a failed start stays in PREVIEW.
        if (code == START_RECORD_OK) {
            mState = STATE_RECORDING;
        }
        return code;
    }

    /**
     * Ends the part being recorded, if any, and keeps it in the draft.
     */
    public void stopRecord() {
        if (mState == STATE_RECORDING) {
            mRecordSDK.pauseRecord();
            onPartEnded();
        }
    }

    private void onPartEnded() {
        // Back to PREVIEW first, so a stop by the caller and one by the recorder leave the same
        // state.
        mState = STATE_PREVIEW;
        List<String> parts = mRecordSDK.getPartsManager().getPartsPathList();
        if (!parts.isEmpty()) {
            // Only the newest part is added, so the draft keeps the parts in recording order.
            mDraftManager.saveLastPart(parts.get(parts.size() - 1));
        }
    }

    /**
     * Ends the recording; the result arrives at the listener's onRecordComplete.
     */
    public void completeRecord() {
        // Does nothing without a preview; the running part is ended and saved before the recorder
        // joins the parts.
        if (mRecordSDK != null && mState != STATE_IDLE) {
            stopRecord();
            mRecordSDK.stopRecord();
        }
    }

    /**
     * Drops the last part (not while recording); the length of the parts left, in ms.
     */
    public int deleteLastPart() {
        if (mRecordSDK == null) {
            return 0;
        }
        // While recording nothing is dropped, but the current length is still returned.
        if (mState != STATE_RECORDING) {
            // The recorder and the draft drop their last part together so both keep the same
            // parts.
            mRecordSDK.getPartsManager().deleteLastPart();
            mDraftManager.deleteLastPart();
        }
        return getPartsDuration();
    }

    public int getPartsDuration() {
        return mRecordSDK == null ? 0 : mRecordSDK.getPartsManager().getDuration();
    }

    public void setRecordSpeed(int speed) {
        // Kept so a recorder created by a later preview gets it too.
        mSpeed = speed;
        if (mRecordSDK != null) {
            mRecordSDK.setRecordSpeed(speed);
        }
    }

    public void setBGM(String path) {
        mBgmPath = path;
        if (mRecordSDK != null) {
            mRecordSDK.setBGM(path);
        }
    }

    /**
     * The last completed recording, or null.
     */
    public UGCKitResult getRecordResult() {
        return mRecordResult;
    }

    public void releaseRecord() {
        stopCameraPreview();
        if (mRecordSDK != null) {
            mRecordSDK.release();
            // With no recorder, deleteLastPart and getPartsDuration return 0 until the next
            // preview.
            mRecordSDK = null;
        }
        // Speed and music go back to their defaults for the next recording.
        mBgmPath = null;
        mSpeed = TXRecordCommon.RECORD_SPEED_NORMAL;
    }

    @Override
    public void onRecordProgress(long milliSecond) {
        if (mListener != null) {
            mListener.onRecordProgress(milliSecond);
        }
    }

    @Override
    public void onRecordComplete(TXRecordCommon.TXRecordResult result) {
        if (mState == STATE_RECORDING) {
            // The recorder ended the last part itself (maximum duration).
            onPartEnded();
        }
        UGCKitResult ugcKitResult = new UGCKitResult();
        // Negative codes are errors; 0 and above count as success and are reported as 0.
        ugcKitResult.errorCode = result.retCode < 0 ? result.retCode : 0;
        ugcKitResult.descMsg = result.descMsg;
        ugcKitResult.outputPath = result.videoPath;
        ugcKitResult.coverPath = result.coverPath;
        // A failed completion leaves the previous successful result in place.
        if (ugcKitResult.errorCode == 0) {
            mRecordResult = ugcKitResult;
        }
        if (mListener != null) {
            mListener.onRecordComplete(ugcKitResult);
        }
    }

    public interface OnVideoRecordListener {
        void onRecordProgress(long milliSecond);

        void onRecordComplete(UGCKitResult result);
    }
}
