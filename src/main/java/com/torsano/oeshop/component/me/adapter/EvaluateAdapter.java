/*
 * Shows a list of Evaluation items with one row per item, and fills only the product name into
 * each row. The ListView calls getCount to size the list and getView to build or refill each row.
 */
package com.torsano.oeshop.component.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torsano.oeshop.R;
import com.torsano.oeshop.models.Evaluation;

import java.util.List;


/**
 * 我的评价 列表.
 */
public class EvaluateAdapter extends BaseAdapter {

    protected Context context;
    protected List<Evaluation> items;

    public EvaluateAdapter(Context context, List<Evaluation> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list shows empty instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so it moves when items shift.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            // A row is inflated only when no recycled view is passed in. attachToRoot is false
            // because the ListView adds the row itself.
            view = LayoutInflater.from(context).inflate(R.layout.item_evaluate_list, parent, false);
        }
        ((TextView) view.findViewById(R.id.tv_content)).setText(items.get(position).getProductName());
        return view;
    }
}
