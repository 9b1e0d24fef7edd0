/*
 * Receives profile fields from a JSON reply through Gson and can be passed on as a Serializable.
 * All fields are Strings read through getters, with no setters, so an instance holds exactly what
 * the server sent. A key missing from the JSON leaves its getter returning null.
 */
package com.lorderel.tnatan.models.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Profile fields of the signed-in user; response carries the server's reply to a username check.
 */
public class ProfileModel implements Serializable {

    /**
     * Fixed so that a serialized ProfileModel still deserializes after compatible changes to the
     * class.
     */
    private static final long serialVersionUID = 7371806305317316263L;

    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("profile_pic")
    @Expose
    private String profilePic;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("bio")
    @Expose
    private String bio;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("dob")
    @Expose
    private String dob;
    @SerializedName("response")
    @Expose
    private String response;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public String getGender() {
        return gender;
    }

    public String getBio() {
        return bio;
    }

    public String getEmail() {
        return email;
    }

    public String getDob() {
        return dob;
    }

    public String getResponse() {
        return response;
    }
}
