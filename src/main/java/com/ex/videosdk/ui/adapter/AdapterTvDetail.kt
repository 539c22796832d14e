/*
 * Binds the detail rows of a series: cover, title, total episodes, tags, introduction, a play
 * label with icon, and a follow label whose text, icon and colour all come from is_favorites.
 * selectPosition is public state that starts at 0; callers set and read it, and onBindViewHolder
 * never reads it.
 */
package com.ex.videosdk.ui.adapter

import com.ex.videosdk.R
import com.ex.videosdk.base.adapter.BaseBindingAdapter
import com.ex.videosdk.base.adapter.VBViewHolder
import com.ex.videosdk.bean.TvDetaiListlBean
import com.ex.videosdk.databinding.LayoutItemTvDetailBinding
import com.ex.videosdk.ext.util.getResourcesColor
import com.ex.videosdk.ext.view.load
import com.ex.videosdk.ext.view.setTextEx
import com.renbezo.core.setDrawable

/**
 *@description:动漫详情列表
 */

class AdapterTvDetail(data: MutableList<TvDetaiListlBean.DetailList>) :
    BaseBindingAdapter<LayoutItemTvDetailBinding, TvDetaiListlBean.DetailList>(data) {

    // 最近一次点击的条目位置
    var selectPosition = 0

    override fun onBindViewHolder(
        holder: VBViewHolder<LayoutItemTvDetailBinding>,
        position: Int,
        item: TvDetaiListlBean.DetailList?,
    ) {
        holder.binding.run {
            ivItemTvDetailImg.load(item?.logo_img)
            tvItemTvDetailTitle.text = item?.video_title
            tvItemTvDetailNum.text = "全${item?.video_total}集"
            // joinToString uses ", " as its default separator, and replace then turns each comma
            // into a space. For example, tags a and b display as "a  b" with two spaces, and any
            // comma inside a tag is replaced too.
            tvItemTvDetailTag.text = item?.tag_list?.joinToString { it }?.replace(",", " ")
            tvItemTvDetailIntroduce.text = item?.introduce
            tvItemTvDetailWatched.setTextEx("立即观看").setDrawable(15, 15, 0, R.mipmap.icon_play_black)
            // Only is_favorites == 0 counts as not followed. Any other value, including a null
            // item, shows "已追" with no icon in the header colour.
            tvItemTvDetailChasing.setTextEx(if (item?.is_favorites == 0) "追" else "已追")
                .setDrawable(if (item?.is_favorites == 0) 20 else 0,
                    if (item?.is_favorites == 0) 20 else 0,
                    0,
                    if (item?.is_favorites == 0) R.mipmap.icon_add_list else 0)
                .setTextColor(if (item?.is_favorites == 0) getResourcesColor(R.color.black) else getResourcesColor(R.color.main_header_login_color))
        }
    }
}
