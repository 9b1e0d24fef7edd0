/*
 * Encodes the pictures to an H.264 MP4 by drawing each one on the encoder's input surface and
 * muxing the output as it comes. produceVideo owns the encoder, surface and muxer and releases
 * them whatever happens, while Encoding only moves output buffers into the muxer. A null result,
 * for no pictures or an older platform, leads to the failure message instead of the post screen.
 */
package com.lorderel.tnatan.videorecapturemodule.videojoiner;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Build;
import android.view.Surface;

import com.lorderel.tnatan.videorecapturemodule.VideoHandoffActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * Makes a slideshow video of the picked pictures ("pic_list": file paths or content URIs), each
 * shown for PICTURE_DURATION_US, encoded to H.264 with the platform encoder (the LiteAV picture
 * joiner and its transitions are not part of this build), then hands it to the post screen.
 */
public class TCPictureJoinActivity extends VideoHandoffActivity {

    /**
     * Portrait frame that every picture is fitted into; loadPicture also uses these values to pick
     * a decode sample size.
     */
    private static final int WIDTH = 720;
    private static final int HEIGHT = 1280;
    private static final long PICTURE_DURATION_US = 3_000_000;
    private static final long TIMEOUT_US = 10_000;

    @Override
    protected String produceVideo() throws Exception {
        ArrayList<String> pictures = getIntent().getStringArrayListExtra("pic_list");
        // Drawing on the encoder's input surface needs a hardware canvas (API 23).
        if (pictures == null || pictures.isEmpty() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return null;
        }
        File output = newOutputFile(".mp4");
        MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, WIDTH, HEIGHT);
        // Surface colour format because frames arrive through createInputSurface, not as byte
        // buffers; with a 1 s I-frame interval, a key frame comes every second at the declared 30
        // fps.
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        format.setInteger(MediaFormat.KEY_BIT_RATE, 4_000_000);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, 30);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
        MediaCodec encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
        MediaMuxer muxer = new MediaMuxer(output.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        Surface surface = null;
        try {
            encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            surface = encoder.createInputSurface();
            encoder.start();
            Encoding encoding = new Encoding(encoder, muxer);
            // One frame per picture; the last picture is drawn twice so that it lasts too.
            for (int i = 0; i <= pictures.size(); i++) {
                // Math.min repeats the last index on the extra pass: 3 pictures draw indexes 0, 1,
                // 2, 2, stamped 0, 3, 6 and 9 s, so the last picture shows from 6 to 9 s.
                Bitmap bitmap = loadPicture(pictures.get(Math.min(i, pictures.size() - 1)));
                Canvas canvas = surface.lockHardwareCanvas();
                canvas.drawColor(Color.BLACK);
                if (bitmap != null) {
                    // Fits the picture inside the frame, keeping its aspect ratio and centring it
                    // on black: a 1000 x 500 picture scales by min(0.72, 2.56) = 0.72 to 720 x
                    // 360, with its top at 460. A null bitmap leaves a black frame.
                    float scale = Math.min((float) WIDTH / bitmap.getWidth(), (float) HEIGHT / bitmap.getHeight());
                    float w = bitmap.getWidth() * scale;
                    float h = bitmap.getHeight() * scale;
                    canvas.drawBitmap(bitmap, null, new RectF((WIDTH - w) / 2, (HEIGHT - h) / 2, (WIDTH + w) / 2, (HEIGHT + h) / 2),
                            new Paint(Paint.FILTER_BITMAP_FLAG));
                }
                surface.unlockCanvasAndPost(canvas);
                // With endOfStream false, drain returns as soon as no output is ready, so drawing
                // goes on.
                encoding.drain(false);
            }
            encoder.signalEndOfInputStream();
            // After end of input, drain waits for the end-of-stream buffer, so muxer.stop()
            // follows the last sample; stop runs only on this success path.
            encoding.drain(true);
            muxer.stop();
            return output.getPath();
        } finally {
            encoder.release();
            muxer.release();
            if (surface != null) {
                surface.release();
            }
        }
    }

    private Bitmap loadPicture(String picture) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size; the stream is opened again for the real decode
        // because the first one has been consumed.
        options.inJustDecodeBounds = true;
        try (InputStream in = openInput(picture)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        options.inSampleSize = 1;
        // Doubles the sample size while half the current result would still reach the frame in
        // either dimension: 4000 x 3000 stops at 4, decoding 1000 x 750.
        while (options.outWidth / (options.inSampleSize * 2) >= WIDTH || options.outHeight / (options.inSampleSize * 2) >= HEIGHT) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        try (InputStream in = openInput(picture)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    /**
     * Moves encoded frames to the muxer; the n-th frame is stamped n * PICTURE_DURATION_US, so
     * each picture lasts that long whatever the time it took to draw.
     */
    private static class Encoding {
        private final MediaCodec encoder;
        private final MediaMuxer muxer;
        private final MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        private int track = -1;
        private int frames;

        Encoding(MediaCodec encoder, MediaMuxer muxer) {
            this.encoder = encoder;
            this.muxer = muxer;
        }

        void drain(boolean endOfStream) {
            while (true) {
                int index = encoder.dequeueOutputBuffer(info, TIMEOUT_US);
                if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                    if (!endOfStream) {
                        return;
                    }
                } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    // Output format arrives before any frame output, so the track is added and the
                    // muxer started before any sample is written.
                    track = muxer.addTrack(encoder.getOutputFormat());
                    muxer.start();
                } else if (index >= 0) {
                    ByteBuffer data = encoder.getOutputBuffer(index);
                    // Codec-config buffers are skipped because that data reaches the muxer through
                    // the output format; empty buffers and output before the track exists are
                    // dropped too, yet every buffer is released back to the encoder.
                    if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && info.size > 0 && track >= 0) {
                        info.presentationTimeUs = frames++ * PICTURE_DURATION_US;
                        muxer.writeSampleData(track, data, info);
                    }
                    encoder.releaseOutputBuffer(index, false);
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        return;
                    }
                }
            }
        }
    }
}
