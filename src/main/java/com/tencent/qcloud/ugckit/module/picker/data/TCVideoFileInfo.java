package com.tencent.qcloud.ugckit.module.picker.data;

import android.net.Uri;

import java.io.Serializable;

/**
 * A picked video or picture; serializable so a list of them travels as an intent extra. Two infos
 * with the same file path are the same file.
 */
public class TCVideoFileInfo implements Serializable {
    /**
     * Stored as long, but the constructor takes ints, so an id or duration beyond the int range
     * cannot be passed in.
     */
    private final long fileId;
    private final String filePath;
    private final String fileName;
    private final String fileUri;
    private final long duration;

    public TCVideoFileInfo(int fileId, String filePath, String fileName, String fileUri, int duration) {
        this.fileId = fileId;
        this.filePath = filePath;
        this.fileName = fileName;
        this.fileUri = fileUri;
        this.duration = duration;
    }

    public long getFileId() {
        return fileId;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public Uri getFileUri() {
        // Falls back to parsing the file path when no URI string was given.
        return fileUri == null ? Uri.parse(filePath) : Uri.parse(fileUri);
    }

    /**
     * In milliseconds, 0 for pictures.
     */
    public long getDuration() {
        return duration;
    }

    @Override
    public boolean equals(Object o) {
        // Only the file path decides equality, so the picked list treats two entries for one file
        // as the same pick.
        return o instanceof TCVideoFileInfo && String.valueOf(filePath).equals(((TCVideoFileInfo) o).filePath);
    }

    @Override
    public int hashCode() {
        // Hashes the same path that equals compares, so hashing stays consistent with equality.
        return String.valueOf(filePath).hashCode();
    }
}
