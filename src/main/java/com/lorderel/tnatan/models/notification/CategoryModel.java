/*
 * Holds one notification category as Gson fills it from JSON and lets it travel in a Parcel. Only
 * badge can change after creation, through setBadge. writeToParcel includes badge, so an updated
 * count survives parcelling. The Parcel constructor reads name, icon, type and badge in the order
 * writeToParcel writes them.
 */
package com.lorderel.tnatan.models.notification;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One notification category tab; badge is the unread count as text, null when none was sent.
 */
public class CategoryModel implements Parcelable {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("icon")
    @Expose
    private String icon;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("badge")
    @Expose
    private String badge;

    public CategoryModel() {
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getType() {
        return type;
    }

    public String getBadge() {
        return badge;
    }

    /**
     * Replaces the shown unread count; passing null returns the badge to the no-badge state.
     */
    public void setBadge(String badge) {
        this.badge = badge;
    }

    protected CategoryModel(Parcel in) {
        name = (String) in.readValue(String.class.getClassLoader());
        icon = (String) in.readValue(String.class.getClassLoader());
        type = (String) in.readValue(String.class.getClassLoader());
        badge = (String) in.readValue(String.class.getClassLoader());
    }

    public static final Parcelable.Creator<CategoryModel> CREATOR = new Parcelable.Creator<CategoryModel>() {
        @Override
        public CategoryModel createFromParcel(Parcel source) {
            return new CategoryModel(source);
        }

        @Override
        public CategoryModel[] newArray(int size) {
            return new CategoryModel[size];
        }
    };

    /**
     * Returns 0 because none of the four fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(name);
        dest.writeValue(icon);
        dest.writeValue(type);
        dest.writeValue(badge);
    }
}
