/*
 * Shows SenceInfo scenes as list rows, each with the scene name, a fixed icon and one of four
 * backgrounds chosen by row position. ListBaseAdapter provides the context and the items, and a
 * ButterKnife-bound holder kept in the row tag lets recycled rows skip the view lookups.
 */
package com.torsano.oeshop.component.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fbee.zllctl.SenceInfo;
import com.torsano.oeshop.R;
import com.torsano.oeshop.base.ListBaseAdapter;

public class FbSceneAdapter extends ListBaseAdapter<SenceInfo> {

    public FbSceneAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_scene_switch, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SenceInfo item = (SenceInfo) getItem(position);
        // Backgrounds cycle every four rows by position, not by scene: position 5 gives 5 % 4 = 1
        // and so mode_bg2, the same as position 1.
        switch (position % 4) {
            case 0:
                holder.itemModeContent.setBackgroundResource(R.mipmap.mode_bg1);
                break;
            case 1:
                holder.itemModeContent.setBackgroundResource(R.mipmap.mode_bg2);
                break;
            case 2:
                holder.itemModeContent.setBackgroundResource(R.mipmap.mode_bg3);
                break;
            case 3:
                holder.itemModeContent.setBackgroundResource(R.mipmap.mode_bg4);
                break;
        }
        holder.itemModeText.setText(item.getSenceName());
        // Every scene gets this same icon; no SenceInfo field is read to choose it.
        holder.itemModeIc.setImageResource(R.mipmap.ic_scene_default_focused_fb);
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.item_mode_text)
        TextView itemModeText;
        @BindView(R.id.item_mode_ic)
        ImageView itemModeIc;
        @BindView(R.id.item_mode_content)
        LinearLayout itemModeContent;

        ViewHolder(View view) {
            // Fills the annotated fields from the row view; getView relies on them right after the
            // holder is built.
            ButterKnife.bind(this, view);
        }
    }

}
