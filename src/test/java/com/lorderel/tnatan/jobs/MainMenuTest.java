/*
 * Exercises the main menu's own features for a logged-out user under Robolectric, against a
 * backend started once for the class. The features are games, the navigation drawer, app language
 * switching, start-up work, the wipe on app update and push notifications. Each test starts from
 * Screens.toMainMenu(). Drawer taps go through slide, which clicks and then advances time while
 * drawing frames so the drawer actually moves. Start-up logging and push handling are awaited by
 * polling with short sleeps and bounded loops. A language change brings up a new main menu, so
 * resumedMainMenu finds it through the lifecycle registry instead of reusing the old reference.
 */
package com.lorderel.tnatan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.webkit.WebView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.lorderel.tnatan.ChangeLanguage.ChooseAppLanguage;
import com.lorderel.tnatan.Games.CustomWebView;
import com.lorderel.tnatan.Games.GamesActivity;
import com.lorderel.tnatan.Accounts.LoginActivity;
import com.lorderel.tnatan.Main_Menu.MainMenuActivity;
import com.lorderel.tnatan.OneSignal.OneSignalNotificationService;
import com.lorderel.tnatan.R;
import com.lorderel.tnatan.Screens;
import com.lorderel.tnatan.SimpleClasses.Constants;
import com.lorderel.tnatan.WatchVideos.WatchVideosActivity;
import com.lorderel.tnatan.utils.MySharedPreferences;
import com.synnapps.carouselview.CarouselView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;

/** The main menu's own jobs, as a logged-out user reaches them from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    /**
     * Set once before the first test and stopped after the last.
     */
    private static BackendServer backend;

    @BeforeClass public static void startBackend() { backend = Screens.backend(); }
    @AfterClass public static void stopBackend() { backend.stop(); }

    /** Games: "Play games" on the feed → carousel of 5 + the list from raw/gamedata → a game in the WebView. */
    @Test
    public void games() {
        MainMenuActivity main = Screens.toMainMenu();
        Screens.click(main, R.id.bt_play_games);
        Activity games = Screens.next(main);
        assertEquals(GamesActivity.class, games.getClass());
        assertEquals(5, ((CarouselView) games.findViewById(R.id.carouselView)).getPageCount());
        // Six games in the list; position 1 is the one opened below.
        assertEquals(6, ((RecyclerView) games.findViewById(R.id.rv_games)).getAdapter().getItemCount());
        assertTrue(Screens.texts(games).containsAll(List.of("Block Puzzle", "Space Runner")));

        // The tapped game opens in CustomWebView in landscape. The URL checked is the one the
        // WebView was last told to load.
        Screens.clickItem(games, R.id.rv_games, 1);
        Activity web = Screens.next(games);
        assertEquals(CustomWebView.class, web.getClass());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, web.getRequestedOrientation());
        assertEquals("https://games.tnatan.example/space-runner/index.html",
                shadowOf((WebView) web.findViewById(R.id.wb)).getLastLoadedUrl());
    }

    /** Drawer: the menu icon opens the drawer; invite asks a logged-out user to log in, games opens the games screen, quiz is coming soon. */
    @Test
    public void drawer() {
        MainMenuActivity main = Screens.toMainMenu();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // slide rather than a plain click, so the opening animation has run before isDrawerOpen is
        // checked.
        slide(main, R.id.drawerIV);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        slide(main, R.id.quizLL);
        assertEquals("Coming soon", Screens.toast());
        // isDrawerVisible false means the closing slide has also finished, not just started.
        assertFalse(drawer.isDrawerVisible(GravityCompat.START));
        slide(main, R.id.drawerIV);
        slide(main, R.id.educationLL);
        // Education starts no activity, so Screens.next finds nothing.
        assertNull(Screens.next(main));
        slide(main, R.id.drawerIV);
        slide(main, R.id.invitelLL);
        assertEquals(LoginActivity.class, Screens.next(main).getClass());
        slide(main, R.id.drawerIV);
        slide(main, R.id.gamesLL);
        assertEquals(GamesActivity.class, Screens.next(main).getClass());
    }

    /** App language chosen in ChooseAppLanguage comes back to the main menu, which restarts in that language. */
    @Test
    public void appLanguage() {
        MainMenuActivity main = Screens.toMainMenu();
        ChooseAppLanguage.startActivity(main); // what Settings → App language does (Settings needs a login)
        Activity choose = Screens.next(main);
        // Confirming with nothing selected shows the select-content-language toast and keeps the
        // chooser open.
        Screens.click(choose, R.id.iv_confirm_btn);
        assertEquals(main.getString(R.string.select_content_lang_string), Screens.toast());
        // Item 1 of the language list; the later check reads its code back as hi.
        Screens.clickItem(choose, R.id.rv_language_list, 1);
        Screens.click(choose, R.id.iv_confirm_btn);
        assertTrue(choose.isFinishing());
        // Robolectric does not pass results between activities by itself. The request intent the
        // main menu started for result, plus the chooser's result code and intent, are therefore
        // handed back through receiveResult.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent,
                shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        Screens.idle();

        // The main menu comes up again in the new locale, so the resumed instance is looked up
        // instead of reusing main.
        MainMenuActivity again = resumedMainMenu();
        assertEquals("hi", again.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // The first back press only shows the exit toast, and the activity does not finish.
        again.onBackPressed();
        Screens.idle();
        assertEquals("Tap Again To Exit", Screens.toast());
        assertFalse(again.isFinishing());
    }

    /** The app language's other result path (first-time choice of a logged-in user) gives a language name too. */
    @Test
    public void loginLanguageResultIsMappedToItsCode() {
        MainMenuActivity main = Screens.toMainMenu();
        // Calls the result handler directly with USER_LANGUAGE_LOGIN_CODE. This path carries a
        // language name, Tamil, which must end up as the locale code ta.
        main.onActivityResult(MainMenuActivity.USER_LANGUAGE_LOGIN_CODE, Activity.RESULT_OK,
                new Intent().putExtra(Constants.ADD_LANGUAGE, "Tamil"));
        Screens.idle();
        assertEquals("ta", resumedMainMenu().getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    /** Main-menu start-up: logged out, the start-up posts the push token, runs the force-update check on the R.xml.remote_config defaults and outlives the failing Play update check. */
    @Test
    public void startUp() throws InterruptedException {
        MainMenuActivity main = Screens.toMainMenu();
        // True shows the push token was posted during start-up.
        assertTrue(MySharedPreferences.getInstance().getBoolean("TOKEN_POSTED_TO_SERVER", false));
        // Reading 1.0 shows the remote-config defaults are in place for the force-update check.
        assertEquals("1.0", FirebaseRemoteConfig.getInstance().getString("force_update_current_version"));
        // Polls up to 100 times at 50 ms, about 5 s, for the check's log line, matched within logs
        // tagged with the activity's class name.
        for (int i = 0; i < 100 && !logged(main, "Force Update>>>>  false"); i++) {
            Thread.sleep(50);
            Screens.idle();
        }
        assertTrue(logged(main, "local Version>>>>>> 10"));
        // Neither update check closed the main menu.
        assertFalse(main.isFinishing());
    }

    /** Wipe on update: the app-update broadcast wipes the stored preferences; the next start posts the token again. */
    @Test
    public void updateWipesPreferences() {
        Screens.toMainMenu();
        // ACTION_MY_PACKAGE_REPLACED is the broadcast sent after an app update. The check after it
        // reads the pref_name preferences file directly.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
        Screens.idle();
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("pref_name", 0).getAll().isEmpty());
        // A second start on the emptied preferences sets the token flag again.
        Screens.toMainMenu();
        assertTrue(MySharedPreferences.getInstance().getBoolean("TOKEN_POSTED_TO_SERVER", false));
    }

    /** Push: a push with a picture is shown in the app's layout and counted (badge); tapping it opens its video. */
    @Test
    public void push() throws InterruptedException {
        // Gives every source a 10 s duration so that the watch screen opened by the tap can play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10_000, 0));
        Screens.toMainMenu();
        android.app.Application app = RuntimeEnvironment.getApplication();
        // bigPicture points at an image on the test backend. additionalData carries the video id
        // to open and a message action_type, which the later count check ties to
        // message_notification_count.
        String payload = "{\"title\":\"New message\",\"body\":\"aarav wrote\",\"bigPicture\":\"" + backend.baseUrl()
                + "files/avatar_aarav.png\",\"additionalData\":{\"video_id\":\"1\",\"action_type\":\"message\"}}";
        // The service is built and started by hand with the payload extra, as an arriving push
        // would start it.
        Robolectric.buildService(OneSignalNotificationService.class,
                new Intent(app, OneSignalNotificationService.class).putExtra("payload", payload)).create().startCommand(0, 1);
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Waits up to about 5 s, 100 × 50 ms, for notification_count to leave 0 before the
        // notification is read.
        for (int i = 0; i < 100 && MySharedPreferences.getInstance().getInt("notification_count", 0) == 0; i++) Thread.sleep(50);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        // The notification uses the app's collapsed layout rather than a system template.
        assertEquals(R.layout.collapsed_notification_layout, (int) shown.contentView.getLayoutId());
        assertEquals(1, (int) MySharedPreferences.getInstance().getInt("message_notification_count", 0));
        List<String> menu = Screens.texts(Screens.toMainMenu());
        // The badge text follows the Notification label among the menu's texts, so the entry right
        // after it must read 1.
        assertEquals("1", menu.get(menu.indexOf("Notification") + 1));

        // getSavedIntent gives the Intent wrapped in the notification's PendingIntent. Starting
        // the service with it replays a tap.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        Robolectric.buildService(OneSignalNotificationService.class, tap).create().startCommand(0, 2);
        Intent opened = null;
        // Polls up to about 5 s until the service has started an activity, then expects the watch
        // screen.
        for (int i = 0; i < 100 && (opened = shadowOf(app).getNextStartedActivity()) == null; i++) Thread.sleep(50);
        assertEquals(WatchVideosActivity.class.getName(), opened.getComponent().getClassName());
        // Launching the watch screen with that Intent shows the handle of the video's author.
        assertTrue(Screens.texts(Screens.launch(WatchVideosActivity.class, opened)).contains("@aarav"));
    }

    /** A tap, then the drawer's slide played out (it moves only while frames are drawn and time passes). */
    private static void slide(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // A 1×1 canvas is enough, since only drawing the decor view matters here. Four rounds of
        // 200 ms give 800 ms of slide.
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 4; i++) {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            activity.getWindow().getDecorView().draw(canvas);
        }
    }

    private static boolean logged(Activity activity, String message) {
        // Matches whole messages exactly, within logs tagged with the activity's class name.
        return ShadowLog.getLogsForTag(activity.getClass().getName()).stream().anyMatch(item -> item.msg.equals(message));
    }

    private static MainMenuActivity resumedMainMenu() {
        // Scans every resumed activity and throws if none is a main menu, such as when the new
        // instance has not reached the resumed stage yet.
        for (Activity activity : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
            if (activity instanceof MainMenuActivity) return (MainMenuActivity) activity;
        }
        throw new AssertionError("no main menu");
    }
}
