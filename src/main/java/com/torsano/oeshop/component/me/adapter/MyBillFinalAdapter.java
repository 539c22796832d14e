/*
 * Shows BillItem rows that each display only the item's current-date text as a header. A null list
 * yields no rows, and rows handed back by the ListView are refilled rather than inflated again.
 */
package com.torsano.oeshop.component.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torsano.oeshop.R;
import com.torsano.oeshop.models.BillItem;

import java.util.List;


/**
 * 我的账单 按月份分组.
 */
public class MyBillFinalAdapter extends BaseAdapter {

    protected Context context;
    protected List<BillItem> items;

    public MyBillFinalAdapter(Context context, List<BillItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows rather than an exception.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            // The row is inflated only when there is nothing to recycle, and the parent supplies
            // layout params without attaching.
            view = LayoutInflater.from(context).inflate(R.layout.item_my_bill_final, parent, false);
        }
        ((TextView) view.findViewById(R.id.tv_my_bill)).setText(items.get(position).getCurretnDate());
        return view;
    }
}
