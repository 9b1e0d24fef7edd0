// Stand-in for HyperLog (com.hypertrack.hyperlog.error), not served here: why a push failed (HTTP status, 0 for a connection failure).
package com.hypertrack.hyperlog.error;

public class HLErrorResponse {

    private final String errorMessage;

    public HLErrorResponse(int errorCode, String errorMessage) {
        this.errorMessage = errorCode > 0 ? "HTTP " + errorCode + ": " + errorMessage : errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
