/*
 * Holds a notification-list response parsed by Gson from the keys code and msg. Unlike the
 * Parcelable models it uses Java serialization with a fixed serialVersionUID, and writing it works
 * only if the msg list and its Notification elements are serializable.
 */
package com.lorderel.tnatan.models.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NotificationResponseModel implements Serializable {
    private static final long serialVersionUID = -8202668667589471653L;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("msg")
    @Expose
    private List<Notification> msg = null;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<Notification> getMsg() {
        return msg;
    }

    public void setMsg(List<Notification> msg) {
        this.msg = msg;
    }

}
