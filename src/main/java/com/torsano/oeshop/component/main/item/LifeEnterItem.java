/*
 * Shows a single fixed-layout cell that opens the product category screen when tapped. The String
 * data is only checked for null.
 */
package com.torsano.oeshop.component.main.item;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torsano.cwidget.core.CellItem;
import com.torsano.cwidget.core.ItemHolder;
import com.torsano.oeshop.R;
import com.torsano.oeshop.component.shop.activity.ProductTypeActivity;

/**
 * A fixed layout, the entry to the product categories; the string only decides whether the cell
 * exists.
 */
public class LifeEnterItem extends CellItem<String, LifeEnterItem.LifeEnterViewHolder> {

    public LifeEnterItem() {
    }

    @Override
    protected ItemHolder createViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_life_enters, parent, false);
        return new LifeEnterViewHolder(view);
    }

    @Override
    public int getSpan(int position) {
        return 1;
    }

    @Override
    protected void onBindItem(LifeEnterViewHolder holder, String s, int position) {
        // The listener is set on every bind, so a recycled view opens ProductTypeActivity too,
        // started from the hosting activity.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, ProductTypeActivity.class));
            }
        });
    }

    @Override
    protected int measureItem(String item) {
        // Null gives zero rows and hides the cell, and any non-null string gives exactly one row.
        return item == null ? 0 : 1;
    }

    static class LifeEnterViewHolder extends ItemHolder {

        LifeEnterViewHolder(View view) {
            super(view);

        }
    }
}
