/*
 * Lists the options of a filter as rows showing a name and a sub-name, drawing the row at the
 * selected index in the highlight color with a check icon. getView reuses a row view and its
 * holder from the tag, applies the selected or normal style, then fills in the texts from the item
 * at that position.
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

public class FilterAdapter extends ArrayAdapter<FilterDialog.FilterItem> {

    private int selectedPosition = -1;
    private final List<? extends FilterDialog.FilterItem> items;

    /**
     * The list is cast to the adapter's element type and also kept in items; the resource id -1 is
     * not used by the overridden getView, which inflates its own layout.
     */
    public FilterAdapter(Context context, List<? extends FilterDialog.FilterItem> objects, int selectedPosition) {
        super(context, -1, (List<FilterDialog.FilterItem>) objects);
        this.items = objects;
        this.selectedPosition = selectedPosition;
    }
    @Override
    public int getCount() {
        // A null or empty list gives zero rows before ArrayAdapter's own count is consulted.
        if (null == items || items.size() == 0) {
            return 0;
        }else
            return super.getCount();
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder inflate;
        if (null == convertView) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_selection, parent, false);
            inflate = new ViewHolder(convertView);
            convertView.setTag(inflate);
        } else {
            inflate = (ViewHolder) convertView.getTag();
        }
        // Both branches set colors and the drawable because a reused row may still carry the
        // selected style of another position.
        if (selectedPosition == position) {
            inflate.mTvSelection.setTextColor(convertView.getResources().getColor(R.color.font_special));
            inflate.mTvSubContent.setTextColor(convertView.getResources().getColor(R.color.font_special));
            inflate.mTvSubContent.setCompoundDrawablesWithIntrinsicBounds(null, null, convertView.getContext().getResources().getDrawable(R.mipmap.ic_life_filter_selected), null);
        } else {
            inflate.mTvSelection.setTextColor(convertView.getResources().getColor(R.color.font_primary));
            inflate.mTvSubContent.setTextColor(convertView.getResources().getColor(R.color.font_negative));
            inflate.mTvSubContent.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        // Same holder as inflate, read again from the tag.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        FilterDialog.FilterItem item = getItem(position);
        holder.mTvSelection.setText(item.getName());
        holder.mTvSubContent.setText(item.getSubName());
        return convertView;


    }

    static class ViewHolder {
        @BindView(R.id.tv_selection)
        TextView mTvSelection;
        @BindView(R.id.tv_sub_content)
        TextView mTvSubContent;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
