/*
 * Shows a refreshable list of TV series. Each row opens a video detail list, and its "more" button
 * opens the series detail. Every load first goes through LoginCallbackQueue.login and then fetches
 * the page whether login succeeds or fails. The view model's paged result is handed to
 * handlePagedResult together with the adapter, load state and refresh views. The list's top margin
 * follows the app-wide home header height. The creation argument's low bit decides whether this
 * fragment logs in to the SDK itself and sets that header height.
 */
package com.ex.videosdk.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.renbezo.core.handlePagedResult
import com.renbezo.core.registerLoadService
import com.renbezo.core.LoginCallbackQueue
import com.renbezo.core.ViewModels
import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.R
import com.ex.videosdk.base.BCApplication
import com.ex.videosdk.base.adapter.BaseQuickAdapter
import com.ex.videosdk.base.fragment.BaseRefreshRecyclerFragment
import com.ex.videosdk.bean.TvListBean
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.databinding.FragmentTvListBinding
import com.ex.videosdk.ext.getStatusBarHeight
import com.ex.videosdk.ext.util.loadingDelay
import com.ex.videosdk.ext.view.dp2px
import com.ex.videosdk.ext.view.init
import com.ex.videosdk.service.listener.OnApiCallbackListener
import com.ex.videosdk.ui.adapter.AdapterTv
import com.ex.videosdk.ui.viewmodel.HomeVideoViewModel
import com.talledor.common.network.base.AppException
import com.talledor.common.util.toJson

/**
 * 电视剧
 *
 */
class TvListFragment :
    BaseRefreshRecyclerFragment<FragmentTvListBinding, HomeVideoViewModel>() {

    //利用该字段判断是否直接登陆
    private var mState = 0

    /**
     * The top margin is the header height plus 10dp. For example, a header of 100 px gives 100 +
     * 10.dp2px.
     */
    private fun setHomeHeight(it: Int) {
        (viewBinding.recBaseTvList
            .root.layoutParams as FrameLayout.LayoutParams
            ).setMargins(0, it + 10.dp2px, 0, 0)
    }

    override fun createObserver() {
        mViewModel.liveDataTvList.observe(viewLifecycleOwner, Observer {
            handlePagedResult(
                it, adapterTv, loadsir,
                viewBinding.recBaseTvList.recBase,
                viewBinding.recBaseTvList.refreshBase,
            )
        })
        // The app-wide view model is only observed once BCApplication reports it is initialized.
        if (BCApplication.isInitialized()) {
            ViewModels.getAppViewModel().homeHeadHeight.observe(viewLifecycleOwner, Observer {
                this.setHomeHeight(it)
            })
        }
        // Only the low bit of mState is tested. A state of 1 or 3 triggers the direct login, while
        // 0 or 2 does not.
        if ((1 and mState) == 1) {//先登陆一遍
            //监听后直接进行登录操作
            mViewModel.loginSDK()
            if (BCApplication.isInitialized()) {
                ViewModels.getAppViewModel()
                    .initAppObserver(viewLifecycleOwner, requireContext())
                {
                    //设置首页头部高度
                    loadingDelay {
                        // A non-negative height configured on the SDK wins. Otherwise the
                        // activity's status bar height is used as the header height.
                        if (BCVideoSDK.instance.mHomeHeight >= 0) {
                            ViewModels.getAppViewModel().homeHeadHeight.value =
                                BCVideoSDK.instance.mHomeHeight
                        } else {
                            ViewModels.getAppViewModel().homeHeadHeight.value =
                                getStatusBarHeight(mActivity)
                        }
                    }
                }
            }
        }
    }

    /**
     * 初始化适配器
     */
    lateinit var adapterTv: AdapterTv
    override fun initAdapter(view: View) {
        super.initAdapter(view)
        // Clicking a row opens the detail list with JSON built from a VideoDetailBean that carries
        // only this row's video_id.
        adapterTv =
            AdapterTv(arrayListOf()) { it, id ->
                BCVideoSDK.instance.jumpVideoDetailList(
                    this,
                    VideoDetailBean(
                        video_id = it.video_id
                    ).toJson()
                )
            }
        val fragment = this
        adapterTv.addOnItemChildClickListener(
            R.id.tvItemTvListMore,
            object : BaseQuickAdapter.OnItemChildClickListener<TvListBean.Video> {
                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<TvListBean.Video, *>,
                    view: View,
                    position: Int
                ) {
                    // If no item exists at the position, menu_id 0 is passed.
                    BCVideoSDK.instance.jumpTvDetailList(fragment, adapterTv.getItem(position)?.menu_id ?: 0)
                }

            })

        viewBinding.recBaseTvList.recBase.init(
            LinearLayoutManager(context), adapterTv
        )
    }

    override fun initData(refresh: Boolean) {
        // The list request is made in both callbacks, so a failed login still loads the list, with
        // the same refresh flag.
        LoginCallbackQueue.login(object : OnApiCallbackListener<String> {
            override fun onSuccess(success: String) {
                mViewModel.getTvList(refresh)
            }

            override fun onError(error: AppException) {
                mViewModel.getTvList(refresh)
            }

        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // createObserver tests this value's low bit, so it has to be read from the arguments
        // before that check runs. requireArguments throws if the fragment was created without
        // arguments.
        mState = requireArguments().getInt(PARAM_STATE)
        // The retry action reloads the first page, going through the login step again.
        loadsir = registerLoadService(500L, viewBinding.recBaseTvList.refreshBase) {
            initData(true)
        }
        // The margin is set from the current header height straight away. A value that was never
        // set counts as 0, so the list starts 10dp from the top.
        this.setHomeHeight(
            if (ViewModels.getAppViewModel().homeHeadHeight.value == null) 0
            else ViewModels.getAppViewModel().homeHeadHeight.value!!
        )
    }

    override fun lazyLoadData() {
        initData(true)
    }

    override fun isNavigation(): Boolean = false

    companion object {

        /**
         * Bundle key that both factories use for the state value.
         */
        private const val PARAM_STATE = "gState"

        @JvmStatic
        fun newInstance(): TvListFragment = createDefault()

        @JvmStatic
        fun newInstance(state: Int): TvListFragment = createWithState(state)

        fun createWithState(state: Int): TvListFragment {
            return TvListFragment().apply {
                arguments = Bundle().apply {
                    putInt(PARAM_STATE, state)
                }
            }
        }

        /**
         * A state of 0 leaves the low bit clear, so this fragment does not log in or set the
         * header height itself.
         */
        fun createDefault(): TvListFragment {
            return TvListFragment().apply {
                arguments = Bundle().apply {
                    putInt(PARAM_STATE, 0)
                }
            }
        }

    }

}
