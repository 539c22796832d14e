/*
 * Renders episode page labels as one run of text. A spaced bar separator is appended to every
 * label except the last, and each label is coloured by its selection state.
 */
package com.ex.videosdk.ui.adapter.dialog

import com.ex.videosdk.R
import com.ex.videosdk.base.adapter.BaseBindingAdapter
import com.ex.videosdk.base.adapter.VBViewHolder
import com.ex.videosdk.bean.EpisodeTypeBean
import com.ex.videosdk.databinding.ItemDialogSelectEpisodePageNumBinding
import com.ex.videosdk.ext.util.getResourcesColor
import com.ex.videosdk.ext.view.setTextEx
import com.talledor.common.applyTextStyle

/**
 * AdapterEpisodePageNum 是用于显示剧集页码的适配器，继承自 BaseBindingAdapter
 * 主要用于展示每个剧集的页码，并根据选择状态更新样式
 *
 * @param data 存储剧集数据的列表
 */
class AdapterEpisodePageNum(data: List<EpisodeTypeBean>) :
    BaseBindingAdapter<ItemDialogSelectEpisodePageNumBinding, EpisodeTypeBean>(data) {

    /**
     * 绑定每个剧集页码项的视图
     * @param holder ViewHolder 实例，持有视图绑定对象
     * @param position 当前项的位置
     * @param item 当前项的数据
     */
    override fun onBindViewHolder(
        holder: VBViewHolder<ItemDialogSelectEpisodePageNumBinding>,
        position: Int,
        item: EpisodeTypeBean?
    ) {
        val tvPageNum = holder.binding.tvPageNum

        // 如果当前项是列表的最后一项，去掉分隔符
        val title = if (position != items.size - 1) {
            // With three pages, positions 0 and 1 get the separator, and position 2, which equals
            // items.size - 1, does not.
            item?.title + "   |   "
        } else {
            item?.title
        }

        // 设置文本样式并更新 UI
        tvPageNum.setTextEx(title ?: "")
            .applyTextStyle(
                if (item != null && item.isSelect) {
                    // The colour is passed together with the bare title, not the text that
                    // includes the separator, as the second argument.
                    getResourcesColor(R.color.main_common_button_end_color)
                } else {
                    getResourcesColor(R.color.main_edit_text_hint_color)
                }, item?.title ?: ""
            )
    }
}
