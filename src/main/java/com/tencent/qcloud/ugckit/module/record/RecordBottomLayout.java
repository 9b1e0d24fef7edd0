package com.tencent.qcloud.ugckit.module.record;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tencent.qcloud.ugckit.UGCKitVideoRecord;
import com.tencent.qcloud.ugckit.databinding.UgckitRecordBottomLayoutBinding;

/**
 * Bottom bar of the recorder: record button, clip length choice and the gallery button.
 */
public class RecordBottomLayout extends RelativeLayout {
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
    }

    public void setOnRecordButtonClickListener(View.OnClickListener listener) {
        mBinding.recordButton.setOnClickListener(listener);
    }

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
        mBinding.sixtySecondsBtn.setSelected(maxDuration >= 60000);
        mBinding.fifteenSecondsBtn.setSelected(maxDuration < 60000);
    }
}
