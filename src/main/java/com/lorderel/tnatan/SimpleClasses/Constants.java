/*
 * Holds values read by many screens and computed only here. The URLs are fixed when the class
 * loads, from the build-time base URL. The class also holds intent and preference keys, deep-link
 * parameter names, paging numbers and an external-storage folder path. Everything is final except
 * Selected_sound_id, a static value that any code can overwrite and read.
 */
package com.lorderel.tnatan.SimpleClasses;

import android.os.Environment;

import com.lorderel.tnatan.BuildConfig;

/**
 * Backend endpoints (base URL + "api/" + the constant's own name), preference and extra keys, and
 * paging values shared by the screens.
 */
public class Constants {

    /**
     * Private, so it is used only to build the endpoints below; changing BuildConfig.BASE_URL
     * moves every endpoint at once.
     */
    private static final String API = BuildConfig.BASE_URL + "api/";

    /**
     * The bare base URL, without the "api/" segment that the endpoints below carry.
     */
    public static final String SPLASH_BASE_URL = BuildConfig.BASE_URL;
    /**
     * A page path directly under the base URL, outside the api/ path.
     */
    public static final String privacy_policy = BuildConfig.BASE_URL + "privacy_policy";

    /**
     * Each value is a complete URL whose last segment is sent exactly as written, case included.
     * For example, SignUp becomes BASE_URL + "api/SignUp" and UPDATE_PHONE stays upper case, so
     * renaming a constant's value changes the route it calls.
     */
    public static final String getAppMetadata = API + "getAppMetadata";
    public static final String submitToken = API + "submitToken";
    public static final String SignUp = API + "SignUp";
    public static final String MobileSignUp = API + "MobileSignUp";
    public static final String Phone_Login = API + "Phone_Login";
    public static final String check_otp = API + "check_otp";
    public static final String UPDATE_PHONE = API + "UPDATE_PHONE";
    public static final String edit_profile = API + "edit_profile";
    public static final String updateProfileImage = API + "updateProfileImage";
    public static final String checkUserName = API + "checkUserName";
    public static final String profileData = API + "profileData";
    public static final String otherprofileData = API + "otherprofileData";
    public static final String get_user_data = API + "get_user_data";
    public static final String get_followings = API + "get_followings";
    public static final String get_followers = API + "get_followers";
    public static final String follow_users = API + "follow_users";
    public static final String check_following = API + "check_following";
    public static final String showAllVideos = API + "showAllVideos";
    public static final String showSingleVideo = API + "showSingleVideo";
    public static final String showMyAllVideos = API + "showMyAllVideos";
    public static final String showOtherAllVideos = API + "showOtherAllVideos";
    public static final String my_liked_video = API + "my_liked_video";
    public static final String other_liked_video = API + "other_liked_video";
    public static final String SearchByHashTag = API + "SearchByHashTag";
    public static final String SearchByCategory = API + "SearchByCategory";
    public static final String searchUsers = API + "searchUsers";
    public static final String searchVideos = API + "searchVideos";
    public static final String soundVideo = API + "soundVideo";
    public static final String getFollowVideos = API + "getFollowVideos";
    public static final String likeDislikeVideo = API + "likeDislikeVideo";
    public static final String updateVideoView = API + "updateVideoView";
    public static final String updateShare = API + "updateShare";
    public static final String reportVideo = API + "reportVideo";
    public static final String DeleteVideo = API + "DeleteVideo";
    public static final String uploadVideoNew = API + "uploadVideoNew";
    public static final String showVideoComments = API + "showVideoComments";
    public static final String postComment = API + "postComment";
    public static final String deleteComment = API + "deleteComment";
    public static final String getDiscoverSection = API + "getDiscoverSection";
    public static final String getContest = API + "getContest";
    public static final String getDiscoverCategory = API + "getDiscoverCategory";
    public static final String ContestWinners = API + "ContestWinners";
    public static final String getNotificationCategory = API + "getNotificationCategory";
    public static final String getNotifications = API + "getNotifications";
    public static final String sendMessage = API + "sendMessage";
    public static final String getMessages = API + "getMessages";
    public static final String getInbox = API + "getInbox";
    public static final String interestedTags = API + "interestedTags";
    public static final String ADD_LANGUAGE = API + "ADD_LANGUAGE";
    public static final String loginUserInToins = API + "loginUserInToins";
    public static final String getLatestTransaction = API + "getLatestTransaction";
    public static final String getToinsDetail = API + "getToinsDetail";
    public static final String getPassbook = API + "getPassbook";
    public static final String getRefrelUsers = API + "getRefrelUsers";
    public static final String SPONSOR_AD_VIDEOS = API + "SPONSOR_AD_VIDEOS";
    public static final String UPDATE_SPONSOR_CLICS = API + "UPDATE_SPONSOR_CLICS";
    public static final String ADD_SPONSOR_VIDEO_AD_LOG = API + "ADD_SPONSOR_VIDEO_AD_LOG";
    public static final String SPONSOR_INSIGHT = API + "SPONSOR_INSIGHT";
    public static final String logout = API + "logout";

    // page size of the backend's lists: offset = page * API_OFFSET_VALUE
    public static final int API_OFFSET_VALUE = 10;
    // no page limit until an empty page sets it to 0
    public static final int TOTAL_PAGE_CONSTANT = Integer.MAX_VALUE;
    public static final int VIEWPAGER_DELAY = 300;

    /**
     * Resolved once, when the class loads. The path ends in a slash, so a file name can be
     * appended directly, as in app_folder + "a.mp4".
     */
    public static final String app_folder = Environment.getExternalStorageDirectory() + "/Tnatan/";
    /**
     * Mutable shared state: the last writer wins, and the value is null until something sets it,
     * so readers must handle null.
     */
    public static String Selected_sound_id;

    /**
     * Keys whose string equals the constant's name; the code that writes a value and the code that
     * reads it back must use the same constant.
     */
    public static final String DUET_USERID = "DUET_USERID";
    public static final String DUET_USERNAME = "DUET_USERNAME";
    public static final String MY_REFERAL_CODE = "MY_REFERAL_CODE";
    public static final String PARENTAL_REFERAL_CODE = "PARENTAL_REFERAL_CODE";
    public static final String MENTION_USERNAME = "MENTION_USERNAME";

    /**
     * Unlike the keys above, these values are lower case and differ from their constant names, so
     * the value, not the name, is the text that must match.
     */
    public static final String DEEPLINK_VIDEO_ID = "video_id";
    public static final String DEEPLINK_USER_ID = "user_id";
    public static final String DEEPLINK_REFERAL_CODE = "referal_code";
}
