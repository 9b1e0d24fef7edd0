package com.tencent.qcloud.ugckit.module.record;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tencent.qcloud.ugckit.R;
import com.tencent.qcloud.ugckit.UGCKitVideoRecord;
import com.tencent.qcloud.ugckit.databinding.UgckitRecordBottomLayoutBinding;

/**
 * Bottom bar of the recorder: progress bar and time, record speed, record button, delete of the
 * last part, clip length choice and the gallery button.
 */
public class RecordBottomLayout extends RelativeLayout {
    /**
     * Public so the owner can attach its own gallery click handling.
     */
    public final ImageView galleryBtn;
    private final UgckitRecordBottomLayoutBinding mBinding;

    public RecordBottomLayout(Context context) {
        this(context, null);
    }

    public RecordBottomLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordBottomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBinding = UgckitRecordBottomLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        galleryBtn = mBinding.galleryBtn;
        // Shows an empty bar and zero seconds before anything is recorded.
        setProgress(0);
    }

    public void setOnRecordButtonClickListener(View.OnClickListener listener) {
        mBinding.recordButton.setOnClickListener(listener);
    }

    public void setOnDeleteLastPartListener(View.OnClickListener listener) {
        mBinding.ivDeleteLastPart.setOnClickListener(listener);
    }

    /**
     * The listener is called without a null check, so it must not be null.
     */
    public void setOnShootChooseTime(final UGCKitVideoRecord.OnShootChooseTime listener) {
        mBinding.fifteenSecondsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onFifteenSeconds();
            }
        });
        mBinding.sixtySecondsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSixtySeconds();
            }
        });
    }

    /**
     * Marks the clip length button matching maxDuration (ms).
     */
    public void setMaxDuration(int maxDuration) {
        // 60000 ms or more selects the 60 s button and anything less the 15 s one, so exactly one
        // is selected.
        mBinding.sixtySecondsBtn.setSelected(maxDuration >= 60000);
        mBinding.fifteenSecondsBtn.setSelected(maxDuration < 60000);
        mBinding.recordProgressView.setMaxDuration(maxDuration);
    }

    /**
     * The recorded length in ms, on the progress bar and as seconds.
     */
    public void setProgress(long progress) {
        mBinding.recordProgressView.setProgress(progress);
        // Milliseconds shown as fractional seconds: 12345 ms is passed as 12.345.
        mBinding.recordProgressTime.setText(getResources().getString(R.string.ugckit_record_time, progress / 1000f));
    }

    /**
     * The record button shows whether a part is being recorded; the last part can be deleted
     * when one is recorded and none is being recorded.
     */
    public void setRecordState(boolean recording, long recorded) {
        mBinding.recordButton.setSelected(recording);
        // Delete is offered only while not recording and with at least 1 ms recorded.
        mBinding.ivDeleteLastPart.setVisibility(!recording && recorded > 0 ? VISIBLE : GONE);
    }

    public void clipComplete() {
        mBinding.recordProgressView.clipComplete();
    }

    public void deleteLastPart(long recorded) {
        // recorded is the length of the parts left, which becomes the new progress.
        mBinding.recordProgressView.deleteLast(recorded);
        setProgress(recorded);
    }
}
