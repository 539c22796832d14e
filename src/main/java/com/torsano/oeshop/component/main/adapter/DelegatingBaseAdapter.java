/*
 * Adapts an ItemManager to HeaderFooterAdapter's data-row hooks. Data count, view type, holder
 * creation and binding are each forwarded unchanged to the delegate, so this class holds no list
 * data of its own.
 */
package com.torsano.oeshop.component.main.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torsano.cwidget.core.ItemHolder;
import com.torsano.cwidget.core.ItemManager;
import com.torsano.cwidget.headerfooter.HeaderFooterAdapter;

public class DelegatingBaseAdapter extends HeaderFooterAdapter {
    private ItemManager delegate;

    public DelegatingBaseAdapter(ItemManager delegate) {
        this.delegate = delegate;
    }

    public ItemHolder createItemHolder(ViewGroup parent, int viewType) {
        return delegate.createViewHolder(parent, viewType);
    }

    public void bindItemHolder(ItemHolder holder, int position) {
        delegate.bindViewHolder(holder, position);
    }

    @Override
    public int getDataCount() {
        return delegate.getItemCount();
    }

    @Override
    public int getDataViewType(int position) {
        return delegate.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on every data holder having come from the delegate's createViewHolder,
        // which returns an ItemHolder.
        bindItemHolder((ItemHolder) holder, position);
    }

}
