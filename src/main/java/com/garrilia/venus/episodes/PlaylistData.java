package com.garrilia.venus.episodes;

/**
 * One playlist row: its id, passed on as the PLAYLIST_ID extra, its title and thumbnail URL.
 */
public class PlaylistData {
    /**
     * Set only in the constructor; there are no setters, and no check that the id is non-null.
     */
    private String playlistId;
    private String title;
    private String thumbnailUrl;

    public PlaylistData(String playlistId, String title, String thumbnailUrl) {
        this.playlistId = playlistId;
        this.title = title;
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getPlaylistId() {
        return playlistId;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }
}
