/*
 * A countdown view's contract: start counting a number of seconds, and register a listener told
 * when the count ends.
 */
package com.tencent.qcloud.ugckit.module.mixrecord;

public interface ICountDownTimerView {

    void countDownAnimation(int seconds);

    void setOnCountDownListener(ICountDownListener listener);

    interface ICountDownListener {
        void onCountDownComplete();
    }
}
