/*
 * Adds a blank spacer row whose height comes from the bound integer: the holder wraps the inflated
 * spacer layout, and binding writes that number into the view's layout parameters.
 */
package com.torsano.commerce.items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torsano.commerce.R;
import com.torsano.cwidget.core.CellItem;
import com.torsano.cwidget.core.ItemHolder;

public class BottomSpaceItem extends CellItem<Integer, BottomSpaceItem.BottomSpaceViewHolder> {

    @Override
    protected ItemHolder createViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bottom_space, parent, false);
        return new BottomSpaceViewHolder(view);
    }

    @Override
    protected void onBindItem(BottomSpaceViewHolder holder, Integer data, int position) {
        ViewGroup.LayoutParams lp = holder.contentView.getLayoutParams();
        // The value goes in unchanged as a pixel height, so binding 48 leaves a 48px gap.
        lp.height = data;
    }

    @Override
    protected int measureItem(Integer data) {
        // Only nullness counts here: any height, including 0, reports 1, and null reports 0.
        return data == null ? 0 : 1;
    }

    public static class BottomSpaceViewHolder extends ItemHolder {

        public BottomSpaceViewHolder(View contentView) {
            super(contentView);
        }

    }
}
