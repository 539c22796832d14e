/*
 * Shows one drama's episodes as a vertical ViewPager2 feed in which ad pages sit between episode
 * pages, with a bottom sheet for picking episodes and one for playback speed. Startup runs in a
 * fixed order: initView makes sure login and config exist, then doInitView parses the intent bean
 * and requests the detail. The detail observer requests the episode list, and the list observer
 * fills the pager, numbers the pages, fills the picker and jumps to the last watched episode.
 * Selecting a page pauses the old fragment, resumes the new one, records play and updates shared
 * app state. Like and favorite events are copied into the detail bean, the pager items and the
 * shared selected bean.
 */
package com.ex.videosdk.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.R
import com.ex.videosdk.base.activity.BaseActivity
import com.ex.videosdk.bean.EpisodeTypeBean
import com.ex.videosdk.bean.SDKConfig
import com.ex.videosdk.bean.SDKConfigMedium
import com.ex.videosdk.bean.SelectFastGoBean
import com.ex.videosdk.bean.TokenBean
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.databinding.ActivityVideoDetailListBinding
import com.ex.videosdk.databinding.DialogFastGoBinding
import com.ex.videosdk.databinding.DialogSelectEpisodeBinding
import com.ex.videosdk.domain.qce.open.VideoStartParams
import com.ex.videosdk.ext.getStatusBarHeight
import com.ex.videosdk.ext.statusBarLight
import com.ex.videosdk.ext.util.getScreenWidth
import com.ex.videosdk.ext.util.jsonToBean
import com.ex.videosdk.ext.util.loadingDelay
import com.ex.videosdk.ext.view.clickNoRepeat
import com.ex.videosdk.ext.view.dp2px
import com.ex.videosdk.ext.view.gone
import com.ex.videosdk.ext.view.init
import com.ex.videosdk.ext.view.loads
import com.ex.videosdk.ext.view.setTextEx
import com.ex.videosdk.ext.view.visibleOrGone
import com.ex.videosdk.service.listener.OnApiCallbackListener
import com.ex.videosdk.ui.adapter.AdapterDialogFastGo
import com.ex.videosdk.ui.adapter.GridSpacingItemDecoration
import com.ex.videosdk.ui.adapter.VideoDetailPagerAdapter
import com.ex.videosdk.ui.adapter.dialog.AdapterEpisodeNo
import com.ex.videosdk.ui.adapter.dialog.AdapterEpisodePageNum
import com.ex.videosdk.ui.fragment.VideoDetailFragment
import com.ex.videosdk.ui.viewmodel.HomeVideoViewModel
import com.ex.videosdk.util.ToastUtil
import com.ex.videosdk.veiw.xpop.BottomPopupViewEx
import com.ex.videosdk.veiw.xpop.XPopup
import com.ex.videosdk.veiw.xpop.core.BasePopupView
import com.renbezo.core.BannerAdManager
import com.renbezo.core.UnionBannerAdLoader
import com.renbezo.core.AdFailure
import com.renbezo.core.RewardAdApi
import com.renbezo.core.MediumCallback
import com.renbezo.core.ViewModels
import com.renbezo.core.VideoLogger
import com.renbezo.core.registerLoadService
import com.renbezo.core.DebounceClickKt
import com.renbezo.core.showEmpty
import com.talledor.common.network.base.AppException
import kotlin.math.round

/**
 * currentPlayingPosition points at the last episode page that was selected, and ad pages never
 * replace it. Most handlers index mAdapter.videoDetailList with it.
 */
class VideoDetailListNewActivity :
    BaseActivity<ActivityVideoDetailListBinding, HomeVideoViewModel>() {

    /**
     * Read from the intent. When true, page changes and like or favorite events write the current
     * bean back into the shared selectVideoDetail.
     */
    var isFromRecommend: Boolean = false

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        statusBarLight(this, false)
        // The status bar height is stored in shared state only if no earlier screen has stored it.
        if (ViewModels.getAppViewModel().homeHeadHeight.value == null) {
            ViewModels.getAppViewModel().homeHeadHeight.value = getStatusBarHeight(this)
        }
        // With no config, this screen logs in first, and doInitView runs through the callback
        // given to initAppObserver. A failed login shows a toast and closes the screen after a
        // 3000 ms delay.
        if (ViewModels.getAppViewModel().config.value == null) {
            mViewModel.loginSDK(object :OnApiCallbackListener<TokenBean>{
                override fun onError(e: AppException?) {
                    ToastUtil.show("登录失败")
                    loadingDelay(3000){
                        finish()
                    }
                }

                override fun onSuccess(data: TokenBean?) {
                    ViewModels.getAppViewModel().initAppObserver(this@VideoDetailListNewActivity,this@VideoDetailListNewActivity) { doInitView() }
                }
            })
        }else{
            doInitView()
        }
    }

    /**
     * The pager and its page callback are set up before the detail request, so the list observer
     * can fill an adapter that is already attached. The "VideoId" extra holds a JSON
     * VideoDetailBean, not a bare id.
     */
    private fun doInitView() {
        initAdapter()
        videoDetailJson = intent.getStringExtra("VideoId") ?: ""
        isFromRecommend = intent.getBooleanExtra("isFromRecommend",false)
        try {
            videoDetailBean =  videoDetailJson.jsonToBean(VideoDetailBean::class.java)
        }catch (e:Exception){
            VideoLogger.error("参数错误: %s".format(e.message))
            ToastUtil.show("参数错误")
            loadingDelay(3000){finish()}
            // Returning here sends no request, and loadsir is not registered.
            return
        }
        // The retry action of the load service asks again for the detail, using the parsed
        // video_id.
        loadsir = registerLoadService(200L, viewBinding.vpVideoDetail){ mViewModel.getVideoDetail(videoDetailBean.video_id.toString()) }
        // episodeNoNum counts selected episode pages for this screen. Its observer favorites the
        // drama when the count reaches 5.
        ViewModels.getAppViewModel().episodeNoNum.value = 0
        if (ViewModels.getAppViewModel().config.value == null) {
            // The token falls back to an empty string. Errors are ignored, so a failed config
            // fetch only means no banner is set up.
            mViewModel.getSDKConfig(ViewModels.getAppViewModel().token.value ?: "",object :OnApiCallbackListener<SDKConfig>{
                override fun onError(e: AppException?) {}
                override fun onSuccess(data: SDKConfig?) { setAdvData() }
            })
        } else {
            setAdvData()
        }
        mViewModel.getVideoDetail(
            videoDetailBean.video_id.toString()
        )
    }

    private fun initAdapter() {
        // Tapping a page tab highlights it, then scrolls the episode grid to each episode whose
        // type equals the tab's type. The loop does not break, so mPosition ends at the last
        // matching index.
        adapterEpisodePageNum.addOnItemChildClickListener(R.id.tvPageNum){ _, _, position ->
            selectPageNumRec(position)
            adapterEpisodeNo.items.forEachIndexed { index, episodeTypeBean ->
                if (episodeTypeBean.type == adapterEpisodePageNum.items[position].type){
                    mPosition = index
                    smoothMoveToPosition(adapterEpisodeNo.recyclerView,mPosition)
                }
            }

        }
        // Clicks are debounced for 200 ms. A grid index is turned into a pager position through
        // videoNoAdvList, which counts ad pages, so the grid and videoNoAdvList must list episodes
        // in the same order.
        DebounceClickKt.setOnDebouncedItemClick(adapterEpisodeNo, 200L) { _, _, position ->
            selectEpisodeNo(mViewModel.videoNoAdvList[position].viewPagerPosition)
        }

        viewBinding.vpVideoDetail.orientation = ViewPager2.ORIENTATION_VERTICAL
        // Keeps up to two pages on each side of the current one attached, so neighbouring
        // fragments can be found through getFragment.
        viewBinding.vpVideoDetail.offscreenPageLimit = 2
        viewBinding.vpVideoDetail.adapter = mAdapter

        viewBinding.vpVideoDetail.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Ad pages only pause the old episode and switch the tip and banner views. Episode
            // pages run the full play path below.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val videoDetail = mAdapter.videoDetailList[position]
                if (!videoDetail.isAdv) {
                    // Only when this page shows the same video as the shared recommend selection.
                    // That selection is always refreshed, but selectVideoDetail changes only when
                    // coming from recommend and the episode is unlocked.
                    ViewModels.getAppViewModel().selectRecommendVideoDetail.value?.let {
                        if (it.video_id == videoDetail.video_id){
                            if (isFromRecommend){
                                if (videoDetail.is_lock == 0
                                    || mViewModel.checkEpisodeLocalIsUnLock(videoDetail.video_id, videoDetail.episode_no)) {
                                    ViewModels.getAppViewModel().selectVideoDetail.value = videoDetail
                                }
                            }
                            ViewModels.getAppViewModel().selectRecommendVideoDetail.value = videoDetail
                        }
                    }
                    // An episode counts as unlocked when the server says it is unlocked or a local
                    // unlock record exists. Play history is fetched only for unlocked episodes.
                    val isCheckUnlock = videoDetail.is_lock == 0
                            || mViewModel.checkEpisodeLocalIsUnLock(videoDetail.video_id, videoDetail.episode_no)
                    if (isCheckUnlock) {
                        mViewModel.getVideoPlayRecord(
                            videoDetail.video_id.toString(),
                            videoDetail.episode_no,
                            videoDetail.recommend_material_id
                        )
                    }
                    // If episodeNoNum is null, plus returns null and the counter stays null.
                    ViewModels.getAppViewModel().episodeNoNum.value = ViewModels.getAppViewModel().episodeNoNum.value?.plus(1)
                    // This must run before currentPlayingPosition is updated, because it still
                    // holds the old page here. On the first selection it is -1, so the call finds
                    // no fragment and nothing is paused.
                    getCurrentVideoDetailFragment(currentPlayingPosition)?.pauseVideo()
                    getCurrentVideoDetailFragment(position)?.resumeVideo() ?: VideoLogger.error("getCurrentVideoDetailFragment is null, position: %s, videoDetail: %s".format(position,videoDetail.toString()))

                    // page = 2 marks this screen for the SDK callback, and onResume sends the same
                    // value.
                    BCVideoSDK.instance.mVideoCallbackListener?.onStart(
                        VideoStartParams(
                            page = 2,
                            videoId = videoDetail.video_id,
                            videoTitle = videoDetail.video_title,
                            recommendMaterialId = videoDetail.recommend_material_id,
                            episodeNo = videoDetail.episode_no,
                            isLock = videoDetail.is_lock,
                        )
                    )
                    viewBinding.ivCover.gone()
                    currentPlayingPosition = position
                    // Runs after currentPlayingPosition is updated, so the stored speed is applied
                    // to the new fragment.
                    upDataRate()
                }else{
                    viewBinding.ivCover.gone()
                    // currentPlayingPosition is kept on the last episode page, so play-end and
                    // resume handling still refer to that episode.
                    getCurrentVideoDetailFragment(currentPlayingPosition)?.pauseVideo()
                }
                // The ad tip shows only on ad pages, and the banner area only on episode pages.
                viewBinding.tvVideoDetailAdvTip.visibleOrGone(videoDetail.isAdv)
                viewBinding.layoutVideoDetailAdv.visibleOrGone(!videoDetail.isAdv)
            }
        })
    }

    /**
     * position is a pager position, which counts ad pages. The dialog closes first, and after 300
     * ms the grid marks every item whose vpPosition matches and the pager jumps there without
     * animation.
     */
    private fun selectEpisodeNo(position: Int) {
        if (dialogEpisode.isShow){
            dialogEpisode.dismiss()
        }
        loadingDelay(300){
            adapterEpisodeNo.items.forEach { it.isSelect = false }
            adapterEpisodeNo.items.forEachIndexed { index, item -> if (item.vpPosition == position){
                    adapterEpisodeNo.items[index].isSelect = true
                }}
            adapterEpisodeNo.notifyDataSetChanged()
            mViewModel.isClickDialogToNo = true
            // For position 0 the pager adapter is refreshed before the jump. ViewPager2 does not
            // report a page change when setCurrentItem is given the item already shown.
            if (position == 0){
                viewBinding.vpVideoDetail.adapter?.notifyDataSetChanged()
                viewBinding.vpVideoDetail.setCurrentItem(0, false)
            }else{
                viewBinding.vpVideoDetail.setCurrentItem(position,false)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun selectPageNumRec(position: Int) {
        adapterEpisodePageNum.items.forEach { it.isSelect = false }
        adapterEpisodePageNum.items[position].isSelect = true
        selectPageNum = adapterEpisodePageNum.items[position]
        adapterEpisodePageNum.notifyDataSetChanged()
    }

    /**
     * Runs only when config allows banner placement and no banner has been set up yet. It is
     * called after config loads and again each time advInitSuccess turns true.
     */
    private fun setAdvData() {
        val config = ViewModels.getAppViewModel().config.value
        if (config != null && config.is_banner_placement == 1 && !isInitAdv) {
            try {
                // The BannerAdManager lives in the companion object, so one instance is shared by
                // every instance of this screen. If init throws, it is reset to null and the
                // method returns, so a later call tries again.
                if (bannerAdvAdapterService == null) {
                    bannerAdvAdapterService = BannerAdManager()
                    bannerAdvAdapterService?.init(config)
                }
            } catch (e: Exception) {
                bannerAdvAdapterService = null
                VideoLogger.warn("BannerAdvAdapterServiceImpl init fail, message: ${e.message}")
            }
            if (bannerAdvAdapterService == null) return
            try {
                // Kotlin binds && tighter than ||. A new banner is fetched when the current
                // service is not a UnionBannerAdLoader (null included), or when it is one and ad
                // init has succeeded.
                if (ViewModels.getEventViewModel().advInitSuccess.value == true && mBannerAdvService is UnionBannerAdLoader || mBannerAdvService !is UnionBannerAdLoader) {
                    mBannerAdvService = bannerAdvAdapterService!!.getBannerAd()
                    mBannerAdvService!!.initialize(config, this)
                    mBannerAdvService!!.setCallback(object : MediumCallback {
                        override fun attachView(view: View?) {
                            view?.let {
                                // The banner fills the screen width with a height of width / 6.4,
                                // rounded. For example, a width of 1080 px gives 168.75, which
                                // rounds to 169 px.
                                viewBinding.layoutVideoDetailAdv.addView(
                                    it,
                                    FrameLayout.LayoutParams(
                                        getScreenWidth(),
                                        round(getScreenWidth() / 6.4F).toInt()
                                    )
                                )
                            }
                        }

                        override fun onAdError(failure: AdFailure?) {
                        }

                        override fun onConfigLoaded(num: Int, medium: SDKConfigMedium?) {
                            // Reports an exposure with the medium ids, this video's id and the
                            // count num. Missing ids become an empty string or the text "null".
                            mViewModel.postAdExposure(
                                medium?.medium_id ?: "",
                                medium?.play_b_placement_id.toString(),
                                videoDetailBean.video_id.toString(),num.toString(),"2","2"
                            )
                        }
                    })
                    mBannerAdvService!!.isReady()
                    // Set only after every step succeeds. If any step throws, it stays false so a
                    // later call can try again.
                    isInitAdv = true
                }
            } catch (e: Exception) {
                VideoLogger.warn("setAdvData fail, message: ${e.message}")
            }
        }
    }

    override fun createObserver() {
        // Like counts on the detail bean change by ±1 only when the liked video and episode match
        // this drama and the episode currently shown in the detail. The new values are then copied
        // into the shared selected bean when it is the same video.
        mViewModel.liveDataSetLikeChangeEvent.observe(this) {
            val selectVideoDetailBean = ViewModels.getAppViewModel().selectVideoDetail.value
             if (mViewModel.likeVideoId == this@VideoDetailListNewActivity.videoDetailBean.video_id && mViewModel.likeEpisodeNo == this@VideoDetailListNewActivity.mViewModel.liveDataVideoDetail.value?.episode_no){
                 mViewModel.liveDataVideoDetail.value!!.like_count = if (mViewModel.isLike) mViewModel.liveDataVideoDetail.value!!.like_count + 1 else mViewModel.liveDataVideoDetail.value!!.like_count - 1
                 mViewModel.liveDataVideoDetail.value!!.is_like = if (mViewModel.isLike) 1 else 0
             }
            if (selectVideoDetailBean?.video_id == mViewModel.likeVideoId && mViewModel.likeEpisodeNo == this@VideoDetailListNewActivity.mViewModel.liveDataVideoDetail.value?.episode_no){
                if (selectVideoDetailBean != null) {
                    selectVideoDetailBean.is_like = mViewModel.liveDataVideoDetail.value!!.is_like
                    selectVideoDetailBean.like_count = mViewModel.liveDataVideoDetail.value!!.like_count
                }
            }
            if (isFromRecommend){
                // Reassigning the same bean tells observers of selectVideoDetail about the
                // in-place changes.
                ViewModels.getAppViewModel().selectVideoDetail.value = selectVideoDetailBean
            }
        }
        mViewModel.liveDataSetCollectChangeEvent.observe(this) {
            // Only the video id is compared here, and the isLike flag gives the new favorite
            // state, so favorites_count changes by ±1.
            if (mViewModel.likeVideoId == videoDetailBean.video_id){
                mViewModel.liveDataVideoDetail.value!!.favorites_count = if (mViewModel.isLike) mViewModel.liveDataVideoDetail.value!!.favorites_count + 1 else mViewModel.liveDataVideoDetail.value!!.favorites_count - 1
                mViewModel.liveDataVideoDetail.value!!.is_favorites = if (mViewModel.isLike) 1 else 0

                // Resetting the counter starts the 5-page auto-favorite count again after a manual
                // favorite change.
                ViewModels.getAppViewModel().episodeNoNum.value = 0

                ViewModels.getEventViewModel().videoDetailCollect.value = mViewModel.isLike
                // The default toast shows only when no SDK callback is set or the callback does
                // not return true.
                if (BCVideoSDK.instance.mVideoCallbackListener?.onCollectChangeEvent(mViewModel.isLike) != true){
                    if (mViewModel.isLike ) ToastUtil.show("已添加至追剧，可在【首页-在追】查看所有在追剧") else ToastUtil.show("取消收藏")
                }
                // Each non-ad pager item of the same video gets the new favorite values, so pages
                // created later show them.
                mAdapter.videoDetailList.forEach { videoDetail ->
                    if (!videoDetail.isAdv)
                        if (mViewModel.likeVideoId == videoDetail.video_id && mViewModel.liveDataVideoDetail.value != null) {
                            videoDetail.is_favorites = mViewModel.liveDataVideoDetail.value!!.is_favorites
                            videoDetail.favorites_count = mViewModel.liveDataVideoDetail.value!!.favorites_count
                        }
                }
            }
            val selectVideoDetailBean = ViewModels.getAppViewModel().selectVideoDetail.value
            if (selectVideoDetailBean?.video_id == mViewModel.likeVideoId && mViewModel.liveDataVideoDetail.value != null){
                selectVideoDetailBean.is_favorites = mViewModel.liveDataVideoDetail.value!!.is_favorites
                selectVideoDetailBean.favorites_count = mViewModel.liveDataVideoDetail.value!!.favorites_count
                if (isFromRecommend){
                    ViewModels.getAppViewModel().selectVideoDetail.value = selectVideoDetailBean
                }
            }
        }

        mViewModel.liveDataVideoDetail.observe(this) { videoDetail ->
            viewBinding.ivCover.loads(videoDetail.logo_img)
            // A last_episode_no above 1 from the intent overrides the server value, so the resume
            // jump uses the caller's episode.
            if (videoDetailBean.last_episode_no > 1){
                mViewModel.liveDataVideoDetail.value!!.last_episode_no = videoDetailBean.last_episode_no
            }
            mViewModel.getVideoDetailList(true, mViewModel.liveDataVideoDetail.value!!.video_id)
        }

        // Fires only when the count is exactly 5, and only if the drama is not already favorited.
        // Later increments do not trigger it again.
        ViewModels.getAppViewModel().episodeNoNum.observe(this) {
            if (it == 5) {
                mViewModel.liveDataVideoDetail.value?.let { videoDetail ->
                    if (videoDetail.is_favorites == 0) {
                        mViewModel.setVideoSetFavorites(videoDetailBean.video_id.toString(), "", "2")
                    }
                }
            }
        }

        // Drama-wide fields are copied onto each episode before it is added. is_iaa and is_iap use
        // !!, which works because this list is requested only from the detail observer, after the
        // detail is set.
        mViewModel.liveDataVideoDetailList.observe(this) {
            loadsir.showLoading()
            if (!it.isSuccess || it.listData.isEmpty()){
                loadsir.showEmpty()
            }else{
                it.listData.forEach {bean ->
                    bean.video_title = mViewModel.liveDataVideoDetail.value?.video_title ?: ""
                    bean.introduce = mViewModel.liveDataVideoDetail.value?.introduce ?: ""
                    bean.video_total = mViewModel.liveDataVideoDetail.value?.video_total ?: 0
                    bean.is_favorites = mViewModel.liveDataVideoDetail.value?.is_favorites ?: 0
                    bean.favorites_count = mViewModel.liveDataVideoDetail.value?.favorites_count ?: 0
                    bean.is_iaa = mViewModel.liveDataVideoDetail.value!!.is_iaa
                    bean.is_iap = mViewModel.liveDataVideoDetail.value!!.is_iap
                    mAdapter.addVideoDetail(bean)
                }

                // Pager positions count ad pages. For the list [ep1, ad, ep2], ep1 gets 0 and ep2
                // gets 2, and videoNoAdvList becomes [ep1, ep2].
                var position = 0
                mAdapter.videoDetailList.forEach {
                    if (!it.isAdv){
                        it.viewPagerPosition = position
                        mViewModel.videoNoAdvList.add(it)
                    }
                    position += 1
                }
            }
            // The picker adapters are filled from view model lists even when the result is empty.
            adapterEpisodePageNum.submitList(mViewModel.getVideoPageList())
            adapterEpisodeNo.submitList(mViewModel.getVideoNoList())
            // After a recommend video finishes, this jumps to the pager page after the last
            // watched episode and clears the flag. Matching compares last_episode_no as text with
            // each title, and uses the same index into videoNoAdvList.
            if (ViewModels.getEventViewModel().recommendVideoIsPlayEnd.value == true){
                var index = 0
                mViewModel.episodeNoList.forEach {
                    if (mViewModel.liveDataVideoDetail.value?.last_episode_no.toString() == it.title){
                        if (!mViewModel.videoNoAdvList[index].isAdv){
                            selectEpisodeNo(mViewModel.videoNoAdvList[index].viewPagerPosition + 1)
                            ViewModels.getEventViewModel().recommendVideoIsPlayEnd.value = false
                        }

                    }
                    index++
                }
            }else{
                // Otherwise this jumps to the last watched episode itself. For example,
                // last_episode_no 3 matches the title "3", and the pager moves to that entry's
                // viewPagerPosition.
                var index = 0
                mViewModel.episodeNoList.forEach {
                    if (mViewModel.liveDataVideoDetail.value?.last_episode_no.toString() == it.title){
                        selectEpisodeNo(mViewModel.videoNoAdvList[index].viewPagerPosition)
                    }
                    index++
                }
            }
        }

        mViewModel.videoDetailRateClick.observe(this){
            dialogFastGo.show()
        }

        // Marks the grid item whose vpPosition equals the current page's viewPagerPosition, then
        // opens the picker. currentPlayingPosition must already be 0 or more.
        mViewModel.videoDetailViewAllClick.observe(this){
            adapterEpisodeNo.items.forEach { item -> item.isSelect = false }
            adapterEpisodeNo.items.forEachIndexed { index, item ->
                if (item.vpPosition == mAdapter.videoDetailList[currentPlayingPosition].viewPagerPosition){
                    adapterEpisodeNo.items[index].isSelect = true
                }
            }
            adapterEpisodeNo.notifyDataSetChanged()
            dialogEpisode.show()
        }

        ViewModels.getEventViewModel().detailVideoIsPlayEnd.observe(this){
            if (it){
                // Assigning currentItem scrolls smoothly to the next pager item, which may be an
                // ad page.
                viewBinding.vpVideoDetail.currentItem = currentPlayingPosition + 1
            }
        }

        mViewModel.videoStatusChangeEvent.observe(this){
            // The bounds check protects against no page having been selected yet (-1).
            if (currentPlayingPosition >= 0 && currentPlayingPosition < mAdapter.videoDetailList.size) {
                if (!mAdapter.videoDetailList[currentPlayingPosition].isAdv){
                    if (mViewModel.checkEpisodeLocalIsUnLock(mAdapter.videoDetailList[currentPlayingPosition].video_id, mAdapter.videoDetailList[currentPlayingPosition].episode_no)){
                        // Play history is fetched again with material id 0 once the current
                        // episode has a local unlock record.
                        mViewModel.getVideoPlayRecord(
                            mAdapter.videoDetailList[currentPlayingPosition].video_id.toString(),
                            mAdapter.videoDetailList[currentPlayingPosition].episode_no, 0)
                    }
                    if (isFromRecommend){
                        ViewModels.getAppViewModel().selectVideoDetail.value = mAdapter.videoDetailList[currentPlayingPosition]
                    }
                }
                // Grid entries that are now unlocked locally lose their lock flag, and so do the
                // pager items they point to through vpPosition.
                adapterEpisodeNo.items.forEachIndexed { index, episodeNoBean ->
                    if (episodeNoBean.isLock == 1 && mViewModel.checkEpisodeLocalIsUnLock(mAdapter.videoDetailList[currentPlayingPosition].video_id, episodeNoBean.title)){
                        episodeNoBean.isLock = 0
                        mAdapter.videoDetailList[episodeNoBean.vpPosition].is_lock = 0
                        adapterEpisodeNo.set(index,episodeNoBean)
                    }
                }
            }
        }

        ViewModels.getEventViewModel().advInitSuccess.observe(this) {
            if (it) { setAdvData() }
        }
    }

    /**
     * 刷新倍速
     */
    private fun upDataRate() {
        // Applies the stored speed to the playing fragment and marks the list entry with that
        // exact rate, if there is one. The rates stored here come from fastGoList.
        getCurrentVideoDetailFragment(currentPlayingPosition)?.setFastGoText(mViewModel.detailVideoRate)
        fastGoList.forEach {
            it.isSelect = mViewModel.detailVideoRate == it.rate
        }
        adapterFastGo.notifyDataSetChanged()
    }

    /**
     * Created on first use with an empty list. The episode list observer appends pages to it.
     */
    private val mAdapter: VideoDetailPagerAdapter by lazy { VideoDetailPagerAdapter(this, mutableListOf()) }

    private var videoDetailJson:String = ""

    /**
     * Holds default values until doInitView parses the intent JSON.
     */
    private var videoDetailBean = VideoDetailBean()
    /**
     * -1 means no episode page has been selected yet.
     */
    private var currentPlayingPosition = -1
    /**
     * Last grid index passed to smoothMoveToPosition from a tab tap or from its far-scroll branch.
     */
    var mPosition: Int = 0

    override fun onDestroy() {
        // Both popups are built with isDestroyOnDismiss(false), so they are destroyed here along
        // with the banner.
        dialogEpisode.onDestroy()
        dialogFastGo.onDestroy()
        mBannerAdvService?.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        getCurrentVideoDetailFragment(currentPlayingPosition)?.pauseVideo()
    }

    /**
     * Resumes the current episode and reports the start again, because onPause paused it.
     */
    override fun onResume() {
        super.onResume()
        getCurrentVideoDetailFragment(currentPlayingPosition)?.resumeVideo()
        if (currentPlayingPosition >= 0 && currentPlayingPosition < mAdapter.videoDetailList.size) {
            val currentVideoDetail = mAdapter.videoDetailList[currentPlayingPosition]
            BCVideoSDK.instance.mVideoCallbackListener?.onStart(
                VideoStartParams(
                    page = 2,
                    videoId = currentVideoDetail.video_id,
                    videoTitle = currentVideoDetail.video_title,
                    recommendMaterialId = currentVideoDetail.recommend_material_id,
                    episodeNo = currentVideoDetail.episode_no,
                    isLock = currentVideoDetail.is_lock,
                )
            )
        }

        // Takes the shared user type into the view model only when the local value is 0 and the
        // shared one is 1.
        if (mViewModel.userType == 0 && ViewModels.getAppViewModel().userType.value == 1){
            mViewModel.userType = ViewModels.getAppViewModel().userType.value!!
        }
    }

    fun getCurrentVideoDetailFragment(position: Int): VideoDetailFragment? {
        // Returns null for negative positions, ad pages and pages whose fragment does not exist.
        // Callers must pass positions below the list size.
        return if (position >= 0 && !mAdapter.videoDetailList[position].isAdv && mAdapter.getFragment(position) != null) {
            mAdapter.getFragment(position) as VideoDetailFragment
        } else {
            null
        }
    }

    /**
     * Guards setAdvData so the banner is set up once per screen.
     */
    private var isInitAdv: Boolean = false
    override fun initClick() {
    }

    override fun dismissLoading() {
    }

    override fun showLoading(message: String) {
    }

    /**
     * The banner service in use. It is replaced only under the condition in setAdvData and
     * destroyed in onDestroy.
     */
    private var mBannerAdvService: RewardAdApi? = null

    companion object{
        /**
         * Shared by every instance of this screen, so it is created and initialised only once.
         */
        private var bannerAdvAdapterService: BannerAdManager? = null
    }

    // 创建一个平滑滚动的Scroller
    internal class TopSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        /**
         * SNAP_TO_START makes a smooth scroll stop with the target's start edge at the list's
         * start edge.
         */
        override fun getHorizontalSnapPreference(): Int {
            return SNAP_TO_START
        }

        override fun getVerticalSnapPreference(): Int {
            return SNAP_TO_START
        }
    }

    /**
     * Brings a grid item to near the top in one of three ways, based on the first and last
     * attached children. If the item is above them, it scrolls there and then nudges up 10 dp. If
     * it is attached, it scrolls by the item's top minus 10 dp, so a top of 400 px at 30 px per 10
     * dp scrolls 370 px. If it is below, it uses TopSmoothScroller and then nudges up 10 dp.
     */
    fun smoothMoveToPosition(recyclerView: RecyclerView, position: Int) {
        val firstItem: Int =
            recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0))
        val lastItem: Int =
            recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1))
        if (position < firstItem) {
            recyclerView.smoothScrollToPosition(position)
            loadingDelay {
                recyclerView.smoothScrollBy(0, -10.dp2px)
            }
        } else if (position <= lastItem) {
            val movePosition = position - firstItem
            if (movePosition >= 0 && movePosition < recyclerView.getChildCount()) {
                val childTop: Int = recyclerView.getChildAt(movePosition).top
                recyclerView.smoothScrollBy(0, childTop - 10.dp2px)
            }
        } else {
            mPosition = position
            val mSmoothScroller = TopSmoothScroller(this)
            mSmoothScroller.targetPosition = position
            recyclerView.layoutManager?.startSmoothScroll(mSmoothScroller)
            loadingDelay {
                recyclerView.smoothScrollBy(0, -10.dp2px)
            }
        }
    }

    /**
     * Built on first use. The title is read at that moment, so it shows whatever detail title
     * exists when the picker is first opened. Tabs scroll horizontally, and episodes sit in a
     * 6-column grid with 15 dp spacing.
     */
    private val dialogEpisode: BasePopupView by lazy {
        val vbRootEpisode = DialogSelectEpisodeBinding.inflate(layoutInflater)
        val dialogEpisode = BottomPopupViewEx(this, vbRootEpisode.root)
        vbRootEpisode.ivClose.clickNoRepeat { dialogEpisode.dismiss() }
        vbRootEpisode.tvTitle.setTextEx(mViewModel.liveDataVideoDetail.value?.video_title ?: "")
        vbRootEpisode.recDialogSelectPageNum.init(
            LinearLayoutManager(this@VideoDetailListNewActivity).apply { orientation = LinearLayoutManager.HORIZONTAL },
            adapterEpisodePageNum
        )
        val gridItemDecoration = GridSpacingItemDecoration(6, 15.dp2px, true)
        vbRootEpisode.recDialogSelectEpisode.init(
            GridLayoutManager(this@VideoDetailListNewActivity, 6),
            adapterEpisodeNo
        )

        // Keeps the tabs in step with the grid when a scroll state changes. The cast works because
        // GridLayoutManager extends LinearLayoutManager.
        adapterEpisodeNo.recyclerView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }

            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                super.onScrollStateChanged(recyclerView, newState)
                val totalPage =  adapterEpisodePageNum.items.size
                val currentPage =
                    (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()+1
                // 每页 30 集
                for (i in 1..totalPage) {
                    // 30 episodes per page. The last visible index plus one picks the highest full
                    // page. For example, index 64 gives 65, which meets 30 and 60, so tab index 1
                    // is selected. Below 30 no tab changes.
                    if (currentPage >= (i) * 30) {
                        selectPageNumRec(i-1)
                    }
                }
            }
        })
        vbRootEpisode.recDialogSelectEpisode.addItemDecoration(gridItemDecoration)
        // isDestroyOnDismiss(false) lets one popup be shown again and again.
        return@lazy XPopup.Builder(this)
            .isDestroyOnDismiss(false)
            .dismissOnTouchOutside(true)
            .hasShadowBg(false)
            .asCustom(dialogEpisode)
    }

    /**
     * Fixed speed choices, also used by upDataRate to mark the current rate.
     */
    private val fastGoList: List<SelectFastGoBean> = mutableListOf(
        SelectFastGoBean(0.75f),
        SelectFastGoBean(1.0f),
        SelectFastGoBean(1.25f),
        SelectFastGoBean(1.5f),
        SelectFastGoBean(2.0f)
    )
    private val adapterFastGo: AdapterDialogFastGo by lazy { AdapterDialogFastGo(fastGoList) }
    /**
     * dialogFastGo is assigned after the click handlers are set up. The handlers read it only when
     * clicked, and by then it is set.
     */
    private val dialogFastGo: BasePopupView by lazy {
        var dialogFastGo: BottomPopupViewEx? = null
        val gridItemDecoration = GridSpacingItemDecoration(5, 15.dp2px, true)
        val vbRootFastGo = DialogFastGoBinding.inflate(layoutInflater)
        vbRootFastGo.ivClose.clickNoRepeat { dialogFastGo?.dismiss() }
        vbRootFastGo.recDialogFastGo.init(GridLayoutManager(this@VideoDetailListNewActivity, 5), adapterFastGo)
        vbRootFastGo.recDialogFastGo.addItemDecoration(gridItemDecoration)
        // Debounced for 500 ms. The tapped rate is applied to the current fragment and stored in
        // detailVideoRate, so upDataRate applies it again on later pages.
        DebounceClickKt.setOnDebouncedItemClick(adapterFastGo, 500L) { _, _, position ->
            getCurrentVideoDetailFragment(currentPlayingPosition)?.setFastGoText(adapterFastGo.getItem(position)?.rate ?: 1f)
            fastGoList.forEach { it.isSelect = false }
            // Every entry was just cleared, so this toggle always selects the tapped one.
            fastGoList[position].isSelect = !fastGoList[position].isSelect
            mViewModel.detailVideoRate = fastGoList[position].rate
            adapterFastGo.notifyDataSetChanged()
            ToastUtil.show("已切换至${adapterFastGo.getItem(position)?.rate}倍速播放")
            dialogFastGo?.dismiss()
        }
        dialogFastGo = BottomPopupViewEx(this, vbRootFastGo.root)
        return@lazy XPopup.Builder(this)
            .isDestroyOnDismiss(false)
            .dismissOnTouchOutside(true)
            .hasShadowBg(false)
            .asCustom(dialogFastGo)
    }

    private val adapterEpisodePageNum: AdapterEpisodePageNum by lazy{
        AdapterEpisodePageNum(mutableListOf())
    }
    private val adapterEpisodeNo: AdapterEpisodeNo by lazy{
        // Episode grid adapter. Its items carry vpPosition, isLock and title, which the click,
        // unlock and view-all handlers use.
        AdapterEpisodeNo(mutableListOf(),this)
    }
    /**
     * Last tab chosen through selectPageNumRec.
     */
    private var selectPageNum = EpisodeTypeBean("")

}
