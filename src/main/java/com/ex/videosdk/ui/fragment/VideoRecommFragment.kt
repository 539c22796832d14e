/*
 * Shows one recommended video in a pager-style page: it plays the clip, shows its cover until
 * playback is ready, and forwards like, favorite, detail and progress events. newInstance packs
 * the video as JSON plus a position into arguments, onCreate unpacks them, and onViewCreated wires
 * the player callbacks and starts loading with the regular signature, falling back to the 264
 * signature on retry. Playback resumes only while the isVisibles flag, set by onResume and cleared
 * by onPause, onStop and pauseVideo, is true. setCurrentVideoDetail swaps in another video on the
 * same player, and shared view models relay like, favorite and selection changes back into this
 * page.
 */
package com.ex.videosdk.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.renbezo.core.ActivityLauncher
import com.renbezo.core.PlayerListener
import com.renbezo.core.VideoDetailListener
import com.renbezo.core.VideoInformRepo
import com.renbezo.core.VideoLogger
import com.renbezo.core.ViewModels
import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.base.fragment.BaseFragment
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.dao.VideoInformDaoEntity
import com.ex.videosdk.databinding.DialogFollowCancelBinding
import com.ex.videosdk.databinding.FragmentVideoRecommBinding
import com.ex.videosdk.domain.qce.open.VideoEndParams
import com.ex.videosdk.ext.util.getScreenWidth
import com.ex.videosdk.ext.util.jsonToBean
import com.ex.videosdk.ext.util.loadingDelay
import com.ex.videosdk.ext.view.clickNoRepeat
import com.ex.videosdk.ext.view.gone
import com.ex.videosdk.ext.view.load
import com.ex.videosdk.ext.view.visible
import com.ex.videosdk.ui.PageParamCons
import com.ex.videosdk.ui.viewmodel.HomeVideoViewModel
import com.ex.videosdk.util.ToastUtil
import com.ex.videosdk.veiw.xpop.CenterPopupViewEx
import com.ex.videosdk.veiw.xpop.XPopup
import com.ex.videosdk.veiw.xpop.core.BasePopupView
import com.tencent.rtmp.TXPlayInfoParams
import com.talledor.common.util.toJson

class VideoRecommFragment : BaseFragment<FragmentVideoRecommBinding, HomeVideoViewModel>() {

    /**
     * Filled from the "videoDetail" argument in onCreate; onViewCreated and setCurrentVideoDetail
     * dereference it with !!, so it must be non-null before the view is created.
     */
    private var videoDetail: VideoDetailBean? = null
    private var position: Int = 0
    private var roomVideoInfo: VideoInformDaoEntity? = null
    /**
     * Set once the next-episode toast has been shown; nothing in this class clears it, so the
     * toast appears at most once per fragment instance.
     */
    private var isShowToast = false
    /**
     * Tracks whether this page may auto-resume, separate from the Fragment's own isVisible
     * property that the retry path checks.
     */
    private var isVisibles = false

    /**
     * Built on first use and kept across dismissals by isDestroyOnDismiss(false), so it is
     * released explicitly in onDestroyView; confirming sends the same favorites call that
     * onShowDetail makes directly for a video that is not yet a favorite.
     */
    private val dialogFollowCancel: BasePopupView by lazy {
        val binding = DialogFollowCancelBinding.inflate(layoutInflater)
        val dialog = CenterPopupViewEx(requireContext(), binding.root).apply {
            binding.btnCancel.clickNoRepeat {
                dismiss()
            }
            binding.btnConfirm.clickNoRepeat {
                mViewModel.setVideoSetFavorites(videoDetail?.video_id.toString(), "", "2")
                dismiss()
            }
        }
        XPopup.Builder(requireContext())
            .isDestroyOnDismiss(false)
            .dismissOnTouchOutside(false)
            .hasShadowBg(true)
            .asCustom(dialog)
    }

    companion object {
        /**
         * The video is stored as JSON so it survives in the arguments Bundle and is rebuilt with
         * jsonToBean in onCreate.
         */
        fun newInstance(
            pos: Int,
            videoDetail: VideoDetailBean
        ): VideoRecommFragment {
            val args = Bundle()
            val fragment = VideoRecommFragment()
            args.putString("videoDetail", videoDetail.toJson())
            args.putInt("recommendPosition", pos)
            fragment.arguments = args
            return fragment
        }
    }

    override fun createObserver() {
        // When the app-wide selection is this page's video, the player's info is refreshed with
        // the selected bean; selections for other videos are ignored.
        ViewModels.getAppViewModel().selectVideoDetail.observe(viewLifecycleOwner) {
            if (videoDetail?.video_id == it.video_id) viewBinding.playerRecommend.initVideoInform(
                it
            )
        }
        mViewModel.liveDataSetLikeChangeEvent.observe(viewLifecycleOwner) {
            // Events are filtered by the view model's likeVideoId, so only the page showing that
            // video updates its bean and its like button.
            if (mViewModel.likeVideoId == videoDetail?.video_id) {
                videoDetail?.run {
                    is_like = if (mViewModel.isLike) 1 else 0
                }
                viewBinding.playerRecommend.setLike(mViewModel.isLike)
            }
        }
        mViewModel.liveDataSetCollectChangeEvent.observe(viewLifecycleOwner) {
            // This branch also keys off likeVideoId and uses the view model's isLike flag as the
            // new favorite state, for the bean, the SDK callback, the toast and the collect
            // button.
            if (mViewModel.likeVideoId == videoDetail?.video_id) {
                videoDetail?.run {
                    is_favorites = if (mViewModel.isLike) 1 else 0
                }
                // A host callback that returns true suppresses the toast; with no callback
                // registered the result is false and the toast is shown.
                val isIntercept = BCVideoSDK.instance.mVideoCallbackListener?.onCollectChangeEvent(
                    mViewModel.isLike
                ) ?: false
                if (!isIntercept) {
                    if (mViewModel.isLike)
                        ToastUtil.show("已添加至追剧，可在【首页-在追】查看所有在追剧")
                    else ToastUtil.show("")
                }

                viewBinding.playerRecommend.setCollect(mViewModel.isLike)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments give an empty string to jsonToBean, and a missing position defaults to
        // 0.
        videoDetail = (arguments?.getString("videoDetail") ?: "").jsonToBean(VideoDetailBean::class.java)
        position = arguments?.getInt("recommendPosition", 0) ?: 0
    }

    override fun isNavigation(): Boolean {
        return false
    }

    override fun lazyLoadData() {
    }

    override fun onDestroyView() {
        // The player is stopped and the dialog destroyed before the view goes away, since both
        // hold onto this view's context.
        viewBinding.playerRecommend.stop()
        dialogFollowCancel.destroy()
        super.onDestroyView()
    }

    override fun onPause() {
        isVisibles = false
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        isVisibles = true
    }

    override fun onStop() {
        super.onStop()
        // Leaving the foreground pauses playback and blocks any auto-resume until onResume sets
        // the flag again.
        viewBinding.playerRecommend.pause()
        isVisibles = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Auto-play is off, so playback only starts through resumeVideo or the resume helpers once
        // the player reports it is prepared.
        viewBinding.playerRecommend.setAutoPlayer(false)
        viewBinding.playerRecommend.initVideoInform(videoDetail!!)
            .setVideoPlayerCallBack(object :
                PlayerListener {
                override fun onPlayPrepare() {
                    viewBinding.ivCover.gone()
                    // Resumes only when this fragment is resumed and the home screen's current tab
                    // is Recommend, so pages preloaded off-screen stay paused.
                    if (isVisibles && ViewModels.getAppViewModel().homeCurrentFragment == PageParamCons.HomeTab2.Recommend)
                        resumeVideo()
                }

                override fun onReTry() {
                    viewBinding.ivCover.visible()
                    // The retry reloads the same file with the 264 signature; without that
                    // signature it only logs an error and leaves the cover showing.
                    if (!TextUtils.isEmpty(videoDetail?.tcplayer_sign_264)) {
                        viewBinding.playerRecommend.apply { playInfo = 
                            TXPlayInfoParams(
                                videoDetail?.video_app_id ?: -1,
                                videoDetail?.tcplayer_file_id,
                                videoDetail?.tcplayer_sign_264
                            )
                         }
                        viewBinding.playerRecommend.playWithFileId(viewBinding.playerRecommend.playInfo)
                        // The first resume checks isVisibles, while doPlayerResume and
                        // nextPlayerResume check the Fragment's isVisible; if playback still has
                        // not started, repeated delayed attempts follow.
                        if (!viewBinding.playerRecommend.isPlaying() && isVisibles) {
                            viewBinding.playerRecommend.resume()
                        }

                        doPlayerResume()
                        if (!viewBinding.playerRecommend.isPlaying() && isVisible)
                            nextPlayerResume()
                    } else VideoLogger.error("tcplayer_sign_264 is null")
                }

                override fun onPlayEvtEnd() {
                    // Playback end is published on the shared event view model and reported to the
                    // SDK callback with this video's id, title, material id and episode.
                    ViewModels.getEventViewModel().recommendVideoIsPlayEnd.value = true
                    BCVideoSDK.instance.mVideoCallbackListener?.onEnd(
                        VideoEndParams(
                            1,
                            videoDetail?.video_id,
                            videoDetail?.video_title,
                            videoDetail?.recommend_material_id,
                            videoDetail?.episode_no
                        )
                    )
                }

                override fun onPlayProgress(current: Long, total: Long, progress: Long) {
                    // Fires when exactly two seconds remain, for example current 58 of total 60;
                    // if no progress callback lands on that exact value, no toast is shown.
                    if (total - current == 2L) {  //当播放最后一秒时提示
                        if (!isShowToast) {
                            ToastUtil.show("即将为您自动播放下一集")
                            isShowToast = true
                        }
                    }
                    BCVideoSDK.instance.mVideoCallbackListener?.onPlayProgress(
                        1,
                        current,
                        total,
                        progress
                    )
                }
            }).apply { clickCallBack = object : VideoDetailListener {
                override fun onHideDetail(videoInfo: VideoDetailBean) {
                    // A material click is reported with the current playback time in whole units
                    // only when the material id is positive; null counts as 0 and is skipped.
                    if ((videoInfo.recommend_material_id ?: 0) > 0) {
                        mViewModel.setMaterialClick(
                            videoInfo.recommend_material_id!!,
                            viewBinding.playerRecommend.currentTime.toInt(),
                        )
                    }
                    viewBinding.playerRecommend.pause()
                    // The detail list receives this fragment's own videoDetail as JSON, not the
                    // videoInfo passed to the callback.
                    BCVideoSDK.instance.jumpVideoDetailList(
                        fragment = this@VideoRecommFragment,
                        videoInfo = this@VideoRecommFragment.videoDetail.toJson(),
                        isFromRecommend = true
                    )
                }

                override fun onShowDetail(videoInfo: VideoDetailBean) {
                    // An existing favorite asks for confirmation through the dialog before the
                    // favorites call; otherwise the call is sent at once.
                    if (videoDetail?.is_favorites == 1) {
                        dialogFollowCancel.show()
                    } else {
                        mViewModel.setVideoSetFavorites(videoInfo.video_id.toString(), "", "2")
                    }
                }

                override fun onReset() {
                }

                override fun onResetDetail(videoInfo: VideoDetailBean) {
                    var episodeNo = videoInfo.episode_no
                    // 有推荐素材时以素材 id 代替集数
                    if (videoInfo.recommend_material_id != null && videoInfo.recommend_material_id!! > 0) {
                        // For example, material id 15 sends "15" where the episode number would
                        // have gone.
                        episodeNo = videoInfo.recommend_material_id.toString()
                    }
                    mViewModel.setVideoSetFavorites(
                        videoInfo.video_id.toString(),
                        episodeNo,
                        ""
                    )
                }

                override fun onShow() {
                    ActivityLauncher.INSTANCE.finishWithResult(this@VideoRecommFragment)
                }
            } }
        viewBinding.playerRecommend.playWithFileId(
            TXPlayInfoParams(
                videoDetail?.video_app_id ?: -1,
                videoDetail?.tcplayer_file_id,
                videoDetail?.tcplayer_sign
            )
        )
        viewBinding.ivCover.load(videoDetail?.episode_img ?: "", getScreenWidth(mActivity))
    }

    /**
     * 反复尝试恢复播放，最多 100 次
     */
    private fun nextPlayerResume(count: Int = 0) {
        if (count > 100) return
        loadingDelay {
            doPlayerResume()
            if (!viewBinding.playerRecommend.isPlaying() && isVisible)
                nextPlayerResume(count + 1)
        }
    }

    /**
     * 执行播放
     */
    private fun doPlayerResume() {
        // Resume is skipped when already playing, so repeated calls from the retry chain do not
        // restart playback.
        if (!viewBinding.playerRecommend.isPlaying() && isVisible) {
            viewBinding.playerRecommend.resume()
        }
    }

    /**
     * 暂停视频
     */
    fun pauseVideo() {
        // Clearing the flag also stops onPlayPrepare from resuming this page later.
        isVisibles = false
        viewBinding.playerRecommend.pause()
    }

    /**
     * 继续播放视频
     */
    fun resumeVideo() {
        // After resuming, playback jumps to the position saved for this episode, if one exists.
        viewBinding.playerRecommend.resume()
        playSeekTo()
    }

    private fun playSeekTo() {
        // Looks up the stored episode by user id, video id and episode number; a missing id or
        // episode becomes 0 for the lookup.
        roomVideoInfo =
            VideoInformRepo.INSTANCE.findEpisode(
                BCVideoSDK.instance.getUserId(),
                videoDetail?.video_id?.toLong() ?: 0L,
                videoDetail?.episode_no?.toInt() ?: 0
            )

        Log.i("", "playSeekTo:${roomVideoInfo == null} ")
        // With no stored record, playback keeps its current position.
        if (roomVideoInfo != null) {
            viewBinding.playerRecommend.seekTo(
                roomVideoInfo?.currentTime?.toInt() ?: 0
            )
        }
    }

    fun setCurrentVideoDetail(selectVideoInfo: VideoDetailBean) {
        // Replaces the video on the existing player; the click callbacks set in onViewCreated
        // stay, and because they read the videoDetail field they act on the new video.
        videoDetail = selectVideoInfo
        viewBinding.playerRecommend.apply { playInfo = 
            TXPlayInfoParams(
                videoDetail?.video_app_id ?: -1,
                videoDetail?.tcplayer_file_id,
                videoDetail?.tcplayer_sign
            )
         }
        viewBinding.playerRecommend.initVideoInform(videoDetail!!)
            .setVideoPlayerCallBack(object : PlayerListener {
                override fun onPlayPrepare() {
                    viewBinding.ivCover.gone()
                    if (isVisibles && ViewModels.getAppViewModel().homeCurrentFragment == PageParamCons.HomeTab2.Recommend)
                        resumeVideo()
                }

                override fun onReTry() {
                    viewBinding.ivCover.visible()
                    // Unlike the listener set in onViewCreated, this retry path goes straight to
                    // doPlayerResume and the delayed retries, with no resume gated on isVisibles
                    // first.
                    if (!TextUtils.isEmpty(videoDetail?.tcplayer_sign_264)) {
                        viewBinding.playerRecommend.apply { playInfo = 
                            TXPlayInfoParams(
                                videoDetail?.video_app_id ?: -1,
                                videoDetail?.tcplayer_file_id,
                                videoDetail?.tcplayer_sign_264
                            )
                         }
                        viewBinding.playerRecommend.playWithFileId(viewBinding.playerRecommend.playInfo)
                        doPlayerResume()
                        if (!viewBinding.playerRecommend.isPlaying() && isVisible)
                            nextPlayerResume()
                    } else
                        VideoLogger.error("tcplayer_sign_264 is null")
                }

                override fun onPlayEvtEnd() {
                    ViewModels.getEventViewModel().recommendVideoIsPlayEnd.value = true
                    BCVideoSDK.instance.mVideoCallbackListener?.onEnd(
                        VideoEndParams(
                            1,
                            videoDetail?.video_id,
                            videoDetail?.video_title,
                            videoDetail?.recommend_material_id,
                            videoDetail?.episode_no
                        )
                    )
                }

                override fun onPlayProgress(current: Long, total: Long, progress: Long) {
                    if (total - current == 2L) {  //当播放最后一秒时提示
                        if (!isShowToast) {
                            ToastUtil.show("即将为您自动播放下一集")
                            isShowToast = true
                        }
                    }
                    BCVideoSDK.instance.mVideoCallbackListener?.onPlayProgress(
                        1,
                        current,
                        total,
                        progress
                    )
                }
            })
            .playWithFileId(viewBinding.playerRecommend.playInfo)
    }

    /**
     * Reads the player's position at the moment of access; the value is not cached, and it needs a
     * live view binding.
     */
    val currentTime: Float get() = viewBinding.playerRecommend.currentTime
}
