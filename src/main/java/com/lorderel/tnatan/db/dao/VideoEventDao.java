/*
 * Room DAO for the upload queue table. Rows are added, updated or deleted one at a time or all at
 * once, and reads come back as RxJava Maybe results. The queue order comes only from createdAt.
 */
package com.lorderel.tnatan.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.lorderel.tnatan.db.entity.VideoEntity;

import java.util.List;

import io.reactivex.Maybe;

/**
 * The upload queue: videos waiting for or going through upload, oldest first.
 */
@Dao
public interface VideoEventDao {

    @Insert
    long add(VideoEntity row);

    @Update
    void updateVideoEntity(VideoEntity row);

    @Query("DELETE FROM VIDEOENTITY")
    void nukeTable();

    @Query("DELETE FROM VideoEntity where id=:row_id")
    void delete(long row_id);

    /**
     * Rewriting createdAt moves the row within the order that getPendingTaskFromQueue uses, so a
     * later time sends it behind the other rows.
     */
    @Query("UPDATE VideoEntity SET createdAt = :createdAt WHERE id = :video_id")
    void updateProcessingTime(long video_id, Long createdAt);

    @Query("SELECT * FROM VideoEntity")
    Maybe<List<VideoEntity>> get();

    /**
     * If the table is empty, the Maybe completes without a value instead of emitting null.
     */
    @Query("SELECT * FROM VideoEntity order by createdAt asc limit 1")
    Maybe<VideoEntity> getPendingTaskFromQueue();

    @Query("SELECT * FROM VideoEntity where id =:id")
    Maybe<VideoEntity> getById(long id);
}
