// Stand-in for PRDownloader (com.downloader), not served here: entry point building HTTP download requests.
package com.downloader;

import com.downloader.request.DownloadRequestBuilder;

public class PRDownloader {

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }
}
