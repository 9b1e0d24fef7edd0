/*
 * Holds the sound of a video as Gson reads it, four String fields plus an AudioPath object from
 * the ugckit library, and travels inside Content's Parcel. The Parcel constructor reads id,
 * soundName, description and thum with readValue and then audioPath with readParcelable, matching
 * the order writeToParcel uses. AudioPath is passed to writeParcelable, so it must itself
 * implement Parcelable for this class to compile.
 */
package com.lorderel.tnatan.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.tencent.qcloud.ugckit.models.AudioPath;

/**
 * The sound a video uses; audio_path holds the mp3/aac urls of the track.
 */
public class Sound implements Parcelable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("sound_name")
    @Expose
    private String soundName;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("thum")
    @Expose
    private String thum;
    @SerializedName("audio_path")
    @Expose
    private AudioPath audioPath;

    public Sound() {
    }

    public String getId() {
        return id;
    }

    public String getSoundName() {
        return soundName;
    }

    public String getDescription() {
        return description;
    }

    public String getThum() {
        return thum;
    }

    public AudioPath getAudioPath() {
        return audioPath;
    }

    protected Sound(Parcel in) {
        id = (String) in.readValue(String.class.getClassLoader());
        soundName = (String) in.readValue(String.class.getClassLoader());
        description = (String) in.readValue(String.class.getClassLoader());
        thum = (String) in.readValue(String.class.getClassLoader());
        // AudioPath's own class loader is passed so its CREATOR can be found; a null audioPath
        // written earlier is read back as null.
        audioPath = in.readParcelable(AudioPath.class.getClassLoader());
    }

    public static final Parcelable.Creator<Sound> CREATOR = new Parcelable.Creator<Sound>() {
        @Override
        public Sound createFromParcel(Parcel source) {
            return new Sound(source);
        }

        @Override
        public Sound[] newArray(int size) {
            return new Sound[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(soundName);
        dest.writeValue(description);
        dest.writeValue(thum);
        // flags are forwarded unchanged to the nested AudioPath.
        dest.writeParcelable(audioPath, flags);
    }
}
