package com.lorderel.tnatan.videorecapturemodule;

import com.tencent.qcloud.ugckit.module.picker.data.TCVideoFileInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Joins the picked videos ("multi_video") for the post screen. Without the LiteAV joiner videos
 * are not re-encoded: videos of the same format and size are joined by copying their samples one
 * after the other; when they differ, only the first video is posted.
 */
public class TCVideoJoinerActivity extends VideoHandoffActivity {

    @Override
    protected String produceVideo() throws Exception {
        @SuppressWarnings("unchecked")
        ArrayList<TCVideoFileInfo> videos = (ArrayList<TCVideoFileInfo>) getIntent().getSerializableExtra("multi_video");
        // No picked videos gives null, which shows the failure toast.
        if (videos == null || videos.isEmpty()) {
            return null;
        }
        List<String> paths = new ArrayList<>();
        for (TCVideoFileInfo video : videos) {
            paths.add(video.getFilePath());
        }
        File output = newOutputFile(".mp4");
        // A single video is only copied. A failed join may leave a partial output, which is
        // deleted before falling back to a copy of the first video.
        if (paths.size() > 1 && concatenate(paths, output)) {
            return output.getPath();
        }
        output.delete();
        return copyToOutput(paths.get(0));
    }
}
