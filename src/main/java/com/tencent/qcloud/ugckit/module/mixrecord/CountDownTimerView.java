/*
 * Counts down on the view's own message queue. countDownAnimation cancels any running count,
 * stores the seconds and posts mTick. mTick shows the current number, decrements it and reposts
 * itself every 1000 ms until it reaches zero, then clears the text and calls the listener.
 * Detaching from the window cancels the pending tick.
 */
package com.tencent.qcloud.ugckit.module.mixrecord;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.tencent.qcloud.ugckit.databinding.UgckitCountdownViewBinding;

/**
 * Shows the remaining seconds one by one, then tells the listener; the first tick is posted, so a
 * listener set right after countDownAnimation is still called.
 */
public class CountDownTimerView extends RelativeLayout implements ICountDownTimerView {
    private final UgckitCountdownViewBinding mBinding;
    private ICountDownListener mListener;
    /**
     * Seconds still to show. A start of 3 shows 3, 2 and 1, one second apart; one second after the
     * 1 the text clears and the listener runs.
     */
    private int mRemaining;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // A start of zero or less completes on the first tick, with no number shown.
            if (mRemaining <= 0) {
                mBinding.tvNumber.setText("");
                if (mListener != null) {
                    mListener.onCountDownComplete();
                }
                return;
            }
            mBinding.tvNumber.setText(String.valueOf(mRemaining));
            mRemaining--;
            // Reposting after each shown number keeps a one-second gap; the last number also gets
            // its full second.
            postDelayed(this, 1000);
        }
    };

    public CountDownTimerView(Context context) {
        this(context, null);
    }

    public CountDownTimerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownTimerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBinding = UgckitCountdownViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    @Override
    public void countDownAnimation(int seconds) {
        // Removing the pending tick first means a restart replaces the running count instead of
        // running two at once.
        removeCallbacks(mTick);
        mRemaining = seconds;
        post(mTick);
    }

    @Override
    public void setOnCountDownListener(ICountDownListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        // A count cut off by detaching never reaches onCountDownComplete.
        removeCallbacks(mTick);
        super.onDetachedFromWindow();
    }
}
