// Stand-in for PRDownloader (com.downloader), not served here: called on the main thread when a download starts.
package com.downloader;

public interface OnStartOrResumeListener {
    void onStartOrResume();
}
