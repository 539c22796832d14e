/*
 * Plays one video entry in a player view and offers a playback-speed picker for it. The video bean
 * must arrive through initSmartFragmentData before initView or lazyLoadData run, because both read
 * videoDetailData. initView sets up the player: auto-play only for episode "1", a listener that
 * resumes or retries playback, and a click callback that builds the speed dialog. lazyLoadData
 * starts playback by file id, onResume and onPause resume and pause the player, and onDestroyView
 * resets it. The dialog callback and its item listener reach back into the fragment and share
 * fastGoList and dialogFastFo.
 */
package com.ex.videosdk.ui.fragment

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.renbezo.core.ActivityLauncher
import com.renbezo.core.PlayerListener
import com.renbezo.core.SmartFragmentInitializer
import com.renbezo.core.VideoDetailListener
import com.renbezo.core.VideoLog2
import com.common.setOnDebouncedItemClick
import com.ex.videosdk.base.adapter.BaseQuickAdapter
import com.ex.videosdk.base.fragment.BaseFragment
import com.ex.videosdk.bean.SelectFastGoBean
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.databinding.DialogFastGoBinding
import com.ex.videosdk.databinding.FragmentVideoDetailListBinding
import com.ex.videosdk.ext.util.loadingDelay
import com.ex.videosdk.ext.view.clickNoRepeat
import com.ex.videosdk.ext.view.dp2px
import com.ex.videosdk.ext.view.init
import com.ex.videosdk.ui.activity.VideoDetailListActivity
import com.ex.videosdk.ui.adapter.AdapterDialogFastGo
import com.ex.videosdk.ui.adapter.GridSpacingItemDecoration
import com.ex.videosdk.ui.viewmodel.VideoViewModel
import com.ex.videosdk.util.ToastUtil
import com.ex.videosdk.veiw.xpop.BottomPopupViewEx
import com.ex.videosdk.veiw.xpop.XPopup
import com.tencent.rtmp.TXPlayInfoParams

class VideoDetailListFragment: BaseFragment<FragmentVideoDetailListBinding, VideoViewModel>(), SmartFragmentInitializer<VideoDetailBean> {
    /**
     * Set true in onResume and false in onPause.
     */
    private var mIsVisible = false //页面是否可见
    /**
     * Must be assigned by initSmartFragmentData before initView or lazyLoadData, or the lateinit
     * read throws.
     */
    lateinit var videoDetailData: VideoDetailBean
    /**
     * Filled from the host activity at the start of initView.
     */
    lateinit var recommendVideoInfo: VideoDetailBean
    /**
     * Read by onPlayPrepare: when false, the listener calls resume itself once the player is
     * prepared.
     */
    var isAutoPlay = false
    /**
     * Casts on every read, so a host other than VideoDetailListActivity throws ClassCastException.
     */
    private val attachActivity get() = mActivity as VideoDetailListActivity

    companion object {
        @JvmStatic
        fun newInstance(recommendInfo: String): VideoDetailListFragment {
            // The bundle stays empty; the video data is delivered later through
            // initSmartFragmentData.
            val fragment = VideoDetailListFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }

    override fun isNavigation(): Boolean = false

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        recommendVideoInfo = attachActivity.getRecommendVideoInfo()
        // A plain string comparison: episode_no "1" enables auto-play, while "01" or null leaves
        // it off.
        isAutoPlay = videoDetailData.episode_no =="1"
        viewBinding.playDetail
            .initVideoInform(videoDetailData)
            .setAutoPlayer(isAutoPlay)
            .setVideoPlayerCallBack(object : PlayerListener {

                override fun onPlayInit() {
                    super.onPlayInit()
                }

                override fun onPlayBegin(playType: String) {
                    super.onPlayBegin(playType)
                }

                override fun onPlayPrepare() {
                    if (!isAutoPlay){
                        viewBinding.playDetail.resume()
                    }
                }

                override fun onPlayLoading() {
                    super.onPlayLoading()
                }

                override fun onPlayProgress(loadSize: Long, currentPos: Long, pts: Long) {
                    super.onPlayProgress(loadSize, currentPos, pts)
                }

                override fun onPlayPause() {
                    super.onPlayPause()
                }

                override fun onPlayEvtEnd() {
                }

                override fun onReTry() {
                    // A retry happens only when the 264 signature is non-empty. A null
                    // video_app_id is passed as -1.
                    if (!TextUtils.isEmpty(videoDetailData.tcplayer_sign_264)){
                        viewBinding.playDetail.playWithFileId(
                            TXPlayInfoParams((videoDetailData.video_app_id ?: -1),
                                videoDetailData.tcplayer_file_id,
                                videoDetailData.tcplayer_sign_264
                            )
                        )

                        // Resumes at once, then starts a delayed resume chain if the player is
                        // still not playing while the fragment is visible.
                        doPlayerResume()
                        if (!viewBinding.playDetail.isPlaying && isVisible){
                            nextPlayerResume()
                        }
                    }else{
                        VideoLog2.error("tcplayer_sign_264 is null")
                    }
                }
            })
            .setClickCallBack(FastGoDialogCallback(this))

    }

    /**
     * Each call runs doPlayerResume after loadingDelay and recurses with count+1 while playback
     * has not started and the fragment is visible. The guard stops once count passes 100, so calls
     * with counts 0 through 100 give at most 101 delayed attempts.
     */
    private fun nextPlayerResume(count: Int = 0) {
        if (count > 100){
            return
        }
        loadingDelay {
            doPlayerResume()
            if (!viewBinding.playDetail.isPlaying && isVisible){
                nextPlayerResume(count+1)
            }
        }
    }

    private fun doPlayerResume() {
        // Resumes only a stopped player in a visible fragment, so a hidden page does not start
        // playing.
        if (!viewBinding.playDetail.isPlaying && isVisible){
            viewBinding.playDetail.resume()
        }
    }

    override fun initData() {
    }

    /**
     * The first playback uses tcplayer_sign, while the retry path in initView uses
     * tcplayer_sign_264.
     */
    override fun lazyLoadData() {
        viewBinding.playDetail.playWithFileId(
            TXPlayInfoParams(
                videoDetailData.video_app_id ?: -1,
                videoDetailData.tcplayer_file_id,
                videoDetailData.tcplayer_sign
            )
        )
    }

    override fun createObserver() {
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        Log.i("y9k", "${hashCode()}onActivityCreated: ")
        super.onActivityCreated(savedInstanceState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Log.i("y9k", "${hashCode()}onAttach: ")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Log.i("y9k", "${hashCode()}onCreateView: ")
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        Log.i("y9k", "${hashCode()}onDestroy: ${viewBinding.playDetail.hashCode()}")
        super.onDestroy()
    }

    override fun onDestroyView() {
        Log.i("y9k", "${hashCode()}onDestroyView: ${viewBinding.playDetail.hashCode()}")
        // The player is reset before super.onDestroyView so the binding is still available when it
        // is released.
        viewBinding.playDetail.reset()
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        Log.i("y9k", "${hashCode()}onDetach: ${viewBinding.playDetail.hashCode()}")
    }

    override fun onPause() {
        super.onPause()
        // The player pauses when the fragment leaves the foreground, and onResume resumes it.
        viewBinding.playDetail.pause()
        mIsVisible = false
        Log.i("y9k", "${hashCode()}onPause: ${viewBinding.playDetail.hashCode()}")
    }

    override fun onResume() {
        super.onResume()
        mIsVisible = true
        viewBinding.playDetail.resume()
    }

    override fun onStart() {
        Log.i("y9k", "${hashCode()}onStart: ")
        super.onStart()
    }

    override fun onStop() {
        Log.i("y9k", "${hashCode()}onStop: ${viewBinding.playDetail.hashCode()}")
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.i("y9k", "${hashCode()}onViewCreated: ${viewBinding.playDetail.hashCode()}")
    }

    /**
     * Only stores the bean. The initializer has to call this before the view is created, since
     * initView reads videoDetailData right away.
     */
    override fun initSmartFragmentData(bean: VideoDetailBean) {
        videoDetailData = bean
    }

    //region 快进数据弹窗
    var dialogFastFo: BottomPopupViewEx? = null
    /**
     * Holds the fragment so the dialog can reach its speed list, player binding and popup field.
     */
    class FastGoDialogCallback(val fragment: VideoDetailListFragment): VideoDetailListener {

        /**
         * Builds a new binding, adapter and popup on every call, so each call replaces the earlier
         * dialogFastFo reference.
         */
        override fun onReset() {
            // Five columns, matching the GridLayoutManager span below, with 15 dp converted to
            // pixels as spacing.
            val dividerItemDecoration = GridSpacingItemDecoration(spanCount = 5, spacing = 15.dp2px, true)
            val movieCommentBinding = DialogFastGoBinding.inflate(fragment.layoutInflater)
            // The adapter wraps the fragment's shared fastGoList, so the isSelect flags carry over
            // from one dialog instance to the next.
            val adapterDialogFastGo = AdapterDialogFastGo(fragment.fastGoList).apply {
                movieCommentBinding.ivClose.clickNoRepeat {  fragment.dialogFastFo?.dismiss() }
                movieCommentBinding.recDialogFastGo.init(GridLayoutManager(fragment.requireContext(), 5),this)
                movieCommentBinding.recDialogFastGo.addItemDecoration(dividerItemDecoration)
                setOnDebouncedItemClick(FastGoSelectListener(this@FastGoDialogCallback))
            }
            fragment.dialogFastFo= BottomPopupViewEx(fragment.requireContext(), movieCommentBinding.root)
            // With isDestroyOnDismiss(false), a dismiss leaves the popup instance in place.
            // Touching outside also dismisses it.
            XPopup.Builder(fragment.requireContext())
                .isDestroyOnDismiss(false)
                .dismissOnTouchOutside(true)
                .hasShadowBg(false)
                .asCustom(fragment.dialogFastFo)
                .show()
        }

        override fun onShow() {
            ActivityLauncher.launchVideoFinishActivity(fragment)
        }

        override fun onShowDetail(videoInfo: VideoDetailBean) {

        }

        override fun onHideDetail(videoInfo: VideoDetailBean) {

        }

        override fun onResetDetail(videoInfo: VideoDetailBean) {

        }

    }

    /**
     * Applies the tapped speed to the player, updates the selection flags, shows a toast and
     * closes the dialog.
     */
    class FastGoSelectListener(private val callback: FastGoDialogCallback): BaseQuickAdapter.OnItemClickListener<SelectFastGoBean>{
        override fun onItemClick(adapter: BaseQuickAdapter<SelectFastGoBean, *>, view: View, position: Int) {
            // Falls back to 1f when getItem returns null for the position.
            callback.fragment.viewBinding.playDetail.setFastGoText(adapter.getItem(position)?.rate ?: 1f)

            // Every flag is cleared first, so the toggle on the next line always leaves the tapped
            // item selected. For example, tapping position 3 (1.5f) leaves only that item marked.
            for (item in callback.fragment.fastGoList) {
                item.isSelect = false
            }
            callback.fragment.fastGoList[position].isSelect = !callback.fragment.fastGoList[position].isSelect
            // The whole list is redrawn, because both the newly selected row and the previously
            // selected row changed.
            adapter.notifyDataSetChanged()
            // The toast reads the rate through getItem again. It shows "null" if that lookup
            // fails, while the player has already been set to 1f.
            ToastUtil.show("已切换至${adapter.getItem(position)?.rate}倍速播放")
            callback.fragment.dialogFastFo?.dismiss()
        }
    }
    //endregion
    val fastGoList = listOf(
        SelectFastGoBean(0.75f),
        SelectFastGoBean(1f),
        SelectFastGoBean(1.25f),
        SelectFastGoBean(1.5f),
        SelectFastGoBean(2f)
    )
}
