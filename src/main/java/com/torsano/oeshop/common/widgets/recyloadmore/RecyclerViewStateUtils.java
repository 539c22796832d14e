/*
 * Static helpers that read and change the state of the LoadingFooter kept as the footer of a
 * PullRefreshAdapter on a RecyclerView. Each method looks up the RecyclerView's current adapter
 * and changes nothing unless it is a PullRefreshAdapter; the getter reports Normal in that case.
 * The setter that takes a context can also create, add or remove the footer depending on the
 * requested state. The two-argument setter only restyles a footer that is already there. Every
 * method assumes any existing footer is a LoadingFooter.
 */
package com.torsano.oeshop.common.widgets.recyloadmore;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torsano.cbase.ui.pullrefresh.PullRefreshAdapter;

/**
 * RecyclerView 状态工具类
 *
 */
public class RecyclerViewStateUtils {

    /**
     * Static, so setPageSize changes it for every caller in the process.
     */
    private static int pageSize = 10;

    /**
     * 设置每页展示数据量
     */
    public static void setPageSize(int pageSize) {
        RecyclerViewStateUtils.pageSize = pageSize;
    }

    public static void setFooterViewState(Context context, RecyclerView recyclerView, LoadingFooter.State state,
                                          View.OnClickListener errorListener){
        Log.d("TEST", "the state setFooterViewState entry ");
        // The cast requires an Activity context, and a non-Activity context throws
        // ClassCastException; a finishing Activity skips all work.
        if (null != context && !((Activity) context).isFinishing()) {
            Log.d("TEST", "the state setFooterViewState entry 1");

            RecyclerView.Adapter outerAdapter = recyclerView.getAdapter();

            // Any adapter that is not a PullRefreshAdapter is left untouched.
            if (null != outerAdapter && outerAdapter instanceof PullRefreshAdapter) {
                PullRefreshAdapter headerFooterAdapter = (PullRefreshAdapter) outerAdapter;
                Log.d("TEST", "the state setFooterViewState entry 2" + headerFooterAdapter.getInnerAdapter().getItemCount());
                Log.d("TEST", "the state setFooterViewState entry 3");
                // When a footer already exists, its state is changed in place, and it is then kept
                // or dropped depending on that state.
                if (headerFooterAdapter.getFooterCount() > 0) {
                    // The footer view must be a LoadingFooter, or this cast throws.
                    LoadingFooter loadingFooter = (LoadingFooter) headerFooterAdapter.getFooterView();
                    loadingFooter.setState(state);
                    // For example, a footer present during Loading stays in place showing the
                    // loading state, while Normal or TheEnd takes the removal branch below.
                    if (state == LoadingFooter.State.NetWorkError) {
                        loadingFooter.setOnClickListener(errorListener);
                    } else if (state != LoadingFooter.State.Loading) {
                        // For every state except NetWorkError and Loading, the existing footer is
                        // passed to c(...).
                        headerFooterAdapter.removeFooterView(loadingFooter);
                    }
                } else {
                    // Without a footer, a new one is made. It is never added for TheEnd.
                    LoadingFooter loadingFooter = new LoadingFooter(context);
                    // The state is set before the footer is added, so it first appears already in
                    // the requested state.
                    loadingFooter.setState(state);
                    if (state == LoadingFooter.State.NetWorkError) {
                        headerFooterAdapter.addFooterView(loadingFooter);
                        loadingFooter.setOnClickListener(errorListener);
                    } else if (state != LoadingFooter.State.TheEnd) {
                        headerFooterAdapter.addFooterView(loadingFooter);
                    }
                }
            }
        }
    }

    public static LoadingFooter.State getFooterViewState(RecyclerView recyclerView) {

        RecyclerView.Adapter outerAdapter = recyclerView.getAdapter();

        if (null != outerAdapter && outerAdapter instanceof PullRefreshAdapter) {

            PullRefreshAdapter headerFooterAdapter = (PullRefreshAdapter) outerAdapter;

            // Only the single view from getFooterView is read, even if more footers were added.
            if (headerFooterAdapter.getFooterCount() > 0) {
                LoadingFooter footerView = (LoadingFooter) headerFooterAdapter.getFooterView();
                return footerView.getState();
            }
        }
        // Normal is returned when there is no PullRefreshAdapter or it has no footer.
        return LoadingFooter.State.Normal;
    }

    /**
     * Unlike the overload that takes a context, this never adds or removes a footer, so with no
     * footer the call has no effect.
     */
    public static void setFooterViewState(RecyclerView recyclerView, LoadingFooter.State state) {

        RecyclerView.Adapter outerAdapter = recyclerView.getAdapter();

        if (null != outerAdapter && outerAdapter instanceof PullRefreshAdapter) {

            PullRefreshAdapter headerFooterAdapter = (PullRefreshAdapter) outerAdapter;

            if (headerFooterAdapter.getFooterCount() > 0) {
                LoadingFooter footerView = (LoadingFooter) headerFooterAdapter.getFooterView();
                footerView.setState(state);
            }
        }
    }

}
