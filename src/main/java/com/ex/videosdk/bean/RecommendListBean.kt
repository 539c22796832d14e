package com.ex.videosdk.bean

/**
 * The data-class equality compares only the list and ignores the inherited paging fields.
 */
data class RecommendListBean(
    val list: MutableList<VideoDetailBean> = mutableListOf()
) : BaseListBean()
