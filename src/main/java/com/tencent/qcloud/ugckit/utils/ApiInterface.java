/*
 * Retrofit endpoints for sound search, sound categories and pasters, each posting a body to a
 * caller-supplied full URL.
 */
package com.tencent.qcloud.ugckit.utils;

import com.google.gson.JsonObject;
import com.tencent.qcloud.ugckit.models.CategoryResponse;
import com.tencent.qcloud.ugckit.models.RequestModel;
import com.tencent.qcloud.ugckit.models.SoundResponseModel;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ApiInterface {

    /**
     * Wrapping the body in Response means Retrofit emits non-2xx replies as values rather than
     * errors, so callers must check the status code themselves.
     */
    @POST
    Observable<Response<SoundResponseModel>> hitSearchSoundApi(@Url String url, @Body RequestModel requestModel);

    @POST
    Observable<Response<CategoryResponse>> hitCategoryApi(@Url String url, @Body RequestModel requestModel);

    /**
     * Returns an unstarted Call that the caller must execute or enqueue.
     */
    @POST
    Call<PasterResponse> getPasterApi(@Url String url, @Body JsonObject jsonObject);

}
