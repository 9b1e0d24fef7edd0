/*
 * Robolectric tests drive the signed-in app against a local backend and check each action both on
 * screen and through the backend's API. Each test signs in with its own phone number, acts on the
 * feed's views, then polls the API through the helpers here (video, likes, follows, logs) until
 * the server agrees. The backend starts once for the class and all its tests share it, so server
 * changes such as likes on seed video 6 build on one another. The qualifiers fix a small screen,
 * so every run lays pages out at the same size.
 */
package com.lorderel.tnatan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;
import com.lorderel.tnatan.Accounts.LoginActivity;
import com.lorderel.tnatan.Home.FollowingHomeFragment;
import com.lorderel.tnatan.Main_Menu.MainMenuActivity;
import com.lorderel.tnatan.Notifications.SendNotification;
import com.lorderel.tnatan.R;
import com.lorderel.tnatan.Screens;
import com.lorderel.tnatan.SimpleClasses.Constants;
import com.lorderel.tnatan.utils.MySharedPreferences;
import com.lorderel.tnatan.videorecapturemodule.DuetRecordActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import backend.BackendServer;

/** Logged-in feed group: Following feed, like, follow, comments, report/duet, continue watching. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LoggedInFeedTest {
    /**
     * Started once before the class's tests and stopped after them, so server state one test
     * leaves is seen by later ones; tests therefore compare against counts read at their start,
     * not fixed numbers.
     */
    private static BackendServer backend;

    @BeforeClass public static void startBackend() { backend = Screens.backend(); }
    @AfterClass public static void stopBackend() { backend.stop(); }

    /**
     * Runs before each test. Sticky EventBus events left by a previous test would otherwise reach
     * the new screens. Every media source is reported as a 10 000 ms clip with no preparation
     * delay, so players start at once.
     */
    @Before public void media() {
        EventBus.getDefault().removeAllStickyEvents();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10_000, 0));
    }

    /** Seed video {@code id} as the server shows it to me. */
    private static JsonObject video(String id) {
        // Asks for the video as the signed-in user sees it (fb_id is the stored u_id), so per-user
        // fields such as liked reflect this user; the video is the first entry of msg.
        return Screens.api("showSingleVideo", "{\"video_id\":\"" + id + "\",\"fb_id\":\"" + uid() + "\"}")
                .getAsJsonArray("msg").get(0).getAsJsonObject();
    }

    /**
     * Reads the server's like count, not the screen's, so tests can wait on it and compare it with
     * the on-screen likeTV.
     */
    private static int likes(String id) {
        return video(id).getAsJsonObject("count").get("like_count").getAsInt();
    }

    private static String uid() {
        return MySharedPreferences.getInstance().getString("u_id");
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * Identifies the heart by the drawable resource it was created from, e.g.
     * R.drawable.ic_like_fill when liked and R.drawable.ic_like when not.
     */
    private static int heart(View page) {
        return shadowOf(((ImageView) page.findViewById(R.id.likeImage)).getDrawable()).getCreatedFromResId();
    }

    /** Two taps 100 ms apart on the player's overlay, as a finger makes them. */
    private static void doubleTap(View view) {
        // Timestamps: downs at t and t + 100, ups at t + 50 and t + 150, so each press lasts 50
        // ms, both land at (50, 50), and the second down follows the first up by 50 ms.
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < 2; i++, t += 100) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 50, 50, 0));
        }
        // Idles so the work the touch handlers post runs before the caller checks the result.
        Screens.idle();
    }

    /** Like: logged out a like opens the login; logged in the heart toggles like and unlike, and a double tap likes. */
    @Test
    public void likeUnlikeAndDoubleTap() {
        // Logged out first: the like must start the login screen instead of reaching the server.
        Activity out = Screens.toMainMenu();
        FeedTest.page(FeedTest.feed(out), 0).findViewById(R.id.likeLayout).performClick();
        Screens.idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());

        Activity main = Screens.signIn("9200000001", "Lata", "Iyer");
        View page = FeedTest.page(FeedTest.feed(main), 0);
        // Read before the click because the shared backend may already hold likes on video 6 from
        // other tests.
        int likes = likes("6");
        page.findViewById(R.id.likeLayout).performClick();
        // The like goes over the network, so the test polls the server until it counts one more,
        // then reads the screen.
        Screens.waitFor(() -> likes("6") == likes + 1);
        assertEquals("1", video("6").get("liked").getAsString());
        assertEquals(String.valueOf(likes + 1), text(page, R.id.likeTV));
        assertEquals(R.drawable.ic_like_fill, heart(page));

        // A second click on the same page unlikes, taking the count back to the starting value.
        page.findViewById(R.id.likeLayout).performClick();
        Screens.waitFor(() -> likes("6") == likes);
        assertEquals(String.valueOf(likes), text(page, R.id.likeTV));
        assertEquals(R.drawable.ic_like, heart(page));

        // The double tap starts from the unliked state and must bring the count back to likes + 1
        // with the filled heart.
        doubleTap(page.findViewById(R.id.tiktok_View));
        Screens.waitFor(() -> likes("6") == likes + 1);
        assertEquals(String.valueOf(likes + 1), text(page, R.id.likeTV));
        assertEquals(R.drawable.ic_like_fill, heart(page));
    }

    /**
     * True only when the server answers is_follow as "1" for the signed-in user and the given id.
     */
    private static boolean follows(String other) {
        return Screens.api("check_following", "{\"fb_id\":\"" + uid() + "\",\"followed_fb_id\":\"" + other + "\"}")
                .get("is_follow").getAsString().equals("1");
    }

    /** Follow: the feed's Follow button follows the author (the button goes); the author's profile then unfollows. */
    @Test
    public void followFromFeedUnfollowOnProfile() {
        Activity main = Screens.signIn("9200000002", "Ravi", "Menon");
        View page = FeedTest.page(FeedTest.feed(main), 0);
        View follow = page.findViewById(R.id.followBtn);
        assertEquals(View.VISIBLE, follow.getVisibility());
        follow.performClick();
        // The button hiding is the on-screen sign of success; the server is then checked for a
        // follow of id 100000000003.
        Screens.waitFor(() -> follow.getVisibility() == View.GONE);
        assertTrue(follows("100000000003"));

        page.findViewById(R.id.usernameTV).performClick();
        Screens.idle();
        Activity profile = Screens.next(main);
        TextView button = profile.findViewById(R.id.follow_unfollow_btn);
        // The profile loads its follow state asynchronously, so the test waits for the label to
        // read Unfollow before clicking.
        Screens.waitFor(() -> "Unfollow".contentEquals(button.getText()));
        button.performClick();
        Screens.waitFor(() -> "Follow".contentEquals(button.getText()));
        assertFalse(follows("100000000003"));
    }

    /**
     * Following feed: a new user's Following tab suggests users; after following one there, the app's next start plays that user's
     * videos there, where a double tap likes one and counts it on screen and on the server; following all the suggested users
     * fills the tab's feed from its first page.
     */
    @Test
    public void followingTabSuggestsUsersThenPlaysTheirVideos() {
        MainMenuActivity main = Screens.signIn("9200000003", "Nisha", "Pillai");
        Screens.click(main, R.id.tab1LL);
        View tab = Screens.fragment(main, FollowingHomeFragment.class).getView();
        RecyclerView users = tab.findViewById(R.id.followersRV);
        // A new account is expected to get four suggested users; while they show, the player
        // layout stays hidden.
        Screens.waitFor(() -> users.getAdapter() != null && users.getAdapter().getItemCount() == 4);
        assertEquals(View.GONE, tab.findViewById(R.id.playerLayout).getVisibility());
        // Position 0 has a view holder because the list has been laid out; its name is kept to
        // compare with the server's first following.
        View card = users.findViewHolderForAdapterPosition(0).itemView;
        String name = ((TextView) card.findViewById(R.id.usernameTV)).getText().toString();
        card.findViewById(R.id.followBtn).performClick();
        // Following removes the card from the suggestions, taking the count from 4 to 3.
        Screens.waitFor(() -> users.getAdapter().getItemCount() == 3);
        // The new user follows only this one account, so it is the first entry of get_followings;
        // its first and last name, joined by a space, must equal the card's name.
        JsonObject followed = Screens.api("get_followings", "{\"fb_id\":\"" + uid() + "\",\"offset\":0}").getAsJsonArray("msg").get(0).getAsJsonObject();
        assertEquals(name, followed.get("first_name").getAsString() + " " + followed.get("last_name").getAsString());

        // A fresh main menu stands for the next app start; the Following tab now holds a video
        // pager instead of suggestions.
        Activity again = Screens.toMainMenu();
        Screens.click(again, R.id.tab1LL);
        ViewPager2 pager = Screens.fragment(again, FollowingHomeFragment.class).getView().findViewById(R.id.videoViewPager);
        Screens.waitFor(() -> pager.getAdapter().getItemCount() > 0);
        FeedTest.watch(1);
        assertEquals("@" + followed.get("username").getAsString(), text(FeedTest.page(pager, 0), R.id.usernameTV));
        assertTrue(FeedTest.playerIn(FeedTest.page(pager, 0)).isPlaying());

        View page = FeedTest.page(pager, 0);
        // The server's first follow video is taken as the one on page 0; its like count is read
        // before the double tap.
        String id = Screens.api("getFollowVideos", "{\"fb_id\":\"" + uid() + "\",\"offset\":0}").getAsJsonArray("msg").get(0).getAsJsonObject().get("id").getAsString();
        int likes = likes(id);
        doubleTap(page.findViewById(R.id.tiktok_View));
        // The screen is checked at once, before the server, which is polled afterwards.
        assertEquals(String.valueOf(likes + 1), text(page, R.id.likeTV));
        Screens.waitFor(() -> likes(id) == likes + 1);

        // Each pass follows the card at position 0 and waits for one fewer; with 3 left it waits
        // for 2, then 1, then 0.
        for (int left = users.getAdapter().getItemCount(); left > 0; left--) { // following the rest fills the first tab's feed
            // Lays out again so the next card has a view holder at position 0.
            Screens.layout(main);
            users.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.followBtn).performClick();
            // A copy is needed because the lambda cannot capture left, which the loop changes.
            int remaining = left - 1;
            Screens.waitFor(() -> users.getAdapter().getItemCount() == remaining);
        }
        // The tab of the first activity, not the relaunched one, must switch from suggestions to
        // its feed once nothing is left to suggest.
        ViewPager2 first = tab.findViewById(R.id.videoViewPager);
        Screens.waitFor(() -> first.getAdapter().getItemCount() > 0);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.playerLayout).getVisibility());
    }

    /**
     * Comments: an empty comment is not sent; one of spaces is sent as it is and the screen goes on; "first!" joins the
     * list, the server and the feed's count; my comment deletes from both.
     */
    @Test
    public void commentPostEmptyAndDelete() {
        Activity main = Screens.signIn("9200000004", "Omar", "Shaikh");
        View page = FeedTest.page(FeedTest.feed(main), 0);
        // Read from the server first since the shared backend may already hold comments on video
        // 6.
        int count = video("6").getAsJsonObject("count").get("video_comment_count").getAsInt();
        page.findViewById(R.id.commentLayout).performClick();
        Screens.idle();
        Activity comments = Screens.next(main);
        RecyclerView list = comments.findViewById(R.id.recylerview);
        Screens.waitFor(() -> list.getAdapter().getItemCount() == count);
        // Sent with the field empty; the wait below is for count + 1 after the spaces comment,
        // which shows this send added nothing.
        Screens.click(comments, R.id.send_btn);
        ((EditText) comments.findViewById(R.id.message_edit)).setText("   ");
        // A comment of three spaces is sent as it is and adds one row.
        Screens.click(comments, R.id.send_btn);
        Screens.waitFor(() -> list.getAdapter().getItemCount() == count + 1);
        ((EditText) comments.findViewById(R.id.message_edit)).setText("first!");
        Screens.click(comments, R.id.send_btn);
        Screens.waitFor(() -> list.getAdapter().getItemCount() == count + 2);
        // The comment screen stays open after sending.
        assertFalse(comments.isFinishing());
        assertEquals(count + 2, video("6").getAsJsonObject("count").get("video_comment_count").getAsInt());
        // Both the new text and the header must be on screen, e.g. "7 comments" when count was 5.
        assertTrue(Screens.texts(comments).containsAll(List.of("first!", (count + 2) + " comments")));
        // The feed page behind the comment screen shows the new total too.
        assertEquals(String.valueOf(count + 2), text(page, R.id.commentTV));

        // Lays the list out so position count + 1 has a view holder; the test expects "first!"
        // there, after the count earlier comments and the spaces comment at count.
        Screens.layout(comments);
        list.findViewHolderForAdapterPosition(count + 1).itemView.findViewById(R.id.deleteIV).performClick();
        Screens.waitFor(() -> list.getAdapter().getItemCount() == count + 1);
        // Deleting drops the total by one on the server as well as in the list.
        assertEquals(count + 1, video("6").getAsJsonObject("count").get("video_comment_count").getAsInt());
        assertFalse(Screens.texts(comments).contains("first!"));
    }

    /** Report and duet: a report with a reason reaches the server (none chosen sends nothing); duet downloads the video for the duet recorder. */
    @Test
    public void reportWithReasonAndDuet() {
        // Storage write permission is granted up front for the duet download at the end of the
        // test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity main = Screens.signIn("9200000005", "Tara", "Bose");
        ViewPager2 pager = FeedTest.feed(main);
        FeedTest.share(pager).findViewById(R.id.reportBtn).performClick();
        Screens.idle();
        Dialog report = ShadowDialog.getLatestDialog();
        // Confirming with no reason chosen must close the dialog and leave the backend's report
        // list empty, "[]".
        report.findViewById(R.id.confirmBtn).performClick();
        Screens.idle();
        assertFalse(report.isShowing());
        assertEquals("[]", backend.reports());

        FeedTest.share(pager).findViewById(R.id.reportBtn).performClick();
        Screens.idle();
        report = ShadowDialog.getLatestDialog();
        RecyclerView reasons = report.findViewById(R.id.reportRV);
        // The RecyclerView in the dialog is not laid out on its own here, so it is measured and
        // laid out by hand at 720 by 1200 px to create the view holder for reason 0.
        reasons.measure(0, 0);
        reasons.layout(0, 0, 720, 1200);
        reasons.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.parentRL).performClick();
        report.findViewById(R.id.confirmBtn).performClick();
        // The report is sent asynchronously; the test waits for video 6 to appear, then checks the
        // whole record with reason 0's text, printing the reports if the check fails.
        Screens.waitFor(() -> backend.reports().contains("\"video_id\":\"6\""));
        assertTrue(backend.reports(), backend.reports().contains("\"fb_id\":\"" + uid() + "\",\"video_id\":\"6\",\"reason\":\"Misleading or repetitive content\""));

        FeedTest.share(pager).findViewById(R.id.duetVideoBtn).performClick();
        // The duet screen starts only after the download, so the test waits until a started
        // activity appears, peeking without consuming it.
        Screens.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent duet = shadowOf(main).peekNextStartedActivity();
        assertEquals(DuetRecordActivity.class.getName(), duet.getComponent().getClassName());
        // The path the intent carries must point to a non-empty file.
        assertTrue(new File(duet.getStringExtra("duet_video_path")).length() > 0);
        // The video author's username is stored for the recorder.
        assertEquals("rohan.comedy", MySharedPreferences.getInstance().getString(Constants.DUET_USERNAME));
        assertFalse(Screens.next(main).isFinishing());
    }

    /** Home pressed: the launcher's task comes to the front, this app's task with the main menu behind it; the activity pauses and stops. */
    private static void pressHome(Activity main) {
        // The fake task list puts the launcher first, then the app's task topped by
        // MainMenuActivity, as a reader of the running tasks would see it after Home.
        ActivityManager.RunningTaskInfo launcher = new ActivityManager.RunningTaskInfo();
        launcher.numActivities = 1;
        launcher.topActivity = new ComponentName("com.android.launcher", "Launcher");
        ActivityManager.RunningTaskInfo app = new ActivityManager.RunningTaskInfo();
        app.numActivities = 1;
        app.topActivity = new ComponentName(main, MainMenuActivity.class);
        shadowOf(main.getSystemService(ActivityManager.class)).setTasks(List.of(launcher, app));
        // Pause, then stop, in the order an activity leaving the screen goes through them.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(main);
        Screens.idle();
    }

    /** The continue-watching service the app started, among the services started (Play services' too). */
    private static Intent continueWatching(Activity main) {
        // Each getNextStartedService call removes that service from the queue, so the loop drains
        // it; it returns the first intent whose component is SendNotification, skipping intents
        // with no component, or null once the queue is empty.
        for (Intent started; (started = shadowOf(main).getNextStartedService()) != null; ) {
            if (started.getComponent() != null && started.getComponent().getClassName().equals(SendNotification.class.getName())) return started;
        }
        return null;
    }

    /** Continue watching: leaving the app part-way through a video posts the "continue watching" notification; its tap shows that video first. */
    @Test
    public void continueWatchingNotification() {
        Activity main = Screens.signIn("9200000006", "Uma", "Das");
        ViewPager2 pager = FeedTest.feed(main);
        pager.setCurrentItem(1, false);
        Screens.idle();
        // Three seconds on page 1 leave the video part-way; video 5's description is read to
        // compare with the first page after the tap.
        FeedTest.watch(3);
        String description = video("5").get("description").getAsString();
        pressHome(main);
        Intent service = continueWatching(main);
        // The service is built with the captured intent and given one start command, with flags 0
        // and start id 1.
        Robolectric.buildIntentService(SendNotification.class, service).create().startCommand(0, 1);
        NotificationManager notifications = main.getSystemService(NotificationManager.class);
        // The test expects the notification under id 1.
        Screens.waitFor(() -> shadowOf(notifications).getNotification(1) != null);
        Notification notification = shadowOf(notifications).getNotification(1);
        assertEquals(SendNotification.CHANNEL_ID, notification.getChannelId());

        // The tap is played by launching the main menu with the intent saved in the notification's
        // PendingIntent; page 0 must then be the video left part-way.
        Activity again = Screens.launch(MainMenuActivity.class, shadowOf(notification.contentIntent).getSavedIntent());
        assertEquals(description, text(FeedTest.page(FeedTest.feed(again), 0), R.id.descriptionTV));
    }

    /** Watch-time log: the watch-time line of a video watched 4 s is pushed to the server's log sink when the app leaves. */
    @Test
    public void watchTimeLogPushedWhenTheAppLeaves() throws Exception {
        Activity main = Screens.signIn("9200000007", "Vikram", "Rao");
        ViewPager2 pager = FeedTest.feed(main);
        // Four seconds on video 6, then moving to page 1 ends that viewing before the app leaves.
        FeedTest.watch(4);
        pager.setCurrentItem(1, false);
        Screens.idle();
        pressHome(main);
        // The quotes carry backslashes because the record sits in the log body as a JSON string
        // inside JSON. Only the start of spent_time is matched, since its value depends on timing.
        String line = "\\\"video_id\\\":6,\\\"spent_time\\\":";
        Screens.waitFor(() -> logs().contains(line));
        assertTrue(logs().contains("\\\"user_id\\\":\\\"" + uid()));
    }

    private static String logs() {
        // Reads the backend's logs endpoint as UTF-8. An I/O failure becomes an AssertionError
        // because the lambda at the caller cannot throw checked exceptions.
        try (InputStream in = new URL(backend.baseUrl() + "logs").openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
