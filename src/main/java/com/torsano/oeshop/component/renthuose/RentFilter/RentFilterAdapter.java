/*
 * Feeds the single-choice grid of the filter panel. Each cell shows an option label, and only the
 * cell at the position given at construction is drawn with the selected color and background. The
 * selection is fixed for the adapter's life; RentFilterDialog builds a new adapter on each
 * showSingle and passes clicks to the listener set on the grid.
 */
package com.torsano.oeshop.component.renthuose.RentFilter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.oeshop.R;

import java.util.List;

public class RentFilterAdapter extends ArrayAdapter<RentFilterDialog.FilterItem> {
    private Context context;
    private final List<? extends RentFilterDialog.FilterItem> items;
    /**
     * Position to highlight; -1 or any position beyond the list highlights no cell.
     */
    private int selectedPosition = -1;

    public RentFilterAdapter(Context ctx, List<? extends RentFilterDialog.FilterItem> objects, int selectedPosition) {
        super(ctx, -1, (List<RentFilterDialog.FilterItem>) objects);
        this.context = ctx;
        this.items = objects;
        this.selectedPosition = selectedPosition;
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
        // 设置item选择状态
        if (selectedPosition == position) {
            holder.mTvSelection.setTextColor(context.getResources().getColor(R.color.rent_font_select));
            holder.mTvSelection.setBackgroundResource(R.drawable.bg_item_filter_select);
        } else {
            holder.mTvSelection.setTextColor(context.getResources().getColor(R.color.gray_50));
            holder.mTvSelection.setBackgroundResource(R.drawable.bg_item_filter_normal);
        }
        // holder1 is the tag read back from convertView, the same holder as above.
        ViewHolder holder1 = (ViewHolder) convertView.getTag();
        RentFilterDialog.FilterItem item = getItem(position);
        holder1.mTvSelection.setText(item.getLabel());
        return convertView;
    }

    @Override
    public int getCount() {
        // 数据为空时不显示
        if (items == null || items.size() == 0) {
            return 0;
        }
        return super.getCount();
    }


    static class ViewHolder {
        @BindView(R.id.tv_selection)
        TextView mTvSelection;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
