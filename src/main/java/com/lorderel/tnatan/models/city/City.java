/*
 * Gson model of one city entry, with read-only getters over the id, name and state keys. The city
 * chooser builds each label as "name, state".
 */
package com.lorderel.tnatan.models.city;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A city the user can pick, with its state.
 */
public class City {

    /**
     * The id is a string and is sent unchanged as city_id.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("state")
    @Expose
    private String state;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getState() {
        return state;
    }
}
