/*
 * Inflates a radio group of record speeds. On each change of the checked button it maps the
 * button's id to a LiteAV speed constant and passes that to the shared VideoRecordSDK.
 */
package com.tencent.qcloud.ugckit.module.record;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.tencent.qcloud.ugckit.R;
import com.tencent.qcloud.ugckit.databinding.UgckitRecordSpeedLayoutBinding;
import com.tencent.ugc.TXRecordCommon;

/**
 * The record speed choice; the checked speed goes to the recorder.
 */
public class RecordSpeedLayout extends LinearLayout {
    public RecordSpeedLayout(Context context) {
        this(context, null);
    }

    public RecordSpeedLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordSpeedLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        UgckitRecordSpeedLayoutBinding binding = UgckitRecordSpeedLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        binding.rgRecordSpeed.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id not matched below keeps the normal speed.
                int speed = TXRecordCommon.RECORD_SPEED_NORMAL;
                if (checkedId == R.id.rb_slowest) {
                    speed = TXRecordCommon.RECORD_SPEED_SLOWEST;
                } else if (checkedId == R.id.rb_slow) {
                    speed = TXRecordCommon.RECORD_SPEED_SLOW;
                } else if (checkedId == R.id.rb_fast) {
                    speed = TXRecordCommon.RECORD_SPEED_FAST;
                } else if (checkedId == R.id.rb_fastest) {
                    speed = TXRecordCommon.RECORD_SPEED_FASTEST;
                }
                // VideoRecordSDK stores the speed and applies it when the preview starts, so a
                // choice made before the camera is open is kept; if a recorder is already open,
                // the speed takes effect at once.
                VideoRecordSDK.getInstance().setRecordSpeed(speed);
            }
        });
    }
}
