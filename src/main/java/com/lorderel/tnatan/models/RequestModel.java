/*
 * Gson request body carrying ids and tokens plus a paging offset. bearerToken can only be set from
 * Java, with no getter, but it is still serialized.
 */
package com.lorderel.tnatan.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RequestModel implements Serializable {

    private static final long serialVersionUID = 2056576751374795814L;

    @SerializedName("fb_id")
    @Expose
    private String fbID;
    @SerializedName("token")
    @Expose
    private String fcmToken;
    @SerializedName("bearer_token")
    @Expose
    private String bearerToken;

    /**
     * Boxed so it can stay null; plain Gson then leaves "offset" out of the JSON rather than
     * sending 0.
     */
    @SerializedName("offset")
    @Expose
    private Integer offset;

    public String getFbID() {
        return fbID;
    }

    public String getFcmToken() {
        return fcmToken;
    }

    public void setFbID(String fbID) {
        this.fbID = fbID;
    }

    public void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }

    public Integer getOffset() {
        return offset;
    }

    public void setOffset(Integer offset) {
        this.offset = offset;
    }

    public void setBearerToken(String bearerToken) {
        this.bearerToken = bearerToken;
    }
}
