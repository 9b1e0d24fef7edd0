// Local stand-in for the Tnatan app's backend (a server that can't be had), for tests and the start command.
package backend;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Locale;

/**
 * Tiny media files made at start for the seed (nothing is downloaded or shipped): images are real
 * PNG/JPEG pictures, a video is a structurally valid MP4 without tracks, a sound is a few frames
 * of silent MP3.
 */
final class Media {
    static {
        System.setProperty("java.awt.headless", "true");
    }

    private Media() {
    }

    /** Makes a placeholder for the file name by its extension; null when the type is unknown. */
    static byte[] placeholder(String name) {
        String ext = ext(name);
        int h = name.hashCode();
        switch (ext) {
            case "png":
                return image(h, name.contains("avatar") || name.contains("icon") ? 96 : 90,
                        name.contains("avatar") || name.contains("icon") ? 96 : 160, "png");
            case "jpg":
            case "jpeg":
                return image(h, 90, 160, "jpg");
            case "mp4":
                return mp4();
            case "mp3":
            case "aac":
            case "m4a":
                return silentMp3(8);
            default:
                return null;
        }
    }

    static String ext(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    /** A picture with a two-colour gradient and a disc, colours derived from seed. */
    static byte[] image(int seed, int w, int h, String format) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        float hue = ((seed >>> 8) % 360) / 360f;
        Color a = Color.getHSBColor(hue, 0.55f, 0.95f);
        Color b = Color.getHSBColor((hue + 0.35f) % 1f, 0.65f, 0.55f);
        g.setPaint(new GradientPaint(0, 0, a, 0, h, b));
        g.fillRect(0, 0, w, h);
        g.setColor(new Color(255, 255, 255, 170));
        int d = Math.min(w, h) / 2;
        g.fillOval((w - d) / 2, (h - d) / 2, d, d);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, format, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** ftyp + moov(mvhd): a 140-byte MP4 with no tracks and zero duration. */
    static byte[] mp4() {
        ByteBuffer b = ByteBuffer.allocate(140);
        b.putInt(24).put("ftyp".getBytes()).put("isom".getBytes()).putInt(0x200)
                .put("isom".getBytes()).put("mp41".getBytes());
        b.putInt(116).put("moov".getBytes());
        b.putInt(108).put("mvhd".getBytes());
        b.putInt(0).putInt(0).putInt(0).putInt(1000).putInt(0); // version/flags, times, timescale, duration
        b.putInt(0x00010000).putShort((short) 0x0100).put(new byte[10]); // rate, volume, reserved
        int[] matrix = {0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000};
        for (int m : matrix) b.putInt(m);
        b.put(new byte[24]).putInt(1); // pre_defined, next_track_ID
        return b.array();
    }

    /** MPEG-1 Layer III, 128 kbit/s, 44.1 kHz, mono frames whose side info is all zero (silence). */
    static byte[] silentMp3(int frames) {
        byte[] out = new byte[417 * frames];
        for (int f = 0; f < frames; f++) {
            int o = f * 417;
            out[o] = (byte) 0xFF;
            out[o + 1] = (byte) 0xFB;
            out[o + 2] = (byte) 0x90;
            out[o + 3] = (byte) 0xC0;
        }
        return out;
    }

    static String contentType(String name) {
        switch (ext(name)) {
            case "mp4": return "video/mp4";
            case "m3u8": return "application/vnd.apple.mpegurl";
            case "png": return "image/png";
            case "jpg":
            case "jpeg": return "image/jpeg";
            case "gif": return "image/gif";
            case "webp": return "image/webp";
            case "aac": return "audio/aac";
            case "mp3": return "audio/mpeg";
            case "m4a": return "audio/mp4";
            case "json": return "application/json";
            case "txt":
            case "log": return "text/plain; charset=utf-8";
            case "html": return "text/html; charset=utf-8";
            default: return "application/octet-stream";
        }
    }
}
