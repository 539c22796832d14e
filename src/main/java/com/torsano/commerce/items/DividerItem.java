/*
 * Shows a fixed divider row from the shop divider layout; the bound string is never read, because
 * binding sets nothing and only whether it is null is checked.
 */
package com.torsano.commerce.items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torsano.commerce.R;
import com.torsano.cwidget.core.CellItem;
import com.torsano.cwidget.core.ItemHolder;

public class DividerItem extends CellItem<String, DividerItem.DividerViewHolder> {

    @Override
    protected ItemHolder createViewHolder(ViewGroup parent, int viewType) {
        // The inflater's context is the activity returned by getActivity(), not the parent view's
        // context.
        return new DividerViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_shop_divider, parent, false));
    }

    /**
     * Nothing to bind, since the divider layout has no data-dependent parts.
     */
    @Override
    protected void onBindItem(DividerViewHolder holder, String data, int position) {

    }

    @Override
    protected int measureItem(String data) {
        return data == null ? 0 : 1;
    }

    public static class DividerViewHolder extends ItemHolder {
        public DividerViewHolder(View contentView) {
            super(contentView);
        }
    }
}
