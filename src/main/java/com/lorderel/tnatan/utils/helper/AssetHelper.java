/*
 * Loads the city and report lists from the bundled JSON assets city.json and report.json, and
 * parses them with Gson into typed lists through a lazily created shared instance. Both loaders
 * follow the same steps. They return the static list when it already has entries. Otherwise they
 * reset it to an empty list, read the whole asset as UTF-8 text and deserialize it. An I/O error
 * or empty text gives null.
 */
package com.lorderel.tnatan.utils.helper;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.lorderel.tnatan.models.city.City;
import com.lorderel.tnatan.models.report.ReportEntity;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public class AssetHelper {
    private static ArrayList<City> mcountryCityList;
    private static ArrayList<ReportEntity> mReportList;
    /**
     * Created on the first getmInstance call. The list fields are static, so they are shared no
     * matter which instance is used.
     */
    private static AssetHelper mInstance;

    public static AssetHelper getmInstance() {
        if (mInstance == null) {
            mInstance = new AssetHelper();
        }
        return mInstance;
    }

    public ArrayList<City> loadCityCountryFromAsset(Context mContext) {

        // The stored list is returned only when it is non-null and non-empty; an empty stored list
        // leads to the asset being read and parsed again.
        if (mcountryCityList != null && mcountryCityList.size() > 0) {
            return mcountryCityList;
        }
        mcountryCityList = new ArrayList<>();
        String json;
        try {
            InputStream is = mContext.getAssets().open("city.json");
            // The buffer is sized by available(), filled with a single read call, and then decoded
            // as UTF-8.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();

            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException ex) {
            ex.printStackTrace();
            // Any I/O failure, such as a missing asset, yields null, so callers must handle null
            // as well as a list.
            return null;
        }
        Gson gson = new GsonBuilder().create();
        if (!TextUtils.isEmpty(json)) {
            // The anonymous TypeToken subclass keeps the ArrayList<City> element type at runtime,
            // which Gson needs in order to build City objects instead of generic maps.
            Type movieListType = new TypeToken<ArrayList<City>>() {
            }.getType();
            ArrayList<City> countryCityList = gson.fromJson(json, movieListType);
            return countryCityList;
        }
        return null;
    }


    /**
     * Same steps as the city loader, applied to report.json and ReportEntity.
     */
    public ArrayList<ReportEntity> loadReportData(Context mContext) {

        if (mReportList != null && mReportList.size() > 0) {
            return mReportList;
        }
        mReportList = new ArrayList<>();
        String json;
        try {
            InputStream is = mContext.getAssets().open("report.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();

            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        Gson gson = new GsonBuilder().create();
        if (!TextUtils.isEmpty(json)) {
            Type movieListType = new TypeToken<ArrayList<ReportEntity>>() {
            }.getType();
            return gson.fromJson(json, movieListType);
        }
        return null;
    }

}
