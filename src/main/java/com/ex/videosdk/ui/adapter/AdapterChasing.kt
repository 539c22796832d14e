/*
 * Binds one followed-video row from a BaseListBean.BaseVideoBean: cover image, title, total
 * episode count and the last episode watched. It writes these straight into the view binding that
 * BaseBindingAdapter supplies and keeps no state of its own.
 */
package com.ex.videosdk.ui.adapter

import com.ex.videosdk.base.adapter.BaseBindingAdapter
import com.ex.videosdk.base.adapter.VBViewHolder
import com.ex.videosdk.bean.BaseListBean
import com.ex.videosdk.databinding.LayoutItemChasingBinding
import com.ex.videosdk.ext.view.load

/**
 *@description: 追剧页面列表
 */

class AdapterChasing(data: MutableList<BaseListBean.BaseVideoBean>) :
    BaseBindingAdapter<LayoutItemChasingBinding, BaseListBean.BaseVideoBean>(data) {

    override fun onBindViewHolder(
        holder: VBViewHolder<LayoutItemChasingBinding>,
        position: Int,
        item: BaseListBean.BaseVideoBean?,
    ) {
        holder.binding.run {
            ivItemCasingImg.load(item?.logo_img)
            tvItemCasingTitle.text = item?.video_title
            // A null item or a null field prints as the text null inside these templates, because
            // Kotlin string templates print null values that way.
            tvItemCasingNum.text = "全${item?.video_total}集"
            tvItemCasingViewedNum.text = "观看至${item?.last_episode_no}集"
        }
    }
}
