/*
 * Hands a local MP4 to Instagram, Facebook, WhatsApp or the system share sheet through ACTION_SEND
 * intents, and burns an image watermark into a video. applyWatermark reads id + "no_watermark.mp4"
 * from the Tnatan folder on external storage and writes id + ".mp4". When it completes, it scans
 * the output into the media store, deletes the intermediate file and calls the listener.
 * shareMultiple repeats that cleanup and scan and then picks a target from a type string, while
 * shareCard only picks the target. Files go out as FileProvider content URIs except on the
 * WhatsApp path, which parses the given string directly.
 */
package com.lorderel.tnatan.utils.helper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.daasuu.gpuv.composer.GPUMp4Composer;
import com.daasuu.gpuv.egl.filter.GlWatermarkFilter;
import com.lorderel.tnatan.R;
import com.lorderel.tnatan.SimpleClasses.CommonApiHelper;
import com.lorderel.tnatan.SimpleClasses.Constants;
import com.lorderel.tnatan.models.response.Content;
import com.lorderel.tnatan.utils.LogHelper;
import com.lorderel.tnatan.utils.MessagesUtils;

import java.io.File;

public class ShareHelper {


    /**
     * Offers two Instagram targets in one chooser: a feed share with the video and caption, and
     * the story intent as an extra initial choice. The file must lie under a path exposed by the
     * provider with authority package name + ".fileprovider". Otherwise getUriForFile throws, and
     * the generic catch only prints the trace.
     */
    public static void shareOnInstagram(Context context, String VideoPath, String des) {


        try {
            File mediaFile = new File(VideoPath);
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", mediaFile);
            // Create the new Intent using the 'Send' action.
            Intent share = new Intent(Intent.ACTION_SEND);


            share.setType("video/*");

            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            share.putExtra(Intent.EXTRA_STREAM, uri);
            share.putExtra(android.content.Intent.EXTRA_TEXT, des);
            share.setPackage("com.instagram.android");

            // The story intent carries the URI as data with type "mp4". It is added through
            // EXTRA_INITIAL_INTENTS so it appears beside the feed target.
            Intent srcApp = new Intent("com.instagram.share.ADD_TO_STORY");
            srcApp.setDataAndType(uri, "mp4");
            srcApp.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            srcApp.setPackage("com.instagram.android");

            // Grants read access to the Instagram package directly, in addition to the flags set
            // on both intents.
            context.grantUriPermission("com.instagram.android", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);

            Intent chooser = Intent.createChooser(share, "Instagram");
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{srcApp});
            context.startActivity(chooser);
        } catch (ActivityNotFoundException e) {
            MessagesUtils.showToastError(context, "Instagram not installed!");
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Targets only the Facebook package. If that app is absent, startActivity throws
     * ActivityNotFoundException and an error toast is shown.
     */
    public static void shareOnFB(Context context, String VideoPath, String des) {

        try {
            File mediaFile = new File(VideoPath);
            Uri VideoFileUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", mediaFile);
            Intent waIntent = new Intent(Intent.ACTION_SEND);
            waIntent.setData(VideoFileUri);
            waIntent.setType("video/*");
            waIntent.setPackage("com.facebook.katana");
            waIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            waIntent.putExtra(Intent.EXTRA_STREAM, VideoFileUri);
            waIntent.putExtra(android.content.Intent.EXTRA_TEXT, des);
            context.startActivity(waIntent);
        } catch (ActivityNotFoundException e) {
            MessagesUtils.showToastError(context, "Facebook not installed!");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void shareVideoWhatsApp(Context context, String VideoPath, String des) {

        try {
            // Unlike the other targets, the path string is parsed as a URI instead of being
            // wrapped by FileProvider, so the caller must pass a usable URI string. Only
            // ActivityNotFoundException is caught, so any other exception reaches the caller.
            Uri VideoFileUri = Uri.parse(VideoPath);
            Intent waIntent = new Intent(Intent.ACTION_SEND);
            waIntent.setData(VideoFileUri);
            waIntent.setType("video/*");
            waIntent.setPackage("com.whatsapp");
            waIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            waIntent.putExtra(Intent.EXTRA_STREAM, VideoFileUri);
            waIntent.putExtra(android.content.Intent.EXTRA_TEXT, des);
            context.startActivity(waIntent);
        } catch (ActivityNotFoundException e) {
            MessagesUtils.showToastError(context, "Whatsapp not installed!");
        }
    }

    public static void openMoreOption(Context context, String VideoPath, String des) {


        Uri VideoFileUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(VideoPath));
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("*/*");
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, des);
        sendIntent.putExtra(
                Intent.EXTRA_TEXT, des
        );
        sendIntent.putExtra(Intent.EXTRA_STREAM, VideoFileUri);

        context.startActivity(Intent.createChooser(sendIntent, "Share"));
    }

    /**
     * Before sharing, it dismisses the loader, deletes the unwatermarked intermediate and queues a
     * media scan of the final file. The type string picks the target: for example, "SHARE_ON_WA"
     * goes to WhatsApp and any unknown value goes to the general chooser. A null type throws on
     * equals.
     */
    public static void shareMultiple(Context context, Content item, String type, String des) {


        CommonApiHelper.cancel_determinent_loader();
        Delete_file_no_watermark(item);
        Scan_file(context, item);

        String videopath = Constants.app_folder + item.getId() + ".mp4";

        if (type.equals("SHARE_ON_FB")) {
            shareOnFB(context, videopath, des);
        } else if (type.equals("SHARE_ON_WA")) {
            shareVideoWhatsApp(context, videopath, des);
        } else if (type.equals("SHARE_ON_INSTAGRAM")) {
            shareOnInstagram(context, videopath, des);
        } else {
            openMoreOption(context, videopath, des);
        }


    }


    /**
     * Same dispatch as shareMultiple, but for a path the caller supplies and without the loader,
     * delete or scan steps.
     */
    public static void shareCard(Context context, String videopath, String type, String des) {

        if (type.equals("SHARE_ON_FB")) {
            shareOnFB(context, videopath, des);
        } else if (type.equals("SHARE_ON_WA")) {
            shareVideoWhatsApp( context, videopath, des);
        } else if (type.equals("SHARE_ON_INSTAGRAM")) {
            shareOnInstagram(context, videopath, des);

        } else {
            openMoreOption(context, videopath, des);
        }


    }



    /**
     * Burns the watermark drawable into the top-left corner of the video. The composer runs
     * asynchronously, so this returns at once and results arrive only through mListener.
     */
    public static void applyWatermark(Activity context, Content item, WaterMarkListener mListener) {


        Bitmap icon_bitmap = ((BitmapDrawable) context.getResources().getDrawable(R.drawable.ic_watermark_image)).getBitmap();

        Bitmap.createScaledBitmap(icon_bitmap, 70, 30, false);


        GlWatermarkFilter watermarkFilter = new GlWatermarkFilter(icon_bitmap, GlWatermarkFilter.Position.LEFT_TOP);

        new GPUMp4Composer(Environment.getExternalStorageDirectory() + "/Tnatan/" + item.getId() + "no_watermark.mp4", Environment.getExternalStorageDirectory() + "/Tnatan/" + item.getId() + ".mp4")
                .filter(watermarkFilter)

                .listener(new GPUMp4Composer.Listener() {
                    @Override
                    public void onProgress(double progress) {

                        // Maps composer progress onto 50 to 100: 0 gives 50, 0.5 gives 50 + 25 =
                        // 75, and 1 gives 100.
                        CommonApiHelper.Show_loading_progress(50 + (int) (progress * 100 / 2));

                    }

                    @Override
                    public void onCompleted() {
                        // Completion work is posted to the UI thread. The output is scanned and
                        // the intermediate deleted before the listener is told.
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                Scan_file(context, item);
                                Delete_file_no_watermark(item);


                                mListener.onWatermarkApplied();
                            }
                        });
                    }

                    @Override
                    public void onCanceled() {
                        // A cancelled run only logs; neither listener method is called.
                        LogHelper.d("resp", "onCanceled");
                    }

                    @Override
                    public void onFailed(Exception exception) {
                        LogHelper.d("resp", exception.toString());

                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Removes the intermediate, closes the loader and notifies the
                                    // listener. Any exception during this cleanup is swallowed
                                    // inside the posted runnable.
                                    Delete_file_no_watermark(item);

                                    CommonApiHelper.cancel_determinent_loader();
                                    Toast.makeText(context, "Try Again", Toast.LENGTH_SHORT).show();

                                    mListener.onFailed();


                                } catch (Exception e) {
                                }
                            }
                        });
                    }
                })
                .start();

    }

    public static void Delete_file_no_watermark(Content item) {
        // This path must match the composer input in applyWatermark; if the file does not exist,
        // nothing is deleted.
        File file0 = new File(Environment.getExternalStorageDirectory() + "/Tnatan/" + item.getId() + "no_watermark.mp4");
        if (file0.exists())
            file0.delete();
    }


    // Registers the video with the media scanner so it shows up in the gallery
    public static void Scan_file(Context context, Content item) {
        // Scans the same id + ".mp4" path the composer writes, with a null MIME type and a
        // completion callback that does nothing.
        MediaScannerConnection.scanFile(
                context,
                new String[]{Environment.getExternalStorageDirectory() + "/Tnatan/" + item.getId() + ".mp4"},
                null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                    }
                });
    }


    /**
     * For each watermark run that completes or fails, exactly one of these is called, on the UI
     * thread. A cancelled run calls neither.
     */
    public interface WaterMarkListener {
        void onFailed();

        void onWatermarkApplied();
    }

}
