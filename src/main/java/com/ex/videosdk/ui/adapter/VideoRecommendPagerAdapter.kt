package com.ex.videosdk.ui.adapter

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.ui.fragment.AdvFragment
import com.ex.videosdk.ui.fragment.VideoRecommFragment

/**
 * 视频推荐列表适配器。
 *
 * 该适配器负责管理推荐视频列表和广告内容的分页展示，使用 [FragmentStateAdapter] 来支持 ViewPager2 的视图切换。
 * 视频列表由 [VideoRecommFragment] 或 [AdvFragment] 实例组成，根据视频是否为广告决定创建哪个类型的 Fragment。
 *
 * @property videoDetails 视频详情列表。
 */
class VideoRecommendPagerAdapter(
    fragmentActivity: FragmentActivity,
    private val videoDetails: MutableList<VideoDetailBean>
) : FragmentStateAdapter(fragmentActivity) {

    // 用来存储已创建的 Fragment 实例
    private val fragments = mutableMapOf<Int, androidx.fragment.app.Fragment>()

    // 每次 replaceData 递增，使新数据的 ID 与旧数据不同
    private var generation = 0L

    /**
     * 获取当前的视频详情列表。
     *
     * @return 当前的视频详情列表。
     */
    fun getVideoDetails(): MutableList<VideoDetailBean> {
        // This is the same list the adapter reads from, not a copy. Changes made through it reach
        // the pager only after a notify call.
        return videoDetails
    }

    /**
     * 用新的数据替换视频详情列表。
     *
     * @param data 新的视频详情列表。
     */
    fun replaceData(data: List<VideoDetailBean>) {
        // The list is cleared and refilled in place rather than replaced, so callers holding the
        // list from getVideoDetails see the new data.
        videoDetails.clear()
        videoDetails.addAll(data)
        generation++
        notifyDataSetChanged()  // 刷新整个列表
    }

    /**
     * 检查项目是否存在（通过位置或 ID）。
     *
     * @param itemId 项目的 ID（通常是索引位置）。
     * @return 如果项目存在，则返回 true；否则返回 false。
     */
    override fun containsItem(itemId: Long): Boolean {
        // 检查 itemId 是否在合理范围内
        return (itemId ushr 32) == generation && (itemId and 0xFFFFFFFFL) < videoDetails.size
    }

    /**
     * 创建 Fragment 来展示指定位置的视频内容。
     *
     * @param position 当前展示项的索引。
     * @return 一个 Fragment 实例，用于显示视频或广告。
     */
    override fun createFragment(position: Int): androidx.fragment.app.Fragment {
        // Position must be in 0 until videoDetails.size, or this throws.
        val data = videoDetails[position]
        // 根据广告信息创建不同类型的 Fragment
        val fragment = if (data.isAdv) {
            AdvFragment.newInstance(data)
        } else {

            VideoRecommFragment.newInstance(position, data)
        }
        // Entries are keyed by position and overwritten when a position is created again. Nothing
        // in this class removes them.
        fragments[position] = fragment  // 存储 Fragment 实例
        return fragment
    }

    /**
     * 返回视频详情列表的总数量。
     *
     * @return 视频详情的数量。
     */
    override fun getItemCount(): Int {
        return videoDetails.size
    }

    /**
     * 获取已创建的动态 Fragment 实例。
     *
     * @param position 当前项的索引位置。
     * @return 对应位置的 Fragment 实例，如果没有则返回 null。
     */
    fun getFragment(position: Int): androidx.fragment.app.Fragment? {
        // Returns null for any position createFragment has not built yet.
        return if (fragments.containsKey(position)) fragments[position] else null
    }

    /**
     * 用新的数据追加到视频详情列表。
     *
     * @param data 要追加的视频详情列表。
     */
    fun appendData(data: List<VideoDetailBean>) {
        videoDetails.addAll(data)
        // The whole set is refreshed, not just the appended range, so every item is re-checked by
        // ID.
        notifyDataSetChanged()  // 直接刷新数据集
    }

    /**
     * 获取指定位置的项目 ID。
     *
     * @param position 当前项的索引位置。
     * @return 项的 ID。
     */
    override fun getItemId(position: Int): Long {
        // IDs combine the replaceData generation with the position, so containsItem checks both.
        // If the list shrinks from 5 to 3, IDs 3 and 4 no longer count as contained.
        return (generation shl 32) or position.toLong()  // 使用 generation 与 position 组合作为 ID
    }

}
