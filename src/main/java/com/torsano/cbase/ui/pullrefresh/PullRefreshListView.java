/*
 * Puts a ListView under pull-to-refresh. The base class gets its content from
 * createContentViewBuilder, and the builder inflates a layout chosen by load-more mode. initView
 * wires the return-to-top button and then either a LoadMoreListViewContainer, whose load and
 * scroll events go to mPullRefreshListener and which receives the builder's topVisible, or a
 * scroll listener that toggles the button itself. Row dividers are removed in both modes.
 * Load-more results, errors and the hint setting reach the container only when it exists. The list
 * is handed out only while the multi-state view is in state 0.
 */
package com.torsano.cbase.ui.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.torsano.cbase.R;
import in.srain.cube.views.ptr.PtrFrameLayout;
import com.torsano.cwidget.widget.MultiStateView;

import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;

public class PullRefreshListView extends BasePullRefreshList {

    @Override
    public MultiStateView.ContentViewBuilder createContentViewBuilder(boolean withLoadMore) {
        return buildContentBuilder(withLoadMore);
    }

    public PullRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onLoadMoreFinish(boolean x, boolean hasMore) {
        // The container is null when the builder ran without load more, so results are dropped in
        // that mode.
        if (((ListContentBuilder) getContentBuilder()).loadMoreContainer != null) {
            ((ListContentBuilder) getContentBuilder()).loadMoreContainer.loadMoreFinish(x, hasMore);
        }
    }

    @Override
    public void onLoadMoreError(int x, String message) {
        if (((ListContentBuilder) getContentBuilder()).loadMoreContainer != null) {
            ((ListContentBuilder) getContentBuilder()).loadMoreContainer.loadMoreError(x, message);
        }
    }

    @Override
    public boolean onCheckContentCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Tests the list itself rather than the content argument, so a pull starts only when the
        // list is scrolled to its top.
        boolean contentCanDoRefresh = in.srain.cube.views.ptr.PtrDefaultHandler.checkContentCanBePulledDown(frame, ((PullRefreshListView.ListContentBuilder) getContentBuilder()).listView, header);
        // With no listener, refresh is allowed; otherwise canRefresh() can block a pull that the
        // list would permit.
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

    public PullRefreshListView.ListContentBuilder buildContentBuilder(boolean withLoadMore) {
        // Load-more mode is taken from isWithLoadMore(), not from the argument.
        PullRefreshListView.ListContentBuilder builder = new PullRefreshListView.ListContentBuilder(isWithLoadMore());
        builder.setTopVisible(topVisible);
        return builder;
    }

    public void setShowLoadMoreHint(boolean showLoadMoreHint) {
        PullRefreshListView.ListContentBuilder builder = (PullRefreshListView.ListContentBuilder) getContentBuilder();
        // With no builder yet, or a builder without load more, the call does nothing.
        if (builder != null && builder.loadMoreContainer != null) {
            builder.loadMoreContainer.setShowLoadMoreHint(showLoadMoreHint);
        }
    }

    public class ListContentBuilder extends MultiStateView.ContentViewBuilder {
        protected View rootView;
        protected boolean withLoadMore;
        protected ListView listView;
        public ImageView returnTopView;
        public LoadMoreListViewContainer loadMoreContainer;
        private boolean topVisible = true;

        public ListContentBuilder(boolean withLoadMore) {
            this.withLoadMore = withLoadMore;
        }

        @Override
        public int getLayoutId() {
            // The load-more layout is the one that also holds the lmContainer looked up in
            // initView.
            if (isWithLoadMore()) {
                return R.layout.view_listview_loadmore;
            }
            return R.layout.view_listview_base;
        }

        public void setTopVisible(boolean visible) {
            topVisible = visible;
        }

        @Override
        public void initView(View rootView) {
            this.rootView = rootView;
            listView = (ListView) rootView.findViewById(R.id.lv_list);
            returnTopView = (ImageView) rootView.findViewById(R.id.iv_return_top);
            returnTopView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selecting position 0 jumps the list back to its first row.
                    listView.setSelection(0);
                }
            });
            // Because of this if/else, either the container's handler or the plain scroll listener
            // is installed, never both.
            if (isWithLoadMore()) {

                loadMoreContainer = (LoadMoreListViewContainer) rootView.findViewById(R.id.lmContainer);
                loadMoreContainer.setIvTop(returnTopView);
                loadMoreContainer.loadListView();
                loadMoreContainer.loadMoreFinish(false, true);

                loadMoreContainer.useDefaultFooter();
                loadMoreContainer.setLoadMoreHandler(new LoadMoreHandler() {
                    @Override
                    public void onLoadMore(LoadMoreContainer container) {
                        if (mPullRefreshListener != null) {
                            // Requests the next page: at page index 1 the listener receives 2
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
                // Hands over the builder's topVisible as read at this moment, so a later
                // setTopVisible call on the builder does not reach the container.
                loadMoreContainer.setIvTopShow(topVisible);
            } else {
                listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(AbsListView view, int scrollState) {

                    }

                    @Override
                    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                        if (topVisible) {
                            // With item 3 at the top (firstVisibleItem 3), the button shows; back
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
            // Runs in both modes after the listeners are attached, leaving rows with no divider
            // line and no divider height.
            listView.setDivider(null);
            listView.setDividerHeight(0);
        }
    }

    public ListView getListView() {
        // Returns the list only in state 0 and null in any other state, so setAdapter must be
        // called in state 0.
        if (mMultiStateView.getViewState() == 0) {
            return ((PullRefreshListView.ListContentBuilder) getContentBuilder()).listView;
        }
        return null;
    }

    public void setAdapter(BaseAdapter adapter){
        getListView().setAdapter(adapter);
    }

    public void setFooterVisibility(boolean isShow) {
        // Needs the builder to have been made in load-more mode, since only then is
        // loadMoreContainer assigned.
        if (isShow) {
            ((PullRefreshListView.ListContentBuilder) getContentBuilder()).loadMoreContainer.getFooterView().setVisibility(View.VISIBLE);
        } else {
            ((PullRefreshListView.ListContentBuilder) getContentBuilder()).loadMoreContainer.getFooterView().setVisibility(View.GONE);
        }
    }
}
