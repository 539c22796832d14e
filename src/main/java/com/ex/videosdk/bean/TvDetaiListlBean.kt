/*
 * Holds one menu's episode list with its id, name and guide text; every field has a default, so an
 * instance can be built with no arguments.
 */
package com.ex.videosdk.bean

/**
 * 电视剧剧集列表
 */
data class TvDetaiListlBean(
        val list: List<DetailList> = ArrayList(),
        val nemu_id: Int = 0,
        val nemu_name: String = "",
        val guide_writing: String = ""
) : BaseListBean() {
    /**
     * One episode entry; only is_favorites is var, so it can change in place.
     */
    data class DetailList(
            val video_id: Int = 0,
            var is_favorites: Int = 0,
            val video_title: String = "",
            val logo_img: String = "",
            val video_total: String = "",
            val tag_list: List<String> = ArrayList(),
            val introduce: String = ""
    )
}
