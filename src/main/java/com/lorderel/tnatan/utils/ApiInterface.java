package com.lorderel.tnatan.utils;

import com.google.gson.JsonObject;
import com.lorderel.tnatan.models.NotificationRequestModel;
import com.lorderel.tnatan.models.VideoSubmitRequest;
import com.lorderel.tnatan.models.profile.ProfileDetailModel;
import com.lorderel.tnatan.models.response.UploadVideoResponse;

import io.reactivex.Observable;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ApiInterface {

    @POST
    Observable<Response<JsonObject>> hitSubmitFCMToken(@Url String url, @Body NotificationRequestModel body);

    @POST
    Observable<Response<UploadVideoResponse>> hitSubmitAwsUrls(@Url String url, @Body VideoSubmitRequest body);

    @POST
    Observable<Response<ProfileDetailModel>> hitCheckUserNameApi(@Url String url, @Body JsonObject body);
}
