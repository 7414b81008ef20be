/*
 * Implements VideoDao on top of RoomDatabase. Inserts and deletes run through SQL statements built
 * once in the constructor, and reads run through a pooled query bound per call. Each write runs in
 * its own transaction, and each read maps cursor rows back into VideoEntity objects. A null
 * category or playlist argument is bound as SQL NULL, which makes its "? IS NULL" test true and so
 * drops that filter. Every acquired statement or cursor is released in a finally block.
 */
package com.garrilia.venus.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VideoDao_Impl implements VideoDao {
  // Database shared by all three operations and used for the transaction calls.
  private final RoomDatabase db;

  // Builds the INSERT OR REPLACE statement and binds one entity per row, so insertVideos can pass
  // a whole list in one call.
  private final EntityInsertionAdapter<VideoEntity> __insertionAdapterOfVideoEntity;

  // Reusable DELETE statement, taken with acquire() and handed back with release() after each
  // deleteVideos call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteVideos;

  public VideoDao_Impl(@NonNull final RoomDatabase db) {
    this.db = db;
    this.__insertionAdapterOfVideoEntity = new EntityInsertionAdapter<VideoEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new key. An entity with id 0
        // gets the next free id, while one with id 5 replaces the existing row 5.
        return "INSERT OR REPLACE INTO `videos` (`id`,`videoId`,`title`,`thumbnailUrl`,`channelName`,`publishDate`,`categoryName`,`playlistId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      // Parameter positions 1 to 8 follow the column list above, with id first. Each null string
      // field is bound as SQL NULL rather than passed to bindString.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VideoEntity entity) {
        statement.bindLong(1, entity.id);
        if (entity.videoId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.videoId);
        }
        if (entity.title == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.title);
        }
        if (entity.thumbnailUrl == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.thumbnailUrl);
        }
        if (entity.channelName == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.channelName);
        }
        if (entity.publishDate == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.publishDate);
        }
        if (entity.categoryName == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.categoryName);
        }
        if (entity.playlistId == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.playlistId);
        }
      }
    };
    this.__preparedStmtOfDeleteVideos = new SharedSQLiteStatement(db) {
      @Override
      @NonNull
      public String createQuery() {
        // Each argument appears twice in the SQL, so it takes two parameter slots: category at 1
        // and 2, playlist at 3 and 4.
        final String _query = "DELETE FROM videos WHERE (? IS NULL OR categoryName = ?) AND (? IS NULL OR playlistId = ?)";
        return _query;
      }
    };
  }

  // Inserts the whole list in one transaction, so either every row is written or none is. An empty
  // list commits a transaction that writes nothing.
  @Override
  public void insertVideos(final List<VideoEntity> videos) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      this.__insertionAdapterOfVideoEntity.insert(videos);
      // Without this mark, endTransaction rolls back, which is what happens when insert throws
      // before reaching it.
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void deleteVideos(final String categoryName, final String playlistId) {
    this.db.assertNotSuspendingTransaction();
    // Slots are bound in a fixed order: category at 1 and 2, then playlist at 3 and 4, matching
    // the SQL above.
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteVideos.acquire();
    int _argIndex = 1;
    if (categoryName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, categoryName);
    }
    _argIndex = 2;
    if (categoryName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, categoryName);
    }
    _argIndex = 3;
    if (playlistId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, playlistId);
    }
    _argIndex = 4;
    if (playlistId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, playlistId);
    }
    // The delete runs in a transaction that commits only if executeUpdateDelete returns without
    // throwing.
    this.db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
      // The statement goes back to the shared pool even when the delete fails, so the next call
      // can acquire it again.
      this.__preparedStmtOfDeleteVideos.release(_stmt);
    }
  }

  @Override
  public List<VideoEntity> getVideos(final String categoryName, final String playlistId) {
    final String _sql = "SELECT * FROM videos WHERE (? IS NULL OR categoryName = ?) AND (? IS NULL OR playlistId = ?)";
    // Takes a query holding four bind slots from Room's pool, and it is released in the finally
    // block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (categoryName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryName);
    }
    _argIndex = 2;
    if (categoryName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryName);
    }
    _argIndex = 3;
    if (playlistId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, playlistId);
    }
    _argIndex = 4;
    if (playlistId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, playlistId);
    }
    this.db.assertNotSuspendingTransaction();
    // Runs the query only after all four slots are bound.
    final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, and the lookup throws if the
      // table lacks a column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
      final int _cursorIndexOfChannelName = CursorUtil.getColumnIndexOrThrow(_cursor, "channelName");
      final int _cursorIndexOfPublishDate = CursorUtil.getColumnIndexOrThrow(_cursor, "publishDate");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistId");
      // The list is sized to the cursor's row count, so adding each row never grows it.
      final List<VideoEntity> _result = new ArrayList<VideoEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpVideoId;
        if (_cursor.isNull(_cursorIndexOfVideoId)) {
          _tmpVideoId = null;
        } else {
          _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpThumbnailUrl;
        if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
          _tmpThumbnailUrl = null;
        } else {
          _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        }
        final String _tmpChannelName;
        if (_cursor.isNull(_cursorIndexOfChannelName)) {
          _tmpChannelName = null;
        } else {
          _tmpChannelName = _cursor.getString(_cursorIndexOfChannelName);
        }
        final String _tmpPublishDate;
        if (_cursor.isNull(_cursorIndexOfPublishDate)) {
          _tmpPublishDate = null;
        } else {
          _tmpPublishDate = _cursor.getString(_cursorIndexOfPublishDate);
        }
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        final String _tmpPlaylistId;
        if (_cursor.isNull(_cursorIndexOfPlaylistId)) {
          _tmpPlaylistId = null;
        } else {
          _tmpPlaylistId = _cursor.getString(_cursorIndexOfPlaylistId);
        }
        // The constructor has no id parameter, so the primary key is copied from the cursor on the
        // next line.
        final VideoEntity _item = new VideoEntity(_tmpVideoId,_tmpTitle,_tmpThumbnailUrl,_tmpChannelName,_tmpPublishDate,_tmpCategoryName,_tmpPlaylistId);
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and returns the query to the pool on both normal return and error.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column is an int or a String, so no type converters are
  // needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
