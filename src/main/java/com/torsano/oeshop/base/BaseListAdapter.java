/*
 * Holds the list behind a ListView; subclasses build the rows, while count and item lookup read
 * the shared data field.
 */
package com.torsano.oeshop.base;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView 适配器基类，持有上下文与数据列表
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected Context context;
    protected List<T> data = new ArrayList<>();

    public BaseListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<T> data) {
        // A null list becomes empty, so getCount never throws. A non-null list is kept by
        // reference, so later edits to it need another setData or a notify call.
        this.data = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so an id follows the row's place in the list rather than the
        // item itself.
        return position;
    }
}
