/*
 * Holds one online sound as Gson reads it from the JSON reply of the music endpoint. It carries
 * that sound between components as a Parcelable. The parcel constructor reads the six fields in
 * exactly the order writeToParcel writes them, so adding or reordering a field means changing both
 * together. OnlineMusicFragment turns each instance into a list Track: getSoundName is the title,
 * getAudioPath gives the url, getId is the sound id and getThum is the cover.
 */
package com.tencent.qcloud.ugckit.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One online sound: its name, cover, the category (section) it belongs to and the urls of its
 * audio.
 */
public class Msg implements Parcelable {

    /**
     * OnlineMusicFragment passes this on as the result's sound_id. It is also the prefix of the
     * cached download's file name, so two sounds with the same id and file name share one cache
     * file.
     */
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
    @SerializedName("section")
    @Expose
    private String section;
    /**
     * A nested object with the audio urls; OnlineMusicFragment takes its aac url, or its mp3 url
     * when the aac one is empty.
     */
    @SerializedName("audio_path")
    @Expose
    private AudioPath audioPath;
    public final static Parcelable.Creator<Msg> CREATOR = new Creator<Msg>() {

        public Msg createFromParcel(Parcel in) {
            return new Msg(in);
        }

        public Msg[] newArray(int size) {
            return (new Msg[size]);
        }

    }
            ;

    /**
     * The reads follow the write order id, soundName, description, thum, section, audioPath. A
     * mismatch shifts every later value into the wrong field.
     */
    protected Msg(Parcel in) {
        this.id = ((String) in.readValue((String.class.getClassLoader())));
        this.soundName = ((String) in.readValue((String.class.getClassLoader())));
        this.description = ((String) in.readValue((String.class.getClassLoader())));
        this.thum = ((String) in.readValue((String.class.getClassLoader())));
        this.section = ((String) in.readValue((String.class.getClassLoader())));
        this.audioPath = ((AudioPath) in.readValue((AudioPath.class.getClassLoader())));
    }

    public Msg() {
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

    public String getSection() {
        return section;
    }

    public AudioPath getAudioPath() {
        return audioPath;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(soundName);
        dest.writeValue(description);
        dest.writeValue(thum);
        dest.writeValue(section);
        dest.writeValue(audioPath);
    }

    public int describeContents() {
        return 0;
    }

}
