/*
 * Holds a title and a drawable resource id; the shorts list shows only the drawable, as a row
 * thumbnail.
 */
package com.garrilia.venus.shortz;

public class ShortVideo {
    private String title;
    private int thumbnailResId;  // Resource for local thumbnail

    public ShortVideo(String title, int thumbnailResId) {
        this.title = title;
        this.thumbnailResId = thumbnailResId;
    }

    public int getThumbnailResId() {
        return thumbnailResId;
    }

    public String getTitle() {
        return title;
    }
}
