/*
 * Pull-to-refresh list whose content is a RecyclerView built in code with a vertical linear
 * layout. setAdapter wraps the caller's adapter in PullRefreshAdapter and, when load-more is on,
 * adds a hint footer that starts hidden. Scrolling down to within three items of the end, or
 * tapping the footer after an error, calls loadNextPage, which asks the listener for the next
 * page. The loadingMore flag blocks further requests until onLoadMoreFinish or onLoadMoreError
 * clears it and sets the footer text; page, refresh and listener state are inherited.
 */
package com.torsano.cbase.ui.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsano.cwidget.widget.MultiStateView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * 下拉刷新加上拉加载的RecyclerView. 适配器被包在PullRefreshAdapter里, 加载更多时在末尾显示提示尾部;
 * 滚动到距末尾3项以内时请求下一页.
 */
public class PullRefreshRecyclerView extends BasePullRefreshList<PullRefreshRecyclerView.RecyclerContentBuilder> {
    private static final String HINT_LOADING = "正在加载...";
    private static final String HINT_NO_MORE = "没有更多了";
    private static final String HINT_ERROR = "加载失败，点击重试";

    /**
     * True from a page request until its finish or error callback, so repeated scroll events do
     * not send duplicate requests.
     */
    private boolean loadingMore = false;
    /**
     * When false, the footer is hidden instead of showing the no-more text after the last page.
     */
    private boolean showLoadMoreHint = true;

    public PullRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullRefreshRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public class RecyclerContentBuilder extends MultiStateView.ContentViewBuilder {
        RecyclerView recyclerView;
        TextView footerView;

        @Override
        public int getLayoutId() {
            return 0;
        }

        @Override
        public View createView(ViewGroup parent) {
            RecyclerView view = new RecyclerView(parent.getContext());
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // A linear manager is set here; setAdapter adds full-row footer spans only if a caller
            // has replaced it with a GridLayoutManager.
            view.setLayoutManager(new LinearLayoutManager(parent.getContext()));
            return view;
        }

        @Override
        public void initView(View view) {
            recyclerView = (RecyclerView) view;
            // One footer per content view, reused by every later setAdapter call.
            footerView = new TextView(view.getContext());
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, view.getResources().getDisplayMetrics());
            footerView.setPadding(0, padding, 0, padding);
            footerView.setGravity(Gravity.CENTER);
            footerView.setTextColor(0xff999999);
            footerView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            // Full-width RecyclerView params, so the footer fills its row and its text is
            // centered.
            footerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            footerView.setText(HINT_LOADING);
            footerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the error text makes a tap do anything; taps while loading or after the
                    // last page are ignored.
                    if (HINT_ERROR.contentEquals(footerView.getText())) {
                        loadNextPage();
                    }
                }
            });
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView rv, int dx, int dy) {
                    // Upward scrolls and a list without an adapter never trigger loading.
                    if (dy <= 0 || rv.getAdapter() == null) {
                        return;
                    }
                    RecyclerView.LayoutManager lm = rv.getLayoutManager();
                    // GridLayoutManager extends LinearLayoutManager, so grids are checked here
                    // too.
                    if (lm instanceof LinearLayoutManager) {
                        int last = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
                        // The count includes headers and the footer: with 20 items and one footer
                        // it is 21, so loading starts once position 18 is visible.
                        if (last >= rv.getAdapter().getItemCount() - 3) {
                            loadNextPage();
                        }
                    }
                }
            });
        }
    }

    @Override
    public RecyclerContentBuilder createContentViewBuilder(boolean withLoadMore) {
        return new RecyclerContentBuilder();
    }

    private void loadNextPage() {
        // Every guard must pass: load-more on, no request running, more pages left, not
        // refreshing, and a listener that allows it.
        if (!isWithLoadMore() || loadingMore || !hasMore || isRefreshing() || mPullRefreshListener == null
                || !mPullRefreshListener.isLoadMoreEnabled()) {
            return;
        }
        // The flag is set before calling the listener, so a reentrant call from the listener
        // returns early.
        loadingMore = true;
        getContentBuilder().footerView.setText(HINT_LOADING);
        // Requests the page after the current index with the current size; the index itself is not
        // advanced here.
        mPullRefreshListener.onLoadPage(getPageIndex() + 1, getPageSize());
    }

    public RecyclerView getRecyclerView() {
        return getContentBuilder().recyclerView;
    }

    /**
     * 包上PullRefreshAdapter后设给列表; 开启加载更多时加上提示尾部, 网格里尾部占满一行,
     * 其余位置仍按调用方设好的SpanSizeLookup.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        final PullRefreshAdapter wrapper = new PullRefreshAdapter(adapter);
        if (isWithLoadMore()) {
            wrapper.addFooterView(getContentBuilder().footerView);
            // Hidden until the first onLoadMoreFinish or onLoadMoreError decides what it shows.
            getContentBuilder().footerView.setVisibility(View.GONE);
        }
        if (getRecyclerView().getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) getRecyclerView().getLayoutManager();
            // The existing lookup is kept so items keep the spans the caller set.
            final GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Positions from item count minus footer count onward take the full row: with
                    // 10 items, one footer and 2 columns, position 10 spans both columns.
                    return position >= wrapper.getItemCount() - wrapper.getFooterCount() ? grid.getSpanCount() : lookup.getSpanSize(position);
                }
            });
        }
        getRecyclerView().setAdapter(wrapper);
    }

    /**
     * 数据变化后刷新列表.
     */
    public void notifyDataSetChanged() {
        if (getRecyclerView() != null && getRecyclerView().getAdapter() != null) {
            // Notifies the wrapper, which redraws headers, items and footer together.
            getRecyclerView().getAdapter().notifyDataSetChanged();
        }
    }

    public void setShowLoadMoreHint(boolean showLoadMoreHint) {
        this.showLoadMoreHint = showLoadMoreHint;
    }

    @Override
    public void onLoadMoreFinish(boolean isEmpty, boolean hasMore) {
        // Clears the request guard first, even when there is no footer.
        loadingMore = false;
        TextView footer = getContentBuilder().footerView;
        if (footer == null) {
            return;
        }
        // Empty pages hide the footer; on the last page the no-more text shows only when
        // showLoadMoreHint is true, and while pages remain the loading text shows.
        if (isEmpty || (!hasMore && !showLoadMoreHint)) {
            footer.setVisibility(View.GONE);
        } else {
            footer.setVisibility(View.VISIBLE);
            footer.setText(hasMore ? HINT_LOADING : HINT_NO_MORE);
        }
    }

    @Override
    public void onLoadMoreError(int code, String errorMsg) {
        loadingMore = false;
        TextView footer = getContentBuilder().footerView;
        if (footer != null) {
            footer.setVisibility(View.VISIBLE);
            // With the error text set, a tap on the footer retries through loadNextPage.
            footer.setText(HINT_ERROR);
        }
    }

    @Override
    public boolean onCheckContentCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Pull-down starts only when the RecyclerView itself is at its top, as checked by
        // PtrDefaultHandler.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, getRecyclerView(), header);
    }
}
