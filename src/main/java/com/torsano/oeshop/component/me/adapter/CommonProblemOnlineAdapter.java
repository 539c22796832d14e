/*
 * Question list adapter that shows each item's requestName in a single text view of the
 * item_common_problem_online row, one row per list entry.
 */
package com.torsano.oeshop.component.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torsano.oeshop.R;
import com.torsano.oeshop.models.CommonProblemChildrenModel;

import java.util.List;


/**
 * 常见问题 某一类下的问题列表.
 */
public class CommonProblemOnlineAdapter extends BaseAdapter {

    protected Context context;
    protected List<CommonProblemChildrenModel> items;

    public CommonProblemOnlineAdapter(Context context, List<CommonProblemChildrenModel> items) {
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
        // A recycled row is reused as is and only its text is replaced.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_common_problem_online, parent, false);
        }
        ((TextView) view.findViewById(R.id.tv_common_problen_itemchild)).setText(items.get(position).requestName);
        return view;
    }
}
