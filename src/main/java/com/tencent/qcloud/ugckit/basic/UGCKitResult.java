package com.tencent.qcloud.ugckit.basic;

/**
 * Outcome of a ugckit operation: errorCode 0 is success, descMsg says what went wrong otherwise;
 * a recording's video and cover files.
 */
public class UGCKitResult {
    public int errorCode;
    public String descMsg;
    /**
     * Stays null on a failed start, which sets only the code and message.
     */
    public String outputPath;
    public String coverPath;
}
