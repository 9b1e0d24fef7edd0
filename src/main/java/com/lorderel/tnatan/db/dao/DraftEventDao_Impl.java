/*
 * Each write runs in its own transaction on the calling thread, after Room checks that the call is
 * not inside a suspending transaction. The read defers its query until the returned Maybe is
 * subscribed. Entities are mapped column by column: null Long and String fields become NULL, and
 * the Boolean camera_upload is stored as 1, 0 or NULL. The insert and update adapters bind the
 * same 14 columns in the same order, and the update binds the id once more for its WHERE clause.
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

import com.lorderel.tnatan.db.entity.DraftEntity;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO implementation for the DraftEntity table, in the form Room generates (written by hand,
 * as no annotation processor runs). Column names follow AppDatabase_Impl's DraftEntity table.
 */
@SuppressWarnings("unchecked")
public final class DraftEventDao_Impl implements DraftEventDao {
  /**
   * The database that every statement compiles against and whose transactions wrap each write.
   */
  private final RoomDatabase __db;

  /**
   * Compiles the INSERT once and reuses it for each add.
   */
  private final EntityInsertionAdapter<DraftEntity> __insertionAdapterOfDraftEntity;

  /**
   * Runs the UPDATE below; handle(row) binds the row and executes it.
   */
  private final EntityDeletionOrUpdateAdapter<DraftEntity> __updateAdapterOfDraftEntity;

  /**
   * A prepared DELETE that is acquired and released around each call, so one compiled statement is
   * reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public DraftEventDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDraftEntity = new EntityInsertionAdapter<DraftEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes: 1 is id, 11 is camera_upload and 14 is
        // longitude. Under OR ABORT, a constraint clash such as a duplicate id aborts this
        // statement and throws.
        return "INSERT OR ABORT INTO `DraftEntity` (`id`,`fbId`,`soundId`,`description`,`videoLocalPath`,`thumbnailLocalPath`,`createdAt`,`categories`,`duet_user_id`,`language`,`camera_upload`,`Info_link`,`latitude`,`longitude`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DraftEntity value) {
        // Each nullable getter maps null to bindNull and any other value to the typed bind; bind
        // index n is the nth column of the query above.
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
        if (value.getCreatedAt() == null) {
          stmt.bindNull(7);
        } else {
          // createdAt is a Long and is stored as an integer.
          stmt.bindLong(7, value.getCreatedAt());
        }
        if (value.getCategories() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCategories());
        }
        if (value.getDuetUserId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDuetUserId());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLanguage());
        }
        // true is stored as 1 and false as 0, while null stays NULL, so the column keeps three
        // states.
        final Integer _tmp;
        if (value.getCameraUpload() == null) {
          _tmp = null;
        } else {
          _tmp = value.getCameraUpload() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp);
        }
        // getInfo feeds the column named Info_link, one of the places where the Java name and the
        // column name differ.
        if (value.getInfo() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getInfo());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLongitude());
        }
      }
    };
    this.__updateAdapterOfDraftEntity = new EntityDeletionOrUpdateAdapter<DraftEntity>(__db) {
      @Override
      public String createQuery() {
        // SET rewrites all 14 columns, id included. The 15th placeholder is the WHERE id. A null
        // id matches no row, because id = NULL is never true, so nothing changes.
        return "UPDATE OR ABORT `DraftEntity` SET `id` = ?,`fbId` = ?,`soundId` = ?,`description` = ?,`videoLocalPath` = ?,`thumbnailLocalPath` = ?,`createdAt` = ?,`categories` = ?,`duet_user_id` = ?,`language` = ?,`camera_upload` = ?,`Info_link` = ?,`latitude` = ?,`longitude` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DraftEntity value) {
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
        if (value.getCreatedAt() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getCreatedAt());
        }
        if (value.getCategories() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCategories());
        }
        if (value.getDuetUserId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDuetUserId());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLanguage());
        }
        final Integer _tmp;
        if (value.getCameraUpload() == null) {
          _tmp = null;
        } else {
          _tmp = value.getCameraUpload() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp);
        }
        if (value.getInfo() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getInfo());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLongitude());
        }
        // Index 15 feeds the WHERE clause; the same id is also bound at index 1, so the key itself
        // stays unchanged.
        if (value.getId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getId());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Room reads this through createQuery and compiles it once; the ? is bound on each call to
        // delete.
        final String _query = "DELETE FROM DraftEntity where id=?";
        return _query;
      }
    };
  }

  @Override
  public long add(final DraftEntity row) {
    // Room's guard against running this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns SQLite's id for the new row. setTransactionSuccessful runs only if the insert
      // didn't throw, so a failed insert is rolled back by endTransaction.
      final long _result = __insertionAdapterOfDraftEntity.insertAndReturnId(row);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateEntity(final DraftEntity row) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An id that matches no row updates nothing and raises no error.
      __updateAdapterOfDraftEntity.handle(row);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final long row_id) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction begins and released in finally, so it goes
    // back to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, row_id);
    __db.beginTransaction();
    try {
      // Deleting an id that doesn't exist affects zero rows and is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public Maybe<List<DraftEntity>> get() {
    final String _sql = "SELECT * FROM DraftEntity";
    // Takes zero bind arguments. The statement is acquired now, but the query runs only inside the
    // callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs on whichever thread subscribes, and each subscription runs it again. The
    // callable never returns null, so the Maybe always emits a list, which is empty when the table
    // has no rows.
    return Maybe.fromCallable(new Callable<List<DraftEntity>>() {
      @Override
      public List<DraftEntity> call() throws Exception {
        // false means the cursor is not copied into memory first; null means no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up once, by name, so the table's column order doesn't
          // matter; a missing column throws IllegalArgumentException.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFbId = CursorUtil.getColumnIndexOrThrow(_cursor, "fbId");
          final int _cursorIndexOfSoundId = CursorUtil.getColumnIndexOrThrow(_cursor, "soundId");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfVideoLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "videoLocalPath");
          final int _cursorIndexOfThumbnailLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailLocalPath");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
          final int _cursorIndexOfDuetUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "duet_user_id");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfCameraUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "camera_upload");
          final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "Info_link");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          // getCount sizes the list up front. Rows come in SQLite's order, since the query has no
          // ORDER BY.
          final List<DraftEntity> _result = new ArrayList<DraftEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DraftEntity _item;
            _item = new DraftEntity();
            final Long _tmpId;
            // Long columns check isNull first, because getLong returns 0 for NULL and would turn a
            // missing id into 0.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            // getString returns null for NULL, so the string fields need no check.
            _item.setFbId(_cursor.getString(_cursorIndexOfFbId));
            _item.setSoundId(_cursor.getString(_cursorIndexOfSoundId));
            _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
            _item.setVideoLocalPath(_cursor.getString(_cursorIndexOfVideoLocalPath));
            _item.setThumbnailLocalPath(_cursor.getString(_cursorIndexOfThumbnailLocalPath));
            final Long _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _item.setCreatedAt(_tmpCreatedAt);
            _item.setCategories(_cursor.getString(_cursorIndexOfCategories));
            _item.setDuetUserId(_cursor.getString(_cursorIndexOfDuetUserId));
            _item.setLanguage(_cursor.getString(_cursorIndexOfLanguage));
            final Boolean _tmpCameraUpload;
            final Integer _tmp;
            // The reverse of the insert mapping: any non-zero integer reads as true, 0 as false,
            // and NULL as null.
            if (_cursor.isNull(_cursorIndexOfCameraUpload)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfCameraUpload);
            }
            if (_tmp == null) {
              _tmpCameraUpload = null;
            } else {
              _tmpCameraUpload = _tmp != 0;
            }
            _item.setCameraUpload(_tmpCameraUpload);
            _item.setInfo(_cursor.getString(_cursorIndexOfInfo));
            _item.setLatitude(_cursor.getString(_cursorIndexOfLatitude));
            _item.setLongitude(_cursor.getString(_cursorIndexOfLongitude));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally, so an exception while mapping rows doesn't leak the cursor.
          _cursor.close();
        }
      }

      // The query goes back to Room's pool only when the callable is garbage collected, so every
      // re-subscription can still reuse it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
