/*
 * Defines the Room database that holds both entity tables, and builds one shared instance lazily
 * from the application. Callers reach the two DAOs through that instance. A database at schema 2
 * or 3 runs the listed migrations in sequence, and each one rebuilds the VideoInformDaoEntity
 * table until version 4 matches the entity definitions.
 */
package com.ex.videosdk.dao

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.ex.videosdk.dao.entity.VideoSearchHistoryDaoEntity
import com.renbezo.core.AppProvider

@Database(
    entities = [VideoInformDaoEntity::class, VideoSearchHistoryDaoEntity::class],
    version = 4,
    exportSchema = false
)
abstract class VideoSdkDataBase : RoomDatabase() {
    abstract fun getVideoDao(): VideoDao
    abstract fun getVideoSearchHistoryDao(): VideoSearchHistoryDao

    companion object {
        private const val dbName = "VideoSDKDatabase.db"

        /**
         * The instance is built on first access, and allowMainThreadQueries lets DAO calls run on
         * the UI thread without failing Room's thread check.
         */
        val instance by lazy {
            Room
                .databaseBuilder(AppProvider.getApp(), VideoSdkDataBase::class.java, dbName)
                .allowMainThreadQueries()
                .addMigrations(MIGRATION_2_3)
                .addMigrations(MIGRATION_3_4)
                .build()
        }

        val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS VideoInformDaoEntity")
                // At schema 3, videoId itself is the autoincrement key.
                db.execSQL("CREATE TABLE VideoInformDaoEntity (videoId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, userId TEXT NOT NULL, currentTime INTEGER NOT NULL, episodesNo INTEGER NOT NULL, extend TEXT NOT NULL)")
            }
        }

        val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS VideoInformDaoEntity")
                // The separate id key lets one videoId appear in several rows, one for each
                // episode and user.
                db.execSQL("CREATE TABLE VideoInformDaoEntity (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, videoId INTEGER NOT NULL, userId TEXT NOT NULL, currentTime INTEGER NOT NULL, episodesNo INTEGER NOT NULL, extend TEXT NOT NULL)")
                //创建唯一键，决定数据唯一性
                db.execSQL("CREATE UNIQUE INDEX uni_videoId ON VideoInformDaoEntity (videoId, episodesNo, userId)")
            }
        }
    }
}
