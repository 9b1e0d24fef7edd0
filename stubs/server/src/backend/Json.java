// Local stand-in for the Tnatan app's backend (a server that can't be had), for tests and the start command.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collection;

/** Small JSON helpers: lenient reading of request fields and compact building of answers. */
final class Json {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private Json() {
    }

    /** Parses a request body: JSON object, form-encoded pairs, or nothing (empty object). */
    static JsonObject parseBody(String text) {
        JsonObject out = new JsonObject();
        if (text == null) return out;
        String t = text.trim();
        if (t.isEmpty()) return out;
        if (t.startsWith("{")) {
            JsonElement e = JsonParser.parseString(t);
            return e.isJsonObject() ? e.getAsJsonObject() : out;
        }
        addForm(out, t);
        return out;
    }

    /** Adds a=b&c=d pairs (URL-decoded) to the object unless the key is already present. */
    static void addForm(JsonObject into, String query) {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = dec(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : dec(pair.substring(eq + 1));
            if (!into.has(k)) into.addProperty(k, v);
        }
    }

    private static String dec(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** The first present key's value as text ("" when none); numbers and booleans are stringified. */
    static String str(JsonObject o, String... keys) {
        for (String k : keys) {
            JsonElement e = o.get(k);
            if (e == null || e.isJsonNull()) continue;
            if (e.isJsonPrimitive()) return e.getAsString();
            return e.toString();
        }
        return "";
    }

    /** Whether any of the keys is present (not null). */
    static boolean has(JsonObject o, String... keys) {
        for (String k : keys) if (o.has(k) && !o.get(k).isJsonNull()) return true;
        return false;
    }

    /** An integer from a JSON number or a numeric string; def otherwise. */
    static int num(JsonObject o, String key, int def) {
        String s = str(o, key).trim();
        if (s.isEmpty()) return def;
        try {
            return (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static int toInt(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    /** true, "true", 1 and "1" are true; absent gives def. */
    static boolean bool(JsonObject o, String key, boolean def) {
        if (!has(o, key)) return def;
        String s = str(o, key).trim().toLowerCase();
        return s.equals("true") || s.equals("1") || s.equals("yes");
    }

    /** Builds an object from alternating key/value arguments. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    static JsonArray arr(Collection<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(el(x));
            return a;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    static String text(JsonElement e) {
        return GSON.toJson(e);
    }
}
