// Stand-in for GPUVideo's GPUMp4Composer (com.daasuu.gpuv.composer), not served here. Watermarking needs GL + MediaCodec,
// which aren't available here: the source is copied to the destination unchanged on a background thread, with progress.
package com.daasuu.gpuv.composer;

import com.daasuu.gpuv.egl.filter.GlFilter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Listener callbacks run on the composer's worker thread. */
public class GPUMp4Composer {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private final String srcPath;
    private final String destPath;
    private GlFilter filter;
    private Listener listener;

    public GPUMp4Composer(String srcPath, String destPath) {
        this.srcPath = srcPath;
        this.destPath = destPath;
    }

    public GPUMp4Composer filter(GlFilter filter) {
        this.filter = filter;
        return this;
    }

    public GPUMp4Composer listener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public GPUMp4Composer start() {
        EXECUTOR.execute(this::compose);
        return this;
    }

    private void compose() {
        File src = new File(srcPath);
        File dest = new File(destPath);
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            long total = Math.max(1, src.length()), done = 0;
            byte[] buffer = new byte[64 * 1024];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                done += n;
                if (listener != null) listener.onProgress((double) done / total);
            }
        } catch (Exception e) {
            dest.delete();
            if (listener != null) listener.onFailed(e);
            return;
        }
        if (listener != null) listener.onCompleted();
    }

    public interface Listener {
        void onProgress(double progress);

        void onCompleted();

        /**
         * Nothing in this stub calls onCanceled, since it has no cancel method; the library's
         * cancel stops the encode and reports through it.
         */
        void onCanceled();

        void onFailed(Exception exception);
    }
}
