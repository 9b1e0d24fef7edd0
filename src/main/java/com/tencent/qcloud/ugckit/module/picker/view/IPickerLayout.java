package com.tencent.qcloud.ugckit.module.picker.view;

import com.tencent.qcloud.ugckit.module.picker.data.TCVideoFileInfo;

import java.util.ArrayList;

/**
 * A media picker view that hands its picked files to a listener and can pause thumbnail loading.
 */
public interface IPickerLayout {

    void setOnPickerListener(OnPickerListener listener);

    /**
     * Thumbnails load asynchronously; pause while the picker is hidden, resume when shown.
     */
    void pauseRequestBitmap();

    void resumeRequestBitmap();

    interface OnPickerListener {
        void onPickedList(ArrayList<TCVideoFileInfo> list);
    }
}
