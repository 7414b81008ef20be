/*
 * Declares the Room operations on the videos table. Inserts replace rows on a conflict, and the
 * query and delete both filter by category and playlist.
 */
package com.garrilia.venus.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface VideoDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertVideos(List<VideoEntity> videos);

    /**
     * A null argument switches its filter off, so getVideos(null, null) returns every row and
     * getVideos("A", null) returns every "A" row from any playlist.
     */
    @Query("SELECT * FROM videos WHERE (:categoryName IS NULL OR categoryName = :categoryName) AND (:playlistId IS NULL OR playlistId = :playlistId)")
    List<VideoEntity> getVideos(String categoryName, String playlistId);

    @Query("DELETE FROM videos WHERE (:categoryName IS NULL OR categoryName = :categoryName) AND (:playlistId IS NULL OR playlistId = :playlistId)")
    void deleteVideos(String categoryName, String playlistId);
}
