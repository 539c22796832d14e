/*
 * Holds the server fields of one video episode together with local pager state, and acts as a
 * pager item whose fragment type is chosen by the isAdv flag.
 */
package com.ex.videosdk.bean

import com.renbezo.core.PagerItem
import com.ex.videosdk.ui.PageParamCons.VideoAdType

/**
 * Every field has a default, so an instance can be built with no arguments; viewPagerPosition
 * defaults to -1 rather than the valid index 0.
 */
data class VideoDetailBean(
    var video_title: String = "",
    var video_total: Int = 0,
    var is_favorites: Int = 0,
    var is_like: Int = 0,
    var like_count: Int = 0,
    var logo_img: String = "",
    var video_author: String = "",
    var favorites_count: Int = 0,
    var state: Int = 0,
    var video_is_end: Int = 0,
    var last_episode_no: Int = 0,
    var is_iap: Int = 0,
    var is_iaa: Int = 0,
    var video_id: Int = 0,
    var recommend_material_id: Int? = 0,
    var episode_no: String = "",
    var episode_title: String = "",
    var episode_img: String = "",
    var introduce: String = "",
    var video_app_id: Int? = 0,
    var tcplayer_file_id: String = "",
    var tcplayer_sign: String = "",
    var tcplayer_sign_264: String? = "",
    var is_lock: Int = 0,

    var isAdv: Boolean = false,
    var isLoadAdv: Boolean = false, // 广告是否已加载
    var isRecommend: Boolean = false, // 是否为推荐剧

    var viewPagerPosition: Int = -1,

    var time: Long = 0L,
    var none: Long = 0L,
) : PagerItem() {

    /**
     * Returns the ordinal of a VideoAdType constant rather than the enum itself, so reordering
     * that enum's constants changes the values returned here.
     */
    override fun getFragmentType(): Int {
        // An item flagged as an ad maps to ADV whatever its video fields hold; every other item
        // maps to VIDEO.
        return if (isAdv) {
            VideoAdType.ADV.ordinal
        } else {
            VideoAdType.VIDEO.ordinal
        }
    }

}
