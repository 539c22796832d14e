/*
 * Feeds the option grid of one filter group in the multi-select panel. selectedColumn is the group
 * index and the key into the shared selections map; each cell is drawn selected when its key
 * appears in that group's list. A tap flips the cell, edits the list and calls
 * notifyDataSetChanged, so every cell redraws from the map. Group 6 keeps any number of picks; in
 * every other group a new pick clears the list first.
 */
package com.torsano.oeshop.component.renthuose.RentFilter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.oeshop.R;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RentMuliteAdapter extends ArrayAdapter<RentFilterDialog.FilterItem> {

    private Context context;
    private int selectedColumn = -1;
    /**
     * Shared with MoreRentFilterAdapter and the dialog; it must hold a list for selectedColumn
     * before any cell binds.
     */
    private Map<Integer, List<RentFilterDialog.FilterItem>> selections;

    public RentMuliteAdapter(Context context, List<? extends RentFilterDialog.FilterItem> objects,
                             Map<Integer, List<RentFilterDialog.FilterItem>> selections, int selectedColumn) {
        super(context, -1, (List<RentFilterDialog.FilterItem>) objects);
        this.context = context;
        this.selections = selections;
        this.selectedColumn = selectedColumn;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_rent_filter_selection, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // 绑定选中状态，处理点击事件
        final RentFilterDialog.FilterItem item = getItem(position);
        final boolean isSelected = isSelected(item);
        final ViewHolder viewHolder = holder;

        holder.mTvSelection.setText(item.getLabel());
        applyState(viewHolder, isSelected);

        // Each bind sets a new listener, so a recycled cell acts on its current item.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rechecked from the map at tap time, since the list may have changed after this
                // cell was bound.
                boolean selected = !isSelected(item);
                applyState(viewHolder, selected);
                if (selected) {
                    if (selectedColumn == 6) {
                        selections.get(selectedColumn).add(item);
                    } else {
                        // Example: with the list ["1"], a tap on the option keyed "3" leaves
                        // ["3"].
                        selections.get(selectedColumn).clear();
                        selections.get(selectedColumn).add(item);
                    }
                } else {
                    if (selectedColumn == 6) {
                        // Removes every entry with the tapped key, so duplicates go too.
                        Iterator<RentFilterDialog.FilterItem> it = selections.get(selectedColumn).iterator();
                        while (it.hasNext()) {
                            RentFilterDialog.FilterItem x = it.next();
                            if (item.getKey().equals(x.getKey())) {
                                it.remove();
                            }
                        }
                    } else {
                        // If the list holds one entry, the tapped one, nothing is removed and the
                        // redraw shows it selected again, so a single-choice group cannot be
                        // emptied by tapping its pick. With more entries the list is cleared.
                        if (!(selections.get(selectedColumn).size() == 1)) {
                            selections.get(selectedColumn).remove(item);
                            selections.get(selectedColumn).clear();
                        }
                    }
                }
                // Redrawing all cells clears the highlight of a pick that was replaced in a
                // single-choice group.
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    private void applyState(ViewHolder holder, boolean selected) {
        Resources resources = getContext().getResources();
        if (selected) {
            holder.mTvSelection.setTextColor(resources.getColor(R.color.rent_font_select));
            holder.mTvSelection.setBackgroundResource(R.drawable.bg_item_filter_select);
        } else {
            holder.mTvSelection.setTextColor(resources.getColor(R.color.gray_50));
            holder.mTvSelection.setBackgroundResource(R.drawable.bg_item_filter_normal);
        }
    }

    /**
     * Null keys match each other; otherwise the stored key's equals decides, so a stored non-null
     * key never matches an option with a null key. Example: the reset placeholder matches a
     * group's first option, whose key is null.
     */
    public boolean isSelected(RentFilterDialog.FilterItem item) {
        for (RentFilterDialog.FilterItem x : selections.get(selectedColumn)) {
            if (x.getKey() == null && item.getKey() == null) {
                return true;
            } else if (x.getKey() != null) {
                if (x.getKey().equals(item.getKey())) {
                    return true;
                }
            }
        }

        return false;
    }

    static class ViewHolder {
        @BindView(R.id.tv_selection)
        TextView mTvSelection;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
