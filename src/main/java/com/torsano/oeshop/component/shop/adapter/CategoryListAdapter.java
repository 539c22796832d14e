/*
 * Shows category names as text rows in a list adapter and colours the row whose position equals
 * the activity's categoryIndex. The index is read while each row is bound, so rows already drawn
 * keep their colour until they are rebound.
 */
package com.torsano.oeshop.component.shop.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torsano.oeshop.R;
import com.torsano.oeshop.component.shop.activity.ShopListActivity;

import java.util.List;

/**
 * 商家列表的分类下拉: 每行一个分类名, 当前选中的分类 (ShopListActivity.categoryIndex) 高亮
 */
public class CategoryListAdapter extends BaseAdapter {

    private final ShopListActivity activity;
    /**
     * Kept by reference. Changes to it show on the next redraw.
     */
    private final List<String> categoryNames;

    public CategoryListAdapter(ShopListActivity activity, List<String> categoryNames) {
        this.activity = activity;
        this.categoryNames = categoryNames;
    }

    @Override
    public int getCount() {
        return categoryNames.size();
    }

    @Override
    public String getItem(int position) {
        return categoryNames.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is given. The cast below needs the root of
        // item_pop_list_text to be a TextView.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_pop_list_text, parent, false);
        }
        TextView textView = (TextView) convertView;
        textView.setText(getItem(position));
        // The colour is set on every bind, so a recycled row does not keep an old highlight. For
        // example, with categoryIndex 2, only row 2 uses main_primary.
        textView.setTextColor(activity.getResources().getColor(
                position == activity.categoryIndex ? R.color.main_primary : R.color.black));
        return convertView;
    }
}
