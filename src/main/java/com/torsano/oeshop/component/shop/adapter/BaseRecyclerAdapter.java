/*
 * Holds the data list for its subclasses and hands row clicks to a single listener.
 */
package com.torsano.oeshop.component.shop.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表数据和条目点击回调的 RecyclerView 适配器基类
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T item);
    }

    protected Context context;
    /**
     * Never null. setData swaps null for an empty list.
     */
    private List<T> data = new ArrayList<>();
    protected OnItemClickListener<T> onItemClickListener;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        // Keeps the caller's list itself, so later changes to it show in the rows. Nothing is
        // redrawn until refresh is called.
        this.data = data == null ? new ArrayList<T>() : data;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * position must be a valid index into data. With no listener set, the click is dropped.
     */
    protected void dispatchItemClick(View view, int position) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, position, data.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
