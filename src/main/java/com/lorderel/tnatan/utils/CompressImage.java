package com.lorderel.tnatan.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import com.lorderel.tnatan.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Scales a picture down to at most MAX_SIDE px on its longer side, turns it upright by its EXIF
 * orientation, and saves it as JPEG in the app's cache.
 */
public class CompressImage {

    private static final int MAX_SIDE = 1024;

    /** Path of the compressed copy, or the original path when it can't be read. */
    public String compressImage(String filePath) {
        if (filePath == null) return null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) return filePath;
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        if (bitmap == null) return filePath;
        float scale = Math.min(1f, (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        matrix.postRotate(rotation(filePath));
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        File out = new File(MyApplication.getInstance().getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            result.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        } catch (IOException e) {
            LogHelper.e("CompressImage", "compressImage " + filePath, e);
            return filePath;
        }
        return out.getAbsolutePath();
    }

    private static int rotation(String filePath) {
        try {
            switch (new ExifInterface(filePath).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
