/*
 * A feed video player view that fills its content overlay from a VideoDetailBean and keeps the
 * favorite and like counters in step with user actions. initVideoInform binds the texts, icons and
 * click callbacks and stores the bean in videoInfo. setCollect and setLike then change the counts
 * on that stored bean, so they should follow initVideoInform. The pause icon is shown whenever the
 * widgets are shown, and when they are hidden it stays visible only while playback is not in
 * PLAYING.
 */
package com.ex.videosdk.ui.view.videoplayer

import android.content.Context
import android.util.AttributeSet
import com.renbezo.core.setDrawable
import com.ex.videosdk.R
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.databinding.LayoutVideoBaseBottomBinding
import com.ex.videosdk.databinding.LayoutVideoRecommendCententBinding
import com.ex.videosdk.databinding.LayoutVideoRecommendTopBinding
import com.ex.videosdk.ext.view.setTextEx
import com.ex.videosdk.ext.view.visible
import com.ex.videosdk.ext.view.visibleOrGone
import com.talledor.common.util.formatToTenThousand

class RecommendVideoPlayer : VideoSDKBasePlayer<LayoutVideoRecommendCententBinding, LayoutVideoRecommendTopBinding, LayoutVideoBaseBottomBinding> {

    constructor(context: Context) : super(context)

    /**
     * Stays an empty bean until initVideoInform runs; setCollect and setLike change its counts in
     * place.
     */
    var videoInfo: VideoDetailBean = VideoDetailBean()

    override fun hideAllWidget() {
        vbRoot.ivPause.visibleOrGone(mCurrentPlayState != PlayState.PLAYING)
    }

    override fun showAllWidget() {
        vbRoot.ivPause.visible()
    }

    /**
     * Returns this so the call can be chained onto the player.
     */
    fun initVideoInform(b: VideoDetailBean): RecommendVideoPlayer {
        this.videoInfo = b
        vbContent.apply {
            tvVideoContentTitle.setTextEx(b.video_title.toString()).setDrawable(10, 10, 1, R.mipmap.icon_right_white)
            // The third argument is empty when recommend_material_id is above zero and episode_no
            // otherwise, so 5 gives "" while null or 0 gives episode_no.
            tvVideoContentIntroduction.setText(b.introduce, when (b.recommend_material_id != null) {
                true -> if (b.recommend_material_id!! > 0) "" else b.episode_no
                else -> b.episode_no
            }, b.video_total.toString())

            tvVideoContentCollect.setDrawable(25, 25, 2, if (b.is_favorites == 1) R.mipmap.icon_collect else R.mipmap.icon_uncollect).setTextEx(b.favorites_count.formatToTenThousand()).setOnClickListener {
                clickCallBack?.onShowDetail(b)
            }
            tvVideoContentLike.setDrawable(25, 25, 2, if (b.is_like == 1) R.mipmap.icon_like else R.mipmap.icon_dislike).setTextEx(b.like_count.formatToTenThousand()).setOnClickListener {
                clickCallBack?.onResetDetail(b)
            }
            btnVideoContentViewAll.setOnClickListener {
                clickCallBack?.onHideDetail(b)
            }
            // A tap on the title runs whatever click listener the introduction view has, so both
            // share one handler.
            tvVideoContentTitle.setOnClickListener {
                tvVideoContentIntroduction.callOnClick()
            }
        }
        return this
    }

    /**
     * The change is relative to the stored count, not a toggle: with favorites_count 9,
     * setCollect(true) shows 10 and stores 10, and a second true call shows and stores 11.
     */
    fun setCollect(isCollect: Boolean) {
        videoInfo.let {
            val count = if (isCollect) it.favorites_count + 1 else it.favorites_count - 1
            // The shown text is formatted from a floating sum, while count, computed above, is
            // what is written back.
            vbContent.tvVideoContentCollect.setDrawable(25, 25, 2, if (isCollect) R.mipmap.icon_collect else R.mipmap.icon_uncollect).setTextEx((if (isCollect) it.favorites_count + 1.0 else it.favorites_count - 1.0).formatToTenThousand())
            it.favorites_count = count

        }
    }

    /**
     * Works like setCollect on like_count, so a like_count of 3 with setLike(false) shows and
     * stores 2.
     */
    fun setLike(isLike: Boolean) {
        videoInfo.let {
            val count = if (isLike) it.like_count + 1 else it.like_count - 1
            vbContent.tvVideoContentLike.setDrawable(25, 25, 2, if (isLike) R.mipmap.icon_like else R.mipmap.icon_dislike).setTextEx((if (isLike) it.like_count + 1.0 else it.like_count - 1.0).formatToTenThousand())
            it.like_count = count
        }
    }

    /**
     * The remaining constructors let the view be built from XML layouts with attributes and
     * styles.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)
}
