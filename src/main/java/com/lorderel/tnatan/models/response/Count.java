/*
 * Holds a video's like, comment, share and view counters as Gson reads them, and travels inside
 * Content's Parcel. Like, comment and share counts have setters, so a caller can replace them
 * after an action; view is set only by Gson or the Parcel. The counters stay Strings, so a caller
 * that adds to one has to parse it and write the result back as text. For example, "12" becomes
 * "13" after a like.
 */
package com.lorderel.tnatan.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Counters of one video (Content "count"), numeric Strings as the JSON delivers them.
 */
public class Count implements Parcelable {

    @SerializedName("like_count")
    @Expose
    private String likeCount;
    @SerializedName("video_comment_count")
    @Expose
    private String videoCommentCount;
    @SerializedName("share_count")
    @Expose
    private String shareCount;
    @SerializedName("view")
    @Expose
    private String view;

    public Count() {
    }

    public String getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public String getVideoCommentCount() {
        return videoCommentCount;
    }

    public void setVideoCommentCount(String videoCommentCount) {
        this.videoCommentCount = videoCommentCount;
    }

    public String getShareCount() {
        return shareCount;
    }

    public void setShareCount(String shareCount) {
        this.shareCount = shareCount;
    }

    public String getView() {
        return view;
    }

    /**
     * Reads the four counters in the order writeToParcel writes them; a mismatch would silently
     * swap counts, such as likes showing as comments.
     */
    protected Count(Parcel in) {
        likeCount = (String) in.readValue(String.class.getClassLoader());
        videoCommentCount = (String) in.readValue(String.class.getClassLoader());
        shareCount = (String) in.readValue(String.class.getClassLoader());
        view = (String) in.readValue(String.class.getClassLoader());
    }

    public static final Parcelable.Creator<Count> CREATOR = new Parcelable.Creator<Count>() {
        @Override
        public Count createFromParcel(Parcel source) {
            return new Count(source);
        }

        @Override
        public Count[] newArray(int size) {
            return new Count[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(likeCount);
        dest.writeValue(videoCommentCount);
        dest.writeValue(shareCount);
        dest.writeValue(view);
    }
}
