/*
 * Holds two strings that Gson fills from the JSON keys "mp3" and "aac", and lets Android pass them
 * between components as a Parcel. The Parcel constructor must read the fields in the order
 * writeToParcel writes them, mp3 then aac, or the two values come back swapped.
 */
package com.tencent.qcloud.ugckit.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AudioPath implements Parcelable {

    @SerializedName("mp3")
    @Expose
    private String mp3;
    /**
     * The JSON key is "aac" while the field is named acc; renaming the field keeps the key as long
     * as the annotation stays.
     */
    @SerializedName("aac")
    @Expose
    private String acc;
    /**
     * Android finds this static field by name to rebuild AudioPath objects from a Parcel;
     * createFromParcel hands the Parcel to the protected constructor.
     */
    public final static Parcelable.Creator<AudioPath> CREATOR = new Creator<AudioPath>() {

        @SuppressWarnings({
                "unchecked"
        })
        public AudioPath createFromParcel(Parcel in) {
            return new AudioPath(in);
        }

        public AudioPath[] newArray(int size) {
            return (new AudioPath[size]);
        }

    }
            ;

    protected AudioPath(Parcel in) {
        this.mp3 = ((String) in.readValue((String.class.getClassLoader())));
        this.acc = ((String) in.readValue((String.class.getClassLoader())));
    }

    public AudioPath() {
    }

    public String getMp3() {
        return mp3;
    }

    public void setMp3(String mp3) {
        this.mp3 = mp3;
    }

    public String getAac() {
        return acc;
    }

    public void setAac(String acc) {
        this.acc = acc;
    }

    /**
     * writeValue tags each string with its type, so a null field comes back as null after the
     * round trip.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(mp3);
        dest.writeValue(acc);
    }

    public int describeContents() {
        return 0;
    }

}
