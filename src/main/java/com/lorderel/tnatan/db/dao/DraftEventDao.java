/*
 * Room turns each abstract method into SQL on the DraftEntity table: an insert, an update by
 * primary key, a delete by id, and a read of all rows. The read is wrapped in a Maybe, so it runs
 * only when subscribed.
 */
package com.lorderel.tnatan.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.lorderel.tnatan.db.entity.DraftEntity;

import java.util.List;

import io.reactivex.Maybe;

/**
 * Videos saved as drafts to be posted later.
 */
@Dao
public interface DraftEventDao {

    /**
     * Returns the new row's id; a row whose id already exists makes the insert abort with an
     * exception.
     */
    @Insert
    long add(DraftEntity row);

    @Update
    void updateEntity(DraftEntity row);

    @Query("DELETE FROM DraftEntity where id=:row_id")
    void delete(long row_id);

    @Query("SELECT * FROM DraftEntity")
    Maybe<List<DraftEntity>> get();
}
