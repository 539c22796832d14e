/*
 * A plain RecyclerView adapter that forwards item count, view type, holder creation and binding to
 * an ItemManager, passing positions through unchanged.
 */
package com.torsano.oeshop.component.main.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torsano.cwidget.core.ItemHolder;
import com.torsano.cwidget.core.ItemManager;

public class DelegatingRecyclerAdapter extends RecyclerView.Adapter {
    private ItemManager delegate;

    public DelegatingRecyclerAdapter(ItemManager delegate) {
        this.delegate = delegate;
    }

    public ItemHolder createItemHolder(ViewGroup parent, int viewType) {
        return delegate.createViewHolder(parent, viewType);
    }

    public void bindItemHolder(ItemHolder holder, int position) {
        delegate.bindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return delegate.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return delegate.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on every holder having been created by onCreateViewHolder, which returns
        // the delegate's ItemHolder.
        bindItemHolder((ItemHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

}
