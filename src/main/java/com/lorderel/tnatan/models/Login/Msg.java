/*
 * Gson model for the "msg" object of a login response: an is_new flag kept as a String and a
 * numeric otp, each null when its key is absent.
 */
package com.lorderel.tnatan.models.Login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Msg {

    @SerializedName("is_new")
    @Expose
    private String isNew;
    @SerializedName("otp")
    @Expose
    private Integer otp;

    public String getIsNew() {
        return isNew;
    }

    public void setIsNew(String isNew) {
        this.isNew = isNew;
    }

    public Integer getOtp() {
        return otp;
    }

    public void setOtp(Integer otp) {
        this.otp = otp;
    }

}
