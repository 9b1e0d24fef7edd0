// Stand-in for HyperLog (com.hypertrack.hyperlog), not served here: turns one log call into the stored line; subclass to change it.
package com.hypertrack.hyperlog;

import android.content.Context;

public class LogFormat {

    private final String packageName;

    public LogFormat(Context context) {
        packageName = context.getPackageName();
    }

    public String getFormattedLogMessage(String timeStamp, String logLevel, String logMessage, String tag,
                                         String threadName, String filename, String lineNumber) {
        return timeStamp + " | " + packageName + " | " + logLevel + "/" + tag + " | " + threadName + " | "
                + filename + ":" + lineNumber + " | " + logMessage;
    }
}
