package com.tencent.qcloud.ugckit.module.record;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tencent.qcloud.ugckit.databinding.UgckitRecordBottomLayoutBinding;

/**
 * Bottom bar of the recorder: record button, clip length choice and the gallery button.
 */
public class RecordBottomLayout extends RelativeLayout {
    public final ImageView galleryBtn;
    final UgckitRecordBottomLayoutBinding mBinding;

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
}
