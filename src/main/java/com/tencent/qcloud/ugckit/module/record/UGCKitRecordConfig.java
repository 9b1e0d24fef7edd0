/*
 * Holds one lazily created instance; getInstance is synchronized, so threads that call it first at
 * the same time share one object.
 */
package com.tencent.qcloud.ugckit.module.record;

/**
 * Shared recording settings; durations in milliseconds.
 */
public class UGCKitRecordConfig {
    private static UGCKitRecordConfig sInstance;

    public int mMaxDuration = 15000;

    public static synchronized UGCKitRecordConfig getInstance() {
        if (sInstance == null) {
            sInstance = new UGCKitRecordConfig();
        }
        return sInstance;
    }
}
