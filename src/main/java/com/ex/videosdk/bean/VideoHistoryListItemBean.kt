/*
 * One video history entry; every field defaults to zero or an empty string.
 */
package com.ex.videosdk.bean

data class VideoHistoryListItemBean(
    val video_id: Int = 0,
    val video_title: String = "",
    val logo_img: String = "",
    val video_total: Int = 0,
    val episode_no: String = "",
    val last_play_time: String = "",
)
