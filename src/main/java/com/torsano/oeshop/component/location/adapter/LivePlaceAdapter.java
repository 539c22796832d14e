/*
 * List adapter that shows one name per AreaItem and posts the tapped item to a Handler. It keeps
 * no selection state, and its rows reuse a cached ViewHolder.
 */
package com.torsano.oeshop.component.location.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.torsano.oeshop.R;
import com.torsano.oeshop.component.location.activity.AreaChooseActivity;

import java.util.List;

public class LivePlaceAdapter extends ArrayAdapter<AreaChooseActivity.AreaItem> {
    private Handler handler;
    /**
     * The inflater is created once from the constructor context and reused for every new row.
     */
    private final LayoutInflater inflater;


    public LivePlaceAdapter(Context context, List<AreaChooseActivity.AreaItem> objects, Handler handler) {
        super(context, -1, objects);
        inflater = LayoutInflater.from(context);
        this.handler = handler;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_liveplace, parent, false);
            holder = new ViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.ivName);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final AreaChooseActivity.AreaItem item = getItem(position);
        holder.nameView.setText(item.name);
        // Only the name text is clickable, not the whole row. The listener is reset on each bind
        // so it refers to the item now shown.
        holder.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends what 999 with the AreaItem as obj and no int arguments.
                handler.sendMessage(handler.obtainMessage(999, item));

            }
        });


        return convertView;
    }

    class ViewHolder {
        TextView nameView;
    }
}
