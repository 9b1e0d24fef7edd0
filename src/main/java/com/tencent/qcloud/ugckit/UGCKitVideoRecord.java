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
 * The recording screen: camera view, title bar with the music choice, countdown timer and the
 * bottom bar. A failed start of a recording is reported through onRecordCompleted with the
 * recorder's error code.
 */
public class UGCKitVideoRecord extends RelativeLayout implements IVideoRecordKit {
    private final UgckitVideoRecLayoutBinding mBinding;
    private OnRecordListener mOnRecordListener;
    private OnMusicChooseListener mOnMusicChooseListener;
    private MusicInfo mMusicInfo;

    public UGCKitVideoRecord(Context context) {
        this(context, null);
    }

    public UGCKitVideoRecord(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UGCKitVideoRecord(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        UGCKit.init(context);
        mBinding = UgckitVideoRecLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        mBinding.titleBarLayout.setOnMusicClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnMusicChooseListener != null) {
                    mOnMusicChooseListener.onChooseMusic(mMusicInfo == null ? -1 : mMusicInfo.position);
                }
            }
        });
        mBinding.recordBottomLayout.setOnRecordButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startRecord();
            }
        });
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
        mBinding.recordBottomLayout.setMaxDuration(config.mMaxDuration);
    }

    @Override
    public void start() {
        VideoRecordSDK.getInstance().startCameraPreview(mBinding.videoView);
    }

    @Override
    public void stop() {
        VideoRecordSDK.getInstance().stopCameraPreview();
    }

    @Override
    public void release() {
        VideoRecordSDK.getInstance().releaseRecord();
    }

    @Override
    public void setRecordMusicInfo(MusicInfo musicInfo) {
        mMusicInfo = musicInfo;
        mBinding.titleBarLayout.setMusicName(musicInfo.name);
    }

    @Override
    public void screenOrientationChange() {
        stop();
        start();
    }

    /**
     * Stops recording and the preview, then reports the recording as cancelled.
     */
    @Override
    public void backPressed() {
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
        if (code == VideoRecordSDK.START_RECORD_OK || mOnRecordListener == null) {
            return;
        }
        UGCKitResult result = new UGCKitResult();
        result.errorCode = code;
        result.descMsg = getResources().getString(code == VideoRecordSDK.START_RECORD_ERR_NO_PREVIEW
                ? R.string.ugckit_record_err_no_preview : R.string.ugckit_record_err_no_engine);
        mOnRecordListener.onRecordCompleted(result);
    }

    public interface OnShootChooseTime {
        void onSixtySeconds();

        void onFifteenSeconds();
    }
}
