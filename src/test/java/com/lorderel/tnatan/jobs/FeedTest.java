/*
 * Plays the For You feed, the watch screens reached from Discover and from search, and the share
 * dialog, under Robolectric on a fixed 360×640 dp screen and against a backend started once for
 * the class. Counters such as views and shares are read through Screens.api before and after an
 * action, so a test can check that the action raised the backend's count by one. feed waits for
 * the first page to arrive. page finds a page's item view inside the ViewPager2's inner
 * RecyclerView, and playerIn searches that view for the VideoView. watch advances the main
 * looper's clock so that timed work runs. share opens the share dialog of the current page.
 */
package com.lorderel.tnatan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;
import com.lorderel.tnatan.Accounts.LoginActivity;
import com.lorderel.tnatan.R;
import com.lorderel.tnatan.Screens;
import com.lorderel.tnatan.Search.VideosSearchFragment;
import com.lorderel.tnatan.SimpleClasses.Constants;
import com.lorderel.tnatan.WatchVideos.WatchVideosActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;
import xyz.doikki.videoplayer.player.VideoView;

/** Feed group: For You feed, watch videos, share/download. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FeedTest {
    /**
     * Set once before the first test and stopped after the last.
     */
    private static BackendServer backend;

    @BeforeClass public static void startBackend() { backend = Screens.backend(); }
    @AfterClass public static void stopBackend() { backend.stop(); }

    /** Robolectric's MediaPlayer plays only sources it has media info for: every video lasts 10 s. A fresh process has no sticky events. */
    @Before public void media() {
        // Cleared before each test, since EventBus's default instance outlives a single test.
        EventBus.getDefault().removeAllStickyEvents();
        // MediaInfo(10_000, 0) is a 10 000 ms duration with no preparation delay, returned for any
        // source.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10_000, 0));
    }

    @Test
    public void forYouFeedPlaysCountsViewsSplicesAdsAndPages() throws Exception {
        // Video 6's view count is read from the backend before launch. Video 6 is the first feed
        // item, whose description is expected on screen.
        JsonObject first = Screens.api("showSingleVideo", "{\"video_id\":\"6\"}").getAsJsonArray("msg").get(0).getAsJsonObject();
        int views = first.getAsJsonObject("count").get("view").getAsInt();
        Activity main = Screens.toMainMenu();
        ViewPager2 pager = feed(main);
        assertEquals(7, pager.getAdapter().getItemCount());
        // Item view type 0 marks a sponsored item. The first sits at index 3 and then one every 4,
        // so the next page adds them at 7 and 11.
        assertEquals("sponsored video at start_index 3", 0, pager.getAdapter().getItemViewType(3));
        assertTrue(Screens.texts(main).contains(first.get("description").getAsString()));
        VideoView player = playerIn(page(pager, 0));
        assertNotNull("the player sits on the visible page", player);
        assertTrue(player.isPlaying());

        // After 4 s of simulated playback, the backend's view count for video 6 is expected to be
        // one higher.
        watch(4);
        assertEquals(views + 1, Screens.api("showSingleVideo", "{\"video_id\":\"6\"}").getAsJsonArray("msg").get(0)
                .getAsJsonObject().getAsJsonObject("count").get("view").getAsInt());

        // Position 6 is the last of the 7 items. Reaching it requests the next page, which grows
        // the list from 7 to 15.
        pager.setCurrentItem(6, false);
        Screens.idle();
        assertEquals("the last page loads the next one, ads every 4", 15, pager.getAdapter().getItemCount());
        for (int i : new int[] {7, 11}) assertEquals(0, pager.getAdapter().getItemViewType(i));
        assertNotNull(playerIn(page(pager, 6)));
    }

    @Test
    public void watchVideosFromGridAndSingleVideo() throws Exception {
        Activity main = Screens.toMainMenu();
        Screens.tab(main, 1);
        RecyclerView discover = main.findViewById(R.id.discoverRV);
        // Tile 1 of row 0's video list opens the watch screen on that row's videos.
        RecyclerView row = discover.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.videoListRV);
        row.findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity grid = Screens.next(main);
        assertEquals(WatchVideosActivity.class, grid.getClass());
        watch(1);
        ViewPager2 pager = grid.findViewById(R.id.videoViewPager);
        // The watch pager holds the same videos as the row it came from and starts on the tapped
        // tile.
        assertEquals(row.getAdapter().getItemCount(), pager.getAdapter().getItemCount());
        assertEquals(1, pager.getCurrentItem());
        assertNotNull(playerIn(page(pager, 1)));

        // Search opens inside the main activity; a second of looper time lets the video results
        // arrive.
        Screens.click(main, R.id.search_edit);
        watch(1);
        RecyclerView results = Screens.fragment(main, VideosSearchFragment.class)
                .getView().findViewById(R.id.recylerview);
        // The first video result opens a single-video watch screen, which then appends the general
        // feed.
        results.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity single = Screens.next(main);
        watch(1);
        pager = single.findViewById(R.id.videoViewPager);
        // the general feed follows the video (it can be asked for twice: once after the video, once on reaching the last page)
        assertTrue("the video, then the general feed", pager.getAdapter().getItemCount() >= 1 + 6);
        assertEquals(0, pager.getCurrentItem());
        assertNotNull(playerIn(page(pager, 0)));
    }

    @Test
    public void shareDownloadMoreAndDuetNeedsLogin() throws Exception {
        // Granted up front so that the download is not stopped at a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int shares = Screens.api("showSingleVideo", "{\"video_id\":\"6\"}").getAsJsonArray("msg").get(0)
                .getAsJsonObject().getAsJsonObject("count").get("share_count").getAsInt();
        Activity main = Screens.toMainMenu();
        ViewPager2 pager = feed(main);

        Dialog dialog = share(pager);
        dialog.findViewById(R.id.downloadIV).performClick();
        // The download finishes asynchronously, so the toast is polled for up to 20 idle passes
        // before the final check.
        for (int i = 0; i < 20 && !"Video Downloaded Successfully!".equals(Screens.toast()); i++) Screens.idle();
        assertEquals("Video Downloaded Successfully!", Screens.toast());
        // The file is named after video id 6 and saved in Constants.app_folder.
        assertTrue(new File(Constants.app_folder, "6.mp4").length() > 0);

        share(pager).findViewById(R.id.moreBtn).performClick();
        Intent chooser = null;
        // The share chooser may start a few passes later, so the loop polls up to 20 idle passes.
        // Each call also consumes the recorded start it returns.
        for (int i = 0; i < 20 && chooser == null; i++) {
            Screens.idle();
            chooser = shadowOf(main).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(shares + 1, Screens.api("showSingleVideo", "{\"video_id\":\"6\"}").getAsJsonArray("msg").get(0)
                .getAsJsonObject().getAsJsonObject("count").get("share_count").getAsInt());

        // For a logged-out user, the duet button starts LoginActivity.
        share(pager).findViewById(R.id.duetVideoBtn).performClick();
        Screens.idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Clicks the share area of the visible page and returns the latest dialog. The assertion makes
     * a tap that opened nothing fail here rather than later.
     */
    static Dialog share(ViewPager2 pager) {
        page(pager, pager.getCurrentItem()).findViewById(R.id.sharedLayout).performClick();
        Screens.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** The For You pager once the first page and the sponsored videos have arrived. */
    static ViewPager2 feed(Activity main) {
        ViewPager2 pager = main.findViewById(R.id.videoViewPager);
        // Polls up to 40 idle passes until 7 items, the first page plus its sponsored video, are
        // in the adapter. It returns even if that count is never reached, leaving the caller's
        // assertions to fail.
        for (int i = 0; i < 40 && pager.getAdapter().getItemCount() < 7; i++) Screens.idle();
        return pager;
    }

    static void watch(int seconds) {
        // Advances the main looper's clock by the given number of seconds, running delayed work
        // due in that span, then idles to drain whatever that work posted.
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
        Screens.idle();
    }

    static View page(ViewPager2 pager, int position) {
        // The first child of ViewPager2 is its internal RecyclerView, and pages are that list's
        // items. A page that is not laid out gives null here and makes the call throw.
        return ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * A depth-first search that returns the first VideoView found under the view, or null if there
     * is none.
     */
    static VideoView playerIn(View view) {
        if (view instanceof VideoView) return (VideoView) view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            VideoView found = playerIn(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
