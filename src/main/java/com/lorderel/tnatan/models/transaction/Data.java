/*
 * Describes one request record from a JSON response: a username, an amount, three request-stage
 * strings, three untyped request fields, an id, a UPI id and a shared flag. All eleven fields are
 * written by writeToParcel and read back by the Parcel constructor in declaration order, so the
 * two sequences must stay aligned when fields change. Gson fills each field by its JSON key. The
 * three Object-typed fields take whatever JSON value arrives, without conversion.
 */
package com.lorderel.tnatan.models.transaction;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data implements Parcelable
{

    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("amount")
    @Expose
    private Integer amount;
    /**
     * Kept as the raw JSON string. No parsing happens in this class, so callers must interpret the
     * text themselves; the same holds for the two string fields that follow.
     */
    @SerializedName("request_created")
    @Expose
    private String requestCreated;
    @SerializedName("request_accepted")
    @Expose
    private String requestAccepted;
    @SerializedName("request_success")
    @Expose
    private String requestSuccess;
    /**
     * Typed as Object, so Gson stores whatever the JSON holds here, such as a string, number,
     * boolean, map or list. These values are later passed to Parcel.writeValue unchanged.
     */
    @SerializedName("request_rejected")
    @Expose
    private Object requestRejected;
    @SerializedName("request_rejected_reason")
    @Expose
    private Object requestRejectedReason;
    @SerializedName("request_withdraw")
    @Expose
    private Object requestWithdraw;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("upi_id")
    @Expose
    private String upiId;
    /**
     * Boxed, so an absent key leaves it null. getIsShared can return null, and unboxing that
     * directly into a boolean throws a NullPointerException.
     */
    @SerializedName("is_shared")
    @Expose
    private Boolean isShared;
    public final static Parcelable.Creator<Data> CREATOR = new Creator<Data>() {


        @SuppressWarnings({
                "unchecked"
        })
        public Data createFromParcel(Parcel in) {
            return new Data(in);
        }

        public Data[] newArray(int size) {
            return (new Data[size]);
        }

    }
            ;

    protected Data(Parcel in) {
        this.username = ((String) in.readValue((String.class.getClassLoader())));
        this.amount = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.requestCreated = ((String) in.readValue((String.class.getClassLoader())));
        this.requestAccepted = ((String) in.readValue((String.class.getClassLoader())));
        this.requestSuccess = ((String) in.readValue((String.class.getClassLoader())));
        // The cast to Object always succeeds, and the value keeps whatever runtime type writeValue
        // tagged it with. Callers must check the type before using it.
        this.requestRejected = ((Object) in.readValue((Object.class.getClassLoader())));
        this.requestRejectedReason = ((Object) in.readValue((Object.class.getClassLoader())));
        this.requestWithdraw = ((Object) in.readValue((Object.class.getClassLoader())));
        this.id = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.upiId = ((String) in.readValue((String.class.getClassLoader())));
        this.isShared = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
    }

    public Data() {
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public String getRequestCreated() {
        return requestCreated;
    }

    public void setRequestCreated(String requestCreated) {
        this.requestCreated = requestCreated;
    }

    public String getRequestAccepted() {
        return requestAccepted;
    }

    public void setRequestAccepted(String requestAccepted) {
        this.requestAccepted = requestAccepted;
    }

    public String getRequestSuccess() {
        return requestSuccess;
    }

    public void setRequestSuccess(String requestSuccess) {
        this.requestSuccess = requestSuccess;
    }

    public Object getRequestRejected() {
        return requestRejected;
    }

    public void setRequestRejected(Object requestRejected) {
        this.requestRejected = requestRejected;
    }

    public Object getRequestRejectedReason() {
        return requestRejectedReason;
    }

    public void setRequestRejectedReason(Object requestRejectedReason) {
        this.requestRejectedReason = requestRejectedReason;
    }

    public Object getRequestWithdraw() {
        return requestWithdraw;
    }

    public void setRequestWithdraw(Object requestWithdraw) {
        this.requestWithdraw = requestWithdraw;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getUpiId() {
        return upiId;
    }

    public void setUpiId(String upiId) {
        this.upiId = upiId;
    }

    public Boolean getIsShared() {
        return isShared;
    }

    public void setIsShared(Boolean isShared) {
        this.isShared = isShared;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(username);
        dest.writeValue(amount);
        dest.writeValue(requestCreated);
        dest.writeValue(requestAccepted);
        dest.writeValue(requestSuccess);
        // writeValue throws a RuntimeException for a type Parcel does not support. The types Gson
        // places in an Object field (strings, numbers, booleans, maps and lists) are all writable.
        dest.writeValue(requestRejected);
        dest.writeValue(requestRejectedReason);
        dest.writeValue(requestWithdraw);
        dest.writeValue(id);
        dest.writeValue(upiId);
        dest.writeValue(isShared);
    }

    /**
     * Returning 0 means the written data includes no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

}
