/*
 * Holds one search term, which defaults to an empty string.
 */
package com.ex.videosdk.bean.video

data class VideoHistoryBean(
    val search_name: String = "",
)
