// Stands in for Tencent LiteAV's recorder constants, settings and callbacks (SDK not served here): only what
// ugckit's VideoRecordSDK uses.
package com.tencent.ugc;

public class TXRecordCommon {
    public static final int START_RECORD_OK = 0;
    public static final int START_RECORD_ERR_IS_IN_RECORDING = -1;
    /** No camera preview is running. */
    public static final int START_RECORD_ERR_NOT_INIT = -4;

    public static final int RECORD_RESULT_OK = 0;
    public static final int RECORD_RESULT_OK_REACHED_MAXDURATION = 1;
    public static final int RECORD_RESULT_FAILED = -1;

    public static final int RECORD_SPEED_SLOWEST = 0;
    public static final int RECORD_SPEED_SLOW = 1;
    public static final int RECORD_SPEED_NORMAL = 2;
    public static final int RECORD_SPEED_FAST = 3;
    public static final int RECORD_SPEED_FASTEST = 4;

    /** Preview settings; durations in ms. */
    public static class TXUGCSimpleConfig {
        public int maxDuration;
    }

    public static class TXRecordResult {
        public int retCode;
        public String descMsg;
        public String videoPath;
        public String coverPath;
    }

    /** Called on the main thread. */
    public interface ITXVideoRecordListener {
        void onRecordProgress(long milliSecond);

        void onRecordComplete(TXRecordResult result);
    }
}
