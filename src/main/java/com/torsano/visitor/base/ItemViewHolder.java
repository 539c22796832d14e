/*
 * Holder base that binds one list item and forwards taps on its root view to the adapter's item
 * click listener, passing the item and its layout position.
 */
package com.torsano.visitor.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemViewHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener {

    ListAdapter2 adapter;

    public ItemViewHolder(ListAdapter2 adapter, View view) {
        super(view);
        this.adapter = adapter;
        view.setOnClickListener(this);
    }

    public abstract void bind(T obj, int position);

    @Override
    public void onClick(View v) {
        try {

            int position = getLayoutPosition();

            if (v == itemView) {//只有itemView 才需要自动调用 clickListener , 其他的需要自己处理
                if (adapter != null) {
                    ListAdapter2.OnItemClickListener clickListener = adapter.getClickListener();
                    if (clickListener != null) {
                        // getItem returns null when the position is past the end, so the listener
                        // can receive a null item; any exception thrown by the listener is caught
                        // and printed.
                        clickListener.onItemClick(v, adapter.getItem(position), position);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
