/*
 * Wraps a notification-category response: the JSON key msg is mapped onto the field categoryModel,
 * next to code. The object copies itself through a Parcel by writing code and then the list, and
 * reads them back in the same order.
 */
package com.lorderel.tnatan.models.notification;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class NotificationCategoryModel implements Parcelable {

    @SerializedName("code")
    @Expose
    private String code;
    /**
     * Gson matches on msg, not on the field name, so the field can be renamed without changing
     * parsing, while editing the annotation's value changes which key is read.
     */
    @SerializedName("msg")
    @Expose
    private List<CategoryModel> categoryModel = null;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<CategoryModel> getCategoryModel() {
        return categoryModel;
    }

    public void setCategoryModel(List<CategoryModel> categoryModel) {
        this.categoryModel = categoryModel;
    }

    protected NotificationCategoryModel(Parcel in) {
        code = (String) in.readValue(String.class.getClassLoader());
        // The new list receives the elements from readList, which rebuilds them with
        // CategoryModel's class loader.
        categoryModel = new ArrayList<CategoryModel>();
        in.readList(categoryModel, CategoryModel.class.getClassLoader());
    }

    public static final Creator<NotificationCategoryModel> CREATOR = new Creator<NotificationCategoryModel>() {
        @Override
        public NotificationCategoryModel createFromParcel(Parcel in) {
            return new NotificationCategoryModel(in);
        }

        @Override
        public NotificationCategoryModel[] newArray(int size) {
            return new NotificationCategoryModel[size];
        }
    };

    public NotificationCategoryModel() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeValue(code);
        dest.writeList(categoryModel);
    }
}
