/*
 * Shows a three-column grid of recently chased dramas, loaded in pages through HomeVideoViewModel
 * once login succeeds. initView reads the state flags, registers a load-state view whose
 * empty-state button posts chasingEmptyClick, and applies the current head height as the list's
 * top margin. createObserver passes each list result to handlePagedResult and follows
 * homeHeadHeight to keep the margin current. When bit 0 of the state is set, it also logs into the
 * SDK and publishes a head height. onResume calls initData(true), which queues the list request
 * behind LoginCallbackQueue.login.
 */
package com.ex.videosdk.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renbezo.core.LoginCallbackQueue
import com.renbezo.core.ViewModels
import com.renbezo.core.handlePagedResult
import com.renbezo.core.registerLoadService
import com.renbezo.core.setEmpty
import com.renbezo.core.DebounceClickKt
import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.base.fragment.BaseRefreshRecyclerFragment
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.databinding.FragmentChasingBinding
import com.ex.videosdk.ext.getStatusBarHeight
import com.ex.videosdk.ext.util.loadingDelay
import com.ex.videosdk.ext.view.dp2px
import com.ex.videosdk.ext.view.init
import com.ex.videosdk.service.listener.OnApiCallbackListener
import com.ex.videosdk.ui.adapter.AdapterChasing
import com.ex.videosdk.ui.adapter.GridSpacingItemDecoration
import com.ex.videosdk.ui.viewmodel.HomeVideoViewModel
import com.talledor.common.network.base.AppException
import com.talledor.common.util.toJson

class ChasingFragment : BaseRefreshRecyclerFragment<FragmentChasingBinding, HomeVideoViewModel>() {

    companion object {
        /**
         * Key under which both factories store the state and initView reads it.
         */
        private const val PARAM_STATE = "gState"

        /**
         * 近期追剧
         */
        @JvmStatic
        fun newInstance(): ChasingFragment {
            // The no-argument factory stores 0, so the login and head-height branch in
            // createObserver never runs.
            val f = ChasingFragment()
            val args = Bundle()
            args.putInt(PARAM_STATE, 0)
            f.arguments = args
            return f
        }

        /**
         * 近期追剧
         * @param state 最低位为 1 时登录 SDK 并初始化首页头部高度
         */
        @JvmStatic
        fun newInstance(state: Int): ChasingFragment {
            val f = ChasingFragment()
            val args = Bundle()
            args.putInt(PARAM_STATE, state)
            f.arguments = args
            return f
        }
    }

    /**
     * Left empty, so loading calls from the base class show and hide nothing here.
     */
    override fun dismissLoading() {
    }

    override fun showLoading(message: String) {
    }

    override fun isNavigation(): Boolean {
        return false
    }

    override fun lazyLoadData() {
    }

    lateinit var adapterChasing: AdapterChasing
    private var mState = 0

    override fun createObserver() {
        // Each emission goes to handlePagedResult together with the adapter, the load-state view,
        // the list and its refresh layout.
        mViewModel.liveDataChasingList.observe(viewLifecycleOwner) {
            handlePagedResult(it, adapterChasing,
                loadsir,
                viewBinding.recBaseChasing.recBase,
                viewBinding.recBaseChasing.refreshBase)
        }
        ViewModels.getAppViewModel().homeHeadHeight.observe(viewLifecycleOwner) {
            setHomeHeight(it)
        }
        // For example, state 3 gives 3 and 1 equal to 1 and the branch runs, while state 2 gives 0
        // and it is skipped.
        if (mState and 0x01 == 0x01) {
            mViewModel.loginSDK()
            ViewModels.getAppViewModel().initAppObserver(viewLifecycleOwner, requireContext()) {
                loadingDelay {
                    // A stored height of 0 or more is used as is and only a negative value falls
                    // back to the status bar height; the homeHeadHeight observer above then turns
                    // the value into the margin.
                    if (BCVideoSDK.instance.mHomeHeight >= 0) {
                        ViewModels.getAppViewModel().homeHeadHeight.value =
                            BCVideoSDK.instance.mHomeHeight
                    } else {
                        ViewModels.getAppViewModel().homeHeadHeight.value = getStatusBarHeight(mActivity)
                    }
                }
            }
        }
    }

    override fun initAdapter(view: View) {
        super.initAdapter(view)
        val recyclerView: RecyclerView = viewBinding.recBaseChasing.recBase
        val dividerItemDecoration =
            GridSpacingItemDecoration(3, 5.dp2px, true)
        adapterChasing = AdapterChasing(ArrayList())
        // Taps within 500 ms are ignored; the detail list opens with a bean holding only the
        // item's video_id, or 0 when the item is missing.
        DebounceClickKt.setOnDebouncedItemClick(adapterChasing, 500L) { adapter, view, position ->
            BCVideoSDK.instance.jumpVideoDetailList(
                this@ChasingFragment,
                VideoDetailBean(video_id = adapterChasing.getItem(position)?.video_id ?: 0).toJson()
            )
        }
        recyclerView.init(
            GridLayoutManager(context, 3),
            adapterChasing,
        )
        viewBinding.recBaseChasing.recBase.addItemDecoration(dividerItemDecoration)
    }

    /**
     * Top margin is the head height plus 10.dp2px, with no side or bottom margins.
     */
    private fun setHomeHeight(it: Int) {
        (viewBinding.recBaseChasing.root.layoutParams as FrameLayout.LayoutParams).setMargins(
            0,
            it + 10.dp2px,
            0,
            0)
    }

    /**
     * b is passed unchanged to getChasingList; onError is empty, so a failed login leaves the list
     * unrequested.
     */
    override fun initData(b: Boolean) {
        LoginCallbackQueue.login(object :
            OnApiCallbackListener<String> {
            override fun onSuccess(data: String?) {
                mViewModel.getChasingList(b)
            }

            override fun onError(error: AppException?) {
            }
        })

    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // requireArguments throws when no arguments are set; both factories always set them.
        mState = requireArguments().getInt(PARAM_STATE)
        // Tapping the empty-state button posts true to chasingEmptyClick for other screens to act
        // on.
        loadsir = registerLoadService(200, viewBinding.recBaseChasing.refreshBase) {
            ViewModels.getEventViewModel().chasingEmptyClick.value = true
        }
        loadsir.setEmpty(
            "暂无追剧，去剧单挑选几部吧",
            "去剧场",
            "",
            false
        )

        // Until homeHeadHeight has a value, 0 is used; later values arrive through the observer in
        // createObserver.
        val headHeight = ViewModels.getAppViewModel().homeHeadHeight.value ?: 0
        setHomeHeight(headHeight)

    }


    override fun onResume() {
        super.onResume()
        // Every resume reloads the list with true.
        initData(true)
    }

}
