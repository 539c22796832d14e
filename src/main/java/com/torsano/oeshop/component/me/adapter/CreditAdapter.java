/*
 * Points detail adapter with one row per PointEvent, using the item_credit_use layout and reusing
 * recycled rows.
 */
package com.torsano.oeshop.component.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torsano.oeshop.R;
import com.torsano.oeshop.models.PointEvent;

import java.util.List;


/**
 * 我的积分 明细.
 */
public class CreditAdapter extends BaseAdapter {

    protected Context context;
    protected List<PointEvent> items;

    public CreditAdapter(Context context, List<PointEvent> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getItem and getView are not asked for any position.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes when rows shift.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A row is inflated only when the list offers no recycled view.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_credit_use, parent, false);
        }
        return view;
    }
}
