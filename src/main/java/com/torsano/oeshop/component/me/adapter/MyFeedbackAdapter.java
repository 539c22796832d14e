package com.torsano.oeshop.component.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torsano.oeshop.R;
import com.torsano.oeshop.models.MyFeedbackModel;

import java.util.List;


/**
 * 我的反馈 列表; 未查看的回复显示角标.
 */
public class MyFeedbackAdapter extends BaseAdapter {

    protected Context context;
    protected List<MyFeedbackModel> items;

    public MyFeedbackAdapter(Context context, List<MyFeedbackModel> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_my_feedback, parent, false);
        }
        view.findViewById(R.id.tvBadge).setVisibility(Integer.valueOf(0).equals(items.get(position).isView) ? View.VISIBLE : View.GONE);
        return view;
    }
}
