/*
 * Binds one TCVideoFileInfo into an inflated layout. Glide loads the picture from the file uri,
 * and the duration label shows only for positive durations, as minutes and seconds. The close
 * button hands the bound position to an OnDeleteListener.
 */
package com.tencent.qcloud.ugckit.module.picker.data;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.ugckit.databinding.UgckitSwipeMenuItemBinding;

import java.util.Locale;

/**
 * One picked file: its thumbnail, its length for videos, and a close button that reports the
 * item's position to the delete listener.
 */
public class ItemView extends RelativeLayout {
    private final UgckitSwipeMenuItemBinding mBinding;

    public ItemView(Context context) {
        this(context, null);
    }

    public ItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBinding = UgckitSwipeMenuItemBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * The position is captured when the view is bound, so after items shift, the view must be
     * bound again to report the right index.
     */
    public void bind(TCVideoFileInfo info, final int position, final OnDeleteListener listener) {
        Glide.with(getContext()).load(info.getFileUri()).into(mBinding.ivIcon);
        // Milliseconds become whole seconds, dropping the remainder: 125999 ms gives 125 s, shown
        // as "02:05".
        long seconds = info.getDuration() / 1000;
        mBinding.tvDuration.setVisibility(info.getDuration() > 0 ? VISIBLE : GONE);
        // Minutes are not wrapped into hours, so 3725 s shows as "62:05"; Locale.US keeps the
        // digits ASCII.
        mBinding.tvDuration.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
        mBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener makes the close button do nothing.
                if (listener != null) {
                    listener.onDelete(position);
                }
            }
        });
    }

    public interface OnDeleteListener {
        void onDelete(int position);
    }
}
