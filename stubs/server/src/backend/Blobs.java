// Local stand-in for the Tnatan app's backend (a server that can't be had), for tests and the start command.
package backend;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stored bytes: files under {@code files/<name>} (seed media, profile pictures, thumbnails) and the
 * S3 stand-in under {@code s3/<bucket>/<key>} (PUT, multipart upload, HEAD, GET, DELETE).
 * Both are served with Range support.
 */
final class Blobs {
    /** One stored object: bytes plus the content type given at upload. */
    static final class Blob {
        final byte[] data;
        final String type;
        final String etag;

        Blob(byte[] data, String type) {
            this.data = data;
            this.type = type;
            this.etag = md5Hex(data);
        }
    }

    private static final class Upload {
        final String bucket;
        final String key;
        final String type;
        final TreeMap<Integer, Blob> parts = new TreeMap<>();

        Upload(String bucket, String key, String type) {
            this.bucket = bucket;
            this.key = key;
            this.type = type;
        }
    }

    final Map<String, Blob> files = new ConcurrentHashMap<>();
    final Map<String, Blob> objects = new ConcurrentHashMap<>();
    private final Map<String, Upload> uploads = new ConcurrentHashMap<>();
    private final Path diskDir;

    Blobs(Path diskDir) {
        this.diskDir = diskDir;
    }

    // ------------------------------------------------------------------ files

    void putFile(String name, byte[] data) {
        files.put(name, new Blob(data, Media.contentType(name)));
    }

    /** A stored or on-disk file (data/files/<name>); null when absent. */
    Blob file(String name) {
        Blob b = files.get(name);
        if (b != null) return b;
        if (diskDir == null || name.isEmpty() || name.contains("..")) return null;
        Path p = diskDir.resolve(name).normalize();
        if (!p.startsWith(diskDir) || !Files.isRegularFile(p)) return null;
        try {
            return new Blob(Files.readAllBytes(p), Media.contentType(name));
        } catch (IOException e) {
            return null;
        }
    }

    boolean onDisk(String name) {
        return diskDir != null && Files.isRegularFile(diskDir.resolve(name));
    }

    /**
     * Finds stored bytes by a bare name (as the upload sends only the last segment of the S3 key):
     * the relative path "s3/<bucket>/<key>" or "files/<name>", or null.
     */
    String findByName(String name) {
        for (Map.Entry<String, Blob> e : objects.entrySet()) {
            String k = e.getKey();
            if (k.equals(name) || k.endsWith("/" + name)) return "s3/" + k;
        }
        if (file(name) != null) return "files/" + name;
        return null;
    }

    void handleFiles(HttpExchange ex, String name) throws IOException {
        String m = ex.getRequestMethod();
        if (!m.equals("GET") && !m.equals("HEAD")) {
            send(ex, 405, "text/plain", "method not allowed".getBytes(StandardCharsets.UTF_8));
            return;
        }
        Blob b = file(name);
        if (b == null) {
            send(ex, 404, "application/json", "{\"code\":\"404\",\"msg\":\"file not found\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        serve(ex, b);
    }

    // ------------------------------------------------------------------ S3

    /** path = "<bucket>/<key>" (already URL-decoded). */
    void handleS3(HttpExchange ex, String path) throws IOException {
        String method = ex.getRequestMethod();
        String query = ex.getRequestURI().getRawQuery();
        Map<String, String> q = new TreeMap<>();
        if (query != null) {
            for (String p : query.split("&")) {
                int eq = p.indexOf('=');
                q.put(java.net.URLDecoder.decode(eq < 0 ? p : p.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : java.net.URLDecoder.decode(p.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        int slash = path.indexOf('/');
        String bucket = slash < 0 ? path : path.substring(0, slash);
        String key = slash < 0 ? "" : path.substring(slash + 1);
        if (bucket.isEmpty()) {
            s3Error(ex, 400, "InvalidBucketName", "no bucket in path");
            return;
        }
        if (key.isEmpty()) { // bucket-level requests: answer HEAD bucket / list with an empty result
            // No bucket is ever missing in this stub: HEAD, PUT and listing succeed for any bucket
            // name, whereas S3 answers 404 NoSuchBucket for a bucket that does not exist.
            if (method.equals("HEAD") || method.equals("PUT")) {
                ex.sendResponseHeaders(200, -1);
                ex.close();
            } else {
                // Query parameters such as prefix, delimiter and max-keys are ignored, so every
                // object under the bucket comes back in one untruncated page; S3 filters by prefix
                // and pages long listings.
                StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><ListBucketResult xmlns=\"http://s3.amazonaws.com/doc/2006-03-01/\"><Name>")
                        .append(xml(bucket)).append("</Name><IsTruncated>false</IsTruncated>");
                for (String k : objects.keySet()) {
                    if (!k.startsWith(bucket + "/")) continue;
                    Blob b = objects.get(k);
                    sb.append("<Contents><Key>").append(xml(k.substring(bucket.length() + 1))).append("</Key><Size>")
                            .append(b.data.length).append("</Size><ETag>&quot;").append(b.etag).append("&quot;</ETag></Contents>");
                }
                sb.append("</ListBucketResult>");
                sendXml(ex, 200, sb.toString());
            }
            return;
        }
        String full = bucket + "/" + key;
        String uploadId = q.get("uploadId");
        switch (method) {
            case "PUT": {
                byte[] data = readBody(ex);
                if (uploadId != null) {
                    Upload u = uploads.get(uploadId);
                    if (u == null) {
                        s3Error(ex, 404, "NoSuchUpload", "unknown upload id");
                        return;
                    }
                    // A missing or non-numeric partNumber falls back to 1, and no range check is
                    // made; S3 rejects part numbers outside 1 to 10000.
                    int n = Json.toInt(q.getOrDefault("partNumber", "1"), 1);
                    Blob part = new Blob(data, u.type);
                    synchronized (u) {
                        u.parts.put(n, part);
                    }
                    ex.getResponseHeaders().set("ETag", "\"" + part.etag + "\"");
                    ex.sendResponseHeaders(200, -1);
                    ex.close();
                    return;
                }
                Blob b = new Blob(data, contentTypeOr(ex, key));
                objects.put(full, b);
                ex.getResponseHeaders().set("ETag", "\"" + b.etag + "\"");
                ex.sendResponseHeaders(200, -1);
                ex.close();
                return;
            }
            case "POST": {
                if (q.containsKey("uploads")) {
                    readBody(ex);
                    String id = UUID.randomUUID().toString().replace("-", "");
                    uploads.put(id, new Upload(bucket, key, contentTypeOr(ex, key)));
                    sendXml(ex, 200, "<?xml version=\"1.0\" encoding=\"UTF-8\"?><InitiateMultipartUploadResult xmlns=\"http://s3.amazonaws.com/doc/2006-03-01/\"><Bucket>"
                            + xml(bucket) + "</Bucket><Key>" + xml(key) + "</Key><UploadId>" + id + "</UploadId></InitiateMultipartUploadResult>");
                    return;
                }
                if (uploadId != null) {
                    String body = new String(readBody(ex), StandardCharsets.UTF_8);
                    Upload u = uploads.remove(uploadId);
                    if (u == null) {
                        s3Error(ex, 404, "NoSuchUpload", "unknown upload id");
                        return;
                    }
                    List<Integer> wanted = new ArrayList<>();
                    // Only the PartNumber values are read from the completion body. The listed
                    // ETags are never compared with the stored parts, although S3 answers
                    // InvalidPart on a mismatch. Parts are joined in the order given rather than
                    // rejected when not ascending, as S3 does with InvalidPartOrder.
                    Matcher m = Pattern.compile("<PartNumber>\\s*(\\d+)\\s*</PartNumber>").matcher(body);
                    while (m.find()) wanted.add(Integer.parseInt(m.group(1)));
                    ByteArrayOutputStream all = new ByteArrayOutputStream();
                    ByteArrayOutputStream md5s = new ByteArrayOutputStream();
                    synchronized (u) {
                        // An empty part list here joins every uploaded part in ascending order,
                        // while S3 rejects a completion request without parts. No minimum part
                        // size is enforced either, unlike the EntityTooSmall check S3 makes on
                        // non-final parts.
                        if (wanted.isEmpty()) wanted.addAll(u.parts.keySet());
                        for (int n : wanted) {
                            Blob p = u.parts.get(n);
                            if (p == null) {
                                // The upload was already removed above, so a missing part ends the
                                // upload for good here; S3 keeps the upload open after InvalidPart
                                // so the client can retry.
                                s3Error(ex, 400, "InvalidPart", "part " + n + " was not uploaded");
                                return;
                            }
                            all.write(p.data);
                            md5s.write(md5(p.data));
                        }
                    }
                    objects.put(full, new Blob(all.toByteArray(), u.type));
                    String etag = hex(md5(md5s.toByteArray())) + "-" + wanted.size();
                    String host = ex.getRequestHeaders().getFirst("Host");
                    String location = (host == null ? "" : "http://" + host + "/") + "s3/" + full;
                    sendXml(ex, 200, "<?xml version=\"1.0\" encoding=\"UTF-8\"?><CompleteMultipartUploadResult xmlns=\"http://s3.amazonaws.com/doc/2006-03-01/\"><Location>"
                            + xml(location) + "</Location><Bucket>" + xml(bucket) + "</Bucket><Key>" + xml(key)
                            + "</Key><ETag>&quot;" + etag + "&quot;</ETag></CompleteMultipartUploadResult>");
                    return;
                }
                s3Error(ex, 400, "InvalidRequest", "unsupported POST");
                return;
            }
            case "DELETE": {
                // Aborting an unknown upload id still answers 204 here, where S3 answers 404
                // NoSuchUpload.
                if (uploadId != null) uploads.remove(uploadId);
                else objects.remove(full);
                ex.sendResponseHeaders(204, -1);
                ex.close();
                return;
            }
            case "GET":
            case "HEAD": {
                // max-parts and part-number-marker are ignored, so all parts come back in one
                // untruncated list.
                if (uploadId != null && method.equals("GET")) { // ListParts
                    Upload u = uploads.get(uploadId);
                    if (u == null) {
                        s3Error(ex, 404, "NoSuchUpload", "unknown upload id");
                        return;
                    }
                    StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><ListPartsResult xmlns=\"http://s3.amazonaws.com/doc/2006-03-01/\"><Bucket>")
                            .append(xml(bucket)).append("</Bucket><Key>").append(xml(key)).append("</Key><UploadId>")
                            .append(uploadId).append("</UploadId><IsTruncated>false</IsTruncated>");
                    synchronized (u) {
                        for (Map.Entry<Integer, Blob> e : u.parts.entrySet()) {
                            sb.append("<Part><PartNumber>").append(e.getKey()).append("</PartNumber><ETag>&quot;")
                                    .append(e.getValue().etag).append("&quot;</ETag><Size>").append(e.getValue().data.length)
                                    .append("</Size></Part>");
                        }
                    }
                    sendXml(ex, 200, sb.append("</ListPartsResult>").toString());
                    return;
                }
                // Conditional headers such as If-None-Match and If-Modified-Since are not checked
                // for GET or HEAD, so the object is always served, where S3 can answer 304 or 412.
                Blob b = objects.get(full);
                if (b == null) {
                    s3Error(ex, 404, "NoSuchKey", "The specified key does not exist.");
                    return;
                }
                serve(ex, b);
                return;
            }
            default:
                s3Error(ex, 405, "MethodNotAllowed", method);
        }
    }

    private static String contentTypeOr(HttpExchange ex, String key) {
        String t = ex.getRequestHeaders().getFirst("Content-Type");
        return t == null || t.isEmpty() || t.startsWith("application/octet-stream") && !Media.contentType(key).startsWith("application")
                ? Media.contentType(key) : t;
    }

    private static void s3Error(HttpExchange ex, int status, String code, String message) throws IOException {
        sendXml(ex, status, "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + code + "</Code><Message>"
                + xml(message) + "</Message><RequestId>local</RequestId></Error>");
    }

    private static void sendXml(HttpExchange ex, int status, String xml) throws IOException {
        send(ex, status, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
    }

    private static String xml(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ------------------------------------------------------------------ HTTP helpers

    /** Serves bytes for GET/HEAD with ETag, Accept-Ranges and single "bytes=a-b" ranges (206/416). */
    static void serve(HttpExchange ex, Blob b) throws IOException {
        Headers h = ex.getResponseHeaders();
        byte[] data = b.data;
        int len = data.length;
        h.set("Content-Type", b.type);
        h.set("Accept-Ranges", "bytes");
        h.set("ETag", "\"" + b.etag + "\"");
        boolean head = ex.getRequestMethod().equals("HEAD");
        String range = ex.getRequestHeaders().getFirst("Range");
        int start = 0, end = len - 1, status = 200;
        if (range != null && range.startsWith("bytes=") && !range.contains(",")) {
            String spec = range.substring(6).trim();
            int dash = spec.indexOf('-');
            try {
                if (dash == 0) { // suffix: last n bytes
                    int n = Integer.parseInt(spec.substring(1).trim());
                    start = Math.max(0, len - n);
                } else {
                    start = Integer.parseInt(spec.substring(0, dash).trim());
                    String e = spec.substring(dash + 1).trim();
                    if (!e.isEmpty()) end = Math.min(len - 1, Integer.parseInt(e));
                }
                if (start >= len || start > end) {
                    h.set("Content-Range", "bytes */" + len);
                    ex.sendResponseHeaders(416, -1);
                    ex.close();
                    return;
                }
                status = 206;
                h.set("Content-Range", "bytes " + start + "-" + end + "/" + len);
            } catch (RuntimeException ignored) {
                start = 0;
                end = len - 1;
            }
        }
        int count = len == 0 ? 0 : end - start + 1;
        if (head) {
            h.set("Content-Length", String.valueOf(count));
            ex.sendResponseHeaders(status, -1);
            ex.close();
            return;
        }
        ex.sendResponseHeaders(status, count == 0 ? -1 : count);
        try (OutputStream os = ex.getResponseBody()) {
            if (count > 0) os.write(data, start, count);
        }
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (ex.getRequestMethod().equals("HEAD")) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
            ex.sendResponseHeaders(status, -1);
            ex.close();
            return;
        }
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** The request body, with aws-chunked framing removed when the headers announce it. */
    static byte[] readBody(HttpExchange ex) throws IOException {
        byte[] raw;
        try (InputStream in = ex.getRequestBody()) {
            raw = in.readAllBytes();
        }
        Headers h = ex.getRequestHeaders();
        String sha = h.getFirst("x-amz-content-sha256");
        String enc = h.getFirst("Content-Encoding");
        if ((sha != null && sha.startsWith("STREAMING-")) || (enc != null && enc.toLowerCase().contains("aws-chunked"))) {
            return decodeAwsChunked(raw);
        }
        return raw;
    }

    /** "<hex>[;chunk-signature=..]\r\n<data>\r\n" ... "0[;...]\r\n[trailers]\r\n". */
    static byte[] decodeAwsChunked(byte[] raw) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int i = 0;
        while (i < raw.length) {
            int eol = indexOf(raw, i, (byte) '\r', (byte) '\n');
            if (eol < 0) break;
            String line = new String(raw, i, eol - i, StandardCharsets.US_ASCII);
            int semi = line.indexOf(';');
            String hexSize = (semi < 0 ? line : line.substring(0, semi)).trim();
            int size;
            try {
                size = Integer.parseInt(hexSize, 16);
            } catch (NumberFormatException e) {
                break;
            }
            i = eol + 2;
            if (size == 0) break;
            int n = Math.min(size, raw.length - i);
            out.write(raw, i, n);
            i += n + 2; // data + CRLF
        }
        return out.toByteArray();
    }

    private static int indexOf(byte[] a, int from, byte b1, byte b2) {
        for (int i = from; i + 1 < a.length; i++) if (a[i] == b1 && a[i + 1] == b2) return i;
        return -1;
    }

    static int indexOf(byte[] a, byte[] pat, int from) {
        outer:
        for (int i = from; i <= a.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) if (a[i + j] != pat[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** One part of a multipart/form-data body. */
    static final class Part {
        String name = "";
        String filename;
        String type = "";
        byte[] data;
    }

    /** Parses multipart/form-data with the boundary taken from the content type. */
    static List<Part> multipart(byte[] body, String contentType) {
        List<Part> parts = new ArrayList<>();
        if (contentType == null) return parts;
        Matcher bm = Pattern.compile("boundary=(\"?)([^\";]+)\\1").matcher(contentType);
        if (!bm.find()) return parts;
        byte[] delim = ("--" + bm.group(2)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break; // closing delimiter
            start = skipCrlf(body, start);
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int dataStart = headerEnd + 4;
            int next = indexOf(body, delim, dataStart);
            if (next < 0) break;
            int dataEnd = next;
            if (dataEnd >= 2 && body[dataEnd - 2] == '\r' && body[dataEnd - 1] == '\n') dataEnd -= 2;
            Part p = new Part();
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    Matcher n = Pattern.compile("(?i)\\bname=\"([^\"]*)\"").matcher(line);
                    if (n.find()) p.name = n.group(1);
                    Matcher f = Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(line);
                    if (f.find()) p.filename = f.group(1);
                } else if (lower.startsWith("content-type:")) {
                    p.type = line.substring(13).trim();
                }
            }
            p.data = java.util.Arrays.copyOfRange(body, dataStart, Math.max(dataStart, dataEnd));
            parts.add(p);
            pos = next;
        }
        return parts;
    }

    private static int skipCrlf(byte[] a, int i) {
        return i + 1 < a.length && a[i] == '\r' && a[i + 1] == '\n' ? i + 2 : i;
    }

    static byte[] md5(byte[] data) {
        try {
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String md5Hex(byte[] data) {
        return hex(md5(data));
    }

    static String hex(byte[] d) {
        StringBuilder sb = new StringBuilder();
        for (byte b : d) sb.append(String.format("%02x", b));
        return sb.toString();
    }
}
