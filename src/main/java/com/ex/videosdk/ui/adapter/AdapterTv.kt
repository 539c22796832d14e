/*
 * Binds a list of sections, each with a menu title, a fixed "更多>" label and a nested horizontal
 * row of videos rendered by AdapterTvItem. Taps inside any nested row are routed through a
 * debounced item-click helper to onVideoListClick with the tapped video and its index within that
 * row, not the section's index.
 */
package com.ex.videosdk.ui.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import com.renbezo.core.DebounceClickKt
import com.ex.videosdk.base.adapter.BaseBindingAdapter
import com.ex.videosdk.base.adapter.VBViewHolder
import com.ex.videosdk.bean.BaseListBean
import com.ex.videosdk.bean.TvListBean
import com.ex.videosdk.databinding.LayoutItemTvlistBinding
import com.ex.videosdk.ext.view.init

/**
 *@description:动漫列表
 */

class AdapterTv(
    data: MutableList<TvListBean.Video>,
    val onVideoListClick: ((BaseListBean.BaseVideoBean, Int) -> Unit),
) : BaseBindingAdapter<LayoutItemTvlistBinding, TvListBean.Video>(data) {

    override fun onBindViewHolder(
        holder: VBViewHolder<LayoutItemTvlistBinding>,
        position: Int,
        item: TvListBean.Video?,
    ) {
        // A new inner adapter and layout manager are built on every bind, so a recycled holder
        // always shows the current section's list; a null item or video_list gives an empty row.
        val itemAdapter = AdapterTvItem(item?.video_list ?: mutableListOf())
        holder.binding.run {
            tvItemTvListTitle.text = item?.menu_name
            tvItemTvListMore.text = "更多>"
            val manager = LinearLayoutManager(context)
            manager.orientation = LinearLayoutManager.HORIZONTAL
            // 500 ms is passed as the debounce interval. A missing item is replaced by an empty
            // BaseVideoBean, so the callback never receives null.
            DebounceClickKt.setOnDebouncedItemClick(itemAdapter, 500L) { adapter, view, position ->
                onVideoListClick.invoke((adapter.getItem(position)
                    ?: BaseListBean.BaseVideoBean()), position)

            }
            recItemTvList.init(manager, itemAdapter)
        }
    }
}
