/*
 * Adapts a RecyclerView to the cube-views load-more base. getLoadmoreSupport takes the first child
 * as the list and caches it in recyclerView; in a grid it widens footer rows, and it returns a
 * scroll support whose listener reports to the load-more callback. While the list scrolls,
 * onScrolled sets a flag when the last visible item nears the end of the adapter, and when
 * scrolling goes idle that flag is passed to onScrollStopped. addFooterView and removeFooterView
 * read the cached recyclerView, so they rely on getLoadmoreSupport having run first. The
 * return-to-top image is only held here for the base class.
 */
package com.torsano.cbase.ui.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.srain.cube.views.loadmore.LoadMoreContainerBase;

/**
 * Load-more container whose content is the RecyclerView at child index 0. Footers go through its
 * adapter, so that adapter must be a PullRefreshAdapter or the casts below throw ClassCastException.
 */
public class LoadMoreRecyclerContainer extends LoadMoreContainerBase {
    /**
     * Set by getLoadmoreSupport from child index 0 and null until then, so the footer methods
     * below need that call to have happened.
     */
    private RecyclerView recyclerView;
    /**
     * Return-to-top image handed in by setIvTop; getIvTop returns null until it is set.
     */
    private ImageView iv;
    public LoadMoreRecyclerContainer(Context context) {
        super(context);
    }

    public LoadMoreRecyclerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void addFooterView(View footerView) {
        // Delegates to the adapter, which also supplies the footer count that the span lookup in
        // getLoadmoreSupport relies on.
        PullRefreshAdapter adapter = (PullRefreshAdapter)recyclerView.getAdapter();
        adapter.addFooterView(footerView);
    }

    @Override
    protected void removeFooterView(View footerView) {
        PullRefreshAdapter adapter = (PullRefreshAdapter)recyclerView.getAdapter();
        adapter.removeFooterView(footerView);
    }

    @Override
    protected in.srain.cube.views.loadmore.LoadMoreScrollSupport getLoadmoreSupport() {
        // Caches the content view for the footer methods and the scroll listener, so the layout
        // must put the RecyclerView first.
        recyclerView = (RecyclerView) getChildAt(0);
        final PullRefreshAdapter adapter = (PullRefreshAdapter)recyclerView.getAdapter();
        final GridLayoutManager gridLayoutManager;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only a grid needs a span lookup, so that footers are not squeezed into a single cell.
        if(layoutManager instanceof GridLayoutManager) {
            gridLayoutManager = (GridLayoutManager) layoutManager;
            // Kept so that positions that are not footers still get the span sizes the grid had
            // before this call.
            final GridLayoutManager.SpanSizeLookup originalSpanSizeLookup = gridLayoutManager
                    .getSpanSizeLookup();//获取系统的SpanSizeLookup定义占用span数量
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

                @Override
                public int getSpanSize(int position) {
                    // Footers take the last getFooterCount() positions: with 21 items and 1
                    // footer, position 20 is the footer and takes the full span count, such as all
                    // 3 spans of a 3-column grid.
                    if (position >= gridLayoutManager.getItemCount() - adapter.getFooterCount()) {//判断是否是Footer
                        return gridLayoutManager.getSpanCount();//如果gridlayout和footer同时存在，要让footer铺满，因为footer只算1个，所以就算其他是3个，他也全部占用
                    }
                    if (originalSpanSizeLookup != null) {
                        return originalSpanSizeLookup.getSpanSize(position);
                    }
                    // Without an earlier lookup, each ordinary item takes one span.
                    return 1;
                }
            });
        }

        // The returned support only registers a listener in init, once the base class supplies its
        // callback.
        return new in.srain.cube.views.loadmore.LoadMoreScrollSupport() {
            @Override
            public void init(final in.srain.cube.views.loadmore.LoadMoreScrollCallback loadMoreHandler) {
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    // Recomputed on every onScrolled call and read when the scroll settles, so it
                    // holds the value from the latest movement.
                    boolean loadMoreTriggered = false;
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        // Only the idle state reports, so one fling gives one onScrollStopped call
                        // carrying the latest flag.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            if (loadMoreTriggered) {
                                loadMoreHandler.onScrollStopped(true);
                            } else {
                                //如果是停下时候加载更多，一定要确认发生了滑动的行为（加载更多默认是滑到最后一个item触发）
                                loadMoreHandler.onScrollStopped(false);

                            }

                        }
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        // The adapter count includes footers, so the threshold below is measured
                        // from the very last position.
                        int size = recyclerView.getAdapter().getItemCount();
                        // GridLayoutManager extends LinearLayoutManager, so grids also take this
                        // branch and get the row-based margin in the test below.
                        if(layoutManager instanceof LinearLayoutManager) {
                            LinearLayoutManager linearLayoutManager = (LinearLayoutManager)layoutManager;
                            // With 20 items in a list the flag turns on from position 16 (20 - 4);
                            // in a 2-column grid the margin is 2 * 3 = 6, so it turns on from
                            // position 14.
                            int position = linearLayoutManager.findLastVisibleItemPosition();
                            //最后可见的条目进入末尾4条以内（网格为末尾3行以内）时，标记为需要加载更多
                            if(position>= size-(linearLayoutManager instanceof GridLayoutManager ? ((GridLayoutManager)linearLayoutManager).getSpanCount()*3 : 4)){
                                loadMoreTriggered = true;
                            }else{
                                loadMoreTriggered = false;
                            }

                        }else if(layoutManager instanceof GridLayoutManager) {
                            final GridLayoutManager gridLayoutManager = (GridLayoutManager)layoutManager;
                            final GridLayoutManager.SpanSizeLookup originalSpanSizeLookup = gridLayoutManager
                                    .getSpanSizeLookup();//获取系统的SpanSizeLookup定义占用span数量
                            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                                @Override
                                public int getSpanSize(int position) {
                                    if ((position+1) == gridLayoutManager.getItemCount()) {//判断是否是Footer
                                        return gridLayoutManager.getSpanCount();//如果gridlayout和footer同时存在，要让footer铺满，因为footer只算1个，所以就算其他是3个，他也全部占用
                                    }
                                    if (originalSpanSizeLookup != null) {
                                        return originalSpanSizeLookup.getSpanSize(position);
                                    }
                                    return 1;
                                }
                            });
                            int position = gridLayoutManager.findLastVisibleItemPosition();
                            if(position>= (size-(gridLayoutManager.getSpanCount()*3))){
                                loadMoreTriggered = true;
                            }else{
                                loadMoreTriggered = false;
                            }
                        }
                    }
                });
            }
        };
    }
    @Override
    protected ImageView getIvTop() {
        return iv;
    }

    @Override
    public void setIvTop(ImageView iv) {
        this.iv = iv;
    }
}
