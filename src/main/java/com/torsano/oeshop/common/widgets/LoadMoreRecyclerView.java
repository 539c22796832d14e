/*
 * A paged list widget made of a RecyclerView inside a load-more container, plus a back-to-top
 * button. The inner builder inflates the layout and finds the list, the container and the button.
 * setAdapter wraps the caller's adapter and then calls setupLoadMore, which links the container's
 * load-more callback to mLoadMoreListener and installs a scroll listener that shows or hides the
 * button. Load results come back through onLoadMoreFinish and onLoadMoreError, which pass them to
 * the container. isShowTopCursor is shared between the outer view and the builder's scroll
 * listener.
 */
package com.torsano.oeshop.common.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;

import androidx.recyclerview.widget.RecyclerView;

import com.torsano.cbase.ui.pullrefresh.PullRefreshAdapter;
import com.torsano.cbase.ui.pullrefresh.LoadMoreRecyclerContainer;
import com.torsano.cwidget.widget.MultiStateView;
import com.torsano.oeshop.R;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;

/**
 * drpown_loadmore_listrecyclview
 */

public class LoadMoreRecyclerView extends BaseLoadMoreView<LoadMoreRecyclerView.RecyclerViewBuilder> {
    /**
     * Read by the scroll listener on each scroll event; while false the back-to-top button is
     * always hidden.
     */
    private boolean isShowTopCursor = true;

    public LoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public class RecyclerViewBuilder extends MultiStateView.ContentBuilder {
        private View mView;
        private RecyclerView mRvList;
        private LoadMoreRecyclerContainer mLoadMoreRecyclerContainer;
        private View mIvTop;
        /**
         * Kept so a later setupLoadMore can remove the listener it added earlier; otherwise each
         * call would stack another listener on the same list.
         */
        private RecyclerView.OnScrollListener mTopScrollListener;

        @Override
        public void initView(View view) {
            mView = view;
            mIvTop = view.findViewById(R.id.iv_return_top);
            mRvList = (RecyclerView) view.findViewById(R.id.rv_loadmore_list);
            mLoadMoreRecyclerContainer = (LoadMoreRecyclerContainer) view.findViewById(R.id.lc_loadmore_container);
        }

        @Override
        public int getLayoutId() {
            return R.layout.view_loadmore_recyclerview;
        }

        /**
         * Uses the fields set in initView, so the content view must be inflated before this runs.
         */
        public void setupLoadMore() {
            mLoadMoreRecyclerContainer.loadListView();
            mLoadMoreRecyclerContainer.loadMoreFinish(false, true);
            mLoadMoreRecyclerContainer.useDefaultFooter();
            mLoadMoreRecyclerContainer.setLoadMoreHandler(new LoadMoreHandler() {
                @Override
                public void onLoadMore(LoadMoreContainer frame) {
                    if (mLoadMoreListener != null) {
                        // Asks for the page after the current one: with page index 2 and page size
                        // 20 the listener gets (3, 20); with no listener set, the request is
                        // dropped.
                        mLoadMoreListener.onLoadData(getPageIndex() + 1, getPageSize());
                    }
                }

                @Override
                public void onScrollStateChangedCall(AbsListView view, int scrollState) {
                    if (mLoadMoreListener != null) {
                        mLoadMoreListener.onScrollStateChangedCall(view, scrollState);
                    }
                }

                @Override
                public void onScrollCall(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    if (mLoadMoreListener != null) {
                        mLoadMoreListener.onScrollCall(view, firstVisibleItem, visibleItemCount, totalItemCount);
                    }
                }
            });
            mLoadMoreRecyclerContainer.loadMoreFinish(false, true);
            mIvTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Jumps to the first item without animation, through the list's layout
                    // manager.
                    mRvList.getLayoutManager().scrollToPosition(0);
                }
            });
            // 滚动监听
            if (mTopScrollListener != null) {
                // Drops the listener from a previous setup, so repeated setAdapter calls leave
                // exactly one top-button listener on the list.
                mRvList.removeOnScrollListener(mTopScrollListener);
            }
            mTopScrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
                    // Uses the adapter position of the first attached child: position 2 or later
                    // shows the button, while 0 or 1 hides it.
                    if (isShowTopCursor && lm.getPosition(lm.getChildAt(0)) > 1) {
                        mIvTop.setVisibility(View.VISIBLE);
                    } else {
                        mIvTop.setVisibility(View.GONE);
                    }
                }
            };
            mRvList.addOnScrollListener(mTopScrollListener);
        }

    }

    @Override
    public void onLoadMoreFinish(boolean result, boolean part) {
        // The null check lets results that arrive before the content view is built be ignored
        // instead of throwing.
        if (getContentBuilder().mLoadMoreRecyclerContainer != null) {
            getContentBuilder().mLoadMoreRecyclerContainer.loadMoreFinish(result, part);
        }
    }

    @Override
    public void onLoadMoreError(int statusCode, String message) {
        if (getContentBuilder().mLoadMoreRecyclerContainer != null) {
            getContentBuilder().mLoadMoreRecyclerContainer.loadMoreError(statusCode, message);
        }
    }

    @Override
    public RecyclerViewBuilder createContentViewBuilder() {
        return new RecyclerViewBuilder();
    }

    public RecyclerView getRecyclerView() {
        return getContentBuilder().mRvList;
    }

    /**
     * Each call rebinds the load-more handler and the top-button click listener, and swaps the
     * scroll listener rather than adding a second one.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        // The caller's adapter is wrapped in PullRefreshAdapter, so getRecyclerView().getAdapter()
        // returns the wrapper, not the adapter passed here. setupLoadMore runs after the adapter
        // is in place.
        getRecyclerView().setAdapter(new PullRefreshAdapter(adapter));
        getContentBuilder().setupLoadMore();
    }


    /**
     * Unlike the other setters this has no null check, so the content view must already be built.
     */
    public void setFooterVisibility(boolean visible) {
        if (visible) {
            getContentBuilder().mLoadMoreRecyclerContainer.getFooterView().setVisibility(VISIBLE);
        } else {
            getContentBuilder().mLoadMoreRecyclerContainer.getFooterView().setVisibility(GONE);
        }
    }

    public void notifyDataSetChanged() {
        RecyclerView recyclerView = getRecyclerView();
        if (null != recyclerView) {
            // This notifies the PullRefreshAdapter wrapper, so setAdapter must have been called
            // first.
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * @Description 是否显示回到顶部指示
     */
    public void setShowTopCursor(boolean showTopCursor) {
        // Only stored here; the button's current visibility changes at the next scroll event.
        this.isShowTopCursor = showTopCursor;
    }

    /**
     * Does nothing while the builder or its container is not yet available.
     */
    public void setShowLoadMoreHint(boolean showLoadMoreHint) {
        RecyclerViewBuilder builder = getContentBuilder();
        if (builder != null && builder.mLoadMoreRecyclerContainer != null) {
            builder.mLoadMoreRecyclerContainer.setShowLoadMoreHint(showLoadMoreHint);
        }
    }

}
