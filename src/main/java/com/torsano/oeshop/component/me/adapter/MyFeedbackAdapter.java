/*
 * Shows feedback records with type name, content, time formatted as "yyyy-MM-dd HH:mm" and a
 * replied or waiting label. A badge marks entries whose isView is 0. Fields are read directly from
 * MyFeedbackModel, and a null list gives an empty list.
 */
package com.torsano.oeshop.component.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torsano.oeshop.R;
import com.torsano.oeshop.common.TimeUtils;
import com.torsano.oeshop.models.MyFeedbackModel;

import java.util.List;


/**
 * 我的反馈 列表: 类型, 内容, 提交时间和回复状态; 未查看的回复显示角标.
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
        // A status of 1 shows the replied text, and any other value shows the waiting text.
        MyFeedbackModel item = items.get(position);
        // Comparing from the Integer side keeps a null isView from throwing, and null hides the
        // badge just like any nonzero value.
        view.findViewById(R.id.tvBadge).setVisibility(Integer.valueOf(0).equals(item.isView) ? View.VISIBLE : View.GONE);
        ((TextView) view.findViewById(R.id.tv_feedback_type)).setText(item.suggestionTypeName);
        ((TextView) view.findViewById(R.id.tv_feedback_content)).setText(item.content);
        ((TextView) view.findViewById(R.id.tv_feedback_time)).setText(TimeUtils.getTimeStr(item.createTime, "yyyy-MM-dd HH:mm"));
        ((TextView) view.findViewById(R.id.tv_feedback_state)).setText(item.status == 1
                ? R.string.helpcenter_feedback_replied : R.string.helpcenter_feedback_waiting);
        return view;
    }
}
