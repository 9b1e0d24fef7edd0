/*
 * Maps one discover-feed JSON object onto String fields and a list of Content through Gson, and
 * carries it between Android components as a Parcel. Gson fills the fields by reflection after the
 * no-argument constructor runs. The Parcel constructor and writeToParcel move the same seven
 * fields in the same order, so a new field must be added at the same position in both.
 */
package com.lorderel.tnatan.models.discover;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorderel.tnatan.models.response.Content;

import java.util.ArrayList;

/**
 * A discover user with the total views of their videos and a few of those videos.
 */
public class User implements Parcelable {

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
    /**
     * The field name differs from its JSON key: Gson fills totalViews from "view".
     */
    @SerializedName("view")
    @Expose
    private String totalViews;
    @SerializedName("videos")
    @Expose
    private ArrayList<Content> videos;

    /**
     * Every field stays null until Gson, or a caller, sets it.
     */
    public User() {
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

    public String getTotalViews() {
        return totalViews;
    }

    public ArrayList<Content> getVideos() {
        return videos;
    }

    protected User(Parcel in) {
        fbId = (String) in.readValue(String.class.getClassLoader());
        username = (String) in.readValue(String.class.getClassLoader());
        firstName = (String) in.readValue(String.class.getClassLoader());
        lastName = (String) in.readValue(String.class.getClassLoader());
        profilePic = (String) in.readValue(String.class.getClassLoader());
        totalViews = (String) in.readValue(String.class.getClassLoader());
        // readList appends into an existing list, so a fresh one is made first; a null videos
        // written by writeList comes back as an empty list, not null.
        videos = new ArrayList<Content>();
        in.readList(videos, Content.class.getClassLoader());
    }

    public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, so a null String is written and later read
        // back as null.
        dest.writeValue(fbId);
        dest.writeValue(username);
        dest.writeValue(firstName);
        dest.writeValue(lastName);
        dest.writeValue(profilePic);
        dest.writeValue(totalViews);
        dest.writeList(videos);
    }
}
