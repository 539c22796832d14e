/*
 * RecyclerView adapter over a list where every row inflates the same layout into a
 * BaseViewHolder2. RecyclerView calls onCreateViewHolder, which goes to createItemHolder, and
 * onBindViewHolder, which goes to bindViewHolder; bindViewHolder looks up the item by position and
 * hands it to the subclass's bindItem.
 */
package com.torsano.oeshop.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter {
    protected List<T> items;
    private int layoutResId;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds only while rows come from createItemHolder; an override that returns
        // another holder type fails here.
        BaseViewHolder2 itemHolder = (BaseViewHolder2) holder;
        bindViewHolder(itemHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    /**
     * Held weakly so the adapter does not keep the context alive; inflation in createItemHolder
     * needs it to still exist when rows are created.
     */
    protected WeakReference<Context> contextRef;

    public BaseRecyclerAdapter(Context context, List<T> items, int layoutID) {
        contextRef = new WeakReference<>(context);
        this.items = items;
        this.layoutResId = layoutID;
    }

    public BaseViewHolder2 createItemHolder(ViewGroup parent, int viewType) {
        BaseViewHolder2 holder = new BaseViewHolder2(LayoutInflater.from(contextRef.get()).inflate(layoutResId, parent, false));
        return holder;
    }

    protected abstract void bindItem(BaseViewHolder2 holder, T item, int position);

    public void bindViewHolder(BaseViewHolder2 holder, int position) {
        T item = items.get(position);
        bindItem(holder, item, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return items == null ? 0 : items.size();
    }
}
