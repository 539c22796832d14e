/*
 * Puts a two-column CustomSeparateLineGridView under pull-to-refresh. The base class gets its
 * content from createContentViewBuilder, and the builder inflates one of two layouts depending on
 * load-more mode. initView wires the return-to-top button and then either a
 * LoadMoreGridViewContainer, whose load and scroll events go to mPullRefreshListener, or a scroll
 * listener that toggles the button itself. It ends with configureGrid. Load-more results and
 * errors reach the container through onLoadMoreFinish and onLoadMoreError. The accessors hand out
 * the grid only while the multi-state view is in state 0.
 */
package com.torsano.cbase.ui.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torsano.cbase.R;
import in.srain.cube.views.ptr.PtrFrameLayout;
import com.torsano.cwidget.widget.CustomSeparateLineGridView;
import com.torsano.cwidget.widget.MultiStateView;

import in.srain.cube.views.GridViewWithHeaderAndFooter;
import in.srain.cube.views.loadmore.LoadMoreGridViewContainer;
import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;

public class PullRefreshGridView extends BasePullRefreshList {

    @Override
    public MultiStateView.ContentViewBuilder createContentViewBuilder(boolean withLoadMore) {
        return buildContentBuilder(withLoadMore);
    }

    public PullRefreshGridView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }
    public PullRefreshGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onLoadMoreFinish(boolean x, boolean hasMore) {
        // The container is null when the builder ran without load more, so results are dropped in
        // that mode.
        if (((GridContentBuilder) getContentBuilder()).loadMoreContainer != null) {
            ((GridContentBuilder) getContentBuilder()).loadMoreContainer.loadMoreFinish(x, hasMore);
        }
    }

    @Override
    public void onLoadMoreError(int x, String message) {
        if (((GridContentBuilder) getContentBuilder()).loadMoreContainer != null) {
            ((GridContentBuilder) getContentBuilder()).loadMoreContainer.loadMoreError(x, message);
        }
    }

    @Override
    public boolean onCheckContentCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Tests the grid itself rather than the content argument, so a pull starts only when the
        // grid is scrolled to its top.
        boolean contentCanDoRefresh = in.srain.cube.views.ptr.PtrDefaultHandler.checkContentCanBePulledDown(frame, ((GridContentBuilder) getContentBuilder()).gridView, header);
        // With no listener, refresh is allowed; otherwise canRefresh() can block a pull that the
        // grid would permit.
        boolean isCanRefresh = (getPullRefreshListener() == null ? true : getPullRefreshListener().canRefresh());
        return contentCanDoRefresh && isCanRefresh;
    }

    /**
     * Copied into each new builder by buildContentBuilder, so set it before the content is built.
     */
    private boolean topVisible = true;

    public void setTopVisible(boolean visible) {
        topVisible = visible;
    }

    public GridContentBuilder buildContentBuilder(boolean withLoadMore) {
        // Load-more mode is taken from isWithLoadMore(), not from the argument, and the same call
        // picks the layout in getLayoutId.
        GridContentBuilder builder = new GridContentBuilder(isWithLoadMore());
        builder.setTopVisible(topVisible);
        return builder;
    }

    public class GridContentBuilder extends MultiStateView.ContentViewBuilder {
        protected View rootView;
        protected boolean withLoadMore;
        protected CustomSeparateLineGridView gridView;
        public ImageView returnTopView;
        public LoadMoreGridViewContainer loadMoreContainer;
        private boolean topVisible = true;

        public GridContentBuilder(boolean withLoadMore) {
            this.withLoadMore = withLoadMore;
        }

        @Override
        public int getLayoutId() {
            // The load-more layout is the one that also holds the lmContainer looked up in
            // initView.
            if (isWithLoadMore()) {
                return R.layout.view_grideview_loadmore;
            }
            return R.layout.view_grideview_base;
        }

        public void setTopVisible(boolean visible) {
            topVisible = visible;
        }

        public void configureGrid() {
            // Fixed at two columns whatever the layout declares, because this runs at the end of
            // initView.
            gridView.setNumColumns(2);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                    android.view.ViewGroup.LayoutParams.MATCH_PARENT);

            gridView.setLayoutParams(layoutParams);
            gridView.setVerticalScrollBarEnabled(false);
        }

        @Override
        public void initView(View rootView) {
            this.rootView = rootView;
            gridView = (CustomSeparateLineGridView) rootView.findViewById(R.id.lv_list);
            // Zero counts as unset and keeps the grid's own line color.
            if (separateLineColor != 0) {
                gridView.setLineColor(separateLineColor);
            }
            returnTopView = (ImageView) rootView.findViewById(R.id.iv_return_top);
            returnTopView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selecting position 0 jumps the grid back to its first row.
                    gridView.setSelection(0);
                }
            });
            // Because of this if/else, either the container's handler or the plain scroll listener
            // is installed, never both.
            if (isWithLoadMore()) {

                loadMoreContainer = (LoadMoreGridViewContainer) rootView.findViewById(R.id.lmContainer);
                loadMoreContainer.setIvTop(returnTopView);
                loadMoreContainer.loadListView();
                loadMoreContainer.loadMoreFinish(false, true);

                loadMoreContainer.useDefaultFooter();
                loadMoreContainer.setLoadMoreHandler(new LoadMoreHandler() {
                    @Override
                    public void onLoadMore(LoadMoreContainer container) {
                        if (mPullRefreshListener != null) {
                            // Requests the next page: at page index 4 the listener receives 5
                            // together with the current page size.
                            mPullRefreshListener.onLoadPage(getPageIndex() + 1, getPageSize());
                        }
                    }

                    @Override
                    public void onScrollStateChangedCall(AbsListView listView, int state) {
                        if (mPullRefreshListener != null) {
                            mPullRefreshListener.onScrollStateChanged(listView, state);
                        }
                    }

                    @Override
                    public void onScrollCall(AbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                        if (mPullRefreshListener != null) {
                            mPullRefreshListener.onScroll(listView, firstVisibleItem, visibleItemCount, totalItemCount);
                        }
                    }
                });
                loadMoreContainer.loadMoreFinish(false, true);
            } else {
                gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(AbsListView view, int scrollState) {

                    }

                    @Override
                    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                        if (topVisible) {
                            // With row 6 at the top (firstVisibleItem 6), the button shows; back
                            // at item 0 it hides, and it stays hidden when topVisible is false.
                            if (firstVisibleItem != 0) {
                                returnTopView.setVisibility(View.VISIBLE);
                            } else {
                                returnTopView.setVisibility(View.GONE);
                            }
                        } else {
                            returnTopView.setVisibility(View.GONE);
                        }
                    }
                });
            }
            // Runs after the listeners in both modes, so its column count and layout params
            // replace the inflated values.
            configureGrid();
        }
    }

    public CustomSeparateLineGridView getGridView() {
        // Returns the grid only in state 0 and null in any other state, so setAdapter must be
        // called in state 0.
        if (mMultiStateView.getViewState() == 0) {
            return ((GridContentBuilder) getContentBuilder()).gridView;
        }
        return null;
    }

    public void setAdapter(BaseAdapter adapter){
        getGridView().setAdapter(adapter);
    }
    public void setFooterVisibility(boolean isShow) {
        // Needs the builder to have been made in load-more mode, since only then is
        // loadMoreContainer assigned.
        if (isShow) {
            ((GridContentBuilder) getContentBuilder()).loadMoreContainer.getFooterView().setVisibility(View.VISIBLE);
        } else {
            ((GridContentBuilder) getContentBuilder()).loadMoreContainer.getFooterView().setVisibility(View.GONE);
        }
    }
}
