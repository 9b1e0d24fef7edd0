/*
 * Describes one feed video as Gson reads it from JSON, with the poster, counters and sound nested
 * as UserInfo, Count and Sound. liked and isFollowing have setters, as do the counters inside
 * Count, so these can change after loading. To pass an instance through a Parcel, writeToParcel
 * writes twelve plain values and then the three nested objects. The Parcel constructor reads them
 * back in exactly that order, so a field added to one side must be added at the same place in the
 * other.
 */
package com.lorderel.tnatan.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One video of a feed. Ids, counts and flags are kept as the Strings the JSON delivers;
 * playedDuration and viewUpdated are playback state of this device only and never leave it.
 */
public class Content implements Parcelable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("fb_id")
    @Expose
    private String fbId;
    @SerializedName("video")
    @Expose
    private String video;
    @SerializedName("shared_video")
    @Expose
    private String sharedVideo;
    @SerializedName("thum")
    @Expose
    private String thum;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("info")
    @Expose
    private String info;
    @SerializedName("liked")
    @Expose
    private String liked;
    @SerializedName("is_following")
    @Expose
    private String isFollowing;
    /**
     * allowedDuet is a Boolean, not a String like the other flags, so a missing key leaves it
     * null; a comparison with true has to allow for null.
     */
    @SerializedName("allowed_duet")
    @Expose
    private Boolean allowedDuet;
    @SerializedName("height")
    @Expose
    private String height;
    @SerializedName("width")
    @Expose
    private String width;
    @SerializedName("user_info")
    @Expose
    private UserInfo userInfo;
    @SerializedName("count")
    @Expose
    private Count count;
    @SerializedName("sound")
    @Expose
    private Sound sound;

    /**
     * Both fields are transient, so Gson skips them when reading or writing JSON, and
     * writeToParcel does not write them. A copy rebuilt from a Parcel therefore has playedDuration
     * null and viewUpdated false.
     */
    private transient Integer playedDuration;
    private transient boolean viewUpdated;

    public Content() {
    }

    public String getId() {
        return id;
    }

    public String getFbId() {
        return fbId;
    }

    public String getVideo() {
        return video;
    }

    public String getSharedVideo() {
        return sharedVideo;
    }

    public String getThum() {
        return thum;
    }

    public String getDescription() {
        return description;
    }

    public String getInfo() {
        return info;
    }

    public String getLiked() {
        return liked;
    }

    public void setLiked(String liked) {
        this.liked = liked;
    }

    public String getIsFollowing() {
        return isFollowing;
    }

    public void setIsFollowing(String isFollowing) {
        this.isFollowing = isFollowing;
    }

    public Boolean getAllowedDuet() {
        return allowedDuet;
    }

    public String getHeight() {
        return height;
    }

    public String getWidth() {
        return width;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public Count getCount() {
        return count;
    }

    public Sound getSound() {
        return sound;
    }

    /**
     * Returns null until setPlayedDuration is called, since the field is an Integer with no
     * default.
     */
    public Integer getPlayedDuration() {
        return playedDuration;
    }

    public void setPlayedDuration(Integer playedDuration) {
        this.playedDuration = playedDuration;
    }

    /**
     * Is false on a new or unparcelled instance until setViewUpdated(true) is called.
     */
    public boolean getViewUpdated() {
        return viewUpdated;
    }

    public void setViewUpdated(boolean viewUpdated) {
        this.viewUpdated = viewUpdated;
    }

    protected Content(Parcel in) {
        id = (String) in.readValue(String.class.getClassLoader());
        fbId = (String) in.readValue(String.class.getClassLoader());
        video = (String) in.readValue(String.class.getClassLoader());
        sharedVideo = (String) in.readValue(String.class.getClassLoader());
        thum = (String) in.readValue(String.class.getClassLoader());
        description = (String) in.readValue(String.class.getClassLoader());
        info = (String) in.readValue(String.class.getClassLoader());
        liked = (String) in.readValue(String.class.getClassLoader());
        isFollowing = (String) in.readValue(String.class.getClassLoader());
        // readValue restores the Boolean written by writeValue, including null, so allowedDuet
        // keeps its three states across the Parcel.
        allowedDuet = (Boolean) in.readValue(Boolean.class.getClassLoader());
        height = (String) in.readValue(String.class.getClassLoader());
        width = (String) in.readValue(String.class.getClassLoader());
        // readParcelable returns null when null was written, so a video without user_info, count
        // or sound stays without them after parcelling.
        userInfo = in.readParcelable(UserInfo.class.getClassLoader());
        count = in.readParcelable(Count.class.getClassLoader());
        sound = in.readParcelable(Sound.class.getClassLoader());
    }

    public static final Parcelable.Creator<Content> CREATOR = new Parcelable.Creator<Content>() {
        @Override
        public Content createFromParcel(Parcel source) {
            return new Content(source);
        }

        @Override
        public Content[] newArray(int size) {
            return new Content[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each writeValue call tags the value with its type, so null Strings are written and read
        // back as null.
        dest.writeValue(id);
        dest.writeValue(fbId);
        dest.writeValue(video);
        dest.writeValue(sharedVideo);
        dest.writeValue(thum);
        dest.writeValue(description);
        dest.writeValue(info);
        dest.writeValue(liked);
        dest.writeValue(isFollowing);
        dest.writeValue(allowedDuet);
        dest.writeValue(height);
        dest.writeValue(width);
        // The nested objects are written as Parcelables last, matching the three readParcelable
        // calls that close the Parcel constructor.
        dest.writeParcelable(userInfo, flags);
        dest.writeParcelable(count, flags);
        dest.writeParcelable(sound, flags);
    }
}
