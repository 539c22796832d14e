/*
 * List adapter for the right-hand area column. It colours the selected row's text and reports taps
 * to a Handler. selectedPosition starts at -1, meaning no row is selected. A tap records the row
 * and posts a message, and clearSelection resets the index to -1 and redraws the list.
 */
package com.torsano.oeshop.component.location.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torsano.oeshop.R;
import com.torsano.oeshop.component.location.activity.AreaChooseActivity;

import java.util.List;

public class RightAreaAdapter extends ArrayAdapter<AreaChooseActivity.AreaItem> {
    /**
     * -1 matches no row index, so no row is coloured as selected.
     */
    private int selectedPosition = -1;
    private List<AreaChooseActivity.AreaItem> areas = null;
    private Handler handler = null;

    public RightAreaAdapter(Context context, List<AreaChooseActivity.AreaItem> areas, Handler handler) {
        super(context, -1, areas);
        this.areas = areas;
        this.handler = handler;
    }

    /**
     * notifyDataSetChanged makes every visible row rebind, so the selection colour disappears
     * right away.
     */
    public void clearSelection() {
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View rowView = convertView;
        if (rowView == null) {
            holder = new ViewHolder();
            rowView = LayoutInflater.from(getContext()).inflate(R.layout.item_right_item_area_choose, parent, false);
            holder.nameView = (TextView) rowView.findViewById(R.id.tv_right_item_areaChoose);
            holder.container = (RelativeLayout) rowView.findViewById(R.id.rl_right_item_areaChoose);

            rowView.setTag(holder);
        } else {
            holder = (ViewHolder) rowView.getTag();
        }

        final AreaChooseActivity.AreaItem item = getItem(position);
        // The name is set only when the list is non-null and holds this position, for example
        // position 4 needs at least five areas. Otherwise a recycled row keeps its old text.
        if (areas != null && areas.size() > position) {
            holder.nameView.setText(item.name);
        }
        // Both branches set a colour, so a recycled row never keeps the selected colour from
        // another position.
        if (position == selectedPosition) {
            holder.nameView.setTextColor(resolveColor(R.color.font_special));
        } else {
            holder.nameView.setTextColor(resolveColor(R.color.font_primary));
        }

        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = position;
                // Uses the same what code 998 and argument layout as LeftAreaAdapter: arg1 is the
                // index, arg2 is -1 and obj is the item. A handler receiving from both adapters
                // cannot tell them apart by what alone.
                handler.obtainMessage(998, position, -1, item).sendToTarget();
            }
        });
        return rowView;
    }

    private int resolveColor(int colorId) {
        return getContext().getResources().getColor(colorId);
    }

    private static class ViewHolder {
        TextView nameView;
        RelativeLayout container;
    }
}
