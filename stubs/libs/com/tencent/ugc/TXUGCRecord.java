// Stands in for Tencent LiteAV's camera recorder TXUGCRecord (camera + encoder, SDK not served here). There is no camera:
// a part lasts from start/resume to pause (stretched or shortened by the record speed) and is written as a placeholder
// clip; stopRecord writes a placeholder video of the parts' length and a cover picture where startRecord was told, and
// reports completion on the main thread, as reaching the preview's maximum duration does.
package com.tencent.ugc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

public class TXUGCRecord {
    private static final float[] SPEED_FACTORS = {3f, 2f, 1f, 0.5f, 1 / 3f};
    private static TXUGCRecord sInstance;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final TXUGCPartsManager mPartsManager = new TXUGCPartsManager();
    private TXRecordCommon.ITXVideoRecordListener mListener;
    private TXRecordCommon.TXUGCSimpleConfig mConfig;
    private String mVideoPath;
    private String mPartFolder;
    private String mCoverPath;
    private int mSpeed = TXRecordCommon.RECORD_SPEED_NORMAL;
    private long mPartStart = -1;
    private int mPartNumber;

    private final Runnable mProgressTick = new Runnable() {
        @Override
        public void run() {
            long total = mPartsManager.getDuration() + currentPartDuration();
            if (total >= mConfig.maxDuration) {
                finish(TXRecordCommon.RECORD_RESULT_OK_REACHED_MAXDURATION);
                return;
            }
            if (mListener != null) {
                mListener.onRecordProgress(total);
            }
            mMainHandler.postDelayed(this, 100);
        }
    };

    /**
     * The context is ignored in this stub; the SDK uses it for the camera and the encoder.
     */
    public static synchronized TXUGCRecord getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TXUGCRecord();
        }
        return sInstance;
    }

    /**
     * Nothing is drawn into videoView in this stub, whereas the SDK shows the camera preview in
     * it; only the config is kept, and the call always returns 0.
     */
    public int startCameraSimplePreview(TXRecordCommon.TXUGCSimpleConfig config, TXCloudVideoView videoView) {
        mConfig = config;
        return 0;
    }

    public void stopCameraPreview() {
        pauseRecord();
        mConfig = null;
    }

    public void setVideoRecordListener(TXRecordCommon.ITXVideoRecordListener listener) {
        mListener = listener;
    }

    /**
     * The speed only stretches or shortens the counted duration in this stub; no frames are
     * recorded, so there is no picture whose speed could change.
     */
    public void setRecordSpeed(int speed) {
        mSpeed = speed;
    }

    /** The music to record with; -1 when the file can't be read. */
    public int setBGM(String path) {
        return path != null && new File(path).canRead() ? 0 : -1;
    }

    public TXUGCPartsManager getPartsManager() {
        return mPartsManager;
    }

    public int startRecord(String videoPath, String partFolder, String coverPath) {
        if (mPartStart >= 0) {
            return TXRecordCommon.START_RECORD_ERR_IS_IN_RECORDING;
        }
        mVideoPath = videoPath;
        mPartFolder = partFolder;
        mCoverPath = coverPath;
        return resumeRecord();
    }

    public int resumeRecord() {
        if (mConfig == null) {
            return TXRecordCommon.START_RECORD_ERR_NOT_INIT;
        }
        if (mPartStart >= 0) {
            return TXRecordCommon.START_RECORD_ERR_IS_IN_RECORDING;
        }
        mPartStart = SystemClock.uptimeMillis();
        mMainHandler.post(mProgressTick);
        return TXRecordCommon.START_RECORD_OK;
    }

    public int pauseRecord() {
        if (mPartStart < 0) {
            return -1;
        }
        long duration = currentPartDuration();
        mPartStart = -1;
        mMainHandler.removeCallbacks(mProgressTick);
        File part = new File(mPartFolder, "part_" + System.currentTimeMillis() + "_" + (++mPartNumber) + ".mp4");
        if (write(part, placeholderVideo(duration))) {
            mPartsManager.addPart(part.getPath(), duration);
        }
        return 0;
    }

    public int stopRecord() {
        finish(TXRecordCommon.RECORD_RESULT_OK);
        return 0;
    }

    private void finish(int okCode) {
        pauseRecord();
        final TXRecordCommon.TXRecordResult result = new TXRecordCommon.TXRecordResult();
        result.retCode = TXRecordCommon.RECORD_RESULT_FAILED;
        if (mPartsManager.getPartsPathList().isEmpty() || mVideoPath == null) {
            result.descMsg = "nothing recorded";
        } else if (!write(new File(mVideoPath), placeholderVideo(mPartsManager.getDuration())) || !writeCover()) {
            result.descMsg = "can't write " + mVideoPath;
        } else {
            result.retCode = okCode;
            result.videoPath = mVideoPath;
            result.coverPath = mCoverPath;
        }
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onRecordComplete(result);
                }
            }
        });
    }

    /** Stops everything and forgets the listener and the parts (their files stay). */
    public void release() {
        pauseRecord();
        mMainHandler.removeCallbacksAndMessages(null);
        mListener = null;
        mConfig = null;
        mVideoPath = null;
        mPartsManager.clear();
    }

    private long currentPartDuration() {
        return mPartStart < 0 ? 0 : (long) ((SystemClock.uptimeMillis() - mPartStart) * SPEED_FACTORS[mSpeed]);
    }

    /**
     * The cover in this stub is a solid-colour 90x160 JPEG, not a frame taken from the recorded
     * video as the SDK gives.
     */
    private boolean writeCover() {
        Bitmap cover = Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888);
        cover.eraseColor(Color.rgb(40, 90, 160));
        File file = new File(mCoverPath);
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            return cover.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return false;
        }
    }

    private static boolean write(File file, byte[] data) {
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(data);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** ftyp + moov(mvhd): an MP4 of the given length in ms, without tracks. */
    private static byte[] placeholderVideo(long durationMs) {
        ByteBuffer b = ByteBuffer.allocate(140);
        b.putInt(24).put("ftyp".getBytes()).put("isom".getBytes()).putInt(0x200).put("isom".getBytes()).put("mp41".getBytes());
        b.putInt(116).put("moov".getBytes());
        b.putInt(108).put("mvhd".getBytes()).putInt(0).putInt(0).putInt(0).putInt(1000).putInt((int) durationMs);
        b.putInt(0x00010000).putShort((short) 0x0100).put(new byte[10]);
        int[] matrix = {0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000};
        for (int value : matrix) {
            b.putInt(value);
        }
        b.put(new byte[24]).putInt(1);
        return b.array();
    }
}
