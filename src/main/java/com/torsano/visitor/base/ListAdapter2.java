/*
 * RecyclerView adapter over a list that uses one layout resource for every row: ItemHolderFactory
 * builds each holder from that layout, and each holder is cast to ItemViewHolder and given its
 * item and position. The click listener is kept here and read by the holders when a row is tapped.
 */
package com.torsano.visitor.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torsano.visitor.ui.adapter.ItemHolderFactory;

import java.util.List;

public class ListAdapter2<T> extends RecyclerView.Adapter {

    List<T> items;
    OnItemClickListener clickListener;

    private int layoutRes;

    public ListAdapter2(int resId, List<T> items, OnItemClickListener listener) {
        this.items = items;
        this.layoutRes = resId;
        this.clickListener = listener;
    }

    public void setItems(List<T> items) {
        // Only the reference is replaced; no change notification is sent here.
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder holder = ItemHolderFactory.createViewHolder(this, viewGroup, layoutRes);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ((ItemViewHolder) viewHolder).bind(getItem(i), i);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    public T getItem(int position) {
        // Positions at or past the end return null; negative positions are passed straight to the
        // list.
        if (position < getItemCount()) {
            return items.get(position);
        }
        return null;
    }

    public OnItemClickListener getClickListener() {
        return clickListener;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view, T obj, int position);
    }
}
