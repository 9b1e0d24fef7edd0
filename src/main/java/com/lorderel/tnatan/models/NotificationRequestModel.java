/*
 * Request body holding device and token details, serialized to JSON by Gson under snake_case keys
 * and also Java-Serializable. deviceId has a setter but no getter; Gson reads fields directly, so
 * it is still written out.
 */
package com.lorderel.tnatan.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NotificationRequestModel implements Serializable {

    /**
     * Kept fixed so the Java-serialized form stays readable after the class is recompiled. It
     * holds the same value as RequestModel's.
     */
    private static final long serialVersionUID = 2056576751374795814L;

    @SerializedName("fb_id")
    @Expose
    private String fbID;
    /**
     * The JSON key is "token" while the field is fcmToken, so renaming the field does not change
     * the wire name.
     */
    @SerializedName("token")
    @Expose
    private String fcmToken;
    @SerializedName("bearer_token")
    @Expose
    private String bearerToken;
    @SerializedName("device_type")
    @Expose
    private String deviceType;
    @SerializedName("device_id")
    @Expose
    private String deviceId;
    @SerializedName("player_id")
    @Expose
    private String playerId;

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

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getBearerToken() {
        return bearerToken;
    }

    public void setBearerToken(String bearerToken) {
        this.bearerToken = bearerToken;
    }

    public String getPlayerId() {
        return playerId;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public void setDeviceId(String device_id) {
        this.deviceId = device_id;
    }
}
