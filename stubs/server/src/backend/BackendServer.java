// Local stand-in for the Tnatan app's backend (a server that can't be had), for tests and the start command.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

/**
 * HTTP front: {@code api/<Name>} (JSON endpoints), {@code s3/<bucket>/<key>} (S3 stand-in),
 * {@code files/<name>} (stored files), {@code logs} (HyperLog sink), {@code privacy_policy} (a placeholder
 * page) and {@code /} (status).
 * Binds to 127.0.0.1 only.
 */
public final class BackendServer {
    private HttpServer http;
    private ExecutorService pool;
    private final Store store = new Store();
    private final Blobs blobs;
    private final Api api;
    private final String baseUrl;
    private volatile boolean verbose;

    private BackendServer(int port) throws IOException {
        Path seedPath = seedFile();
        JsonObject seed = readSeed(seedPath);
        Path filesDir = seedPath == null ? null : seedPath.toAbsolutePath().getParent().resolve("files").normalize();
        blobs = new Blobs(filesDir);
        store.load(seed);
        makeSeedFiles(seed);
        api = new Api(store, blobs);
        listen(port);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    private void listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 50);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-http");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Answers again after stop(), on the same port, with the store and files as they were (a server that was down). */
    public void restart() {
        try {
            listen(java.net.URI.create(baseUrl).getPort());
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not restart: " + e.getMessage(), e);
        }
    }

    /** Starts a server on the port (0 = any free port) with the seed data loaded. */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not start: " + e.getMessage(), e);
        }
    }

    /** "http://127.0.0.1:<port>/". */
    public String baseUrl() {
        return baseUrl;
    }

    /** Stands in for the SMS the phone receives: the OTP last issued for that mobile, null when none is pending. */
    public Integer smsOtp(String mobile) {
        synchronized (store) {
            return store.otps.get(Store.normMobile(mobile));
        }
    }

    /** The reports users sent (reportVideo), as the store keeps them: fb_id, video_id, reason, created. */
    public String reports() {
        synchronized (store) {
            return store.reports.toString();
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18085;
        BackendServer server = start(port);
        server.verbose = true;
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println(server.baseUrl());
        System.out.flush();
        new java.util.concurrent.CountDownLatch(1).await();
    }

    // ------------------------------------------------------------------ seed

    private static Path seedFile() {
        String prop = System.getProperty("backend.seed");
        if (prop != null && !prop.isEmpty()) return Paths.get(prop);
        for (String p : new String[]{"stubs/server/data/seed.json", "data/seed.json"}) {
            if (Files.isRegularFile(Paths.get(p))) return Paths.get(p);
        }
        return null;
    }

    private static JsonObject readSeed(Path p) throws IOException {
        String text;
        if (p != null) {
            text = new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
        } else {
            try (InputStream in = BackendServer.class.getResourceAsStream("/seed.json")) {
                if (in == null) throw new IOException("seed.json not found (stubs/server/data/seed.json, -Dbackend.seed, classpath /seed.json)");
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        return JsonParser.parseString(text).getAsJsonObject();
    }

    /** Every "files/<name>" the seed names and data/files lacks is generated (tiny placeholder). */
    private void makeSeedFiles(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) makeSeedFiles(en.getValue());
        } else if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) makeSeedFiles(x);
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String v = e.getAsString();
            if (!v.startsWith("files/")) return;
            String name = v.substring(6);
            if (blobs.files.containsKey(name) || blobs.onDisk(name)) return;
            byte[] data = Media.placeholder(name);
            if (data != null) blobs.putFile(name, data);
        }
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        String query = ex.getRequestURI().getRawQuery();
        if (verbose) System.out.println(method + " " + ex.getRequestURI());
        try {
            if (path.equals("/") || path.isEmpty()) {
                JsonObject st;
                synchronized (store) {
                    st = Json.obj("code", "200", "status", "ok", "service", "tnatan-backend-standin",
                            "users", store.users.size(), "videos", store.videos.size());
                }
                sendJson(ex, 200, st);
            } else if (path.startsWith("/api/")) {
                handleApi(ex, path.substring(5).replaceAll("/+$", ""), query);
            } else if (path.startsWith("/s3/")) {
                blobs.handleS3(ex, path.substring(4));
            } else if (path.startsWith("/files/")) {
                blobs.handleFiles(ex, path.substring(7));
            } else if (path.equals("/logs") || path.startsWith("/logs/")) {
                handleLogs(ex);
            } else if (path.equals("/privacy_policy")) {
                Blobs.send(ex, 200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><title>Privacy policy</title></head><body>"
                        + "<h1>Privacy policy</h1><p>This is the backend replacement's placeholder page.</p></body></html>").getBytes(StandardCharsets.UTF_8));
            } else if (!method.equals("GET") && !method.equals("POST") || query != null && (query.contains("uploads") || query.contains("uploadId"))) {
                blobs.handleS3(ex, path.substring(1)); // S3 client whose endpoint path was dropped
            } else {
                sendJson(ex, 404, Json.obj("code", "404", "msg", "not found: " + path));
            }
        } catch (Throwable t) {
            t.printStackTrace();
            try {
                sendJson(ex, 500, Json.obj("code", "500", "msg", "server error: " + t));
            } catch (Throwable ignored) {
                // response already started
            }
        } finally {
            ex.close();
        }
    }

    private void handleApi(HttpExchange ex, String name, String query) throws IOException {
        byte[] raw = Blobs.readBody(ex);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        JsonObject body;
        List<Blobs.Part> parts = Collections.emptyList();
        if (type != null && type.toLowerCase().startsWith("multipart/")) {
            parts = Blobs.multipart(raw, type);
            body = new JsonObject();
            for (Blobs.Part p : parts) {
                if (p.filename == null) body.addProperty(p.name, new String(p.data, StandardCharsets.UTF_8));
            }
        } else {
            try {
                body = Json.parseBody(new String(raw, StandardCharsets.UTF_8));
            } catch (RuntimeException e) {
                sendJson(ex, 400, Json.obj("code", "400", "msg", "body is not a JSON object"));
                return;
            }
        }
        Json.addForm(body, query);
        String host = ex.getRequestHeaders().getFirst("Host");
        String base = host == null || host.isEmpty() ? baseUrl : "http://" + host + "/";
        JsonObject answer;
        synchronized (store) {
            answer = api.call(name, body, parts, ex.getRequestHeaders(), base);
        }
        if (answer == null) {
            sendJson(ex, 404, Json.obj("code", "404", "msg", "unknown endpoint: " + name));
            return;
        }
        sendJson(ex, 200, answer);
    }

    private void handleLogs(HttpExchange ex) throws IOException {
        if (ex.getRequestMethod().equals("GET")) {
            JsonArray lines = new JsonArray();
            synchronized (store) {
                for (String l : store.logLines) lines.add(l);
            }
            sendJson(ex, 200, Json.obj("code", "200", "lines", lines));
            return;
        }
        byte[] raw = Blobs.readBody(ex);
        String enc = ex.getRequestHeaders().getFirst("Content-Encoding");
        boolean gzip = raw.length > 2 && (raw[0] & 0xff) == 0x1f && (raw[1] & 0xff) == 0x8b
                || enc != null && enc.toLowerCase().contains("gzip");
        if (gzip) {
            try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(raw))) {
                raw = in.readAllBytes();
            } catch (IOException notGzip) {
                // stored as sent
            }
        }
        List<String> lines = new ArrayList<>();
        for (String l : new String(raw, StandardCharsets.UTF_8).split("\r?\n")) if (!l.trim().isEmpty()) lines.add(l);
        synchronized (store) {
            store.logLines.addAll(lines);
        }
        sendJson(ex, 200, Json.obj("code", "200", "msg", "stored", "lines", lines.size()));
    }

    private static void sendJson(HttpExchange ex, int status, JsonObject o) throws IOException {
        Blobs.send(ex, status, "application/json; charset=utf-8", Json.text(o).getBytes(StandardCharsets.UTF_8));
    }
}
