/*
 * Shared helpers for a video app: they keep a processing flag and start time in preferences, build
 * time-stamped storage keys and file names, show dialogs, request short share links from Firebase
 * Dynamic Links, download videos and audio with PRDownloader, format counts, dates and numbers,
 * and fire small intent, clipboard and view actions. The preference helpers and key builders are
 * reached through a lazily created singleton; everything else is static. The three download
 * methods work the same way: they build a request, send its progress to CommonApiHelper's loader
 * at half scale, let the loader's cancel callback cancel that request, then start it and pass
 * completion or error to the caller's listener. Apart from stored preferences and the read-only
 * suffix table, calls share no state.
 */
package com.lorderel.tnatan.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.downloader.request.DownloadRequest;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.lorderel.tnatan.R;
import com.lorderel.tnatan.SimpleClasses.CommonApiHelper;
import com.lorderel.tnatan.SimpleClasses.Constants;
import com.lorderel.tnatan.models.contest.ContestModel;
import com.lorderel.tnatan.models.response.Content;

import java.io.File;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

public class CommonHelper {
    private static final String TAG = "CommonHelper";
    /**
     * Created on first use by getInstance. The instance has no fields, so it only gives access to
     * the non-static helpers.
     */
    private static CommonHelper instance;
    /**
     * Maps each power of 1000 to its unit letter. Because it is a TreeMap, floorEntry returns the
     * largest threshold that does not exceed a value, and getFormattedCount uses that to pick the
     * unit.
     */
    private static final NavigableMap<Long, String> suffixes = new TreeMap<>();

    /**
     * Receives the OK press from the non-cancelable showAlertDialog variant.
     */
    public interface AlertDialogListner {
        void onOkClicked();
    }

    /**
     * Receives the button presses from showConfirmationDialog. Dismissing the dialog with back or
     * an outside tap calls neither method.
     */
    public interface DialogCLick {
        void onNoClicked();

        void onYesClicked();
    }

    /**
     * The filePath argument differs by caller: downloadVideo passes a bare file name, while
     * downloadVideoForduet and downloadMusicToUse pass a path under Constants.app_folder. The
     * content argument can be null when a duet download comes from a contest.
     */
    public interface DownloadListener {
        void onDownloadComplete(String url, String filePath, Content content);

        void onError(com.downloader.Error error);
    }

    /**
     * onLinkGenerated receives the short link. onError fires when the Firebase task completes
     * unsuccessfully.
     */
    public interface LinkGenerateListener {
        void onError();

        void onLinkGenerated(Uri uri);
    }

    static {
        // Thresholds run from 10^3 to 10^18. 10^18 is the largest power of 1000 a long can hold,
        // so every non-negative long at or above 1000 has a floor entry.
        suffixes.put(1000L, "k");
        suffixes.put(1000000L, "M");
        suffixes.put(1000000000L, "G");
        suffixes.put(1000000000000L, "T");
        suffixes.put(1000000000000000L, "P");
        suffixes.put(1000000000000000000L, "E");
    }

    /**
     * Lazily creates the shared instance on the first call and returns the same object afterwards.
     */
    public static CommonHelper getInstance() {
        if (instance == null) {
            instance = new CommonHelper();
        }
        return instance;
    }

    /**
     * Returns false when the flag has never been stored.
     */
    public boolean isProcessingVideo(Context context) {
        return new MySharedPreferences(context).getBoolean("IS_PROCESSING_VIDEO", false);
    }

    public void setProcessingVideo(Context context, boolean flag) {
        new MySharedPreferences(context).putBoolean("IS_PROCESSING_VIDEO", flag);
    }

    public void setProcessingTime(Context context, Long time) {
        new MySharedPreferences(context).putLong("PROCESSING_START_TIME", time);
    }

    /**
     * Returns 0 when no start time has been stored.
     */
    public long getProcessingTime(Context context) {
        return new MySharedPreferences(context).getLong("PROCESSING_START_TIME", 0L);
    }

    /**
     * The current time in milliseconds keeps keys unique for repeated uploads of the same local
     * id. For example, local_id "42" at millis 123456 gives
     * "public/upload/video/video_42_123456.mp4".
     */
    public String getVideoAwsKey(String local_id, Long videoDuration) {
        return "public/upload/video/video_" + local_id + "_" + System.currentTimeMillis() + ".mp4";
    }

    /**
     * Appends the duration after the timestamp. For example, local_id "42", millis 123456 and
     * duration 15000 give "upload/thumb/thumb_42_123456_15000.jpg".
     */
    public String getThumbnailAwsKey(String local_id, Long videoDuration) {
        return "upload/thumb/thumb_" + local_id + "_" + System.currentTimeMillis() + "_" + videoDuration + ".jpg";
    }

    /**
     * Same scheme as the thumbnail key, with no folder prefix and an .mp4 extension, so it names a
     * local file.
     */
    public String getCompressedFileNameKey(String local_id, Long videoDuration) {
        return "compressed_" + local_id + "_" + System.currentTimeMillis() + "_" + videoDuration + ".mp4";
    }

    /**
     * Only the timestamp varies, so two calls within the same millisecond return the same name.
     */
    public String getThumbnailFileNameKey() {
        return "thumb_" + System.currentTimeMillis() + ".jpg";
    }

    /**
     * Yes closes the dialog and then calls onYesClicked. No only calls onNoClicked. mListener is
     * used without a null check, so callers must pass one.
     */
    public static void showConfirmationDialog(Context mContext, String msg, final DialogCLick mListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AlertDialogTheme);
        builder.setMessage(msg);
        builder.setCancelable(true);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                mListener.onYesClicked();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                mListener.onNoClicked();
            }
        });
        builder.create().show();
    }

    /**
     * Builds a deep link carrying the video id and the stored referral code (empty when none is
     * stored), adds Android, iOS and social preview parameters, then asks Firebase for a short
     * link. The listeners are registered with the activity, so Play Services removes them when
     * that activity stops.
     */
    public static void generateShortLink(Activity context, String videoId, final LinkGenerateListener mListener) {
        FirebaseDynamicLinks.getInstance().createDynamicLink().setLink(Uri.parse("https://videos.example/?" + Constants.DEEPLINK_VIDEO_ID + "=" + videoId + "&" + Constants.DEEPLINK_REFERAL_CODE + "=" + MySharedPreferences.getInstance().getString(Constants.MY_REFERAL_CODE, ""))).setDomainUriPrefix("https://videos.example").setAndroidParameters(new DynamicLink.AndroidParameters.Builder("com.lorderel.tnatan").setMinimumVersion(78).build()).setIosParameters(new DynamicLink.IosParameters.Builder("com.lorderel.tnatan").setAppStoreId("123456789").setMinimumVersion("1.0").build()).setSocialMetaTagParameters(new DynamicLink.SocialMetaTagParameters.Builder().setTitle("Tnatan Video Link").setDescription("Wow I found an awesome video on Tnatan app!").build()).buildShortDynamicLink().addOnCompleteListener(context, new OnCompleteListener<ShortDynamicLink>() {
            public void onComplete(Task<ShortDynamicLink> task) {
                if (task.isSuccessful()) {
                    // The preview link is read only so it can be logged. Callers receive only the
                    // short link.
                    Uri shortLink = task.getResult().getShortLink();
                    Uri flowchartLink = task.getResult().getPreviewLink();
                    LogHelper.d(CommonHelper.TAG, "generated link>>>>" + task.getResult().getShortLink() + " flow chart link >>>>>>" + task.getResult().getPreviewLink());
                    LinkGenerateListener linkGenerateListener = mListener;
                    if (linkGenerateListener != null) {
                        linkGenerateListener.onLinkGenerated(shortLink);
                        return;
                    }
                    return;
                }
                // The complete listener also runs for failed tasks, so this branch is the caller's
                // only failure signal.
                LinkGenerateListener errorListener = mListener;
                if (errorListener != null) {
                    errorListener.onError();
                }
            }
        }).addOnFailureListener(context, new OnFailureListener() {
            // Only logs. The caller was already told through onError in the complete listener.
            public void onFailure(Exception e) {
                e.printStackTrace();
                LogHelper.e(CommonHelper.TAG, "getDynamicLink:onFailure", e);
            }
        });
    }

    /**
     * Same flow as generateShortLink, but the deep link carries the user id and the preview text
     * describes a profile.
     */
    public static void generateShortLinkForProfile(Activity context, String userId, final LinkGenerateListener mListener) {
        FirebaseDynamicLinks.getInstance().createDynamicLink().setLink(Uri.parse("https://profiles.example/?" + Constants.DEEPLINK_USER_ID + "=" + userId + "&" + Constants.DEEPLINK_REFERAL_CODE + "=" + MySharedPreferences.getInstance().getString(Constants.MY_REFERAL_CODE, ""))).setDomainUriPrefix("https://profiles.example").setAndroidParameters(new DynamicLink.AndroidParameters.Builder("com.lorderel.tnatan").setMinimumVersion(78).build()).setIosParameters(new DynamicLink.IosParameters.Builder("com.lorderel.tnatan").setAppStoreId("123456789").setMinimumVersion("1.0").build()).setSocialMetaTagParameters(new DynamicLink.SocialMetaTagParameters.Builder().setTitle("Tnatan Profile Link").setDescription("Checkout this profile on Tnatan!").build()).buildShortDynamicLink().addOnCompleteListener(context, new OnCompleteListener<ShortDynamicLink>() {
            public void onComplete(Task<ShortDynamicLink> task) {
                if (task.isSuccessful()) {
                    Uri shortLink = task.getResult().getShortLink();
                    Uri flowchartLink = task.getResult().getPreviewLink();
                    LogHelper.d(CommonHelper.TAG, "generated link>>>>" + task.getResult().getShortLink() + " flow chart link >>>>>>" + task.getResult().getPreviewLink());
                    LinkGenerateListener linkGenerateListener = mListener;
                    if (linkGenerateListener != null) {
                        linkGenerateListener.onLinkGenerated(shortLink);
                        return;
                    }
                    return;
                }
                LinkGenerateListener errorListener = mListener;
                if (errorListener != null) {
                    errorListener.onError();
                }
            }
        }).addOnFailureListener(context, new OnFailureListener() {
            public void onFailure(Exception e) {
                e.printStackTrace();
                LogHelper.e(CommonHelper.TAG, "getDynamicLink:onFailure", e);
            }
        });
    }

    /**
     * Compares fully qualified class names against the running-services list. "activity" is the
     * ACTIVITY_SERVICE name. On newer Android versions getRunningServices reports only the
     * caller's own services.
     */
    public static boolean isMyServiceRunning(Class<?> cls, Context mContext) {
        for (ActivityManager.RunningServiceInfo service : ((ActivityManager) mContext.getSystemService("activity")).getRunningServices(Integer.MAX_VALUE)) {
            if (cls.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The literal string "null" counts as 0. Any exception, such as a null or non-numeric
     * countNum, is swallowed and the TextView keeps its old text.
     */
    public static void getFormattedCountMetrics(String countNum, TextView text) {
        try {
            String count = "" + getFormattedCount(Long.valueOf(Long.parseLong(countNum.equals("null") ? "0" : countNum)));
            text.setText("" + count);
        } catch (Exception e) {
        }
    }

    /**
     * Shortens a count to at most three significant digits plus a unit letter. For example, 1234
     * gives "1.2k", 2000 gives "2k" and 15000 gives "15k". Null gives "0", and values below 1000
     * are printed in full.
     */
    public static String getFormattedCount(Long value) {
        String offset;
        if (value == null) {
            return "0";
        }
        // Negating Long.MIN_VALUE overflows back to itself, so -Long.MAX_VALUE is formatted in its
        // place, which yields "-9.2E".
        if (value.longValue() == Long.MIN_VALUE) {
            return getFormattedCount(-9223372036854775807L);
        }
        // Negative numbers are formatted by their magnitude with a "-" prefix.
        if (value.longValue() < 0) {
            return "-" + getFormattedCount(-value.longValue());
        } else if (value.longValue() < 1000) {
            return Long.toString(value.longValue());
        } else {
            Map.Entry<Long, String> e = suffixes.floorEntry(value);
            Long divideBy = e.getKey();
            String suffix = e.getValue();
            // Dividing by a tenth of the threshold keeps one extra digit. For 1234 the divisor is
            // 100, so truncated is 12. For 999999 truncated is 9999, which prints as "999k".
            long truncated = value.longValue() / (divideBy.longValue() / 10);
            // A decimal is shown only below 10 units and only when the tenths digit is non-zero.
            // truncated 12 gives "1.2", while truncated 20 gives "2" because 20/10 equals 2.0.
            if (truncated < 100 && ((double) (truncated / 10)) != ((double) truncated) / 10.0d) {
                offset = (((double) truncated) / 10.0d) + suffix;
            } else {
                offset = (((long) (truncated / 10)) + suffix + "");
            }
            return offset;
        }
    }

    /**
     * Returns true only when a non-empty bearer token is stored.
     */
    public static boolean isUserLoggedIn() {
        String bearerString = MySharedPreferences.getInstance().getString("bearer_token", "");
        if (bearerString == null) {
            return false;
        }
        return !TextUtils.isEmpty(bearerString);
    }

    /**
     * Returns false when no u_id is stored or oneID is null. Otherwise oneID must match exactly,
     * or otherID must match ignoring case. otherID is dereferenced only when oneID does not match,
     * so it must be non-null in that case.
     */
    public static boolean isMineFBid(String oneID, String otherID) {
        String myID = MySharedPreferences.getInstance().getString("u_id", "");
        if (myID == null) {
            return false;
        }
        if (TextUtils.isEmpty(myID)) {
            return false;
        }
        if (oneID == null) {
            return false;
        }
        if (myID.equals(oneID)) {
            return true;
        }
        if (otherID.equalsIgnoreCase(myID)) {
            return true;
        }
        return false;
    }

    /**
     * The badge is hidden for null, "no" or "null" in any letter case, and shown for any other
     * value.
     */
    public static void handleVerifiedUser(String verified, ImageView userVerifiedBadge) {
        LogHelper.d("Verified", verified + "");
        if (verified == null || verified.equalsIgnoreCase("no") || verified.equalsIgnoreCase("null")) {
            userVerifiedBadge.setVisibility(View.GONE);
        } else {
            userVerifiedBadge.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses the shared video URL when the item has one, saved as "<id>.mp4". Otherwise it uses the
     * plain video URL, saved as "<id>no_watermark.mp4". On success only the bare file name is
     * reported, and the loader is left for the listener to close.
     */
    public static void downloadVideo(final Content item, final Context mContext, final DownloadListener mListener) {
        final String downloadurl = !TextUtils.isEmpty(item.getSharedVideo()) ? item.getSharedVideo() : item.getVideo();
        final String downloadFilePath = !TextUtils.isEmpty(item.getSharedVideo()) ? item.getId() + ".mp4" : item.getId() + "no_watermark.mp4";
        LogHelper.d(TAG, "downloading  url>>>" + downloadurl);
        final DownloadRequest prDownloader = PRDownloader.download(downloadurl, Constants.app_folder, downloadFilePath).build().setOnStartOrResumeListener(new OnStartOrResumeListener() {
            public void onStartOrResume() {
            }
        }).setOnPauseListener(new OnPauseListener() {
            public void onPause() {
            }
        }).setOnCancelListener(new OnCancelListener() {
            public void onCancel() {
            }
        }).setOnProgressListener(new OnProgressListener() {
            public void onProgress(Progress progress) {
                // Progress is mapped onto 0 to 50 of the loader. For example, 40 of 80 bytes is 50
                // percent, and halved that is 25.
                CommonApiHelper.Show_loading_progress(((int) ((progress.currentBytes * 100) / progress.totalBytes)) / 2);
            }
        });
        DownloadRequest finalPrDownload = prDownloader;
        // Cancelling from the loader cancels this request, which is why the request is built
        // before the loader is shown.
        CommonApiHelper.Show_determinent_loader(mContext, false, false, new CommonApiHelper.DownloadCancelListener() {
            @Override
            public void onDownloadCancelled() {
                DownloadRequest downloadRequest = prDownloader;
                if (downloadRequest != null) {
                    downloadRequest.cancel();
                }
            }
        });
        finalPrDownload.start(new OnDownloadListener() {
            public void onDownloadComplete() {
                DownloadListener downloadListener = mListener;
                if (downloadListener != null) {
                    downloadListener.onDownloadComplete(downloadurl, downloadFilePath, item);
                }
            }

            // On error, the caller is notified first, then a toast appears and the loader is
            // dismissed.
            public void onError(com.downloader.Error error) {
                LogHelper.d(CommonHelper.TAG, "download error >>>>>" + error.getResponseCode());
                DownloadListener downloadListener = mListener;
                if (downloadListener != null) {
                    downloadListener.onError(error);
                }
                MessagesUtils.showToastError(mContext, "Error");
                CommonApiHelper.cancel_determinent_loader();
            }
        });
    }

    /**
     * item takes precedence. selectedConetst is used only when item is null, and it must then be
     * non-null. The millisecond timestamp gives each download a new file name, so earlier files
     * are never overwritten.
     */
    public static void downloadVideoForduet(final Content item, ContestModel selectedConetst, final Context mContext, final DownloadListener mListener) {
        final String downloadurl = item != null ? item.getVideo() : selectedConetst.getVideoLink();
        final String downloadFilePath = item != null ? item.getId() + "_" + System.currentTimeMillis() + ".mp4" : selectedConetst.getId() + "_" + System.currentTimeMillis() + ".mp4";
        LogHelper.d(TAG, "downloading  url>>>" + downloadurl);
        final DownloadRequest prDownloader = PRDownloader.download(downloadurl, Constants.app_folder, downloadFilePath).build().setOnStartOrResumeListener(new OnStartOrResumeListener() {
            public void onStartOrResume() {
            }
        }).setOnPauseListener(new OnPauseListener() {
            public void onPause() {
            }
        }).setOnCancelListener(new OnCancelListener() {
            public void onCancel() {
            }
        }).setOnProgressListener(new OnProgressListener() {
            public void onProgress(Progress progress) {
                CommonApiHelper.Show_loading_progress(((int) ((progress.currentBytes * 100) / progress.totalBytes)) / 2);
            }
        });
        DownloadRequest finalPrDownload = prDownloader;
        CommonApiHelper.Show_determinent_loader(mContext, false, false, new CommonApiHelper.DownloadCancelListener() {
            @Override
            public void onDownloadCancelled() {
                DownloadRequest downloadRequest = prDownloader;
                if (downloadRequest != null) {
                    downloadRequest.cancel();
                }
            }
        });
        finalPrDownload.start(new OnDownloadListener() {
            public void onDownloadComplete() {
                DownloadListener downloadListener = mListener;
                if (downloadListener != null) {
                    // Unlike downloadVideo, this reports the full path under app_folder. item is
                    // passed through and can be null.
                    downloadListener.onDownloadComplete(downloadurl, Constants.app_folder + downloadFilePath, item);
                }
            }

            public void onError(com.downloader.Error error) {
                LogHelper.d(CommonHelper.TAG, "download error >>>>>" + error.getResponseCode());
                DownloadListener downloadListener = mListener;
                if (downloadListener != null) {
                    downloadListener.onError(error);
                }
                MessagesUtils.showToastError(mContext, "Error");
                CommonApiHelper.cancel_determinent_loader();
            }
        });
    }

    /**
     * Always writes to app_folder/SelectedMusic.aac, replacing the previous selection. The AAC URL
     * comes from the item's sound, so the sound and its audio path must be present.
     */
    public static void downloadMusicToUse(final Content item, final Context mContext, final DownloadListener mListener) {
        final String downloadSoundurl = item.getSound().getAudioPath().getAac();
        LogHelper.d(TAG, "downloading Sound url>>>" + downloadSoundurl);
        final String downloadFilePath = Constants.app_folder + "SelectedMusic.aac";
        final DownloadRequest prDownloader = PRDownloader.download(downloadSoundurl, Constants.app_folder, "SelectedMusic.aac").build().setOnStartOrResumeListener(new OnStartOrResumeListener() {
            public void onStartOrResume() {
            }
        }).setOnPauseListener(new OnPauseListener() {
            public void onPause() {
            }
        }).setOnCancelListener(new OnCancelListener() {
            public void onCancel() {
            }
        }).setOnProgressListener(new OnProgressListener() {
            public void onProgress(Progress progress) {
                // Same halved progress mapping as the video downloads.
                CommonApiHelper.Show_loading_progress(((int) ((progress.currentBytes * 100) / progress.totalBytes)) / 2);
            }
        });
        DownloadRequest finalPrDownload = prDownloader;
        CommonApiHelper.Show_determinent_loader(mContext, false, false, new CommonApiHelper.DownloadCancelListener() {
            @Override
            public void onDownloadCancelled() {
                DownloadRequest downloadRequest = prDownloader;
                if (downloadRequest != null) {
                    downloadRequest.cancel();
                }
            }
        });
        finalPrDownload.start(new OnDownloadListener() {
            public void onDownloadComplete() {
                DownloadListener downloadListener = mListener;
                if (downloadListener != null) {
                    // Reports the full local path, which was built before the download started.
                    downloadListener.onDownloadComplete(downloadSoundurl, downloadFilePath, item);
                }
            }

            public void onError(com.downloader.Error error) {
                LogHelper.d(CommonHelper.TAG, "download error >>>>>" + error.getResponseCode());
                DownloadListener downloadListener = mListener;
                if (downloadListener != null) {
                    downloadListener.onError(error);
                }
                MessagesUtils.showToastError(mContext, "Error");
                CommonApiHelper.cancel_determinent_loader();
            }
        });
    }

    /**
     * Asks the media scanner to index the file so galleries can show it. The completion callback
     * only logs.
     */
    public static void scanFileToShowInGallery(Context context, String filePath) {
        MediaScannerConnection.scanFile(context, new String[]{filePath}, null, (scannedPath, uri) -> LogHelper.i("ExternalStorage", "Scanned " + scannedPath + ":"));
    }

    /**
     * Places a 250 px heart whose top-left corner sits 100 px up and left of the touch point. For
     * example, a tap at (300,400) gives margins of (200,300). The view fades out and is then
     * removed from mainlayout.
     */
    public static void showHeartOnDoubleTap(final Context context, Content data, final RelativeLayout mainlayout, MotionEvent event) {
        final int left_margin = ((int) event.getX()) - 100;
        final int top_margin = ((int) event.getY()) - 100;
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
        final ImageView iv = new ImageView(context);
        layoutParams.setMargins(left_margin, top_margin, 0, 0);
        iv.setLayoutParams(layoutParams);
        iv.getLayoutParams().height = 250;
        iv.getLayoutParams().width = 250;
        iv.requestLayout();
        // The drawable is set only when liked is "1" or "0". For any other value an empty view is
        // still added and animated.
        if (data.getLiked().equals("1") || data.getLiked().equals("0")) {
            iv.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_like_fill));
        }
        mainlayout.addView(iv);
        Animation fadeOut = AnimationUtils.loadAnimation(context, R.anim.fade_out);
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                // Posting defers the removal until after the animation callback returns, and runs
                // it on the main thread that owns mainlayout.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    public void run() {
                        mainlayout.removeView(iv);
                    }
                });
            }
        });
        iv.startAnimation(fadeOut);
    }

    /**
     * Cancelable, and OK only closes the dialog. Nothing is reported back to the caller.
     */
    public static void showAlertDialog(String message, Context mContext) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(mContext);
        builder1.setMessage(message);
        builder1.setCancelable(true);
        builder1.setPositiveButton(mContext.getString(R.string.ok_txt), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        builder1.create().show();
    }

    /**
     * Not cancelable, so the OK button is the only way to close the dialog. The listener runs
     * before the dialog is cancelled, and a null listener just closes it.
     */
    public static void showAlertDialog(String message, Context mContext, final AlertDialogListner okListener) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(mContext);
        builder1.setMessage(message);
        builder1.setCancelable(false);
        builder1.setPositiveButton(mContext.getString(R.string.ok_txt), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                AlertDialogListner alertDialogListner = okListener;
                if (alertDialogListner != null) {
                    alertDialogListner.onOkClicked();
                }
                dialog.cancel();
            }
        });
        builder1.create().show();
    }

    /**
     * Deletes the file only if it exists, and ignores the result of delete.
     */
    public static void deleteFie(String path) {
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Sends a generic view intent with no resolve check. When no app can handle the URL,
     * startActivity throws ActivityNotFoundException.
     */
    public static void openUrl(String url, Context mContext) {
        mContext.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
    }

    /**
     * Builds a SENDTO intent with the mailto data, recipient and subject taken from string
     * resources. It starts only when some app resolves the intent, and otherwise does nothing.
     */
    public static void sendEmail(Context mContext) {
        String[] emailReceipent = {mContext.getString(R.string.my_mail)};
        String emailSubject = mContext.getString(R.string.subject);
        Intent emailIntent = new Intent("android.intent.action.SENDTO");
        emailIntent.setData(Uri.parse(mContext.getString(R.string.mail_to)));
        emailIntent.putExtra("android.intent.extra.EMAIL", emailReceipent);
        emailIntent.putExtra("android.intent.extra.SUBJECT", emailSubject);
        if (emailIntent.resolveActivity(mContext.getPackageManager()) != null) {
            mContext.startActivity(emailIntent);
        }
    }

    /**
     * Parses dateString with the input pattern and reformats it with the output pattern, both in
     * the default locale. A parse failure or null input returns "". An invalid pattern string
     * throws IllegalArgumentException, which is not caught.
     */
    public static String convertDateFormmat(String dateString, String inpurtFormat, String outputformate) {
        try {
            return new SimpleDateFormat(outputformate).format(new SimpleDateFormat(inpurtFormat).parse(dateString));
        } catch (ParseException e) {
            LogHelper.e(TAG, "convertDateFormmat -->> ParseException -->> ", e);
            return "";
        } catch (NullPointerException e) {
            LogHelper.e(TAG, "convertDateFormmat -->> NullPointerException -->> ", e);
            return "";
        }
    }

    /**
     * Groups digits by threshold in the default locale, so 1234567 gives "1,234,567". Null or any
     * formatting failure returns "0".
     */
    public static String formatNumbers(Long numberString) {
        try {
            return new DecimalFormat("#,###,###").format(numberString);
        } catch (Exception e) {
            return "0";
        }
    }

    /**
     * Puts the link on the clipboard as plain text labelled "Copied Text". The toast duration 0 is
     * Toast.LENGTH_SHORT.
     */
    public static void copyTextIntoClipBoard(Context mContext, String link) {
        ((ClipboardManager) mContext.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("Copied Text", link));
        Toast.makeText(mContext, "Link Copy in clipboard", 0).show();
    }

    /**
     * On API 24 and above, uses the overload with flags, where 0 is FROM_HTML_MODE_LEGACY. Older
     * versions use the one-argument overload.
     */
    public static Spanned fromHtml(String html) {
        if (Build.VERSION.SDK_INT >= 24) {
            return Html.fromHtml(html, 0);
        }
        return Html.fromHtml(html);
    }
}
