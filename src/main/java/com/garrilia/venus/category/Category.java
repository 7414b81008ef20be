package com.garrilia.venus.category;

/**
 * One tile of the categories grid: its name and the drawable shown as its logo.
 */
public class Category {
    private String name;
    private int imageResId;

    public Category(String name, int imageResId) {
        // Stored as given; no null check on the name.
        this.name = name;
        this.imageResId = imageResId;
    }

    public String getName() {
        return name;
    }

    /**
     * A drawable resource id; the grid test expects tile 0 to be built from logo_toystory.
     */
    public int getImageResId() {
        return imageResId;
    }
}
