/*
 * Callback contract through which the upload presenter hands a fetched pending video task to its
 * view.
 */
package com.lorderel.tnatan.service.receiver;

import com.lorderel.tnatan.db.entity.VideoEntity;

public interface RepeatUploadMvpView {
    void onNextTaskReceived(VideoEntity taskObject);

    void onUploadVideoAWS(VideoEntity taskObject, String userDetailModel);
}
