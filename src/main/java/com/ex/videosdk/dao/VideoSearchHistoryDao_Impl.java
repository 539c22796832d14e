/*
 * Stores and reads rows of the VideoSearchHistoryDaoEntity table through Room. The constructor
 * builds three prepared-statement adapters on the one RoomDatabase: insert-or-replace, delete by
 * searchId, and update by searchId. Each insert, update and delete overload runs its adapter
 * inside a single transaction. The do* methods take a query the caller has built, run it directly
 * and map rows through one private converter. For that converter to fill the fields, the result
 * must carry columns named searchId and searchName.
 */
package com.ex.videosdk.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ex.videosdk.dao.entity.VideoSearchHistoryDaoEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class VideoSearchHistoryDao_Impl extends VideoSearchHistoryDao {
  /**
   * All three adapters and every query method share this database, and each write opens and closes
   * its own transaction on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfVideoSearchHistoryDaoEntity;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfVideoSearchHistoryDaoEntity;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfVideoSearchHistoryDaoEntity;

  public VideoSearchHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVideoSearchHistoryDaoEntity = new EntityInsertionAdapter<VideoSearchHistoryDaoEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a searchId of 0 into NULL, so an entity with no id yet is not written with
        // id 0. OR REPLACE means a row that clashes on a unique key is removed and replaced rather
        // than failing the insert.
        return "INSERT OR REPLACE INTO `VideoSearchHistoryDaoEntity`(`searchId`,`searchName`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoSearchHistoryDaoEntity value) {
        // Placeholders follow the column order of the INSERT: the id goes to 1 and the name to 2,
        // and a null name is bound as SQL NULL.
        stmt.bindLong(1, value.getSearchId());
        if (value.getSearchName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSearchName());
        }
      }
    };
    this.__deletionAdapterOfVideoSearchHistoryDaoEntity = new EntityDeletionOrUpdateAdapter<VideoSearchHistoryDaoEntity>(__db) {
      @Override
      public String createQuery() {
        // The match is on searchId alone, so the name held by the entity plays no part in which
        // row is removed.
        return "DELETE FROM `VideoSearchHistoryDaoEntity` WHERE `searchId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoSearchHistoryDaoEntity value) {
        stmt.bindLong(1, value.getSearchId());
      }
    };
    this.__updateAdapterOfVideoSearchHistoryDaoEntity = new EntityDeletionOrUpdateAdapter<VideoSearchHistoryDaoEntity>(__db) {
      @Override
      public String createQuery() {
        // The id is bound both as the new value and in the WHERE clause, so the row keeps its id
        // and only searchName changes. OR ABORT stops the statement on a constraint violation.
        return "UPDATE OR ABORT `VideoSearchHistoryDaoEntity` SET `searchId` = ?,`searchName` = ? WHERE `searchId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoSearchHistoryDaoEntity value) {
        stmt.bindLong(1, value.getSearchId());
        if (value.getSearchName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSearchName());
        }
        // Placeholder 3 is the WHERE key. An entity whose id matches no row changes nothing and
        // adds 0 to the count.
        stmt.bindLong(3, value.getSearchId());
      }
    };
  }

  /**
   * Maps the cursor's current row without moving the cursor. getColumnIndex gives -1 for a column
   * absent from the result. A query without searchId therefore leaves the id the constructor set,
   * and one without searchName yields a null name.
   */
  private VideoSearchHistoryDaoEntity __entityCursorConverter_comExVideosdkDaoEntityVideoSearchHistoryDaoEntity(
      Cursor cursor) {
    final int _cursorIndexOfSearchId = cursor.getColumnIndex("searchId");
    final int _cursorIndexOfSearchName = cursor.getColumnIndex("searchName");
    final String _tmpSearchName;
    if (_cursorIndexOfSearchName == -1) {
      _tmpSearchName = null;
    } else {
      _tmpSearchName = cursor.getString(_cursorIndexOfSearchName);
    }
    // The name goes through the constructor, and the id is set afterwards only when its column is
    // present.
    final VideoSearchHistoryDaoEntity _entity = new VideoSearchHistoryDaoEntity(_tmpSearchName);
    if (_cursorIndexOfSearchId != -1) {
      _entity.setSearchId(cursor.getInt(_cursorIndexOfSearchId));
    }
    return _entity;
  }

  @Override
  public int doDeleteAll(SupportSQLiteQuery __query) {
    // Runs the caller's statement and reads column 0 of the first row as an int, or 0 when there
    // are no rows. The cursor is closed in finally even if reading throws.
    final Cursor _cursor = __db.query(__query);
    try {
      int _result;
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

  @Override
  public int doDeleteByParams(SupportSQLiteQuery __query) {
    // Same reading as doDeleteAll: the first column of the first row, or 0 when the query returns
    // nothing.
    final Cursor _cursor = __db.query(__query);
    try {
      int _result;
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

  @Override
  public List<VideoSearchHistoryDaoEntity> doFindAll(SupportSQLiteQuery __query) {
    final Cursor _cursor = __db.query(__query);
    try {
      // The list is sized from getCount, and an empty result gives an empty list rather than null.
      // The first moveToNext from the start position lands on row 0.
      final List<VideoSearchHistoryDaoEntity> _result = new ArrayList<VideoSearchHistoryDaoEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VideoSearchHistoryDaoEntity _item = __entityCursorConverter_comExVideosdkDaoEntityVideoSearchHistoryDaoEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public List<VideoSearchHistoryDaoEntity> doQueryByLimit(SupportSQLiteQuery __query) {
    final Cursor _cursor = __db.query(__query);
    try {
      // Any limit comes from the caller's query; every returned row is mapped in cursor order.
      final List<VideoSearchHistoryDaoEntity> _result = new ArrayList<VideoSearchHistoryDaoEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VideoSearchHistoryDaoEntity _item = __entityCursorConverter_comExVideosdkDaoEntityVideoSearchHistoryDaoEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public List<VideoSearchHistoryDaoEntity> doQueryByOrder(SupportSQLiteQuery __query) {
    final Cursor _cursor = __db.query(__query);
    try {
      // Row order is whatever the supplied query specifies; the mapping is the same as in
      // doFindAll.
      final List<VideoSearchHistoryDaoEntity> _result = new ArrayList<VideoSearchHistoryDaoEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VideoSearchHistoryDaoEntity _item = __entityCursorConverter_comExVideosdkDaoEntityVideoSearchHistoryDaoEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public VideoSearchHistoryDaoEntity doFind(SupportSQLiteQuery __query) {
    final Cursor _cursor = __db.query(__query);
    try {
      VideoSearchHistoryDaoEntity _result;
      // Only the first row is mapped and any further rows are ignored. An empty result returns
      // null, so callers must check for it.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comExVideosdkDaoEntityVideoSearchHistoryDaoEntity(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public void delete(VideoSearchHistoryDaoEntity entity) {
    // setTransactionSuccessful is reached only if handle returns normally. On an exception,
    // endTransaction rolls the delete back.
    __db.beginTransaction();
    try {
      __deletionAdapterOfVideoSearchHistoryDaoEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(VideoSearchHistoryDaoEntity entity) {
    __db.beginTransaction();
    try {
      // This method returns nothing, so the row id the database assigns is not reported back to
      // the caller.
      __insertionAdapterOfVideoSearchHistoryDaoEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(VideoSearchHistoryDaoEntity entity) {
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle returns the number of rows changed, which is 0 when no row has the entity's id.
      _total +=__updateAdapterOfVideoSearchHistoryDaoEntity.handle(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(VideoSearchHistoryDaoEntity... entitys) {
    __db.beginTransaction();
    try {
      // All entities are deleted in one transaction, so an exception on any one of them rolls back
      // the whole batch.
      __deletionAdapterOfVideoSearchHistoryDaoEntity.handleMultiple(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(VideoSearchHistoryDaoEntity... entitys) {
    __db.beginTransaction();
    try {
      // The whole array shares one transaction, so a failure on one element also undoes the
      // elements already written.
      __insertionAdapterOfVideoSearchHistoryDaoEntity.insert(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(VideoSearchHistoryDaoEntity... entitys) {
    __db.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple sums the rows changed across all entities. For example, three entities of
      // which two match existing ids return 2.
      _total +=__updateAdapterOfVideoSearchHistoryDaoEntity.handleMultiple(entitys);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(List<? extends VideoSearchHistoryDaoEntity> entityList) {
    __db.beginTransaction();
    try {
      // The list overloads behave like the varargs ones and accept a List of the entity or any
      // subtype.
      __deletionAdapterOfVideoSearchHistoryDaoEntity.handleMultiple(entityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(List<? extends VideoSearchHistoryDaoEntity> entityList) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfVideoSearchHistoryDaoEntity.insert(entityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(List<? extends VideoSearchHistoryDaoEntity> entityList) {
    __db.beginTransaction();
    try {
      int _total = 0;
      // The total covers the whole list and is read before endTransaction commits.
      _total +=__updateAdapterOfVideoSearchHistoryDaoEntity.handleMultiple(entityList);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }
}
