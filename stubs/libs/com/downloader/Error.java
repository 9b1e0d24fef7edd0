// Stand-in for PRDownloader (com.downloader), not served here: why a download failed (HTTP status, 0 for a connection/IO failure).
package com.downloader;

public class Error {

    private final int responseCode;
    private final String serverErrorMessage;

    public Error(int responseCode, String serverErrorMessage) {
        this.responseCode = responseCode;
        this.serverErrorMessage = serverErrorMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getServerErrorMessage() {
        return serverErrorMessage;
    }
}
