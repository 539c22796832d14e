/*
 * Shows the home recommendation feed as an endless vertical pager that mixes video pages and ad
 * pages. The view model's paged recommend list fills the adapter. The adapter's pager callback
 * asks for further pages, and the load-state view reloads the first page on retry. The selected
 * item is published to the app-wide view model so other screens can follow it. The pager's pull
 * header height tracks the app-wide home header height.
 */
package com.ex.videosdk.ui.fragment

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.renbezo.core.LoadStateUtils
import com.renbezo.core.PagerAdapterCallback
import com.renbezo.core.ViewModels
import com.ex.videosdk.base.adapter.viewpage2.SmartViewPager2Adapter
import com.ex.videosdk.base.fragment.BaseFragment
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.databinding.FragmentRecommendBinding
import com.ex.videosdk.ui.PageParamCons
import com.ex.videosdk.ui.viewmodel.HomeVideoViewModel

/**
 * 首页推荐列表
 *
 */
class RecommendFragment : BaseFragment<FragmentRecommendBinding, HomeVideoViewModel>() {

    /**
     * Built lazily because it binds to viewBinding.vpRecommend, so it must not be touched before
     * the view exists. Items are routed by VideoType ordinal to VideoRecommendFragment or
     * AdvFragment. The list starts empty, with 15 pages preloaded and infinite paging on.
     */
    private val mAdapter: SmartViewPager2Adapter<VideoDetailBean> by lazy {
        SmartViewPager2Adapter.Builder<VideoDetailBean>(this@RecommendFragment)
            .addFragment(
                PageParamCons.VideoType.VIDEO.ordinal,
                VideoRecommendFragment::class.java,
            )
            .addFragment(
                PageParamCons.VideoType.ADV.ordinal,
                AdvFragment::class.java,
            )
            .setPreloadCount(15)
            .setInfinite(true)
            .bindTo(viewBinding.vpRecommend)
            .setData(arrayListOf())
    }

    override fun isNavigation(): Boolean = false
    override fun dismissLoading() {

    }

    override fun showLoading(message: String) {
    }

    override fun createObserver() {
        // The success branches are checked in order: first-page-empty, then refresh, then last
        // page, then a normal next page. A refresh that also has no more data is therefore handled
        // as a refresh.
        mViewModel.liveDataRecommendList.observe(viewLifecycleOwner, Observer {
            it.let { data ->
                if (data.isSuccess) {
                    when {
                        // Clears the adapter and shows the empty state, but still hands over
                        // whatever listData came with the result.
                        data.isFirstEmpty -> {
                            mAdapter.clear()
                            mAdapter.setData(data.listData)
                            LoadStateUtils.showEmpty(loadsir)
                        }

                        // A refresh replaces the old pages. The adapter is cleared first, and its
                        // contents are then checked to choose between setData and addData.
                        data.isRefresh -> {
                            mAdapter.clear()
                            if (mAdapter.getData().isEmpty())
                                mAdapter.setData(data.listData)
                            else
                                mAdapter.addData(data.listData)

                            loadsir.showLoading()
                        }

                        // The last page is appended and paging is marked finished, so the adapter
                        // stops asking for more.
                        !data.hasMore -> {
                            mAdapter.addData(data.listData)
                            mAdapter.loadMoreEnd()
                            loadsir.showLoading()
                        }

                        else -> {
                            mAdapter.addData(data.listData)
                            mAdapter.loadMoreComplete()
                            loadsir.showLoading()
                        }
                    }
                } else {
                    // A failed first-page or refresh request replaces the pager with the error
                    // view and its message. A failed next-page request only stops further paging.
                    if (it.isRefresh) {
                        LoadStateUtils.showError(
                            loadsir,
                            it.errMessage
                        )
                    } else {
                        mAdapter.loadMoreEnd()
                    }

                }

            }

        })
        ViewModels.getAppViewModel().homeHeadHeight.observe(viewLifecycleOwner, Observer {
            // The header is sized at the app header height divided by 1.3. For example, 260 gives
            // 200.0.
            viewBinding.refreshRecommend.setHeaderHeight((it / 1.3).toFloat())
        })
    }

    override fun lazyLoadData() {
        // The first visible load requests the first page, with refresh set to true.
        mViewModel.getRecommendList(true)
    }

    companion object {

        @JvmStatic
        fun newInstance(): RecommendFragment = create()

        fun create(): RecommendFragment {
            return RecommendFragment()
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The retry action on the load-state view reloads the first page.
        loadsir = LoadStateUtils.registerLoadService(40 * 5, viewBinding.vpRecommend) {
            mViewModel.getRecommendList(true)
        }
        // Bottom load-more is off, because paging comes from the pager callback. Pulling down only
        // runs PullRefreshListener, which ends the animation without fetching.
        viewBinding.refreshRecommend.setEnableLoadMore(false);
        viewBinding.refreshRecommend.setOnRefreshListener(PullRefreshListener)
        mAdapter.setPagerCallback(object : PagerAdapterCallback {
            override fun bindAdapter(smartAdapter: SmartViewPager2Adapter<*>) {
                // The adapter calls this when it wants more items, and it requests the next page,
                // with refresh set to false.
                mViewModel.getRecommendList(false)
            }
        })
        viewBinding.vpRecommend.adapter = mAdapter

        viewBinding.vpRecommend.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Each page change writes the item at that position to the app-wide
                // selectRecommendVideoDetail.
                ViewModels.getAppViewModel().selectRecommendVideoDetail.value =
                    mAdapter.getItem(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })

    }

}
