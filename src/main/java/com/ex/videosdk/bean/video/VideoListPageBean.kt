/*
 * Wraps a page of VideoListBean entries; the list defaults to empty.
 */
package com.ex.videosdk.bean.video

data class VideoListPageBean(
    val list: List<VideoListBean> = arrayListOf(),
)
