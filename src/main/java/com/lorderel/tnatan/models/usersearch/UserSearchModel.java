/*
 * Holds one user entry as Gson reads it from a search reply or from VideoResponseModel's users
 * list, and can pass through a Parcel. Only isFollowing can change after loading, through
 * setIsFollowing; the other nine fields are fixed once Gson or the Parcel constructor sets them.
 * All ten fields are Strings and go through the Parcel with writeValue and readValue in one fixed
 * order. Nulls therefore survive, and both Parcel methods must change together.
 */
package com.lorderel.tnatan.models.usersearch;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A user found by a search or suggested to follow. Counts are numeric Strings; is_following is
 * "0" or "1".
 */
public class UserSearchModel implements Parcelable {

    @SerializedName("fb_id")
    @Expose
    private String fbId;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("profile_pic")
    @Expose
    private String profilePic;
    @SerializedName("is_verified")
    @Expose
    private String isVerified;
    /**
     * Because this is a String, a toggle has to write "1" or "0" back through setIsFollowing
     * rather than negate a boolean. "1".equals(getIsFollowing()) is false for null as well as for
     * "0".
     */
    @SerializedName("is_following")
    @Expose
    private String isFollowing;
    @SerializedName("total_videos")
    @Expose
    private String totalVideos;
    @SerializedName("total_followers")
    @Expose
    private String totalFollowers;
    @SerializedName("total_followings")
    @Expose
    private String totalFollowings;

    public UserSearchModel() {
    }

    public String getFbId() {
        return fbId;
    }

    public String getUsername() {
        return username;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public String getIsVerified() {
        return isVerified;
    }

    public String getIsFollowing() {
        return isFollowing;
    }

    /**
     * Updates the follow state held by this instance only; copies made earlier through a Parcel
     * keep the old value.
     */
    public void setIsFollowing(String isFollowing) {
        this.isFollowing = isFollowing;
    }

    /**
     * The three totals are numeric Strings; Integer.parseInt turns "1200" into 1200 but throws
     * NumberFormatException for null or non-numeric text.
     */
    public String getTotalVideos() {
        return totalVideos;
    }

    public String getTotalFollowers() {
        return totalFollowers;
    }

    public String getTotalFollowings() {
        return totalFollowings;
    }

    protected UserSearchModel(Parcel in) {
        fbId = (String) in.readValue(String.class.getClassLoader());
        username = (String) in.readValue(String.class.getClassLoader());
        firstName = (String) in.readValue(String.class.getClassLoader());
        lastName = (String) in.readValue(String.class.getClassLoader());
        profilePic = (String) in.readValue(String.class.getClassLoader());
        isVerified = (String) in.readValue(String.class.getClassLoader());
        // isFollowing is read seventh, after isVerified, matching its position in writeToParcel,
        // so the latest value set through the setter is what crosses the Parcel.
        isFollowing = (String) in.readValue(String.class.getClassLoader());
        totalVideos = (String) in.readValue(String.class.getClassLoader());
        totalFollowers = (String) in.readValue(String.class.getClassLoader());
        totalFollowings = (String) in.readValue(String.class.getClassLoader());
    }

    public static final Parcelable.Creator<UserSearchModel> CREATOR = new Parcelable.Creator<UserSearchModel>() {
        @Override
        public UserSearchModel createFromParcel(Parcel source) {
            return new UserSearchModel(source);
        }

        @Override
        public UserSearchModel[] newArray(int size) {
            return new UserSearchModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(fbId);
        dest.writeValue(username);
        dest.writeValue(firstName);
        dest.writeValue(lastName);
        dest.writeValue(profilePic);
        dest.writeValue(isVerified);
        dest.writeValue(isFollowing);
        dest.writeValue(totalVideos);
        dest.writeValue(totalFollowers);
        dest.writeValue(totalFollowings);
    }
}
