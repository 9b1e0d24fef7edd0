package com.lorderel.tnatan.models.Login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the phone login and OTP check; code is compared as text.
 */
public class PhoneResponse {

    /**
     * Held as text, so callers must compare it with equals rather than as a number.
     */
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("msg")
    @Expose
    private List<Msg> msg;

    public String getCode() {
        return code;
    }

    public List<Msg> getMsg() {
        return msg;
    }
}
