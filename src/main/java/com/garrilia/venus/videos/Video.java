/*
 * Carries one video's id, title, thumbnail URL, channel name, publish date and view count, all as
 * strings, from the list screen to its adapter.
 */
package com.garrilia.venus.videos;

public class Video {
    private String id;
    private String title;
    private String thumbnailUrl;
    private String channelName;
    private String publishDate;
    /**
     * Kept as text; the list screen fills it with an empty string for both cached and JSON-sourced
     * videos.
     */
    private String viewCount; // Field for view count

    public Video(String id, String title, String thumbnailUrl, String channelName, String publishDate, String viewCount) {
        this.id = id;
        this.title = title;
        this.thumbnailUrl = thumbnailUrl;
        this.channelName = channelName;
        this.publishDate = publishDate;
        this.viewCount = viewCount;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getId() {
        return id;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getViewCount() {
        return viewCount;
    }
}
