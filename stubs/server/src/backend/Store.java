// Local stand-in for the Tnatan app's backend (a server that can't be had), for tests and the start command.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The in-memory state: users, sessions, OTPs, follows, videos, likes, comments, notifications,
 * messages and the seed catalogues (sounds, categories, contests, sponsors...). Not thread-safe by
 * itself: the API runs every call while holding this object's monitor.
 */
final class Store {
    static final class User {
        String fbId, firstName = "", lastName = "", username = "", gender = "", profilePic = "", email = "",
                dob = "", bio = "", mobile = "", cityId = "", city = "", state = "", interestedTags = "",
                language = "", refrelCode = "", parentRefrelCode = "", referredBy = "", signupType = "",
                isVerified = "no", tokon = "", created = "", device = "", version = "", sourceDomain = "",
                pushToken = "", deviceId = "";
    }

    static final class Video {
        int id;
        String fbId, video = "", thum = "", description = "", soundId = "", category = "", language = "",
                info = "", duetUserId = "", created = "", height = "", width = "", size = "", duration = "",
                latitude = "", longitude = "", sharedVideo = "";
        boolean allowedDuet = true, cameraUpload;
        int views, shares;
        long seq;
        final LinkedHashSet<String> likers = new LinkedHashSet<>();
    }

    static final class Comment {
        int id, videoId;
        String fbId, text, created;
    }

    static final class Notif {
        int id, videoId;
        String to, from, type, title = "", body = "", created;
        boolean read;
    }

    static final class Message {
        int id;
        String from, to, text, created;
    }

    static final Pattern HASHTAG = Pattern.compile("#([\\p{L}\\p{N}_]+)");
    static final Pattern MENTION = Pattern.compile("@([A-Za-z0-9._]+)");
    private static final SecureRandom RANDOM = new SecureRandom();

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> bearerTokens = new HashMap<>();   // bearer_token -> fb_id
    final Map<String, String> toinTokens = new HashMap<>();     // toins token -> fb_id
    final Map<String, Integer> otps = new HashMap<>();          // mobile -> last issued OTP
    final Set<String> verifiedMobiles = new LinkedHashSet<>();  // passed check_otp, not used yet
    final Map<String, LinkedHashSet<String>> following = new HashMap<>(); // fb_id -> followed fb_ids
    final Map<String, LinkedHashSet<String>> followers = new HashMap<>(); // fb_id -> follower fb_ids
    final Map<Integer, Video> videos = new LinkedHashMap<>();
    final Map<String, LinkedHashSet<Integer>> likedByUser = new HashMap<>();
    final List<Comment> comments = new ArrayList<>();
    final List<Notif> notifs = new ArrayList<>();
    final List<Message> messages = new ArrayList<>();
    final List<JsonObject> reports = new ArrayList<>();
    final List<JsonObject> anonymousDevices = new ArrayList<>();
    final Map<Integer, List<String>> adClicks = new HashMap<>();   // ad id -> fb_ids (one per click)
    final Map<Integer, List<String>> adViews = new HashMap<>();    // ad id -> u_ids (one per view log)
    final List<String> logLines = new ArrayList<>();

    // seed catalogues, kept as JSON (URLs inside are relative)
    JsonArray sounds = new JsonArray(), soundSections = new JsonArray(), categories = new JsonArray(),
            contests = new JsonArray(), contestWinners = new JsonArray(), sponsorAds = new JsonArray(),
            sponsorships = new JsonArray(), reportReasons = new JsonArray(), notificationCategories = new JsonArray(),
            transactions = new JsonArray();
    String adStartIndex = "3", adInterval = "5";

    private int nextVideoId = 1, nextCommentId = 1, nextNotifId = 1, nextMessageId = 1;
    private long seq;

    // ------------------------------------------------------------------ seed

    void load(JsonObject seed) {
        for (JsonElement e : arr(seed, "users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.fbId = Json.str(o, "fb_id");
            u.firstName = Json.str(o, "first_name");
            u.lastName = Json.str(o, "last_name");
            u.username = Json.str(o, "username");
            u.gender = Json.str(o, "gender");
            u.profilePic = Json.str(o, "profile_pic");
            u.email = Json.str(o, "email");
            u.dob = Json.str(o, "dob");
            u.bio = Json.str(o, "bio");
            u.mobile = Json.str(o, "mobile");
            u.cityId = Json.str(o, "city_id");
            u.city = Json.str(o, "city");
            u.state = Json.str(o, "state");
            u.interestedTags = Json.str(o, "interested_tags");
            u.language = Json.str(o, "language");
            u.isVerified = Json.has(o, "is_verified") ? Json.str(o, "is_verified") : "no";
            u.refrelCode = Json.has(o, "refrel_code") ? Json.str(o, "refrel_code") : newReferralCode();
            u.signupType = Json.has(o, "signup_type") ? Json.str(o, "signup_type") : "mobile";
            u.tokon = randomToken(16);
            u.created = Json.has(o, "created") ? Json.str(o, "created") : now();
            users.put(u.fbId, u);
        }
        for (JsonElement e : arr(seed, "follows")) {
            JsonArray pair = e.getAsJsonArray();
            follow(pair.get(0).getAsString(), pair.get(1).getAsString());
        }
        for (JsonElement e : arr(seed, "videos")) {
            JsonObject o = e.getAsJsonObject();
            Video v = new Video();
            v.id = Json.num(o, "id", nextVideoId);
            v.fbId = Json.str(o, "fb_id");
            v.video = Json.str(o, "video");
            v.thum = Json.str(o, "thum");
            v.description = Json.str(o, "description");
            v.soundId = Json.str(o, "sound_id");
            v.category = Json.str(o, "category");
            v.language = Json.str(o, "language");
            v.info = Json.str(o, "info");
            v.allowedDuet = Json.bool(o, "allowed_duet", true);
            v.height = Json.str(o, "height");
            v.width = Json.str(o, "width");
            v.views = Json.num(o, "view", 0);
            v.shares = Json.num(o, "share_count", 0);
            v.created = Json.has(o, "created") ? Json.str(o, "created") : now();
            v.seq = parseTime(v.created);
            videos.put(v.id, v);
            nextVideoId = Math.max(nextVideoId, v.id + 1);
            for (JsonElement l : arr(o, "likes")) like(l.getAsString(), v.id);
        }
        for (JsonElement e : arr(seed, "comments")) {
            JsonObject o = e.getAsJsonObject();
            addComment(Json.num(o, "video_id", 0), Json.str(o, "fb_id"), Json.str(o, "comment"));
        }
        sounds = arr(seed, "sounds");
        soundSections = arr(seed, "sound_sections");
        categories = arr(seed, "categories");
        contests = arr(seed, "contests");
        contestWinners = arr(seed, "contest_winners");
        for (JsonElement e : contestWinners) {
            JsonObject w = e.getAsJsonObject();
            w.addProperty("winning_date", resolveDate(Json.str(w, "winning_date")));
        }
        sponsorships = arr(seed, "sponsorships");
        reportReasons = arr(seed, "report");
        notificationCategories = arr(seed, "notification_categories");
        transactions = arr(seed, "transactions");
        if (seed.has("sponsored_videos")) {
            JsonObject s = seed.getAsJsonObject("sponsored_videos");
            adStartIndex = Json.str(s, "start_index");
            adInterval = Json.str(s, "interval");
            sponsorAds = arr(s, "ads");
        }
    }

    private static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    // ------------------------------------------------------------------ users and sessions

    User user(String fbId) {
        return fbId == null ? null : users.get(fbId);
    }

    /** Finds by username, ignoring case and any "@". */
    User byUsername(String name) {
        String n = normUsername(name);
        if (n.isEmpty()) return null;
        for (User u : users.values()) if (u.username.equalsIgnoreCase(n)) return u;
        return null;
    }

    User byMobile(String mobile) {
        String m = normMobile(mobile);
        if (m.isEmpty()) return null;
        for (User u : users.values()) if (normMobile(u.mobile).equals(m)) return u;
        return null;
    }

    User byReferralCode(String code) {
        if (code == null || code.isEmpty()) return null;
        for (User u : users.values()) if (u.refrelCode.equalsIgnoreCase(code.trim())) return u;
        return null;
    }

    static String normUsername(String s) {
        return s == null ? "" : s.toLowerCase(Locale.ROOT).replaceAll("\\s", "").replace("@", "");
    }

    static String normMobile(String s) {
        if (s == null) return "";
        String d = s.replaceAll("[^0-9]", "");
        return d.length() > 10 ? d.substring(d.length() - 10) : d;
    }

    User newUser(String fbId) {
        User u = new User();
        u.fbId = fbId == null || fbId.isEmpty() ? newFbId() : fbId;
        u.refrelCode = newReferralCode();
        u.tokon = randomToken(16);
        u.created = now();
        users.put(u.fbId, u);
        return u;
    }

    String newFbId() {
        String id;
        do {
            id = String.valueOf(100000000000L + (long) (RANDOM.nextDouble() * 899999999999L));
        } while (users.containsKey(id));
        return id;
    }

    String newReferralCode() {
        String alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        String code;
        do {
            StringBuilder sb = new StringBuilder("TN");
            for (int i = 0; i < 6; i++) sb.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
            code = sb.toString();
        } while (byReferralCode(code) != null);
        return code;
    }

    /** A free username made from the name ("user" when the name has no letters or digits). */
    String uniqueUsername(String first, String last) {
        String base = normUsername(first + last).replaceAll("[^a-z0-9._]", "");
        if (base.length() > 20) base = base.substring(0, 20);
        if (base.length() < 2) base = "user";
        String name = base;
        while (byUsername(name) != null) name = base + (100 + RANDOM.nextInt(9900));
        return name;
    }

    String issueBearer(String fbId) {
        String t = randomToken(24);
        bearerTokens.put(t, fbId);
        return t;
    }

    boolean bearerValid(String fbId, String token) {
        return token != null && !token.isEmpty() && fbId != null && fbId.equals(bearerTokens.get(token));
    }

    void issueOtp(String mobile) {
        otps.put(normMobile(mobile), 1000 + RANDOM.nextInt(9000));
    }

    static String randomToken(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return Blobs.hex(b);
    }

    // ------------------------------------------------------------------ follows

    boolean isFollowing(String fbId, String other) {
        LinkedHashSet<String> s = following.get(fbId);
        return s != null && s.contains(other);
    }

    /** Returns true when the follow is new. */
    boolean follow(String fbId, String other) {
        boolean added = following.computeIfAbsent(fbId, k -> new LinkedHashSet<>()).add(other);
        followers.computeIfAbsent(other, k -> new LinkedHashSet<>()).add(fbId);
        if (added) notify(other, fbId, "following_you", 0);
        return added;
    }

    void unfollow(String fbId, String other) {
        LinkedHashSet<String> s = following.get(fbId);
        if (s != null) s.remove(other);
        LinkedHashSet<String> f = followers.get(other);
        if (f != null) f.remove(fbId);
    }

    /** Newest first. */
    List<String> followingOf(String fbId) {
        List<String> l = new ArrayList<>(following.getOrDefault(fbId, new LinkedHashSet<>()));
        Collections.reverse(l);
        return l;
    }

    List<String> followersOf(String fbId) {
        List<String> l = new ArrayList<>(followers.getOrDefault(fbId, new LinkedHashSet<>()));
        Collections.reverse(l);
        return l;
    }

    int followerCount(String fbId) {
        return followers.getOrDefault(fbId, new LinkedHashSet<>()).size();
    }

    int followingCount(String fbId) {
        return following.getOrDefault(fbId, new LinkedHashSet<>()).size();
    }

    // ------------------------------------------------------------------ videos

    Video addVideo(String fbId) {
        Video v = new Video();
        v.id = nextVideoId++;
        v.fbId = fbId;
        v.created = now();
        v.seq = System.currentTimeMillis() * 1000 + (seq++ % 1000);
        videos.put(v.id, v);
        return v;
    }

    void deleteVideo(int id) {
        Video v = videos.remove(id);
        if (v == null) return;
        for (String u : v.likers) {
            LinkedHashSet<Integer> s = likedByUser.get(u);
            if (s != null) s.remove(id);
        }
        comments.removeIf(c -> c.videoId == id);
        notifs.removeIf(n -> n.videoId == id);
    }

    /** All videos, newest first. */
    List<Video> allVideos() {
        List<Video> l = new ArrayList<>(videos.values());
        l.sort(Comparator.comparingLong((Video v) -> v.seq).thenComparingInt(v -> v.id).reversed());
        return l;
    }

    List<Video> videosOf(String fbId) {
        List<Video> l = new ArrayList<>();
        for (Video v : allVideos()) if (v.fbId.equals(fbId)) l.add(v);
        return l;
    }

    /** Videos the user liked, most recent like first. */
    List<Video> likedBy(String fbId) {
        List<Integer> ids = new ArrayList<>(likedByUser.getOrDefault(fbId, new LinkedHashSet<>()));
        Collections.reverse(ids);
        List<Video> l = new ArrayList<>();
        for (int id : ids) if (videos.containsKey(id)) l.add(videos.get(id));
        return l;
    }

    boolean like(String fbId, int videoId) {
        Video v = videos.get(videoId);
        if (v == null) return false;
        boolean added = v.likers.add(fbId);
        likedByUser.computeIfAbsent(fbId, k -> new LinkedHashSet<>()).add(videoId);
        if (added) notify(v.fbId, fbId, "video_like", videoId);
        return added;
    }

    void unlike(String fbId, int videoId) {
        Video v = videos.get(videoId);
        if (v != null) v.likers.remove(fbId);
        LinkedHashSet<Integer> s = likedByUser.get(fbId);
        if (s != null) s.remove(videoId);
    }

    int totalHearts(String fbId) {
        int n = 0;
        for (Video v : videos.values()) if (v.fbId.equals(fbId)) n += v.likers.size();
        return n;
    }

    static List<String> hashtags(String text) {
        List<String> l = new ArrayList<>();
        Matcher m = HASHTAG.matcher(text == null ? "" : text);
        while (m.find()) {
            String t = m.group(1).toLowerCase(Locale.ROOT);
            if (!l.contains(t)) l.add(t);
        }
        return l;
    }

    static List<String> mentions(String text) {
        List<String> l = new ArrayList<>();
        Matcher m = MENTION.matcher(text == null ? "" : text);
        while (m.find()) {
            String t = m.group(1).replaceAll("\\.+$", "").toLowerCase(Locale.ROOT);
            if (!t.isEmpty() && !l.contains(t)) l.add(t);
        }
        return l;
    }

    static boolean inCategory(Video v, String category) {
        for (String c : v.category.split(",")) if (c.trim().equalsIgnoreCase(category.trim())) return true;
        return false;
    }

    /** Notifies each existing user named with @username in text (not the author). */
    void notifyMentions(String text, String from, int videoId) {
        for (String name : mentions(text)) {
            User u = byUsername(name);
            if (u != null && !u.fbId.equals(from)) notify(u.fbId, from, "mention", videoId);
        }
    }

    // ------------------------------------------------------------------ comments

    Comment addComment(int videoId, String fbId, String text) {
        Comment c = new Comment();
        c.id = nextCommentId++;
        c.videoId = videoId;
        c.fbId = fbId;
        c.text = text;
        c.created = now();
        comments.add(c);
        Video v = videos.get(videoId);
        if (v != null) notify(v.fbId, fbId, "comment_video", videoId);
        notifyMentions(text, fbId, videoId);
        return c;
    }

    int commentCount(int videoId) {
        int n = 0;
        for (Comment c : comments) if (c.videoId == videoId) n++;
        return n;
    }

    // ------------------------------------------------------------------ notifications

    Notif notify(String to, String from, String type, int videoId) {
        if (to == null || to.equals(from) || !users.containsKey(to)) return null;
        Notif n = new Notif();
        n.id = nextNotifId++;
        n.to = to;
        n.from = from;
        n.type = type;
        n.videoId = videoId;
        n.created = now();
        notifs.add(n);
        return n;
    }

    /** The notification types a category type stands for (from the seed; "*" = all). */
    List<String> typesOf(String categoryType) {
        for (JsonElement e : notificationCategories) {
            JsonObject c = e.getAsJsonObject();
            if (Json.str(c, "type").equalsIgnoreCase(categoryType)) {
                List<String> l = new ArrayList<>();
                for (JsonElement t : arr(c, "types")) l.add(t.getAsString());
                return l;
            }
        }
        return Collections.singletonList(categoryType);
    }

    static boolean matches(List<String> types, String type) {
        for (String t : types) {
            if (t.equals("*") || t.equalsIgnoreCase(type)) return true;
            if (t.endsWith("*") && type.startsWith(t.substring(0, t.length() - 1))) return true;
        }
        return false;
    }

    /** For one user, newest first. */
    List<Notif> notificationsFor(String fbId, List<String> types) {
        List<Notif> l = new ArrayList<>();
        for (int i = notifs.size() - 1; i >= 0; i--) {
            Notif n = notifs.get(i);
            if (n.to.equals(fbId) && matches(types, n.type)) l.add(n);
        }
        return l;
    }

    // ------------------------------------------------------------------ chat

    Message addMessage(String from, String to, String text) {
        Message m = new Message();
        m.id = nextMessageId++;
        m.from = from;
        m.to = to;
        m.text = text;
        m.created = now();
        messages.add(m);
        return m;
    }

    /** The messages between two users, oldest first. */
    List<Message> conversation(String a, String b) {
        List<Message> l = new ArrayList<>();
        for (Message m : messages) {
            if (m.from.equals(a) && m.to.equals(b) || m.from.equals(b) && m.to.equals(a)) l.add(m);
        }
        return l;
    }

    /** The last message of each conversation of fbId, newest first, by the other user's fb_id. */
    Map<String, Message> inbox(String fbId) {
        Map<String, Message> last = new LinkedHashMap<>();
        for (int i = messages.size() - 1; i >= 0; i--) {
            Message m = messages.get(i);
            if (m.from.equals(fbId)) last.putIfAbsent(m.to, m);
            else if (m.to.equals(fbId)) last.putIfAbsent(m.from, m);
        }
        return last;
    }

    // ------------------------------------------------------------------ time

    /** UTC, as the app reads the time stamps (TimeAgo). */
    static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    /** "today" or "today-N" (days back) become yyyy-MM-dd; anything else is kept. */
    static String resolveDate(String s) {
        if (!s.startsWith("today")) return s;
        int back = s.length() > 6 ? Json.toInt(s.substring(6), 0) : 0;
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() - back * 86400000L));
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /** Sort key for "yyyy-MM-dd HH:mm:ss" (0 when unparsable). */
    static long parseTime(String s) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(s).getTime() * 1000;
        } catch (ParseException | RuntimeException e) {
            return 0;
        }
    }
}
