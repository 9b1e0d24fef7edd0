/*
 * Robolectric tests walk the app logged out, from the feed's first video into profiles, follower
 * lists, comments and the sound page, against a local backend. They compare what each screen shows
 * with seeded data, and check that actions needing an account lead to a login prompt instead.
 * profileFromFeed is the shared way into the author's profile; settle and tapLink help with layout
 * and caption links. All tests of the class share the backend, so the one test that changes server
 * state puts it back.
 */
package com.lorderel.tnatan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lorderel.tnatan.Accounts.LoginActivity;
import com.lorderel.tnatan.Comments.CommentActivity;
import com.lorderel.tnatan.Following.FollowingActivity;
import com.lorderel.tnatan.Profile.OtherProfileActivity;
import com.lorderel.tnatan.R;
import com.lorderel.tnatan.Screens;
import com.lorderel.tnatan.SimpleClasses.Constants;
import com.lorderel.tnatan.soundVideoList.SoundVideoListActivity;
import com.lorderel.tnatan.utils.MySharedPreferences;
import com.lorderel.tnatan.videorecapturemodule.VideoRecordActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.List;

import backend.BackendServer;

/** Profiles group, logged out, from the feed's first video (seed video 6 by rohan.comedy, sound 4 "Office Drama"). */
@RunWith(RobolectricTestRunner.class)
public class ProfilesTest {
    private static BackendServer backend;

    @BeforeClass public static void startBackend() { backend = Screens.backend(); }
    @AfterClass public static void stopBackend() { backend.stop(); }

    /**
     * Counts the items of the recylerview inside a profile tab fragment, whose view must already
     * exist.
     */
    private static int count(Fragment fragment) {
        return ((RecyclerView) fragment.getView().findViewById(R.id.recylerview)).getAdapter().getItemCount();
    }

    /**
     * Taps the author name on the feed's first page and requires the started screen to be
     * OtherProfileActivity before returning it.
     */
    private static Activity profileFromFeed() {
        Activity main = Screens.toMainMenu();
        Screens.click(main, R.id.usernameTV);
        Activity profile = Screens.next(main);
        assertEquals(OtherProfileActivity.class, profile.getClass());
        return profile;
    }

    /**
     * Three layout-and-idle passes let work posted during one layout, such as a height change, be
     * measured in the next.
     */
    private static void settle(Activity activity) {
        for (int i = 0; i < 3; i++) {
            Screens.layout(activity);
            Screens.idle();
        }
    }

    /** Other profile: the author's name on the feed opens their profile with its counters and both grids; pulling down reloads it; follow asks for login. */
    @Test
    public void otherProfileShowsDataAndGrids() {
        Activity profile = profileFromFeed();
        List<String> texts = Screens.texts(profile);
        assertTrue(texts.toString(), texts.containsAll(List.of("Rohan Verma", "@rohan.comedy", "Making India laugh, one clip at a time")));
        assertEquals("2", ((TextView) profile.findViewById(R.id.video_count_txt)).getText().toString());
        assertEquals("3", ((TextView) profile.findViewById(R.id.fan_count_txt)).getText().toString());
        // The profile's tab fragments sit in the child manager of the first fragment; the second
        // tab is selected so its liked list loads too.
        List<Fragment> tabs = ((FragmentActivity) profile).getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().getFragments();
        ((TabLayout) profile.findViewById(R.id.tabs)).getTabAt(1).select();
        Screens.idle();
        assertEquals("videos", 2, count(tabs.get(0)));
        assertEquals("liked videos", 3, count(tabs.get(1)));

        View tabsArea = profile.findViewById(R.id.tabs_main_layout);
        settle(profile);
        // Read after settling, to compare after the reload and show a refresh does not grow the
        // area again.
        int height = tabsArea.getLayoutParams().height;
        assertTrue("the tabs area grows by the header", height > 0);
        // User 100000000004 follows 100000000003 through the API, so the reload should raise the
        // fan count from 3 to 4.
        Screens.api("follow_users", "{\"fb_id\":\"100000000004\",\"followed_fb_id\":\"100000000003\",\"status\":\"1\"}");
        SwipeRefreshLayout swipe = profile.findViewById(R.id.swipeLayout);
        // SwipeRefreshLayout offers no public call that fires its listener, so the private
        // mListener field is read by reflection and called, as when a pull ends.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh(); // a pull down's end
        Screens.waitFor(() -> "4".equals(((TextView) profile.findViewById(R.id.fan_count_txt)).getText().toString()));
        assertFalse(swipe.isRefreshing());
        settle(profile);
        assertEquals("a reload keeps the tabs area's height", height, tabsArea.getLayoutParams().height);
        // The follow is undone so later tests on the shared backend still see 3 fans.
        Screens.api("follow_users", "{\"fb_id\":\"100000000004\",\"followed_fb_id\":\"100000000003\",\"status\":\"0\"}");
        Screens.click(profile, R.id.follow_unfollow_btn);
        assertEquals(LoginActivity.class, Screens.next(profile).getClass());
    }

    private static void tapLink(TextView caption, String link) {
        // The caption text must be a Spanned for the cast to hold; each ClickableSpan whose
        // covered text equals link exactly is clicked, and a caption with no such span gets no
        // click.
        Spanned text = (Spanned) caption.getText();
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            if (text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString().equals(link)) span.onClick(caption);
        }
    }

    /** A mention in a caption opens that user's profile, whose following list is theirs; a reply after the profile closed is dropped. */
    @Test
    public void mentionOpensThatProfile() {
        Activity main = Screens.toMainMenu();
        ViewPager2 pager = FeedTest.feed(main);
        TextView found = null;
        // Pages from 0 upward, stopping at the first caption that contains "@aarav".
        for (int i = 0; found == null; i++) {
            pager.setCurrentItem(i, false);
            Screens.idle();
            TextView caption = FeedTest.page(pager, i).findViewById(R.id.descriptionTV);
            if (caption.getText().toString().contains("@aarav")) found = caption;
        }
        TextView caption = found;
        // The first tap's profile is paused, stopped and destroyed while the backend holds its
        // answers; when they arrive at the idle below, the closed screen must ignore them.
        Screens.whileAnswersWait(() -> {
            tapLink(caption, "@aarav");
            Screens.controller(Screens.next(main)).pause().stop().destroy();
        });
        Screens.idle();
        // A second tap then opens the profile normally.
        tapLink(caption, "@aarav");
        Activity profile = Screens.next(main);
        Screens.waitFor(() -> Screens.texts(profile).contains("@aarav"));
        Screens.click(profile, R.id.following_layout);
        Activity following = Screens.next(profile);
        Screens.waitFor(() -> Screens.texts(following).containsAll(List.of("priya_dance", "rohan.comedy")));
    }

    /** Followers / following counters on another user's profile list their users; a row opens that profile. */
    @Test
    public void followersAndFollowingOfAnotherUser() {
        Activity profile = profileFromFeed();
        Screens.click(profile, R.id.following_layout);
        Activity following = Screens.next(profile);
        assertEquals(FollowingActivity.class, following.getClass());
        assertTrue(Screens.texts(following).containsAll(List.of("Following", "priya_dance", "aarav")));
        // The fans screen is opened from the same profile, the following screen having been opened
        // from it before.
        Screens.click(profile, R.id.fans_layout);
        Activity fans = Screens.next(profile);
        List<String> texts = Screens.texts(fans);
        assertTrue(texts.toString(), texts.containsAll(List.of("Followers", "Tnatan Official", "priya_dance", "aarav")));
        // Row 0 of the fans list is expected to open the profile showing @tnatan.
        Screens.clickItem(fans, R.id.recylerview, 0);
        Activity other = Screens.next(fans);
        assertEquals(OtherProfileActivity.class, other.getClass());
        assertTrue(Screens.texts(other).contains("@tnatan"));
    }

    /** Comments: the comment icon lists the video's comments; sending logged out keeps the text; a commenter opens their profile. */
    @Test
    public void commentsViewedLoggedOut() {
        Activity main = Screens.toMainMenu();
        Screens.click(main, R.id.commentLayout);
        Activity comments = Screens.next(main);
        assertEquals(CommentActivity.class, comments.getClass());
        assertTrue(Screens.texts(comments).containsAll(List.of("1 Comments", "Aarav Sharma", "This is my office exactly")));
        EditText message = comments.findViewById(R.id.message_edit);
        message.setText("nice");
        // Sending logged out shows the login toast and leaves the typed text in the field.
        Screens.click(comments, R.id.send_btn);
        assertEquals("Please Login into the app", Screens.toast());
        assertEquals("nice", message.getText().toString());
        RecyclerView list = comments.findViewById(R.id.recylerview);
        // The commenter row's profile area opens that user's profile.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.profile_rl).performClick();
        Screens.idle();
        Activity commenter = Screens.next(comments);
        assertEquals(OtherProfileActivity.class, commenter.getClass());
        assertTrue(Screens.texts(commenter).contains("@aarav"));
    }

    /** Sound page: the sound disc opens the sound page; "use this sound" downloads it and presets it, by its sound id, in the recorder. */
    @Test
    public void soundPageUseThisSound() throws Exception {
        Activity main = Screens.toMainMenu();
        // Storage write permission is granted so the sound can download into the app folder.
        Shadows.shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Screens.click(main, R.id.useSoundIV);
        Activity sound = Screens.next(main);
        assertEquals(SoundVideoListActivity.class, sound.getClass());
        assertTrue(Screens.texts(sound).contains("Comic timing sting"));
        assertEquals(1, ((RecyclerView) sound.findViewById(R.id.videoListRV)).getAdapter().getItemCount());
        Screens.click(sound, R.id.useSoundBtn);
        // Polls up to 100 idles for the recorder to start, since the download runs first.
        for (int i = 0; i < 100 && Shadows.shadowOf(sound).peekNextStartedActivity() == null; i++) Screens.idle();
        assertTrue(new File(Constants.app_folder + "SelectedMusic.aac").length() > 0);
        // Cleared before the recorder opens, so the check below proves the value was set while the
        // recorder started.
        Constants.Selected_sound_id = null;
        Activity recorder = Screens.next(sound);
        assertEquals(VideoRecordActivity.class, recorder.getClass());
        // The stored preference and the static id must both name sound 4; the static one is what
        // the upload sends.
        assertEquals("4", MySharedPreferences.getInstance().getString(VideoRecordActivity.SELECTED_MUSIC_ID));
        assertEquals("sound id the upload sends", "4", Constants.Selected_sound_id);
        assertTrue(Screens.texts(recorder).contains("Office Drama"));
    }
}
