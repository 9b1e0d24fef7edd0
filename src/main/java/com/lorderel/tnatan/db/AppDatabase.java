package com.lorderel.tnatan.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.lorderel.tnatan.db.dao.DraftEventDao;
import com.lorderel.tnatan.db.dao.VideoEventDao;
import com.lorderel.tnatan.db.entity.DraftEntity;
import com.lorderel.tnatan.db.entity.VideoEntity;

/**
 * The app's local database: the upload queue and the drafts. Its schema lives in AppDatabase_Impl.
 */
@Database(entities = {VideoEntity.class, DraftEntity.class}, version = 15)
public abstract class AppDatabase extends RoomDatabase {

    // Guarded by the class lock of getAppDatabase; set once and never cleared.
    private static AppDatabase INSTANCE;

    public abstract VideoEventDao videoDao();

    public abstract DraftEventDao draftDao();

    /**
     * One instance per process. No migrations exist, so a schema version change rebuilds the
     * tables instead of failing to open.
     */
    public static synchronized AppDatabase getAppDatabase(Context context) {
        if (INSTANCE == null) {
            // The application context is kept rather than the caller's, so this process-wide
            // instance holds no activity.
            INSTANCE = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "tnatan-database")
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return INSTANCE;
    }
}
