/*
 * Lists every image in external media storage for the picker layout, newest first, and tells the
 * base layout it picks pictures. queryMedia runs one media store query and turns each row into a
 * TCVideoFileInfo whose duration is 0.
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
 * Picks pictures from the device's media store, newest first.
 */
public class UGCKitPicturePicker extends PickerLayout {

    public UGCKitPicturePicker(Context context) {
        this(context, null);
    }

    public UGCKitPicturePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UGCKitPicturePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getPickType() {
        return PickedLayout.TYPE_PICTURE;
    }

    @Override
    protected List<TCVideoFileInfo> queryMedia(ContentResolver resolver) {
        List<TCVideoFileInfo> list = new ArrayList<>();
        // The order of the columns here fixes the indexes read below: 0 is the id, 1 the file path
        // and 2 the display name.
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DISPLAY_NAME};
        Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        // When the resolver returns no cursor, the picker gets an empty list instead of an error.
        if (cursor == null) {
            return list;
        }
        try {
            while (cursor.moveToNext()) {
                long id = cursor.getLong(0);
                // The id is narrowed to int for the file info, while the content URI uses the full
                // long id; for example, id 42 gives the images URI followed by /42. Pictures have
                // no duration, so 0 is passed.
                list.add(new TCVideoFileInfo((int) id, cursor.getString(1), cursor.getString(2),
                        ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id).toString(), 0));
            }
        } finally {
            // Closing in finally releases the cursor even if reading a row throws.
            cursor.close();
        }
        return list;
    }
}
