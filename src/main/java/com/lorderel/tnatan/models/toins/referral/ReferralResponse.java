/*
 * Wraps a string code and a nested Referral under the JSON keys "code" and "msg". It parcels both
 * in that order so the Parcel constructor can read them back field by field.
 */
package com.lorderel.tnatan.models.toins.referral;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReferralResponse implements Parcelable
{

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("msg")
    @Expose
    private Referral msg;
    public final static Parcelable.Creator<ReferralResponse> CREATOR = new Creator<ReferralResponse>() {


        @SuppressWarnings({
                "unchecked"
        })
        public ReferralResponse createFromParcel(Parcel in) {
            return new ReferralResponse(in);
        }

        public ReferralResponse[] newArray(int size) {
            return (new ReferralResponse[size]);
        }

    }
            ;

    protected ReferralResponse(Parcel in) {
        this.code = ((String) in.readValue((String.class.getClassLoader())));
        // readValue rebuilds the nested Referral through Referral.CREATOR, using the Referral
        // class loader to locate that class. A null written by writeToParcel comes back as null.
        this.msg = ((Referral) in.readValue((Referral.class.getClassLoader())));
    }

    public ReferralResponse() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Referral getMsg() {
        return msg;
    }

    public void setMsg(Referral msg) {
        this.msg = msg;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(code);
        dest.writeValue(msg);
    }

    public int describeContents() {
        return 0;
    }

}
