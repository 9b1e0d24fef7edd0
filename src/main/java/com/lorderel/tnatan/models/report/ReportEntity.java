/*
 * Holds a report reason's name and description as Gson reads them, and can be passed through a
 * Parcel. The Parcel constructor must read the two values in the same order writeToParcel writes
 * them. Swapping either side would put the description into name.
 */
package com.lorderel.tnatan.models.report;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One reason a video can be reported for.
 */
public class ReportEntity implements Parcelable {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("description")
    @Expose
    private String description;

    public ReportEntity() {
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    protected ReportEntity(Parcel in) {
        name = (String) in.readValue(String.class.getClassLoader());
        description = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a Parcel;
     * newArray supplies arrays of the right type.
     */
    public static final Parcelable.Creator<ReportEntity> CREATOR = new Parcelable.Creator<ReportEntity>() {
        @Override
        public ReportEntity createFromParcel(Parcel source) {
            return new ReportEntity(source);
        }

        @Override
        public ReportEntity[] newArray(int size) {
            return new ReportEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(name);
        dest.writeValue(description);
    }
}
