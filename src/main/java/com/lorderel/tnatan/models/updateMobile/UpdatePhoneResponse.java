package com.lorderel.tnatan.models.updateMobile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the phone number update; code is compared as text.
 */
public class UpdatePhoneResponse {

    /**
     * A String: compare with equals, and expect null when code is missing.
     */
    @SerializedName("code")
    @Expose
    private String code;

    public String getCode() {
        return code;
    }
}
