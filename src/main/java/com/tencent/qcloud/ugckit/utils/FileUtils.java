package com.tencent.qcloud.ugckit.utils;

import android.text.TextUtils;

import java.io.File;

public class FileUtils {

    /**
     * Deletes the file at path; true when it is gone afterwards.
     */
    public static boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        // A path with nothing at it counts as deleted, so this returns true.
        return !file.exists() || file.delete();
    }
}
