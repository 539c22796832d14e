/*
 * Shows a list of option strings in an AdapterView, one inflated row per option with the string in
 * its text view; the list is kept by reference, so changes to it show once the adapter is
 * refreshed.
 */
package com.torsano.oeshop.component.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torsano.oeshop.R;

import java.util.List;

/**
 * 画面翻转选项列表（翻转、180°、镜像、正常）
 */
public class CameroTurnAdapter extends BaseAdapter {

    private List<String> options;
    private LayoutInflater inflater;

    public CameroTurnAdapter(Context context, List<String> options) {
        this.options = options;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are asked for.
        return options == null ? 0 : options.size();
    }

    @Override
    public String getItem(int position) {
        return options.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when there is no recycled row to reuse; a recycled row just gets
        // new text.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_tab_order_pop, parent, false);
        }
        TextView text = (TextView) convertView.findViewById(R.id.item_tab_order_tv);
        text.setText(options.get(position));
        return convertView;
    }
}
