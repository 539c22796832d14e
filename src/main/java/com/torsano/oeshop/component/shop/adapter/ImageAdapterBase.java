/*
 * Holds its own copy of the items and an optional click listener for image-list adapters. Both
 * setData and addData copy the elements into mData and redraw the whole list, so the caller's list
 * is never kept.
 */
package com.torsano.oeshop.component.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片列表类 RecyclerView 适配器的基类: 持有数据和条目点击回调, setData 替换, addData 追加
 */
public abstract class ImageAdapterBase<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T data);
    }

    protected Context mContext;
    /**
     * Never null. Only its contents are replaced.
     */
    protected List<T> mData = new ArrayList<>();
    protected OnItemClickListener<T> mOnItemClickListener;

    public ImageAdapterBase(Context context) {
        this.mContext = context;
    }

    public ImageAdapterBase(Context context, List<T> data) {
        this(context);
        if (data != null) {
            mData.addAll(data);
        }
    }

    protected View inflateView(int layoutId) {
        // With no parent, the layout's own root layout_* attributes are not applied.
        return LayoutInflater.from(mContext).inflate(layoutId, null, false);
    }

    public void setData(List<T> data) {
        // Clears first, so a null argument leaves the list empty.
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        // Appends to the end. A null argument adds nothing but still redraws everything.
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
