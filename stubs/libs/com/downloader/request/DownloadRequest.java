// Stand-in for PRDownloader (com.downloader.request), not served here: downloads over HTTP on a background thread, callbacks on the main thread.
package com.downloader.request;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.downloader.Error;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.Progress;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/** The file is written as name.temp and renamed when complete; a cancel deletes it. */
public class DownloadRequest {

    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);
    private static final AtomicInteger IDS = new AtomicInteger();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final long PROGRESS_INTERVAL_MS = 100;

    private final String url;
    private final File file;
    private OnStartOrResumeListener onStartOrResumeListener;
    // PRDownloader.pause is not part of this stand-in (nothing calls it), so this listener never fires.
    private OnPauseListener onPauseListener;
    private OnCancelListener onCancelListener;
    private OnProgressListener onProgressListener;
    private volatile boolean cancelled;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.file = new File(dirPath, fileName);
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        onStartOrResumeListener = listener;
        return this;
    }

    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        onPauseListener = listener;
        return this;
    }

    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        onCancelListener = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
        return this;
    }

    /** Starts the download and returns its id. */
    public int start(final OnDownloadListener listener) {
        // Ids here come from a process-wide counter, so the same url, folder and name get a new id
        // on each start. The library derives the id from those three values, so a repeated request
        // gets the same id.
        int id = IDS.incrementAndGet();
        EXECUTOR.execute(() -> run(listener));
        return id;
    }

    public void cancel() {
        cancelled = true;
    }

    private void run(final OnDownloadListener listener) {
        if (onStartOrResumeListener != null) MAIN.post(onStartOrResumeListener::onStartOrResume);
        File temp = new File(file.getPath() + ".temp");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(20_000);
            connection.setReadTimeout(20_000);
            int code = connection.getResponseCode();
            if (code >= 400) {
                final Error error = new Error(code, readAll(connection.getErrorStream()));
                MAIN.post(() -> listener.onError(error));
                return;
            }
            long total = connection.getContentLengthLong();
            File dir = file.getParentFile();
            if (dir != null && !dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
            long written = 0, lastReport = 0;
            // Each run writes the temp file from its first byte. The library can resume an
            // existing temp file with an HTTP Range request.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[16 * 1024];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    if (cancelled) break;
                    out.write(buffer, 0, n);
                    written += n;
                    long now = SystemClock.uptimeMillis();
                    if (onProgressListener != null && now - lastReport >= PROGRESS_INTERVAL_MS) {
                        lastReport = now;
                        postProgress(written, total);
                    }
                }
            }
            if (cancelled) {
                temp.delete();
                if (onCancelListener != null) MAIN.post(onCancelListener::onCancel);
                return;
            }
            if (onProgressListener != null) postProgress(written, total);
            if (file.exists()) file.delete();
            if (!temp.renameTo(file)) throw new IOException("cannot rename " + temp + " to " + file);
            MAIN.post(listener::onDownloadComplete);
        } catch (final IOException e) {
            temp.delete();
            MAIN.post(() -> {
                if (cancelled) {
                    if (onCancelListener != null) onCancelListener.onCancel();
                } else {
                    listener.onError(new Error(0, e.toString()));
                }
            });
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    private void postProgress(long written, long total) {
        final Progress progress = new Progress(written, total);
        MAIN.post(() -> onProgressListener.onProgress(progress));
    }

    private static String readAll(InputStream in) throws IOException {
        if (in == null) return "";
        try (InputStream stream = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = stream.read(buffer)) != -1; ) bytes.write(buffer, 0, n);
            return bytes.toString("UTF-8");
        }
    }
}
