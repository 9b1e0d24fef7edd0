/*
 * Drives the Discover tab of the main menu under Robolectric, against a backend started once for
 * the class. It checks what the user, tag and category rows, the contest slider and the search
 * tabs show, and which screens their taps start. Every test reaches the tab through discover().
 * row() scrolls the Discover list so that a row's view holder exists before it is read. A started
 * screen is checked through the Intent Robolectric records for the activity that launched it, or
 * through Screens.next for the screen itself. Search paging is also checked through lines logged
 * under the ApiRequest tag.
 */
package com.lorderel.tnatan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorderel.tnatan.Profile.OtherProfileActivity;
import com.lorderel.tnatan.R;
import com.lorderel.tnatan.Screens;
import com.lorderel.tnatan.Search.SearchMainFragment;
import com.lorderel.tnatan.SimpleClasses.Constants;
import com.lorderel.tnatan.SimpleClasses.ViewPagerAdapter;
import com.lorderel.tnatan.Taged.TagedVideosActivity;
import com.lorderel.tnatan.WatchVideos.WatchVideosActivity;
import com.lorderel.tnatan.contestdetail.ContestActivity;
import com.lorderel.tnatan.contestdetail.ContestDetailActivity;
import com.lorderel.tnatan.contestdetail.RulesFragment;
import com.lorderel.tnatan.contestdetail.WinnersFragment;
import com.lorderel.tnatan.playSingleVideo.PlaySingleVideosActivity;
import com.lorderel.tnatan.utils.MySharedPreferences;
import com.lorderel.tnatan.videorecapturemodule.DuetRecordActivity;
import com.lorderel.tnatan.videorecapturemodule.VideoRecordActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import backend.BackendServer;

/** Discover group: Discover tab, hashtag/category grid, contest screens, search, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTest {
    /**
     * Shared by all tests in the class: set once before the first test and stopped after the last,
     * so every test talks to the same server and its data.
     */
    private static BackendServer backend;

    @BeforeClass public static void startBackend() { backend = Screens.backend(); }
    @AfterClass public static void stopBackend() { backend.stop(); }

    /** Main menu after launch, on the Discover tab. */
    private static Activity discover() {
        Activity main = Screens.toMainMenu();
        TabLayout tabs = main.findViewById(R.id.tabLayout_main_menu);
        // Index 1 is the Discover tab, and the click goes to the tab's custom view. The idle pass
        // lets the switch be processed before the caller looks up Discover views.
        tabs.getTabAt(1).getCustomView().performClick();
        Screens.idle();
        return main;
    }

    /** Row {@code position} of the Discover list, scrolled into view. */
    private static RecyclerView.ViewHolder row(Activity main, int position) {
        RecyclerView list = main.findViewById(R.id.discoverRV);
        // findViewHolderForAdapterPosition gives null for a position with no laid-out holder. The
        // list is therefore scrolled there and idled first; without this, rows far down such as 13
        // or 14 would come back null.
        list.scrollToPosition(position);
        Screens.idle();
        return list.findViewHolderForAdapterPosition(position);
    }

    private static String title(RecyclerView.ViewHolder row) {
        return ((TextView) row.itemView.findViewById(R.id.titleTV)).getText().toString();
    }

    private static Intent started(Activity from) {
        // getNextStartedActivity removes the oldest recorded start from the queue, so each call
        // consumes one Intent. Tests call it right after one click so that the Intent belongs to
        // that click.
        return shadowOf(from).getNextStartedActivity();
    }

    private static long videoSearches(String parameters) {
        // Counts logged searchVideos requests whose text contains the given JSON fragment. A count
        // of zero shows that no request with those parameters was sent.
        return ShadowLog.getLogsForTag("ApiRequest").stream()
                .filter(l -> l.msg.contains("searchVideos {") && l.msg.contains(parameters)).count();
    }

    @Test
    public void discoverListsUsersTagsCategoriesAndOpensThem() {
        Activity main = discover();
        // 17 rows from the backend's Discover data. The rows used below are 0, a user; 4, the
        // #funny tag; and 13 and 14, categories.
        assertEquals(17, ((RecyclerView) main.findViewById(R.id.discoverRV)).getAdapter().getItemCount());
        RecyclerView.ViewHolder user = row(main, 0);
        assertEquals("Priya Patel", title(user));
        assertEquals("435 Views", ((TextView) user.itemView.findViewById(R.id.totalviewsTV)).getText().toString());
        // topRL is a row's header. On a user row it opens that user's profile, passing the user id
        // as the user_id extra.
        user.itemView.findViewById(R.id.topRL).performClick();
        Intent profile = started(main);
        assertEquals(OtherProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("100000000002", profile.getStringExtra("user_id"));

        RecyclerView.ViewHolder tag = row(main, 4);
        assertEquals("#funny", title(tag));
        RecyclerView tiles = tag.itemView.findViewById(R.id.videoListRV);
        // Tile 1 of the tag's own horizontal list, so the watch screen receives position 1 and
        // TAGS as its navigation type.
        tiles.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent watch = started(main);
        assertEquals(WatchVideosActivity.class.getName(), watch.getComponent().getClassName());
        assertEquals("TAGS", watch.getStringExtra("NAVIGATION_TYPE"));
        assertEquals(1, watch.getIntExtra("position", -1));
        assertEquals("Comedy", title(row(main, 13)));
    }

    @Test
    public void tagAndCategoryGridsShowTheirVideos() {
        Activity main = discover();
        // On a tag row the header opens the tag's grid, while the tiles under it open the watch
        // screen directly.
        row(main, 4).itemView.findViewById(R.id.topRL).performClick();
        Activity tag = Screens.next(main);
        assertEquals(TagedVideosActivity.class, tag.getClass());
        assertEquals("#funny", ((TextView) tag.findViewById(R.id.tag_title_txt)).getText().toString());
        assertEquals(2, ((RecyclerView) tag.findViewById(R.id.recylerview)).getAdapter().getItemCount());
        Screens.clickItem(tag, R.id.recylerview, 0);
        Intent watch = started(tag);
        // The grid hands its tag to the watch screen as PARAMETER_VALUE.
        assertEquals("#funny", watch.getStringExtra("PARAMETER_VALUE"));
        Screens.click(tag, R.id.shootNowBtn);
        assertEquals(VideoRecordActivity.class.getName(), started(tag).getComponent().getClassName());

        // Row 14 is a category. Its header opens a grid read through the same view ids, titled
        // with the category name.
        row(main, 14).itemView.findViewById(R.id.topRL).performClick();
        Activity category = Screens.next(main);
        assertEquals("Dance", ((TextView) category.findViewById(R.id.tag_title_txt)).getText().toString());
        assertEquals(2, ((RecyclerView) category.findViewById(R.id.recylerview)).getAdapter().getItemCount());
    }

    /**
     * Contests: a slider contest opens its contest screen: the rules image, today's winners (a row opens the profile), a
     * date with none shows the no-data text; Participate leads to the detail's shoot now, duet and video preview.
     */
    @Test
    public void contestRulesWinnersAndShoot() {
        Activity main = discover();
        // The slider's first child holds its pages, one contest each. The first page opens a
        // normal contest and the second a duet contest.
        ViewGroup slider = (ViewGroup) ((ViewGroup) main.findViewById(R.id.promotionSlider)).getChildAt(0);
        assertEquals(2, slider.getChildCount());
        slider.getChildAt(0).performClick();
        Screens.idle();
        Activity contest = Screens.next(main);
        assertEquals(ContestActivity.class, contest.getClass());
        assertTrue(Screens.texts(contest).contains("#dancechallenge"));
        RulesFragment rules = Screens.fragment(contest, RulesFragment.class);
        // The rules image arrives asynchronously and is set as the view's background, so the test
        // waits until a background exists.
        Screens.waitFor(() -> rules.getView().findViewById(R.id.iv_rules).getBackground() != null);

        ((ViewPager) contest.findViewById(R.id.contestPager)).setCurrentItem(1);
        // Page 1 of the contest pager holds the winners. Idling lets that fragment be created
        // before it is looked up.
        Screens.idle();
        WinnersFragment winners = Screens.fragment(contest, WinnersFragment.class);
        RecyclerView list = winners.getView().findViewById(R.id.rv_userList);
        // The adapter is set only once the winners response has arrived.
        Screens.waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());
        // Lays out the screen so that the list's rows have view holders. Without it, position 0
        // could give null.
        Screens.layout(contest);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("100000000002", started(contest).getStringExtra("user_id"));
        winners.getView().findViewById(R.id.choose_date_button).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a zero-based month. The chosen day has no winners in the backend data,
        // so the list empties and the no-data text becomes visible.
        picker.updateDate(2020, 0, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.waitFor(() -> winners.getView().findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());

        Screens.click(contest, R.id.participateBtn);
        Activity detail = Screens.next(contest);
        assertEquals(ContestDetailActivity.class, detail.getClass());
        Screens.click(detail, R.id.shootNowBtn);
        assertEquals(VideoRecordActivity.class.getName(), started(detail).getComponent().getClassName());

        // The second slider page leads to a duet contest, whose detail screen offers a video
        // preview and a duet recorder.
        slider.getChildAt(1).performClick();
        Screens.idle();
        Activity duetContest = Screens.next(main);
        Screens.click(duetContest, R.id.participateBtn);
        Activity duet = Screens.next(duetContest);
        assertTrue(Screens.texts(duet).contains("#duetwithme"));
        Screens.click(duet, R.id.videoCard);
        assertEquals(PlaySingleVideosActivity.class.getName(), started(duet).getComponent().getClassName());
        Screens.click(duet, R.id.shootNowBtn);
        assertEquals(DuetRecordActivity.class.getName(), started(duet).getComponent().getClassName());
        // Shoot now on a duet stores a username under Constants.DUET_USERNAME; the expected value
        // comes from the backend's duet data.
        assertEquals("priya_dance", MySharedPreferences.getInstance().getString(Constants.DUET_USERNAME, ""));
    }

    @Test
    public void searchFindsUsersVideosAndHashtags() {
        Activity main = discover();
        // Opens the search screen inside the main activity. Its ViewPager holds the users, videos
        // and hashtags tabs at positions 0, 1 and 2.
        Screens.click(main, R.id.search_edit);
        ViewPager pager = main.findViewById(R.id.viewpager);
        ViewPagerAdapter tabs = (ViewPagerAdapter) pager.getAdapter();
        // search_edit is a static field of SearchMainFragment, so it is used only after the click
        // has shown the search screen.
        SearchMainFragment.search_edit.setText("priya");
        // Two idle passes, so both the text change and the searches that follow it are processed
        // before the counts are read.
        Screens.idle();
        Screens.idle();
        RecyclerView users = tabs.getItem(0).getView().findViewById(R.id.recylerview);
        RecyclerView videos = tabs.getItem(1).getView().findViewById(R.id.recylerview);
        assertEquals(1, users.getAdapter().getItemCount());
        assertEquals(3, videos.getAdapter().getItemCount());
        // Only requests with offset 40 for this keyword are counted. Zero of them shows that the
        // video tab stopped asking for pages before reaching that offset.
        assertEquals("an empty page ends the paging", 0, videoSearches("\"offset\":40,\"keyword\":\"priya\""));
        users.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("100000000002", started(main).getStringExtra("user_id"));
        // Showing the videos tab lays out its rows, so a holder exists at position 0.
        pager.setCurrentItem(1);
        Screens.idle();
        videos.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent watch = started(main);
        assertEquals(WatchVideosActivity.class.getName(), watch.getComponent().getClassName());
        assertEquals("5", watch.getStringExtra("video_id"));

        // Same field, new keyword; tab 2 then lists the two matching hashtags.
        SearchMainFragment.search_edit.setText("funny");
        Screens.idle();
        Screens.idle();
        assertEquals(2, ((RecyclerView) tabs.getItem(2).getView().findViewById(R.id.recylerview)).getAdapter().getItemCount());
    }
}
