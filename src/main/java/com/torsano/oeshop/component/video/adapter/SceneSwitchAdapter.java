/*
 * Adapts a list of Scene objects to rows that show the scene name, an icon chosen from the scene's
 * picture number and one of four backgrounds cycled by row position. ArrayAdapter holds the list
 * and serves getItem, and a ButterKnife-bound holder kept in the row tag lets a recycled row reuse
 * its views.
 */
package com.torsano.oeshop.component.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.oeshop.R;
import com.zenlavex.homemate.bo.Scene;

import java.util.List;

public class SceneSwitchAdapter extends ArrayAdapter<Scene> {

    public SceneSwitchAdapter(Context context, List<Scene> objects) {
        // The resource id is -1 because this getView inflates item_scene_switch itself and never
        // asks ArrayAdapter to build a row from a resource.
        super(context, -1, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // getContext() is the context given to the constructor; the row is inflated against
            // the parent without being attached.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_scene_switch, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Scene item = getItem(position);
        // Position 6 gives 6 % 4 = 2 and so mode_bg3; the pattern repeats every four rows whatever
        // the scene.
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
        holder.itemModeText.setText(item.getSceneName());
        // Picture numbers 0 to 11 each map to one focused icon; a pic of 7, for example, selects
        // ic_scene_sleep_focused. Any other number matches no case and sets no image here.
        switch (item.getPic()) {
            case 0:
                holder.itemModeIc.setImageResource(R.mipmap.ic_scene_default_focused);
                break;
            case 1:
                holder.itemModeIc.setImageResource(R.mipmap.ic_scene_light_on_focused);
                break;
            case 2:
                holder.itemModeIc.setImageResource(R.mipmap.ic_scene_light_off_focused);
                break;
            case 3:
                holder.itemModeIc.setImageResource(R.mipmap.ic_scene_meal_focused);
                break;
            case 4:
                holder.itemModeIc.setImageResource(R.mipmap.ic_scene_meeting_focused);
                break;
            case 5:
                holder.itemModeIc.setImageResource(R.mipmap.ic_scene_left_home_focused);
                break;
            case 6:
                holder.itemModeIc.setImageResource(R.mipmap.ic_scene_get_up_focused);
                break;
            case 7:
                holder.itemModeIc.setImageResource(R.mipmap.ic_scene_sleep_focused);
                break;
            case 8:
                holder.itemModeIc.setImageResource(R.mipmap.ic_scene_relax_focused);
                break;
            case 9:
                holder.itemModeIc.setImageResource(R.mipmap.ic_scene_video_focused);
                break;
            case 10:
                holder.itemModeIc.setImageResource(R.mipmap.ic_scene_game_focused);
                break;
            case 11:
                holder.itemModeIc.setImageResource(R.mipmap.ic_scene_back_home_focused);
                break;
        }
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
            // Fills the annotated fields through SceneSwitchAdapter$ViewHolder_ViewBinding;
            // getView reads them right after the holder is built.
            ButterKnife.bind(this, view);
        }
    }

}
