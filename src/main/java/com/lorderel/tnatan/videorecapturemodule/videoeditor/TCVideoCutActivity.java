package com.lorderel.tnatan.videorecapturemodule.videoeditor;

import com.lorderel.tnatan.videorecapturemodule.VideoHandoffActivity;

/**
 * Cut screen for one picked video ("key_video_editer_path"). Cutting needs the LiteAV editor,
 * which this build doesn't have, so the whole video is taken: it is copied into the app's video
 * folder and handed to the post screen.
 */
public class TCVideoCutActivity extends VideoHandoffActivity {

    @Override
    protected String produceVideo() throws Exception {
        String path = getIntent().getStringExtra(KEY_VIDEO_PATH);
        // A copy is posted, not the picked file, since the upload deletes what it posts. No path
        // means the failure toast.
        return path == null ? null : copyToOutput(path);
    }
}
