/*
 * Callback for a double tap detected on TimerView.
 */
package com.tencent.qcloud.ugckit.module.record.interfaces;

public interface OnDoubleTap {
    public void DoubleTap();
}
