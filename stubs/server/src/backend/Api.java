// Local stand-in for the Tnatan app's backend (a server that can't be had), for tests and the start command.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static backend.Json.obj;
import static backend.Json.str;

/**
 * The endpoints under {@code api/<Name>}: each reads its request fields, changes or reads the
 * {@link Store}, and builds the JSON the app's models read. Callers hold the store's monitor.
 */
final class Api {
    static final int PAGE = 10;
    static final int SEARCH_PAGE = 20;

    private final Store s;
    private final Blobs blobs;
    private String base;

    Api(Store store, Blobs blobs) {
        this.s = store;
        this.blobs = blobs;
    }

    /** One call. parts holds the multipart parts (updateProfileImage), headers the request headers. */
    JsonObject call(String name, JsonObject b, List<Blobs.Part> parts, Headers headers, String baseUrl) {
        this.base = baseUrl;
        switch (name) {
            // accounts
            case "Phone_Login": return phoneLogin(b);
            case "check_otp": return checkOtp(b);
            case "SignUp": return signUp(b, false);
            case "MobileSignUp": return signUp(b, true);
            case "UPDATE_PHONE": return updatePhone(b);
            case "edit_profile": return editProfile(b);
            case "checkUserName": return checkUserName(b);
            case "updateProfileImage": return updateProfileImage(b, parts);
            case "get_user_data": return getUserData(b);
            case "logout": return logout(b);
            case "submitToken": return submitToken(b);
            case "ADD_LANGUAGE": return addLanguage(b);
            case "interestedTags": return interestedTags(b);
            case "loginUserInToins": return loginUserInToins(b);
            case "getLatestTransaction": return latestTransaction(b, headers);
            case "getToinsDetail": return toinsDetail(b, headers);
            case "getPassbook": return passbookAnswer(b, headers);
            case "getRefrelUsers": return refrelUsers(b);
            // profiles and follows
            case "profileData":
            case "otherprofileData": return profile(b);
            case "get_followings": return followList(b, false);
            case "get_followers": return followList(b, true);
            case "follow_users": return followUsers(b);
            case "check_following": return checkFollowing(b);
            // videos
            case "showAllVideos": return videoPage(s.allVideos(), viewer(b), b, PAGE);
            case "showMyAllVideos":
            case "showOtherAllVideos": return userVideos(b);
            case "my_liked_video":
            case "other_liked_video": return likedVideos(b, name.startsWith("my"));
            case "getFollowVideos": return followVideos(b);
            case "showSingleVideo": return singleVideo(b);
            case "SearchByHashTag": return byHashtag(b);
            case "SearchByCategory": return byCategory(b);
            case "searchVideos": return searchVideos(b);
            case "searchUsers": return searchUsers(b);
            case "soundVideo": return soundVideo(b);
            case "uploadVideoNew": return uploadVideo(b);
            case "likeDislikeVideo": return likeVideo(b);
            case "updateVideoView": return updateView(b);
            case "updateShare": return updateShare(b);
            case "reportVideo": return reportVideo(b);
            case "DeleteVideo": return deleteVideo(b);
            // comments
            case "showVideoComments": return showComments(b);
            case "postComment": return postComment(b);
            case "deleteComment": return deleteComment(b);
            // discover, contests, notifications, sounds
            case "getDiscoverSection": return discoverSection(b);
            case "getDiscoverCategory": return discoverCategory(b);
            case "getContest": return okMsg(abs(s.contests));
            case "ContestWinners": return contestWinners(b);
            case "getNotificationCategory": return notificationCategories(b);
            case "getNotifications": return notifications(b);
            case "sendMessage": return sendMessage(b);
            case "getMessages": return messages(b);
            case "getInbox": return inbox(b);
            case "getAppMetadata": return obj("code", "200", "report", abs(s.reportReasons));
            case "getSoundSection": return okMsg(abs(s.soundSections));
            case "search_sound": return searchSound(b);
            // sponsors
            case "SPONSOR_AD_VIDEOS": return sponsorAds();
            case "UPDATE_SPONSOR_CLICS": return sponsorClick(b);
            case "ADD_SPONSOR_VIDEO_AD_LOG": return sponsorViewLog(b);
            case "SPONSOR_INSIGHT": return sponsorInsight(b);
            default: return null;
        }
    }

    // ================================================================== answers

    private static JsonObject okMsg(JsonElement msg) {
        return obj("code", "200", "msg", msg);
    }

    /** {code:"200", msg:[items...]}. */
    private static JsonObject ok(JsonObject... items) {
        return okMsg(list(items));
    }

    private static JsonArray list(JsonObject... items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) a.add(o);
        return a;
    }

    /** Error for callers that read msg as text: {code:"201", msg:"reason"}. */
    static JsonObject err(String reason) {
        return obj("code", "201", "msg", reason, "error", reason);
    }

    /** Error for callers that parse msg as a list of items: {code:"201", msg:[], error}. */
    static JsonObject errList(String reason) {
        return obj("code", "201", "msg", new JsonArray(), "error", reason);
    }

    /** Error for callers that read msg[0].response: {code:"201", msg:[{response}], error}. */
    static JsonObject errResp(String reason) {
        return obj("code", "201", "msg", list(obj("response", reason)), "error", reason);
    }

    // ================================================================== views

    /** Relative seed/store paths ("files/x.png", "s3/b/k") become absolute; absolute URLs stay. */
    String url(String rel) {
        if (rel == null || rel.isEmpty() || rel.equals("null")) return "";
        if (rel.startsWith("http://") || rel.startsWith("https://")) return rel;
        return base + (rel.startsWith("/") ? rel.substring(1) : rel);
    }

    /** A deep copy of seed JSON with relative "files/..." and "s3/..." strings made absolute. */
    JsonElement abs(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(abs(x));
            return a;
        }
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) o.add(en.getKey(), abs(en.getValue()));
            return o;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String v = e.getAsString();
            if (v.startsWith("files/") || v.startsWith("s3/")) return new JsonPrimitive(url(v));
        }
        return e;
    }

    private String videoUrl(Store.Video v) {
        String r = v.video;
        if (r.isEmpty() || r.startsWith("http://") || r.startsWith("https://") || r.startsWith("files/") || r.startsWith("s3/")) {
            return url(r);
        }
        String found = blobs.findByName(r);
        return url(found != null ? found : "files/" + r);
    }

    JsonObject userInfo(Store.User u) {
        if (u == null) {
            return obj("fb_id", "", "username", "", "first_name", "", "last_name", "", "profile_pic", "",
                    "is_verified", "no", "bio", "", "gender", "");
        }
        return obj("fb_id", u.fbId, "username", u.username, "first_name", u.firstName, "last_name", u.lastName,
                "profile_pic", url(u.profilePic), "is_verified", u.isVerified, "bio", u.bio, "gender", u.gender);
    }

    JsonObject session(Store.User u, String bearer, String isNew) {
        return obj("fb_id", u.fbId, "first_name", u.firstName, "last_name", u.lastName, "username", u.username,
                "gender", u.gender, "profile_pic", url(u.profilePic), "tokon", u.tokon, "mobile", u.mobile,
                "email", u.email, "dob", u.dob, "bio", u.bio, "bearer_token", bearer, "city_id", u.cityId,
                "city", u.city, "state", u.state, "interested_tags", u.interestedTags, "language", u.language,
                "is_new", isNew, "refrel_code", u.refrelCode, "parent_refrel_code", u.parentRefrelCode,
                "signup_type", u.signupType, "is_verified", u.isVerified);
    }

    JsonObject sound(String soundId) {
        if (soundId != null && !soundId.isEmpty()) {
            for (JsonElement e : s.sounds) {
                JsonObject o = e.getAsJsonObject();
                if (str(o, "id").equals(soundId)) return soundItem(o);
            }
        }
        return obj("id", "", "sound_name", "", "description", "", "thum", "", "category_name", "",
                "audio_path", obj("mp3", "", "aac", ""));
    }

    private JsonObject soundItem(JsonObject o) {
        JsonObject ap = o.has("audio_path") ? o.getAsJsonObject("audio_path") : new JsonObject();
        return obj("id", str(o, "id"), "sound_name", str(o, "sound_name"), "description", str(o, "description"),
                "thum", url(str(o, "thum")), "category_name", str(o, "category_name", "category"),
                "section", str(o, "category_name", "category"), "duration", str(o, "duration"), "audio_path", obj("mp3", url(str(ap, "mp3")), "aac", url(str(ap, "aac"))));
    }

    JsonObject content(Store.Video v, String viewer) {
        Store.User owner = s.user(v.fbId);
        return obj("id", String.valueOf(v.id), "fb_id", v.fbId, "video", videoUrl(v), "thum", url(v.thum),
                "gif", url(v.thum), "description", v.description,
                "liked", v.likers.contains(viewer) ? "1" : "0",
                "is_following", s.isFollowing(viewer, v.fbId) ? "1" : "0",
                "info", v.info, "allowed_duet", v.allowedDuet, "shared_video", url(v.sharedVideo),
                "height", v.height, "width", v.width, "category", v.category, "language", v.language,
                "created", v.created, "user_info", userInfo(owner),
                "count", obj("like_count", String.valueOf(v.likers.size()),
                        "video_comment_count", String.valueOf(s.commentCount(v.id)),
                        "share_count", String.valueOf(v.shares), "view", String.valueOf(v.views)),
                "sound", sound(v.soundId));
    }

    private String followButton(String viewer, String other) {
        boolean a = s.isFollowing(viewer, other), b = s.isFollowing(other, viewer);
        return a && b ? "Friends" : a ? "Unfollow" : b ? "Follow Back" : "Follow";
    }

    /** UserSearchModel. */
    JsonObject userCard(Store.User u, String viewer) {
        return obj("fb_id", u.fbId, "first_name", u.firstName, "last_name", u.lastName, "username", u.username,
                "profile_pic", url(u.profilePic), "bio", u.bio, "is_verified", u.isVerified,
                "is_following", s.isFollowing(viewer, u.fbId) ? "1" : "0",
                "total_videos", String.valueOf(s.videosOf(u.fbId).size()),
                "total_followers", String.valueOf(s.followerCount(u.fbId)),
                "total_followings", String.valueOf(s.followingCount(u.fbId)));
    }

    JsonObject profileObject(Store.User u, String viewer) {
        return obj("fb_id", u.fbId, "user_info", userInfo(u),
                "total_video", String.valueOf(s.videosOf(u.fbId).size()),
                "total_following", String.valueOf(s.followingCount(u.fbId)),
                "total_fans", String.valueOf(s.followerCount(u.fbId)),
                "total_heart", String.valueOf(s.totalHearts(u.fbId)),
                "follow_Status", obj("follow", s.isFollowing(viewer, u.fbId) ? "1" : "0",
                        "follow_status_button", followButton(viewer, u.fbId)));
    }

    JsonObject comment(Store.Comment c) {
        return obj("comment_id", String.valueOf(c.id), "id", String.valueOf(c.id), "video_id", String.valueOf(c.videoId),
                "fb_id", c.fbId, "comments", c.text, "created", c.created, "user_info", userInfo(s.user(c.fbId)));
    }

    JsonObject notification(Store.Notif n) {
        Store.User from = s.user(n.from);
        Store.Video v = s.videos.get(n.videoId);
        String who = from == null ? "Someone" : (from.firstName + " " + from.lastName).trim();
        String title = n.title, body = n.body;
        if (title.isEmpty()) {
            switch (n.type) {
                case "video_like": title = "New like"; body = who + " liked your video"; break;
                case "comment_video": title = "New comment"; body = who + " commented on your video"; break;
                case "following_you": title = "New follower"; body = who + " started following you"; break;
                case "duet_video": title = "New duet"; body = who + " made a duet with your video"; break;
                case "mention": title = "Mention"; body = who + " mentioned you"; break;
                case "referral_joined": title = "Referral"; body = who + " joined Tnatan with your referral code"; break;
                default: title = n.type; break;
            }
        }
        return obj("id", String.valueOf(n.id), "type", n.type, "fb_id", n.from == null ? "" : n.from,
                "fb_id_details", userInfo(from),
                "video_data", obj("id", v == null ? "" : String.valueOf(v.id), "thum", v == null ? "" : url(v.thum),
                        "video", v == null ? "" : videoUrl(v)),
                "title", title, "body", body, "created", n.created, "read", n.read ? "1" : "0");
    }

    // ================================================================== helpers

    private static <T> List<T> page(List<T> l, JsonObject b, int size) {
        int off = Math.max(0, Json.num(b, "offset", 0));
        int lim = Json.num(b, "limit", size);
        if (lim <= 0) lim = size;
        if (off >= l.size()) return new ArrayList<>();
        return new ArrayList<>(l.subList(off, Math.min(l.size(), off + lim)));
    }

    private JsonArray contents(List<Store.Video> l, String viewer) {
        JsonArray a = new JsonArray();
        for (Store.Video v : l) a.add(content(v, viewer));
        return a;
    }

    /** VideoResponseModel: {code, msg:[Content], users:[]}. */
    private JsonObject videoPage(List<Store.Video> all, String viewer, JsonObject b, int size) {
        return obj("code", "200", "msg", contents(page(all, b, size), viewer), "users", new JsonArray());
    }

    private static String viewer(JsonObject b) {
        String v = str(b, "my_fb_id");
        return v.isEmpty() ? str(b, "fb_id") : v;
    }

    /** The user named by fb_id, else by username (either may be blank). */
    private Store.User target(JsonObject b) {
        Store.User u = s.user(str(b, "fb_id"));
        return u != null ? u : s.byUsername(str(b, "username"));
    }

    private boolean authed(JsonObject b) {
        return s.bearerValid(str(b, "fb_id"), str(b, "bearer_token"));
    }

    private Store.Video video(JsonObject b) {
        return s.videos.get(Json.toInt(str(b, "video_id", "id"), -1));
    }

    private static String tag(String t) {
        String x = t == null ? "" : t.trim();
        while (x.startsWith("#")) x = x.substring(1);
        return x.toLowerCase(Locale.ROOT);
    }

    // ================================================================== accounts

    private JsonObject phoneLogin(JsonObject b) {
        String mobile = str(b, "mobile").trim();
        if (Store.normMobile(mobile).length() != 10) return errResp("Enter Valid Mobile Number");
        s.issueOtp(mobile); // sent by SMS only, never in the reply
        Store.User u = s.byMobile(mobile);
        if (u == null) return ok(obj("is_new", "Yes", "mobile", mobile));
        return ok(session(u, s.issueBearer(u.fbId), "No"));
    }

    private JsonObject checkOtp(JsonObject b) {
        String m = Store.normMobile(str(b, "mobile"));
        Integer expected = s.otps.get(m);
        int given = Json.toInt(str(b, "otp"), -1);
        if (m.isEmpty() || expected == null || expected != given) return errResp("incorrect OTP");
        s.otps.remove(m);
        s.verifiedMobiles.add(m);
        return ok(obj("mobile", str(b, "mobile"), "verified", "1", "is_new", s.byMobile(m) == null ? "Yes" : "No"));
    }

    private JsonObject signUp(JsonObject b, boolean mobileSignUp) {
        String fbId = str(b, "fb_id").trim();
        Store.User u;
        String isNew = "no";
        String email = str(b, "email").trim().equals("null") ? "" : str(b, "email").trim(); // the app's text for no email
        if (mobileSignUp) {
            String m = Store.normMobile(str(b, "mobile"));
            if (m.length() != 10) return err("Enter Valid Mobile Number");
            if (!s.verifiedMobiles.contains(m)) return err("mobile number not verified: check the OTP first");
            s.verifiedMobiles.remove(m);
            u = s.byMobile(m);
            if (u == null) {
                if (str(b, "first_name").trim().isEmpty()) return err("first_name is required");
                u = s.newUser(fbId.isEmpty() || s.user(fbId) != null ? "" : fbId);
                u.mobile = str(b, "mobile").trim();
                isNew = "yes";
            }
        } else {
            if (fbId.isEmpty()) return err("fb_id is required");
            u = s.user(fbId);
            if (u == null) {
                u = s.newUser(fbId);
                isNew = "yes";
            }
        }
        if (isNew.equals("yes")) {
            u.firstName = str(b, "first_name").trim();
            u.lastName = str(b, "last_name").trim();
            u.gender = str(b, "gender");
            u.email = email;
            u.signupType = str(b, "signup_type");
            u.device = str(b, "device");
            u.version = str(b, "version");
            u.sourceDomain = str(b, "source_domain");
            u.dob = str(b, "dob");
            String pic = str(b, "profile_pic");
            u.profilePic = pic.equals("null") ? "" : pic;
            String wanted = Store.normUsername(str(b, "username"));
            u.username = !wanted.isEmpty() && s.byUsername(wanted) == null ? wanted : s.uniqueUsername(u.firstName, u.lastName);
            linkReferral(u, str(b, "parent_refrel_code"));
        } else {
            String pic = str(b, "profile_pic");
            if (u.profilePic.isEmpty() && !pic.isEmpty() && !pic.equals("null")) u.profilePic = pic;
            if (u.email.isEmpty()) u.email = email;
        }
        return ok(session(u, s.issueBearer(u.fbId), isNew));
    }

    /** A known referral code of another user links u to that user, who gets a referral_joined notification. */
    private void linkReferral(Store.User u, String code) {
        Store.User p = s.byReferralCode(code.trim());
        if (p == null || p == u || !u.referredBy.isEmpty()) return;
        u.parentRefrelCode = p.refrelCode;
        u.referredBy = p.fbId;
        s.notify(p.fbId, u.fbId, "referral_joined", 0);
    }

    private JsonObject updatePhone(JsonObject b) {
        if (!authed(b)) return errResp("invalid bearer token");
        Store.User u = s.user(str(b, "fb_id"));
        String m = Store.normMobile(str(b, "mobile"));
        if (m.length() != 10) return errResp("Enter Valid Mobile Number");
        if (!s.verifiedMobiles.contains(m)) return errResp("mobile number not verified: check the OTP first");
        Store.User other = s.byMobile(m);
        if (other != null && other != u) return errResp("mobile number already in use");
        s.verifiedMobiles.remove(m);
        u.mobile = str(b, "mobile").trim();
        return ok(obj("fb_id", u.fbId, "mobile", u.mobile));
    }

    private JsonObject editProfile(JsonObject b) {
        Store.User u = s.user(str(b, "fb_id"));
        if (u == null) return errResp("user not found");
        if (b.has("username")) {
            String n = Store.normUsername(str(b, "username"));
            if (!n.matches("[a-z0-9._]{2,30}")) return errResp("username must be 2-30 letters, digits, '.' or '_'");
            Store.User other = s.byUsername(n);
            if (other != null && other != u) return errResp("username already exist.");
            u.username = n;
        }
        if (b.has("first_name")) {
            if (str(b, "first_name").trim().isEmpty()) return errResp("Please enter first name");
            u.firstName = str(b, "first_name").trim();
        }
        if (b.has("last_name")) u.lastName = str(b, "last_name").trim();
        if (b.has("gender")) u.gender = str(b, "gender");
        if (b.has("bio")) u.bio = str(b, "bio");
        if (b.has("email")) u.email = str(b, "email").trim();
        if (b.has("dob")) u.dob = str(b, "dob");
        if (b.has("city_id")) u.cityId = str(b, "city_id");
        if (b.has("city")) u.city = str(b, "city");
        if (b.has("state")) u.state = str(b, "state");
        if (b.has("interested_tags")) u.interestedTags = str(b, "interested_tags");
        if (b.has("language")) u.language = str(b, "language");
        if (b.has("profile_pic")) u.profilePic = str(b, "profile_pic");
        if (b.has("parent_refrel_code")) linkReferral(u, str(b, "parent_refrel_code"));
        return ok(session(u, str(b, "bearer_token"), "no"));
    }

    /** A free name answers "username not exist.", a taken one "username already exist.". */
    private JsonObject checkUserName(JsonObject b) {
        String n = Store.normUsername(str(b, "username"));
        Store.User u = s.byUsername(n);
        boolean taken = u != null && !u.fbId.equals(str(b, "fb_id"));
        return ok(obj("response", taken ? "username already exist." : "username not exist.",
                "exists", taken ? "1" : "0", "username", n));
    }

    private JsonObject updateProfileImage(JsonObject b, List<Blobs.Part> parts) {
        if (!authed(b)) return err("invalid bearer token");
        Store.User u = s.user(str(b, "fb_id"));
        Blobs.Part file = null;
        for (Blobs.Part p : parts) {
            if (p.filename != null && (file == null || p.name.equals("profile_pic"))) file = p;
        }
        if (file == null || file.data.length == 0) return err("profile_pic file part is required");
        String ext = Media.ext(file.filename);
        if (ext.isEmpty()) ext = file.type.contains("png") ? "png" : "jpg";
        String name = "profile_" + u.fbId + "_" + System.currentTimeMillis() + "." + ext;
        blobs.putFile(name, file.data);
        u.profilePic = "files/" + name;
        return obj("code", "200", "msg", "profile picture updated", "profile_pic", url(u.profilePic));
    }

    private JsonObject getUserData(JsonObject b) {
        Store.User u = s.user(str(b, "fb_id"));
        if (u == null) return errList("user not found");
        return ok(obj("fb_id", u.fbId, "first_name", u.firstName, "last_name", u.lastName,
                "profile_pic", url(u.profilePic), "gender", u.gender, "bio", u.bio, "email", u.email, "dob", u.dob,
                "username", u.username, "mobile", u.mobile, "city_id", u.cityId, "city", u.city, "state", u.state,
                "interested_tags", u.interestedTags, "is_verified", u.isVerified, "response", "user found"));
    }

    private JsonObject logout(JsonObject b) {
        if (!authed(b)) return err("invalid bearer token");
        s.bearerTokens.remove(str(b, "bearer_token"));
        s.toinTokens.values().removeIf(v -> v.equals(str(b, "fb_id")));
        return obj("code", "200", "msg", "logged out");
    }

    private JsonObject submitToken(JsonObject b) {
        Store.User u = s.user(str(b, "fb_id"));
        if (u != null) {
            u.pushToken = str(b, "token", "player_id");
            u.deviceId = str(b, "device_id");
        } else {
            s.anonymousDevices.add(b);
        }
        return obj("code", "200", "msg", new JsonArray());
    }

    private JsonObject addLanguage(JsonObject b) {
        if (!authed(b)) return err("invalid bearer token");
        s.user(str(b, "fb_id")).language = str(b, "language");
        return obj("code", "200", "msg", "language saved");
    }

    private JsonObject interestedTags(JsonObject b) {
        Store.User u = s.user(str(b, "fb_id"));
        if (u == null) return err("user not found");
        u.interestedTags = str(b, "interested_tags");
        return obj("code", "200", "msg", "interests saved");
    }

    private JsonObject loginUserInToins(JsonObject b) {
        Store.User u = s.byUsername(str(b, "username"));
        if (u == null) return obj("code", "201", "success", false, "msg", "user not found", "error", "user not found");
        String token = Store.randomToken(20);
        s.toinTokens.put(token, u.fbId);
        return obj("code", "200", "success", true, "msg", "login successful",
                "token_info", obj("token", token, "username", u.username, "fb_id", u.fbId));
    }

    /** The user from the toins token (or a bearer token) in a header, or token/fb_id/username fields. */
    private Store.User toinUser(JsonObject b, Headers h) {
        List<String> candidates = new ArrayList<>();
        for (String name : new String[]{"Authorization", "token", "x-access-token", "toin-token", "x-toin-token"}) {
            String v = h == null ? null : h.getFirst(name);
            if (v == null) continue;
            v = v.trim();
            if (v.regionMatches(true, 0, "Bearer ", 0, 7)) v = v.substring(7).trim();
            candidates.add(v);
        }
        candidates.add(str(b, "token"));
        candidates.add(str(b, "bearer_token"));
        for (String c : candidates) {
            if (c.isEmpty()) continue;
            String fb = s.toinTokens.containsKey(c) ? s.toinTokens.get(c) : s.bearerTokens.get(c);
            if (fb != null && s.user(fb) != null) return s.user(fb);
        }
        Store.User u = s.user(str(b, "fb_id"));
        return u != null ? u : s.byUsername(str(b, "username"));
    }

    private JsonObject latestTransaction(JsonObject b, Headers h) {
        Store.User u = toinUser(b, h);
        if (u == null) return obj("success", false, "message", "invalid token", "data", null);
        JsonObject latest = null;
        for (JsonElement e : s.transactions) {
            JsonObject t = e.getAsJsonObject();
            if (Store.normUsername(str(t, "username")).equals(u.username)) latest = t;
        }
        if (latest == null) return obj("success", false, "message", "no transaction", "data", null);
        return obj("success", true, "message", "latest transaction", "data", abs(latest));
    }

    /** u's toins, newest first: 1000 for signing up (SU), 500 per user who joined with u's code (AR), withdrawals as debits. */
    private List<JsonObject> passbook(Store.User u) {
        List<JsonObject> l = new ArrayList<>();
        l.add(obj("is_credit", true, "amount", 1000, "activity", "SU", "created", iso(u.created)));
        for (Store.User r : s.users.values()) {
            if (r.referredBy.equals(u.fbId)) l.add(obj("is_credit", true, "amount", 500, "activity", "AR", "created", iso(r.created)));
        }
        for (JsonElement e : s.transactions) {
            JsonObject t = e.getAsJsonObject();
            if (Store.normUsername(str(t, "username")).equals(u.username)) {
                l.add(obj("is_credit", false, "amount", Json.num(t, "amount", 0), "activity", "WD", "created", str(t, "request_created")));
            }
        }
        l.sort(Comparator.comparing((JsonObject o) -> str(o, "created")).reversed());
        return l;
    }

    /** "yyyy-MM-dd HH:mm:ss" as the toins system writes times: "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'". */
    private static String iso(String time) {
        return time.replace(' ', 'T') + ".000Z";
    }

    private JsonObject toinsDetail(JsonObject b, Headers h) {
        Store.User u = toinUser(b, h);
        if (u == null) return obj("success", false, "message", "invalid token");
        Map<String, Integer> earned = new LinkedHashMap<>();
        int total = 0, balance = 0;
        for (JsonObject e : passbook(u)) {
            int amount = Json.num(e, "amount", 0);
            boolean credit = e.get("is_credit").getAsBoolean();
            if (credit) earned.merge(str(e, "activity"), amount, Integer::sum);
            total += credit ? amount : 0;
            balance += credit ? amount : -amount;
        }
        JsonArray details = new JsonArray();
        earned.forEach((type, amount) -> details.add(obj("reward_type", type, "amount", amount)));
        return obj("success", true, "total_toins_earned", total, "current_balance", balance, "earning_details", details);
    }

    private JsonObject passbookAnswer(JsonObject b, Headers h) {
        Store.User u = toinUser(b, h);
        if (u == null) return obj("success", false, "message", "invalid token", "data", new JsonArray());
        return obj("success", true, "message", "passbook", "data", Json.arr(passbook(u)));
    }

    private JsonObject refrelUsers(JsonObject b) {
        Store.User u = s.user(str(b, "fb_id"));
        if (u == null) return err("user not found");
        JsonArray joined = new JsonArray();
        for (Store.User r : s.users.values()) {
            if (r.referredBy.equals(u.fbId)) joined.add(obj("first_name", r.firstName, "last_name", r.lastName, "profile_pic", url(r.profilePic)));
        }
        return okMsg(obj("refrel_code", u.refrelCode, "refrel_users", joined));
    }

    // ================================================================== profiles and follows

    private JsonObject profile(JsonObject b) {
        Store.User u = target(b);
        if (u == null) return err("user not found");
        return ok(profileObject(u, str(b, "my_fb_id")));
    }

    private JsonObject followList(JsonObject b, boolean fans) {
        Store.User u = s.user(str(b, "fb_id"));
        if (u == null) return err("user not found");
        List<String> ids = fans ? s.followersOf(u.fbId) : s.followingOf(u.fbId);
        JsonArray a = new JsonArray();
        for (String id : page(ids, b, PAGE)) {
            Store.User r = s.user(id);
            if (r == null) continue;
            a.add(obj("fb_id", r.fbId, "first_name", r.firstName, "last_name", r.lastName, "bio", r.bio,
                    "username", r.username, "profile_pic", url(r.profilePic), "is_verified", r.isVerified,
                    "follow_Status", obj("follow", s.isFollowing(u.fbId, r.fbId) ? "1" : "0",
                            "follow_status_button", followButton(u.fbId, r.fbId))));
        }
        return okMsg(a);
    }

    private JsonObject followUsers(JsonObject b) {
        Store.User me = s.user(str(b, "fb_id"));
        Store.User other = s.user(str(b, "followed_fb_id"));
        if (me == null || other == null) return err("user not found");
        if (me == other) return err("you can't follow yourself");
        boolean follow = str(b, "status").equals("1");
        if (follow) s.follow(me.fbId, other.fbId);
        else s.unfollow(me.fbId, other.fbId);
        return ok(obj("fb_id", me.fbId, "followed_fb_id", other.fbId, "follow", follow ? "1" : "0",
                "follow_status_button", followButton(me.fbId, other.fbId),
                "total_fans", String.valueOf(s.followerCount(other.fbId))));
    }

    private JsonObject checkFollowing(JsonObject b) {
        String me = str(b, "fb_id"), other = str(b, "followed_fb_id");
        return obj("code", "200", "msg", new JsonArray(), "is_follow", s.isFollowing(me, other) ? "1" : "0");
    }

    // ================================================================== videos

    private JsonObject userVideos(JsonObject b) {
        Store.User u = target(b);
        if (u == null) return errList("user not found");
        return videoPage(s.videosOf(u.fbId), viewer(b), b, PAGE);
    }

    private JsonObject likedVideos(JsonObject b, boolean mine) {
        Store.User u = target(b);
        if (u == null) return errList("user not found");
        String viewer = mine ? u.fbId : str(b, "my_fb_id");
        return videoPage(s.likedBy(u.fbId), viewer, b, PAGE);
    }

    private JsonObject followVideos(JsonObject b) {
        Store.User me = s.user(str(b, "fb_id"));
        if (me == null) return errList("user not found");
        List<Store.Video> l = new ArrayList<>();
        for (Store.Video v : s.allVideos()) if (s.isFollowing(me.fbId, v.fbId)) l.add(v);
        JsonObject out = videoPage(l, me.fbId, b, PAGE);
        JsonArray users = new JsonArray();
        if (l.isEmpty()) { // suggestions only while the feed has nothing to show
            List<Store.User> cands = new ArrayList<>();
            for (Store.User u : s.users.values()) {
                if (!u.fbId.equals(me.fbId) && !s.isFollowing(me.fbId, u.fbId) && !s.videosOf(u.fbId).isEmpty()) cands.add(u);
            }
            cands.sort(Comparator.comparingInt((Store.User u) -> s.followerCount(u.fbId)).reversed());
            for (Store.User u : cands.subList(0, Math.min(10, cands.size()))) users.add(userCard(u, me.fbId));
        }
        out.add("users", users);
        return out;
    }

    private JsonObject singleVideo(JsonObject b) {
        Store.Video v = video(b);
        if (v == null) return errList("video not found");
        return obj("code", "200", "msg", list(content(v, str(b, "fb_id"))), "users", new JsonArray());
    }

    private JsonObject byHashtag(JsonObject b) {
        String t = tag(str(b, "tag"));
        if (t.isEmpty()) return errList("tag is required");
        List<Store.Video> l = new ArrayList<>();
        for (Store.Video v : s.allVideos()) if (Store.hashtags(v.description).contains(t)) l.add(v);
        return videoPage(l, str(b, "fb_id"), b, PAGE);
    }

    private JsonObject byCategory(JsonObject b) {
        String c = str(b, "category", "tag").trim();
        if (c.isEmpty()) return errList("category is required");
        List<Store.Video> l = new ArrayList<>();
        for (Store.Video v : s.allVideos()) if (Store.inCategory(v, c)) l.add(v);
        return videoPage(l, str(b, "fb_id"), b, PAGE);
    }

    private JsonObject searchVideos(JsonObject b) {
        String k = str(b, "keyword").trim().toLowerCase(Locale.ROOT);
        if (k.isEmpty()) return videoPage(new ArrayList<>(), "", b, SEARCH_PAGE);
        List<Store.Video> l = new ArrayList<>();
        for (Store.Video v : s.allVideos()) {
            Store.User o = s.user(v.fbId);
            String hay = (v.description + " " + (o == null ? "" : o.username + " " + o.firstName + " " + o.lastName + " "
                    + o.firstName + o.lastName) + " " + str(sound(v.soundId), "sound_name")).toLowerCase(Locale.ROOT);
            if (hay.contains(k) || hay.replace(" ", "").contains(k.replace(" ", ""))
                    || (k.startsWith("#") && Store.hashtags(v.description).contains(tag(k)))) l.add(v);
        }
        return videoPage(l, str(b, "fb_id"), b, SEARCH_PAGE);
    }

    private JsonObject searchUsers(JsonObject b) {
        String k = str(b, "keyword").trim().toLowerCase(Locale.ROOT);
        while (k.startsWith("@")) k = k.substring(1);
        String viewer = str(b, "fb_id");
        List<Store.User> l = new ArrayList<>();
        if (!k.isEmpty()) {
            for (Store.User u : s.users.values()) {
                String hay = (u.username + " " + u.firstName + " " + u.lastName + " " + u.firstName + u.lastName).toLowerCase(Locale.ROOT);
                if (hay.contains(k) || hay.replace(" ", "").contains(k.replace(" ", ""))) l.add(u);
            }
        }
        final String key = k;
        l.sort(Comparator.comparingInt((Store.User u) -> u.username.equals(key) ? 0 : 1)
                .thenComparing(Comparator.comparingInt((Store.User u) -> s.followerCount(u.fbId)).reversed()));
        JsonArray a = new JsonArray();
        for (Store.User u : page(l, b, SEARCH_PAGE)) a.add(userCard(u, viewer));
        return okMsg(a);
    }

    private JsonObject soundVideo(JsonObject b) {
        String id = str(b, "sound_id").trim();
        List<Store.Video> l = new ArrayList<>();
        if (!id.isEmpty()) for (Store.Video v : s.allVideos()) if (v.soundId.equals(id)) l.add(v);
        return videoPage(l, str(b, "fb_id"), b, PAGE);
    }

    private JsonObject uploadVideo(JsonObject b) {
        if (!authed(b)) return err("invalid bearer token");
        String videoUrl = str(b, "video_url").trim();
        if (videoUrl.isEmpty()) return err("video_url is required");
        Store.Video v = s.addVideo(str(b, "fb_id"));
        v.video = videoUrl;
        String pic = str(b, "pic_url").trim();
        if (pic.isEmpty() || blobs.findByName(pic) == null && !pic.startsWith("http")) {
            String name = "thumb_" + v.id + ".png";
            blobs.putFile(name, Media.image(name.hashCode() ^ v.fbId.hashCode(), 90, 160, "png"));
            v.thum = "files/" + name;
        } else {
            v.thum = pic.startsWith("http") ? pic : blobs.findByName(pic);
        }
        v.info = str(b, "info");
        v.soundId = str(b, "sound_id").equals("null") ? "" : str(b, "sound_id");
        v.category = str(b, "category");
        v.description = str(b, "description");
        v.size = str(b, "video_size");
        v.duration = str(b, "video_duration");
        v.allowedDuet = Json.bool(b, "allowed_duet", true);
        v.duetUserId = str(b, "duet_user_id");
        v.cameraUpload = Json.bool(b, "camera_upload", false);
        v.language = str(b, "language");
        v.latitude = str(b, "latitude");
        v.longitude = str(b, "longitude");
        s.notifyMentions(v.description, v.fbId, v.id);
        if (!v.duetUserId.isEmpty()) s.notify(v.duetUserId, v.fbId, "duet_video", v.id);
        return ok(content(v, v.fbId));
    }

    private JsonObject likeVideo(JsonObject b) {
        Store.User u = s.user(str(b, "fb_id"));
        Store.Video v = video(b);
        if (u == null) return err("user not found");
        if (v == null) return err("video not found");
        String action = str(b, "action");
        boolean like = action.equals("1") || action.equalsIgnoreCase("like");
        if (like) s.like(u.fbId, v.id);
        else s.unlike(u.fbId, v.id);
        return ok(obj("video_id", String.valueOf(v.id), "liked", like ? "1" : "0",
                "like_count", String.valueOf(v.likers.size())));
    }

    private JsonObject updateView(JsonObject b) {
        Store.Video v = video(b);
        if (v == null) return err("video not found");
        v.views++;
        return obj("code", "200", "msg", "view counted", "view", String.valueOf(v.views));
    }

    private JsonObject updateShare(JsonObject b) {
        Store.Video v = video(b);
        if (v == null) return err("video not found");
        v.shares++;
        return obj("code", "200", "msg", "share counted", "share_count", String.valueOf(v.shares));
    }

    private JsonObject reportVideo(JsonObject b) {
        Store.Video v = video(b);
        if (v == null) return err("video not found");
        s.reports.add(obj("fb_id", str(b, "fb_id"), "video_id", String.valueOf(v.id), "reason", str(b, "reason"),
                "created", Store.now()));
        return obj("code", "200", "msg", "video reported");
    }

    private JsonObject deleteVideo(JsonObject b) {
        Store.Video v = video(b);
        if (v == null) return err("video not found");
        if (!v.fbId.equals(str(b, "fb_id"))) return err("only the owner can delete this video");
        s.deleteVideo(v.id);
        return obj("code", "200", "msg", "video deleted");
    }

    // ================================================================== comments

    private JsonObject showComments(JsonObject b) {
        Store.Video v = video(b);
        if (v == null) return errList("video not found");
        List<Store.Comment> l = new ArrayList<>();
        for (Store.Comment c : s.comments) if (c.videoId == v.id) l.add(c);
        JsonArray a = new JsonArray();
        for (Store.Comment c : page(l, b, PAGE)) a.add(comment(c));
        return okMsg(a);
    }

    private JsonObject postComment(JsonObject b) {
        Store.User u = s.user(str(b, "fb_id"));
        Store.Video v = video(b);
        String text = str(b, "comment");
        if (u == null) return errList("user not found");
        if (v == null) return errList("video not found");
        if (text.isEmpty()) return errList("comment is empty");
        Store.Comment c = s.addComment(v.id, u.fbId, text);
        JsonObject out = ok(comment(c));
        out.addProperty("video_comment_count", String.valueOf(s.commentCount(v.id)));
        return out;
    }

    private JsonObject deleteComment(JsonObject b) {
        int id = Json.toInt(str(b, "comment_id", "id"), -1);
        String fb = str(b, "fb_id");
        for (Store.Comment c : s.comments) {
            if (c.id != id) continue;
            Store.Video v = s.videos.get(c.videoId);
            if (!c.fbId.equals(fb) && (v == null || !v.fbId.equals(fb))) return errList("not allowed to delete this comment");
            s.comments.remove(c);
            JsonObject out = obj("code", "200", "msg", new JsonArray());
            out.addProperty("video_comment_count", String.valueOf(s.commentCount(c.videoId)));
            return out;
        }
        return errList("comment not found");
    }

    // ================================================================== discover and contests

    private int views(List<Store.Video> l) {
        int n = 0;
        for (Store.Video v : l) n += v.views;
        return n;
    }

    private JsonObject discoverSection(JsonObject b) {
        String viewer = str(b, "fb_id");
        List<Store.User> top = new ArrayList<>();
        for (Store.User u : s.users.values()) if (!s.videosOf(u.fbId).isEmpty()) top.add(u);
        top.sort(Comparator.comparingInt((Store.User u) -> s.followerCount(u.fbId)).reversed());
        JsonArray users = new JsonArray();
        for (Store.User u : top.subList(0, Math.min(5, top.size()))) {
            List<Store.Video> vs = s.videosOf(u.fbId);
            users.add(obj("fb_id", u.fbId, "username", u.username, "first_name", u.firstName, "last_name", u.lastName,
                    "profile_pic", url(u.profilePic), "is_verified", u.isVerified, "view", String.valueOf(views(vs)),
                    "total_fans", String.valueOf(s.followerCount(u.fbId)),
                    "videos", contents(vs.subList(0, Math.min(PAGE, vs.size())), viewer)));
        }
        Map<String, List<Store.Video>> byTag = new LinkedHashMap<>();
        for (Store.Video v : s.allVideos()) for (String t : Store.hashtags(v.description)) byTag.computeIfAbsent(t, k -> new ArrayList<>()).add(v);
        List<Map.Entry<String, List<Store.Video>>> tags = new ArrayList<>(byTag.entrySet());
        tags.sort(Comparator.comparingInt((Map.Entry<String, List<Store.Video>> e) -> e.getValue().size()).reversed());
        JsonArray tagArr = new JsonArray();
        for (Map.Entry<String, List<Store.Video>> e : tags.subList(0, Math.min(10, tags.size()))) {
            List<Store.Video> vs = e.getValue();
            Store.User o = s.user(vs.get(0).fbId);
            tagArr.add(obj("tag_name", "#" + e.getKey(), "tag_count", String.valueOf(vs.size()),
                    "view", String.valueOf(views(vs)), "fb_id", o == null ? "" : o.fbId,
                    "username", o == null ? "" : o.username, "profile_pic", o == null ? "" : url(o.profilePic),
                    "is_verified", o == null ? "no" : o.isVerified,
                    "videos", contents(vs.subList(0, Math.min(PAGE, vs.size())), viewer)));
        }
        return obj("code", "200", "users", users, "tags", tagArr);
    }

    private JsonObject discoverCategory(JsonObject b) {
        String viewer = str(b, "fb_id");
        JsonArray a = new JsonArray();
        for (JsonElement e : s.categories) {
            JsonObject c = e.getAsJsonObject();
            String name = str(c, "category_name");
            List<Store.Video> vs = new ArrayList<>();
            for (Store.Video v : s.allVideos()) if (Store.inCategory(v, name)) vs.add(v);
            if (vs.isEmpty()) continue;
            a.add(obj("category_name", name, "thumbnail", url(str(c, "thumbnail")), "view", views(vs),
                    "videos", contents(vs.subList(0, Math.min(PAGE, vs.size())), viewer)));
        }
        return obj("code", "200", "categories", a);
    }

    private JsonObject contestWinners(JsonObject b) {
        String name = tag(str(b, "contest_name"));
        String date = str(b, "winning_date").trim();
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : s.contestWinners) {
            JsonObject w = e.getAsJsonObject();
            if (!tag(str(w, "contest_name")).equals(name)) continue;
            if (!date.isEmpty() && !str(w, "winning_date").equals(date)) continue;
            Store.User u = s.user(str(w, "fb_id"));
            if (u == null) continue;
            l.add(obj("fb_id", u.fbId, "first_name", u.firstName, "last_name", u.lastName,
                    "profile_pic", url(u.profilePic), "username", u.username, "rank", str(w, "rank"),
                    "winning_date", str(w, "winning_date"), "contest_name", str(w, "contest_name")));
        }
        JsonArray a = new JsonArray();
        for (JsonObject o : page(l, b, PAGE)) a.add(o);
        return okMsg(a);
    }

    // ================================================================== notifications

    private JsonObject notificationCategories(JsonObject b) {
        if (!authed(b)) return errList("invalid bearer token");
        String fb = str(b, "fb_id");
        JsonArray a = new JsonArray();
        for (JsonElement e : s.notificationCategories) {
            JsonObject c = e.getAsJsonObject();
            int unread = 0;
            for (Store.Notif n : s.notificationsFor(fb, s.typesOf(str(c, "type")))) if (!n.read) unread++;
            a.add(obj("name", str(c, "name"), "icon", url(str(c, "icon")), "type", str(c, "type"),
                    "badge", String.valueOf(unread)));
        }
        return okMsg(a);
    }

    private JsonObject notifications(JsonObject b) {
        if (!authed(b)) return errList("invalid bearer token");
        List<Store.Notif> l = page(s.notificationsFor(str(b, "fb_id"), s.typesOf(str(b, "type"))), b, PAGE);
        JsonArray a = new JsonArray();
        for (Store.Notif n : l) a.add(notification(n));
        for (Store.Notif n : l) n.read = true;
        return okMsg(a);
    }

    // ================================================================== chat

    JsonObject message(Store.Message m) {
        return obj("id", String.valueOf(m.id), "sender_id", m.from, "receiver_id", m.to, "message", m.text,
                "created", m.created, "user_info", userInfo(s.user(m.from)));
    }

    private JsonObject sendMessage(JsonObject b) {
        if (!authed(b)) return errList("invalid bearer token");
        Store.User to = s.user(str(b, "receiver_id"));
        String text = str(b, "message").trim();
        if (to == null) return errList("user not found");
        if (text.isEmpty()) return errList("empty message");
        return ok(message(s.addMessage(str(b, "fb_id"), to.fbId, text)));
    }

    private JsonObject messages(JsonObject b) {
        if (!authed(b)) return errList("invalid bearer token");
        JsonArray a = new JsonArray();
        for (Store.Message m : s.conversation(str(b, "fb_id"), str(b, "receiver_id"))) a.add(message(m));
        return okMsg(a);
    }

    private JsonObject inbox(JsonObject b) {
        if (!authed(b)) return errList("invalid bearer token");
        JsonArray a = new JsonArray();
        for (Map.Entry<String, Store.Message> e : s.inbox(str(b, "fb_id")).entrySet()) {
            Store.Message m = e.getValue();
            a.add(obj("fb_id", e.getKey(), "user_info", userInfo(s.user(e.getKey())), "sender_id", m.from,
                    "message", m.text, "created", m.created));
        }
        return okMsg(a);
    }

    // ================================================================== sounds

    private JsonObject searchSound(JsonObject b) {
        String cat = str(b, "category_name", "category", "section", "category_id").trim();
        String k = str(b, "keyword").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : s.sounds) {
            JsonObject o = e.getAsJsonObject();
            if (!cat.isEmpty() && !str(o, "category_name", "category").equalsIgnoreCase(cat)
                    && !str(o, "section_id").equals(cat)) continue;
            if (!k.isEmpty() && !(str(o, "sound_name") + " " + str(o, "description")).toLowerCase(Locale.ROOT).contains(k)) continue;
            l.add(soundItem(o));
        }
        JsonArray a = new JsonArray();
        for (JsonObject o : page(l, b, PAGE)) a.add(o);
        return okMsg(a);
    }

    // ================================================================== sponsors

    private JsonObject sponsorAds() {
        return obj("code", 200, "start_index", s.adStartIndex, "interval", s.adInterval, "msg", abs(s.sponsorAds));
    }

    private JsonObject findAd(int id) {
        for (JsonElement e : s.sponsorAds) if (Json.num(e.getAsJsonObject(), "id", -1) == id) return e.getAsJsonObject();
        return null;
    }

    private JsonObject sponsorClick(JsonObject b) {
        int id = Json.num(b, "id", -1);
        if (findAd(id) == null) return err("sponsored video not found");
        List<String> l = s.adClicks.computeIfAbsent(id, k -> new ArrayList<>());
        l.add(str(b, "fb_id"));
        return obj("code", "200", "msg", "click counted", "clicks", String.valueOf(l.size()));
    }

    private JsonObject sponsorViewLog(JsonObject b) {
        int id = Json.num(b, "s_id", -1);
        if (findAd(id) == null) return err("sponsored video not found");
        List<String> l = s.adViews.computeIfAbsent(id, k -> new ArrayList<>());
        l.add(str(b, "u_id"));
        return obj("code", "200", "msg", "view logged", "views", String.valueOf(l.size()));
    }

    private JsonObject sponsorInsight(JsonObject b) {
        String fb = str(b, "fb_id");
        boolean past = str(b, "filter").equalsIgnoreCase("past");
        String today = Store.today();
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : s.sponsorships) {
            JsonObject sp = e.getAsJsonObject();
            if (!str(sp, "fb_id").equals(fb)) continue;
            boolean ended = str(sp, "end_date").compareTo(today) < 0;
            if (ended != past) continue;
            l.add(insightItem(sp));
        }
        JsonArray a = new JsonArray();
        for (JsonObject o : page(l, b, PAGE)) a.add(o);
        return okMsg(a);
    }

    private JsonObject insightItem(JsonObject sp) {
        String id = str(sp, "id");
        Store.User owner = s.user(str(sp, "fb_id"));
        int views = 0, likes = 0, shares = 0, total = 0, clicks = 0;
        LinkedHashSet<String> people = new LinkedHashSet<>();
        if (str(sp, "type").equals("Hastag Trend")) {
            String t = tag(str(sp, "hashtag"));
            for (Store.Video v : s.allVideos()) {
                if (!Store.hashtags(v.description).contains(t)) continue;
                total++;
                views += v.views;
                likes += v.likers.size();
                shares += v.shares;
                people.add(v.fbId);
                people.addAll(v.likers);
            }
        } else {
            int ad = Json.num(sp, "ad_id", -1);
            List<String> vl = s.adViews.getOrDefault(ad, Collections.emptyList());
            List<String> cl = s.adClicks.getOrDefault(ad, Collections.emptyList());
            views = vl.size();
            clicks = cl.size();
            total = findAd(ad) == null ? 0 : 1;
            people.addAll(vl);
            people.addAll(cl);
        }
        int male = 0, female = 0;
        Map<String, Integer> ages = new LinkedHashMap<>(), places = new LinkedHashMap<>();
        for (String p : people) {
            Store.User u = s.user(p);
            if (u == null) continue;
            String g = u.gender.toLowerCase(Locale.ROOT);
            if (g.startsWith("m")) male++;
            else if (g.startsWith("f")) female++;
            String group = ageGroup(u.dob);
            if (group != null) ages.merge(group, 1, Integer::sum);
            if (!u.city.isEmpty()) places.merge(u.city, 1, Integer::sum);
        }
        int known = male + female;
        String malePct = known == 0 ? "0" : String.valueOf(Math.round(100f * male / known));
        String femalePct = known == 0 ? "0" : String.valueOf(100 - Integer.parseInt(malePct));
        JsonArray age = new JsonArray(), loc = new JsonArray();
        int n = 1;
        for (String g : sortedKeys(ages)) age.add(obj("id", String.valueOf(n++), "age_group", g, "sponsor_id", id));
        n = 1;
        for (String c : sortedKeys(places)) loc.add(obj("id", String.valueOf(n++), "location", c, "sponsor_id", id));
        JsonObject insight = obj("id", id, "sponsor_id", id, "views_count", String.valueOf(views),
                "likes_count", String.valueOf(likes), "share_count", String.valueOf(shares),
                "total_videos", String.valueOf(total), "clickes_count", String.valueOf(clicks),
                "gender", list(obj("id", "1", "sponsor_id", id, "male", malePct, "female", femalePct)),
                "age", age, "location", loc);
        return obj("id", id, "sponsor_name", str(sp, "sponsor_name"), "start_date", str(sp, "start_date"),
                "end_date", str(sp, "end_date"), "type", str(sp, "type"), "product_caption", str(sp, "product_caption"),
                "username", owner == null ? "" : owner.username, "insight", insight);
    }

    private static List<String> sortedKeys(Map<String, Integer> m) {
        List<String> l = new ArrayList<>(m.keySet());
        l.sort(Comparator.comparingInt((String k) -> m.get(k)).reversed());
        return l;
    }

    private static String ageGroup(String dob) {
        if (dob == null || dob.length() < 4) return null;
        int year = Json.toInt(dob.substring(0, 4), -1);
        if (year < 1900) return null;
        int age = Calendar.getInstance().get(Calendar.YEAR) - year;
        if (age < 13) return null;
        if (age <= 17) return "13-17";
        if (age <= 24) return "18-24";
        if (age <= 34) return "25-34";
        if (age <= 44) return "35-44";
        return "45+";
    }
}
