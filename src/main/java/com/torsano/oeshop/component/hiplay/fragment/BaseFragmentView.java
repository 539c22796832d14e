/*
 * Base page for fragments held in a ViewPager. It keeps the page's views, tab position, filter
 * state and last load flags for subclasses. It turns each visibility change into a call to
 * autoRefreshIfReady and then loadIfReady, both of which do nothing here.
 */
package com.torsano.oeshop.component.hiplay.fragment;

import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;

/**
 * 活动列表页(ViewPager 中)的基类: 保存缓存的根视图、列表和加载状态, 页面可见性变化时
 * 调用 {@link #autoRefreshIfReady()} 与 {@link #loadIfReady()}, 由子类决定是否加载.
 */
public class BaseFragmentView extends Fragment {

    protected View rootView;
    protected ListView listView;
    protected PullRefreshListView refreshListView;
    protected PullRefreshListView pullRefreshListView;

    /** 所在 tab 的位置 */
    protected int fragmentIndex;
    /** 列表筛选的状态 */
    protected int status;
    protected int orderStatus;

    // 视图是否已创建
    protected boolean isViewCreated;
    protected boolean viewCreated;
    protected boolean ready;

    // 页面是否对用户可见, 由 setUserVisibleHint 设置
    protected boolean isFragmentVisible;
    protected boolean isVisibleToUser;
    protected boolean userVisible;

    // 上次加载的结果, 视图重建时用来恢复加载更多的状态
    protected boolean isDataLoaded;
    protected boolean dataLoaded;
    protected boolean isEmptyData;
    protected boolean isEmptyList;
    protected boolean empty;
    protected boolean hasMoreData;
    protected boolean hasMore;
    protected boolean isLoadFailed;
    protected boolean loadFailed;
    protected String loadFailedMessage;
    protected String errorMessage;

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // All three flags get the same value here. The hooks then run in this order, refresh
        // first. The hint can arrive before the view exists, so overrides must check that
        // themselves.
        isFragmentVisible = visible;
        isVisibleToUser = visible;
        userVisible = visible;
        autoRefreshIfReady();
        loadIfReady();
    }

    /**
     * 视图已创建且页面可见时加载数据, 子类实现.
     */
    protected void autoRefreshIfReady() {
    }

    /**
     * 同 {@link #autoRefreshIfReady()}, 子类实现.
     */
    protected void loadIfReady() {
    }
}
