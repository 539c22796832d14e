/*
 * Shows filter options as toggleable labels and records the user's picks directly in the
 * selected-items list the caller supplies. Selection is matched by option name. Each tap flips the
 * label's style and adds the item to that shared list or removes it.
 */
package com.torsano.commerce.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.torsano.commerce.R;
import com.torsano.commerce.dialog.FilterDialog;

import java.util.ArrayList;
import java.util.List;

public class FilterAdapter2 extends ArrayAdapter<FilterDialog.FilterItem> {

    private List<FilterDialog.FilterItem> selectedItems = new ArrayList<>();
    public FilterAdapter2(Context context, List<? extends FilterDialog.FilterItem> objects,List<FilterDialog.FilterItem> selectedItems) {
        // -1 is passed as the resource id because getView inflates its own layout and never uses
        // the default one.
        super(context, -1, (List<FilterDialog.FilterItem>) objects);
        // The caller's list is held by reference, so taps change the caller's list directly.
        this.selectedItems = selectedItems;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final FilterViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_filter_services, parent, false);
            holder = new FilterViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (FilterViewHolder) convertView.getTag();
        }

        final FilterDialog.FilterItem item = getItem(position);
        boolean toggleSelected;
        // This is recomputed on every bind so that a recycled view shows the right style for its
        // new item.
        toggleSelected = isSelected(item);
        holder.label.setText(item.getName());
        updateSelectionStyle(holder, toggleSelected);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the current state from the list at tap time rather than from a captured
                // flag, so repeated taps alternate.
                boolean newSelected = !isSelected(item);
                updateSelectionStyle(holder, newSelected);
                if (newSelected) {
                    selectedItems.add(item);
                } else {
                    selectedItems.remove(item);
                }
            }
        });
        return convertView;
    }

    private void updateSelectionStyle(FilterViewHolder holder, boolean selected) {
        Resources res = getContext().getResources();
        if (selected) {
            holder.label.setTextColor(res.getColor(R.color.font_white));
            holder.label.setBackgroundResource(R.drawable.shape_mulite_selected);
        } else {
            holder.label.setTextColor(res.getColor(R.color.font_primary));
            holder.label.setBackgroundResource(R.drawable.shape_mulite_unselected);
        }
    }


    public boolean isSelected(FilterDialog.FilterItem item) {
        // A linear scan that compares names, so two items with the same name count as one
        // selection. Example: if the selection holds an item named "Wi-Fi", any item with that
        // name appears selected.
        for (FilterDialog.FilterItem filterItem:selectedItems){
            if (filterItem.getName().equals(item.getName())){
                return true;
            }
        }
        return false;
    }


    static class FilterViewHolder {
        TextView label;

        FilterViewHolder(View view) {
            // The root of the inflated layout is itself the TextView.
            label = (TextView) view;
        }
    }
}
