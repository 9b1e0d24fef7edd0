/*
 * Collects balance and earnings totals, a denomination, two flags and a list of EarningDetail
 * entries from one JSON response, and carries them between components as a Parcelable.
 * writeToParcel and the Parcel constructor share a fixed order that differs from the field
 * declaration order: currentBalance is written before totalToinsEarned. Any field added or moved
 * must be changed in both places at the same position. Otherwise values shift into the wrong
 * fields or fail their casts on reading.
 */
package com.lorderel.tnatan.models.toins.toindetail;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ToinsDetailModel implements Parcelable {

    @SerializedName("total_toins_earned")
    @Expose
    private Long totalToinsEarned;
    @SerializedName("current_balance")
    @Expose
    private Long currentBalance;
    @SerializedName("total_earning")
    @Expose
    private Long totalEarning;
    @SerializedName("denomination")
    @Expose
    private Double denomination;
    @SerializedName("withdraw_active")
    @Expose
    private Boolean withdrawActive;
    @SerializedName("earning_details")
    @Expose
    private ArrayList<EarningDetail> earningDetails = new ArrayList<>();
    @SerializedName("success")
    @Expose
    private Boolean success;
    public final static Parcelable.Creator<ToinsDetailModel> CREATOR = new Creator<ToinsDetailModel>() {


        @SuppressWarnings({
                "unchecked"
        })
        public ToinsDetailModel createFromParcel(Parcel in) {
            return new ToinsDetailModel(in);
        }

        public ToinsDetailModel[] newArray(int size) {
            return (new ToinsDetailModel[size]);
        }

    }
            ;

    public ToinsDetailModel() {
    }

    protected ToinsDetailModel(Parcel in) {
        this.currentBalance = ((Long) in.readValue((Long.class.getClassLoader())));
        this.totalToinsEarned = ((Long) in.readValue((Long.class.getClassLoader())));
        this.totalEarning = ((Long) in.readValue((Long.class.getClassLoader())));
        this.denomination = ((Double) in.readValue((Double.class.getClassLoader())));
        this.withdrawActive = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        // readList appends into the list already created by the field initializer, so the result
        // holds exactly the parceled entries. Each entry is rebuilt through EarningDetail.CREATOR,
        // using that class's loader.
        in.readList(this.earningDetails, (EarningDetail.class.getClassLoader()));
        this.success = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
    }

    public Long getCurrentBalance() {
        return currentBalance;
    }

    public void setCurrentBalance(Long currentBalance) {
        this.currentBalance = currentBalance;
    }

    public Long getTotalToinsEarned() {
        return totalToinsEarned;
    }

    public void setTotalToinsEarned(Long totalToinsEarned) {
        this.totalToinsEarned = totalToinsEarned;
    }

    public Long getTotalEarning() {
        return totalEarning;
    }

    public void setTotalEarning(Long totalEarning) {
        this.totalEarning = totalEarning;
    }

    public Double getDenomination() {
        return denomination;
    }

    public void setDenomination(Double denomination) {
        this.denomination = denomination;
    }

    public Boolean getWithdrawActive() {
        return withdrawActive;
    }

    public void setWithdrawActive(Boolean withdrawActive) {
        this.withdrawActive = withdrawActive;
    }

    public List<EarningDetail> getEarningDetails() {
        return earningDetails;
    }

    /**
     * Takes an ArrayList while the getter returns a List. A caller holding only the getter's List
     * must copy it into an ArrayList before setting it back.
     */
    public void setEarningDetails(ArrayList<EarningDetail> earningDetails) {
        this.earningDetails = earningDetails;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(currentBalance);
        dest.writeValue(totalToinsEarned);
        dest.writeValue(totalEarning);
        dest.writeValue(denomination);
        dest.writeValue(withdrawActive);
        // writeList writes the size and then each entry via writeValue, so every EarningDetail is
        // parceled through its own writeToParcel.
        dest.writeList(earningDetails);
        dest.writeValue(success);
    }

    public int describeContents() {
        return 0;
    }

}
