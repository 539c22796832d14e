/*
 * Same fields as the history entry plus max_unlock_episode_no; episode numbers are held as
 * strings, not Ints.
 */
package com.ex.videosdk.bean

data class VideoUnlockListItemBean(
    val video_id: Int = 0,
    val video_title: String = "",
    val logo_img: String = "",
    val video_total: Int = 0,
    val episode_no: String = "",
    val max_unlock_episode_no: String = "",
    val last_play_time: String = "",
)
