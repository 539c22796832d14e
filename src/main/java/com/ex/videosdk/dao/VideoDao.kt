/*
 * Room data-access object for the saved records kept per user, video and episode.
 */
package com.ex.videosdk.dao

import androidx.room.Dao
import androidx.sqlite.db.SimpleSQLiteQuery

@Dao
abstract class VideoDao : BaseDao<VideoInformDaoEntity>() {

    /**
     * The arguments are bound in placeholder order (videoId, episodesNo, userId), not in parameter
     * order, and the unique index allows at most one match.
     */
    fun findByVideoIdAndEpisodeNo(userId: String,videoId: Long, episodesNo: Int): VideoInformDaoEntity? = doFind(
        SimpleSQLiteQuery(
            "select * from VideoInformDaoEntity where videoId = ? and episodesNo = ? and userId = ? order by id DESC",
            arrayOf<Any>(videoId, episodesNo,userId)
        )
    )
}
