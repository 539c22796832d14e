/*
 * Shows recommended videos in a vertical pager, mixing in ad placeholder entries at a configured
 * gap, and plays only the child page at the current position. A page of data is requested through
 * LoginCallbackQueue.login and mViewModel.getRecommendList, then arrives via
 * liveDataRecommendList, passes through setAdvData and is replaced or appended in the adapter. The
 * shared state currentPlayingPosition links several paths: the page-change callback,
 * onPause/onResume, and app-level LiveData such as videoIsStop and selectVideoDetail. These paths
 * use it to find the child VideoRecommFragment to pause, resume or update. It is written to the
 * saved-state bundle and read back in onCreateView.
 */
package com.ex.videosdk.ui.fragment

import com.renbezo.core.showError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.renbezo.core.registerLoadService
import com.renbezo.core.showEmpty
import com.renbezo.core.LoginCallbackQueue
import com.renbezo.core.VideoInformRepo
import com.renbezo.core.ViewModels
import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.base.fragment.BaseFragment
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.dao.VideoInformDaoEntity
import com.ex.videosdk.databinding.FragmentRecommendNewBinding
import com.ex.videosdk.domain.qce.open.VideoStartParams
import com.ex.videosdk.ext.getStatusBarHeight
import com.ex.videosdk.ext.util.loadingDelay
import com.ex.videosdk.service.listener.OnApiCallbackListener
import com.ex.videosdk.ui.PageParamCons
import com.ex.videosdk.ui.adapter.VideoRecommendPagerAdapter
import com.ex.videosdk.ui.viewmodel.HomeVideoViewModel
import com.talledor.common.network.base.AppException
import com.talledor.common.util.toJson

class RecommendNewFragment : BaseFragment<FragmentRecommendNewBinding, HomeVideoViewModel>() {
    /**
     * Starts with an empty list and holds both video and ad entries, so pager positions index
     * directly into getVideoDetails().
     */
    private val mAdapter by lazy { VideoRecommendPagerAdapter(mActivity, arrayListOf()) }

    /**
     * A value of -1 means no page has been selected yet; every reader checks it is at least 0
     * before using it as an index.
     */
    private var currentPlayingPosition = -1

    /**
     * Bit flags taken from the fragment arguments in initView; only bit 0 is tested, in
     * createObserver.
     */
    private var mState = 0

    companion object {
        @JvmStatic
        fun newInstance() = newInstance(0)
        private const val PARAM_STATE = "gState"
        @JvmStatic
        fun newInstance(gState: Int): RecommendNewFragment {
            val args = Bundle().apply {
                putInt(PARAM_STATE, gState)
            }
            return RecommendNewFragment().apply {
                arguments = args
            }
        }
    }

    /**
     * Returns null for ad entries, for pages whose fragment the adapter has not created, and for
     * fragments of another type, so callers use safe calls. Only the lower bound is checked here;
     * callers check the upper bound against the list size.
     */
    private fun getVideoRecommFragment(position: Int): VideoRecommFragment? {
        if (position >= 0 && !mAdapter.getVideoDetails()[position].isAdv) {
            if (mAdapter.getFragment(position) != null) {
                val fragment = mAdapter.getFragment(position)
                if (fragment is VideoRecommFragment) {
                    return fragment
                }
                return null
            }
            return null
        }
        return null
    }

    /**
     * Inserts an ad bean before an item whenever the view model's counter is a nonzero multiple of
     * the gap, then resets the counter to 0. Example with gap 3, a counter of 0 and items i1 to
     * i5: the result is i1, i2, i3, ad, i4, i5, and the counter ends at 2. The counter lives in
     * the view model, so on the next page an ad goes before its second item.
     */
    private fun setAdvData(list: MutableList<VideoDetailBean>): MutableList<VideoDetailBean> {
        if (ViewModels.getAppViewModel().config.value?.is_flow_placement == 1) {
            // A missing config makes the gap 0, and the input list is then returned unchanged.
            if (ViewModels.getAppViewModel().config.value?.recommend_ad_gap ?: 0 > 0) {
                val newList = mutableListOf<VideoDetailBean>()

                for (item in list) {
                    // Locks on the class object, so every instance of this fragment shares the
                    // same lock around the counter update.
                    synchronized(RecommendNewFragment::class.java) {
                        if (mViewModel.advCounter % ViewModels.getAppViewModel().config.value?.recommend_ad_gap!! == 0 && mViewModel.advCounter != 0) {
                            val videoDetailBean = VideoDetailBean(isAdv = true, isLoadAdv = true)
                            if (mViewModel.advCounter != 0) {
                                mViewModel.advCounter = 0
                            }
                            newList.add(videoDetailBean)
                        }
                        newList.add(item)
                        mViewModel.advCounter++
                    }
                }
                return newList
            }
        }
        return list
    }

    override fun onPause() {
        super.onPause()
        videoPause()
    }

    /**
     * Pauses the current child. For a locked episode numbered above 0 that the view model does not
     * report as unlocked locally, it also stores the child's playback time through
     * VideoInformRepo. The stored ids come from selectRecommendVideoDetail, while the lock check
     * reads the adapter entry.
     */
    private fun videoPause() {
        if (currentPlayingPosition >= 0 && currentPlayingPosition < mAdapter.getVideoDetails().size) {
            val videoRecommFragment = getVideoRecommFragment(currentPlayingPosition)
            videoRecommFragment?.pauseVideo()
            val playingFragment = getVideoRecommFragment(currentPlayingPosition)
            if (playingFragment != null) {
                if (ViewModels.getAppViewModel().selectRecommendVideoDetail.value?.episode_no != null && ViewModels.getAppViewModel().selectRecommendVideoDetail.value?.episode_no?.toInt()!! > 0 && mAdapter.getVideoDetails()[currentPlayingPosition].is_lock == 1) {
                    if (!mViewModel.checkEpisodeLocalIsUnLock(
                            mAdapter.getVideoDetails()[currentPlayingPosition].video_id,
                            mAdapter.getVideoDetails()[currentPlayingPosition].episode_no
                        )
                    ) {
                        VideoInformRepo.INSTANCE.saveOrUpdate(
                            VideoInformDaoEntity(
                                videoId = ViewModels.getAppViewModel().selectRecommendVideoDetail.value?.video_id?.toLong()
                                    ?: 0,
                                userId = BCVideoSDK.instance.userId,
                                currentTime = playingFragment.currentTime.toLong(),
                                episodesNo = ViewModels.getAppViewModel().selectRecommendVideoDetail.value?.episode_no?.toInt()
                                    ?: 0,
                                extend = ""
                            )
                        )
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A value of 1 for videoIsStop keeps the video paused when the fragment returns.
        if (ViewModels.getAppViewModel().videoIsStop.value != 1) {
            videoPlay()
        }
    }

    private fun videoPlay() {
        // Resumes only while the Recommend tab is the current home tab.
        if (currentPlayingPosition >= 0 && currentPlayingPosition < mAdapter.getVideoDetails().size && ViewModels.getAppViewModel().homeCurrentFragment == PageParamCons.HomeTab2.Recommend) {
            // Entries with a recommend material id above 0 also request the play record after
            // login.
            if (mAdapter.getVideoDetails()[currentPlayingPosition].recommend_material_id != null && mAdapter.getVideoDetails()[currentPlayingPosition].recommend_material_id!! > 0) {
                LoginCallbackQueue.login(object : OnApiCallbackListener<String?> {
                    override fun onSuccess(t: String?) {
                        mViewModel.getVideoPlayRecord(
                            mAdapter.getVideoDetails()[currentPlayingPosition].video_id.toString(),
                            mAdapter.getVideoDetails()[currentPlayingPosition].episode_no,
                            mAdapter.getVideoDetails()[currentPlayingPosition].recommend_material_id
                        )
                    }

                    override fun onError(error: AppException?) {

                    }

                })
            }
            val videoRecommFragment = getVideoRecommFragment(currentPlayingPosition)
            videoRecommFragment?.resumeVideo()
        }
    }

    override fun createObserver() {
        mViewModel.liveDataRecommendList.observe(viewLifecycleOwner) { resultState ->
            viewBinding.refreshRecommend.isRefreshing = false
            if (resultState.isSuccess) {
                // An empty first page shows the empty state. A refresh replaces the adapter data,
                // and other pages append to it; every page goes through setAdvData.
                if (resultState.isFirstEmpty) {
                    loadsir.showEmpty()
                } else if (resultState.isRefresh) {
                    mAdapter.replaceData(setAdvData(resultState.listData))
                    loadsir.showLoading()
                } else if (!resultState.hasMore) {
                    mAdapter.appendData(setAdvData(resultState.listData))
                    loadsir.showLoading()
                } else {
                    mAdapter.appendData(setAdvData(resultState.listData))
                    loadsir.showLoading()
                }
            } else if (resultState.isRefresh) {
                loadsir.showError(resultState.errMessage)
            }
        }
        ViewModels.getAppViewModel().homeHeadHeight.observe(viewLifecycleOwner) {
            // Moves the refresh spinner below the header height published by the app view model.
            viewBinding.refreshRecommend.setProgressViewOffset(true, 0, it)
        }
        ViewModels.getAppViewModel().selectVideoDetail.observe(viewLifecycleOwner) {
            if (currentPlayingPosition >= 0 && currentPlayingPosition < mAdapter.getVideoDetails().size) {
                // Overwrites the adapter entry in place, so later reads at this position see the
                // new detail as well as the child fragment.
                mAdapter.getVideoDetails()[currentPlayingPosition] = it
                val videoRecommFragment = getVideoRecommFragment(currentPlayingPosition)
                videoRecommFragment?.setCurrentVideoDetail(it)
            }
        }
        ViewModels.getEventViewModel().recommendVideoIsPlayEnd.observe(viewLifecycleOwner) {
            if (it && currentPlayingPosition >= 0 && currentPlayingPosition < mAdapter.getVideoDetails().size) {
                // The bean is read before login, so the click report and the jump use this entry
                // even if the position changes while login runs.
                val videoDetailBean = mAdapter.getVideoDetails()[currentPlayingPosition]
                //播放到某一个时长点 记录一次数据
                if ((videoDetailBean.recommend_material_id ?: 0) > 0) {
                    var currentTime = 0
                    val videoRecommFragment = getVideoRecommFragment(currentPlayingPosition)
                    if (videoRecommFragment != null) {
                        // Stays 0 when the child page is an ad or has not been created.
                        currentTime = videoRecommFragment.currentTime.toInt()
                    }
                    LoginCallbackQueue.login(object : OnApiCallbackListener<String?> {
                        override fun onSuccess(t: String?) {
                            mViewModel.setMaterialClick(
                                videoDetailBean.recommend_material_id!!,
                                currentTime
                            )
                        }

                        override fun onError(error: AppException?) {

                        }

                    })
                }
                // Opens the detail list with the current entry serialized to JSON, whether or not
                // a material click was reported.
                BCVideoSDK.instance.jumpVideoDetailList(
                    this,
                    mAdapter.getVideoDetails()[currentPlayingPosition].toJson(),
                    true
                )
            }
        }
        ViewModels.getAppViewModel().selectRecommendVideoDetail.observe(viewLifecycleOwner, VideoSelectObserver)
        // Tests bit 0. For example, mState 1 or 3 passes, while 0 or 2 does not.
        if (mState and 0b00000001 == 0b00000001) {
            mViewModel.loginSDK()
            ViewModels.getAppViewModel().initAppObserver(viewLifecycleOwner, requireContext()) {
                // An SDK height of 0 or more is used as it is; otherwise the status bar height is
                // published after loadingDelay.
                if (BCVideoSDK.instance.mHomeHeight >= 0) {
                    ViewModels.getAppViewModel().homeHeadHeight.value =
                        BCVideoSDK.instance.mHomeHeight
                } else {
                    loadingDelay {
                        ViewModels.getAppViewModel().homeHeadHeight.value = getStatusBarHeight(mActivity)
                    }
                }
            }
        }
        ViewModels.getAppViewModel().videoIsStop.observe(viewLifecycleOwner) {
            // Play and stop toggles are ignored while another home tab is showing.
            if (ViewModels.getAppViewModel().homeCurrentFragment == PageParamCons.HomeTab2.Recommend) {
                if (it == 1) {
                    videoPause()
                } else {
                    videoPlay()
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // requireArguments throws if the fragment was built without arguments; both newInstance
        // overloads set them.
        mState = requireArguments().getInt(PARAM_STATE)
        // The retry action reloads the first page after login; a login error leaves the load state
        // as it is.
        loadsir = registerLoadService(200L, viewBinding.vpRecommend) {
            //重试操作
            LoginCallbackQueue.login(object : OnApiCallbackListener<String?> {
                override fun onSuccess(t: String?) {
                    mViewModel.getRecommendList(true)

                }

                override fun onError(error: AppException?) {

                }

            })
        }
        viewBinding.refreshRecommend.setOnRefreshListener {
            //下拉刷新
            LoginCallbackQueue.login(object : OnApiCallbackListener<String?> {
                override fun onSuccess(t: String?) {
                    mViewModel.getRecommendList(true)

                }

                override fun onError(error: AppException?) {
                    // The spinner is cleared here because a failed login never produces a list
                    // result that would clear it.
                    viewBinding.refreshRecommend.isRefreshing = false
                }

            })
        }
        // Keeps up to three pages on each side alive, so getFragment can still find neighbouring
        // children to pause or resume.
        viewBinding.vpRecommend.offscreenPageLimit = 3
        viewBinding.vpRecommend.adapter = mAdapter
        viewBinding.vpRecommend.orientation = ViewPager2.ORIENTATION_VERTICAL
        viewBinding.vpRecommend.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Runs in this order: publish the selection for non-ad entries, pause the old
                // page, resume the new one, move currentPlayingPosition, prefetch, then request
                // the play record.
                val videoDetailBean = mAdapter.getVideoDetails()[position]
                if (!videoDetailBean.isAdv) {
                    ViewModels.getAppViewModel().selectRecommendVideoDetail.value = videoDetailBean
                }
                // The previous page is paused before currentPlayingPosition is overwritten, so the
                // lookup still finds the old child.
                if (currentPlayingPosition >= 0 && currentPlayingPosition != position) {
                    //需要暂停上一个播放的视频
                    val videoRecommFragment = getVideoRecommFragment(currentPlayingPosition)
                    videoRecommFragment?.pauseVideo()
                }
                if (ViewModels.getAppViewModel().homeCurrentFragment == PageParamCons.HomeTab2.Recommend) {
                    // The new page starts only when the tab is Recommend and the global stop flag
                    // is not 1; the position is still updated otherwise.
                    if (ViewModels.getAppViewModel().videoIsStop.value != 1) {
                        val videoRecommFragment = getVideoRecommFragment(position)
                        videoRecommFragment?.resumeVideo()

                        // Notifies the SDK callback, if one is set, with page 1 and fields copied
                        // from the selected entry.
                        BCVideoSDK.instance.mVideoCallbackListener?.onStart(
                            VideoStartParams(
                                page = 1,
                                videoId = videoDetailBean.video_id,
                                videoTitle = videoDetailBean.video_title,
                                episodeNo = videoDetailBean.episode_no,
                                isLock = videoDetailBean.is_lock,
                                recommendMaterialId = videoDetailBean.recommend_material_id
                            )
                        )
                    }
                }
                currentPlayingPosition = position
                //是否需要加载更多数据
                if (position == mAdapter.getVideoDetails().size - 2) {
                    LoginCallbackQueue.login(object : OnApiCallbackListener<String?> {
                        override fun onSuccess(t: String?) {
                            //获取下一页数据
                            mViewModel.getRecommendList(false)
                        }

                        override fun onError(error: AppException?) {

                        }

                    })
                }
                //准备播放记录的接口请求
                if (mAdapter.getVideoDetails()[currentPlayingPosition].recommend_material_id != null && mAdapter.getVideoDetails()[currentPlayingPosition].recommend_material_id!! > 0) {
                    // The callback reads the captured bean rather than the adapter list, so it
                    // reports the page that was selected.
                    LoginCallbackQueue.login(object : OnApiCallbackListener<String> {
                        override fun onSuccess(data: String) {
                            mViewModel.getVideoPlayRecord(
                                videoDetailBean.video_id.toString(),
                                videoDetailBean.episode_no,
                                videoDetailBean.recommend_material_id
                            )
                        }

                        override fun onError(error: AppException?) {

                        }

                    })
                }
            }
        })
    }
    /**
     * A single observer object is shared by every instance of this fragment. When the selected
     * recommend video differs from selectVideoDetail, or nothing is selected there, it resets
     * episodeNoNum to 0.
     */
    object VideoSelectObserver : Observer<VideoDetailBean> {
        override fun onChanged(videoDetailBean: VideoDetailBean) {
            videoDetailBean.video_id.onVideoSelected()
        }
        fun Int.onVideoSelected() {
            val current = ViewModels.getAppViewModel().selectVideoDetail.value
            if (current == null || this != current.video_id) {
                ViewModels.getAppViewModel().episodeNoNum.value = 0
            }
        }
    }

    /**
     * Loads the first page after login; a login error leaves whatever state loadsir is showing.
     */
    override fun lazyLoadData() {
        LoginCallbackQueue.login(object : OnApiCallbackListener<String?> {
            override fun onSuccess(t: String?) {

                mViewModel.getRecommendList(true)

            }

            override fun onError(error: AppException?) {

            }

        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Restores the selected position after recreation, before the view is used.
        savedInstanceState?.getInt("currentPlayingPosition")?.let {
            currentPlayingPosition = it
        }
        return view
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved under the same key that onCreateView reads back.
        outState.putInt("currentPlayingPosition", currentPlayingPosition)
    }

    /**
     * The base loading dialog is suppressed; the loadsir states on the pager cover loading, empty
     * and error.
     */
    override fun showLoading(message: String) {

    }

    override fun isNavigation(): Boolean = false

    override fun dismissLoading() {

    }
}
