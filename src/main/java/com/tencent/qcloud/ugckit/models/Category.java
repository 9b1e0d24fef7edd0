/*
 * Holds one music category as Gson reads it from the JSON keys category_name and thumbnail, and
 * passes it between Android components as a Parcelable. The parcel constructor reads the two
 * values in the same order writeToParcel writes them, so both must change together.
 */
package com.tencent.qcloud.ugckit.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One online music category; its name also selects the category's sounds.
 */
public class Category implements Parcelable {

    @SerializedName("category_name")
    @Expose
    private String categoryName;
    @SerializedName("thumbnail")
    @Expose
    private String thumbnail;
    /**
     * Android uses this to rebuild a Category from a parcel; newArray only allocates an empty
     * array of the given size.
     */
    public final static Parcelable.Creator<Category> CREATOR = new Creator<Category>() {

        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        public Category[] newArray(int size) {
            return (new Category[size]);
        }

    }
            ;

    /**
     * The order here must match writeToParcel. If the two reads were swapped, the thumbnail would
     * come back as the name. writeValue tags each value, so a null field comes back as null.
     */
    protected Category(Parcel in) {
        this.categoryName = ((String) in.readValue((String.class.getClassLoader())));
        this.thumbnail = ((String) in.readValue((String.class.getClassLoader())));
    }

    public Category() {
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(categoryName);
        dest.writeValue(thumbnail);
    }

    public int describeContents() {
        return 0;
    }

}
