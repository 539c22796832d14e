/*
 * Binds scene items into list rows, each showing an icon, a name and, depending on the item's
 * automatic type, either a centred label or a left label with an on/off switch image. getView
 * reuses the holder kept in each row's tag, refreshes every visible part from the item, and wires
 * fresh click handlers that pass row taps and switch taps to one AlotSceneListener. setItemLoading
 * and setItemState change an item in place and then redraw the whole list, so a row's spinner
 * follows the item's loading flag and setItemState clears it when the new state is stored.
 */
package com.torsano.oeshop.component.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.wellavo.util.SceneIconUtils;
import com.torsano.oeshop.R;
import com.torsano.oeshop.base.ListBaseAdapter;
import com.torsano.oeshop.models.AlotSceneItem;

public class AlotSceneAdapter extends ListBaseAdapter<AlotSceneItem> {

    /**
     * Read when a click happens, not when a row is bound, so a listener set after the list is
     * shown still gets clicks from existing rows; while it is null, taps do nothing.
     */
    private AlotSceneListener listener;

    public AlotSceneAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        AlotSceneViewHolder holder;
        // A view is inflated only when the list hands over no recycled row; its holder goes into
        // the tag so later binds skip the view lookups.
        if(convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_alot_scene_switch, parent, false);
            holder = new AlotSceneViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (AlotSceneViewHolder)convertView.getTag();
        }
        final AlotSceneItem item = getItemAt(position);
        // The icon resource is chosen by SceneIconUtils from the item's icon value.
        holder.pictureView.setImageResource(SceneIconUtils.getSceneIconRes(item.getIcon()));
        // Both labels get the name so whichever one the type switch makes visible already holds
        // the current text; concatenating with an empty string hands setText a String.
        holder.centerNameView.setText("" + item.getAutomaticName());
        holder.leftNameView.setText("" + item.getAutomaticName());
        // Type 1 shows a centred name only; types 2 and 4 show a left name with a switch. Other
        // types also show a centred name only, so a recycled row never keeps a stale switch.
        switch (item.getAutomaticType()) {
            case 1:
                holder.centerNameView.setVisibility(View.VISIBLE);
                holder.leftNameView.setVisibility(View.GONE);
                holder.switchView.setVisibility(View.GONE);
                break;
            case 2:
            case 4:
                holder.centerNameView.setVisibility(View.GONE);
                holder.leftNameView.setVisibility(View.VISIBLE);
                holder.switchView.setVisibility(View.VISIBLE);
                // Only a state of 0 draws the off image; any other value, such as 1 or 2, draws
                // the on image.
                if(item.getAutomaticState() == 0) {
                    //状态为关
                    holder.switchView.setImageResource(R.drawable.scene_switch_off);
                }else {
                    holder.switchView.setImageResource(R.drawable.scene_switch_on);
                }
                break;
            default:
                holder.centerNameView.setVisibility(View.VISIBLE);
                holder.leftNameView.setVisibility(View.GONE);
                holder.switchView.setVisibility(View.GONE);
                break;
        }
        //loading
        if(item.isLoading()) {
            // Both branches set the visibility, so a recycled row shows the spinner only for an
            // item still marked as loading.
            holder.progressBar.setVisibility(View.VISIBLE);
        }else {
            holder.progressBar.setVisibility(View.GONE);
        }
        //设置点击事件
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item and position were captured in this bind, and the handlers are replaced
                // on every getView, so a recycled row never reports the item it showed before.
                if(listener != null) {
                    listener.onItemClick(item, position);
                }
            }
        });
        // The switch image has its own handler, so a tap on it reaches onSwitchClick while a tap
        // elsewhere on the row reaches onItemClick.
        holder.switchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null) {
                    listener.onSwitchClick(item, position);
                }
            }
        });
        return convertView;
    }

    /**
     * Marks one item as loading or not and redraws the list; position must be a valid index into
     * the adapter's items.
     */
    public void setItemLoading(int position, boolean isLoading) {
        AlotSceneItem item = getItemAt(position);
        item.setLoading(isLoading);
        notifyDataSetChanged();
    }

    /**
     * Stores the new state and clears loading before a single redraw; for example setItemState(3,
     * 1) makes row 3 hide its spinner and, if its type is 2 or 4, show the on image.
     */
    public void setItemState(int position, int state) {
        AlotSceneItem item = getItemAt(position);
        item.setAutomaticState(state);
        item.setLoading(false);
        notifyDataSetChanged();
    }

    /**
     * Holds the five views of one row so they are looked up once per inflated view.
     */
    class AlotSceneViewHolder {

        ImageView pictureView;
        TextView centerNameView;
        TextView leftNameView;
        ImageView switchView;
        ProgressBar progressBar;

        AlotSceneViewHolder(View view) {
            pictureView = (ImageView)view.findViewById(R.id.iv_pic);
            centerNameView = (TextView)view.findViewById(R.id.tv_name_center);
            leftNameView = (TextView)view.findViewById(R.id.tv_name_left);
            switchView = (ImageView)view.findViewById(R.id.iv_switch);
            progressBar = (ProgressBar)view.findViewById(R.id.progress_bar);
        }
    }

    /**
     * Both callbacks receive the item and position captured when the row was last bound.
     */
    public interface AlotSceneListener {

        void onSwitchClick(AlotSceneItem item, int position);

        void onItemClick(AlotSceneItem item, int position);

    }

    public void setListener(AlotSceneListener listener) {
        this.listener = listener;
    }

}
