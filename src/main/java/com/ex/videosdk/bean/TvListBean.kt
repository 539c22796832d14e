/*
 * Holds a list of menus, each with its videos; empty by default.
 */
package com.ex.videosdk.bean

/**
 * 获取(电视剧、动漫) 目录列表
 */
data class TvListBean(
        val list: List<Video> = ArrayList()
) : BaseListBean() {
    /**
     * Pairs a menu id and name with its videos.
     */
    data class Video(
            val menu_id: Int = 0,
            val menu_name: String = "",
            val video_list: List<BaseVideoBean> = ArrayList()
    )
}
