/*
 * Ends a pull-to-refresh without reloading anything, calling finishRefresh inside the block passed
 * to loadingDelay.
 */
package com.ex.videosdk.ui.fragment

import com.renbezo.core.RefreshListener
import com.renbezo.core.Refresher
import com.ex.videosdk.ext.util.loadingDelay

/**
 * 下拉刷新加载框
 *
 */
object PullRefreshListener : RefreshListener {

    override fun onRefresh(refresher: Refresher) {
        loadingDelay {
            refresher.finishRefresh()
        }
    }
}
