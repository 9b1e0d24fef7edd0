/*
 * Pairs a reward type string with a boxed amount for one JSON entry. Both values are parceled in
 * declaration order, so the Parcel constructor restores them in the same sequence.
 */
package com.lorderel.tnatan.models.toins.toindetail;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EarningDetail implements Parcelable {

    @SerializedName("reward_type")
    @Expose
    private String rewardType;
    @SerializedName("amount")
    @Expose
    private Long amount;
    public final static Parcelable.Creator<EarningDetail> CREATOR = new Creator<EarningDetail>() {


        @SuppressWarnings({
                "unchecked"
        })
        public EarningDetail createFromParcel(Parcel in) {
            return new EarningDetail(in);
        }

        public EarningDetail[] newArray(int size) {
            return (new EarningDetail[size]);
        }

    }
            ;

    protected EarningDetail(Parcel in) {
        this.rewardType = ((String) in.readValue((String.class.getClassLoader())));
        this.amount = ((Long) in.readValue((Long.class.getClassLoader())));
    }

    public EarningDetail() {
    }

    public String getRewardType() {
        return rewardType;
    }

    public void setRewardType(String rewardType) {
        this.rewardType = rewardType;
    }

    public Long getAmount() {
        return amount;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(rewardType);
        dest.writeValue(amount);
    }

    /**
     * Returning 0 tells the framework that the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

}
