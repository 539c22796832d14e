/*
 * Wires pull-to-refresh and load-more to a single initData method. initView runs the base setup,
 * then initAdapter. initAdapter finds the layout's SmartRefreshLayout and maps refresh to
 * initData(true) and load-more to initData(false).
 */
package com.ex.videosdk.base.activity

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.ex.videosdk.R
import com.ex.videosdk.base.viewmodel.BaseViewModel
import com.ex.videosdk.refresh.SmartRefreshLayout

abstract class BaseRefreshRecyclerActivity<VB : ViewBinding, VM : BaseViewModel> :  BaseActivity<VB, VM>(){

    abstract fun initData(isRefresh: Boolean = true)

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // 刷新或者加载监听
        initAdapter()
    }


    open fun initAdapter() {
        // The layout must contain refresh_base; if it does not, the `!!` throws
        // NullPointerException.
        findViewById<SmartRefreshLayout>(R.id.refresh_base)!!.apply {
            // 加载更多
            setOnLoadMoreListener {
                initData(false)
            }
            // 刷新
            setOnRefreshListener {
                initData()
            }
        }
    }
}
