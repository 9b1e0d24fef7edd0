/*
 * Holds the discover screen's response of users and tags from the JSON keys users, tags and code.
 * It passes through a Parcel by writing code, users and tags and reading them back in that same
 * order; the order in which the fields are declared does not matter to either path.
 */
package com.lorderel.tnatan.models.discover;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DiscoverCategoryResponse implements Parcelable {

    @SerializedName("users")
    @Expose
    private List<User> users = null;
    @SerializedName("tags")
    @Expose
    private List<Tag> tags = null;
    @SerializedName("code")
    @Expose
    private String code;

    public List<User> getUsers() {
        return users;
    }

    public void setUsers(List<User> users) {
        this.users = users;
    }

    public List<Tag> getTags() {
        return tags;
    }

    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }


    /**
     * The reading order differs from the field declaration order but matches writeToParcel; each
     * list is created empty and filled by readList with its element class loader, so Tag entries
     * are rebuilt through Tag.CREATOR.
     */
    protected DiscoverCategoryResponse(Parcel in) {
        code = (String) in.readValue(String.class.getClassLoader());
        users = new ArrayList<User>();
        in.readList(users, User.class.getClassLoader());
        tags = new ArrayList<Tag>();
        in.readList(tags, Tag.class.getClassLoader());
    }

    public static final Creator<DiscoverCategoryResponse> CREATOR = new Creator<DiscoverCategoryResponse>() {
        @Override
        public DiscoverCategoryResponse createFromParcel(Parcel in) {
            return new DiscoverCategoryResponse(in);
        }

        @Override
        public DiscoverCategoryResponse[] newArray(int size) {
            return new DiscoverCategoryResponse[size];
        }
    };

    public DiscoverCategoryResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeValue(code);
        // Each Tag in tags is written through its own writeToParcel, which includes its nested
        // video list.
        dest.writeList(users);
        dest.writeList(tags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
