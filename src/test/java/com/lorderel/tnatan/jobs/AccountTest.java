/*
 * The tests drive the app as a user would, through Screens: sign-in walks the real login screens,
 * extra server state is seeded with direct api calls posing as other users' apps, and each result
 * is checked twice, once on screen and once against what the backend replacement returns. One
 * backend runs for the whole class, and the session the app stores in MySharedPreferences (u_id,
 * bearer_token) is what the helpers read to build those calls. A test that switches to a seed user
 * first clears every preference key, and only then signs in with knownUser.
 */
package com.lorderel.tnatan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.lorderel.tnatan.Accounts.LoginActivity;
import com.lorderel.tnatan.ChangeLanguage.ChooseAppLanguage;
import com.lorderel.tnatan.Home.TrendingFragment;
import com.lorderel.tnatan.Insight.InsightFragment;
import com.lorderel.tnatan.Insight.InsightListFragment;
import com.lorderel.tnatan.Main_Menu.MainMenuActivity;
import com.lorderel.tnatan.Profile.EditProfileFragment;
import com.lorderel.tnatan.Profile.Liked_Videos.LikedVideoFragment;
import com.lorderel.tnatan.Profile.UserProfileFragment;
import com.lorderel.tnatan.Profile.UserVideos.UserVideoFragment;
import com.lorderel.tnatan.R;
import com.lorderel.tnatan.Screens;
import com.lorderel.tnatan.Settings.SettingFragment;
import com.lorderel.tnatan.SimpleClasses.Constants;
import com.lorderel.tnatan.SplashActivity;
import com.lorderel.tnatan.dialogs.TransactionShareDialog;
import com.lorderel.tnatan.utils.MySharedPreferences;
import com.lorderel.tnatan.walletmodule.MyWalletActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import backend.BackendServer;

/** My profile and account group: my profile, edit profile, settings, wallet, sponsor insights. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private static BackendServer backend;

    /**
     * Screens.backend() also keeps the server in Screens' own field, which issuedOtp and
     * whileAnswersWait use, so it must run before any signIn.
     */
    @BeforeClass public static void startBackend() { backend = Screens.backend(); }
    @AfterClass public static void stopBackend() { backend.stop(); }
    /**
     * Each media source opened by the app's players reports a 10,000 ms length and no preparation
     * delay, so feed and grid videos can prepare under Robolectric.
     */
    @Before public void media() { ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10_000, 0)); }

    /**
     * Returns "" for a missing key, so after logout an empty string compares equal to the cleared
     * session.
     */
    private static String pref(String key) {
        return MySharedPreferences.getInstance().getString(key, "");
    }

    /** A video of the signed-in user put in the server's store as the upload pipeline puts it. */
    private static void upload(String description) {
        // The body is built from the session that signIn left in preferences, so this upload is
        // owned by the signed-in user; video_url and category are fixed.
        Screens.api("uploadVideoNew", "{\"fb_id\":\"" + pref("u_id") + "\",\"bearer_token\":\"" + pref("bearer_token")
                + "\",\"video_url\":\"mine.mp4\",\"description\":\"" + description + "\",\"pic_url\":\"\",\"category\":\"Comedy\"}");
    }

    /** The Profile tab of the logged-in main menu. */
    private static UserProfileFragment profile(MainMenuActivity main) {
        // Tab 4 is Profile in the order Screens.tab documents.
        Screens.tab(main, 4);
        // Null when no visible UserProfileFragment exists; Screens.fragment skips hidden
        // instances.
        return Screens.fragment(main, UserProfileFragment.class);
    }

    private static RecyclerView grid(Fragment tab) {
        // Both the own-videos and the liked-videos tabs use this same id for their grid.
        return tab.getView().findViewById(R.id.recylerview);
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    /** My profile: my name and counts, my two videos, the one I liked; deleting asks first: No keeps it, Yes removes it here and on the server. */
    @Test
    public void myProfileGridsAndDelete() {
        // Each test signs up a different number, so the accounts it creates on the shared backend
        // do not collide.
        MainMenuActivity main = Screens.signIn("9300000001", "Asha", "Iyer");
        upload("first of mine");
        upload("second of mine");
        // Video 6 is liked directly on the server as this user; the liked grid is later expected
        // to hold exactly that one video.
        Screens.api("likeDislikeVideo", "{\"fb_id\":\"" + pref("u_id") + "\",\"video_id\":\"6\",\"action\":\"1\"}");
        UserProfileFragment profile = profile(main);
        // The profile is filled from a network answer, so the count is awaited instead of read at
        // once.
        Screens.waitFor(() -> text(profile, R.id.video_count_txt).equals("2"));
        assertEquals("Asha Iyer", text(profile, R.id.username));
        // The handle is expected as "@" plus the first and last names lowercased and joined: Asha
        // Iyer gives @ashaiyer.
        assertEquals("@ashaiyer", text(profile, R.id.username2_txt));
        assertEquals("0", text(profile, R.id.fan_count_txt));
        RecyclerView mine = grid(Screens.fragment(main, UserVideoFragment.class));
        Screens.waitFor(() -> mine.getAdapter().getItemCount() == 2);
        ((TabLayout) profile.getView().findViewById(R.id.tabsMain)).getTabAt(1).select();
        // Assumes the liked tab's fragment is the second one in the profile's child fragment
        // manager.
        LikedVideoFragment liked = (LikedVideoFragment) profile.getChildFragmentManager().getFragments().get(1);
        Screens.waitFor(() -> grid(liked).getAdapter().getItemCount() == 1);
        ((TabLayout) profile.getView().findViewById(R.id.tabsMain)).getTabAt(0).select();

        // The grid needs a layout pass before findViewHolderForAdapterPosition can return a holder
        // instead of null.
        Screens.layout(main);
        mine.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.deleteIV).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // button2 is the dialog's negative button (No); button1, used below, is the positive one
        // (Yes).
        confirm.findViewById(android.R.id.button2).performClick();
        Screens.idle();
        // After No nothing changes: both videos stay.
        assertEquals(2, mine.getAdapter().getItemCount());
        mine.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.deleteIV).performClick();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        // Removal waits on the server's answer, hence waitFor rather than a direct assert.
        Screens.waitFor(() -> mine.getAdapter().getItemCount() == 1);
        assertEquals("1", text(profile, R.id.video_count_txt));
        // The server is asked directly; "first of mine" is what remains, so position 0, the
        // deleted one, held the later upload.
        JsonObject left = Screens.api("showMyAllVideos", "{\"fb_id\":\"" + pref("u_id") + "\",\"offset\":0}");
        assertEquals(1, left.getAsJsonArray("msg").size());
        assertEquals("first of mine", left.getAsJsonArray("msg").get(0).getAsJsonObject().get("description").getAsString());
    }

    /** Settings opened from the Profile tab's settings button. */
    private static void settings(MainMenuActivity main) {
        // setting_btn lives on the Profile tab, so profile() switches there first.
        profile(main).getView().findViewById(R.id.setting_btn).performClick();
        Screens.idle();
    }

    private static JsonObject user() {
        // get_user_data answers with a msg array whose first element is this user's record.
        return Screens.api("get_user_data", "{\"fb_id\":\"" + pref("u_id") + "\"}").getAsJsonArray("msg").get(0).getAsJsonObject();
    }

    /**
     * Edit profile from Settings: my data loaded; a taken username is marked and blocks saving, a free one is not; an empty first
     * name is refused with nothing sent; names and bio saved reach the server and my profile; a picture from a file
     * uploads and shows.
     */
    @Test
    public void editProfileFromSettings() throws Exception {
        MainMenuActivity main = Screens.signIn("9300000002", "Dev", "Rao");
        settings(main);
        Screens.click(main, R.id.edit_profile_tv);
        EditProfileFragment edit = Screens.fragment(main, EditProfileFragment.class);
        EditText username = main.findViewById(R.id.username_edit);
        EditText first = main.findViewById(R.id.firstname_edit);
        Screens.waitFor(() -> "dev@example.com".equals(((TextView) main.findViewById(R.id.emailET)).getText().toString()));
        assertEquals("Dev", first.getText().toString());

        // "aarav" is expected to be taken already on the server, so the field shows the
        // username_exist error.
        username.setText("aarav");
        Screens.waitFor(() -> username.getError() != null);
        assertEquals(main.getString(R.string.username_exist), username.getError().toString());
        // Saving with a marked username is refused with a toast.
        Screens.click(main, R.id.save_btn);
        assertEquals("Please enter valid username", Screens.toast());
        username.setText("devika.rao"); // free: once the server has answered its checks, nothing is marked
        // A fixed two-second wait: a missing error is also true before the check answers, so no
        // condition can tell that the answer came.
        long answered = System.currentTimeMillis() + 2000;
        Screens.waitFor(() -> System.currentTimeMillis() > answered);
        assertNull(username.getError());
        username.setText("devrao");
        // The field rewrites itself with a leading "@" once the name is accepted.
        Screens.waitFor(() -> username.getError() == null && username.getText().toString().equals("@devrao"));

        first.setText("");
        Screens.click(main, R.id.save_btn);
        assertEquals("Please enter first name", Screens.toast());
        // The server still holds "Dev", proving the empty first name was refused before any
        // request.
        assertEquals("Dev", user().get("first_name").getAsString());

        first.setText("Devika");
        ((EditText) main.findViewById(R.id.lastname_edit)).setText("Rao Menon");
        ((EditText) main.findViewById(R.id.user_bio_edit)).setText("Dancer from Pune");
        Screens.click(main, R.id.save_btn);
        Screens.waitFor(() -> "Devika".equals(user().get("first_name").getAsString()));
        assertEquals("Rao Menon", user().get("last_name").getAsString());
        assertEquals("Dancer from Pune", user().get("bio").getAsString());

        // Edit profile is opened again from Settings for the picture step.
        Screens.click(main, R.id.edit_profile_tv);
        // Permissions are granted up front so the picker path is not stopped by a permission
        // request.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Screens.click(main, R.id.upload_pic_btn);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1); // Choose from Gallery
        Screens.idle();
        // The gallery pick is captured here and answered below with receiveResult, as the picker
        // would.
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // A real 64x64 PNG in the cache dir gives the app a decodable file to upload.
        File picture = new File(main.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The stored picture path becomes a server path containing files/profile_ followed by the
        // user id; the server's record must match it.
        Screens.waitFor(() -> pref("u_pic").contains("files/profile_" + pref("u_id")));
        assertEquals(pref("u_pic"), user().get("profile_pic").getAsString());

        Screens.click(main, R.id.Goback); // back saves again, then Settings
        Screens.waitFor(() -> Screens.fragment(main, SettingFragment.class) != null);
        Screens.fragment(main, SettingFragment.class).getView().findViewById(R.id.back_btn).performClick();
        Screens.idle();
        // Leaving for Home and coming back makes the Profile tab fetch fresh data.
        Screens.tab(main, 0);
        UserProfileFragment profile = profile(main); // the tab shown again asks the server
        // First and last names are joined: "Devika" and "Rao Menon" show as "Devika Rao Menon".
        Screens.waitFor(() -> text(profile, R.id.username).equals("Devika Rao Menon"));
        assertEquals("Dancer from Pune", text(profile, R.id.user_bio));
        assertEquals(View.VISIBLE, profile.getView().findViewById(R.id.user_bio).getVisibility());
        assertEquals("@devrao", text(profile, R.id.username2_txt));
    }

    /**
     * Settings' rows open the app language screen and the privacy policy (the page answers); logout asks first (No keeps me signed
     * in), then clears the session, the server refuses my token, the app starts again and the Profile tab asks for login.
     */
    @Test
    public void settingsRowsAndLogout() throws Exception {
        MainMenuActivity main = Screens.signIn("9300000003", "Kabir", "Das");
        String uid = pref("u_id");
        String token = pref("bearer_token");
        settings(main);
        Screens.click(main, R.id.app_language_tv);
        // Only the intent is checked; the language screen itself is not launched.
        assertEquals(ChooseAppLanguage.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        Screens.click(main, R.id.privacy_policy_tv);
        Intent policy = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals(Constants.privacy_policy, policy.getDataString());
        // The policy URL is fetched directly to prove the page answers with its title.
        java.net.HttpURLConnection page = (java.net.HttpURLConnection) new java.net.URL(policy.getDataString()).openConnection();
        assertEquals(200, page.getResponseCode());
        assertTrue(new String(page.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("<title>Privacy policy</title>"));

        // getNotificationCategory with this user's id and token answers code "200" while the token
        // is accepted.
        String tokenCheck = "{\"fb_id\":\"" + uid + "\",\"bearer_token\":\"" + token + "\"}";
        Screens.click(main, R.id.logout_tv);
        // No on the logout dialog: the session and the token must both survive.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button2).performClick();
        Screens.idle();
        assertEquals(uid, pref("u_id"));
        assertEquals("200", Screens.api("getNotificationCategory", tokenCheck).get("code").getAsString());
        Screens.click(main, R.id.logout_tv);
        // Yes: the activity finishes, the preferences are cleared and the app restarts.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        Screens.idle();
        assertTrue(main.isFinishing());
        assertEquals("", pref("u_id"));
        // The restart intent is read from the application's shadow, not from the activity's.
        assertEquals(SplashActivity.class.getName(), shadowOf(main.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // Awaited, because the server refuses the token only after the app's logout request
        // reaches it.
        Screens.waitFor(() -> !"200".equals(Screens.api("getNotificationCategory", tokenCheck).get("code").getAsString()));
        // A fresh launch through SplashActivity; with no session the Profile tab must start
        // LoginActivity.
        MainMenuActivity again = Screens.toMainMenu();
        Screens.tab(again, 4);
        assertEquals(LoginActivity.class, Screens.next(again).getClass());
    }

    /** A seed user signed in through the phone login: a known number goes straight to the main menu. */
    private static MainMenuActivity knownUser(String mobile) {
        // A known number needs no OTP: confirming the phone starts the main menu directly.
        Activity login = Screens.phoneLogin(Screens.toMainMenu());
        Screens.enterPhone(login, mobile);
        Screens.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return (MainMenuActivity) Screens.next(login);
    }

    /**
     * The list must be laid out first, or the holder is null.
     */
    private static String row(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /**
     * Sponsor insights: a user with no campaigns sees the contact-us state under Settings → my ads; the sponsor sees its current
     * campaigns, one ad's clicks, views, gender split and locations counted from other users' views and clicks, and
     * the past campaigns under history; a reply after the list closed is dropped, and the insight and lists come back
     * as they were after the phone turns.
     */
    @Test
    public void sponsorInsightsFromMyAds() {
        MainMenuActivity newcomer = Screens.signIn("9300000005", "Tara", "Bose");
        settings(newcomer);
        // whileAnswersWait holds the server's store lock, so no reply can be sent until this block
        // returns.
        Screens.whileAnswersWait(() -> { // back before the list's reply came
            Screens.click(newcomer, R.id.my_ads_tv);
            InsightListFragment left = Screens.fragment(newcomer, InsightListFragment.class);
            left.getView().findViewById(R.id.back_btn).performClick();
            // One idle second lets the back navigation finish, so the fragment's view is gone.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // A null view means the list closed before its reply; the reply arrives at the idle
            // after the block and must be dropped.
            assertNull(left.getView());
        });
        Screens.idle();
        Screens.click(newcomer, R.id.my_ads_tv);
        InsightListFragment none = Screens.fragment(newcomer, InsightListFragment.class);
        Screens.waitFor(() -> none.getView().findViewById(R.id.contactUsBtn).getVisibility() == View.VISIBLE);
        assertEquals(newcomer.getString(R.string.contact_us_for_sponsor_ad_string), text(none, R.id.no_ads_textView));
        // Clears the newcomer's session so the sponsor can sign in.
        MySharedPreferences.getInstance().deleteAllKeyFromPreference();

        // One click on sponsor ad 1 and one view log from each of two users; the insight below
        // counts clicks 1 and views 2, and 50% male means one of those two viewers.
        Screens.api("UPDATE_SPONSOR_CLICS", "{\"fb_id\":\"100000000001\",\"id\":1}");
        for (String viewer : new String[] {"100000000001", "100000000002"}) {
            Screens.api("ADD_SPONSOR_VIDEO_AD_LOG", "{\"u_id\":\"" + viewer + "\",\"s_id\":1,\"d_id\":\"d\",\"t\":5}");
        }
        // This seed number is expected to own the campaigns listed below.
        MainMenuActivity main = knownUser("9876500005");
        settings(main);
        Screens.click(main, R.id.my_ads_tv);
        InsightListFragment current = Screens.fragment(main, InsightListFragment.class);
        RecyclerView list = current.getView().findViewById(R.id.insightlistRecyclerView);
        // The adapter is set only when the list's reply arrives.
        Screens.waitFor(() -> list.getAdapter() != null);
        Screens.layout(main);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Fizzy Cola", row(list, 0, R.id.tv_campaign_name));
        assertEquals("Tnatan Dance Week", row(list, 1, R.id.tv_campaign_name));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Screens.idle();
        InsightFragment ad = Screens.fragment(main, InsightFragment.class);
        assertEquals("1", text(ad, R.id.tv_total_clicks_count));
        assertEquals("2", text(ad, R.id.tv_total_views_count));
        assertEquals("50%", text(ad, R.id.tv_male_count));
        assertEquals("Mumbai", text(ad, R.id.tv_locations));
        // "All" opens a bottom sheet of locations; layout and idle let its list bind, and it holds
        // two entries.
        ad.getView().findViewById(R.id.tv_location_all_btn).performClick();
        Screens.layout(main);
        Screens.idle();
        assertEquals(2, ((RecyclerView) ad.getView().findViewById(R.id.rv_bottom_sheet)).getAdapter().getItemCount());
        ad.getView().findViewById(R.id.back_btn).performClick();
        Screens.idle();

        current.getView().findViewById(R.id.view_history).performClick();
        Screens.idle();
        List<Fragment> shown = main.getSupportFragmentManager().getFragments();
        // History adds a second InsightListFragment, so the newest one is taken as the last in the
        // manager instead of through Screens.fragment.
        InsightListFragment past = (InsightListFragment) shown.get(shown.size() - 1);
        RecyclerView pastList = past.getView().findViewById(R.id.insightlistRecyclerView);
        Screens.waitFor(() -> pastList.getAdapter() != null);
        Screens.layout(main);
        assertEquals(1, pastList.getAdapter().getItemCount());
        assertEquals("Stride Shoes", row(pastList, 0, R.id.tv_campaign_name));

        pastList.findViewHolderForAdapterPosition(0).itemView.performClick();
        Screens.idle();
        String views = text(Screens.fragment(main, InsightFragment.class), R.id.tv_total_views_count);
        // recreate() builds a new activity instance, as a rotation does; the insight must keep its
        // numbers across it.
        MainMenuActivity turned = Screens.controller(main).recreate().get(); // the phone turns on that ad's insight
        Screens.idle();
        assertEquals(views, text(Screens.fragment(turned, InsightFragment.class), R.id.tv_total_views_count));
        Screens.fragment(turned, InsightFragment.class).getView().findViewById(R.id.back_btn).performClick();
        Screens.idle();
        shown = turned.getSupportFragmentManager().getFragments();
        // Back from the restored insight must land on the history list, whose header reads
        // "Previous Ads".
        assertEquals("Previous Ads", text(shown.get(shown.size() - 1), R.id.tv_tag_name));
    }

    /**
     * Selects a wallet tab, waits until its list holds the given number of rows, then lays out so
     * texts() reads only what is on screen.
     */
    private static List<String> walletTab(Activity wallet, int tab, int rows) {
        ((TabLayout) wallet.findViewById(R.id.wallet_tabs)).getTabAt(tab).select();
        RecyclerView list = wallet.findViewById(R.id.wallet_list);
        Screens.waitFor(() -> list.getAdapter().getItemCount() == rows);
        Screens.layout(wallet);
        return Screens.texts(wallet);
    }

    /**
     * Wallet: the profile's coins button opens the wallet with what the servers hold for me (toins login token): sign-up
     * and referral toins with the balance at the top, their passbook, the friend who joined with my code; a seed user's withdrawal shows in the
     * feed's transaction dialog at position 4, and is shared from there.
     */
    @Test
    @Config(qualifiers = "+h800dp") // the wallet's rows below its header
    public void walletAndTransactionDialog() {
        MainMenuActivity main = Screens.signIn("9300000006", "Ira", "Sen");
        // A second account signs up with Ira's referral code, which gives her referral toins and a
        // friend in the wallet's third tab.
        Screens.api("SignUp", "{\"fb_id\":\"g-9300000006\",\"first_name\":\"Nina\",\"last_name\":\"Shah\",\"parent_refrel_code\":\""
                + pref(Constants.MY_REFERAL_CODE) + "\"}");
        // The wallet needs the toins login token, which the app stores once its login to the toins
        // service answers.
        Screens.waitFor(() -> !pref("TOIN_ACCESS_TOKEN").isEmpty());
        profile(main).getView().findViewById(R.id.coinBtn).performClick();
        Activity wallet = Screens.next(main);
        assertEquals(MyWalletActivity.class, wallet.getClass());
        List<String> t0 = walletTab(wallet, 0, 2);
        // Balance is referral plus sign-up: 500 + 1,000 = 1,500 toins.
        assertTrue(t0.toString(), t0.containsAll(List.of("App Referral", "500", "SignUp", "1,000", "Balance: 1,500 Toins", "Total earned: 1,500 Toins")));
        List<String> t1 = walletTab(wallet, 1, 2);
        // The passbook shows 1,000 toins abbreviated as "+1k Toins".
        assertTrue(t1.toString(), t1.containsAll(List.of("Deposit", "+500 Toins", "+1k Toins")));
        assertTrue(walletTab(wallet, 2, 1).contains("Nina Shah"));

        MySharedPreferences.getInstance().deleteAllKeyFromPreference();
        // The session is switched to a seed user whose withdrawal feeds the transaction dialog.
        MainMenuActivity aarav = knownUser("9876500001");
        Screens.waitFor(() -> !pref("TOIN_ACCESS_TOKEN").isEmpty());
        ViewPager2 feed = Screens.fragment(aarav, TrendingFragment.class).getView().findViewById(R.id.videoViewPager);
        // The feed must hold more than four items before index 4 can be shown.
        Screens.waitFor(() -> feed.getAdapter().getItemCount() > 4);
        // Jumps without smooth scrolling; the transaction dialog is then expected on that page.
        feed.setCurrentItem(4, false);
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof TransactionShareDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog transaction = ShadowDialog.getLatestDialog();
        assertEquals("₹ 250", ((TextView) transaction.findViewById(R.id.amount_tv)).getText().toString());
        transaction.findViewById(R.id.share_btn).performClick();
        // Sharing goes through a chooser; its EXTRA_INTENT is the inner share intent that carries
        // the text.
        Intent share = shadowOf(aarav).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("250"));
    }
}
