/*
 * Adds a detail-page overlay to the base player: a top bar with a back button and a playback-rate
 * button, and a content area with the title, introduction, collect and like counters and the
 * unlock buttons. init wires the fixed listeners and the top-bar offset. initVideoInform then
 * fills the overlay from a VideoDetailBean and keeps it in videoInfo. setCollect and setLike later
 * change the shown counts and write them back into that same bean. Every click is passed to
 * clickCallBack, and showAllWidget and hideAllWidget only act while the player is PLAYING.
 */
package com.ex.videosdk.ui.view.videoplayer

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.renbezo.core.ViewModels
import com.renbezo.core.setDrawable
import com.ex.videosdk.R
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.databinding.LayoutVideoBaseBottomBinding
import com.ex.videosdk.databinding.LayoutVideoDetailListTopBinding
import com.ex.videosdk.databinding.LayoutVideoRecommendCententBinding
import com.ex.videosdk.ext.util.getResourcesDra
import com.ex.videosdk.ext.view.gone
import com.ex.videosdk.ext.view.invisible
import com.ex.videosdk.ext.view.setTextEx
import com.ex.videosdk.ext.view.visible
import com.talledor.common.util.formatToTenThousand

class DetailVideoPlayer : VideoSDKBasePlayer<LayoutVideoRecommendCententBinding, LayoutVideoDetailListTopBinding, LayoutVideoBaseBottomBinding> {

    companion object {
        /**
         * Bit flags for showLockInfo that can be combined with or. For example, 0b011 asks for
         * both unlock buttons.
         */
        const val LOCK_STYLE_FLAG_PAYMENT_BTN_SHOW = 0b001
        const val LOCK_STYLE_FLAG_AUTO_BTN_SHOW = 0b010
        /**
         * When this bit is set, showLockInfo keeps the payment button's current text instead of
         * writing the five-second label.
         */
        const val LOCK_STYLE_FLAG_INCENTIVE_PRIORITY = 0b100
        /**
         * Rate values that setFastGoText matches exactly against its argument to pick the rate
         * label.
         */
        const val ZERO_FIVE = 0.75f
        const val ONE = 1.0f
        const val ONE_TOW_FIVE = 1.25f
        const val ONE_FIVE = 1.5f
        const val TOW = 2.0f
    }

    /**
     * Holds the bean last passed to initVideoInform. setCollect and setLike change its counts in
     * place, so later toggles start from the updated numbers.
     */
    var videoInfo = VideoDetailBean()

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    /**
     * The base class only hides the controls while playing, so the overlay stays up when paused or
     * stopped.
     */
    override fun hideAllWidget() {
        if (mCurrentPlayState == PlayState.PLAYING) {
            super.hideAllWidget()
        }
    }

    fun hideBack() {
        vbTop.back.gone()
    }

    fun hideLockInfo() {
        vbContent.llButtons.gone()
    }

    /**
     * Uses invisible rather than gone, so these views keep their layout space and the neighbouring
     * views do not shift.
     */
    fun hideVideBaseInfo() {
        vbContent.btnVideoContentViewAll.invisible()
        vbContent.tvVideoContentIntroduction.invisible()
        vbContent.tvVideoContentTitle.invisible()
    }

    override fun init(context: Context?) {
        super.init(context)
        val layoutParams = vbTop.root.layoutParams as FrameLayout.LayoutParams
        // Pushes the top bar down by half the home header height, or by 0 when that value is null.
        // A height of 120 gives a top margin of 60.
        layoutParams.setMargins(0, (ViewModels.getAppViewModel().homeHeadHeight.value ?: 0) / 2, 0, 0)
        vbContent.btnVideoContentViewAll.setTextEx("选集").setBackground(getResourcesDra(R.drawable.bg_change_color_100dp))
        // A tap on the root only has an effect while playing: it shows the controls and restarts
        // the dismiss timer.
        vbRoot.root.setOnClickListener {
            if (mCurrentPlayState == PlayState.PLAYING) {
                showAllWidget()
                startDismissControlViewTimer()
            }
        }
        vbContent.btnAuto.setOnClickListener {
            clickCallBack?.onRelease()
        }
        vbContent.btnToPayment.setOnClickListener {
            clickCallBack?.onHide()
        }
    }

    /**
     * Returns this so calls can be chained. Listeners set here replace earlier ones, and each one
     * captures this call's data.
     */
    fun initVideoInform(data: VideoDetailBean): DetailVideoPlayer {
        videoInfo = data
        vbTop.back.setOnClickListener {
            clickCallBack?.onShow()
        }

        vbTop.tvFastGo.setDrawable(10, 10, 0, com.ex.videosdk.R.mipmap.icon_fast_go_white).setOnClickListener {
            clickCallBack?.onReset()
        }
        vbContent.tvVideoContentTitle.setTextEx(data.video_title.toString()).setDrawable(10, 10, 1, com.ex.videosdk.R.mipmap.icon_right_white)
        vbContent.tvVideoContentIntroduction.setText(data.introduce, data.episode_no, data.video_total.toString())
        // A value of exactly 1 picks the collected icon and any other value the uncollected one.
        // The count is converted to Double to be formatted.
        vbContent.tvVideoContentCollect.setDrawable(25, 25, 2, if (data.is_favorites == 1) com.ex.videosdk.R.mipmap.icon_collect else com.ex.videosdk.R.mipmap.icon_uncollect).setTextEx(data.favorites_count.toDouble().formatToTenThousand()).setOnClickListener {
            clickCallBack?.onShowDetail(data)
        }
        // Same pattern as collect: is_like == 1 picks the liked icon, and the like count is
        // formatted the same way.
        vbContent.tvVideoContentLike.setDrawable(25, 25, 2, if (data.is_like == 1) com.ex.videosdk.R.mipmap.icon_like else com.ex.videosdk.R.mipmap.icon_dislike).setTextEx(data.like_count.toDouble().formatToTenThousand()).setOnClickListener {
            clickCallBack?.onResetDetail(data)
        }
        vbContent.btnVideoContentViewAll.setOnClickListener {
            clickCallBack?.onHideDetail(data)
        }
        return this
    }

    fun setAutoDismissAllWidget(state: Boolean) {
        mAutoDismissAllWidget = state
    }

    /**
     * The given seconds fill the %s in the auto button's label.
     */
    fun setBtnAutoText(time: Int) {
        vbContent.btnAuto.text = String.format("试看%s秒后看广告解锁", time)
    }

    fun setBtnPaymentText(time: Int) {
        vbContent.btnToPayment.text = String.format("试看%s秒后付费解锁", time)
    }

    /**
     * Moves the stored count by one without remembering the previous state. From 41,
     * setCollect(true) shows and stores 42, and a second call with true gives 43.
     */
    fun setCollect(isCollect: Boolean) {
        val final = if (isCollect) {
            videoInfo.favorites_count.toDouble() + 1
        } else {
            videoInfo.favorites_count.toDouble() - 1
        }
        vbContent.tvVideoContentCollect.setDrawable(25, 25, 2, if (isCollect) com.ex.videosdk.R.mipmap.icon_collect else com.ex.videosdk.R.mipmap.icon_uncollect).setTextEx((if (isCollect) videoInfo.favorites_count.toDouble() + 1 else videoInfo.favorites_count.toDouble() - 1).formatToTenThousand())
        // The Double is converted back to Int so the next call starts from the value now shown.
        videoInfo.favorites_count = final.toInt()

    }

    /**
     * The float is matched exactly, so 1.3f matches no branch and leaves the label unchanged, but
     * the rate is still passed to the player below.
     */
    fun setFastGoText(type: Float) {
        when (type) {
            ONE -> {
                vbTop.tvFastGo.setTextEx("倍速").setDrawable(10, 10, 0, com.ex.videosdk.R.mipmap.icon_fast_go_white)
            }
            ONE_TOW_FIVE -> {
                vbTop.tvFastGo.setTextEx("1.25X").setDrawable(10, 10, 0, com.ex.videosdk.R.mipmap.icon_fast_go_white)
            }
            ONE_FIVE -> {
                vbTop.tvFastGo.setTextEx("1.5X").setDrawable(10, 10, 0, com.ex.videosdk.R.mipmap.icon_fast_go_white)
            }
            TOW -> {
                vbTop.tvFastGo.setTextEx("2.0X").setDrawable(10, 10, 0, com.ex.videosdk.R.mipmap.icon_fast_go_white)
            }
            ZERO_FIVE -> {
                vbTop.tvFastGo.setTextEx("0.75X").setDrawable(10, 10, 0, com.ex.videosdk.R.mipmap.icon_fast_go_white)
            }
        }
        txVodPlayer.setRate(type)
    }

    /**
     * Works like setCollect on like_count. From 10, setLike(false) shows and stores 9.
     */
    fun setLike(isLike: Boolean) {
        val final = if (isLike) {
            videoInfo.like_count.toDouble() + 1
        } else {
            videoInfo.like_count.toDouble() - 1
        }
        vbContent.tvVideoContentLike.setDrawable(25, 25, 2, if (isLike) com.ex.videosdk.R.mipmap.icon_like else com.ex.videosdk.R.mipmap.icon_dislike).setTextEx((if (isLike)
            videoInfo.like_count.toDouble() + 1
        else videoInfo.like_count.toDouble() - 1).formatToTenThousand())
        videoInfo.like_count = final.toInt()
    }

    fun setTrySeeTipText(text: String) {
        vbContent.tvTrySeeTip.text = text
    }

    /**
     * Mirrors hideAllWidget: showing the controls is skipped unless the state is PLAYING.
     */
    override fun showAllWidget() {
        if (mCurrentPlayState == PlayState.PLAYING) {
            super.showAllWidget()
        }
    }

    fun showBack() {
        vbTop.back.visible()
    }

    /**
     * By default only the auto button shows. With flags 0b101 the payment button shows and keeps
     * its existing text, and the auto button stays as it was.
     */
    fun showLockInfo(flags: Int = LOCK_STYLE_FLAG_AUTO_BTN_SHOW) {
        vbContent.llButtons.visible()
        // The auto button needs the AUTO_BTN_SHOW bit; the payment button needs PAYMENT_BTN_SHOW.
        // Buttons are only made visible here, never hidden.
        if (flags and LOCK_STYLE_FLAG_AUTO_BTN_SHOW == LOCK_STYLE_FLAG_AUTO_BTN_SHOW) {
            setBtnAutoText(5)
            vbContent.btnAuto.visible()
        }
        if (flags and LOCK_STYLE_FLAG_PAYMENT_BTN_SHOW == LOCK_STYLE_FLAG_PAYMENT_BTN_SHOW) {
            // The five-second payment text is written only when the INCENTIVE_PRIORITY bit is
            // clear.
            if (flags and LOCK_STYLE_FLAG_INCENTIVE_PRIORITY != LOCK_STYLE_FLAG_INCENTIVE_PRIORITY) {
                setBtnPaymentText(5)
            }
            vbContent.btnToPayment.visible()
        }
    }

    /**
     * Reverses hideVideBaseInfo for the same three views.
     */
    fun showVideBaseInfo() {
        vbContent.btnVideoContentViewAll.visible()
        vbContent.tvVideoContentIntroduction.visible()
        vbContent.tvVideoContentTitle.visible()
    }

}
