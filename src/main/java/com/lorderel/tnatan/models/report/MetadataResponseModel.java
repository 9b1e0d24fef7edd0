/*
 * Holds a report metadata response: Gson fills code, plus a list of ReportEntity from the JSON key
 * report. The Parcelable methods write code and then the list, and read them back in that order.
 */
package com.lorderel.tnatan.models.report;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MetadataResponseModel implements Parcelable {

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("report")
    @Expose
    private List<ReportEntity> report = null;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<ReportEntity> getReport() {
        return report;
    }

    public void setReport(List<ReportEntity> report) {
        this.report = report;
    }

    protected MetadataResponseModel(Parcel in) {
        code = (String) in.readValue(String.class.getClassLoader());
        // readList appends into this fresh list, using ReportEntity's class loader, so after
        // unparceling report is a list rather than the null that a Gson parse leaves when the key
        // is missing.
        report = new ArrayList<ReportEntity>();
        in.readList(report, ReportEntity.class.getClassLoader());
    }

    public static final Creator<MetadataResponseModel> CREATOR = new Creator<MetadataResponseModel>() {
        @Override
        public MetadataResponseModel createFromParcel(Parcel in) {
            return new MetadataResponseModel(in);
        }

        @Override
        public MetadataResponseModel[] newArray(int size) {
            return new MetadataResponseModel[size];
        }
    };

    public MetadataResponseModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeValue(code);
        dest.writeList(report);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
