/*
 * Gson model of a comment that is also Parcelable. The Parcel constructor must read the fields in
 * the same order writeToParcel writes them: the three strings, then the nested UserInfo.
 */
package com.lorderel.tnatan.models.comments;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorderel.tnatan.models.response.UserInfo;

/**
 * One comment of a video with its writer's public details.
 */
public class Comment implements Parcelable {

    @SerializedName("comment_id")
    @Expose
    private String commentId;
    @SerializedName("fb_id")
    @Expose
    private String fbId;
    @SerializedName("comments")
    @Expose
    private String comments;
    @SerializedName("user_info")
    @Expose
    private UserInfo userInfo;

    /**
     * No-argument constructor so Gson can create the object before filling its fields.
     */
    public Comment() {
    }

    public String getCommentId() {
        return commentId;
    }

    public String getFbId() {
        return fbId;
    }

    public String getComments() {
        return comments;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    protected Comment(Parcel in) {
        // readValue and writeValue tag each value with its type, so null strings survive the
        // parcel round trip.
        commentId = (String) in.readValue(String.class.getClassLoader());
        fbId = (String) in.readValue(String.class.getClassLoader());
        comments = (String) in.readValue(String.class.getClassLoader());
        // The class loader of UserInfo is used to re-create the nested parcelable. A null userInfo
        // comes back as null.
        userInfo = in.readParcelable(UserInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<Comment> CREATOR = new Parcelable.Creator<Comment>() {
        @Override
        public Comment createFromParcel(Parcel source) {
            return new Comment(source);
        }

        @Override
        public Comment[] newArray(int size) {
            return new Comment[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(commentId);
        dest.writeValue(fbId);
        dest.writeValue(comments);
        dest.writeParcelable(userInfo, flags);
    }
}
