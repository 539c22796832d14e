/*
 * SmartRefreshLayout calls onLoadMore once a released pull-up starts loading.
 */
package com.ex.videosdk.refresh;

import com.renbezo.core.Refresher;

/**
 * 上拉加载回调
 */
public interface OnLoadMoreListener {
    void onLoadMore(Refresher refresher);
}
