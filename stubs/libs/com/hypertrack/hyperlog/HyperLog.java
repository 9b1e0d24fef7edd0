// Stand-in for HyperLog (com.hypertrack.hyperlog), not served here: queues formatted log lines in memory and POSTs them to the URL set by setURL.
package com.hypertrack.hyperlog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.hypertrack.hyperlog.error.HLErrorResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPOutputStream;

/**
 * pushLogs sends the queued lines as text, one per line (gzip-compressed with
 * Content-Encoding: gzip when asked); the lines sent are dropped from the queue on a 2xx reply.
 */
public class HyperLog {

    private static final String TAG = "HyperLog";
    private static final List<String> pending = new ArrayList<>();
    private static final ExecutorService PUSHER = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static LogFormat logFormat;
    private static String url;

    public static void initialize(Context context, LogFormat format) {
        logFormat = format != null ? format : new LogFormat(context.getApplicationContext());
    }

    public static void setURL(String pushUrl) {
        url = pushUrl;
    }

    public static String getURL() {
        return url;
    }

    /** Goes to Logcat; it is queued for pushing once initialize has set the format. */
    public static void d(String tag, String message) {
        Log.d(tag, message);
        if (logFormat == null) return;
        StackTraceElement caller = caller();
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        String line = logFormat.getFormattedLogMessage(iso.format(new Date()), "DEBUG", message, tag,
                Thread.currentThread().getName(), caller == null ? "" : caller.getFileName(),
                caller == null ? "" : String.valueOf(caller.getLineNumber()));
        synchronized (pending) {
            // Lines stay in memory only. They are lost when the process ends and never expire.
            // HyperLog stores them in a database and deletes entries older than its expiry time.
            pending.add(line);
        }
    }

    public static boolean hasPendingDeviceLogs() {
        synchronized (pending) {
            return !pending.isEmpty();
        }
    }

    public static void pushLogs(Context context, final Map<String, String> headers, final boolean compress,
                                final HLCallback callback) {
        final String target = url;
        if (target == null || target.isEmpty()) {
            MAIN.post(() -> callback.onError(new HLErrorResponse(0, "No push URL set")));
            return;
        }
        PUSHER.execute(() -> {
            final List<String> batch;
            synchronized (pending) {
                batch = new ArrayList<>(pending);
            }
            HttpURLConnection connection = null;
            try {
                byte[] body = String.join("\n", batch).getBytes(StandardCharsets.UTF_8);
                connection = (HttpURLConnection) new URL(target).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setConnectTimeout(20_000);
                connection.setReadTimeout(20_000);
                connection.setRequestProperty("Content-Type", "text/plain; charset=utf-8");
                if (compress) connection.setRequestProperty("Content-Encoding", "gzip");
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
                try (OutputStream raw = connection.getOutputStream();
                     OutputStream out = compress ? new GZIPOutputStream(raw) : raw) {
                    out.write(body);
                }
                final int code = connection.getResponseCode();
                if (code / 100 == 2) {
                    final String response = readAll(connection.getInputStream());
                    synchronized (pending) {
                        pending.subList(0, batch.size()).clear();
                    }
                    MAIN.post(() -> callback.onSuccess(response));
                } else {
                    final String message = readAll(connection.getErrorStream());
                    MAIN.post(() -> callback.onError(new HLErrorResponse(code, message)));
                }
            } catch (final IOException e) {
                MAIN.post(() -> callback.onError(new HLErrorResponse(0, e.toString())));
            } finally {
                if (connection != null) connection.disconnect();
            }
        });
    }

    private static StackTraceElement caller() {
        for (StackTraceElement element : Thread.currentThread().getStackTrace()) {
            String cls = element.getClassName();
            if (!cls.equals(HyperLog.class.getName()) && !cls.startsWith("java.") && !cls.startsWith("dalvik.")) {
                return element;
            }
        }
        return null;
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
