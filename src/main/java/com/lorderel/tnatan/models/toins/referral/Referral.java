/*
 * Holds a referral code and a list of referred users as read from JSON by Gson, and lets the
 * object pass between Android components as a Parcelable. The Parcel constructor reads back
 * exactly what writeToParcel writes, in the same order: the code first, then the user list.
 */
package com.lorderel.tnatan.models.toins.referral;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Referral implements Parcelable
{

    @SerializedName("refrel_code")
    @Expose
    private String refrelCode;
    @SerializedName("refrel_users")
    @Expose
    private List<RefrelUser> refrelUsers = null;
    public final static Parcelable.Creator<Referral> CREATOR = new Creator<Referral>() {


        @SuppressWarnings({
                "unchecked"
        })
        public Referral createFromParcel(Parcel in) {
            return new Referral(in);
        }

        public Referral[] newArray(int size) {
            return (new Referral[size]);
        }

    }
            ;

    protected Referral(Parcel in) {
        this.refrelCode = ((String) in.readValue((String.class.getClassLoader())));
        // A fresh list is needed because readList only appends into an existing list. After
        // unparceling, this field is therefore never null, even if the getter returned null
        // before.
        this.refrelUsers = new ArrayList<>();
        in.readList(this.refrelUsers, (RefrelUser.class.getClassLoader()));
    }

    public Referral() {
    }

    public String getRefrelCode() {
        return refrelCode;
    }

    public void setRefrelCode(String refrelCode) {
        this.refrelCode = refrelCode;
    }

    public List<RefrelUser> getRefrelUsers() {
        return refrelUsers;
    }

    public void setRefrelUsers(List<RefrelUser> refrelUsers) {
        this.refrelUsers = refrelUsers;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(refrelCode);
        dest.writeList(refrelUsers);
    }

    public int describeContents() {
        return 0;
    }

}
