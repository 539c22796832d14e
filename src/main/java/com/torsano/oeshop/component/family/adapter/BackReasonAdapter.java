/*
 * Adapts a list of ItemState values to rows holding one CheckedTextView each; the check mark
 * follows the item's enabled flag.
 */
package com.torsano.oeshop.component.family.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.torsano.oeshop.R;
import com.torsano.oeshop.component.family.item.ItemState;

import java.util.List;

/**
 * 退回原因列表，选中的一行打勾。
 */
public class BackReasonAdapter extends BaseAdapter {

    private List<ItemState> items;
    private LayoutInflater inflater;

    public BackReasonAdapter(Context context, List<ItemState> items) {
        // The list is kept by reference, so changes in the caller's items, such as a toggled flag,
        // show after notifyDataSetChanged.
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ItemState getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they change when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled. Text and check state are set on every call, so a reused row never
        // keeps the previous item's state.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_back_reason, parent, false);
        }
        CheckedTextView text = (CheckedTextView) convertView.findViewById(R.id.text_item_back_reason);
        ItemState item = items.get(position);
        text.setText(item.getText());
        text.setChecked(item.isEnabled());
        return convertView;
    }
}
