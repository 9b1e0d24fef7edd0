/*
 * Wraps a sound list response: Gson fills the status code and the list of Msg objects under "msg",
 * and the object can travel as a Parcel. Fields are written as code then list and read back in
 * that order, so the two sides must change together.
 */
package com.tencent.qcloud.ugckit.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SoundResponseModel implements Parcelable {

    @SerializedName("msg")
    @Expose
    private List<Msg> msg = null;
    @SerializedName("code")
    @Expose
    private String code;
    public final static Parcelable.Creator<SoundResponseModel> CREATOR = new Creator<SoundResponseModel>() {

        @SuppressWarnings({
                "unchecked"
        })
        public SoundResponseModel createFromParcel(Parcel in) {
            return new SoundResponseModel(in);
        }

        public SoundResponseModel[] newArray(int size) {
            return (new SoundResponseModel[size]);
        }

    }
            ;

    protected SoundResponseModel(Parcel in) {
        this.code = ((String) in.readValue((String.class.getClassLoader())));
        this.msg = new ArrayList<>();
        // The Msg class loader lets readList rebuild each element as a Msg; a null list written
        // earlier comes back as an empty list.
        in.readList(this.msg, (com.tencent.qcloud.ugckit.models.Msg.class.getClassLoader()));
    }

    public SoundResponseModel() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<Msg> getMsg() {
        return msg;
    }

    public void setMsg(List<Msg> msg) {
        this.msg = msg;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(code);
        dest.writeList(msg);
    }

    public int describeContents() {
        return 0;
    }

}
