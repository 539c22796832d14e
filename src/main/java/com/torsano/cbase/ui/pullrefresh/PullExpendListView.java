/*
 * Puts an ExpandableListView under pull-to-refresh. The base class gets its content from
 * createContentViewBuilder, and the builder's initView finds the list and a return-to-top button
 * in the inflated layout. With load more on, the builder sets up a LoadExpendListContainer and
 * forwards its load and scroll events to mPullRefreshListener. Without it, a scroll listener shows
 * or hides the return-to-top button directly. Load-more results and errors reach the container
 * through onLoadMoreFinish and onLoadMoreError. The accessors cast getContentBuilder() to
 * ExpendListContentBuilder and hand out the list only while the multi-state view is in state 0.
 */
package com.torsano.cbase.ui.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import com.torsano.cbase.R;
import in.srain.cube.views.ptr.PtrFrameLayout;
import com.torsano.cwidget.widget.MultiStateView;

import in.srain.cube.views.loadmore.LoadExpendListContainer;
import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;

public class PullExpendListView extends BasePullRefreshList {
    @Override
    public MultiStateView.ContentViewBuilder createContentViewBuilder(boolean withLoadMore) {
        return buildContentBuilder(withLoadMore);
    }

    public PullExpendListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onLoadMoreFinish(boolean x, boolean hasMore) {
        // The container stays null when the builder ran without load more, so results are dropped
        // in that mode.
        if (((ExpendListContentBuilder) getContentBuilder()).loadMoreContainer != null) {
            ((ExpendListContentBuilder) getContentBuilder()).loadMoreContainer.loadMoreFinish(x, hasMore);
        }
    }

    @Override
    public void onLoadMoreError(int x, String message) {
        if (((ExpendListContentBuilder) getContentBuilder()).loadMoreContainer != null) {
            ((ExpendListContentBuilder) getContentBuilder()).loadMoreContainer.loadMoreError(x, message);
        }
    }

    @Override
    public boolean onCheckContentCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Tests the list itself rather than the content argument, so a pull can start only when
        // the list is at its top.
        boolean contentCanDoRefresh = in.srain.cube.views.ptr.PtrDefaultHandler.checkContentCanBePulledDown(frame, ((ExpendListContentBuilder) getContentBuilder()).expendList, header);
        // With no listener, refresh is allowed; otherwise canRefresh() can block a pull that the
        // list would permit.
        boolean isCanRefresh = (getPullRefreshListener() == null ? true : getPullRefreshListener().canRefresh());
        return contentCanDoRefresh && isCanRefresh;
    }

    /**
     * Copied into each new builder, so it affects only builders created after it is set.
     */
    private boolean topVisible = true;

    public void setTopVisible(boolean visible) {
        topVisible = visible;
    }

    public ExpendListContentBuilder buildContentBuilder(boolean withLoadMore) {
        // Load-more mode is taken from isWithLoadMore(), not from the argument.
        ExpendListContentBuilder builder = new ExpendListContentBuilder(isWithLoadMore());
        builder.setTopVisible(topVisible);
        return builder;
    }

    public class ExpendListContentBuilder extends MultiStateView.ContentViewBuilder {
        protected View rootView;
        protected boolean withLoadMore;
        protected ExpandableListView expendList;
        public ImageView returnTopView;
        public LoadExpendListContainer loadMoreContainer;
        /**
         * Read on every scroll in the path without load more, so a change through setTopVisible
         * shows on the next scroll.
         */
        private boolean topVisible = true;

        public ExpendListContentBuilder(boolean withLoadMore) {
            this.withLoadMore = withLoadMore;
        }

        @Override
        public int getLayoutId() {
            return R.layout.view_comm_expend_list;
        }

        public void setTopVisible(boolean visible) {
            topVisible = visible;
        }

        @Override
        public void initView(View rootView) {
            this.rootView = rootView;
            expendList = (ExpandableListView) rootView.findViewById(R.id.comm_expend_list);
            returnTopView = (ImageView) rootView.findViewById(R.id.iv_return_top);
            returnTopView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selecting position 0 jumps the list back to its first row.
                    expendList.setSelection(0);
                }
            });
            // Because of this if/else, either the container's handler or the plain scroll listener
            // is installed, never both.
            if (isWithLoadMore()) {

                loadMoreContainer = (LoadExpendListContainer) rootView.findViewById(R.id.lmContainer);
                loadMoreContainer.setIvTop(returnTopView);
                loadMoreContainer.loadListView();
                loadMoreContainer.loadMoreFinish(false, true);

                loadMoreContainer.useDefaultFooter();
                loadMoreContainer.setLoadMoreHandler(new LoadMoreHandler() {
                    @Override
                    public void onLoadMore(LoadMoreContainer container) {
                        if (mPullRefreshListener != null) {
                            // Requests the page after the current one: at page index 2 the
                            // listener receives 3 together with the current page size.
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
                expendList.setOnScrollListener(new AbsListView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(AbsListView view, int scrollState) {

                    }

                    @Override
                    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                        if (topVisible) {
                            // With the third row at the top (firstVisibleItem 2), the button
                            // shows; back at row 0 it hides.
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
        }
    }

    public ExpandableListView getExpendList() {
        // Returns the list only in state 0 and null in any other state, so setAdapter must be
        // called while the view is in state 0.
        if (mMultiStateView.getViewState() == 0) {
            return ((ExpendListContentBuilder) getContentBuilder()).expendList;
        }
        return null;
    }

    public void setAdapter(ExpandableListAdapter adapter) {
        getExpendList().setAdapter(adapter);
    }

    public void setFooterVisibility(boolean isShow) {
        // Needs the builder to have been made in load-more mode, since only then is
        // loadMoreContainer assigned.
        if (isShow) {
            ((ExpendListContentBuilder) getContentBuilder()).loadMoreContainer.getFooterView().setVisibility(View.VISIBLE);
        } else {
            ((ExpendListContentBuilder) getContentBuilder()).loadMoreContainer.getFooterView().setVisibility(View.GONE);
        }
    }
}
