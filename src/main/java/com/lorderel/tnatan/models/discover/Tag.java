/*
 * Describes one tag in a discover result: its name, count, view total, a list of Content videos,
 * and the username, profile_pic, is_verified and fb_id values, each filled from the matching JSON
 * key. It travels inside DiscoverCategoryResponse's tags list, and its Parcel constructor reads
 * the fields in exactly the order writeToParcel writes them.
 */
package com.lorderel.tnatan.models.discover;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorderel.tnatan.models.response.Content;

import java.util.ArrayList;

public class Tag implements Parcelable {

    /**
     * Declared as ArrayList rather than List, so the getter and setter take and return that
     * concrete type.
     */
    @SerializedName("videos")
    @Expose
    private ArrayList<Content> videos = null;
    @SerializedName("tag_name")
    @Expose
    private String tagName;
    @SerializedName("tag_count")
    @Expose
    private String tagCount;
    @SerializedName("profile_pic")
    @Expose
    private String profilePic;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("is_verified")
    @Expose
    private String isVerified;
    @SerializedName("fb_id")
    @Expose
    private String fbId;
    /**
     * The JSON key view is stored under the name totalViews; every count-like value here,
     * including tag_count, is kept as a String exactly as sent.
     */
    @SerializedName("view")
    @Expose
    private String totalViews;

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getTagCount() {
        return tagCount;
    }

    public void setTagCount(String tagCount) {
        this.tagCount = tagCount;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getIsVerified() {
        return isVerified;
    }

    public void setIsVerified(String isVerified) {
        this.isVerified = isVerified;
    }

    public String getFbId() {
        return fbId;
    }

    public void setFbId(String fbId) {
        this.fbId = fbId;
    }

    public ArrayList<Content> getVideos() {
        return videos;
    }

    public void setVideos(ArrayList<Content> videos) {
        this.videos = videos;
    }

    public String getTotalViews() {
        return totalViews;
    }

    public void setTotalViews(String totalViews) {
        this.totalViews = totalViews;
    }

    public Tag() {

    }

    /**
     * The order is tagName, tagCount, profilePic, username, isVerified, fbId, videos, totalViews,
     * with totalViews last after the list. Moving any line without changing writeToParcel shifts
     * every later value into the wrong field or breaks the list read.
     */
    protected Tag(Parcel in) {
        tagName = (String) in.readValue(String.class.getClassLoader());
        tagCount = (String) in.readValue(String.class.getClassLoader());
        profilePic = (String) in.readValue(String.class.getClassLoader());
        username = (String) in.readValue(String.class.getClassLoader());
        isVerified = (String) in.readValue(String.class.getClassLoader());
        fbId = (String) in.readValue(String.class.getClassLoader());
        // A fresh list is needed because readList appends into the list it is given; Content's
        // class loader lets the Parcel rebuild each video.
        videos = new ArrayList<Content>();
        in.readList(videos, Content.class.getClassLoader());
        totalViews = (String) in.readValue(String.class.getClassLoader());

    }

    public static final Parcelable.Creator<Tag> CREATOR = new Parcelable.Creator<Tag>() {
        @Override
        public Tag createFromParcel(Parcel source) {
            return new Tag(source);
        }

        @Override
        public Tag[] newArray(int size) {
            return new Tag[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(tagName);
        dest.writeValue(tagCount);
        dest.writeValue(profilePic);
        dest.writeValue(username);
        dest.writeValue(isVerified);
        dest.writeValue(fbId);
        dest.writeList(videos);
        dest.writeValue(totalViews);
    }
}
