/*
 * Callback with a single onFinish notification method.
 */
package com.tencent.qcloud.ugckit.module.record.interfaces;

public interface RecordTimerListener {
    public void onFinish();
}
