package com.lorderel.tnatan.videorecapturemodule;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lorderel.tnatan.R;
import com.lorderel.tnatan.postvideo.PostVideoActivity;
import com.lorderel.tnatan.utils.LogHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen shown while a picked or recorded video is prepared for posting: produceVideo() runs off
 * the main thread and gives the video file to post, makeCover() its cover (by default its first
 * frame), and PostVideoActivity is started with both. The video posted is always a file of the
 * app's own (the upload deletes it once done), never the user's gallery original.
 */
public abstract class VideoHandoffActivity extends AppCompatActivity {

    public static final String KEY_VIDEO_PATH = "key_video_editer_path";
    public static final String KEY_COVER_PATH = "coverpath";

    private final String TAG = getClass().getSimpleName();

    /**
     * Returns the path of the video to post, or null when there is none.
     */
    protected abstract String produceVideo() throws Exception;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_processing);
        // Copying or encoding can take long, so it runs off the main thread; any exception counts
        // as no video.
        new Thread(() -> {
            String video = null;
            String cover = null;
            try {
                video = produceVideo();
                if (video != null) {
                    cover = makeCover(video);
                }
            } catch (Exception e) {
                LogHelper.e(TAG, "Preparing the video failed", e);
            }
            final String videoPath = video;
            final String coverPath = cover;
            runOnUiThread(() -> onVideoReady(videoPath, coverPath));
        }).start();
    }

    private void onVideoReady(String videoPath, String coverPath) {
        // The user may have left meanwhile; then nothing is started.
        if (isFinishing()) {
            return;
        }
        if (videoPath == null) {
            Toast.makeText(this, R.string.video_processing_failed, Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(this, PostVideoActivity.class);
            intent.putExtra(KEY_VIDEO_PATH, videoPath);
            intent.putExtra(KEY_COVER_PATH, coverPath);
            startActivity(intent);
        }
        // The screen closes in both cases, so going back from the post screen doesn't return here.
        finish();
    }

    /**
     * A new file in the app's video folder.
     */
    protected File newOutputFile(String extension) {
        File dir = new File(getFilesDir(), "videos");
        dir.mkdirs();
        // Named by the current millisecond; a video and its cover differ by extension.
        return new File(dir, "tnatan_" + System.currentTimeMillis() + extension);
    }

    /**
     * Opens a file path or a content URI string.
     */
    protected InputStream openInput(String pathOrUri) throws IOException {
        // Content URI strings go through the ContentResolver; any other string is taken as a file
        // path.
        if (pathOrUri.startsWith("content:")) {
            return getContentResolver().openInputStream(Uri.parse(pathOrUri));
        }
        return new FileInputStream(pathOrUri);
    }

    protected String copyToOutput(String pathOrUri) throws IOException {
        File output = newOutputFile(".mp4");
        // Both streams are closed even when reading or writing fails.
        try (InputStream in = openInput(pathOrUri); OutputStream out = new FileOutputStream(output)) {
            byte[] buffer = new byte[64 * 1024];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        }
        return output.getPath();
    }

    /**
     * The first frame as a JPEG next to the video; null (no cover) when no frame can be read.
     */
    protected String makeCover(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            // The sync frame closest to time 0, that is, the first key frame; it is saved below at
            // JPEG quality 90 of 100.
            Bitmap frame = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            if (frame == null) {
                return null;
            }
            File cover = newOutputFile(".jpg");
            try (OutputStream out = new FileOutputStream(cover)) {
                frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            return cover.getPath();
        } catch (Exception e) {
            // A missing cover doesn't stop the post: the video goes on with a null cover.
            LogHelper.e(TAG, "No cover for " + videoPath, e);
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Joins clips into one MP4 by copying their samples one after the other (MediaExtractor to
     * MediaMuxer, no re-encoding). That only gives a valid video when every clip has the tracks
     * and video size of the first, as the parts of one recording do; otherwise, or when muxing
     * fails, it returns false.
     */
    protected static boolean concatenate(List<String> clips, File output) {
        MediaMuxer muxer = null;
        try {
            muxer = new MediaMuxer(output.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            Map<String, MediaFormat> formats = new HashMap<>();
            Map<String, Integer> muxerTracks = new HashMap<>();
            // Each sample must fit in 4 MB; a larger one throws, and the join returns false.
            ByteBuffer buffer = ByteBuffer.allocate(4 * 1024 * 1024);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            long offsetUs = 0;
            for (int c = 0; c < clips.size(); c++) {
                MediaExtractor extractor = new MediaExtractor();
                try {
                    extractor.setDataSource(clips.get(c));
                    Map<Integer, Integer> trackMap = new HashMap<>();
                    for (int i = 0; i < extractor.getTrackCount(); i++) {
                        MediaFormat format = extractor.getTrackFormat(i);
                        // Tracks are matched across clips by this kind, e.g. "video" from
                        // "video/avc".
                        String kind = format.getString(MediaFormat.KEY_MIME).split("/")[0];
                        if (c == 0) {
                            formats.put(kind, format);
                            // Every addTrack call must come before muxer.start(), so tracks are
                            // added only from the first clip, and later clips must match them.
                            muxerTracks.put(kind, muxer.addTrack(format));
                        } else if (!sameFormat(formats.get(kind), format)) {
                            return false;
                        }
                        extractor.selectTrack(i);
                        trackMap.put(i, muxerTracks.get(kind));
                    }
                    if (c == 0) {
                        muxer.start();
                    }
                    long clipEndUs = offsetUs;
                    int size;
                    while ((size = extractor.readSampleData(buffer, 0)) >= 0) {
                        // Sample times are shifted by offsetUs so that each clip follows the
                        // previous one: a first clip whose last sample is at 9,966,667 µs makes
                        // the second start at 10,000,000 µs.
                        info.set(0, size, offsetUs + extractor.getSampleTime(), extractor.getSampleFlags());
                        muxer.writeSampleData(trackMap.get(extractor.getSampleTrackIndex()), buffer, info);
                        clipEndUs = Math.max(clipEndUs, info.presentationTimeUs);
                        extractor.advance();
                    }
                    // The next clip starts one frame (at 30 fps) after this one's last sample.
                    offsetUs = clipEndUs + 33_333;
                } finally {
                    extractor.release();
                }
            }
            muxer.stop();
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            if (muxer != null) {
                try {
                    muxer.release();
                } catch (Exception ignored) {
                }
            }
        }
    }

    private static boolean sameFormat(MediaFormat first, MediaFormat other) {
        // A kind the first clip has no track for (first == null) never matches.
        if (first == null || !first.getString(MediaFormat.KEY_MIME).equals(other.getString(MediaFormat.KEY_MIME))) {
            return false;
        }
        // Only tracks with a width (video) must also match in size; audio matches on MIME alone. A
        // 720x1280 and a 1080x1920 H.264 clip don't join.
        return !first.containsKey(MediaFormat.KEY_WIDTH)
                || (first.getInteger(MediaFormat.KEY_WIDTH) == other.getInteger(MediaFormat.KEY_WIDTH)
                && first.getInteger(MediaFormat.KEY_HEIGHT) == other.getInteger(MediaFormat.KEY_HEIGHT));
    }
}
