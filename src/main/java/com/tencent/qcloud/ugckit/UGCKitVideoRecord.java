/*
 * Drives the shared VideoRecordSDK singleton from a view. The constructor wires title bar and
 * bottom bar clicks to the SDK. start installs the SDK listener and opens the camera preview, stop
 * closes the preview, and release frees the recorder and clears the listener. Each action that can
 * change the SDK state ends in updateRecordState, which compares the state against mRecording to
 * mark finished parts. The host must call start before recording, since progress and completion
 * reach this view only through the listener that start sets.
 */
package com.tencent.qcloud.ugckit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.tencent.qcloud.ugckit.basic.UGCKitResult;
import com.tencent.qcloud.ugckit.component.TitleBarLayout;
import com.tencent.qcloud.ugckit.databinding.UgckitVideoRecLayoutBinding;
import com.tencent.qcloud.ugckit.module.record.MusicInfo;
import com.tencent.qcloud.ugckit.module.record.RecordBottomLayout;
import com.tencent.qcloud.ugckit.module.record.UGCKitRecordConfig;
import com.tencent.qcloud.ugckit.module.record.VideoRecordSDK;
import com.tencent.qcloud.ugckit.module.record.interfaces.IVideoRecordKit;
import com.tencent.qcloud.ugckit.module.record.interfaces.OnFinishTimer;

/**
 * The recording screen: camera view, title bar with the music choice and Next, countdown timer
 * and the bottom bar. The record button starts and stops a part, Next (or reaching the maximum
 * duration) completes the recording, whose video and cover go to onRecordCompleted; so does a
 * failed start of a recording, with the recorder's error code.
 */
public class UGCKitVideoRecord extends RelativeLayout implements IVideoRecordKit {
    private final UgckitVideoRecLayoutBinding mBinding;
    private OnRecordListener mOnRecordListener;
    private OnMusicChooseListener mOnMusicChooseListener;
    private MusicInfo mMusicInfo;
    /**
     * The recording state seen by the previous updateRecordState. A change from true to false
     * marks the end of a part.
     */
    private boolean mRecording;

    public UGCKitVideoRecord(Context context) {
        this(context, null);
    }

    public UGCKitVideoRecord(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UGCKitVideoRecord(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stores the application context before any ugckit helper can need it.
        UGCKit.init(context);
        mBinding = UgckitVideoRecLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        mBinding.titleBarLayout.setOnMusicClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnMusicChooseListener != null) {
                    // The listener gets -1 when no music has been chosen yet, otherwise the
                    // position of the current MusicInfo.
                    mOnMusicChooseListener.onChooseMusic(mMusicInfo == null ? -1 : mMusicInfo.position);
                }
            }
        });
        mBinding.titleBarLayout.setOnNextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The finished result arrives later through onRecordComplete, which start
                // registers.
                VideoRecordSDK.getInstance().completeRecord();
                updateRecordState();
            }
        });
        mBinding.recordBottomLayout.setOnRecordButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One button toggles recording: stop when the SDK is recording, otherwise try to
                // start.
                if (VideoRecordSDK.getInstance().getState() == VideoRecordSDK.STATE_RECORDING) {
                    VideoRecordSDK.getInstance().stopRecord();
                    updateRecordState();
                } else {
                    startRecord();
                }
            }
        });
        mBinding.recordBottomLayout.setOnDeleteLastPartListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes what the SDK's deleteLastPart returns on to the bottom bar, then
                // refreshes, so Next hides if no recorded time is left.
                mBinding.recordBottomLayout.deleteLastPart(VideoRecordSDK.getInstance().deleteLastPart());
                updateRecordState();
            }
        });
        // Sets the record button and the Next visibility from whatever state the singleton already
        // holds.
        updateRecordState();
    }

    public TitleBarLayout getTitleBar() {
        return mBinding.titleBarLayout;
    }

    public RecordBottomLayout getRecordBottomLayout() {
        return mBinding.recordBottomLayout;
    }

    /**
     * The countdown starts the recording when it ends, then tells the listener.
     */
    public void setOnFinishTimer(final OnFinishTimer onFinishTimer) {
        // The caller's timer is wrapped so recording starts first and the caller is told
        // afterwards. onFinishTimer must not be null.
        mBinding.recordTimerView.setiVideoRecordKit(new OnFinishTimer() {
            @Override
            public void onFinishTimer() {
                startRecord();
                onFinishTimer.onFinishTimer();
            }
        });
    }

    public void setOnShootTimelistener(OnShootChooseTime listener) {
        mBinding.recordBottomLayout.setOnShootChooseTime(listener);
    }

    @Override
    public void setConfig(UGCKitRecordConfig config) {
        // Only the maximum duration is taken from the config.
        mBinding.recordBottomLayout.setMaxDuration(config.mMaxDuration);
    }

    @Override
    public void start() {
        // Replaces any listener already on the singleton, so only the view that called start last
        // receives progress and completion.
        VideoRecordSDK.getInstance().setOnVideoRecordListener(new VideoRecordSDK.OnVideoRecordListener() {
            @Override
            public void onRecordProgress(long milliSecond) {
                mBinding.recordBottomLayout.setProgress(milliSecond);
            }

            @Override
            public void onRecordComplete(UGCKitResult result) {
                // The state is refreshed before the host is told, so the final part is marked
                // first.
                updateRecordState();
                if (mOnRecordListener != null) {
                    mOnRecordListener.onRecordCompleted(result);
                }
            }
        });
        VideoRecordSDK.getInstance().startCameraPreview(mBinding.videoView);
        updateRecordState();
    }

    @Override
    public void stop() {
        VideoRecordSDK.getInstance().stopCameraPreview();
    }

    @Override
    public void release() {
        VideoRecordSDK.getInstance().releaseRecord();
        VideoRecordSDK.getInstance().setOnVideoRecordListener(null);
    }

    @Override
    public void setRecordMusicInfo(MusicInfo musicInfo) {
        mMusicInfo = musicInfo;
        // musicInfo must not be null. Its name goes to the title bar and its path to the SDK as
        // background music.
        mBinding.titleBarLayout.setMusicName(musicInfo.name);
        VideoRecordSDK.getInstance().setBGM(musicInfo.path);
    }

    @Override
    public void screenOrientationChange() {
        // Restarts the preview for the new orientation, and start also installs the listener
        // again.
        stop();
        start();
    }

    /**
     * Stops recording and the preview, then reports the recording as cancelled.
     */
    @Override
    public void backPressed() {
        // Recording is stopped before the preview is closed and the recorder released, and only
        // then is the host told of the cancel.
        VideoRecordSDK.getInstance().stopRecord();
        stop();
        release();
        if (mOnRecordListener != null) {
            mOnRecordListener.onRecordCanceled();
        }
    }

    @Override
    public void setOnRecordListener(OnRecordListener listener) {
        mOnRecordListener = listener;
    }

    @Override
    public void setOnMusicChooseListener(OnMusicChooseListener listener) {
        mOnMusicChooseListener = listener;
    }

    private void startRecord() {
        int code = VideoRecordSDK.getInstance().startRecord();
        updateRecordState();
        // Returns quietly on success, and also on failure when no listener is set. Otherwise the
        // failure reaches onRecordCompleted as a result carrying the SDK code and the no-preview
        // message.
        if (code == VideoRecordSDK.START_RECORD_OK || mOnRecordListener == null) {
            return;
        }
        UGCKitResult result = new UGCKitResult();
        result.errorCode = code;
        result.descMsg = getResources().getString(R.string.ugckit_record_err_no_preview);
        mOnRecordListener.onRecordCompleted(result);
    }

    /**
     * Shows the recorder's state; a part that ended since (however it ended) gets its mark on the
     * progress bar.
     */
    private void updateRecordState() {
        VideoRecordSDK sdk = VideoRecordSDK.getInstance();
        boolean recording = sdk.getState() == VideoRecordSDK.STATE_RECORDING;
        if (mRecording && !recording) {
            // When recording has just stopped, the bar's progress is set to the total length of
            // all parts, and clipComplete then marks where that part ends.
            mBinding.recordBottomLayout.setProgress(sdk.getPartsDuration());
            mBinding.recordBottomLayout.clipComplete();
        }
        mRecording = recording;
        mBinding.recordBottomLayout.setRecordState(recording, sdk.getPartsDuration());
        // Next shows while recording or once the parts have some duration. For example, deleting
        // the only part leaves 0, and Next is hidden.
        mBinding.titleBarLayout.setNextVisible(recording || sdk.getPartsDuration() > 0);
    }

    /**
     * The bottom bar calls this when the user picks a shooting time.
     */
    public interface OnShootChooseTime {
        void onSixtySeconds();

        void onFifteenSeconds();
    }
}
