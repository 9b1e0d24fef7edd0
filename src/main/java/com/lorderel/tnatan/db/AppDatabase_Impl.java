/*
 * Implements AppDatabase on Room with two tables, VideoEntity and DraftEntity. createOpenHelper
 * wires a RoomOpenHelper whose delegate creates, drops and validates the schema at version 15, and
 * it hooks registered callbacks into create, open and destructive migration.
 * createInvalidationTracker registers both tables for change notifications, and clearAllTables
 * empties them in one transaction. videoDao and draftDao each hand out a single lazily built DAO.
 * The tables in createAllTables, the expected columns in onValidateSchema and the stored identity
 * hash must describe the same schema, or opening the database fails.
 */
package com.lorderel.tnatan.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.lorderel.tnatan.db.dao.DraftEventDao;
import com.lorderel.tnatan.db.dao.DraftEventDao_Impl;
import com.lorderel.tnatan.db.dao.VideoEventDao;
import com.lorderel.tnatan.db.dao.VideoEventDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * volatile, so a thread that sees a non-null DAO in the unlocked check also sees it fully
   * constructed.
   */
  private volatile VideoEventDao _videoEventDao;

  private volatile DraftEventDao _draftEventDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 15 is the schema version handed to Room. The identity hash and legacy hash passed after the
    // delegate are compared with the value stored in room_master_table when the file is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(15) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Only id is NOT NULL; every other column accepts null, and flag-like fields such as
        // isUploaded are stored as INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VideoEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fbId` TEXT, `soundId` TEXT, `description` TEXT, `videoLocalPath` TEXT, `thumbnailLocalPath` TEXT, `videoAWSPath` TEXT, `thumbnailAWSPath` TEXT, `isUploaded` INTEGER, `uploadProgress` INTEGER, `uploadedSuccess` INTEGER, `isFailure` INTEGER, `createdAt` INTEGER, `isProcessStarted` INTEGER, `videoCompressedPath` TEXT, `videoStatus` TEXT, `videoSize` TEXT, `videoDuration` TEXT, `categories` TEXT, `allowed_duet` INTEGER, `duet_user_id` TEXT, `language` TEXT, `camera_upload` INTEGER, `info` TEXT, `latitude` TEXT, `longitude` TEXT)");
        // Drafts keep a subset of the video columns without the upload state. They store their
        // link as Info_link, where videos use info.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DraftEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fbId` TEXT, `soundId` TEXT, `description` TEXT, `videoLocalPath` TEXT, `thumbnailLocalPath` TEXT, `createdAt` INTEGER, `categories` TEXT, `duet_user_id` TEXT, `language` TEXT, `camera_upload` INTEGER, `Info_link` TEXT, `latitude` TEXT, `longitude` TEXT)");
        // Records the identity hash so a later open can tell whether the file was built with this
        // schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3f43ae4f2b8bb3baf6c9bab72127368f')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used for destructive migration: both tables are dropped, and each registered callback is
        // told only after the drop.
        _db.execSQL("DROP TABLE IF EXISTS `VideoEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `DraftEntity`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs after createAllTables on a new file, so registered callbacks see the tables already
        // in place.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set and the invalidation tracker is initialised before user callbacks run,
        // so those callbacks work against a ready database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes FTS sync triggers before any migration runs; onPostMigrate below does nothing.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each expected column lists its SQL type, its NOT NULL flag and its primary-key position,
        // with no default. id is the only column marked NOT NULL and the only one at key position
        // 1. The map capacities, 26 here and 14 for drafts, equal the column counts.
        final HashMap<String, TableInfo.Column> _columnsVideoEntity = new HashMap<String, TableInfo.Column>(26);
        _columnsVideoEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoEntity.put("fbId", new TableInfo.Column("fbId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoEntity.put("soundId", new TableInfo.Column("soundId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoEntity.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoEntity.put("videoLocalPath", new TableInfo.Column("videoLocalPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoEntity.put("thumbnailLocalPath", new TableInfo.Column("thumbnailLocalPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoEntity.put("videoAWSPath", new TableInfo.Column("videoAWSPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoEntity.put("thumbnailAWSPath", new TableInfo.Column("thumbnailAWSPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoEntity.put("isUploaded", new TableInfo.Column("isUploaded", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoEntity.put("uploadProgress", new TableInfo.Column("uploadProgress", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoEntity.put("uploadedSuccess", new TableInfo.Column("uploadedSuccess", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoEntity.put("isFailure", new TableInfo.Column("isFailure", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoEntity.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoEntity.put("isProcessStarted", new TableInfo.Column("isProcessStarted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoEntity.put("videoCompressedPath", new TableInfo.Column("videoCompressedPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoEntity.put("videoStatus", new TableInfo.Column("videoStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoEntity.put("videoSize", new TableInfo.Column("videoSize", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoEntity.put("videoDuration", new TableInfo.Column("videoDuration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoEntity.put("categories", new TableInfo.Column("categories", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoEntity.put("allowed_duet", new TableInfo.Column("allowed_duet", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoEntity.put("duet_user_id", new TableInfo.Column("duet_user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoEntity.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoEntity.put("camera_upload", new TableInfo.Column("camera_upload", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoEntity.put("info", new TableInfo.Column("info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoEntity.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoEntity.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected, so adding either to the table on disk would
        // also count as a mismatch.
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideoEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideoEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideoEntity = new TableInfo("VideoEntity", _columnsVideoEntity, _foreignKeysVideoEntity, _indicesVideoEntity);
        final TableInfo _existingVideoEntity = TableInfo.read(_db, "VideoEntity");
        // The first mismatch returns at once with the expected and found descriptions, so when
        // VideoEntity fails, DraftEntity is not checked.
        if (! _infoVideoEntity.equals(_existingVideoEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "VideoEntity(com.lorderel.tnatan.db.entity.VideoEntity).\n"
                  + " Expected:\n" + _infoVideoEntity + "\n"
                  + " Found:\n" + _existingVideoEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsDraftEntity = new HashMap<String, TableInfo.Column>(14);
        _columnsDraftEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftEntity.put("fbId", new TableInfo.Column("fbId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftEntity.put("soundId", new TableInfo.Column("soundId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftEntity.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftEntity.put("videoLocalPath", new TableInfo.Column("videoLocalPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftEntity.put("thumbnailLocalPath", new TableInfo.Column("thumbnailLocalPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftEntity.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftEntity.put("categories", new TableInfo.Column("categories", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftEntity.put("duet_user_id", new TableInfo.Column("duet_user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftEntity.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftEntity.put("camera_upload", new TableInfo.Column("camera_upload", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftEntity.put("Info_link", new TableInfo.Column("Info_link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftEntity.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftEntity.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDraftEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDraftEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDraftEntity = new TableInfo("DraftEntity", _columnsDraftEntity, _foreignKeysDraftEntity, _indicesDraftEntity);
        final TableInfo _existingDraftEntity = TableInfo.read(_db, "DraftEntity");
        if (! _infoDraftEntity.equals(_existingDraftEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "DraftEntity(com.lorderel.tnatan.db.entity.DraftEntity).\n"
                  + " Expected:\n" + _infoDraftEntity + "\n"
                  + " Found:\n" + _existingDraftEntity);
        }
        // Both tables matched the expected layout.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3f43ae4f2b8bb3baf6c9bab72127368f", "eb803b91172906781470e0f790a52e03");
    // The file name and the callback above go into the config, which the configured open-helper
    // factory turns into the helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views exist, so only the two entity tables are watched.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "VideoEntity","DraftEntity");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, since it deletes every row and may rewrite the file.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or, on failure,
      // neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `VideoEntity`");
      _db.execSQL("DELETE FROM `DraftEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint is forced and VACUUM shrinks the file.
      // VACUUM runs only when no outer transaction is open, because SQLite does not allow it
      // inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public VideoEventDao videoDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists. The second null
    // check inside the lock stops two threads from each building a DAO.
    if (_videoEventDao != null) {
      return _videoEventDao;
    } else {
      synchronized(this) {
        if(_videoEventDao == null) {
          _videoEventDao = new VideoEventDao_Impl(this);
        }
        return _videoEventDao;
      }
    }
  }

  @Override
  public DraftEventDao draftDao() {
    // Same lazy pattern as videoDao, guarded by the same lock on this database.
    if (_draftEventDao != null) {
      return _draftEventDao;
    } else {
      synchronized(this) {
        if(_draftEventDao == null) {
          _draftEventDao = new DraftEventDao_Impl(this);
        }
        return _draftEventDao;
      }
    }
  }
}
