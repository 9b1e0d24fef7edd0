/*
 * A video-watch record that is serialized two ways: Gson maps its fields to snake_case JSON keys
 * for the remote log, and Parcelable lets it travel between Android components. The Parcel
 * constructor reads the fields back in exactly the order writeToParcel writes them, so adding or
 * reordering a field means changing both.
 */
package com.lorderel.tnatan.logging;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideoLogModel implements Parcelable {

    @SerializedName("video_id")
    @Expose
    private Integer videoId;
    @SerializedName("spent_time")
    @Expose
    private Integer spentTime;
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("device_id")
    @Expose
    private String deviceId;

    public Integer getVideoId() {
        return videoId;
    }

    public void setVideoId(Integer videoId) {
        this.videoId = videoId;
    }

    public Integer getSpentTime() {
        return spentTime;
    }

    public void setSpentTime(Integer spentTime) {
        this.spentTime = spentTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each entry with its type and accepts null, so unset Integer or String
        // fields come back as null after the round trip.
        dest.writeValue(videoId);
        dest.writeValue(spentTime);
        dest.writeValue(userId);
        dest.writeValue(category);
        dest.writeValue(deviceId);
    }

    public VideoLogModel() {
    }

    protected VideoLogModel(Parcel in) {
        // Reads in the same order as writeToParcel: videoId, spentTime, userId, category,
        // deviceId.
        videoId = (Integer) in.readValue(Integer.class.getClassLoader());
        spentTime = (Integer) in.readValue(Integer.class.getClassLoader());
        userId = (String) in.readValue(String.class.getClassLoader());
        category = (String) in.readValue(String.class.getClassLoader());
        deviceId = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<VideoLogModel> CREATOR = new Parcelable.Creator<VideoLogModel>() {
        @Override
        public VideoLogModel createFromParcel(Parcel source) {
            return new VideoLogModel(source);
        }

        @Override
        public VideoLogModel[] newArray(int size) {
            return new VideoLogModel[size];
        }
    };
}
