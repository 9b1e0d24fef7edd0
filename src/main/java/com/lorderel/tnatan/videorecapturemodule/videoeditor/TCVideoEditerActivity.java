package com.lorderel.tnatan.videorecapturemodule.videoeditor;

import com.lorderel.tnatan.videorecapturemodule.VideoHandoffActivity;
import com.tencent.qcloud.ugckit.basic.UGCKitResult;
import com.tencent.qcloud.ugckit.module.record.VideoRecordSDK;

import java.io.File;

/**
 * Editor for the clip just recorded: the recorder's last result, its video and cover. Effects need
 * the LiteAV editor, which this build doesn't have, so the clip goes to the post screen unedited.
 */
public class TCVideoEditerActivity extends VideoHandoffActivity {

    @Override
    protected String produceVideo() {
        UGCKitResult result = VideoRecordSDK.getInstance().getRecordResult();
        // Null when the recorder has no result or its file is gone, which ends in the failure
        // toast.
        return result == null || result.outputPath == null || !new File(result.outputPath).exists()
                ? null : result.outputPath;
    }

    @Override
    protected String makeCover(String videoPath) {
        String cover = VideoRecordSDK.getInstance().getRecordResult().coverPath;
        // The recorder's own cover when its file exists; otherwise the first frame.
        return cover != null && new File(cover).exists() ? cover : super.makeCover(videoPath);
    }
}
