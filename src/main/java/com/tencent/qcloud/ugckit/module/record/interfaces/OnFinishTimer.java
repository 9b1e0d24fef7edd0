/*
 * Callback invoked when TimerView's countdown completes.
 */
package com.tencent.qcloud.ugckit.module.record.interfaces;

public interface OnFinishTimer {
    public void onFinishTimer();
}
