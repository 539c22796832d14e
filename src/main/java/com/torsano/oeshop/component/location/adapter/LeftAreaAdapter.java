/*
 * List adapter for the left-hand area column. It highlights one row and reports taps to the owning
 * screen through a Handler. The selected index is held here, and each row's click listener updates
 * it and posts a message carrying the index and the tapped AreaItem.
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

public class LeftAreaAdapter extends ArrayAdapter<AreaChooseActivity.AreaItem> {
    /**
     * Index of the highlighted row. It starts from the constructor argument and afterwards follows
     * the last tapped row.
     */
    private int selectedPosition = 0;
    private Handler handler = null;

    public LeftAreaAdapter(Context context, List<AreaChooseActivity.AreaItem> areas, Handler handler, int selctedPosition) {
        // The resource id of -1 is never used for inflation, because getView inflates
        // item_area_choose itself.
        super(context, -1, areas);
        this.handler = handler;
        this.selectedPosition = selctedPosition;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View rowView = convertView;
        // A recycled row keeps its ViewHolder in the tag, so findViewById runs only when a row is
        // first inflated.
        if (rowView == null) {
            holder = new ViewHolder();
            rowView = LayoutInflater.from(getContext()).inflate(R.layout.item_area_choose, parent, false);

            holder.container = (RelativeLayout) rowView.findViewById(R.id.ll_item_areaChoose);
            holder.nameView = (TextView) rowView.findViewById(R.id.tv_item_areaChoose);
            holder.selectedMark = (TextView) rowView.findViewById(R.id.view_chosen_item_areaChoose);
            rowView.setTag(holder);
        } else {
            holder = (ViewHolder) rowView.getTag();
        }
        final AreaChooseActivity.AreaItem item = getItem(position);
        holder.nameView.setText(item.name);
        // Both branches set background and mark, so a recycled row never keeps the highlight of
        // the row it last showed.
        if (position == this.selectedPosition) {
            holder.container.setBackgroundColor(resolveColor(R.color.white));
            holder.selectedMark.setVisibility(View.VISIBLE);
        } else {
            holder.container.setBackgroundColor(resolveColor(R.color.background_secondary));
            holder.selectedMark.setVisibility(View.GONE);
        }

        // The listener is replaced on every bind so it captures the current position and item
        // rather than those of the row this view showed before.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the index is stored and the list is not redrawn here, so rows show the new
                // highlight the next time they are bound.
                selectedPosition = position;

                // Message what is 998, arg1 the tapped index, arg2 -1 and obj the AreaItem;
                // tapping the third row sends arg1 = 2.
                handler.obtainMessage(998, selectedPosition, -1, item).sendToTarget();

            }
        });
        return rowView;
    }

    private int resolveColor(int colorId) {
        return getContext().getResources().getColor(colorId);
    }

    static class ViewHolder {
        RelativeLayout container;
        TextView nameView;
        TextView selectedMark;
    }
}
