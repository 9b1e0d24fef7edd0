package com.lorderel.tnatan.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;


import retrofit2.Retrofit;

public class ApiUtility {

    /** The ugckit Retrofit instance: every app endpoint is passed as a full @Url. */
    public static Retrofit getRetrofitInstance() {
        return com.tencent.qcloud.ugckit.utils.ApiUtility.getRetrofitInstance();
    }

    public static boolean isInternetConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
