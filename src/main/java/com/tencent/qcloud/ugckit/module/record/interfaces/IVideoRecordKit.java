/*
 * Declares the controls of a video-recording component and its callbacks. Callers set a config,
 * drive it through start, stop and release, and pass it music, orientation changes and back
 * presses. They hear about completion, cancel, zoom and music choice through two nested listener
 * types.
 */
package com.tencent.qcloud.ugckit.module.record.interfaces;

import com.tencent.qcloud.ugckit.basic.UGCKitResult;
import com.tencent.qcloud.ugckit.module.record.MusicInfo;
import com.tencent.qcloud.ugckit.module.record.UGCKitRecordConfig;

public interface IVideoRecordKit {

    void setConfig(UGCKitRecordConfig config);

    void start();

    void stop();

    void release();

    void setRecordMusicInfo(MusicInfo musicInfo);

    void screenOrientationChange();

    void backPressed();

    void setOnRecordListener(OnRecordListener listener);

    void setOnMusicChooseListener(OnMusicChooseListener listener);

    interface OnRecordListener {
        void onRecordCompleted(UGCKitResult result);

        void onRecordCanceled();

        void onZoom(int progress);
    }

    interface OnMusicChooseListener {
        void onChooseMusic(int position);
    }
}
