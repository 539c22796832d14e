/*
 * A mutable episode tab model holding a title, type, pager position, selection and lock state.
 */
package com.ex.videosdk.bean

data class EpisodeTypeBean(
    var title: String,
    var type: Int = 0,
    //vp页面对应的位置
    var vpPosition: Int = 0,
    var isSelect: Boolean = false,
    var isLock: Int = 0
)
