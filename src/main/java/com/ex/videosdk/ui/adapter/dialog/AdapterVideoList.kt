/*
 * Binds search result rows with title, author, tags, introduction and cover image, and highlights
 * every occurrence of the current search keyword in each text field. setSearchTitle only replaces
 * the keyword, and rows pick it up the next time they are bound. setTextColor scans each field's
 * text from left to right and applies the highlight colour to every match range on its TextView.
 */
package com.ex.videosdk.ui.adapter.dialog

import android.text.TextUtils
import android.widget.TextView

import com.ex.videosdk.R
import com.ex.videosdk.base.adapter.BaseBindingAdapter
import com.ex.videosdk.base.adapter.VBViewHolder
import com.ex.videosdk.bean.video.VideoListBean
import com.ex.videosdk.databinding.ItemVideoSearchVideoListBinding
import com.ex.videosdk.ext.util.getResourcesColor
import com.ex.videosdk.ext.view.gone
import com.ex.videosdk.ext.view.load
import com.ex.videosdk.ext.view.visible
import com.renbezo.core.VideoLogger
import com.talledor.common.applyTextStyleInRange

/**
 * AdapterVideoList 是用于显示视频列表的适配器，继承自 BaseBindingAdapter
 * 该适配器负责将视频列表中的视频数据展示到每个列表项中，并支持高亮搜索关键字
 *
 * @param data 存储视频列表数据的列表
 * @param mSearchTitle 搜索关键字，用于高亮匹配的文本内容
 */
class AdapterVideoList(val data: List<VideoListBean>, private var mSearchTitle: String = "") :
    BaseBindingAdapter<ItemVideoSearchVideoListBinding, VideoListBean>(data) {

    /**
     * 设置文本中特定关键字的文本颜色
     * @param textView 需要设置文本颜色的 TextView
     * @param text 当前项的文本内容
     */
    private fun setTextColor(textView: TextView, text: String) {
        // 如果文本为空或搜索关键字为空，则不做处理
        if (TextUtils.isEmpty(text) || mSearchTitle.isEmpty()) {
            // An empty keyword would match at every index without advancing, so it is rejected
            // before the scan.
            return
        }

        val searchTitleLength = mSearchTitle.length // 获取搜索关键字长度
        var startIndex = 0

        // 遍历文本中的所有关键字，查找并设置高亮
        do {
            // Each search starts after the previous match, so matches never overlap: the keyword
            // "aa" in "aaaa" is found at 0 and 2 only.
            val index = text.indexOf(mSearchTitle, startIndex)
            if (index != -1) {
                // 获取高亮颜色值
                val colorFC694A = getResourcesColor(R.color.color_FC694A)

                // 调用扩展函数来设置高亮
                textView.applyTextStyleInRange(
                    colorFC694A,
                    index,
                    index + searchTitleLength
                )

                // The loop continues only while another full keyword still fits. With text length
                // 10 and keyword length 3, scanning stops once startIndex passes 7.
                startIndex = index + searchTitleLength

                VideoLogger.warn(
                    "setSpecificTextColor, text: %s, startIndex: %s, index: %s, mSearchTitleLength: %s".format(
                        text,
                        startIndex,
                        index,
                        searchTitleLength
                    )
                )
            }
        } while (index != -1 && startIndex <= text.length - searchTitleLength)
    }

    /**
     * 更新搜索关键字
     * @param searchTitle 新的搜索关键字
     */
    fun setSearchTitle(searchTitle: String) {
        mSearchTitle = searchTitle
    }

    /**
     * 绑定每个视频列表项的视图
     * @param holder ViewHolder 实例，持有视图绑定对象
     * @param position 当前项的位置
     * @param item 当前项的数据
     */
    override fun onBindViewHolder(
        holder: VBViewHolder<ItemVideoSearchVideoListBinding>,
        position: Int,
        item: VideoListBean?
    ) {
        item?.let { data ->
            holder.binding.apply {
                // 设置视频标题
                tvVideoTitle.text = data.video_title
                setTextColor(tvVideoTitle, data.video_title) // 设置高亮

                // 设置作者名称（如果有）
                if (TextUtils.isEmpty(data.performer)) {
                    // A blank performer collapses the author view. Otherwise the view is made
                    // visible again, because a reused row may have been collapsed.
                    tvVideoAuthor.gone()  // 如果作者为空则隐藏
                } else {
                    tvVideoAuthor.text = data.performer
                    setTextColor(tvVideoAuthor, data.performer) // 设置高亮
                    tvVideoAuthor.visible() // 显示作者
                }

                // 设置视频标签
                tvVideoLabel.text = data.tag_list?.joinToString(" ")
                // The highlight scan runs on the text read back from the view, so a null tag_list
                // is scanned as an empty string and skipped.
                setTextColor(tvVideoLabel, tvVideoLabel.text.toString()) // 设置高亮

                // 设置视频简介
                tvVideoDesc.text = data.introduce
                setTextColor(tvVideoDesc, data.introduce) // 设置高亮
                // 加载视频封面
                ivVideoImage.load(data.logo_img)
            }
        }
    }
}
