/*
 * Drives the notifications tab, the inbox and chat, and a tapped "message" push under Robolectric,
 * against one backend that is started before the class and stopped after it. Each test signs in
 * with its own mobile number through Screens. It seeds server state by calling backend endpoints
 * directly with Screens.api, acting as another seed user, and then walks the UI. The helpers rows,
 * texts, lines and badges first wait for an adapter's count or force a layout, and only then read
 * view holders by position. The push test feeds the notification service a payload, and then the
 * posted notification's content intent.
 */
package com.lorderel.tnatan.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lorderel.tnatan.Accounts.LoginActivity;
import com.lorderel.tnatan.Chat.ChatActivity;
import com.lorderel.tnatan.Chat.ChatFragment;
import com.lorderel.tnatan.Inbox.InboxFragment;
import com.lorderel.tnatan.Main_Menu.MainMenuActivity;
import com.lorderel.tnatan.Notifications.NotificationDetailFragment;
import com.lorderel.tnatan.Notifications.NotificationFragment;
import com.lorderel.tnatan.OneSignal.OneSignalNotificationService;
import com.lorderel.tnatan.Profile.OtherProfileActivity;
import com.lorderel.tnatan.R;
import com.lorderel.tnatan.Screens;
import com.lorderel.tnatan.WatchVideos.WatchVideosActivity;
import com.lorderel.tnatan.utils.MySharedPreferences;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/** Notifications group, logged in: categories and lists, inbox and chat, a "message" push. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp") // all seven categories on screen
public class NotificationsTest {
    /**
     * Sent as fb_id for the like, comment and follow, and expected back as the user_id that the
     * follower row opens, so it has to be a user the backend already knows.
     */
    private static final String PRIYA = "100000000002";
    private static BackendServer backend;

    /**
     * The server and its data are shared by every test in the class, which is why each test signs
     * in with a different mobile number.
     */
    @BeforeClass public static void startBackend() { backend = Screens.backend(); }
    @AfterClass public static void stopBackend() { backend.stop(); }

    /**
     * Reads the signed-in user's values, as the app stored them at login; an absent key gives "",
     * which would go into a request body as an empty id rather than failing here.
     */
    private static String me(String key) {
        return MySharedPreferences.getInstance().getString(key, "");
    }

    /** The rows of the list {@code fragment} shows, once the backend's answer is in. */
    private static RecyclerView rows(Fragment fragment, int count) {
        RecyclerView list = fragment.getView().findViewById(R.id.recylerview);
        // The list is filled asynchronously from the backend's answer, so reading it before the
        // count matches would see too few rows.
        Screens.waitFor(() -> list.getAdapter().getItemCount() == count);
        // Without a layout pass the rows have no view holders yet, and
        // findViewHolderForAdapterPosition returns null for them.
        Screens.layout(fragment.getActivity());
        return list;
    }

    /** The texts of the given views in each row of {@code list}. */
    private static List<String> texts(RecyclerView list, int... ids) {
        List<String> out = new ArrayList<>();
        // Goes row by row, and within each row through the ids in order, so the ids text1 and
        // text2 over two rows give row 0's two texts followed by row 1's, as the four-item list in
        // inboxAndChat expects.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            for (int id : ids) out.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(id)).getText().toString());
        }
        return out;
    }

    private static List<String> lines(RecyclerView list) {
        // Lays out again so that rows added since the last pass have holders. The cast holds only
        // when the list was inflated with its activity as context.
        Screens.layout((Activity) list.getContext());
        return texts(list, android.R.id.text1, android.R.id.text2);
    }

    private static List<Integer> badges(RecyclerView categories) {
        List<Integer> out = new ArrayList<>();
        for (int i = 0; i < categories.getAdapter().getItemCount(); i++) {
            // Collects visibility constants (View.VISIBLE or View.GONE), not texts, so a badge
            // counts as shown whatever it says.
            out.add(categories.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_badge).getVisibility());
        }
        return out;
    }

    /** A seed user's session, as that user's app holds it after logging in. */
    private static String session(String mobile) {
        // Logs in an existing seed user by mobile number and takes the first user object in "msg".
        JsonObject user = Screens.api("Phone_Login", "{\"mobile\":\"" + mobile + "\"}").getAsJsonArray("msg").get(0).getAsJsonObject();
        // Returns two JSON members without braces, meant to be spliced into a body as "{" +
        // session + ",...}" so that a request is sent as that user.
        return "\"fb_id\":\"" + user.get("fb_id").getAsString() + "\",\"bearer_token\":\"" + user.get("bearer_token").getAsString() + "\"";
    }

    /** The other user's profile from the feed's first video (seed video 6 by rohan.comedy), its chat button tapped. */
    private static Activity chatFromProfile(MainMenuActivity main) {
        // Opens the profile of the author of the feed's first video by tapping the username.
        Screens.click(main, R.id.usernameTV);
        Activity profile = Screens.next(main);
        // On this profile, setting_btn is the button that leads to the chat; when logged out it
        // leads to the login screen instead (see emptyCases).
        Screens.click(profile, R.id.setting_btn);
        return Screens.next(profile);
    }

    private static void type(Activity chat, String text) {
        ((EditText) chat.findViewById(R.id.msgedittext)).setText(text);
        // Sends whatever text is set; emptyCases relies on a blank text producing no message.
        Screens.click(chat, R.id.sendbtn);
    }

    private static InboxFragment inbox(MainMenuActivity main) {
        // Tab 3 is the Notifications tab; the inbox opens from its inbox button.
        Screens.tab(main, 3);
        Screens.fragment(main, NotificationFragment.class).getView().findViewById(R.id.inbox_btn).performClick();
        // Lets the fragment transaction commit, so that the InboxFragment lookup finds it.
        Screens.idle();
        return Screens.fragment(main, InboxFragment.class);
    }

    /** A category row tapped on the Notifications tab: its detail list. */
    private static NotificationDetailFragment open(MainMenuActivity main, int category) {
        // Category positions follow the labels asserted in notificationsOfLikeCommentFollow: 0 is
        // All activity, 1 is Likes, 5 is Duets.
        rows(Screens.fragment(main, NotificationFragment.class), 7).findViewHolderForAdapterPosition(category).itemView.performClick();
        Screens.idle();
        return Screens.fragment(main, NotificationDetailFragment.class);
    }

    /** Notifications: another user's like, comment and follow show as badges (dots, no number) and in the category lists; rows open the video or the follower. */
    @Test
    public void notificationsOfLikeCommentFollow() {
        MainMenuActivity main = Screens.signIn("9400000001", "Kavya", "Rao");
        // Uploads a video as the signed-in user, straight through the API, and keeps the id from
        // the first "msg" entry for the like and comment.
        String video = Screens.api("uploadVideoNew", "{\"fb_id\":\"" + me("u_id") + "\",\"bearer_token\":\"" + me("bearer_token")
                + "\",\"video_url\":\"kavya.mp4\",\"description\":\"my first dance\"}").getAsJsonArray("msg").get(0).getAsJsonObject().get("id").getAsString();
        // The other user's like, comment and follow follow; each one becomes a notification for
        // the signed-in user.
        Screens.api("likeDislikeVideo", "{\"fb_id\":\"" + PRIYA + "\",\"video_id\":\"" + video + "\",\"action\":\"1\"}");
        Screens.api("postComment", "{\"fb_id\":\"" + PRIYA + "\",\"video_id\":\"" + video + "\",\"comment\":\"Lovely\"}");
        Screens.api("follow_users", "{\"fb_id\":\"" + PRIYA + "\",\"followed_fb_id\":\"" + me("u_id") + "\",\"status\":\"1\"}");

        Screens.tab(main, 3);
        RecyclerView categories = rows(Screens.fragment(main, NotificationFragment.class), 7);
        assertEquals(List.of("All activity", "Likes", "Comments", "Mentions", "New followers", "Duets", "From Tnatan"), texts(categories, R.id.tv_name));
        // Only the categories that received something (All, Likes, Comments, New followers) show a
        // badge.
        assertEquals(List.of(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE, View.VISIBLE, View.GONE, View.GONE), badges(categories));
        // An empty badge text means the badge is a dot without a count.
        assertEquals("", ((TextView) categories.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_badge)).getText().toString());

        RecyclerView likes = rows(open(main, 1), 1);
        assertEquals(List.of("@priya_dance", "Priya liked your video", "just now"), texts(likes, R.id.username, R.id.message, R.id.timeAgo));
        // The tap is caught as an intent through the shadow, and the watch screen is never
        // launched.
        likes.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.relativeLayoutData).performClick();
        Intent watch = shadowOf(main).getNextStartedActivity();
        assertEquals(WatchVideosActivity.class.getName(), watch.getComponent().getClassName());
        assertEquals(video, watch.getStringExtra("video_id"));
        // Back on the category list the Likes badge has gone, while All activity keeps its own, so
        // opening a category clears only that category's badge.
        main.onBackPressed();
        Screens.idle();
        assertEquals(List.of(View.VISIBLE, View.GONE, View.VISIBLE, View.GONE, View.VISIBLE, View.GONE, View.GONE),
                badges(rows(Screens.fragment(main, NotificationFragment.class), 7)));

        // All activity holds all three notifications; the follow was the last action, so it comes
        // first.
        RecyclerView all = rows(open(main, 0), 3);
        assertEquals("newest first", List.of("Priya started following you", "Priya commented on your video", "Priya liked your video"),
                texts(all, R.id.message));
        // Row 0 is the follow, so the tap opens the follower's profile rather than the video.
        all.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.relativeLayoutData).performClick();
        Intent profile = shadowOf(main).getNextStartedActivity();
        assertEquals(OtherProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(PRIYA, profile.getStringExtra("user_id"));
    }

    /** Inbox and chat: a message from another user and one I send from a profile's chat are my inbox's conversations, newest first; a row opens the chat, where I reply. */
    @Test
    public void inboxAndChat() {
        MainMenuActivity main = Screens.signIn("9400000002", "Kavya", "Rao");
        // Another seed user's session, used to message the signed-in user before any UI is
        // involved.
        String aarav = session("9876500001");
        Screens.api("sendMessage", "{" + aarav + ",\"receiver_id\":\"" + me("u_id") + "\",\"message\":\"Hi Kavya\"}");

        Activity rohan = chatFromProfile(main);
        assertEquals(ChatActivity.class, rohan.getClass());
        assertEquals("Rohan Verma", ((TextView) rohan.findViewById(R.id.username)).getText().toString());
        type(rohan, "Hi Rohan");
        RecyclerView sent = rohan.findViewById(R.id.chatlist);
        // The sent message appears asynchronously, once the send has gone through.
        Screens.waitFor(() -> sent.getAdapter().getItemCount() == 1);
        // For each row, text1 is the message and text2 is the sender's first name.
        assertEquals(List.of("Hi Rohan", "Kavya"), lines(sent));
        assertEquals("", ((EditText) rohan.findViewById(R.id.msgedittext)).getText().toString());

        RecyclerView conversations = inbox(main).getView().findViewById(R.id.inboxlist);
        // Two conversations: the one just started from the profile and the server-side message
        // from the other seed user.
        Screens.waitFor(() -> conversations.getAdapter().getItemCount() == 2);
        assertEquals(List.of("Rohan Verma", "Hi Rohan", "Aarav Sharma", "Hi Kavya"), lines(conversations));
        // Position 1 is the older conversation, the one the other seed user started.
        conversations.findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity chat = Screens.next(main);
        assertEquals("Aarav Sharma", ((TextView) chat.findViewById(R.id.username)).getText().toString());
        RecyclerView thread = chat.findViewById(R.id.chatlist);
        Screens.waitFor(() -> thread.getAdapter().getItemCount() == 1);
        assertEquals(List.of("Hi Kavya", "Aarav"), lines(thread));
        type(chat, "Hello Aarav");
        Screens.waitFor(() -> thread.getAdapter().getItemCount() == 2);
        // The reply is checked from the other side: that user's newest inbox entry must be the
        // text typed here, with the signed-in user's id as its sender.
        JsonObject mine = Screens.api("getInbox", "{" + aarav + "}").getAsJsonArray("msg").get(0).getAsJsonObject();
        assertEquals("Hello Aarav", mine.get("message").getAsString());
        assertEquals(me("u_id"), mine.get("fb_id").getAsString());
    }

    /** The empty cases: logged out the chat button asks for a login; a new user's empty category and inbox show their empty states; an empty message is not sent. */
    @Test
    public void emptyCases() {
        // Screens.toMainMenu gives an app with no login, where the chat button leads to the login
        // screen.
        assertEquals(LoginActivity.class, chatFromProfile(Screens.toMainMenu()).getClass());

        MainMenuActivity main = Screens.signIn("9400000003", "Kavya", "Rao");
        Screens.tab(main, 3);
        // Category 5 (Duets) has nothing for a new user, so its empty-state layout is shown.
        assertEquals(View.VISIBLE, open(main, 5).getView().findViewById(R.id.no_data_layout).getVisibility());
        main.onBackPressed();
        Screens.idle();
        InboxFragment inbox = inbox(main);
        // The progress view covers the load; the empty state is checked only once it is gone.
        Screens.waitFor(() -> inbox.getView().findViewById(R.id.progressRL).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, inbox.getView().findViewById(R.id.no_data_layout).getVisibility());
        assertEquals(View.GONE, inbox.getView().findViewById(R.id.inboxlist).getVisibility());

        Activity chat = chatFromProfile(main);
        // A message of spaces only.
        type(chat, "   ");
        // The thread still shows its "no messages" text, so nothing was added locally.
        assertEquals(View.VISIBLE, chat.findViewById(R.id.no_messages_txt).getVisibility());
        // The server also has no inbox entry for that seed user's session, so nothing was sent.
        assertEquals(0, Screens.api("getInbox", "{" + session("9876500003") + "}").getAsJsonArray("msg").size());
    }

    /** Push, logged in: a push of type "message", tapped, is handed to the opened-handler, which opens the chat with its sender. */
    @Test
    public void messagePushOpensChat() throws InterruptedException {
        Screens.signIn("9400000004", "Kavya", "Rao");
        // Puts one message on the server, so the chat that opens from the push has exactly one
        // row.
        Screens.api("sendMessage", "{" + session("9876500001") + ",\"receiver_id\":\"" + me("u_id") + "\",\"message\":\"Are you there?\"}");
        Application app = RuntimeEnvironment.getApplication();
        // A push body whose additionalData carries action_type "message", the sender's id and
        // name, and an icon URL on the test backend.
        String payload = "{\"title\":\"Aarav Sharma\",\"body\":\"Are you there?\",\"additionalData\":{\"action_type\":\"message\","
                + "\"senderid\":\"100000000001\",\"title\":\"Aarav Sharma\",\"icon\":\"" + backend.baseUrl() + "files/avatar_aarav.png\"}}";
        // The first start, carrying the payload extra, posts the notification and raises the
        // stored message count that the next line waits for.
        Robolectric.buildService(OneSignalNotificationService.class,
                new Intent(app, OneSignalNotificationService.class).putExtra("payload", payload)).create().startCommand(0, 1);
        Screens.waitFor(() -> MySharedPreferences.getInstance().getInt("message_notification_count", 0) == 1);
        // The notification that the previous step posted.
        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        // Replaying the notification's content intent into a new service instance stands for the
        // user tapping it; the start id differs from the first start's.
        Robolectric.buildService(OneSignalNotificationService.class, shadowOf(shown.contentIntent).getSavedIntent()).create().startCommand(0, 2);
        // A one-slot array, because the lambda can only assign through an effectively final
        // reference.
        Intent[] opened = new Intent[1];
        Screens.waitFor(() -> (opened[0] = shadowOf(app).getNextStartedActivity()) != null);

        // The intent that the tap handler started opens the main menu, which shows the chat with
        // the push's sender.
        MainMenuActivity main = Screens.launch(MainMenuActivity.class, opened[0]);
        ChatFragment chat = Screens.fragment(main, ChatFragment.class);
        assertEquals("Aarav Sharma", ((TextView) chat.getView().findViewById(R.id.username)).getText().toString());
        RecyclerView thread = chat.getView().findViewById(R.id.chatlist);
        Screens.waitFor(() -> thread.getAdapter().getItemCount() == 1);
        assertEquals(List.of("Are you there?", "Aarav"), lines(thread));
    }
}
