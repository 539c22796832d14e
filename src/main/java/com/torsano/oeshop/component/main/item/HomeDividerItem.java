/*
 * Renders a static divider row in a cell-based list. The Boolean data only decides whether the row
 * appears, and binding does nothing because the inflated layout has no per-item content.
 */
package com.torsano.oeshop.component.main.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torsano.cwidget.core.CellItem;
import com.torsano.cwidget.core.ItemHolder;
import com.torsano.oeshop.R;

public class HomeDividerItem extends CellItem<Boolean, HomeDividerItem.DividerViewHolder> {

    @Override
    protected ItemHolder createViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_home_divider, parent, false);
        return new DividerViewHolder(view);
    }

    @Override
    protected void onBindItem(DividerViewHolder holder, Boolean item, int position) {

    }

    @Override
    protected int measureItem(Boolean item) {
        // Null and false both give zero rows, so the divider stays hidden until the data is true.
        if (item != null && item) {
            return 1;
        }
        return 0;
    }

    public class DividerViewHolder extends ItemHolder{

        public DividerViewHolder(View contentView) {
            super(contentView);
        }

    }
}
