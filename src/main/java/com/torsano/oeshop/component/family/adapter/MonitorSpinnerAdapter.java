/*
 * Lists house names for a picker and marks the chosen one with a check image. selectedIndex is the
 * only selection state. setSelectedIndex stores the new index and asks the attached views to
 * redraw, so the mark moves to the new row.
 */
package com.torsano.oeshop.component.family.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.oeshop.R;

import java.util.List;

public class MonitorSpinnerAdapter extends ArrayAdapter {

    List<String> items;
    /**
     * Index into items; any value outside 0 to size-1, such as -1, marks no row.
     */
    int selectedIndex;

    public MonitorSpinnerAdapter(Context context, List<String> items, int selectedIndex) {
        // -1 fills the resource slot; getView inflates item_monitor_spinner itself.
        super(context, -1, items);
        this.items = items;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public Object getItem(int position) {
        return getItemText(position);
    }

    public String getItemText(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = View.inflate(getContext(), R.layout.item_monitor_spinner, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        String item = getItemText(position);
        viewHolder.mTvHouse.setText(item);
        // Visibility is set both ways so a recycled row drops an old mark. Example: with
        // selectedIndex 2, only row 2 shows the image.
        viewHolder.mIvSelected.setVisibility(position == selectedIndex ? View.VISIBLE : View.GONE);
        return convertView;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // Without this notify, views already on screen would keep the old mark until they are
        // rebound.
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @BindView(R.id.tv_house)
        TextView mTvHouse;
        @BindView(R.id.iv_selected)
        ImageView mIvSelected;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
