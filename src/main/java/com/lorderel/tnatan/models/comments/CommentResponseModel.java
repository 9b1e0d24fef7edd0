/*
 * Holds a parsed comment-list response: Gson fills the three fields from the JSON keys is_follow,
 * code and msg. The object can also be passed through an Android Parcel, where writeToParcel and
 * the Parcel constructor must handle the fields in the same order.
 */
package com.lorderel.tnatan.models.comments;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CommentResponseModel implements Parcelable {

    @SerializedName("is_follow")
    @Expose
    private String isFollow;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("msg")
    @Expose
  private List<Comment> msg = null;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<Comment> getMsg() {
        return msg;
    }

    public void setMsg(List<Comment> msg) {
        this.msg = msg;
    }

    public String getFollow() {
        return isFollow;
    }

    public void setFollow(String follow) {
        isFollow = follow;
    }

    /**
     * Reads isFollow, then code, then msg, matching writeToParcel; msg becomes a new ArrayList
     * filled by readList, using Comment's class loader to rebuild the elements.
     */
    protected CommentResponseModel(Parcel in) {
        isFollow = (String) in.readValue(String.class.getClassLoader());
        code = (String) in.readValue(String.class.getClassLoader());
        msg = new ArrayList<Comment>();
        in.readList(msg, Comment.class.getClassLoader());
    }

    public static final Creator<CommentResponseModel> CREATOR = new Creator<CommentResponseModel>() {
        @Override
        public CommentResponseModel createFromParcel(Parcel in) {
            return new CommentResponseModel(in);
        }

        @Override
        public CommentResponseModel[] newArray(int size) {
            return new CommentResponseModel[size];
        }
    };

    public CommentResponseModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeValue(isFollow);
        dest.writeValue(code);
        dest.writeList(msg);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
