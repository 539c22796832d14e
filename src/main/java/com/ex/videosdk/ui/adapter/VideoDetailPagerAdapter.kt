/*
 * Feeds a ViewPager2 with one fragment per VideoDetailBean: entries flagged isAdv become
 * AdvFragment pages and all others become VideoDetailFragment pages. Each created fragment is
 * recorded by position in fragmentMap, replacing any earlier one for that position, so getFragment
 * can look up a page later and returns null for a position not yet created.
 */
package com.ex.videosdk.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.ui.fragment.AdvFragment
import com.ex.videosdk.ui.fragment.VideoDetailFragment

class VideoDetailPagerAdapter(fragmentActivity: FragmentActivity, val videoDetailList: MutableList<VideoDetailBean>) : FragmentStateAdapter(fragmentActivity) {

    private val fragmentMap: MutableMap<Int, Fragment> = mutableMapOf()
    override fun createFragment(position: Int): Fragment {
        if (videoDetailList[position].isAdv) {
            // For ad entries, the position is written into the bean's none and is_like fields
            // before the fragment is built, so the bean handed to AdvFragment carries its page
            // index in both.
            videoDetailList[position].none = position.toLong()
            videoDetailList[position].is_like = position
            fragmentMap[position] = AdvFragment.newInstance(videoDetailList[position])
        } else {
            fragmentMap[position] = VideoDetailFragment.create(videoDetailList[position])
        }
        return fragmentMap[position]!!
    }

    override fun getItemCount(): Int {
        return videoDetailList.size
    }

    fun getFragment(position: Int): Fragment? {
        return if (fragmentMap.containsKey(position)) {
            fragmentMap[position]
        } else null
    }

    /**
     * This only appends to the backing list. ViewPager2 shows the new page only after the adapter
     * is notified, for example with notifyItemInserted.
     */
    fun addVideoDetail(data: VideoDetailBean) {
        videoDetailList.add(data)
    }
}
