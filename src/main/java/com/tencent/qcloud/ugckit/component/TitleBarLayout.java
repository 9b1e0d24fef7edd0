/*
 * Inflates the title bar layout into itself. Its setters attach click listeners to single views of
 * the binding, or change their visibility or text. It holds no state beyond the binding.
 */
package com.tencent.qcloud.ugckit.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.tencent.qcloud.ugckit.databinding.UgckitTitleBarLayoutBinding;

/**
 * Title bar of the ugckit screens; the left group is the back button, then the music choice and
 * the Next button.
 */
public class TitleBarLayout extends RelativeLayout {
    private final UgckitTitleBarLayoutBinding mBinding;

    public TitleBarLayout(Context context) {
        this(context, null);
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The third argument is true, so the inflated views become children of this layout.
        mBinding = UgckitTitleBarLayoutBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setOnBackClickListener(View.OnClickListener listener) {
        // The back listener goes on the whole left group, so the entire group takes the click.
        mBinding.pageTitleLeftGroup.setOnClickListener(listener);
    }

    public void setOnMusicClickListener(View.OnClickListener listener) {
        // The listener covers the whole music choice row.
        mBinding.llChooseMusicLayout.setOnClickListener(listener);
    }

    public void setOnNextClickListener(View.OnClickListener listener) {
        mBinding.btnNext.setOnClickListener(listener);
    }

    public void setNextVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden Next button gives up its space in the bar.
        mBinding.btnNext.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setMusicName(String name) {
        mBinding.tvMusicName.setText(name);
    }
}
