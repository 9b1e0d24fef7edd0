/*
 * Holds the name and profile picture of a referred user as Gson reads them, and can be passed
 * through a Parcel. writeToParcel writes the three Strings, and the Parcel constructor reads them,
 * in the same order: first name, last name, profile picture. Changing the order on one side only
 * would swap the names of every user passed this way.
 */
package com.lorderel.tnatan.models.toins.referral;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A user who signed up with this user's referral code.
 */
public class RefrelUser implements Parcelable {

    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("profile_pic")
    @Expose
    private String profilePic;

    /**
     * Gson creates the instance here and then sets the three fields from JSON; a key absent from
     * the reply leaves its field null.
     */
    public RefrelUser() {
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getProfilePic() {
        return profilePic;
    }

    protected RefrelUser(Parcel in) {
        firstName = (String) in.readValue(String.class.getClassLoader());
        lastName = (String) in.readValue(String.class.getClassLoader());
        profilePic = (String) in.readValue(String.class.getClassLoader());
    }

    public static final Parcelable.Creator<RefrelUser> CREATOR = new Parcelable.Creator<RefrelUser>() {
        @Override
        public RefrelUser createFromParcel(Parcel source) {
            return new RefrelUser(source);
        }

        @Override
        public RefrelUser[] newArray(int size) {
            return new RefrelUser[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(firstName);
        dest.writeValue(lastName);
        dest.writeValue(profilePic);
    }
}
