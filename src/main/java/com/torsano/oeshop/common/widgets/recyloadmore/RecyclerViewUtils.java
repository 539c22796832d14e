/*
 * Static helpers that add or remove the header and footer of a PullRefreshAdapter attached to a
 * RecyclerView, and turn holder positions into positions that skip the header. Each method looks
 * up the RecyclerView's current adapter. When that adapter is not a PullRefreshAdapter, the
 * methods add or remove nothing, and the position helpers return the holder's raw position.
 */
package com.torsano.oeshop.common.widgets.recyloadmore;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torsano.cbase.ui.pullrefresh.PullRefreshAdapter;

/**
 * RecyclerView 工具类
 *
 *
 */
public class RecyclerViewUtils {

    /**
     * Only acts when there is no header yet, so a second call with another view is ignored.
     */
    public static void setHeaderView(RecyclerView recyclerView, View view) {
        RecyclerView.Adapter outerAdapter = recyclerView.getAdapter();
        if (null != outerAdapter && outerAdapter instanceof PullRefreshAdapter) {
            PullRefreshAdapter headerFooterAdapter = (PullRefreshAdapter) outerAdapter;
            if (headerFooterAdapter.getHeaderCount() == 0) {
                headerFooterAdapter.addHeaderView(view);
            }
        }
    }

    /**
     * Only acts when there is no footer yet, so later calls keep the first footer.
     */
    public static void setFooterView(RecyclerView recyclerView, View view) {
        RecyclerView.Adapter outerAdapter = recyclerView.getAdapter();
        if (null != outerAdapter && outerAdapter instanceof PullRefreshAdapter) {
            PullRefreshAdapter headerFooterAdapter = (PullRefreshAdapter) outerAdapter;
            if (headerFooterAdapter.getFooterCount() == 0) {
                headerFooterAdapter.addFooterView(view);
            }
        }
    }

    /**
     * Removes the one view from getFooterView per call, and does nothing when there is no footer.
     */
    public static void removeFooterView(RecyclerView recyclerView) {
        RecyclerView.Adapter outerAdapter = recyclerView.getAdapter();

        if (null != outerAdapter && outerAdapter instanceof PullRefreshAdapter) {

            PullRefreshAdapter headerFooterAdapter = (PullRefreshAdapter) outerAdapter;

            if (headerFooterAdapter.getFooterCount() > 0) {
                View footerView = headerFooterAdapter.getFooterView();
                headerFooterAdapter.removeFooterView(footerView);
            }
        }
    }

    /**
     * Same pattern as removeFooterView for the header; the local named footerView holds the header
     * view here.
     */
    public static void removeHeaderView(RecyclerView recyclerView) {
        RecyclerView.Adapter outerAdapter = recyclerView.getAdapter();

        if (null != outerAdapter && outerAdapter instanceof PullRefreshAdapter) {

            PullRefreshAdapter headerFooterAdapter = (PullRefreshAdapter) outerAdapter;

            if (headerFooterAdapter.getHeaderCount() > 0) {
                View footerView = headerFooterAdapter.getHeaderView();
                headerFooterAdapter.removeHeaderView(footerView);
            }
        }
    }
    /**
     * 获取相对layout
     */
    public static int getLayoutPosition(RecyclerView recyclerView,RecyclerView.ViewHolder holder){
        RecyclerView.Adapter outerAdapter = recyclerView.getAdapter();
        if (null != outerAdapter && outerAdapter instanceof PullRefreshAdapter) {
            PullRefreshAdapter headerFooterAdapter = (PullRefreshAdapter) outerAdapter;
            int count = headerFooterAdapter.getHeaderCount();
            if(count > 0 ){
               // With one header, a holder at layout position 5 gives 4, its index among the rows
               // after the header, and the header row itself gives -1.
               return holder.getLayoutPosition() -count;
            }
        }
        // Reached with no header or with another kind of adapter, so the position is returned
        // unshifted.
        return holder.getLayoutPosition();
    }
    /**
     * 获取相对adapter
     */
    public static int getAdapterPosition(RecyclerView recyclerView,RecyclerView.ViewHolder holder){
        RecyclerView.Adapter outerAdapter = recyclerView.getAdapter();
        if (null != outerAdapter && outerAdapter instanceof PullRefreshAdapter) {
            PullRefreshAdapter headerFooterAdapter = (PullRefreshAdapter) outerAdapter;
            int count = headerFooterAdapter.getHeaderCount();
            if(count > 0 ){
                // When the holder has no adapter position, RecyclerView reports NO_POSITION (-1),
                // and with one header this returns -2 rather than NO_POSITION.
                return holder.getAdapterPosition() -count;
            }
        }
        return holder.getAdapterPosition();
    }



}
