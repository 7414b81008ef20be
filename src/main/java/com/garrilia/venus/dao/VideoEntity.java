package com.garrilia.venus.dao;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "videos")
public class VideoEntity {
    /**
     * A new entity keeps the default id of 0 because the constructor never sets it. On insert,
     * that 0 is stored as NULL and replaced by a generated key.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;

    public String videoId;
    public String title;
    public String thumbnailUrl;
    public String channelName;
    public String publishDate;
    public String categoryName;
    public String playlistId;

    public VideoEntity(String videoId, String title, String thumbnailUrl, String channelName, String publishDate, String categoryName, String playlistId) {
        this.videoId = videoId;
        this.title = title;
        this.thumbnailUrl = thumbnailUrl;
        this.channelName = channelName;
        this.publishDate = publishDate;
        this.categoryName = categoryName;
        this.playlistId = playlistId;
    }
}
