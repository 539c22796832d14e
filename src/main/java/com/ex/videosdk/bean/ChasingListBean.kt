/*
 * Adds a list of video summaries, empty by default, to the inherited paging fields.
 */
package com.ex.videosdk.bean

data class ChasingListBean(
    val list: MutableList<BaseListBean.BaseVideoBean> = mutableListOf()
) : BaseListBean()
