/*
 * Gson request body filled through setters, with no getters. Each field goes out under the JSON
 * key in its SerializedName. @Expose matters only for a Gson set to exclude fields without it. The
 * class is also Serializable.
 */
package com.lorderel.tnatan.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Request body that registers an uploaded video: its S3 file name and the details entered when
 * posting it.
 */
public class VideoSubmitRequest implements Serializable {

    /**
     * A fixed serialVersionUID keeps Java-serialized instances readable as long as the field
     * layout does not change.
     */
    private static final long serialVersionUID = -6472839017366520935L;

    @SerializedName("video_url")
    @Expose
    private String videoUrl;
    @SerializedName("info")
    @Expose
    private String info;
    @SerializedName("fb_id")
    @Expose
    private String fbId;
    @SerializedName("sound_id")
    @Expose
    private String soundId;
    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("pic_url")
    @Expose
    private String picUrl;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Size and duration go out as strings. No unit or format is set here.
     */
    @SerializedName("video_size")
    @Expose
    private String videoSize;
    @SerializedName("video_duration")
    @Expose
    private String videoDuration;
    /**
     * Boxed Boolean, so a field that is never set stays null. With default settings Gson leaves
     * null fields out of the JSON.
     */
    @SerializedName("allowed_duet")
    @Expose
    private Boolean allowedDuet;
    @SerializedName("duet_user_id")
    @Expose
    private String duetUserId;
    @SerializedName("camera_upload")
    @Expose
    private Boolean cameraUpload;
    @SerializedName("language")
    @Expose
    private String language;
    /**
     * Latitude and longitude travel as strings. A caller that never sets them leaves both null.
     */
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;
    /**
     * The token goes in the JSON body as a field, not in a request header.
     */
    @SerializedName("bearer_token")
    @Expose
    private String bearerToken;

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setFbId(String fbId) {
        this.fbId = fbId;
    }

    public void setSoundId(String soundId) {
        this.soundId = soundId;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setVideoSize(String videoSize) {
        this.videoSize = videoSize;
    }

    public void setVideoDuration(String videoDuration) {
        this.videoDuration = videoDuration;
    }

    public void setAllowedDuet(Boolean allowedDuet) {
        this.allowedDuet = allowedDuet;
    }

    public void setDuetUserId(String duetUserId) {
        this.duetUserId = duetUserId;
    }

    public void setCameraUpload(Boolean cameraUpload) {
        this.cameraUpload = cameraUpload;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setBearerToken(String bearerToken) {
        this.bearerToken = bearerToken;
    }
}
