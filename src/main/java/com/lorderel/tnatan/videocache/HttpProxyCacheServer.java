package com.lorderel.tnatan.videocache;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Local HTTP proxy on the loopback address: the player asks it for a video, it fetches the video
 * from its origin, writes it into the app cache dir while streaming it, and serves byte ranges.
 * A video being cached lives in "<md5>.download" and is renamed to "<md5>" once complete.
 */
public class HttpProxyCacheServer {
    private static final String TAG = "HttpProxyCacheServer";
    private static final long MAX_CACHE_SIZE = 512L * 1024 * 1024;
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d*)-(\\d*)");
    private static final Pattern CONTENT_RANGE = Pattern.compile("/(\\d+)");

    private final File cacheRoot;
    private final String host;
    private final ServerSocket serverSocket;
    private final OkHttpClient client = new OkHttpClient();
    private final ExecutorService socketProcessor = Executors.newCachedThreadPool();
    private final Set<String> writing = ConcurrentHashMap.newKeySet();

    public HttpProxyCacheServer(Context context) {
        cacheRoot = getCacheRoot(context);
        cacheRoot.mkdirs();
        InetAddress loopback = InetAddress.getLoopbackAddress();
        host = loopback.getHostAddress();
        try {
            serverSocket = new ServerSocket(0, 8, loopback);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot start the video cache proxy", e);
        }
        Thread acceptThread = new Thread(this::acceptLoop, "video-cache-proxy");
        acceptThread.setDaemon(true);
        acceptThread.start();
    }

    public static File getCacheRoot(Context context) {
        return new File(context.getCacheDir(), "video-cache");
    }

    /** A fully cached video is played from its file; anything else goes through the proxy. */
    public String getProxyUrl(String url) {
        File cacheFile = getCacheFile(url);
        if (cacheFile.exists()) {
            cacheFile.setLastModified(System.currentTimeMillis());
            return Uri.fromFile(cacheFile).toString();
        }
        try {
            return "http://" + host + ":" + serverSocket.getLocalPort() + "/" + URLEncoder.encode(url, "UTF-8");
        } catch (IOException e) {
            return url;
        }
    }

    public File getCacheFile(String url) {
        return new File(cacheRoot, md5(url));
    }

    public File getTempCacheFile(String url) {
        return new File(cacheRoot, md5(url) + ".download");
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                socketProcessor.submit(() -> processSocket(socket));
            } catch (IOException e) {
                Log.e(TAG, "Proxy accept failed", e);
            }
        }
    }

    private void processSocket(Socket socket) {
        try (Socket s = socket) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(s.getInputStream(), "UTF-8"));
            String requestLine = reader.readLine();
            if (requestLine == null) return;
            String[] parts = requestLine.split(" ");
            if (parts.length < 2) return;
            long start = 0;
            long end = -1;
            String line;
            while ((line = reader.readLine()) != null && !line.isEmpty()) {
                if (line.toLowerCase().startsWith("range:")) {
                    Matcher m = RANGE.matcher(line);
                    if (m.find()) {
                        if (!m.group(1).isEmpty()) start = Long.parseLong(m.group(1));
                        if (!m.group(2).isEmpty()) end = Long.parseLong(m.group(2));
                    }
                }
            }
            String url = URLDecoder.decode(parts[1].substring(1), "UTF-8");
            OutputStream out = s.getOutputStream();
            File cacheFile = getCacheFile(url);
            if (cacheFile.exists()) {
                serveFile(cacheFile, start, end, out);
            } else if (end < 0 && writing.add(url)) {
                try {
                    serveCaching(url, start, out);
                } finally {
                    writing.remove(url);
                }
            } else {
                // A range with an end, or a video another request is already caching, is relayed as is.
                serveDirect(url, start, end, out);
            }
        } catch (IOException e) {
            Log.d(TAG, "Proxy request ended: " + e.getMessage());
        }
    }

    private void serveFile(File file, long start, long end, OutputStream out) throws IOException {
        long total = file.length();
        long last = end < 0 || end >= total ? total - 1 : end;
        writeHeaders(out, start > 0 || end >= 0, start, last, total, "video/mp4");
        try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
            raf.seek(start);
            copy(raf, last - start + 1, out);
        }
    }

    private void serveCaching(String url, long start, OutputStream out) throws IOException {
        File temp = getTempCacheFile(url);
        long cached = temp.length();
        if (start > cached) {
            serveDirect(url, start, -1, out);
            return;
        }
        Request.Builder request = new Request.Builder().url(url);
        if (cached > 0) request.header("Range", "bytes=" + cached + "-");
        try (Response response = client.newCall(request.build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                writeStatus(out, response.code(), response.message());
                return;
            }
            long total;
            if (response.code() == 206) {
                Matcher m = CONTENT_RANGE.matcher(String.valueOf(response.header("Content-Range")));
                total = m.find() ? Long.parseLong(m.group(1)) : -1;
            } else {
                // The origin sent the whole video: the cached head is written again from 0.
                cached = 0;
                total = response.body().contentLength();
            }
            String type = response.header("Content-Type", "video/mp4");
            writeHeaders(out, start > 0, start, total - 1, total, type);
            try (FileOutputStream fileOut = new FileOutputStream(temp, cached > 0)) {
                if (start < cached) {
                    try (RandomAccessFile raf = new RandomAccessFile(temp, "r")) {
                        raf.seek(start);
                        copy(raf, cached - start, out);
                    }
                }
                InputStream in = response.body().byteStream();
                byte[] buffer = new byte[8192];
                long position = cached;
                int len;
                while ((len = in.read(buffer)) != -1) {
                    fileOut.write(buffer, 0, len);
                    if (position + len > start) {
                        int skip = (int) Math.max(0, start - position);
                        out.write(buffer, skip, len - skip);
                    }
                    position += len;
                }
                out.flush();
                fileOut.close();
                if (total < 0 || temp.length() == total) {
                    temp.renameTo(getCacheFile(url));
                    trimCache();
                }
            }
        }
    }

    private void serveDirect(String url, long start, long end, OutputStream out) throws IOException {
        Request.Builder request = new Request.Builder().url(url);
        if (start > 0 || end >= 0) request.header("Range", "bytes=" + start + "-" + (end >= 0 ? end : ""));
        try (Response response = client.newCall(request.build()).execute()) {
            StringBuilder headers = new StringBuilder("HTTP/1.1 " + response.code() + " " + response.message() + "\r\n");
            for (String name : new String[]{"Content-Type", "Content-Length", "Content-Range", "Accept-Ranges"}) {
                String value = response.header(name);
                if (value != null) headers.append(name).append(": ").append(value).append("\r\n");
            }
            out.write(headers.append("Connection: close\r\n\r\n").toString().getBytes("UTF-8"));
            if (response.body() != null) {
                InputStream in = response.body().byteStream();
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) out.write(buffer, 0, len);
            }
            out.flush();
        }
    }

    private static void writeHeaders(OutputStream out, boolean partial, long start, long last, long total,
                                     String type) throws IOException {
        StringBuilder headers = new StringBuilder(partial ? "HTTP/1.1 206 Partial Content\r\n" : "HTTP/1.1 200 OK\r\n");
        headers.append("Accept-Ranges: bytes\r\nContent-Type: ").append(type).append("\r\n");
        if (total >= 0) {
            headers.append("Content-Length: ").append(last - start + 1).append("\r\n");
            if (partial) headers.append("Content-Range: bytes ").append(start).append('-').append(last)
                    .append('/').append(total).append("\r\n");
        }
        out.write(headers.append("Connection: close\r\n\r\n").toString().getBytes("UTF-8"));
    }

    private static void writeStatus(OutputStream out, int code, String message) throws IOException {
        out.write(("HTTP/1.1 " + code + " " + message + "\r\nContent-Length: 0\r\nConnection: close\r\n\r\n")
                .getBytes("UTF-8"));
    }

    private static void copy(RandomAccessFile raf, long count, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int len;
        while (count > 0 && (len = raf.read(buffer, 0, (int) Math.min(buffer.length, count))) != -1) {
            out.write(buffer, 0, len);
            count -= len;
        }
        out.flush();
    }

    /** Drops the least recently used complete videos while the cache is over its size limit. */
    private synchronized void trimCache() {
        File[] files = cacheRoot.listFiles(f -> !f.getName().endsWith(".download"));
        if (files == null) return;
        long size = 0;
        for (File f : files) size += f.length();
        Arrays.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        for (File f : files) {
            if (size <= MAX_CACHE_SIZE) break;
            size -= f.length();
            f.delete();
        }
    }

    private static String md5(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            return String.valueOf(url.hashCode());
        }
    }
}
