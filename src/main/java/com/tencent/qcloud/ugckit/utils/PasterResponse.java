/*
 * Gson model for the paster request's reply, mapping JSON code to a string and msg to a list of
 * TCPasterInfo entries.
 */
package com.tencent.qcloud.ugckit.utils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.tencent.qcloud.ugckit.module.effect.paster.TCPasterInfo;

import java.util.List;

public class PasterResponse {

    @SerializedName("code")
    @Expose
    private String code;
    /**
     * The msg field of the reply carries the paster list, not a text message.
     */
    @SerializedName("msg")
    @Expose
    private List<TCPasterInfo> TCPasterInfo = null;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<TCPasterInfo> getTCPasterInfo() {
        return TCPasterInfo;
    }

    public void setTCPasterInfo(List<TCPasterInfo> TCPasterInfo) {
        this.TCPasterInfo = TCPasterInfo;
    }

}
