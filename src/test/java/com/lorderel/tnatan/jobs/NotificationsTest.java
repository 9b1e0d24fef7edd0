package com.lorderel.tnatan.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.tnatan.Main_Menu.MainMenuActivity;
import com.lorderel.tnatan.Notifications.NotificationDetailFragment;
import com.lorderel.tnatan.Notifications.NotificationFragment;
import com.lorderel.tnatan.Profile.OtherProfileActivity;
import com.lorderel.tnatan.R;
import com.lorderel.tnatan.Screens;
import com.lorderel.tnatan.WatchVideos.WatchVideosActivity;
import com.lorderel.tnatan.utils.MySharedPreferences;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/** Notifications group, logged in: J19 categories and lists, J20 inbox and chat, J30 a "message" push. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp") // all seven categories on screen
public class NotificationsTest {
    private static final String PRIYA = "100000000002";
    private static BackendServer backend;

    @BeforeClass public static void startBackend() { backend = Screens.backend(); }
    @AfterClass public static void stopBackend() { backend.stop(); }

    private static String me(String key) {
        return MySharedPreferences.getInstance().getString(key, "");
    }

    /** The rows of the list {@code fragment} shows, once the backend's answer is in. */
    private static RecyclerView rows(Fragment fragment, int count) {
        RecyclerView list = fragment.getView().findViewById(R.id.recylerview);
        Screens.waitFor(() -> list.getAdapter().getItemCount() == count);
        Screens.layout(fragment.getActivity());
        return list;
    }

    /** The texts of the given views in each row of {@code list}. */
    private static List<String> texts(RecyclerView list, int... ids) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            for (int id : ids) out.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(id)).getText().toString());
        }
        return out;
    }

    private static List<Integer> badges(RecyclerView categories) {
        List<Integer> out = new ArrayList<>();
        for (int i = 0; i < categories.getAdapter().getItemCount(); i++) {
            out.add(categories.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_badge).getVisibility());
        }
        return out;
    }

    /** A category row tapped on the Notifications tab: its detail list. */
    private static NotificationDetailFragment open(MainMenuActivity main, int category) {
        rows(Screens.fragment(main, NotificationFragment.class), 7).findViewHolderForAdapterPosition(category).itemView.performClick();
        Screens.idle();
        return Screens.fragment(main, NotificationDetailFragment.class);
    }

    /** J19: another user's like, comment and follow show as badges and in the category lists; rows open the video or the follower. */
    @Test
    public void notificationsOfLikeCommentFollow() {
        MainMenuActivity main = Screens.signIn("9400000001", "Kavya", "Rao");
        String video = Screens.api("uploadVideoNew", "{\"fb_id\":\"" + me("u_id") + "\",\"bearer_token\":\"" + me("bearer_token")
                + "\",\"video_url\":\"kavya.mp4\",\"description\":\"my first dance\"}").getAsJsonArray("msg").get(0).getAsJsonObject().get("id").getAsString();
        Screens.api("likeDislikeVideo", "{\"fb_id\":\"" + PRIYA + "\",\"video_id\":\"" + video + "\",\"action\":\"1\"}");
        Screens.api("postComment", "{\"fb_id\":\"" + PRIYA + "\",\"video_id\":\"" + video + "\",\"comment\":\"Lovely\"}");
        Screens.api("follow_users", "{\"fb_id\":\"" + PRIYA + "\",\"followed_fb_id\":\"" + me("u_id") + "\",\"status\":\"1\"}");

        Screens.tab(main, 3);
        RecyclerView categories = rows(Screens.fragment(main, NotificationFragment.class), 7);
        assertEquals(List.of("All activity", "Likes", "Comments", "Mentions", "New followers", "Duets", "From Tnatan"), texts(categories, R.id.tv_name));
        assertEquals(List.of(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE, View.VISIBLE, View.GONE, View.GONE), badges(categories));

        RecyclerView likes = rows(open(main, 1), 1);
        assertEquals(List.of("@priya_dance", "Priya liked your video", "just now"), texts(likes, R.id.username, R.id.message, R.id.timeAgo));
        likes.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.relativeLayoutData).performClick();
        Intent watch = shadowOf(main).getNextStartedActivity();
        assertEquals(WatchVideosActivity.class.getName(), watch.getComponent().getClassName());
        assertEquals(video, watch.getStringExtra("video_id"));
        main.onBackPressed();
        Screens.idle();
        assertEquals(List.of(View.VISIBLE, View.GONE, View.VISIBLE, View.GONE, View.VISIBLE, View.GONE, View.GONE),
                badges(rows(Screens.fragment(main, NotificationFragment.class), 7)));

        RecyclerView all = rows(open(main, 0), 3);
        assertEquals("newest first", List.of("Priya started following you", "Priya commented on your video", "Priya liked your video"),
                texts(all, R.id.message));
        all.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.relativeLayoutData).performClick();
        Intent profile = shadowOf(main).getNextStartedActivity();
        assertEquals(OtherProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(PRIYA, profile.getStringExtra("user_id"));
    }
}
