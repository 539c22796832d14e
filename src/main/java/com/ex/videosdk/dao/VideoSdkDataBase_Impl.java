/*
 * Supplies the Room database for the video SDK: it creates or validates a schema-version-4 SQLite
 * file with two tables, hands out one lazily built DAO of each kind and can wipe both tables. On
 * first creation the open helper runs createAllTables, then the registered callbacks. On every
 * open it records the database and starts invalidation tracking before those callbacks run. After
 * a migration, validateMigration compares the live schema with the expected one and throws if they
 * differ.
 */
package com.ex.videosdk.dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public final class VideoSdkDataBase_Impl extends VideoSdkDataBase {
  /**
   * volatile, so a DAO built under the lock in getVideoDao is seen fully constructed by threads
   * that read it without locking.
   */
  private volatile VideoDao _videoDao;

  private volatile VideoSearchHistoryDao _videoSearchHistoryDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 4 is the schema version; the two hash strings at the end let Room tell whether the stored
    // schema matches this code, and the first is the value written to room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VideoInformDaoEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `videoId` INTEGER NOT NULL, `userId` TEXT NOT NULL, `currentTime` INTEGER NOT NULL, `episodesNo` INTEGER NOT NULL, `extend` TEXT NOT NULL)");
        // Unique over (videoId, episodesNo, userId), so an INSERT OR REPLACE with the same triple
        // replaces the earlier row.
        _db.execSQL("CREATE UNIQUE INDEX `uni_videoId` ON `VideoInformDaoEntity` (`videoId`, `episodesNo`, `userId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VideoSearchHistoryDaoEntity` (`searchId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `searchName` TEXT NOT NULL)");
        // room_master_table holds the schema identity hash in a single row with id 42, which is
        // checked on later opens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"5b17ab2d5b2e221a3651fc8ddd2e226c\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two entity tables are dropped; room_master_table remains.
        _db.execSQL("DROP TABLE IF EXISTS `VideoInformDaoEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `VideoSearchHistoryDaoEntity`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase and the invalidation tracker are set up before the user onOpen callbacks, so
        // those callbacks already see an open, tracked database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void validateMigration(SupportSQLiteDatabase _db) {
        // Each Column is (name, type, notNull, primaryKeyPosition); id is the only primary key
        // column, at position 1.
        final HashMap<String, TableInfo.Column> _columnsVideoInformDaoEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsVideoInformDaoEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsVideoInformDaoEntity.put("videoId", new TableInfo.Column("videoId", "INTEGER", true, 0));
        _columnsVideoInformDaoEntity.put("userId", new TableInfo.Column("userId", "TEXT", true, 0));
        _columnsVideoInformDaoEntity.put("currentTime", new TableInfo.Column("currentTime", "INTEGER", true, 0));
        _columnsVideoInformDaoEntity.put("episodesNo", new TableInfo.Column("episodesNo", "INTEGER", true, 0));
        _columnsVideoInformDaoEntity.put("extend", new TableInfo.Column("extend", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideoInformDaoEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideoInformDaoEntity = new HashSet<TableInfo.Index>(1);
        _indicesVideoInformDaoEntity.add(new TableInfo.Index("uni_videoId", true, Arrays.asList("videoId", "episodesNo", "userId")));
        final TableInfo _infoVideoInformDaoEntity = new TableInfo("VideoInformDaoEntity", _columnsVideoInformDaoEntity, _foreignKeysVideoInformDaoEntity, _indicesVideoInformDaoEntity);
        final TableInfo _existingVideoInformDaoEntity = TableInfo.read(_db, "VideoInformDaoEntity");
        // Any difference from the table on disk in columns, types, nullability, keys or indices
        // aborts the open, with both descriptions in the message.
        if (! _infoVideoInformDaoEntity.equals(_existingVideoInformDaoEntity)) {
          throw new IllegalStateException("Migration didn't properly handle VideoInformDaoEntity(com.ex.videosdk.dao.VideoInformDaoEntity).\n"
                  + " Expected:\n" + _infoVideoInformDaoEntity + "\n"
                  + " Found:\n" + _existingVideoInformDaoEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsVideoSearchHistoryDaoEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsVideoSearchHistoryDaoEntity.put("searchId", new TableInfo.Column("searchId", "INTEGER", true, 1));
        _columnsVideoSearchHistoryDaoEntity.put("searchName", new TableInfo.Column("searchName", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideoSearchHistoryDaoEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideoSearchHistoryDaoEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideoSearchHistoryDaoEntity = new TableInfo("VideoSearchHistoryDaoEntity", _columnsVideoSearchHistoryDaoEntity, _foreignKeysVideoSearchHistoryDaoEntity, _indicesVideoSearchHistoryDaoEntity);
        final TableInfo _existingVideoSearchHistoryDaoEntity = TableInfo.read(_db, "VideoSearchHistoryDaoEntity");
        if (! _infoVideoSearchHistoryDaoEntity.equals(_existingVideoSearchHistoryDaoEntity)) {
          throw new IllegalStateException("Migration didn't properly handle VideoSearchHistoryDaoEntity(com.ex.videosdk.dao.entity.VideoSearchHistoryDaoEntity).\n"
                  + " Expected:\n" + _infoVideoSearchHistoryDaoEntity + "\n"
                  + " Found:\n" + _existingVideoSearchHistoryDaoEntity);
        }
      }
    }, "5b17ab2d5b2e221a3651fc8ddd2e226c", "30fb0f47cacb6185b5d886c9539596fd");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both tables are tracked, so observers of either one are notified after writes.
    return new InvalidationTracker(this, "VideoInformDaoEntity","VideoSearchHistoryDaoEntity");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the method does blocking writes.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `VideoInformDaoEntity`");
      _db.execSQL("DELETE FROM `VideoSearchHistoryDaoEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even if the deletes fail: a full WAL checkpoint writes logged pages into the main
      // file, and VACUUM, which SQLite refuses inside a transaction, is skipped while an outer
      // transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public VideoDao getVideoDao() {
    // Double-checked locking: the unlocked read serves the common case, and the second check under
    // the lock stops two threads from each creating a DAO.
    if (_videoDao != null) {
      return _videoDao;
    } else {
      synchronized(this) {
        if(_videoDao == null) {
          _videoDao = new VideoDao_Impl(this);
        }
        return _videoDao;
      }
    }
  }

  @Override
  public VideoSearchHistoryDao getVideoSearchHistoryDao() {
    // Same double-checked lazy creation as getVideoDao, sharing the lock on this.
    if (_videoSearchHistoryDao != null) {
      return _videoSearchHistoryDao;
    } else {
      synchronized(this) {
        if(_videoSearchHistoryDao == null) {
          _videoSearchHistoryDao = new VideoSearchHistoryDao_Impl(this);
        }
        return _videoSearchHistoryDao;
      }
    }
  }
}
