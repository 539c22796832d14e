/*
 * Shows one recommended video in the binding's playRecommend player, with autoplay on. The host
 * must call initSmartFragmentData before initView runs, because initView reads the lateinit
 * recommendData. Most base-class hooks are left empty, and onPause pauses the player.
 */
package com.ex.videosdk.ui.fragment

import android.os.Bundle
import com.renbezo.core.SmartFragmentInitializer
import com.ex.videosdk.base.fragment.BaseFragment
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.databinding.FragmentVideoRecomBinding
import com.ex.videosdk.ui.viewmodel.VideoViewModel
import com.tencent.rtmp.TXPlayInfoParams

class VideoRecommendFragment : BaseFragment<FragmentVideoRecomBinding, VideoViewModel>(),SmartFragmentInitializer<VideoDetailBean> {

    /**
     * Reading this before initSmartFragmentData assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var recommendData: VideoDetailBean

    override fun createObserver() {

    }

    override fun onResume() {
        // Only delegates to super, so a video paused in onPause is not resumed here.
        super.onResume()
    }

    override fun dismissLoading() {
    }

    override fun showLoading(message: String) {
    }

    override fun initData() {
    }

    override fun isNavigation(): Boolean {
        return false
    }

    override fun lazyLoadData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The player is initialized with the bean, set to autoplay, and given the file's play
        // params, with -1 used as the app id when video_app_id is null.
        getViewBinding().playRecommend.initVideoInform(recommendData)
            .setAutoPlayer(true)
            .playWithFileId(
                TXPlayInfoParams(
                    recommendData.video_app_id ?: -1,
                    recommendData.tcplayer_file_id,
                    recommendData.tcplayer_sign
                )
            )
    }

    override fun onPause() {
        super.onPause()
        getViewBinding().playRecommend.pause()
    }

    override fun initSmartFragmentData(bean: VideoDetailBean) {
        recommendData = bean
    }
}
