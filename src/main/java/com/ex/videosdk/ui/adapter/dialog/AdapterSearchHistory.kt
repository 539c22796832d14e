package com.ex.videosdk.ui.adapter.dialog

import com.ex.videosdk.base.adapter.BaseBindingAdapter
import com.ex.videosdk.base.adapter.VBViewHolder
import com.ex.videosdk.bean.video.VideoHistoryBean
import com.ex.videosdk.databinding.ItemVideoSearchHistoryBinding

/**
 * AdapterSearchHistory 是用于显示搜索历史记录的适配器
 * 该适配器用于展示用户的搜索历史，将历史记录内容绑定到每个列表项中
 *
 * @param data 存储搜索历史记录数据的列表
 */
class AdapterSearchHistory(val data: List<VideoHistoryBean>) :
    BaseBindingAdapter<ItemVideoSearchHistoryBinding, VideoHistoryBean>(data) {

    /**
     * 绑定每个搜索历史项的视图
     * @param holder ViewHolder 实例，持有视图绑定对象
     * @param position 当前项的位置
     * @param item 当前项的数据
     */
    override fun onBindViewHolder(
        holder: VBViewHolder<ItemVideoSearchHistoryBinding>,
        position: Int,
        item: VideoHistoryBean?
    ) {
        // Only search_name is shown. A null item leaves the text from the holder's previous
        // binding.
        item?.let { holder.binding.tvHistoryData.text = it.search_name }
    }
}
