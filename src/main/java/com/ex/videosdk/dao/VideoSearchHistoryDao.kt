/*
 * Room DAO whose BaseDao helpers target the VideoSearchHistoryDaoEntity table.
 */
package com.ex.videosdk.dao

import androidx.room.Dao
import com.ex.videosdk.dao.entity.VideoSearchHistoryDaoEntity

@Dao
abstract class VideoSearchHistoryDao : BaseDao<VideoSearchHistoryDaoEntity>()
