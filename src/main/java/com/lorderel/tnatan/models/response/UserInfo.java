/*
 * Holds a user's public details as Gson reads them and supports two transfer forms that share no
 * code. Java serialization copies every non-transient field by reflection. The Parcel path moves
 * only what the constructor and writeToParcel list: five Strings in one fixed order. A field added
 * to the class is therefore carried by serialization at once, but it must be added by hand to both
 * Parcel methods, at matching positions.
 */
package com.lorderel.tnatan.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The poster's public details carried by a video, a comment ("user_info") or a notification
 * ("fb_id_details"). Serializable for the Serializable notification response, Parcelable for the
 * parcelled ones.
 */
public class UserInfo implements Parcelable, Serializable {

    /**
     * Fixed so that serialized notifications holding a UserInfo still read back after compatible
     * class changes.
     */
    private static final long serialVersionUID = 4618364265130447425L;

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
    /**
     * Kept as text like the other values here, not as a Boolean.
     */
    @SerializedName("is_verified")
    @Expose
    private String isVerified;

    public UserInfo() {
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

    protected UserInfo(Parcel in) {
        username = (String) in.readValue(String.class.getClassLoader());
        firstName = (String) in.readValue(String.class.getClassLoader());
        lastName = (String) in.readValue(String.class.getClassLoader());
        profilePic = (String) in.readValue(String.class.getClassLoader());
        isVerified = (String) in.readValue(String.class.getClassLoader());
    }

    public static final Parcelable.Creator<UserInfo> CREATOR = new Parcelable.Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel source) {
            return new UserInfo(source);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(username);
        dest.writeValue(firstName);
        dest.writeValue(lastName);
        dest.writeValue(profilePic);
        dest.writeValue(isVerified);
    }
}
