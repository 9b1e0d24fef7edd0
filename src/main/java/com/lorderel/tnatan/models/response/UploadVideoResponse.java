package com.lorderel.tnatan.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the video submission; code is compared as text.
 */
public class UploadVideoResponse {

    /**
     * A String: compare with equals, not ==, and expect null when the reply has no code.
     */
    @SerializedName("code")
    @Expose
    private String code;

    public String getCode() {
        return code;
    }
}
