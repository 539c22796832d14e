/*
 * Binds one episode entry per row, deriving the row background, the lock icon and the title colour
 * from two item flags: isLock equal to 1 and isSelect. Selection decides the background and text
 * colour in both branches. The lock flag adds the icon and, for unselected rows, a separate fill
 * and text colour. A null item gets the unlocked, unselected look with an empty title.
 */
package com.ex.videosdk.ui.adapter.dialog

import androidx.appcompat.app.AppCompatActivity

import com.ex.videosdk.R
import com.ex.videosdk.base.adapter.BaseBindingAdapter
import com.ex.videosdk.base.adapter.VBViewHolder
import com.ex.videosdk.bean.EpisodeTypeBean
import com.ex.videosdk.databinding.ItemDialogSelectEpisodeNoBinding
import com.ex.videosdk.ext.util.getResourcesColor
import com.ex.videosdk.ext.util.getResourcesDra
import com.ex.videosdk.ext.view.invisible
import com.ex.videosdk.ext.view.setTextEx
import com.ex.videosdk.ext.view.visible

/**
 * 自定义的剧集编号适配器类，继承自 BaseBindingAdapter
 * 主要用于显示和管理剧集编号列表
 *
 * @param data 存储剧集编号的数据列表
 * @param activity 当前的Activity实例
 */
class AdapterEpisodeNo(
    val data: List<EpisodeTypeBean>,  // 存储剧集数据的列表
    val activity: AppCompatActivity  // 当前的Activity实例
) : BaseBindingAdapter<ItemDialogSelectEpisodeNoBinding, EpisodeTypeBean>(data) {

    /**
     * 绑定每个剧集项的视图
     * @param holder ViewHolder 实例，持有视图绑定对象
     * @param position 当前项的位置
     * @param item 当前项的数据
     */
    override fun onBindViewHolder(
        holder: VBViewHolder<ItemDialogSelectEpisodeNoBinding>,
        position: Int,
        item: EpisodeTypeBean?
    ) {
        val binding = holder.binding

        // 根据是否是已锁定剧集设置背景和图标
        if (item != null && item.isLock == 1) {
            // Locked rows show the icon whether or not they are selected.
            binding.ivEpisodeLockIcon.visible()  // 显示锁定图标
            binding.root.background = if (item.isSelect) {
                getResourcesDra(R.drawable.bg_change_color_10dp)  // 选中状态背景
            } else {
                getResourcesDra(R.color.color_FBF8F3)  // 未选中状态背景
            }
        } else {
            // A null item lands in this branch and gets the default background.
            binding.root.background = if (item != null && item.isSelect) {
                getResourcesDra(R.drawable.bg_change_color_10dp)  // 选中状态背景
            } else {
                getResourcesDra(R.drawable.bg_corners_10dp_f9faff)  // 默认背景
            }
            // The icon is hidden explicitly so that a reused row that last showed a locked item
            // does not keep its icon.
            binding.ivEpisodeLockIcon.invisible()  // 隐藏锁定图标
        }

        // 设置剧集编号文本
        binding.tvEpisodeNo.setTextEx(item?.title ?: "")
            .setTextColor(
                // 根据剧集状态设置文本颜色
                getResourcesColor(
                    if (item != null && item.isSelect) {
                        // Selection is checked first, so a locked item that is selected still gets
                        // white text.
                        R.color.white  // 选中状态下为白色
                    } else if (item != null && item.isLock == 1) {
                        R.color.color_BDAC80  // 锁定状态下的颜色
                    } else {
                        R.color.black  // 默认为黑色
                    }
                )
            )
    }
}
