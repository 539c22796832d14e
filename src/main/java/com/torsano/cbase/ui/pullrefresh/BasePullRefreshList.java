/*
 * Adds paging to the pull-refresh container. mPageIndex holds the last page loaded and
 * startPageIndex holds one less than the first page, so a refresh resets mPageIndex and asks the
 * listener for mPageIndex + 1. The caller reports each result through onLoadSuccessed or
 * onLoadFailed. These update isEmpty and hasMore, switch the MultiStateView between content (0),
 * the retry view (1) and empty (2, if attached), pass the result to the subclass's load-more
 * footer and close the refresh header. For example, with the defaults of start -1 and size 10, a
 * refresh asks for page 0; 10 items set mPageIndex to 0 with hasMore true, and 7 items give
 * hasMore false.
 */
package com.torsano.cbase.ui.pullrefresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;

import com.torsano.cbase.R;
import in.srain.cube.views.ptr.PtrFrameLayout;
import com.torsano.cwidget.widget.MultiStateView;

import java.util.List;

public abstract class BasePullRefreshList<T extends MultiStateView.ViewBuilder> extends BasePullRefresh {

    private T   mContentViewBuilder = null;
    /**
     * Kept one below the public start page; with the default -1 the first request is for page 0.
     */
    private int startPageIndex = -1;
    /**
     * Equal to startPageIndex means no page has loaded since the last reset.
     */
    private int mPageIndex = -1;
    /**
     * A result of exactly this many items is taken to mean another page may follow.
     */
    private int mPageSize  = 10;
    protected  boolean   isEmpty = false;
    protected  boolean   hasMore = true;
    protected  PullRefreshListener mPullRefreshListener;
    private boolean mWithLoadMore = true;
    protected int  separateLineColor;

    public abstract static class PullRefreshListener {
        public void onScrollStateChanged(AbsListView view, int scrollState){

        }
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount){

        }

        public abstract void onLoadPage(int pageIndex, int pageSize);

        public boolean isLoadMoreEnabled(){
            return true;
        }

        public boolean canRefresh(){
            return true;
        }

    }

    public BasePullRefreshList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPullRefreshList(context, attrs);
    }

    public BasePullRefreshList(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * 初始化下拉刷新列表
     * 创建适配器管理的列表视图
     */
    private void initPullRefreshList(Context context, AttributeSet attrs) {
        // Null attrs, as for a view built in code, keep the defaults: load-more on and a line
        // colour of 0.
        if(attrs != null ) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.BasePullRefreshList);
            mWithLoadMore = array.getBoolean(R.styleable.BasePullRefreshList_withLoadmore, true);
            array.recycle();
            array = context.obtainStyledAttributes(attrs, com.torsano.cwidget.R.styleable.CustomSeparateLineGridView);
            this.separateLineColor = array.getColor(com.torsano.cwidget.R.styleable.CustomSeparateLineGridView_separateLineColor, 0);
            array.recycle();
        }
        // Called while the superclass constructor is still running, so field initializers in the
        // subclass have not run yet when createContentViewBuilder executes.
        mContentViewBuilder = createContentViewBuilder(mWithLoadMore);
        mMultiStateView.attachState(0, mContentViewBuilder);
        // Tapping the state 1 view resets to the start page and requests the first page again,
        // like a refresh but without the pull header.
        attachState(1, EmptyStateBuilder
                .create(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BasePullRefreshList.this.mPageIndex = startPageIndex;
                        if(BasePullRefreshList.this.mPullRefreshListener != null) {
                            BasePullRefreshList.this.mPullRefreshListener
                                    .onLoadPage(BasePullRefreshList.this.mPageIndex + 1, BasePullRefreshList.this.mPageSize);
                        }

                    }
                }).setSpaceRes(R.dimen.space50));
        mMultiStateView.setViewState(0);
    }

    public void setStartPageIndex(int startPageIndex) {
        // Stored minus one; setStartPageIndex(1) stores 0, so the first request is for page 1 and
        // getStartPageIndex returns 1 again.
        this.startPageIndex = startPageIndex-1;
    }

    public int getStartPageIndex() {
        return this.startPageIndex+1;
    }

    /**
     * A full page of items sets hasMore and a shorter one clears it, and both advance the page. An
     * empty result counts as empty only when nothing has loaded since the reset; an empty later
     * page just ends paging. Returns true when there is data to show.
     */
    public boolean onLoadSuccessed(List datas) {
        if(datas != null && datas.size() != 0) {
            this.isEmpty = false;
            if(datas.size() == this.mPageSize) {
                this.hasMore = true;
            } else {
                this.hasMore = false;
            }
            ++this.mPageIndex;
        } else {
            this.isEmpty = this.mPageIndex == this.startPageIndex;
            this.hasMore = false;
        }
        // The state is switched before refreshComplete closes the header.
        this.refreshStateOnSuccessed(this.isEmpty);
        this.refreshComplete();
        return !this.isEmpty;
    }

    /**
     * Same paging as above, but the caller decides emptiness; the page only advances for a
     * non-empty list.
     */
    public boolean onLoadSuccessed(List datas, boolean isEmpty) {
        if(datas != null && datas.size() != 0) {
            if(datas.size() == this.mPageSize) {
                this.hasMore = true;
            } else {
                this.hasMore = false;
            }
            ++this.mPageIndex;
        } else {
            this.hasMore = false;
        }
        this.isEmpty = isEmpty;
        this.refreshStateOnSuccessed(isEmpty);
        this.refreshComplete();
        return !isEmpty;
    }


    public void resetPageConfig() {
        this.mPageIndex = this.startPageIndex;
    }

    public abstract T createContentViewBuilder(boolean withLoadMore);

    public T getContentBuilder() {
        return this.mContentViewBuilder;
    }

    /**
     * True until the first page succeeds, so a caller deciding whether to replace or append must
     * check it before calling onLoadSuccessed, which advances the page.
     */
    public boolean isClearAllData() {
        return this.mPageIndex == this.startPageIndex;
    }

    public boolean isWithLoadMore() {
        return this.mWithLoadMore;
    }

    public boolean isEmpty() {
        return this.isEmpty;
    }

    public boolean hasMore() {
        return this.hasMore;
    }

    /**
     * Priority order: empty view if attached, then the error view, then the footer callbacks, and
     * the footer only when load-more is on and content is shown. Neither the page index nor the
     * header is touched.
     */
    public void initLoadMore(boolean isEmpty, boolean hasMore, boolean isError, String errorMsg) {
        if(isEmpty && this.mMultiStateView.containState(2)) {
            this.mMultiStateView.setViewState(2);
        } else if(isError && this.mMultiStateView.containState(1)) {
            this.mMultiStateView.setViewState(1);
        } else if(this.mWithLoadMore && this.mMultiStateView.getViewState() == 0) {
            if(isError) {
                this.onLoadMoreError(-1, errorMsg);
            } else {
                this.onLoadMoreFinish(isEmpty, hasMore);
            }
        }

    }


    /**
     * Empty data with no state 2 attached falls back to content and lets the footer show the empty
     * result.
     */
    private void refreshStateOnSuccessed(boolean isEmpty) {
        if(isEmpty && this.mMultiStateView.containState(2)) {
            this.mMultiStateView.setViewState(2);
        } else {
            this.mMultiStateView.setViewState(0);
            this.onLoadMoreFinish(isEmpty, this.hasMore);
        }
    }


    public void onLoadFailed(Throwable throwable) {
        // A null message from the Throwable is passed on as it is.
        this.onLoadFailed(throwable.getMessage());
    }

    public void onLoadFailed(String errorMsg) {
        this.onLoadFailed(-1, errorMsg);
    }

    /**
     * The full-page error view is used only for a failure on the first page; later pages keep
     * their content and report the error through the footer. The header closes in both cases.
     */
    public void onLoadFailed(int code , String errorMsg) {
        if(this.mMultiStateView.containState(1)
                && this.mPageIndex == this.startPageIndex) {
            this.mMultiStateView.setViewState(1);
        } else {
            this.mMultiStateView.setViewState(0);
            this.onLoadMoreError(code,errorMsg);
        }
        this.refreshComplete();
    }

    public abstract void onLoadMoreFinish(boolean isEmpty, boolean hasMore);

    public abstract void onLoadMoreError(int code, String errorMsg);


    /**
     * Shows content without changing any paging state.
     */
    public void onLoadSuccessed() {
        this.mMultiStateView.setViewState(0);
        this.refreshComplete();
    }


    public void onLoadNoInternet() {
        this.mMultiStateView.setViewState(1);
        this.refreshComplete();
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout layout) {
        // Every pull restarts at the start page.
        this.resetPageConfig();
        if(this.mPullRefreshListener != null) {
            this.mPullRefreshListener.onLoadPage(this.mPageIndex + 1, this.mPageSize);
        }
    }



    public int getPageIndex() {
        return this.mPageIndex;
    }

    /**
     * Takes the raw index, unlike setStartPageIndex, which subtracts one.
     */
    public void setPageIndex(int pageIndex) {
        this.mPageIndex = pageIndex;
    }

    public int getPageSize() {
        return this.mPageSize;
    }

    public void setPageSize(int pageSize) {
        this.mPageSize = pageSize;
    }

    public void setPullRefreshListener(PullRefreshListener listener) {
        this.mPullRefreshListener = listener;
    }

    public PullRefreshListener getPullRefreshListener() {
        return this.mPullRefreshListener;
    }
}
