/*
 * Wires a layout view with id refresh_base to the abstract initData(isRefresh): pulling down calls
 * it with true, and loading more calls it with false.
 */
package com.ex.videosdk.base.fragment

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.ex.videosdk.R
import com.ex.videosdk.base.viewmodel.BaseViewModel
import com.ex.videosdk.refresh.SmartRefreshLayout

/**
 * 带下拉刷新和上拉加载的 Fragment 基类
 */
abstract class BaseRefreshRecyclerFragment<VB: ViewBinding, VM : BaseViewModel> : BaseFragment<VB, VM>() {
    var mRefreshLayout: SmartRefreshLayout? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAdapter(view)
    }

    override fun lazyLoadData() {

    }
    /**
     * Runs after the base onViewCreated has finished; if the layout has no refresh_base view, the
     * field stays null and no listeners are set.
     */
    open fun initAdapter(view: View) {
        mRefreshLayout = view.findViewById(R.id.refresh_base)
        mRefreshLayout?.setOnLoadMoreListener {
            initData(false)
        }
        mRefreshLayout?.setOnRefreshListener {
            initData(true)
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
    }

    abstract fun initData(isRefresh: Boolean=true)


}
