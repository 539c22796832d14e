/*
 * Describes one video list entry. Every field has a default, and tag_list is the only one that may
 * be null.
 */
package com.ex.videosdk.bean.video

data class VideoListBean(
    val video_id: Int = 0,
    val video_title: String = "",
    val logo_img: String = "",
    val video_total: String = "",
    val tag_list: List<String>? = arrayListOf(),
    val performer: String = "",
    val introduce: String = "",
    val is_new_video: Int = 0,
)
