/*
 * Holds one notification as Gson reads it from JSON; Gson sets every field, and callers read them
 * through getters, with no setters. It uses Java serialization rather than Parcel. That works only
 * because its nested UserInfo and VideoData are Serializable too.
 */
package com.lorderel.tnatan.models.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorderel.tnatan.models.response.UserInfo;

import java.io.Serializable;

/**
 * One notification. fb_id_details describes the user who caused it; video_data the video it is
 * about, null when it is about no video.
 */
public class Notification implements Serializable {

    /**
     * A fixed serialVersionUID keeps previously serialized notifications readable after compatible
     * class changes; changing it makes them fail to deserialize.
     */
    private static final long serialVersionUID = -3117760484470254219L;

    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("body")
    @Expose
    private String body;
    @SerializedName("created")
    @Expose
    private String created;
    @SerializedName("fb_id")
    @Expose
    private String fbId;
    @SerializedName("fb_id_details")
    @Expose
    private UserInfo fbIdDetails;
    @SerializedName("video_data")
    @Expose
    private VideoData videoData;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getCreated() {
        return created;
    }

    public String getFbId() {
        return fbId;
    }

    public UserInfo getFbIdDetails() {
        return fbIdDetails;
    }

    public VideoData getVideoData() {
        return videoData;
    }
}
