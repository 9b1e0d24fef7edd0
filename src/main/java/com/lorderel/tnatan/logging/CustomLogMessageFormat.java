package com.lorderel.tnatan.logging;

import android.content.Context;

import com.hypertrack.hyperlog.LogFormat;

public class CustomLogMessageFormat extends LogFormat {

    public CustomLogMessageFormat(final Context context) {
        super(context);
    }

    /**
     * Return the Log message which is to be stored locally and pushed to remote
     */
    @Override
    public String getFormattedLogMessage(String timeStamp, String logLevel, String logMessage, String tag,
                                         String threadName, String filename, String lineNumber) {
        // Only the message text is kept; timestamp, level, tag, thread, file and line are dropped,
        // so each stored entry is exactly the string passed to HyperLog, such as the JSON built by
        // RemoteLogHelper.
        return logMessage;
    }
}
