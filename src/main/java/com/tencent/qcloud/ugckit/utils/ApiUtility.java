/*
 * Builds one shared Retrofit client on first use. Its base address is the build's BASE_URL plus
 * "api/", with Gson converting bodies and RxJava 2 call adapters.
 */
package com.tencent.qcloud.ugckit.utils;

import com.tencent.qcloud.ugckit.BuildConfig;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiUtility {
    public static final String BASE_URL = BuildConfig.BASE_URL + "api/";

    private static Retrofit sRetrofit;

    /**
     * Synchronized so two threads arriving first at once can't each build a client. Later calls
     * return the cached one.
     */
    public static synchronized Retrofit getRetrofitInstance() {
        if (sRetrofit == null) {
            sRetrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return sRetrofit;
    }
}
