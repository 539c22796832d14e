/*
 * Holds paging metadata that can be read publicly but set only inside the class. BaseVideoBean is
 * a nested open summary of one video, with empty or zero defaults.
 */
package com.ex.videosdk.bean

open class BaseListBean {
    var page = 0
        private set
    var page_size = 0
        private set
    var pages = 0
        private set
    var total = 0
        private set

    open class BaseVideoBean(
        val logo_img: String = "",
        val video_id: Int = 0,
        val video_title: String = "",
        val last_episode_no: String = "",
        val video_total: String = ""
    ) {
    }
}
