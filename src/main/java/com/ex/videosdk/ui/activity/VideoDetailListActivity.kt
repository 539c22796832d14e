/*
 * Reads a video bean from the intent's JSON extra, shows its detail list in a ViewPager2 of video
 * and ad fragments, and requests pages from HomeVideoViewModel by that bean's video_id. Results
 * come back through liveDataVideoDetailList; the observer stamps series fields onto every item,
 * then adds or replaces adapter data and switches the loadsir state. The adapter's bindAdapter
 * callback asks for a non-refresh page, and each selected page is published to the shared event
 * view model. The adapter is lazy and reads viewBinding, so it must first be touched after the
 * binding exists.
 */
package com.ex.videosdk.ui.activity

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsetsController
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.renbezo.core.ListDataUiState
import com.renbezo.core.LoadStateUtils
import com.renbezo.core.PagerAdapterCallback
import com.renbezo.core.ViewModels
import com.ex.videosdk.base.activity.BaseActivity
import com.ex.videosdk.base.adapter.viewpage2.SmartViewPager2Adapter
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.databinding.ActivityVideoDetailListBinding
import com.ex.videosdk.ext.util.jsonToBean
import com.ex.videosdk.ui.PageParamCons
import com.ex.videosdk.ui.fragment.AdvFragment
import com.ex.videosdk.ui.fragment.VideoDetailListFragment
import com.ex.videosdk.ui.viewmodel.HomeVideoViewModel

class VideoDetailListActivity:BaseActivity<ActivityVideoDetailListBinding,HomeVideoViewModel>() {
    /**传入的视频 JSON*/
    var videoDetailJson:String=""

    /**列表参数*/
    var videoDetailBean:VideoDetailBean= VideoDetailBean()

    /**
     * Maps the VIDEO and ADV enum ordinals to their fragment classes as view types, keeps a
     * preload limit of 15 and starts with an empty list so later refresh and load-more calls act
     * on an attached adapter.
     */
    private val mAdapter: SmartViewPager2Adapter<VideoDetailBean> by lazy {
        val b = SmartViewPager2Adapter.Builder<VideoDetailBean>(this@VideoDetailListActivity)
            .addFragment(PageParamCons.VideoAdType.VIDEO.ordinal, VideoDetailListFragment::class.java)
            .addFragment(PageParamCons.VideoAdType.ADV.ordinal, AdvFragment::class.java) //定义不同viewType类型对应的fragment
            .setPreLoadLimit(15)
            .setCanLoadMore(true)
        b.build(viewBinding.vpVideoDetail).addData(ArrayList())
    }

    fun getRecommendVideoInfo():VideoDetailBean {
        return videoDetailBean
    }

    override fun initView(savedInstanceState:Bundle?) {
        super.initView(savedInstanceState)
        // The "VideoId" extra carries JSON for a whole bean, not a bare id; a missing extra
        // becomes an empty string before parsing.
        this.videoDetailJson= intent.getStringExtra("VideoId") ?: ""
        this.videoDetailBean= videoDetailJson.jsonToBean(VideoDetailBean::class.java)
        // The retry action repeats the first-page request with refresh set to true, the same call
        // made on start.
        loadsir = LoadStateUtils.registerLoadService(200L, viewBinding.vpVideoDetail) {
            mViewModel.getVideoDetailList(true,videoDetailBean.video_id)//重新加载
        }

        mAdapter.setAdapterCallback(object:PagerAdapterCallback{
            override fun bindAdapter(smartAdapter:SmartViewPager2Adapter<*>) {
                // Passes false, so the result goes down the load-more branches of the observer
                // rather than the refresh branch.
                mViewModel.getVideoDetailList(false,videoDetailBean.video_id)
            }
        })
        viewBinding.vpVideoDetail.adapter=mAdapter
        mViewModel.getVideoDetailList(true,videoDetailBean.video_id)
        viewBinding.vpVideoDetail.registerOnPageChangeCallback(object :ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position:Int) {
                // Other screens can read the bean of the page now on screen from
                // currentVideoDetailInfo.
                ViewModels.eventViewModel.currentVideoDetailInfo.value=mAdapter.getItem(position)
            }

        })
        // Android 11 及以上：清除浅色状态栏样式
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.R){
            window.apply {
                // Clearing only the light-status-bar bit with AND of its inverse keeps every other
                // system UI flag; the insets controller call below does the same through the newer
                // API, with value 0 under that mask.
                decorView.systemUiVisibility=decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                insetsController?.apply {
                    setSystemBarsAppearance(0,WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
                }
            }
        }
    }

    override fun createObserver() {
        // Each incoming item takes video_title, introduce and video_total from the bean passed in,
        // overwriting what the list returned.
        mViewModel.liveDataVideoDetailList.observe(this,
            Observer<ListDataUiState<VideoDetailBean>> {uiState->

                uiState.listData.forEach { item->
                    item.video_title=videoDetailBean.video_title
                    item.introduce=videoDetailBean.introduce
                    item.video_total=videoDetailBean.video_total
                }

                if (uiState.isSuccess) {
                    // An empty first page still goes through addData, then the empty view replaces
                    // the pager.
                    if (uiState.isFirstEmpty) {
                        //设置列表
                        mAdapter.finishRefresh()
                        mAdapter.addData(uiState.listData)
                        LoadStateUtils.showEmpty(loadsir)
                    } else {
                        if(uiState.isRefresh){
                            mAdapter.finishRefresh()
                            // On refresh, an empty adapter gets addData while a filled one gets
                            // refreshData, which replaces the current list.
                            if(mAdapter.getDataList().isEmpty()){
                                mAdapter.addData(uiState.listData)
                            }else{
                                mAdapter.refreshData(uiState.listData)
                            }
                            loadsir.showSuccess()
                        }
                        else if (!uiState.hasMore) {
                            // The last page is appended, then loadMoreEnd stops further paging.
                            mAdapter.addData(uiState.listData)
                            mAdapter.loadMoreEnd()
                            loadsir.showSuccess()
                        } else {
                            mAdapter.addData(uiState.listData)
                            mAdapter.finishLoadMore()
                            loadsir.showSuccess()
                        }
                    }
                } else {
                    // A failed refresh shows the error view, whose retry runs the loadsir
                    // callback; a failed load-more only ends paging.
                    if (uiState.isRefresh) {
                        LoadStateUtils.showError(loadsir,uiState.errMessage)
                    } else {
                        mAdapter.loadMoreEnd()
                    }
                }
            })
    }

    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }

    override fun initClick() {
    }
}
