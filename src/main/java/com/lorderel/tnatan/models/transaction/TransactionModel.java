/*
 * Wraps one Data record with a success flag and a message, matching the JSON keys "data",
 * "success" and "message". The three are parceled in that order, so the Parcel constructor reads
 * them back in step.
 */
package com.lorderel.tnatan.models.transaction;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransactionModel implements Parcelable {

    @SerializedName("data")
    @Expose
    private Data data;
    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    public final static Parcelable.Creator<TransactionModel> CREATOR = new Creator<TransactionModel>() {


        @SuppressWarnings({
                "unchecked"
        })
        public TransactionModel createFromParcel(Parcel in) {
            return new TransactionModel(in);
        }

        public TransactionModel[] newArray(int size) {
            return (new TransactionModel[size]);
        }

    }
            ;

    protected TransactionModel(Parcel in) {
        // readValue locates the Data class through the given loader and rebuilds it with
        // Data.CREATOR, which in turn reads Data's eleven fields. A null written here comes back
        // as null.
        this.data = ((Data) in.readValue((Data.class.getClassLoader())));
        this.success = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.message = ((String) in.readValue((String.class.getClassLoader())));
    }

    public TransactionModel() {
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(data);
        dest.writeValue(success);
        dest.writeValue(message);
    }

    public int describeContents() {
        return 0;
    }

}
