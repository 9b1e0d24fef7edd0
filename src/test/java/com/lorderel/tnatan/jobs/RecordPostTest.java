package com.lorderel.tnatan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import com.lorderel.tnatan.R;
import com.lorderel.tnatan.Screens;
import com.lorderel.tnatan.postvideo.PostVideoActivity;
import com.lorderel.tnatan.videorecapturemodule.VideoRecordActivity;
import com.tencent.qcloud.ugckit.module.record.draft.RecordDraftInfo;
import com.tencent.qcloud.ugckit.module.record.draft.RecordDraftManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

import backend.BackendServer;

/** Record and post group: J24 record, J25 music, J26 gallery, J27 post, J28 drafts, J29 background upload. */
@RunWith(RobolectricTestRunner.class)
public class RecordPostTest {
    private static BackendServer backend;

    @BeforeClass public static void startBackend() { backend = Screens.backend(); }
    @AfterClass public static void stopBackend() { backend.stop(); }

    @Before public void clean() {
        EventBus.getDefault().removeAllStickyEvents();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static void grant(String... permissions) {
        shadowOf(app()).grantPermissions(permissions);
    }

    /** The "+" tab with the recorder's permissions granted: the recorder. */
    private static Activity recorder(Activity main) {
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        Screens.tab(main, 2);
        Activity recorder = Screens.next(main);
        assertEquals(VideoRecordActivity.class, recorder.getClass());
        return recorder;
    }

    /** Records a part of {@code ms} (the recorder's clock is the main looper's). */
    private static void recordPart(Activity recorder, long ms) {
        Screens.click(recorder, R.id.record_button);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        Screens.click(recorder, R.id.record_button);
    }

    private static String recorded(Activity recorder) {
        return ((TextView) recorder.findViewById(R.id.record_progress_time)).getText().toString();
    }

    /** J24: parts recorded, the last deleted, one at double speed, then the 15-s limit completes the recording; the editor hands video and cover to the post screen. The next "+" clears the record draft. */
    @Test
    public void recordPartsToPostScreen() {
        Activity main = Screens.signIn("9500000001", "Asha", "Rao");
        Activity recorder = recorder(main);
        recordPart(recorder, 2000);
        assertEquals("2.0 s", recorded(recorder));
        recordPart(recorder, 1000);
        assertEquals("3.0 s", recorded(recorder));
        Screens.click(recorder, R.id.iv_delete_last_part);
        assertEquals("2.0 s", recorded(recorder));
        Screens.click(recorder, R.id.rb_fast);
        recordPart(recorder, 2000);
        assertEquals("3.0 s", recorded(recorder));
        RecordDraftInfo draft = new RecordDraftManager(app()).getLastDraftInfo();
        assertEquals(2, draft.getPartList().size());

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
        assertEquals(3, new RecordDraftManager(app()).getLastDraftInfo().getPartList().size());

        File firstPart = new File(draft.getPartList().get(0).getPath());
        assertTrue(firstPart.exists());
        recorder.finish();
        Screens.tab(main, 2);
        assertNull(new RecordDraftManager(app()).getLastDraftInfo());
        Screens.waitFor(() -> !firstPart.exists());
        assertEquals(VideoRecordActivity.class, Screens.next(main).getClass());
    }
}
