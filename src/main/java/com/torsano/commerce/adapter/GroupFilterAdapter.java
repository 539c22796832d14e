/*
 * Lists filter groups as rows showing their names. The selected row gets a white background with
 * primary text, and the other rows get a transparent background with secondary text. The selected
 * index comes from the constructor and can be moved with setSelectedPosition; rows are reused
 * through a holder kept in the view tag.
 */
package com.torsano.commerce.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.commerce.R;
import com.torsano.commerce.dialog.FilterDialog;

import java.util.List;

public class GroupFilterAdapter extends ArrayAdapter<FilterDialog.FilterGroup> {
    private int selectedPosition = -1;

    public GroupFilterAdapter(Context context, List<? extends FilterDialog.FilterGroup> objects, int selectedPosition) {
        super(context, -1, (List<FilterDialog.FilterGroup>) objects);
        this.selectedPosition = selectedPosition;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder inflate;
        if (null == convertView) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_list_filter, parent, false);
            inflate = new ViewHolder(convertView);
            convertView.setTag(inflate);
        } else {
            inflate = (ViewHolder) convertView.getTag();
        }
        if (selectedPosition == position) {
            convertView.setBackgroundResource(R.color.white);
            inflate.mTvSelection.setTextColor(convertView.getResources().getColor(R.color.font_primary));
        } else {
            convertView.setBackgroundResource(R.color.background_transparent);
            inflate.mTvSelection.setTextColor(convertView.getResources().getColor(R.color.font_secondary));
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        // Assigning a FilterGroup to a FilterItem variable relies on FilterGroup being a
        // FilterItem, so getName comes from that type.
        FilterDialog.FilterItem item = getItem(position);
        holder.mTvSelection.setText(item.getName());
        return convertView;


    }
    /**
     * Only stores the index; rows already on screen keep their old style until the list rebuilds
     * them, for example after notifyDataSetChanged.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    static class ViewHolder {
        @BindView(R.id.tv_selection)
        TextView mTvSelection;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
