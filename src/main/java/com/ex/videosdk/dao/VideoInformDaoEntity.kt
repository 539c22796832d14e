/*
 * Room entity storing one row per user, video and episode, with a Long currentTime and an extend
 * string.
 */
package com.ex.videosdk.dao

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    indices = [Index("videoId", "episodesNo", "userId", name = "uni_videoId", unique = true)]
)
class VideoInformDaoEntity(
    var videoId: Long = 0,
    var userId: String = "",
    var currentTime: Long = 0,
    var episodesNo: Int = 0,
    var extend: String = "",
) {
    /**
     * Room treats zero as unset and assigns the next id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}
