/*
 * Runs the SQL for VideoInformDaoEntity rows on a Room database. Writes go through three statement
 * adapters built once in the constructor: insert-or-replace, delete by id and update by id. Each
 * write call runs in its own transaction, so a failure inside it rolls back everything that call
 * did. Reads take a caller-built SupportSQLiteQuery, run it directly and map each row through one
 * shared cursor converter that tolerates missing columns. Every cursor is closed in a finally
 * block, even if mapping throws.
 */
package com.ex.videosdk.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class VideoDao_Impl extends VideoDao {
  /**
   * Supplies the cursors, statements and transaction calls used by every method.
   */
  private final RoomDatabase db;

  /**
   * Bind order in the adapters must match the placeholders in each createQuery.
   */
  private final EntityInsertionAdapter __insertionAdapterOfVideoInformDaoEntity;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfVideoInformDaoEntity;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfVideoInformDaoEntity;

  public VideoDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfVideoInformDaoEntity = new EntityInsertionAdapter<VideoInformDaoEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite assigns a fresh autoincrement id; OR
        // REPLACE makes a row that collides on the primary key or a unique key overwrite the old
        // row instead of failing.
        return "INSERT OR REPLACE INTO `VideoInformDaoEntity`(`id`,`videoId`,`userId`,`currentTime`,`episodesNo`,`extend`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoInformDaoEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getVideoId());
        // bindString rejects null, so a null userId is bound as SQL NULL.
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserId());
        }
        stmt.bindLong(4, value.getCurrentTime());
        stmt.bindLong(5, value.getEpisodesNo());
        if (value.getExtend() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getExtend());
        }
      }
    };
    this.__deletionAdapterOfVideoInformDaoEntity = new EntityDeletionOrUpdateAdapter<VideoInformDaoEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches on id only; the other fields of the passed entity are ignored.
        return "DELETE FROM `VideoInformDaoEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoInformDaoEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfVideoInformDaoEntity = new EntityDeletionOrUpdateAdapter<VideoInformDaoEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT fails the statement on a constraint conflict; id appears twice, as a SET value
        // and in WHERE, bound as parameters 1 and 7.
        return "UPDATE OR ABORT `VideoInformDaoEntity` SET `id` = ?,`videoId` = ?,`userId` = ?,`currentTime` = ?,`episodesNo` = ?,`extend` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoInformDaoEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getVideoId());
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserId());
        }
        stmt.bindLong(4, value.getCurrentTime());
        stmt.bindLong(5, value.getEpisodesNo());
        if (value.getExtend() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getExtend());
        }
        // The WHERE key: the row is found by the entity's current id.
        stmt.bindLong(7, value.getId());
      }
    };
  }

  /**
   * Builds an entity from the cursor's current row, looking up columns by name so that projections
   * omitting a column still work. getColumnIndex returns -1 for an absent column, and that field
   * falls back to 0 or null. For example, a query selecting only videoId yields that videoId, a
   * null userId, and an id left as the constructor set it.
   */
  private VideoInformDaoEntity __entityCursorConverter_comExVideosdkDaoVideoInformDaoEntity(
      Cursor cursor) {
    final int columnIndexOfId = cursor.getColumnIndex("id");
    final int columnIndexOfVideoId = cursor.getColumnIndex("videoId");
    final int columnIndexOfUserId = cursor.getColumnIndex("userId");
    final int columnIndexOfCurrentTime = cursor.getColumnIndex("currentTime");
    final int columnIndexOfEpisodesNo = cursor.getColumnIndex("episodesNo");
    final int columnIndexOfExtend = cursor.getColumnIndex("extend");
    final long _tmpVideoId;
    if (columnIndexOfVideoId == -1) {
      _tmpVideoId = 0;
    } else {
      _tmpVideoId = cursor.getLong(columnIndexOfVideoId);
    }
    final String _tmpUserId;
    if (columnIndexOfUserId == -1) {
      _tmpUserId = null;
    } else {
      _tmpUserId = cursor.getString(columnIndexOfUserId);
    }
    final long _tmpCurrentTime;
    if (columnIndexOfCurrentTime == -1) {
      _tmpCurrentTime = 0;
    } else {
      _tmpCurrentTime = cursor.getLong(columnIndexOfCurrentTime);
    }
    final int _tmpEpisodesNo;
    if (columnIndexOfEpisodesNo == -1) {
      _tmpEpisodesNo = 0;
    } else {
      _tmpEpisodesNo = cursor.getInt(columnIndexOfEpisodesNo);
    }
    final String _tmpExtend;
    if (columnIndexOfExtend == -1) {
      _tmpExtend = null;
    } else {
      _tmpExtend = cursor.getString(columnIndexOfExtend);
    }
    final VideoInformDaoEntity _entity = new VideoInformDaoEntity(_tmpVideoId,_tmpUserId,_tmpCurrentTime,_tmpEpisodesNo,_tmpExtend);
    // id is not a constructor argument, so it is set afterwards and only when the column was
    // selected.
    if (columnIndexOfId != -1) {
      _entity.setId(cursor.getLong(columnIndexOfId));
    }
    return _entity;
  }

  /**
   * Returns the first column of the first result row as an int, or 0 when the query yields no
   * rows; the passed statement decides what that number means.
   */
  @Override
  public int doDeleteAll(SupportSQLiteQuery query) {
    final Cursor _cursor = db.query(query);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Same single-int read as doDeleteAll: first column of the first row, or 0 for an empty result.
   */
  @Override
  public int doDeleteByParams(SupportSQLiteQuery query) {
    final Cursor _cursor = db.query(query);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Maps every row of the caller's query to an entity in cursor order; the list is presized to the
   * row count and is empty, not null, when nothing matches.
   */
  @Override
  public List<VideoInformDaoEntity> doFindAll(SupportSQLiteQuery query) {
    final Cursor _cursor = db.query(query);
    try {
      final List<VideoInformDaoEntity> _result = new ArrayList<VideoInformDaoEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VideoInformDaoEntity _item;
        _item = __entityCursorConverter_comExVideosdkDaoVideoInformDaoEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Same row-by-row mapping as doFindAll; any LIMIT must already be in the passed query.
   */
  @Override
  public List<VideoInformDaoEntity> doQueryByLimit(SupportSQLiteQuery query) {
    final Cursor _cursor = db.query(query);
    try {
      final List<VideoInformDaoEntity> _result = new ArrayList<VideoInformDaoEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VideoInformDaoEntity _item;
        _item = __entityCursorConverter_comExVideosdkDaoVideoInformDaoEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Same mapping as doFindAll; the order comes only from the passed query.
   */
  @Override
  public List<VideoInformDaoEntity> doQueryByOrder(SupportSQLiteQuery query) {
    final Cursor _cursor = db.query(query);
    try {
      final List<VideoInformDaoEntity> _result = new ArrayList<VideoInformDaoEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VideoInformDaoEntity _item;
        _item = __entityCursorConverter_comExVideosdkDaoVideoInformDaoEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Returns the first row as an entity, or null when nothing matches; extra rows are ignored.
   */
  @Override
  public VideoInformDaoEntity doFind(SupportSQLiteQuery query) {
    final Cursor _cursor = db.query(query);
    try {
      final VideoInformDaoEntity _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comExVideosdkDaoVideoInformDaoEntity(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public void delete(VideoInformDaoEntity entity) {
    // setTransactionSuccessful must run before endTransaction for the change to commit; if handle
    // throws, it is skipped and endTransaction rolls back.
    db.beginTransaction();
    try {
      __deletionAdapterOfVideoInformDaoEntity.handle(entity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insert(VideoInformDaoEntity entity) {
    db.beginTransaction();
    try {
      __insertionAdapterOfVideoInformDaoEntity.insert(entity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Returns the number of rows changed: 0 when no row has the entity's id.
   */
  @Override
  public int update(VideoInformDaoEntity entity) {
    db.beginTransaction();
    try {
      int _total = 0;
      _total +=__updateAdapterOfVideoInformDaoEntity.handle(entity);
      db.setTransactionSuccessful();
      return _total;
    } finally {
      db.endTransaction();
    }
  }

  /**
   * All the given entities are deleted in one transaction, so either every delete is kept or, on
   * an exception, none is.
   */
  @Override
  public void delete(VideoInformDaoEntity... entity) {
    db.beginTransaction();
    try {
      __deletionAdapterOfVideoInformDaoEntity.handleMultiple(entity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insert(VideoInformDaoEntity... entity) {
    db.beginTransaction();
    try {
      __insertionAdapterOfVideoInformDaoEntity.insert(entity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Sums the rows changed over all entities; three entities, one of whose ids is absent, return 2.
   */
  @Override
  public int update(VideoInformDaoEntity... entity) {
    db.beginTransaction();
    try {
      int _total = 0;
      _total +=__updateAdapterOfVideoInformDaoEntity.handleMultiple(entity);
      db.setTransactionSuccessful();
      return _total;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(List<? extends VideoInformDaoEntity> entity) {
    db.beginTransaction();
    try {
      __deletionAdapterOfVideoInformDaoEntity.handleMultiple(entity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Inserts the whole list in one transaction; a failure on any element rolls back the elements
   * already inserted.
   */
  @Override
  public void insert(List<? extends VideoInformDaoEntity> entity) {
    db.beginTransaction();
    try {
      __insertionAdapterOfVideoInformDaoEntity.insert(entity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int update(List<? extends VideoInformDaoEntity> entity) {
    db.beginTransaction();
    try {
      int _total = 0;
      _total +=__updateAdapterOfVideoInformDaoEntity.handleMultiple(entity);
      db.setTransactionSuccessful();
      return _total;
    } finally {
      db.endTransaction();
    }
  }
}
