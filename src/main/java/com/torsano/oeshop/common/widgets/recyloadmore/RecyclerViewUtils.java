package com.torsano.oeshop.common.widgets.recyloadmore;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torsano.cbase.ui.pullrefresh.a_2;

/**
 * RecyclerView 工具类
 *
 *
 */
public class RecyclerViewUtils {

    /**
     * Only acts when d() is 0, so a second call with another view is ignored.
     */
    public static void setHeaderView(RecyclerView recyclerView, View view) {
        RecyclerView.Adapter outerAdapter = recyclerView.getAdapter();
        if (null != outerAdapter && outerAdapter instanceof a_2) {
            a_2 headerFooterAdapter = (a_2) outerAdapter;
            if (headerFooterAdapter.d() == 0) {
                headerFooterAdapter.a(view);
            }
        }
    }

    /**
     * Only acts when e() is 0, so later calls keep the first footer.
     */
    public static void setFooterView(RecyclerView recyclerView, View view) {
        RecyclerView.Adapter outerAdapter = recyclerView.getAdapter();
        if (null != outerAdapter && outerAdapter instanceof a_2) {
            a_2 headerFooterAdapter = (a_2) outerAdapter;
            if (headerFooterAdapter.e() == 0) {
                headerFooterAdapter.b(view);
            }
        }
    }

    public static void removeFooterView(RecyclerView recyclerView) {
        RecyclerView.Adapter outerAdapter = recyclerView.getAdapter();

        if (null != outerAdapter && outerAdapter instanceof a_2) {

            a_2 headerFooterAdapter = (a_2) outerAdapter;

            if (headerFooterAdapter.e() > 0) {
                View footerView = headerFooterAdapter.b();
                headerFooterAdapter.c(footerView);
            }
        }
    }

    public static void removeHeaderView(RecyclerView recyclerView) {
        RecyclerView.Adapter outerAdapter = recyclerView.getAdapter();

        if (null != outerAdapter && outerAdapter instanceof a_2) {

            a_2 headerFooterAdapter = (a_2) outerAdapter;

            if (headerFooterAdapter.d() > 0) {
                View footerView = headerFooterAdapter.c();
                headerFooterAdapter.c(footerView);
            }
        }
    }
    /**
     * 获取相对layout
     */
    public static int getLayoutPosition(RecyclerView recyclerView,RecyclerView.ViewHolder holder){
        RecyclerView.Adapter outerAdapter = recyclerView.getAdapter();
        if (null != outerAdapter && outerAdapter instanceof a_2) {
            a_2 headerFooterAdapter = (a_2) outerAdapter;
            int count = headerFooterAdapter.d();
            if(count > 0 ){
               return holder.getLayoutPosition() -count;
            }
        }
        return holder.getLayoutPosition();
    }
    /**
     * 获取相对adapter
     */
    public static int getAdapterPosition(RecyclerView recyclerView,RecyclerView.ViewHolder holder){
        RecyclerView.Adapter outerAdapter = recyclerView.getAdapter();
        if (null != outerAdapter && outerAdapter instanceof a_2) {
            a_2 headerFooterAdapter = (a_2) outerAdapter;
            int count = headerFooterAdapter.d();
            if(count > 0 ){
                return holder.getAdapterPosition() -count;
            }
        }
        return holder.getAdapterPosition();
    }



}
