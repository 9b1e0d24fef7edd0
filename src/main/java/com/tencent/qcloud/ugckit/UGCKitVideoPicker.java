/*
 * Lists every video in external media storage for the picker layout, newest first, and marks the
 * picker type as video. queryMedia runs one media store query and builds a TCVideoFileInfo per
 * row, carrying the video's duration along with its id, path, name and content URI.
 */
package com.tencent.qcloud.ugckit;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.util.AttributeSet;

import com.tencent.qcloud.ugckit.module.picker.data.TCVideoFileInfo;
import com.tencent.qcloud.ugckit.module.picker.view.PickedLayout;
import com.tencent.qcloud.ugckit.module.picker.view.PickerLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks videos from the device's media store, newest first.
 */
public class UGCKitVideoPicker extends PickerLayout {

    public UGCKitVideoPicker(Context context) {
        this(context, null);
    }

    public UGCKitVideoPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UGCKitVideoPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getPickType() {
        return PickedLayout.TYPE_VIDEO;
    }

    @Override
    protected List<TCVideoFileInfo> queryMedia(ContentResolver resolver) {
        List<TCVideoFileInfo> list = new ArrayList<>();
        // The indexes read below follow this array: 0 is the id, 1 the path, 2 the display name
        // and 3 the duration.
        String[] columns = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DURATION};
        Cursor cursor = resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, columns, null, null,
                MediaStore.Video.Media.DATE_ADDED + " DESC");
        // With no cursor the result is simply an empty list.
        if (cursor == null) {
            return list;
        }
        try {
            while (cursor.moveToNext()) {
                long id = cursor.getLong(0);
                // The URI is built from the long id, while the file info gets it cast to int. The
                // duration at column 3 is read as int in the media store's milliseconds.
                list.add(new TCVideoFileInfo((int) id, cursor.getString(1), cursor.getString(2),
                        ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id).toString(), cursor.getInt(3)));
            }
        } finally {
            // The finally block closes the cursor whether the loop ends normally or by an
            // exception.
            cursor.close();
        }
        return list;
    }
}
