/*
 * Defines the Room database for the app, with the videos table from VideoEntity as its only table
 * and VideoDao as its only access point.
 */
package com.garrilia.venus.dao;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {VideoEntity.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract VideoDao videoDao();
}
