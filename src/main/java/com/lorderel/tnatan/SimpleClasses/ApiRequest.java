/*
 * Sends the app's backend calls through one shared OkHttpClient. Call_Api posts JSON, callGetApi
 * sends query parameters plus a stored bearer token, and CallMultipartApi posts a multipart form.
 * All three go through enqueue, whose OkHttp callback reads the body on a worker thread and hands
 * the result to deliver for the main thread.
 */
package com.lorderel.tnatan.SimpleClasses;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.lorderel.tnatan.utils.LogHelper;
import com.lorderel.tnatan.utils.MySharedPreferences;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Backend calls. Each runs asynchronously and hands the raw response body (HTTP 2xx) to
 * {@link Callback#Responce}, or a message (network error, other HTTP status) to
 * {@link Callback#onFailure}, on the main thread.
 */
public class ApiRequest {

    private static final String TAG = ApiRequest.class.getSimpleName();
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Built on first use by getClient and then reused, so every request shares one connection
     * pool.
     */
    private static OkHttpClient client;

    /**
     * synchronized keeps two threads from building two clients on first use. Timeouts are 30 s to
     * connect and 60 s for each read or write.
     */
    private static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    public static void Call_Api(Context context, String url, JsonObject jsonObject, Callback callback) {
        LogHelper.d(TAG, url + " " + jsonObject);
        Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(JSON, jsonObject.toString()))
                .build();
        enqueue(request, callback);
    }

    public static void callGetApi(Context context, String url, HashMap<String, String> params, Callback callback) {
        // HttpUrl.get throws IllegalArgumentException for a malformed url. addQueryParameter
        // percent-encodes each key and value, so a value containing & cannot split into two
        // parameters.
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            urlBuilder.addQueryParameter(param.getKey(), param.getValue());
        }
        HttpUrl httpUrl = urlBuilder.build();
        LogHelper.d(TAG, httpUrl.toString());
        Request.Builder request = new Request.Builder().url(httpUrl).get();
        // the toins system knows the user by the token of the toins login (MainMenuActivity)
        String toinToken = MySharedPreferences.getInstance().getString("TOIN_ACCESS_TOKEN", "");
        if (!toinToken.isEmpty()) request.header("Authorization", "Bearer " + toinToken);
        enqueue(request.build(), callback);
    }

    public static void CallMultipartApi(Context context, String url, MultipartBody body, Callback callback) {
        LogHelper.d(TAG, url + " multipart, " + body.size() + " parts");
        enqueue(new Request.Builder().url(url).post(body).build(), callback);
    }

    /**
     * Signs the user out: tells the backend (when notifyServer), clears the stored session and
     * starts the app again from its launcher screen.
     */
    public static void logOutUser(Context context, boolean notifyServer) {
        Context appContext = context.getApplicationContext();
        MySharedPreferences prefs = MySharedPreferences.getInstance();
        // The id and token are read before deleteAllKeyFromPreference below; after clearing, both
        // would come back as empty strings.
        if (notifyServer) {
            JsonObject params = new JsonObject();
            params.addProperty("fb_id", prefs.getString("u_id", ""));
            params.addProperty("bearer_token", prefs.getString("bearer_token", ""));
            // The response is only logged; local sign-out goes ahead without waiting for it or
            // depending on its result.
            Call_Api(appContext, Constants.logout, params, new Callback() {
                @Override
                public void Responce(String resp) {
                    LogHelper.d(TAG, "logout: " + resp);
                }

                @Override
                public void onFailure(String msg) {
                    LogHelper.d(TAG, "logout failed: " + msg);
                }
            });
        }
        prefs.deleteAllKeyFromPreference();
        Intent intent = appContext.getPackageManager().getLaunchIntentForPackage(appContext.getPackageName());
        if (intent != null) {
            // NEW_TASK is required to start an activity from the application context, and
            // CLEAR_TASK removes the old task so the launcher screen starts fresh.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            appContext.startActivity(intent);
        }
    }

    private static void enqueue(Request request, Callback callback) {
        getClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogHelper.d(TAG, request.url() + " failed: " + e);
                // Some IOExceptions carry no message, so toString is the fallback that keeps the
                // error non-null; deliver treats a null error as success.
                deliver(callback, null, e.getMessage() != null ? e.getMessage() : e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body;
                try {
                    // The body is read here, off the main thread; a missing body counts as an
                    // empty string.
                    body = response.body() != null ? response.body().string() : "";
                } catch (IOException e) {
                    // A failure while reading goes down the same path as a network error; the
                    // return keeps it from also being delivered as a response.
                    onFailure(call, e);
                    return;
                } finally {
                    response.close();
                }
                LogHelper.d(TAG, request.url() + " -> " + response.code() + " " + body);
                if (response.isSuccessful()) {
                    deliver(callback, body, null);
                } else {
                    // Non-2xx statuses become failures that carry the code and body; for example,
                    // a 404 with body {} gives "HTTP 404: {}".
                    deliver(callback, null, "HTTP " + response.code() + ": " + body);
                }
            }
        });
    }

    private static void deliver(Callback callback, String resp, String error) {
        // OkHttp runs its callbacks on worker threads; posting to the main looper lets callbacks
        // touch views.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error == null) {
                callback.Responce(resp);
            } else {
                callback.onFailure(error);
            }
        });
    }
}
