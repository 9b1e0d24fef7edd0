/*
 * Gson model of a contest that is also Parcelable. It has ten string fields with read-only
 * getters. The parcel code writes and reads all ten in the same fixed order.
 */
package com.lorderel.tnatan.models.contest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One contest; type tells a plain "Contest" from a "Duet Contest", whose video_link is the video
 * to duet.
 */
public class ContestModel implements Parcelable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("contest_name")
    @Expose
    private String contestName;
    @SerializedName("banner_image")
    @Expose
    private String bannerImage;
    @SerializedName("rules_image")
    @Expose
    private String rulesImage;
    @SerializedName("video_link")
    @Expose
    private String videoLink;
    @SerializedName("thumbnail_link")
    @Expose
    private String thumbnailLink;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("fb_id")
    @Expose
    private String fbId;

    /**
     * No-argument constructor so Gson can create the object before filling its fields.
     */
    public ContestModel() {
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getImage() {
        return image;
    }

    public String getContestName() {
        return contestName;
    }

    public String getBannerImage() {
        return bannerImage;
    }

    public String getRulesImage() {
        return rulesImage;
    }

    public String getVideoLink() {
        return videoLink;
    }

    public String getThumbnailLink() {
        return thumbnailLink;
    }

    public String getUsername() {
        return username;
    }

    public String getFbId() {
        return fbId;
    }

    /**
     * The read order must match writeToParcel exactly. A new field must be added at the same
     * position in both, or every later value lands in the wrong field.
     */
    protected ContestModel(Parcel in) {
        // readValue restores the type tag written by writeValue, so a null field comes back as
        // null rather than "".
        id = (String) in.readValue(String.class.getClassLoader());
        type = (String) in.readValue(String.class.getClassLoader());
        image = (String) in.readValue(String.class.getClassLoader());
        contestName = (String) in.readValue(String.class.getClassLoader());
        bannerImage = (String) in.readValue(String.class.getClassLoader());
        rulesImage = (String) in.readValue(String.class.getClassLoader());
        videoLink = (String) in.readValue(String.class.getClassLoader());
        thumbnailLink = (String) in.readValue(String.class.getClassLoader());
        username = (String) in.readValue(String.class.getClassLoader());
        fbId = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Android looks up a static field named CREATOR to rebuild single objects and arrays from a
     * parcel.
     */
    public static final Parcelable.Creator<ContestModel> CREATOR = new Parcelable.Creator<ContestModel>() {
        @Override
        public ContestModel createFromParcel(Parcel source) {
            return new ContestModel(source);
        }

        @Override
        public ContestModel[] newArray(int size) {
            return new ContestModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes each field with writeValue in declaration order, the order the Parcel constructor
     * reads them back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(type);
        dest.writeValue(image);
        dest.writeValue(contestName);
        dest.writeValue(bannerImage);
        dest.writeValue(rulesImage);
        dest.writeValue(videoLink);
        dest.writeValue(thumbnailLink);
        dest.writeValue(username);
        dest.writeValue(fbId);
    }
}
