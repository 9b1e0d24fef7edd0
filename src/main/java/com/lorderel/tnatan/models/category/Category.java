/*
 * One discover-screen category: a name, a view value and its list of Content videos. Gson fills
 * it, and it is passed between components as a Parcelable. Parceling writes the name, the view and
 * the video list in that order, and the Parcel constructor must read them in the same order.
 */
package com.lorderel.tnatan.models.category;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorderel.tnatan.models.response.Content;

import java.util.ArrayList;

public class Category implements Parcelable {

    @SerializedName("category_name")
    @Expose
    private String categoryName;
    @SerializedName("view")
    @Expose
    private Integer view;
    @SerializedName("videos")
    @Expose
    private ArrayList<Content> videos = new ArrayList<>();

    public Category() {

    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public Integer getView() {
        return view;
    }

    public void setView(Integer view) {
        this.view = view;
    }

    public ArrayList<Content> getVideos() {
        return videos;
    }

    public void setVideos(ArrayList<Content> videos) {
        this.videos = videos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(categoryName);
        dest.writeValue(view);
        dest.writeList(videos);
    }

    protected Category(Parcel in) {
        categoryName = (String) in.readValue(String.class.getClassLoader());
        view = (Integer) in.readValue(Integer.class.getClassLoader());
        // readList appends to the existing videos list, using Content's class loader to recreate
        // each element.
        in.readList(videos, Content.class.getClassLoader());
    }

    public static final Parcelable.Creator<Category> CREATOR = new Parcelable.Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel source) {
            return new Category(source);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };
}
