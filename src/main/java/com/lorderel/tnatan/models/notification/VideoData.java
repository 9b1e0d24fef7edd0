/*
 * Holds the id and thum value that Gson reads for a notification's video; it is serialized along
 * with its Notification.
 */
package com.lorderel.tnatan.models.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The video a notification is about.
 */
public class VideoData implements Serializable {

    /**
     * Keep this value unchanged so serialized VideoData stays readable.
     */
    private static final long serialVersionUID = 5207893162114529311L;

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("thum")
    @Expose
    private String thum;

    public String getId() {
        return id;
    }

    public String getThum() {
        return thum;
    }
}
