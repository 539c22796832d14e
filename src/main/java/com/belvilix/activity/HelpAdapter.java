/*
 * Turns two parallel lists of resource ids into list rows, each with a title from a string id and
 * an icon from the drawable id at the same position.
 */
package com.belvilix.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import example.com.smarthome.R;

import java.util.List;

public class HelpAdapter extends BaseAdapter {
    private List<Integer> images;
    private List<Integer> texts;
    private Context context;

    public HelpAdapter(Context context, List<Integer> texts, List<Integer> images) {
        this.images = images;
        this.texts = texts;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The row count comes from texts only, so images must be at least as long or getView
        // throws IndexOutOfBoundsException.
        return texts.size();
    }

    @Override
    public Object getItem(int i) {
        // Rows have no item object: this returns null, and getItemId returns the position.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    @Override
    public View getView(int pos, View conView, ViewGroup viewGroup) {
        HelpViewHolder holder;
        if (conView == null) {
            conView = LayoutInflater.from(context).inflate(R.layout.item_hlep, viewGroup, false);
            holder = new HelpViewHolder(conView);
            conView.setTag(holder);
        } else {
            holder = (HelpViewHolder) conView.getTag();
        }
        int titleId = texts.get(pos);
        int imageId = images.get(pos);
        // The ids are resource ids, so setText and setImageResource load the string and the
        // drawable rather than showing the numbers.
        holder.titleView.setText(titleId);
        holder.iconView.setImageResource(imageId);
        return conView;
    }


    static class HelpViewHolder {
        TextView titleView;
        ImageView iconView;

        HelpViewHolder(View itemView) {
            titleView = itemView.findViewById(R.id.tv_title);
            iconView = itemView.findViewById(R.id.iv_hlep);

        }

    }
}
