/*
 * Lists the device's music through MediaStore. It queries audio rows flagged as music, sorted by
 * title, on a new background thread, then posts the tracks to the main thread. There
 * MusicListFragment.onTracksLoaded shows them, and that method touches views.
 */
package com.tencent.qcloud.ugckit.module.effect.bgm.fragments;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

/**
 * The music files on the device; they carry no backend sound id.
 */
public class LocalMusicFragment extends MusicListFragment {

    @Override
    protected void loadTracks() {
        final ContentResolver resolver = requireContext().getContentResolver();
        // The ContentResolver and the main-thread Handler are taken here on the calling thread, so
        // the worker thread never calls requireContext.
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            final List<Track> tracks = new ArrayList<>();
            String[] columns = {MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DATA};
            try (Cursor cursor = resolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columns,
                    MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.TITLE)) {
                // A null cursor (the query failed) ends the loop at once and yields an empty list.
                while (cursor != null && cursor.moveToNext()) {
                    // Column 0 is the title and column 1 the file path, by the order of the
                    // columns array; local tracks get no sound id and no cover.
                    tracks.add(new Track(cursor.getString(0), cursor.getString(1), "", null));
                }
            } catch (SecurityException e) {
                // Without the storage permission the list stays empty.
            }
            main.post(() -> onTracksLoaded(tracks));
        }).start();
    }
}
