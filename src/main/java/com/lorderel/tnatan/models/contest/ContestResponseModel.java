/*
 * Holds a contest-list response: Gson maps the JSON keys code and msg to the two fields, and the
 * Parcelable methods copy them through a Parcel, code first and then the list, in that order both
 * ways.
 */
package com.lorderel.tnatan.models.contest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ContestResponseModel implements Parcelable {

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("msg")
    @Expose
    private List<ContestModel> msg = null;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<ContestModel> getMsg() {
        return msg;
    }

    public void setMsg(List<ContestModel> msg) {
        this.msg = msg;
    }

    protected ContestResponseModel(Parcel in) {
        code = (String) in.readValue(String.class.getClassLoader());
        // Starts from an empty list so readList can append into it; ContestModel's class loader
        // lets the Parcel recreate the list's elements.
        msg = new ArrayList<ContestModel>();
        in.readList(msg, ContestModel.class.getClassLoader());
    }

    public static final Creator<ContestResponseModel> CREATOR = new Creator<ContestResponseModel>() {
        @Override
        public ContestResponseModel createFromParcel(Parcel in) {
            return new ContestResponseModel(in);
        }

        @Override
        public ContestResponseModel[] newArray(int size) {
            return new ContestResponseModel[size];
        }
    };

    public ContestResponseModel() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeValue(code);
        dest.writeList(msg);
    }
}
