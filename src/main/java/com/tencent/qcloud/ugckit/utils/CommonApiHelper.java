/*
 * Runs the sound search and sound category requests on RxJava. Each request is built from
 * ApiUtility's base URL plus an endpoint path, executed on the IO scheduler, and delivered on the
 * Android main thread. Results reach the caller through the listener interfaces. HTTP status codes
 * are checked here because the endpoints emit every response as a value.
 */
package com.tencent.qcloud.ugckit.utils;

import com.tencent.qcloud.ugckit.models.CategoryResponse;
import com.tencent.qcloud.ugckit.models.RequestModel;
import com.tencent.qcloud.ugckit.models.SoundResponseModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class CommonApiHelper {

    /**
     * Success fires only for 200 or 201; any other HTTP code calls onFailure.
     */
    public static void hitSearchMusicApi(RequestModel model, MusicOnlineLoadListener listener2) {

        // A new CompositeDisposable is created for each call.
        CompositeDisposable compositeDisposable = new CompositeDisposable();
        ApiInterface apiInterface = ApiUtility.getRetrofitInstance().create(ApiInterface.class);
        // The main-thread observeOn lets listener callbacks touch views directly.
        compositeDisposable.add(apiInterface.hitSearchSoundApi(ApiUtility.BASE_URL + "search_sound", model).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {

            if (response.code() == 200 || response.code() == 201) {
                if (listener2 != null) {
                    listener2.onSuccess(response);
                }
            } else if (listener2 != null) {
                listener2.onFailure(new Exception("Request failed with code " + response.code()));
            }
        }, error -> {
            error.printStackTrace();
            if (listener2 != null) {
                listener2.onFailure(error);
            }
        }));
    }

    /**
     * Same rules as the search call: only 200 and 201 reach onSuccess, and non-success codes are
     * reported through onFailure.
     */
    public static void hitMusicCategoryApi(RequestModel model, MusicCategoryLoadListener listener) {

        CompositeDisposable compositeDisposable = new CompositeDisposable();
        ApiInterface apiInterface = ApiUtility.getRetrofitInstance().create(ApiInterface.class);
        // Posts to the getSoundSection path with the same threading as the search call.
        compositeDisposable.add(apiInterface.hitCategoryApi(ApiUtility.BASE_URL + "getSoundSection", model).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {

            if (response.code() == 200 || response.code() == 201) {
                if (listener != null) {
                    listener.onSuccess(response);
                }
            } else if (listener != null) {
                listener.onFailure(new Exception("Request failed with code " + response.code()));
            }
        }, error -> {
            error.printStackTrace();
            if (listener != null) {
                listener.onFailure(error);
            }
        }));

    }

    /**
     * Receives the raw Response for a sound search, so the body and headers are both available on
     * success.
     */
    public interface MusicOnlineLoadListener {
        void onSuccess(Response<SoundResponseModel> response);

        void onFailure(Throwable error);
    }

    /**
     * Receives the raw Response for the category request.
     */
    public interface MusicCategoryLoadListener {
        void onSuccess(Response<CategoryResponse> response);

        void onFailure(Throwable error);
    }
}
