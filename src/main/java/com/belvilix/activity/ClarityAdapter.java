/*
 * Lists strings in rows inflated from layout_item_clarity, putting each string into the row's
 * title view and reusing rows through a holder stored as the view tag.
 */
package com.belvilix.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import example.com.smarthome.R;

import java.util.List;

public class ClarityAdapter extends ArrayAdapter<String> {

    public ClarityAdapter(Context context, List<String> items) {
        // The -1 layout id is never inflated because getView is overridden and inflates its own
        // layout.
        super(context, -1, items);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ClarityViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.layout_item_clarity, parent, false);
            holder = new ClarityViewHolder(view);
            view.setTag(holder);
        } else {
            // A recycled row already carries its holder, so the findViewById lookup is not
            // repeated.
            holder = (ClarityViewHolder) view.getTag();
        }
        String title = getItem(position);
        holder.titleView.setText(title);
        return view;
    }

    static class ClarityViewHolder {
        TextView titleView;


        ClarityViewHolder(View itemView) {
            titleView = itemView.findViewById(R.id.clarity_title);

        }

    }
}
