/*
 * Plays one episode described by a VideoDetailBean passed as JSON in the arguments, and gates
 * locked episodes behind a child ad-mask fragment. onCreate decodes the bean, and initView
 * configures the player, attaches the mask while the episode is still locked, starts loading and
 * shows lock info from a computed bit set. For a locked episode, onPlayProgress counts down the
 * first five progress units, then shows the mask and pauses. AdvMaskListener callbacks clear
 * is_lock, write the bean back into the arguments and restore the player widgets. isVisibles, set
 * in onResume and cleared on pause or stop, decides whether resumes happen, and onPause saves the
 * position that playSeekTo restores once the player is prepared.
 */
package com.ex.videosdk.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.renbezo.core.ActivityLauncher
import com.renbezo.core.PlayerListener
import com.renbezo.core.VideoDetailListener
import com.renbezo.core.VideoInformRepo
import com.renbezo.core.ViewModels
import com.renbezo.core.VideoLogger
import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.R
import com.ex.videosdk.base.fragment.BaseFragment
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.dao.VideoInformDaoEntity
import com.ex.videosdk.databinding.DialogFollowCancelBinding
import com.ex.videosdk.databinding.FragmentVideoDetailBinding
import com.ex.videosdk.domain.qce.open.VideoEndParams
import com.ex.videosdk.ext.util.jsonToBean
import com.ex.videosdk.ext.util.loadingDelay
import com.ex.videosdk.ext.view.clickNoRepeat
import com.ex.videosdk.ext.view.gone
import com.ex.videosdk.ext.view.load
import com.ex.videosdk.ext.view.visible
import com.ex.videosdk.ui.viewmodel.HomeVideoViewModel
import com.ex.videosdk.veiw.xpop.CenterPopupViewEx
import com.ex.videosdk.veiw.xpop.XPopup
import com.ex.videosdk.veiw.xpop.core.BasePopupView
import com.tencent.rtmp.TXPlayInfoParams
import com.talledor.common.util.toJson

class VideoDetailFragment : BaseFragment<FragmentVideoDetailBinding, HomeVideoViewModel>(), PlayerListener {

    companion object {
        /**
         * Serializes the bean into the "videoDetail" argument, which onCreate decodes and
         * AdvMaskListener overwrites after an unlock, so a recreated fragment reads the latest
         * lock state.
         */
        fun create(videoDetail: VideoDetailBean): VideoDetailFragment {
            val videoDetailFragment = VideoDetailFragment()
            val bundle = Bundle()
            bundle.putString("videoDetail", videoDetail.toJson())
            videoDetailFragment.arguments = bundle
            return videoDetailFragment
        }
    }

    /**
     * Stays null until onCreate decodes the arguments; initView asserts it non-null with !!.
     */
    private var videoDetail: VideoDetailBean? = null

    /**
     * Built on first use, and it casts videoDetail, so the first access must come after onCreate.
     */
    private val advMaskFragment: VideoAdvMaskFragment by lazy {
        VideoAdvMaskFragment.create(videoDetail as VideoDetailBean)
    }
    /**
     * True while the mask covers playback; it blocks resumeVideo for locked episodes and stops
     * onPlayProgress from showing the mask again on every tick.
     */
    private var advMastIsShow = false
    /**
     * Set in onResume and cleared by pauseVideo, onPause and onStop; auto-resume paths check it so
     * a hidden page stays silent.
     */
    private var isVisibles = false
    /**
     * Set when payment completes while the page is not visible, so onResume performs the mask
     * removal instead.
     */
    private var isNeedRemoveAdvMask = false

    private var roomVideoInfo: VideoInformDaoEntity? = null

    /**
     * Last countdown value shown. Starting at 5 means progress 0 (5 - 0 = 5) draws nothing;
     * progress 2 gives 3, which differs, so the label is set once and later ticks at 2 leave it
     * alone.
     */
    private var prevShowSecond = 5L

    /**
     * Holds the same bean instance as the fragment, so clearing is_lock here is seen by
     * resumeVideo and onPlayProgress.
     */
    private class AdvMaskListener(
        private val bean: VideoDetailBean,
        private val fragment: VideoDetailFragment,
    ) : VideoAdvMaskFragment.MaskListener {

        override fun onBackClick() {
            ActivityLauncher.INSTANCE.finishWithResult(fragment)
        }

        /**
         * Unlocks and hides the lock info, but unlike onAdvFinish it neither removes the mask
         * fragment nor resumes the player.
         */
        override fun onAdvCancel() {
            bean.is_lock = 0
            fragment.advMastIsShow = false
            // The flag writes above run on the calling thread; argument and view updates are
            // posted to the UI thread.
            fragment.requireActivity().runOnUiThread {
                // Rewrites the arguments so a recreated fragment decodes the episode as unlocked.
                fragment.arguments?.putString("videoDetail", bean.toJson())
                fragment.viewBinding.playerDetail.hideLockInfo()
            }
        }

        override fun onAdvFinish() {
            bean.is_lock = 0
            fragment.advMastIsShow = false
            fragment.requireActivity().runOnUiThread {
                fragment.arguments?.putString("videoDetail", bean.toJson())
                fragment.viewBinding.playerDetail.hideLockInfo()
                fragment.childFragmentManager.beginTransaction().remove(fragment.advMaskFragment).commit()
                fragment.viewBinding.playerDetail.showBack()
                fragment.viewBinding.playerDetail.resume()
                fragment.viewBinding.playerDetail.setAutoDismissAllWidget(true)
                fragment.viewBinding.playerDetail.showAllWidget()
            }
        }

        /**
         * Restores the player and its controls. The mask is removed only while the page is
         * visible; otherwise removal is deferred through isNeedRemoveAdvMask to onResume.
         */
        override fun onPaymentDone() {
            fragment.requireActivity().runOnUiThread {
                fragment.viewBinding.playerDetail.showBack()
                fragment.viewBinding.playerDetail.resume()
                fragment.viewBinding.playerDetail.setAutoDismissAllWidget(true)
                fragment.viewBinding.playerDetail.showAllWidget()
                if (fragment.isVisibles) {
                    fragment.childFragmentManager.beginTransaction().remove(fragment.advMaskFragment).commit()
                } else {
                    fragment.isNeedRemoveAdvMask = true
                }
            }
        }
    }

    /**
     * Resumes only when the player is idle and the page visible; resumeVideo then applies the lock
     * and mask check.
     */
    private fun doPlayerResume() {
        if (!viewBinding.playerDetail.isPlaying() && isVisibles) {
            resumeVideo()
        }
    }

    /**
     * Retries through loadingDelay until the player plays or the page is hidden, with at most 101
     * attempts (index 0 to 100; index 101 returns at once).
     */
    private fun nextPlayerResume(index: Int = 0) {
        if (index > 100) return
        loadingDelay {
            doPlayerResume()
            if (!viewBinding.playerDetail.isPlaying() && isVisibles) {
                nextPlayerResume(index + 1)
            }
        }
    }

    /**
     * Looks up saved progress for the current user, video and episode, with missing ids becoming
     * 0. It seeks only when the record's episode is positive and equals the current one, e.g. a
     * saved episode 3 at time 42 with episode_no "3" gives seekTo(42).
     */
    private fun playSeekTo() {
        roomVideoInfo = VideoInformRepo.INSTANCE.findEpisode(
            BCVideoSDK.instance.getUserId(),
            videoDetail?.video_id?.toLong() ?: 0L,
            videoDetail?.episode_no?.toInt() ?: 0
        )
        if (roomVideoInfo != null && roomVideoInfo!!.episodesNo > 0 &&
            roomVideoInfo?.episodesNo == videoDetail?.episode_no?.toInt()
        ) {
            viewBinding.playerDetail.seekTo(roomVideoInfo?.currentTime?.toInt() ?: 0)
        }
    }

    /**
     * type is 0 from the progress countdown, 128 from onHide and 256 from onRelease, and is passed
     * through to the mask. The flag is set first so the progress ticks that follow do not call
     * this again.
     */
    private fun showAdvMask(type: Int = 0) {
        advMastIsShow = true
        advMaskFragment.show(type)
        viewBinding.playerDetail.hideBack()
        viewBinding.playerDetail.hideLockInfo()
        viewBinding.playerDetail.hideAllWidget()
        viewBinding.playerDetail.pause()
    }

    /**
     * The like event applies only when both the video id and the episode match. The collect event
     * matches the video id only and stores mViewModel.isLike as the favorites flag. The status
     * event re-checks the local unlock and hides the mask rather than removing it.
     */
    override fun createObserver() {
        mViewModel.liveDataSetLikeChangeEvent.observe(viewLifecycleOwner, {
            if (mViewModel.likeVideoId == videoDetail?.video_id) {
                if (mViewModel.likeEpisodeNo == videoDetail?.episode_no) {
                    viewBinding.playerDetail.setLike(mViewModel.isLike)
                }
            }
        })
        mViewModel.liveDataSetCollectChangeEvent.observe(viewLifecycleOwner, {
            if (mViewModel.likeVideoId == videoDetail?.video_id) {
                videoDetail?.let {
                    it.is_favorites = if (mViewModel.isLike) 1 else 0
                }
                viewBinding.playerDetail.setCollect(mViewModel.isLike)
            }
        })
        mViewModel.videoStatusChangeEvent.observe(viewLifecycleOwner, {
            videoDetail?.let {
                if (it.is_lock == 1 && mViewModel.checkEpisodeLocalIsUnLock(it.video_id, it.episode_no)) {
                    it.is_lock = 0
                    if (advMastIsShow) {
                        advMastIsShow = false
                        advMaskFragment.hide()
                    }
                    viewBinding.playerDetail.showBack()
                    viewBinding.playerDetail.hideLockInfo()
                    viewBinding.playerDetail.setAutoDismissAllWidget(true)
                    viewBinding.playerDetail.showVideBaseInfo()
                }
            }
        })
    }

    override fun isNavigation(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val json = arguments?.getString("videoDetail") ?: ""
        videoDetail = json.jsonToBean(VideoDetailBean::class.java)
    }

    /**
     * Autoplay is off, so loading does not start playback. The local unlock check runs before the
     * mask is attached, so an episode already unlocked on this device never gets a mask, and
     * commitAllowingStateLoss avoids failing if state was already saved.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        viewBinding.playerDetail.playInfo = TXPlayInfoParams(
            videoDetail?.video_app_id ?: -1,
            videoDetail?.tcplayer_file_id,
            videoDetail?.tcplayer_sign
        )
        viewBinding.playerDetail.setAutoPlayer(false)
        viewBinding.playerDetail.setFastGoText(mViewModel.detailVideoRate)
        // 初始化广告观看页面
        videoDetail?.apply {
            if (is_lock == 1) {
                if (mViewModel.checkEpisodeLocalIsUnLock(video_id, episode_no)) {
                    is_lock = 0
                }
                if (is_lock == 1) {
                    advMaskFragment.setListener(AdvMaskListener(this, this@VideoDetailFragment))
                    childFragmentManager.beginTransaction().replace(R.id.videoAdvMask, advMaskFragment).commitAllowingStateLoss()
                    viewBinding.playerDetail.setAutoDismissAllWidget(false)
                }
            }
        }
        // 初始化播放器
        viewBinding.playerDetail.initVideoInform(videoDetail!!).setVideoPlayerCallBack(this@VideoDetailFragment)
            .apply { clickCallBack = object : VideoDetailListener {
                override fun onShow() {
                    ActivityLauncher.INSTANCE.finishWithResult(this@VideoDetailFragment)
                }

                // Both branches send the favorites request with "2"; when already favorited, the
                // confirmation dialog asks before sending it.
                override fun onShowDetail(videoInfo: VideoDetailBean) {
                    if (videoDetail?.is_favorites == 1) {
                        dialogFollowCancel.show()
                    } else {
                        mViewModel.setVideoSetFavorites(videoInfo.video_id.toString(), "", "2")
                    }
                }

                override fun onHide() {
                    showAdvMask(128)
                }

                override fun onHideDetail(videoInfo: VideoDetailBean) {
                    mViewModel.videoDetailViewAllClick.value = ""
                }

                override fun onReset() {
                    mViewModel.videoDetailRateClick.value = ""
                }

                override fun onResetDetail(videoInfo: VideoDetailBean) {
                    mViewModel.setVideoSetFavorites(videoInfo.video_id.toString(), videoInfo.episode_no, "1")
                }

                override fun onRelease() {
                    showAdvMask(256)
                }
            } }
        // Starts loading; playback begins in onPlayPrepare, and only on a visible page.
        viewBinding.playerDetail.playWithFileId(viewBinding.playerDetail.playInfo)
        // 初始化锁类型
        videoDetail?.apply {
            if (is_lock == 1) {
                // Bit 1 is set for IAP or debug mode and bit 2 for IAA, plus bit 4 when IAA has no
                // config or launch_type is not 1; zero falls back to 2. For example IAP plus IAA
                // with launch_type 1 gives 3, with no config 7, and neither flag gives 2.
                var lockType = 0
                if (is_iap == 1 || BCVideoSDK.instance.mDebug == 1) lockType = 1
                if (is_iaa == 1) {
                    lockType = lockType.or(2)
                    val config = ViewModels.getAppViewModel().config.value

                    if (config == null || config.launch_type != 1) {
                        lockType = lockType.or(4)
                    }
                }
                lockType = if (lockType == 0) 2 else lockType
                viewBinding.playerDetail.showLockInfo(lockType)
                if (advMastIsShow) {
                    viewBinding.playerDetail.hideAllWidget()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cover stays visible until onPlayPrepare hides it; onReTry shows it again.
        viewBinding.ivCover.load(videoDetail?.episode_img ?: "")
    }

    override fun lazyLoadData() {
        viewBinding.playerDetail.setVideoPlayerCallBack(this)
    }

    fun setFastGoText(fastGoSeconds: Float) {
        viewBinding.playerDetail.setFastGoText(fastGoSeconds)
    }

    /**
     * Clearing isVisibles also stops onPlayPrepare and the resume retries from restarting
     * playback.
     */
    fun pauseVideo() {
        isVisibles = false
        viewBinding.playerDetail.pause()
    }

    fun resumeVideo() {
        // Plays when the episode is unlocked, or when it is locked but the mask is not up (the
        // preview window); a null bean never resumes.
        if ((videoDetail != null && videoDetail?.is_lock == 0) || (videoDetail?.is_lock == 1 && !advMastIsShow)) {
            viewBinding.playerDetail.resume()
        }
    }

    override fun onResume() {
        super.onResume()
        isVisibles = true
        // Performs the mask removal that onPaymentDone deferred while the page was hidden.
        if (isNeedRemoveAdvMask) {
            childFragmentManager.beginTransaction().remove(advMaskFragment).commit()
        }
    }

    /**
     * Saves the video id, user, current player time and episode, which playSeekTo later looks up.
     * This runs before super.onPause while the binding is still in use.
     */
    override fun onPause() {
        videoDetail?.apply {
            val videoInformDaoEntity = VideoInformDaoEntity(
                video_id.toLong(),
                BCVideoSDK.instance.getUserId(),
                viewBinding.playerDetail.currentTime.toLong(), episode_no.toInt(), ""
            )
            VideoInformRepo.INSTANCE.saveOrUpdate(videoInformDaoEntity)
        }
        isVisibles = false
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        viewBinding.playerDetail.pause()
        isVisibles = false
    }

    /**
     * Retries with the tcplayer_sign_264 signature, resumes at once and falls back to
     * nextPlayerResume if still idle. Without that signature it only logs.
     */
    override fun onReTry() {
        viewBinding.ivCover.visible()
        if (!TextUtils.isEmpty(videoDetail?.tcplayer_sign_264)) {
            viewBinding.playerDetail.playInfo = TXPlayInfoParams(
                videoDetail?.video_app_id ?: -1,
                videoDetail?.tcplayer_file_id,
                videoDetail?.tcplayer_sign_264
            )
            viewBinding.playerDetail.playWithFileId(viewBinding.playerDetail.playInfo)
            doPlayerResume()
            if (!viewBinding.playerDetail.isPlaying() && isVisibles) {
                nextPlayerResume()
            }
        } else {
            VideoLogger.debug("tcplayer_sign_264 is null")
        }
    }

    /**
     * Hides the cover, resumes only if visible, then seeks to any saved position for this episode.
     */
    override fun onPlayPrepare() {
        viewBinding.ivCover.gone()
        if (isVisibles) {
            viewBinding.playerDetail.resume()
        }
        playSeekTo()
    }

    override fun onDestroyView() {
        // The dialog is destroyed only if it was ever created, so teardown does not inflate it;
        // the player stops before super releases the view.
        if (dialogFollowCancelLazy.isInitialized()) dialogFollowCancel.destroy()
        viewBinding.playerDetail.stop()
        super.onDestroyView()
    }

    override fun onPlayEvtEnd() {
        ViewModels.getEventViewModel().detailVideoIsPlayEnd.value = true
        // Passes 2 as the first value, the same value onPlayProgress sends.
        BCVideoSDK.instance.mVideoCallbackListener?.onEnd(
            VideoEndParams(
                2, videoDetail?.video_id, videoDetail?.video_title, videoDetail?.recommend_material_id,
                videoDetail?.episode_no,
                videoDetail?.is_lock
            )
        )
    }

    override fun onPlayProgress(progress: Long, total: Long, playable: Long) {
        BCVideoSDK.instance.mVideoCallbackListener?.onPlayProgress(2, progress, total, playable)

        // 检测播放进度
        if (videoDetail?.is_lock == 1) {
            // Within the first five progress units the countdown is 5 - progress, e.g. 3 gives 2;
            // past 5 the mask is shown once, guarded by advMastIsShow.
            if (progress > 5) {
                if (!advMastIsShow) {
                    showAdvMask()
                }
            } else {
                val currentShowSecond = 5 - progress
                if (currentShowSecond != prevShowSecond) {
                    prevShowSecond = currentShowSecond
                    val config = ViewModels.getAppViewModel().config.value

                    // Chooses the payment label only when config exists with launch_type 1,
                    // matching the lock-type rule in initView.
                    if (config != null && config.launch_type == 1) {
                        viewBinding.playerDetail.setBtnPaymentText(currentShowSecond.toInt())
                    } else {
                        viewBinding.playerDetail.setBtnAutoText(currentShowSecond.toInt())
                    }
                }
            }
        }
        super.onPlayProgress(progress, total, playable)
    }

    /**
     * Built on first show. isDestroyOnDismiss(false) lets the same popup be shown again, so
     * onDestroyView destroys it explicitly, and dismissOnTouchOutside(false) makes the user pick a
     * button.
     */
    private val dialogFollowCancelLazy = lazy {
        val mainBinding = DialogFollowCancelBinding.inflate(layoutInflater)
        val centerPopupView = CenterPopupViewEx(requireContext(), mainBinding.root)
        mainBinding.btnCancel.clickNoRepeat {
            centerPopupView.dismiss()
        }
        mainBinding.btnConfirm.clickNoRepeat {
            mViewModel.setVideoSetFavorites(videoDetail?.video_id.toString(), "", "2")
            centerPopupView.dismiss()
        }
        XPopup.Builder(requireContext())
            .isDestroyOnDismiss(false)
            .dismissOnTouchOutside(false)
            .hasShadowBg(true)
            .asCustom(centerPopupView)
    }
    private val dialogFollowCancel: BasePopupView by dialogFollowCancelLazy
}
