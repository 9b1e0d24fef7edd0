/*
 * Checks the Room DAOs for the upload queue and for drafts on a fresh in-memory database per test.
 * The queue test inserts rows out of creation order to show which one the queue serves. It reads
 * back the fields set on insert and the status default. It updates progress and status and
 * confirms that deleting one row leaves the other at the head. The draft test adds, reads, edits
 * and deletes one draft, checking that unchanged fields and the sound id default survive.
 */
package com.lorderel.tnatan.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;

import com.lorderel.tnatan.db.dao.DraftEventDao;
import com.lorderel.tnatan.db.dao.VideoEventDao;
import com.lorderel.tnatan.db.entity.DraftEntity;
import com.lorderel.tnatan.db.entity.VideoEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    /**
     * Rebuilt before and closed after every test, so tests share no rows.
     */
    private AppDatabase db;

    @Before
    public void open() {
        // The test calls DAO methods and blockingGet on the main thread, which Room refuses
        // without this option.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class)
                .allowMainThreadQueries().build();
    }

    @After
    public void close() {
        db.close();
    }

    /**
     * Fixed user and a path derived from the time, e.g. 100 gives "/videos/100.mp4".
     */
    private static VideoEntity video(long createdAt) {
        VideoEntity v = new VideoEntity();
        v.setFbId("u1");
        v.setCreatedAt(createdAt);
        v.setVideoLocalPath("/videos/" + createdAt + ".mp4");
        return v;
    }

    @Test
    public void uploadQueueServesOldestFirstAndKeepsRenamedColumns() {
        VideoEventDao dao = db.videoDao();
        // The newer row is inserted first so oldest-first can't just follow insertion order.
        long newer = dao.add(video(200L));
        VideoEntity older = video(100L);
        older.setAllowedDuet(false);
        older.setDuetUserId("d7");
        older.setCameraUpload(true);
        older.setInfo("https://shop.example/item");
        long olderId = dao.add(older);

        // Returns the createdAt 100 row even though its id is the larger one.
        VideoEntity next = dao.getPendingTaskFromQueue().blockingGet();
        assertEquals(olderId, (long) next.getId());
        assertFalse(next.getAllowedDuet());
        assertEquals("d7", next.getDuetUserId());
        assertTrue(next.getCameraUpload());
        assertEquals("https://shop.example/item", next.getInfo());
        // The status was never set, so "QUEUED" is the stored default.
        assertEquals("QUEUED", next.getVideoStatus());

        // Progress and status are changed, then read back by id to prove the update was written.
        next.setUploadProgress(60);
        next.setVideoStatus("UPLOADING");
        dao.updateVideoEntity(next);
        VideoEntity updated = dao.getById(olderId).blockingGet();
        assertEquals(60, (int) updated.getUploadProgress());
        assertEquals("UPLOADING", updated.getVideoStatus());

        dao.delete(olderId);
        // After deletion, getById yields null instead of failing.
        assertNull(dao.getById(olderId).blockingGet());
        // With the older row gone, the createdAt 200 row heads the queue and is the only row left.
        assertEquals(newer, (long) dao.getPendingTaskFromQueue().blockingGet().getId());
        assertEquals(1, dao.get().blockingGet().size());
    }

    @Test
    public void draftsAreAddedUpdatedAndDeleted() {
        DraftEventDao dao = db.draftDao();
        DraftEntity draft = new DraftEntity();
        draft.setFbId("u1");
        draft.setDescription("first take #dance");
        draft.setDuetUserId("d7");
        draft.setCameraUpload(false);
        draft.setInfo("https://shop.example/item");
        draft.setCreatedAt(100L);
        long id = dao.add(draft);

        List<DraftEntity> drafts = dao.get().blockingGet();
        assertEquals(1, drafts.size());
        DraftEntity stored = drafts.get(0);
        assertEquals(id, (long) stored.getId());
        assertEquals("d7", stored.getDuetUserId());
        assertFalse(stored.getCameraUpload());
        assertEquals("https://shop.example/item", stored.getInfo());
        // The sound id was never set, so drafts default it to an empty string.
        assertEquals("", stored.getSoundId());

        stored.setDescription("second take");
        stored.setCameraUpload(true);
        // Only the description and camera flag change; the duet user id must survive the update.
        dao.updateEntity(stored);
        DraftEntity updated = dao.get().blockingGet().get(0);
        assertEquals("second take", updated.getDescription());
        assertTrue(updated.getCameraUpload());
        assertEquals("d7", updated.getDuetUserId());

        // Deleting by id leaves no drafts.
        dao.delete(id);
        assertTrue(dao.get().blockingGet().isEmpty());
    }
}
