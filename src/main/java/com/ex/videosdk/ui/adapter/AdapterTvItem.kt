/*
 * Binds one video card inside a section's horizontal row: title, total episode count and cover
 * image. AdapterTv creates one instance per bound section and attaches the click handling itself,
 * so this adapter holds no click or selection state.
 */
package com.ex.videosdk.ui.adapter

import com.ex.videosdk.base.adapter.BaseBindingAdapter
import com.ex.videosdk.base.adapter.VBViewHolder
import com.ex.videosdk.bean.BaseListBean
import com.ex.videosdk.databinding.LayoutItemItemTvlistBinding
import com.ex.videosdk.ext.view.load

/**
 *@description:动漫列表Item
 */

class AdapterTvItem(data: List<BaseListBean.BaseVideoBean>) :
    BaseBindingAdapter<LayoutItemItemTvlistBinding, BaseListBean.BaseVideoBean>(data) {
    override fun onBindViewHolder(
        holder: VBViewHolder<LayoutItemItemTvlistBinding>,
        position: Int,
        item: BaseListBean.BaseVideoBean?,
    ) {
        holder.binding.run {
            tvItemItemTvTitle.text = item?.video_title
            tvItemItemTvNum.text = "全${item?.video_total}集"
            ivItemItemTvImg.load(item?.logo_img)
        }
    }
}
