/*
 * Tracks paging for a list shown inside a MultiStateView and switches between its content, failure
 * and empty states. Callers start a reload with autoLoadMore, which resets the page counter and
 * asks the listener for a 1-based page. They report the result through onLoadSuccessed or
 * onLoadFailed. A full page advances the counter and keeps hasMore true, and the subclass is told
 * the outcome through onLoadMoreFinish or onLoadMoreError.
 */
package com.torsano.oeshop.common.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;

import com.torsano.cwidget.widget.MultiStateView;

import java.util.List;

/**
 * 分页加载的列表容器：状态 0 为内容，状态 1 为加载失败，状态 2 为空；滚到底时经 LoadMoreListener
 * 请求下一页
 */
public abstract class BaseLoadMoreView<T extends MultiStateView.ViewBuilder> extends MultiStateView {
    private static final int DEFAULT_PAGE_SIZE = 10;

    public abstract static class LoadMoreListener {
        public abstract void onLoadData(int pageIndex, int pageSize);

        public void onScrollStateChangedCall(AbsListView view, int scrollState) {
        }

        public void onScrollCall(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        }
    }

    protected LoadMoreListener mLoadMoreListener;
    private final T mContentViewBuilder;
    /**
     * Stored one below the 1-based start page, so mPageIndex counts pages loaded from this base.
     * The default 0 makes the first request page 1.
     */
    private int startPageIndex = 0;
    private int mPageIndex = 0;
    private int mPageSize = DEFAULT_PAGE_SIZE;
    private boolean hasMore = true;

    public BaseLoadMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContentViewBuilder = createContentViewBuilder();
        // Attaches the content builder as state 0 and shows it at once. Failure and empty views
        // appear only if states 1 and 2 are attached, which containState checks below.
        attachState(0, mContentViewBuilder);
        setViewState(0);
    }

    public abstract T createContentViewBuilder();

    public abstract void onLoadMoreFinish(boolean isEmpty, boolean hasMore);

    public abstract void onLoadMoreError(int code, String errorMsg);

    public T getContentBuilder() {
        return mContentViewBuilder;
    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        this.mLoadMoreListener = listener;
    }

    /**
     * 起始页号，例如 1 表示第一次请求第 1 页
     */
    public void setStartPageIndex(int startPageIndex) {
        // For example, setStartPageIndex(1) stores 0 and resets the counter, so the next request
        // asks for page 1 and getStartPageIndex returns 1.
        this.startPageIndex = startPageIndex - 1;
        this.mPageIndex = this.startPageIndex;
    }

    public int getStartPageIndex() {
        return startPageIndex + 1;
    }

    public int getPageIndex() {
        return mPageIndex;
    }

    public int getPageSize() {
        return mPageSize;
    }

    public void setPageSize(int pageSize) {
        this.mPageSize = pageSize;
    }

    public boolean hasMore() {
        return hasMore;
    }

    /**
     * 从第一页重新加载
     */
    public void autoLoadMore() {
        mPageIndex = startPageIndex;
        if (mLoadMoreListener != null) {
            // Requests mPageIndex + 1. The counter moves only when a successful non-empty result
            // comes back, not when a request is made.
            mLoadMoreListener.onLoadData(mPageIndex + 1, mPageSize);
        }
    }

    /**
     * 请求的是第一页时为 true，调用方据此先清空旧数据
     */
    public boolean isClearAllData() {
        return mPageIndex == startPageIndex;
    }

    /**
     * 一页数据到达：满页表示还有下一页；第一页为空时显示空状态。返回是否有数据
     */
    public boolean onLoadSuccessed(List datas) {
        boolean isEmpty;
        if (datas != null && !datas.isEmpty()) {
            isEmpty = false;
            // A page shorter than mPageSize ends paging. With size 10, a page of 10 keeps hasMore
            // true and a page of 7 sets it false.
            hasMore = datas.size() == mPageSize;
            mPageIndex++;
        } else {
            // An empty result counts as empty only when no page has loaded yet; an empty later
            // page just ends paging.
            isEmpty = mPageIndex == startPageIndex;
            hasMore = false;
        }
        refreshStateOnSuccessed(hasMore, isEmpty);
        return !isEmpty;
    }

    public void refreshStateOnSuccessed(boolean hasMore, boolean isEmpty) {
        this.hasMore = hasMore;
        // If no empty view (state 2) is attached, the view falls back to the content state and
        // calls onLoadMoreFinish.
        if (isEmpty && containState(2)) {
            setViewState(2);
        } else {
            setViewState(0);
            onLoadMoreFinish(isEmpty, hasMore);
        }
    }

    /**
     * 第一页失败时显示失败状态，之后的页失败只在底部提示
     */
    public void onLoadFailed(String errorMsg) {
        // If no failure view is attached, even a first-page failure stays in the content state and
        // is reported with error code -1.
        if (containState(1) && mPageIndex == startPageIndex) {
            setViewState(1);
        } else {
            setViewState(0);
            onLoadMoreError(-1, errorMsg);
        }
    }
}
