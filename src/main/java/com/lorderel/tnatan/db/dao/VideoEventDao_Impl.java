/*
 * Persists and reads VideoEntity rows in a Room-managed SQLite table, one row per video with local
 * paths, remote paths, upload flags, progress, metadata and a createdAt value. Writes run
 * synchronously on the caller's thread, each inside its own transaction. They go through adapters
 * and shared statements that the constructor builds once and that later calls reuse. Reads return
 * RxJava Maybe values whose query runs only when subscribed. Each read copies cursor columns back
 * into entity setters, turning 0/1 integers into Booleans and SQL NULL into Java null.
 * getPendingTaskFromQueue treats the table as a queue ordered by createdAt, and
 * updateProcessingTime can move a row within that order.
 */
package com.lorderel.tnatan.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorderel.tnatan.db.entity.VideoEntity;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements VideoEventDao against one RoomDatabase, which every query and transaction in this
 * class goes through. Column order is fixed in three places: the insert SQL, the update SQL and
 * the bind methods. A column added to one of them must be added to the others at the matching
 * position, or values land in the wrong column.
 */
@SuppressWarnings("unchecked")
public final class VideoEventDao_Impl implements VideoEventDao {
  /**
   * Database handle shared by all adapters, shared statements and read callables; it owns the
   * transactions begun in the write methods.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT statement for add; insertAndReturnId hands back the id SQLite
   * reports for the new row.
   */
  private final EntityInsertionAdapter<VideoEntity> __insertionAdapterOfVideoEntity;

  /**
   * Builds and binds the UPDATE statement for updateVideoEntity, matching the target row by its
   * id.
   */
  private final EntityDeletionOrUpdateAdapter<VideoEntity> __updateAdapterOfVideoEntity;

  /**
   * Reusable statement that empties the whole table, with no parameters to bind.
   */
  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  /**
   * Reusable single-row delete keyed by id; one parameter.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Reusable statement that rewrites only createdAt for one id. Two parameters: the new value
   * first, then the id.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateProcessingTime;

  /**
   * Builds every write statement up front, so later calls only bind values and execute. Nothing
   * touches the database here; the SQL strings are handed to the adapters, which compile them when
   * first acquired.
   */
  public VideoEventDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Maps a VideoEntity onto the 26 placeholders of the insert, in the same order as the column
    // list in createQuery.
    this.__insertionAdapterOfVideoEntity = new EntityInsertionAdapter<VideoEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict, such as an id already present, fail the statement
        // with an exception instead of replacing or skipping the row. Because add then never
        // reaches setTransactionSuccessful, the transaction rolls back and nothing is written.
        return "INSERT OR ABORT INTO `VideoEntity` (`id`,`fbId`,`soundId`,`description`,`videoLocalPath`,`thumbnailLocalPath`,`videoAWSPath`,`thumbnailAWSPath`,`isUploaded`,`uploadProgress`,`uploadedSuccess`,`isFailure`,`createdAt`,`isProcessStarted`,`videoCompressedPath`,`videoStatus`,`videoSize`,`videoDuration`,`categories`,`allowed_duet`,`duet_user_id`,`language`,`camera_upload`,`info`,`latitude`,`longitude`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoEntity value) {
        // Position 1 is the id. A null id is written as NULL, and SQLite decides from the table's
        // definition what key the row receives.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getFbId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFbId());
        }
        if (value.getSoundId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSoundId());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getVideoLocalPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getVideoLocalPath());
        }
        if (value.getThumbnailLocalPath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getThumbnailLocalPath());
        }
        if (value.getVideoAWSPath() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getVideoAWSPath());
        }
        if (value.getThumbnailAWSPath() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getThumbnailAWSPath());
        }
        // Booleans are stored as integers. true binds 1, false binds 0 and null binds NULL, so a
        // three-state value survives the round trip. For example, getUploaded() true puts 1 at
        // position 9.
        final Integer _tmp;
        if (value.getUploaded() == null) {
          _tmp = null;
        } else {
          _tmp = value.getUploaded() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp);
        }
        // Upload progress is bound as a whole number exactly as held; no range is checked here.
        if (value.getUploadProgress() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getUploadProgress());
        }
        final Integer _tmp_1;
        if (value.getUploadedSuccess() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getUploadedSuccess() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.getFailure() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getFailure() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_2);
        }
        // createdAt is the key getPendingTaskFromQueue orders by; a NULL here makes the row sort
        // ahead of every row with a number.
        if (value.getCreatedAt() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getCreatedAt());
        }
        final Integer _tmp_3;
        if (value.getProcessStarted() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getProcessStarted() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_3);
        }
        if (value.getVideoCompressedPath() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getVideoCompressedPath());
        }
        // Status, size and duration are all stored as text; no parsing or validation happens in
        // this class.
        if (value.getVideoStatus() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getVideoStatus());
        }
        if (value.getVideoSize() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getVideoSize());
        }
        if (value.getVideoDuration() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getVideoDuration());
        }
        if (value.getCategories() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCategories());
        }
        // allowed_duet follows the same 1/0/NULL encoding as the other flags, at position 20.
        final Integer _tmp_4;
        if (value.getAllowedDuet() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getAllowedDuet() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_4);
        }
        if (value.getDuetUserId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getDuetUserId());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getLanguage());
        }
        final Integer _tmp_5;
        if (value.getCameraUpload() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.getCameraUpload() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, _tmp_5);
        }
        // Latitude and longitude are bound with bindString, so coordinates are kept as text
        // columns, not numbers.
        if (value.getInfo() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getInfo());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getLongitude());
        }
      }
    };
    // Update counterpart of the insertion adapter: it writes all 26 columns again and uses a 27th
    // placeholder to find the row.
    this.__updateAdapterOfVideoEntity = new EntityDeletionOrUpdateAdapter<VideoEntity>(__db) {
      @Override
      public String createQuery() {
        // Every column is overwritten, id included, so fields left null on the entity clear the
        // stored values. Because id is set to the same value it is matched by, the key does not
        // change.
        return "UPDATE OR ABORT `VideoEntity` SET `id` = ?,`fbId` = ?,`soundId` = ?,`description` = ?,`videoLocalPath` = ?,`thumbnailLocalPath` = ?,`videoAWSPath` = ?,`thumbnailAWSPath` = ?,`isUploaded` = ?,`uploadProgress` = ?,`uploadedSuccess` = ?,`isFailure` = ?,`createdAt` = ?,`isProcessStarted` = ?,`videoCompressedPath` = ?,`videoStatus` = ?,`videoSize` = ?,`videoDuration` = ?,`categories` = ?,`allowed_duet` = ?,`duet_user_id` = ?,`language` = ?,`camera_upload` = ?,`info` = ?,`latitude` = ?,`longitude` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getFbId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFbId());
        }
        if (value.getSoundId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSoundId());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getVideoLocalPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getVideoLocalPath());
        }
        if (value.getThumbnailLocalPath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getThumbnailLocalPath());
        }
        if (value.getVideoAWSPath() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getVideoAWSPath());
        }
        if (value.getThumbnailAWSPath() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getThumbnailAWSPath());
        }
        // Same Boolean-to-integer encoding as in the insert, so both paths write identical
        // representations.
        final Integer _tmp;
        if (value.getUploaded() == null) {
          _tmp = null;
        } else {
          _tmp = value.getUploaded() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp);
        }
        if (value.getUploadProgress() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getUploadProgress());
        }
        final Integer _tmp_1;
        if (value.getUploadedSuccess() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getUploadedSuccess() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.getFailure() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getFailure() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_2);
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getCreatedAt());
        }
        final Integer _tmp_3;
        if (value.getProcessStarted() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getProcessStarted() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_3);
        }
        if (value.getVideoCompressedPath() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getVideoCompressedPath());
        }
        if (value.getVideoStatus() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getVideoStatus());
        }
        if (value.getVideoSize() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getVideoSize());
        }
        if (value.getVideoDuration() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getVideoDuration());
        }
        if (value.getCategories() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCategories());
        }
        final Integer _tmp_4;
        if (value.getAllowedDuet() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getAllowedDuet() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_4);
        }
        if (value.getDuetUserId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getDuetUserId());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getLanguage());
        }
        final Integer _tmp_5;
        if (value.getCameraUpload() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.getCameraUpload() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, _tmp_5);
        }
        if (value.getInfo() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getInfo());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getLongitude());
        }
        // The WHERE id = ? value. If the entity's id is null, NULL is bound, and id = NULL is
        // never true in SQL, so the update changes no row and raises no error.
        if (value.getId() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.getId());
        }
      }
    };
    // No WHERE clause, so every row is removed. Table names are case-insensitive in SQLite, so the
    // upper-case name hits the same table.
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM VIDEOENTITY";
        return _query;
      }
    };
    // Deletes at most the row whose id matches; an id that is not present deletes nothing.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM VideoEntity where id=?";
        return _query;
      }
    };
    // Changes only createdAt, leaving the rest of the row as it is. Because the queue order is by
    // createdAt, this is what moves a row earlier or later in getPendingTaskFromQueue.
    this.__preparedStmtOfUpdateProcessingTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE VideoEntity SET createdAt = ? WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public long add(final VideoEntity row) {
    // Room's guard that stops this blocking call from running inside a suspending transaction it
    // cannot join.
    __db.assertNotSuspendingTransaction();
    // Opens the transaction before the insert, so a conflict thrown by OR ABORT rolls back
    // cleanly.
    __db.beginTransaction();
    try {
      // Binds the entity through the adapter, executes it, and captures the result before the
      // transaction is marked successful.
      final long _result = __insertionAdapterOfVideoEntity.insertAndReturnId(row);
      // Only reached if the insert did not throw; without this call, endTransaction would roll the
      // insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both success and failure, committing or rolling back depending on whether
      // setTransactionSuccessful was reached.
      __db.endTransaction();
    }
  }

  @Override
  public void updateVideoEntity(final VideoEntity row) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds and executes the update for this one entity.
      __updateAdapterOfVideoEntity.handle(row);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nukeTable() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction opens and released only in the
    // finally block, after the transaction ends. This order keeps it from being handed to another
    // caller while still executing.
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returning the statement lets the next nukeTable call reuse the same compiled statement.
      __preparedStmtOfNukeTable.release(_stmt);
    }
  }

  @Override
  public void delete(final long row_id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // The id is bound before the transaction starts. Binding needs only the acquired statement,
    // not an open transaction.
    _stmt.bindLong(_argIndex, row_id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, even when the delete throws, so the shared statement is
      // never left in use.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void updateProcessingTime(final long video_id, final Long createdAt) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProcessingTime.acquire();
    int _argIndex = 1;
    // A null createdAt is stored as NULL. SQLite sorts NULL before every number in ascending
    // order, so the row would then come first in the queue.
    if (createdAt == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, createdAt);
    }
    // Parameter 2 is the WHERE id; the order follows the placeholders in the SET ... WHERE SQL.
    _argIndex = 2;
    _stmt.bindLong(_argIndex, video_id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateProcessingTime.release(_stmt);
    }
  }

  @Override
  public Maybe<List<VideoEntity>> get() {
    final String _sql = "SELECT * FROM VideoEntity";
    // Acquired with zero arguments because the SQL has no placeholders. The same statement object
    // is used by every subscription to the returned Maybe.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // fromCallable defers the query until subscription, so calling get itself touches no database.
    // Each new subscription runs the query again against the current table contents.
    return Maybe.fromCallable(new Callable<List<VideoEntity>>() {
      @Override
      public List<VideoEntity> call() throws Exception {
        // Runs the query directly on the database. The false argument asks for the live cursor
        // rather than a copied one, and no cancellation signal is passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop, so each row reads by
          // index. A missing column throws here before any entity is built.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFbId = CursorUtil.getColumnIndexOrThrow(_cursor, "fbId");
          final int _cursorIndexOfSoundId = CursorUtil.getColumnIndexOrThrow(_cursor, "soundId");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfVideoLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "videoLocalPath");
          final int _cursorIndexOfThumbnailLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailLocalPath");
          final int _cursorIndexOfVideoAWSPath = CursorUtil.getColumnIndexOrThrow(_cursor, "videoAWSPath");
          final int _cursorIndexOfThumbnailAWSPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailAWSPath");
          final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
          final int _cursorIndexOfUploadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadProgress");
          final int _cursorIndexOfUploadedSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadedSuccess");
          final int _cursorIndexOfFailure = CursorUtil.getColumnIndexOrThrow(_cursor, "isFailure");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfProcessStarted = CursorUtil.getColumnIndexOrThrow(_cursor, "isProcessStarted");
          final int _cursorIndexOfVideoCompressedPath = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCompressedPath");
          final int _cursorIndexOfVideoStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "videoStatus");
          final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSize");
          final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDuration");
          final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
          final int _cursorIndexOfAllowedDuet = CursorUtil.getColumnIndexOrThrow(_cursor, "allowed_duet");
          final int _cursorIndexOfDuetUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "duet_user_id");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfCameraUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "camera_upload");
          final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          // Sized from the cursor's row count up front, so adding rows never has to grow the list.
          final List<VideoEntity> _result = new ArrayList<VideoEntity>(_cursor.getCount());
          // moveToNext starts before the first row, so this loop visits every row exactly once and
          // does not run at all when the table is empty.
          while(_cursor.moveToNext()) {
            final VideoEntity _item;
            _item = new VideoEntity();
            final Long _tmpId;
            // isNull is checked before getLong so that a NULL id becomes a Java null rather than a
            // number read from an empty column.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            // Text columns go straight to the setters, with no conversion step.
            _item.setFbId(_cursor.getString(_cursorIndexOfFbId));
            _item.setSoundId(_cursor.getString(_cursorIndexOfSoundId));
            _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
            _item.setVideoLocalPath(_cursor.getString(_cursorIndexOfVideoLocalPath));
            _item.setThumbnailLocalPath(_cursor.getString(_cursorIndexOfThumbnailLocalPath));
            _item.setVideoAWSPath(_cursor.getString(_cursorIndexOfVideoAWSPath));
            _item.setThumbnailAWSPath(_cursor.getString(_cursorIndexOfThumbnailAWSPath));
            final Boolean _tmpUploaded;
            final Integer _tmp;
            // Flag columns are read through two steps: NULL stays null, otherwise the integer is
            // turned into a Boolean.
            if (_cursor.isNull(_cursorIndexOfUploaded)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfUploaded);
            }
            if (_tmp == null) {
              _tmpUploaded = null;
            } else {
              // Any nonzero value reads as true, so a stored 1 (or even 2) gives true and 0 gives
              // false. This matches the 1/0 encoding in the bind methods.
              _tmpUploaded = _tmp != 0;
            }
            _item.setUploaded(_tmpUploaded);
            final Integer _tmpUploadProgress;
            // uploadProgress keeps NULL as null rather than defaulting to 0.
            if (_cursor.isNull(_cursorIndexOfUploadProgress)) {
              _tmpUploadProgress = null;
            } else {
              _tmpUploadProgress = _cursor.getInt(_cursorIndexOfUploadProgress);
            }
            _item.setUploadProgress(_tmpUploadProgress);
            final Boolean _tmpUploadedSuccess;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfUploadedSuccess)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfUploadedSuccess);
            }
            if (_tmp_1 == null) {
              _tmpUploadedSuccess = null;
            } else {
              _tmpUploadedSuccess = _tmp_1 != 0;
            }
            _item.setUploadedSuccess(_tmpUploadedSuccess);
            final Boolean _tmpFailure;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfFailure)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfFailure);
            }
            if (_tmp_2 == null) {
              _tmpFailure = null;
            } else {
              _tmpFailure = _tmp_2 != 0;
            }
            _item.setFailure(_tmpFailure);
            final Long _tmpCreatedAt;
            // A NULL createdAt, as written by updateProcessingTime with null, is restored as a
            // null Long.
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _item.setCreatedAt(_tmpCreatedAt);
            final Boolean _tmpProcessStarted;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfProcessStarted)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfProcessStarted);
            }
            if (_tmp_3 == null) {
              _tmpProcessStarted = null;
            } else {
              _tmpProcessStarted = _tmp_3 != 0;
            }
            _item.setProcessStarted(_tmpProcessStarted);
            _item.setVideoCompressedPath(_cursor.getString(_cursorIndexOfVideoCompressedPath));
            _item.setVideoStatus(_cursor.getString(_cursorIndexOfVideoStatus));
            _item.setVideoSize(_cursor.getString(_cursorIndexOfVideoSize));
            _item.setVideoDuration(_cursor.getString(_cursorIndexOfVideoDuration));
            _item.setCategories(_cursor.getString(_cursorIndexOfCategories));
            final Boolean _tmpAllowedDuet;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfAllowedDuet)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfAllowedDuet);
            }
            if (_tmp_4 == null) {
              _tmpAllowedDuet = null;
            } else {
              _tmpAllowedDuet = _tmp_4 != 0;
            }
            _item.setAllowedDuet(_tmpAllowedDuet);
            _item.setDuetUserId(_cursor.getString(_cursorIndexOfDuetUserId));
            _item.setLanguage(_cursor.getString(_cursorIndexOfLanguage));
            final Boolean _tmpCameraUpload;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfCameraUpload)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfCameraUpload);
            }
            if (_tmp_5 == null) {
              _tmpCameraUpload = null;
            } else {
              _tmpCameraUpload = _tmp_5 != 0;
            }
            _item.setCameraUpload(_tmpCameraUpload);
            _item.setInfo(_cursor.getString(_cursorIndexOfInfo));
            _item.setLatitude(_cursor.getString(_cursorIndexOfLatitude));
            _item.setLongitude(_cursor.getString(_cursorIndexOfLongitude));
            // Each fully populated entity is appended in cursor order. The SQL has no ORDER BY, so
            // that order is whatever SQLite returns.
            _result.add(_item);
          }
          // Returned even when empty, so subscribers get onSuccess with an empty list instead of
          // onComplete.
          return _result;
        } finally {
          // The cursor is closed on every path, including when a column lookup throws.
          _cursor.close();
        }
      }

      // The acquired query is returned to Room's pool only when this callable is finalized. It
      // therefore stays held for as long as the Maybe can still be subscribed.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<VideoEntity> getPendingTaskFromQueue() {
    // LIMIT 1 means at most one row comes back, so the mapping below reads only the first
    // position.
    final String _sql = "SELECT * FROM VideoEntity order by createdAt asc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // As with get, nothing runs until subscription, and each subscription reads the queue afresh.
    return Maybe.fromCallable(new Callable<VideoEntity>() {
      @Override
      public VideoEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFbId = CursorUtil.getColumnIndexOrThrow(_cursor, "fbId");
          final int _cursorIndexOfSoundId = CursorUtil.getColumnIndexOrThrow(_cursor, "soundId");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfVideoLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "videoLocalPath");
          final int _cursorIndexOfThumbnailLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailLocalPath");
          final int _cursorIndexOfVideoAWSPath = CursorUtil.getColumnIndexOrThrow(_cursor, "videoAWSPath");
          final int _cursorIndexOfThumbnailAWSPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailAWSPath");
          final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
          final int _cursorIndexOfUploadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadProgress");
          final int _cursorIndexOfUploadedSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadedSuccess");
          final int _cursorIndexOfFailure = CursorUtil.getColumnIndexOrThrow(_cursor, "isFailure");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfProcessStarted = CursorUtil.getColumnIndexOrThrow(_cursor, "isProcessStarted");
          final int _cursorIndexOfVideoCompressedPath = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCompressedPath");
          final int _cursorIndexOfVideoStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "videoStatus");
          final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSize");
          final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDuration");
          final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
          final int _cursorIndexOfAllowedDuet = CursorUtil.getColumnIndexOrThrow(_cursor, "allowed_duet");
          final int _cursorIndexOfDuetUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "duet_user_id");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfCameraUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "camera_upload");
          final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final VideoEntity _result;
          // moveToFirst is false when the table is empty; that case leads to the null result
          // below.
          if(_cursor.moveToFirst()) {
            _result = new VideoEntity();
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            _result.setFbId(_cursor.getString(_cursorIndexOfFbId));
            _result.setSoundId(_cursor.getString(_cursorIndexOfSoundId));
            _result.setDescription(_cursor.getString(_cursorIndexOfDescription));
            _result.setVideoLocalPath(_cursor.getString(_cursorIndexOfVideoLocalPath));
            _result.setThumbnailLocalPath(_cursor.getString(_cursorIndexOfThumbnailLocalPath));
            _result.setVideoAWSPath(_cursor.getString(_cursorIndexOfVideoAWSPath));
            _result.setThumbnailAWSPath(_cursor.getString(_cursorIndexOfThumbnailAWSPath));
            final Boolean _tmpUploaded;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfUploaded)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfUploaded);
            }
            if (_tmp == null) {
              _tmpUploaded = null;
            } else {
              _tmpUploaded = _tmp != 0;
            }
            _result.setUploaded(_tmpUploaded);
            final Integer _tmpUploadProgress;
            if (_cursor.isNull(_cursorIndexOfUploadProgress)) {
              _tmpUploadProgress = null;
            } else {
              _tmpUploadProgress = _cursor.getInt(_cursorIndexOfUploadProgress);
            }
            _result.setUploadProgress(_tmpUploadProgress);
            final Boolean _tmpUploadedSuccess;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfUploadedSuccess)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfUploadedSuccess);
            }
            if (_tmp_1 == null) {
              _tmpUploadedSuccess = null;
            } else {
              _tmpUploadedSuccess = _tmp_1 != 0;
            }
            _result.setUploadedSuccess(_tmpUploadedSuccess);
            final Boolean _tmpFailure;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfFailure)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfFailure);
            }
            if (_tmp_2 == null) {
              _tmpFailure = null;
            } else {
              _tmpFailure = _tmp_2 != 0;
            }
            _result.setFailure(_tmpFailure);
            final Long _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _result.setCreatedAt(_tmpCreatedAt);
            final Boolean _tmpProcessStarted;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfProcessStarted)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfProcessStarted);
            }
            if (_tmp_3 == null) {
              _tmpProcessStarted = null;
            } else {
              _tmpProcessStarted = _tmp_3 != 0;
            }
            _result.setProcessStarted(_tmpProcessStarted);
            _result.setVideoCompressedPath(_cursor.getString(_cursorIndexOfVideoCompressedPath));
            _result.setVideoStatus(_cursor.getString(_cursorIndexOfVideoStatus));
            _result.setVideoSize(_cursor.getString(_cursorIndexOfVideoSize));
            _result.setVideoDuration(_cursor.getString(_cursorIndexOfVideoDuration));
            _result.setCategories(_cursor.getString(_cursorIndexOfCategories));
            final Boolean _tmpAllowedDuet;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfAllowedDuet)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfAllowedDuet);
            }
            if (_tmp_4 == null) {
              _tmpAllowedDuet = null;
            } else {
              _tmpAllowedDuet = _tmp_4 != 0;
            }
            _result.setAllowedDuet(_tmpAllowedDuet);
            _result.setDuetUserId(_cursor.getString(_cursorIndexOfDuetUserId));
            _result.setLanguage(_cursor.getString(_cursorIndexOfLanguage));
            final Boolean _tmpCameraUpload;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfCameraUpload)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfCameraUpload);
            }
            if (_tmp_5 == null) {
              _tmpCameraUpload = null;
            } else {
              _tmpCameraUpload = _tmp_5 != 0;
            }
            _result.setCameraUpload(_tmpCameraUpload);
            _result.setInfo(_cursor.getString(_cursorIndexOfInfo));
            _result.setLatitude(_cursor.getString(_cursorIndexOfLatitude));
            _result.setLongitude(_cursor.getString(_cursorIndexOfLongitude));
          } else {
            // A null return from fromCallable makes the Maybe complete without a value.
            // Subscribers then see onComplete, not onSuccess and not an error.
            _result = null;
          }
          return _result;
        } finally {
          // Closed in finally, so an exception while mapping still releases the cursor.
          _cursor.close();
        }
      }

      // Same deferred release of the pooled query as in get, tied to this callable's lifetime.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<VideoEntity> getById(final long id) {
    final String _sql = "SELECT * FROM VideoEntity where id =?";
    // One argument slot for the single placeholder in the WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once, here, when getById is called. Every later subscription re-runs the
    // query with that same id.
    _statement.bindLong(_argIndex, id);
    return Maybe.fromCallable(new Callable<VideoEntity>() {
      @Override
      public VideoEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFbId = CursorUtil.getColumnIndexOrThrow(_cursor, "fbId");
          final int _cursorIndexOfSoundId = CursorUtil.getColumnIndexOrThrow(_cursor, "soundId");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfVideoLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "videoLocalPath");
          final int _cursorIndexOfThumbnailLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailLocalPath");
          final int _cursorIndexOfVideoAWSPath = CursorUtil.getColumnIndexOrThrow(_cursor, "videoAWSPath");
          final int _cursorIndexOfThumbnailAWSPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailAWSPath");
          final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
          final int _cursorIndexOfUploadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadProgress");
          final int _cursorIndexOfUploadedSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadedSuccess");
          final int _cursorIndexOfFailure = CursorUtil.getColumnIndexOrThrow(_cursor, "isFailure");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfProcessStarted = CursorUtil.getColumnIndexOrThrow(_cursor, "isProcessStarted");
          final int _cursorIndexOfVideoCompressedPath = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCompressedPath");
          final int _cursorIndexOfVideoStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "videoStatus");
          final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSize");
          final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDuration");
          final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
          final int _cursorIndexOfAllowedDuet = CursorUtil.getColumnIndexOrThrow(_cursor, "allowed_duet");
          final int _cursorIndexOfDuetUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "duet_user_id");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfCameraUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "camera_upload");
          final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final VideoEntity _result;
          // At most one row can match a primary-key lookup, so only the first position is mapped.
          if(_cursor.moveToFirst()) {
            _result = new VideoEntity();
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            _result.setFbId(_cursor.getString(_cursorIndexOfFbId));
            _result.setSoundId(_cursor.getString(_cursorIndexOfSoundId));
            _result.setDescription(_cursor.getString(_cursorIndexOfDescription));
            _result.setVideoLocalPath(_cursor.getString(_cursorIndexOfVideoLocalPath));
            _result.setThumbnailLocalPath(_cursor.getString(_cursorIndexOfThumbnailLocalPath));
            _result.setVideoAWSPath(_cursor.getString(_cursorIndexOfVideoAWSPath));
            _result.setThumbnailAWSPath(_cursor.getString(_cursorIndexOfThumbnailAWSPath));
            final Boolean _tmpUploaded;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfUploaded)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfUploaded);
            }
            if (_tmp == null) {
              _tmpUploaded = null;
            } else {
              _tmpUploaded = _tmp != 0;
            }
            _result.setUploaded(_tmpUploaded);
            final Integer _tmpUploadProgress;
            if (_cursor.isNull(_cursorIndexOfUploadProgress)) {
              _tmpUploadProgress = null;
            } else {
              _tmpUploadProgress = _cursor.getInt(_cursorIndexOfUploadProgress);
            }
            _result.setUploadProgress(_tmpUploadProgress);
            final Boolean _tmpUploadedSuccess;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfUploadedSuccess)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfUploadedSuccess);
            }
            if (_tmp_1 == null) {
              _tmpUploadedSuccess = null;
            } else {
              _tmpUploadedSuccess = _tmp_1 != 0;
            }
            _result.setUploadedSuccess(_tmpUploadedSuccess);
            final Boolean _tmpFailure;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfFailure)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfFailure);
            }
            if (_tmp_2 == null) {
              _tmpFailure = null;
            } else {
              _tmpFailure = _tmp_2 != 0;
            }
            _result.setFailure(_tmpFailure);
            final Long _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _result.setCreatedAt(_tmpCreatedAt);
            final Boolean _tmpProcessStarted;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfProcessStarted)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfProcessStarted);
            }
            if (_tmp_3 == null) {
              _tmpProcessStarted = null;
            } else {
              _tmpProcessStarted = _tmp_3 != 0;
            }
            _result.setProcessStarted(_tmpProcessStarted);
            _result.setVideoCompressedPath(_cursor.getString(_cursorIndexOfVideoCompressedPath));
            _result.setVideoStatus(_cursor.getString(_cursorIndexOfVideoStatus));
            _result.setVideoSize(_cursor.getString(_cursorIndexOfVideoSize));
            _result.setVideoDuration(_cursor.getString(_cursorIndexOfVideoDuration));
            _result.setCategories(_cursor.getString(_cursorIndexOfCategories));
            final Boolean _tmpAllowedDuet;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfAllowedDuet)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfAllowedDuet);
            }
            if (_tmp_4 == null) {
              _tmpAllowedDuet = null;
            } else {
              _tmpAllowedDuet = _tmp_4 != 0;
            }
            _result.setAllowedDuet(_tmpAllowedDuet);
            _result.setDuetUserId(_cursor.getString(_cursorIndexOfDuetUserId));
            _result.setLanguage(_cursor.getString(_cursorIndexOfLanguage));
            final Boolean _tmpCameraUpload;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfCameraUpload)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfCameraUpload);
            }
            if (_tmp_5 == null) {
              _tmpCameraUpload = null;
            } else {
              _tmpCameraUpload = _tmp_5 != 0;
            }
            _result.setCameraUpload(_tmpCameraUpload);
            _result.setInfo(_cursor.getString(_cursorIndexOfInfo));
            _result.setLatitude(_cursor.getString(_cursorIndexOfLatitude));
            _result.setLongitude(_cursor.getString(_cursorIndexOfLongitude));
          } else {
            // An id with no row yields null, which the Maybe turns into an empty completion.
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor here does not release the statement, which stays bound for later
          // subscriptions.
          _cursor.close();
        }
      }

      // Releases the bound query back to Room's pool once this callable is garbage collected, not
      // after each run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
