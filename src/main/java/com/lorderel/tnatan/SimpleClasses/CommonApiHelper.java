/*
 * Each endpoint helper builds a Gson JsonObject of form fields, fills in the signed-in user's
 * stored id where the caller doesn't pass one, and hands it with a URL from Constants to call.
 * call forwards the request to ApiRequest and routes the reply to the caller. Two static
 * ProgressDialogs are tracked: a spinner and a horizontal 0–100 bar. Each Show_ method first
 * dismisses the earlier dialog of its kind, so at most one of each is tracked at a time. The
 * cache-clearing and soft-keyboard helpers share no state with the rest.
 */
package com.lorderel.tnatan.SimpleClasses;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lorderel.tnatan.models.response.Content;
import com.lorderel.tnatan.utils.LogHelper;
import com.lorderel.tnatan.utils.MySharedPreferences;

import org.json.JSONObject;

import java.io.File;

/**
 * Backend calls shared by several screens, the app-wide loader dialogs and keyboard helpers.
 * API_CallBack.OnSuccess gets the raw reply when its code is "200"; any other reply or a network
 * failure goes to OnFail.
 */
public class CommonApiHelper {

    private static final String TAG = CommonApiHelper.class.getSimpleName();

    /**
     * The spinner shown by Show_loader; null whenever none is tracked, so cancel_loader can be
     * called at any time.
     */
    private static ProgressDialog loader;
    /**
     * The horizontal bar for downloads; Show_loading_progress writes into it only while it is
     * non-null.
     */
    private static ProgressDialog determinentLoader;

    /**
     * Called when the user taps Cancel on the progress dialog, before that dialog is dismissed.
     */
    public interface DownloadCancelListener {
        void onDownloadCancelled();
    }

    public static void Show_loader(Context context, boolean outsideTouch, boolean cancelable) {
        // Dismissing first stops a second call from leaving an earlier dialog on screen with no
        // reference left to close it.
        cancel_loader();
        loader = new ProgressDialog(context);
        loader.setMessage("Please wait...");
        loader.setCanceledOnTouchOutside(outsideTouch);
        loader.setCancelable(cancelable);
        loader.show();
    }

    public static void cancel_loader() {
        dismiss(loader);
        loader = null;
    }

    public static void Show_determinent_loader(Context context, boolean outsideTouch, boolean cancelable,
                                               DownloadCancelListener listener) {
        cancel_determinent_loader();
        determinentLoader = new ProgressDialog(context);
        determinentLoader.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        determinentLoader.setMessage("Please wait...");
        // A maximum of 100 makes progress a percentage: Show_loading_progress(42) fills 42 of 100.
        determinentLoader.setMax(100);
        determinentLoader.setCanceledOnTouchOutside(outsideTouch);
        determinentLoader.setCancelable(cancelable);
        // The listener is called without a null check, so callers must pass a non-null one
        // whenever the Cancel button can be tapped.
        determinentLoader.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", (dialog, which) -> {
            listener.onDownloadCancelled();
            cancel_determinent_loader();
        });
        determinentLoader.show();
    }

    public static void Show_loading_progress(int percent) {
        // Progress sent after the dialog has been closed or cancelled is dropped silently.
        if (determinentLoader != null) {
            determinentLoader.setProgress(percent);
        }
    }

    public static void cancel_determinent_loader() {
        dismiss(determinentLoader);
        determinentLoader = null;
    }

    /**
     * Shared by both cancel methods; a null or hidden dialog is left alone.
     */
    private static void dismiss(ProgressDialog dialog) {
        try {
            if (dialog != null && dialog.isShowing()) dialog.dismiss();
        } catch (IllegalArgumentException e) {
            // its window went away with its activity
            LogHelper.d(TAG, "dismiss: " + e.getMessage());
        }
    }

    public static void Call_Api_For_like_video(Activity activity, String videoId, String action, API_CallBack callBack) {
        JsonObject params = new JsonObject();
        // The liking user is always the stored signed-in id, not a parameter.
        params.addProperty("fb_id", myFbId());
        params.addProperty("video_id", videoId);
        params.addProperty("action", action);
        call(activity, Constants.likeDislikeVideo, params, callBack);
    }

    public static void Call_Api_For_Follow_or_unFollow(Activity activity, String fbId, String followedFbId, String status,
                                                       API_CallBack callBack) {
        JsonObject params = new JsonObject();
        params.addProperty("fb_id", fbId);
        params.addProperty("followed_fb_id", followedFbId);
        params.addProperty("status", status);
        call(activity, Constants.follow_users, params, callBack);
    }

    public static void CheckUserFollowing(Activity activity, String fbId, String followedFbId, API_CallBack callBack) {
        JsonObject params = new JsonObject();
        params.addProperty("fb_id", fbId);
        params.addProperty("followed_fb_id", followedFbId);
        call(activity, Constants.check_following, params, callBack);
    }

    public static void Call_Api_For_update_view(Activity activity, String videoId) {
        JsonObject params = new JsonObject();
        params.addProperty("id", videoId);
        // With a null callback the view update is sent and its reply is ignored.
        call(activity, Constants.updateVideoView, params, null);
    }

    public static void Call_Api_For_Get_User_data(Activity activity, String fbId, API_CallBack callBack) {
        JsonObject params = new JsonObject();
        params.addProperty("fb_id", fbId);
        call(activity, Constants.get_user_data, params, callBack);
    }

    public static void Call_Api_For_Delete_Video(Activity activity, String videoId, API_CallBack callBack) {
        JsonObject params = new JsonObject();
        params.addProperty("id", videoId);
        params.addProperty("fb_id", myFbId());
        call(activity, Constants.DeleteVideo, params, callBack);
    }

    /**
     * content must be non-null, since its id is read; the reply is ignored.
     */
    public static void reportVideo(Activity activity, Content content, String reason) {
        JsonObject params = new JsonObject();
        params.addProperty("fb_id", myFbId());
        params.addProperty("video_id", content.getId());
        params.addProperty("reason", reason);
        call(activity, Constants.reportVideo, params, null);
    }

    public static void updateShare(Context context, Content content) {
        JsonObject params = new JsonObject();
        params.addProperty("fb_id", myFbId());
        params.addProperty("video_id", content.getId());
        call(context, Constants.updateShare, params, null);
    }

    /**
     * The stored signed-in user id, or an empty string when none is stored; the empty string is
     * then sent as is.
     */
    private static String myFbId() {
        return MySharedPreferences.getInstance().getString("u_id", "");
    }

    /**
     * Used by every endpoint helper above; a null callBack turns both reply paths into no-ops.
     */
    private static void call(Context context, String url, JsonObject params, API_CallBack callBack) {
        ApiRequest.Call_Api(context, url, params, new Callback() {
            @Override
            public void Responce(String resp) {
                if (callBack == null) return;
                String code;
                // A body that isn't a JSON object, or has no "code", yields an empty code.
                // Examples: {"code":"200"} goes to OnSuccess, while {"code":"201"} and an HTML
                // page both go to OnFail with the raw body.
                try {
                    code = new JSONObject(resp).optString("code");
                } catch (Exception e) {
                    code = "";
                }
                if (code.equals("200")) {
                    callBack.OnSuccess(resp);
                } else {
                    callBack.OnFail(resp);
                }
            }

            @Override
            public void onFailure(String msg) {
                // A network failure passes ApiRequest's message, not a response body, to the same
                // OnFail, so callers can't tell the two cases apart by which method is called.
                if (callBack != null) callBack.OnFail(msg);
            }
        });
    }

    /** Empties the app's cache directory. */
    public static void deleteCache(Context context) {
        deleteDir(context.getCacheDir());
    }

    /**
     * Works depth-first, because File.delete removes only empty directories. A plain file gives
     * null from listFiles and is deleted directly. The cache directory itself is deleted last.
     * Failures below the top level are ignored, and the return value reports only the top
     * directory.
     */
    private static boolean deleteDir(File dir) {
        if (dir == null) return false;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        return dir.delete();
    }

    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focused = activity.getCurrentFocus();
        // When nothing has focus, the decor view's token still identifies the window, so the
        // keyboard can still be hidden.
        View view = focused != null ? focused : activity.getWindow().getDecorView();
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showInputMethod(Context context, EditText editText) {
        // Focus is requested first because showSoftInput targets the view that has focus;
        // SHOW_IMPLICIT marks the request as implicit rather than user-forced.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
