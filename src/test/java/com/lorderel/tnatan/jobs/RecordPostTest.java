/*
 * Exercises recording, music choice, the gallery, the post screen's checks, drafts, and the upload
 * that an alarm runs in the background. The backend is shared by the class, and
 * postUploadsInTheBackground stops and restarts it. Screens.next takes each newly started
 * activity. Activity results are passed back by hand with receiveResult, from the innermost screen
 * outward. Upload state is read from the Room queue and from sticky EventBus events, and alarms
 * and services are fired by hand through Robolectric shadows. A @Before step clears sticky events
 * and releases the recorder singleton, because both would otherwise carry over between tests.
 */
package com.lorderel.tnatan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import com.google.android.material.tabs.TabLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;
import com.lorderel.tnatan.Main_Menu.MainMenuActivity;
import com.lorderel.tnatan.Profile.UserVideos.UserVideoFragment;
import com.lorderel.tnatan.R;
import com.lorderel.tnatan.db.AppDatabase;
import com.lorderel.tnatan.db.entity.VideoEntity;
import com.lorderel.tnatan.s3upload.MyUploadService;
import com.lorderel.tnatan.Screens;
import com.lorderel.tnatan.SimpleClasses.Constants;
import com.lorderel.tnatan.Taged.TagedVideosActivity;
import com.lorderel.tnatan.postvideo.PostVideoActivity;
import com.lorderel.tnatan.videorecapturemodule.VideoRecordActivity;
import com.lorderel.tnatan.videorecapturemodule.chooser.ChoosePictureFragment;
import com.lorderel.tnatan.videorecapturemodule.chooser.VideosFragment;
import com.lorderel.tnatan.videorecapturemodule.videojoiner.TCPictureJoinActivity;
import com.tencent.qcloud.ugckit.module.record.VideoRecordSDK;
import com.tencent.qcloud.ugckit.module.record.draft.RecordDraftInfo;
import com.tencent.qcloud.ugckit.module.record.draft.RecordDraftManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.List;

import io.reactivex.schedulers.Schedulers;

import backend.BackendServer;

/** Record and post group: record, music, gallery, post, drafts, background upload. */
@RunWith(RobolectricTestRunner.class)
public class RecordPostTest {
    private static BackendServer backend;

    @BeforeClass public static void startBackend() { backend = Screens.backend(); }
    @AfterClass public static void stopBackend() { backend.stop(); }

    /** A fresh process has no sticky events and no recorder (singletons outlive a test in Robolectric's sandbox, where no activity is stopped). */
    @Before public void clean() {
        // A sticky VideoEntity left by an earlier test could otherwise satisfy the wait for a
        // FAILED status at once.
        EventBus.getDefault().removeAllStickyEvents();
        VideoRecordSDK.getInstance().releaseRecord();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static void grant(String... permissions) {
        // Grants are recorded on the shadow application, so permission checks in the app report
        // them as granted without any dialog.
        shadowOf(app()).grantPermissions(permissions);
    }

    /** The "+" tab with the recorder's permissions granted: the recorder. */
    private static Activity recorder(Activity main) {
        // All four permissions; recordingWithTheCameraRefused grants the first three only, to
        // reach the denial path.
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        // Tab 2 is the "+" tab, which starts the recorder as a separate activity.
        Screens.tab(main, 2);
        Activity recorder = Screens.next(main);
        assertEquals(VideoRecordActivity.class, recorder.getClass());
        return recorder;
    }

    /** Records a part of {@code ms} (the recorder's clock is the main looper's). */
    private static void recordPart(Activity recorder, long ms) {
        Screens.click(recorder, R.id.record_button);
        // Advances the main looper's clock while the part records, so 2000 ms of looper time
        // becomes a 2.0 s part at normal speed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        // The second tap stops the part.
        Screens.click(recorder, R.id.record_button);
    }

    /** The recorder's music button, then the sound section at {@code section}: the music chooser and the section's sounds. */
    private static Activity[] musicSection(Activity recorder, int section) {
        Screens.click(recorder, R.id.ll_choose_music_layout);
        Activity chooser = Screens.next(recorder);
        RecyclerView sections = chooser.findViewById(R.id.rv_category);
        // The sections come from the server, and the adapter may still be null before the first
        // answer.
        Screens.waitFor(() -> sections.getAdapter() != null && sections.getAdapter().getItemCount() > 0);
        Screens.clickItem(chooser, R.id.rv_category, section);
        Activity online = Screens.next(chooser);
        RecyclerView sounds = online.findViewById(R.id.recycler_view);
        Screens.waitFor(() -> sounds.getAdapter().getItemCount() > 0);
        return new Activity[] {chooser, online};
    }

    /** Uses the sound at {@code row}: downloaded, then handed back through the chooser to the recorder. */
    private static void useSound(Activity recorder, Activity[] music, int row) {
        RecyclerView sounds = music[1].findViewById(R.id.recycler_view);
        // Only the row's "use" button downloads and returns the sound; tapping the row itself is
        // not what this needs.
        sounds.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.layout_use).performClick();
        // The list finishes once the download is done and its result has been set.
        Screens.waitFor(() -> music[1].isFinishing());
        // Robolectric delivers no results by itself. The inner list's result goes to the chooser
        // first, and the chooser's result is read only after that delivery, so the order of these
        // two lines matters.
        shadowOf(music[0]).receiveResult(music[1].getIntent(), shadowOf(music[1]).getResultCode(), shadowOf(music[1]).getResultIntent());
        shadowOf(recorder).receiveResult(music[0].getIntent(), shadowOf(music[0]).getResultCode(), shadowOf(music[0]).getResultIntent());
    }

    /** On the recorder: a 3-s recording, Next; the post screen the editor opens. */
    private static Activity recordToPost(Activity recorder) {
        // A 3000 ms part, which matches the 3000 ms duration registered for the edited file below.
        recordPart(recorder, 3000);
        Screens.click(recorder, R.id.btn_next);
        Activity editor = Screens.next(recorder);
        // The editor starts the post screen only after processing the recording, so the wait is
        // for that start.
        Screens.waitFor(() -> shadowOf(editor).peekNextStartedActivity() != null);
        Activity post = Screens.next(editor);
        assertEquals(PostVideoActivity.class, post.getClass());
        // Android's media framework reads the clip's length; Robolectric's knows only what it is told.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(post, Uri.fromFile(new File(
                post.getIntent().getStringExtra("key_video_editer_path")))), MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        return post;
    }

    /** Checks the items {@code positions} of the choice dialog that {@code field} opens, and confirms. */
    private static void choose(Activity post, int field, int... positions) {
        // Tapping the field opens a dialog with a multiple-choice list.
        Screens.click(post, field);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.choice_list);
        // Each position is checked in turn; categories 0 and 1 give "Comedy,Dance", as asserted in
        // postUploadsInTheBackground.
        for (int position : positions) list.setItemChecked(position, true);
        // Confirming writes the checked labels into the field, comma-separated.
        dialog.findViewById(R.id.confirm_btn).performClick();
        Screens.idle();
    }

    private static List<VideoEntity> uploadQueue() {
        // Room refuses queries on the main thread, so the query runs on the io scheduler while
        // blockingGet waits for its result.
        return AppDatabase.getAppDatabase(app()).videoDao().get().subscribeOn(Schedulers.io()).blockingGet();
    }

    /** The upload alarm fires, as Android fires it: the receiver, then the upload service it starts. */
    private static void fireUploadAlarm() {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
        // The upload alarm is assumed to be the next one scheduled; firing it delivers its
        // PendingIntent to the receiver.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        alarms.fireAlarm(alarm);
        Screens.idle();
        Intent[] upload = new Intent[1];
        // getNextStartedService removes each intent it returns, so any other service the receiver
        // started is skipped until the upload service's intent turns up.
        Screens.waitFor(() -> {
            Intent started = shadowOf(app()).getNextStartedService();
            if (started != null && started.getComponent() != null && started.getComponent().getClassName().equals(MyUploadService.class.getName())) upload[0] = started;
            return upload[0] != null;
        });
        // Robolectric records started services but does not run them, so the upload service is
        // created and started here.
        Robolectric.buildService(MyUploadService.class, upload[0]).create().startCommand(0, 1);
    }

    private static String recorded(Activity recorder) {
        // Read as text in the form "2.0 s", from the recorder's progress label.
        return ((TextView) recorder.findViewById(R.id.record_progress_time)).getText().toString();
    }

    /** Record: parts recorded, the last deleted, one at double speed, then the 15-s limit completes the recording; the editor hands video and cover to the post screen. The next "+" clears the record draft. */
    @Test
    public void recordPartsToPostScreen() {
        Activity main = Screens.signIn("9500000001", "Asha", "Rao");
        Activity recorder = recorder(main);
        // A 2000 ms part and then a 1000 ms part give 3.0 s in total.
        recordPart(recorder, 2000);
        assertEquals("2.0 s", recorded(recorder));
        recordPart(recorder, 1000);
        assertEquals("3.0 s", recorded(recorder));
        // Deleting the last part removes its 1.0 s, leaving 2.0 s.
        Screens.click(recorder, R.id.iv_delete_last_part);
        assertEquals("2.0 s", recorded(recorder));
        // At double speed, 2000 ms of looper time adds 1.0 s of video, so the total is 3.0 s
        // again.
        Screens.click(recorder, R.id.rb_fast);
        recordPart(recorder, 2000);
        assertEquals("3.0 s", recorded(recorder));
        // The record draft keeps the two remaining parts.
        RecordDraftInfo draft = new RecordDraftManager(app()).getLastDraftInfo();
        assertEquals(2, draft.getPartList().size());

        // A single long take: after 30 s of looper time the 15 s limit has stopped recording and
        // opened the editor without any Next tap.
        Screens.click(recorder, R.id.record_button);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        Screens.idle();
        Activity editor = Screens.next(recorder);
        Screens.waitFor(() -> shadowOf(editor).peekNextStartedActivity() != null);
        Activity post = Screens.next(editor);
        assertEquals(PostVideoActivity.class, post.getClass());
        File video = new File(post.getIntent().getStringExtra("key_video_editer_path"));
        assertTrue(video.length() > 0);
        assertTrue(new File(post.getIntent().getStringExtra("coverpath")).length() > 0);
        // The part cut off by the limit is the third one in the draft.
        assertEquals(3, new RecordDraftManager(app()).getLastDraftInfo().getPartList().size());

        // The first part's path is kept so that its deletion can be checked after the draft is
        // cleared.
        File firstPart = new File(draft.getPartList().get(0).getPath());
        assertTrue(firstPart.exists());
        // Finishing the recorder and tapping "+" again clears the draft at once; its files are
        // removed later, hence the wait.
        recorder.finish();
        Screens.tab(main, 2);
        assertNull(new RecordDraftManager(app()).getLastDraftInfo());
        Screens.waitFor(() -> !firstPart.exists());
        // The recorder still opens, now without the draft.
        assertEquals(VideoRecordActivity.class, Screens.next(main).getClass());
    }

    /**
     * The recorder's refusals: the "+" tab with the camera refused shows the denied message and opens nothing; the recorder
     * reached from a hashtag's "Shoot now" asks for the camera itself, and with it refused, recording fails with the
     * recorder's message.
     */
    @Test
    public void recordingWithTheCameraRefused() {
        Activity main = Screens.signIn("9500000006", "Isha", "Pal");
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        // Without the camera, the tab leaves a permission-request fragment tagged
        // TedPermissionRequest, which the next statement answers directly with a denial, as the
        // system dialog would.
        Screens.tab(main, 2);
        ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("TedPermissionRequest").onRequestPermissionsResult(
                2080, new String[] {Manifest.permission.CAMERA}, new int[] {PackageManager.PERMISSION_DENIED});
        Screens.idle();
        // The denial is explained in the latest dialog's message view.
        TextView denied = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(denied.getText().toString().contains("you can't start video making"));
        // Drains every started activity; none of them may be the recorder.
        for (Intent started; (started = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertTrue(started.getComponent() == null || !started.getComponent().getClassName().equals(VideoRecordActivity.class.getName()));
        }

        Screens.tab(main, 1);
        RecyclerView discover = main.findViewById(R.id.discoverRV);
        // Row 4 is scrolled into view so that it has a view holder to tap.
        discover.scrollToPosition(4);
        Screens.idle();
        discover.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.topRL).performClick();
        Activity tag = Screens.next(main);
        Screens.click(tag, R.id.shootNowBtn);
        Activity recorder = Screens.next(tag);
        // The recorder's own request is answered directly: camera denied, audio granted.
        recorder.onRequestPermissionsResult(100, new String[] {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO},
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        Screens.click(recorder, R.id.record_button);
        // The toast is compared whole, so both the error code and the string resource in it must
        // match.
        assertEquals("record video failed. error code:-4,desc msg:" + recorder.getString(R.string.ugckit_record_err_no_preview), Screens.toast());
    }

    /**
     * Post and background upload: caption with a hashtag and a mention found through the mention search, category and language as the
     * post screen asks; its checks first. Posting queues the video in Room and sets the alarm; with the server down
     * the upload fails and the row stays, the next alarm uploads it to the S3 stand-in and submits it, and the video
     * shows first in the For You feed, under its hashtag and in my profile.
     */
    @Test
    public void postUploadsInTheBackground() {
        Activity main = Screens.signIn("9500000002", "Ravi", "Kumar");
        Activity recorder = recorder(main);
        // The first sound of section 2; the server later reports its id as "2".
        useSound(recorder, musicSection(recorder, 2), 0);
        Activity post = recordToPost(recorder);
        ((TextView) post.findViewById(R.id.descriptionET)).setText("hello #tag");
        Screens.click(post, R.id.mentionBtn);
        Activity mention = Screens.next(post);
        ((TextView) mention.findViewById(R.id.search_edit)).setText("aarav");
        RecyclerView users = mention.findViewById(R.id.recylerview);
        // The search results come from the server asynchronously.
        Screens.waitFor(() -> users.getAdapter().getItemCount() > 0);
        Screens.clickItem(mention, R.id.recylerview, 0);
        // The mention screen's result goes back to the post screen, which appends the picked
        // username to the caption.
        shadowOf(post).receiveResult(mention.getIntent(), shadowOf(mention).getResultCode(), shadowOf(mention).getResultIntent());
        assertEquals("hello #tag @aarav", ((TextView) post.findViewById(R.id.descriptionET)).getText().toString().trim());

        // The post screen checks the category first, then the language, then the info link, and
        // each tap of Post stops at the first check that fails.
        Screens.click(post, R.id.post_btn);
        assertEquals(post.getString(R.string.add_video_category_string), Screens.toast());
        choose(post, R.id.categoriesET, 0, 1);
        assertEquals("Comedy,Dance", ((TextView) post.findViewById(R.id.categoriesET)).getText().toString());
        Screens.click(post, R.id.post_btn);
        assertEquals(post.getString(R.string.add_content_language_string), Screens.toast());
        choose(post, R.id.languageET, 0);
        ((TextView) post.findViewById(R.id.ed_info_Link)).setText("shop.example");
        // A link without a scheme is rejected with enter_info_error, and nothing is queued.
        Screens.click(post, R.id.post_btn);
        assertEquals(post.getString(R.string.enter_info_error), Screens.toast());
        assertTrue(uploadQueue().isEmpty());

        ((TextView) post.findViewById(R.id.ed_info_Link)).setText("https://shop.example/item");
        Screens.click(post, R.id.post_btn);
        // A successful post returns to the main menu and leaves the upload to the queue and the
        // alarm.
        Screens.waitFor(() -> shadowOf(post).peekNextStartedActivity() != null);
        assertEquals(MainMenuActivity.class.getName(), shadowOf(post).getNextStartedActivity().getComponent().getClassName());
        VideoEntity queued = uploadQueue().get(0);
        // The row waits in Room with status QUEUED until an alarm runs the upload.
        assertEquals("QUEUED", queued.getVideoStatus());
        assertEquals("Comedy,Dance", queued.getCategories());

        // With the server down, the first upload attempt has to fail.
        backend.stop();
        fireUploadAlarm();
        // The failure is reported as a sticky VideoEntity event with status FAILED; clean()
        // removes such events between tests.
        Screens.waitFor(() -> {
            VideoEntity event = EventBus.getDefault().getStickyEvent(VideoEntity.class);
            return event != null && "FAILED".equals(event.getVideoStatus());
        });
        assertEquals("the row stays for the next alarm", 1, uploadQueue().size());
        // The local file is also kept for the retry.
        assertTrue(new File(queued.getVideoLocalPath()).exists());

        backend.restart();
        fireUploadAlarm();
        // A successful upload deletes the queue row.
        Screens.waitFor(() -> uploadQueue().isEmpty());
        assertFalse("the upload deletes the local file", new File(queued.getVideoLocalPath()).exists());
        // The server's copy is read back with the fb_id stored in the queue row.
        JsonObject mine = Screens.api("showMyAllVideos", "{\"fb_id\":\"" + queued.getFbId() + "\"}").getAsJsonArray("msg").get(0).getAsJsonObject();
        assertEquals("hello #tag @aarav", mine.get("description").getAsString().trim());
        assertEquals("Comedy,Dance", mine.get("category").getAsString());
        assertEquals("the chosen sound", "2", mine.getAsJsonObject("sound").get("id").getAsString());

        // A fresh main menu, whose feed is loaded again from the server.
        Activity home = Screens.toMainMenu();
        ViewPager2 feed = home.findViewById(R.id.videoViewPager);
        Screens.waitFor(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 0);
        // The ViewPager2's child 0 is its internal RecyclerView, and position 0 holds the newest
        // video.
        TextView caption = ((RecyclerView) feed.getChildAt(0)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.descriptionTV);
        assertEquals("hello #tag @aarav", caption.getText().toString().trim());
        Spanned links = (Spanned) caption.getText();
        // Taps the clickable span that covers exactly "#tag", as a tap on the caption would.
        for (ClickableSpan link : links.getSpans(0, links.length(), ClickableSpan.class)) {
            if (links.subSequence(links.getSpanStart(link), links.getSpanEnd(link)).toString().equals("#tag")) link.onClick(caption);
        }
        Activity tag = Screens.next(home);
        assertEquals(TagedVideosActivity.class, tag.getClass());
        RecyclerView tagged = tag.findViewById(R.id.recylerview);
        // The hashtag's list holds only this video.
        Screens.waitFor(() -> tagged.getAdapter() != null && tagged.getAdapter().getItemCount() == 1);
        // Tab 4 is the profile, whose video list must show the one upload.
        Screens.tab(home, 4);
        RecyclerView myVideos = Screens.fragment(home, UserVideoFragment.class).getView().findViewById(R.id.recylerview);
        Screens.waitFor(() -> myVideos.getAdapter() != null && myVideos.getAdapter().getItemCount() == 1);
    }

    /** Drafts: "Save draft" keeps the post in Room; my profile's drafts button lists it, opening it brings its fields back to the post screen, and deleting it after the confirmation removes it. */
    @Test
    public void draftsSaveOpenDelete() {
        Activity main = Screens.signIn("9500000003", "Neha", "Shah");
        Activity post = recordToPost(recorder(main));
        ((TextView) post.findViewById(R.id.descriptionET)).setText("draft #later");
        // Category position 2 and language position 1 are shown as "Music" and "Bhojpuri" when the
        // draft is reopened.
        choose(post, R.id.categoriesET, 2);
        choose(post, R.id.languageET, 1);
        // Saving a draft starts another screen, and its toast confirms the save.
        Screens.click(post, R.id.saveDraftBtn);
        Screens.waitFor(() -> shadowOf(post).peekNextStartedActivity() != null);
        assertEquals("Draft Successfully", Screens.toast());

        Screens.tab(main, 4);
        // The profile's draft counter updates asynchronously from Room.
        Screens.waitFor(() -> "1".equals(((TextView) main.findViewById(R.id.draft_count_txt)).getText().toString()));
        Screens.click(main, R.id.draft_btn);
        Activity drafts = Screens.next(main);
        RecyclerView list = drafts.findViewById(R.id.draftVideoRV);
        Screens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        Screens.clickItem(drafts, R.id.draftVideoRV, 0);
        Activity reopened = Screens.next(drafts);
        assertEquals(PostVideoActivity.class, reopened.getClass());
        assertEquals("draft #later", ((TextView) reopened.findViewById(R.id.descriptionET)).getText().toString());
        assertEquals("Music", ((TextView) reopened.findViewById(R.id.categoriesET)).getText().toString());
        assertEquals("Bhojpuri", ((TextView) reopened.findViewById(R.id.languageET)).getText().toString());

        // Deletion happens on the drafts list, which is still alive under the reopened post
        // screen.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.deleteIV).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The row leaves the list, and the Room draft table must be empty as well.
        Screens.waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertTrue(AppDatabase.getAppDatabase(app()).draftDao().get().subscribeOn(Schedulers.io()).blockingGet().isEmpty());
    }

    /** Music: the recorder's music button lists the server's sound sections and a section's sounds; a search with no match shows the empty state; a chosen sound is downloaded and comes back to the recorder, which shows its name and keeps its id for the upload. */
    @Test
    public void musicFromTheServer() {
        Activity recorder = recorder(Screens.signIn("9500000004", "Kabir", "Das"));
        Activity[] music = musicSection(recorder, 0);
        // Four sections from the server; section 0 is titled Trending.
        assertEquals(4, ((RecyclerView) music[0].findViewById(R.id.rv_category)).getAdapter().getItemCount());
        assertEquals("Trending", ((TextView) music[1].findViewById(R.id.page_title)).getText().toString());
        RecyclerView sounds = music[1].findViewById(R.id.recycler_view);
        // The search filters the adapter as the text changes, so the counts are checked right
        // after each setText.
        assertEquals(2, sounds.getAdapter().getItemCount());
        TextView search = music[1].findViewById(R.id.search_edit);
        search.setText("no such tune");
        assertEquals(0, sounds.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, music[1].findViewById(R.id.tv_bgm_empty).getVisibility());
        search.setText("drama");
        assertEquals(1, sounds.getAdapter().getItemCount());
        // Lets pending work settle before the sound is used.
        Screens.idle();
        useSound(recorder, music, 0);
        assertEquals("Office Drama", ((TextView) recorder.findViewById(R.id.tv_music_name)).getText().toString());
        // The chosen id is kept in a static field in Constants, which the upload reads.
        assertEquals("4", Constants.Selected_sound_id);
    }

    /** A file of {@code bytes} in the device's storage, as a gallery holds it. */
    private static String mediaFile(String name, int bytes) throws Exception {
        // A zero-filled file of the given size in the app's external files directory; the gallery
        // test identifies the posted copy by this size.
        File file = new File(app().getExternalFilesDir(null), name);
        java.nio.file.Files.write(file.toPath(), new byte[bytes]);
        return file.getPath();
    }

    /** Gallery: the recorder's gallery lists the videos and the pictures in MediaStore; a picked video goes through the cut hand-off to the post screen, picked pictures to the picture join. */
    @Test
    public void galleryPicks() throws Exception {
        // MediaStore answers as the device's media provider would: one video and two pictures.
        String video = mediaFile("holiday.mp4", 2048);
        // The cursor's columns are the ones the gallery reads; the row's values only need to agree
        // with each other and with the file written above.
        MatrixCursor videos = new MatrixCursor(new String[] {MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.BUCKET_ID, MediaStore.Video.Media.BUCKET_DISPLAY_NAME, MediaStore.Video.Media.DURATION});
        videos.addRow(new Object[] {11, video, 7, "Camera", 4000});
        MatrixCursor pictures = new MatrixCursor(new String[] {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DISPLAY_NAME});
        pictures.addRow(new Object[] {21, mediaFile("a.jpg", 64), "a.jpg"});
        pictures.addRow(new Object[] {22, mediaFile("b.jpg", 64), "b.jpg"});
        // Registers a provider for the MediaStore authority, so queries for external videos and
        // images return these cursors and any other URI returns null.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                return uri.equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI) ? videos
                        : uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI) ? pictures : null;
            }
            @Override public String getType(Uri uri) { return null; }
            @Override public Uri insert(Uri uri, ContentValues values) { return null; }
            @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
            @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        });

        Activity recorder = recorder(Screens.signIn("9500000005", "Tara", "Sen"));
        Screens.click(recorder, R.id.galleryBtn);
        Activity gallery = Screens.next(recorder);
        View videoTab = Screens.fragment(gallery, VideosFragment.class).getView();
        RecyclerView videoGrid = videoTab.findViewById(R.id.imageGrid);
        // Exactly one video, the one in the cursor.
        Screens.waitFor(() -> videoGrid.getAdapter() != null && videoGrid.getAdapter().getItemCount() == 1);
        videoGrid.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Next opens the cut screen, which starts the post screen asynchronously.
        videoTab.findViewById(R.id.btn_next).performClick();
        Activity cut = Screens.next(gallery);
        Screens.waitFor(() -> shadowOf(cut).peekNextStartedActivity() != null);
        Activity post = Screens.next(cut);
        assertEquals(PostVideoActivity.class, post.getClass());
        File posted = new File(post.getIntent().getStringExtra("key_video_editer_path"));
        // The 2048 bytes tie the posted file to holiday.mp4 as written by mediaFile.
        assertEquals("a copy of the app's own", 2048, posted.length());
        assertFalse(posted.getPath().equals(video));

        View pictureTab = Screens.fragment(gallery, ChoosePictureFragment.class).getView();
        RecyclerView pictureGrid = pictureTab.findViewById(R.id.recycler_view);
        // The picture grid loads even before its tab is shown.
        Screens.waitFor(() -> pictureGrid.getAdapter().getItemCount() == 2);
        ((TabLayout) gallery.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // After switching tabs, a layout pass gives the picture rows their view holders.
        Screens.layout(gallery);
        // Tapping two rows selects both pictures.
        pictureGrid.findViewHolderForAdapterPosition(0).itemView.performClick();
        pictureGrid.findViewHolderForAdapterPosition(1).itemView.performClick();
        pictureTab.findViewById(R.id.btn_next).performClick();
        // The picture join screen is caught as an intent, and both picked paths travel in
        // pic_list.
        Intent join = shadowOf(gallery).getNextStartedActivity();
        assertEquals(TCPictureJoinActivity.class.getName(), join.getComponent().getClassName());
        assertEquals(2, join.getStringArrayListExtra("pic_list").size());
    }
}
