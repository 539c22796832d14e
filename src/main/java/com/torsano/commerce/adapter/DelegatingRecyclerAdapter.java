/*
 * Adapts an ItemManager to RecyclerView.Adapter by forwarding every create, bind, view-type and
 * count request to the delegate unchanged. Binding casts the holder to ItemHolder, and
 * createItemHolder's return type means the delegate only ever supplies ItemHolder instances.
 */
package com.torsano.commerce.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torsano.cwidget.core.ItemHolder;
import com.torsano.cwidget.core.ItemManager;

public class DelegatingRecyclerAdapter extends RecyclerView.Adapter {
    /**
     * Set once by the constructor. All four adapter callbacks read it, so it must be non-null
     * before the RecyclerView asks for a count.
     */
    ItemManager delegate;

    public DelegatingRecyclerAdapter(ItemManager d) {
        delegate = d;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public ItemHolder createItemHolder(ViewGroup parent, int viewType) {
        return delegate.createViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((ItemHolder) holder, position);
    }

    public void bindItemHolder(ItemHolder holder, int position) {
        delegate.bindViewHolder(holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        return delegate.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return delegate.getItemCount();
    }
}
