/*
 * Feeds a list of strings to a WheelPicker, one row per string, with each row at least itemHeight
 * tall. A null list gives zero rows.
 */
package com.torsano.oeshop.component.car.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.torsano.oeshop.common.widgets.wheelview.WheelPicker;

import java.util.List;

/**
 * 滚轮选择框的文字数据, 每行一段文字, 行高为 itemHeight
 */
public class WheelAdapter extends WheelPicker.DefaultWheelAdapter {

    private final List<String> items;
    private final int itemHeight;

    public WheelAdapter(Context context, List<String> items, int itemHeight) {
        super(context);
        this.items = items;
        this.itemHeight = itemHeight;
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    protected CharSequence getItemText(int index) {
        // Out-of-range indexes such as -1 or the list size return null instead of throwing.
        return index >= 0 && index < getItemsCount() ? items.get(index) : null;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        View view = super.getItem(index, convertView, parent);
        // This is applied on every call, so recycled rows also keep the minimum height.
        view.setMinimumHeight(itemHeight);
        return view;
    }
}
