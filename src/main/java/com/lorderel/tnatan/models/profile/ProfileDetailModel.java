/*
 * Holds a profile-detail response parsed by Gson from the keys code and msg, where msg is a list
 * of ProfileModel. It uses Java serialization with a fixed serialVersionUID, so the list and its
 * elements must also be serializable for it to be written.
 */
package com.lorderel.tnatan.models.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProfileDetailModel implements Serializable {
    private static final long serialVersionUID = -5392012817793396884L;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("msg")
    @Expose
    private List<ProfileModel> msg = null;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<ProfileModel> getMsg() {
        return msg;
    }

    public void setMsg(List<ProfileModel> msg) {
        this.msg = msg;
    }
}
