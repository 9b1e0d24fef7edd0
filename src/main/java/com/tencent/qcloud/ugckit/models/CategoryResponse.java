/*
 * Wraps a category list response: Gson fills the status code and the list of Category objects
 * under "msg", and the object can travel as a Parcel. writeToParcel writes code then the list, and
 * the Parcel constructor reads them in that same order into a fresh ArrayList.
 */
package com.tencent.qcloud.ugckit.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CategoryResponse implements Parcelable {

    @SerializedName("msg")
    @Expose
    private List<Category> msg = null;
    @SerializedName("code")
    @Expose
    private String code;
    public final static Parcelable.Creator<CategoryResponse> CREATOR = new Creator<CategoryResponse>() {

        @SuppressWarnings({
                "unchecked"
        })
        public CategoryResponse createFromParcel(Parcel in) {
            return new CategoryResponse(in);
        }

        public CategoryResponse[] newArray(int size) {
            return (new CategoryResponse[size]);
        }

    }
            ;

    protected CategoryResponse(Parcel in) {
        this.code = ((String) in.readValue((String.class.getClassLoader())));
        this.msg = new ArrayList<>();
        // Category's class loader lets readList rebuild each element as a Category; a list written
        // as null reads back as an empty list here.
        in.readList(this.msg, (Category.class.getClassLoader()));
    }

    public CategoryResponse() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<Category> getMsg() {
        return msg;
    }

    public void setMsg(List<Category> msg) {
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
