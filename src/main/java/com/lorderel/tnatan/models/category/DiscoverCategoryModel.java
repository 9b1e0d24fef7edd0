/*
 * Top-level discover response: a code and a list of Category objects, each of which carries its
 * own videos. It is parceled by writing the category list and then the code, and the Parcel
 * constructor reads them back in that order. Each Category in the list is written and rebuilt
 * through its own Parcelable code.
 */
package com.lorderel.tnatan.models.category;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorderel.tnatan.models.response.Content;

import java.util.ArrayList;
import java.util.List;

public class DiscoverCategoryModel implements Parcelable {

    @SerializedName("categories")
    @Expose
    private List<Category> categories = null;
    @SerializedName("code")
    @Expose
    private String code;

    public DiscoverCategoryModel() {
    }

    public List<Category> getCategories() {
        return categories;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(categories);
        // code is written after the list, matching the read order in the Parcel constructor.
        dest.writeValue(code);
    }

    protected DiscoverCategoryModel(Parcel in) {
        // readList fills the given list, so it must exist before reading
        categories = new ArrayList<>();
        in.readList(categories, Content.class.getClassLoader());
        code = (String) in.readValue(String.class.getClassLoader());
    }

    public static final Parcelable.Creator<DiscoverCategoryModel> CREATOR = new Parcelable.Creator<DiscoverCategoryModel>() {
        @Override
        public DiscoverCategoryModel createFromParcel(Parcel source) {
            return new DiscoverCategoryModel(source);
        }

        @Override
        public DiscoverCategoryModel[] newArray(int size) {
            return new DiscoverCategoryModel[size];
        }
    };
}
