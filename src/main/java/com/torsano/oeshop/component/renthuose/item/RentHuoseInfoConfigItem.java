/*
 * Shows a fixed grid of amenity cells, each an icon and a label, styled by the item's string data.
 * Each bind sets a new ConfigAdapter on the grid. The adapter is an inner class, so while building
 * or reusing each cell it reads the string through the enclosing item's getData() rather than
 * through the bind argument. Each cell then gets either the black style or the grey,
 * struck-through style.
 */
package com.torsano.oeshop.component.renthuose.item;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.cwidget.core.CellItem;
import com.torsano.cwidget.core.ItemHolder;
import com.torsano.oeshop.R;

public class RentHuoseInfoConfigItem extends CellItem<String, RentHuoseInfoConfigItem.ViewHolder> {

    // 配套设施的名称与图标，顺序一一对应

    private int[] textResIds = {R.string.bed, R.string.sofa
            , R.string.furniture, R.string.refrigerator, R.string.television
            , R.string.wifi, R.string.air_conditioner, R.string.heating
            , R.string.heater, R.string.washer, R.string.naturalgas
            , R.string.balcony, R.string.closestool};

    /**
     * Holds thirteen entries, the same count as textResIds. getCount uses the label array's
     * length, and getView indexes both arrays with the same position.
     */
    private int[] iconResIds = {R.mipmap.ic_bed, R.mipmap.ic_sofa, R.mipmap.ic_furniture
            , R.mipmap.ic_refrigerator, R.mipmap.ic_television, R.mipmap.ic_wifi, R.mipmap.ic_air_conditioner
            , R.mipmap.ic_heating, R.mipmap.ic_heater, R.mipmap.ic_washer, R.mipmap.ic_naturalgas
            , R.mipmap.ic_balcony, R.mipmap.ic_closestool};

    @Override
    protected ItemHolder createViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.item_rent_huose_info_config, parent, false);

        return new ViewHolder(rootView);
    }

    @Override
    protected void onBindItem(ViewHolder viewHolder, String data, int position) {
        // The data argument is not read here. The adapter reads getData() when each cell is drawn.
        viewHolder.mGvConfig.setAdapter(new ConfigAdapter(getActivity(), textResIds, iconResIds));
    }

    @Override
    protected int measureItem(String data) {
        // Always one entry for the whole grid.
        return 1;
    }

    public static class ViewHolder extends ItemHolder {

        @BindView(R.id.gv_config)
        GridView mGvConfig;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Non-static, so getView can call the enclosing item's getData().
     */
    class ConfigAdapter extends BaseAdapter {

        private int[] labelIds = null;
        private int[] iconIds = null;
        private Context context;

        public ConfigAdapter(Context context, int[] labelIds, int[] iconIds) {
            this.context = context;
            this.labelIds = labelIds;
            this.iconIds = iconIds;
        }

        @Override
        public int getCount() {
            // Thirteen cells with the arrays above. iconIds must be at least this long.
            return labelIds.length;
        }

        @Override
        public Object getItem(int i) {
            // Returns the position itself as both the item and the id.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }


        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            ConfigItemHolder itemHolder = null;

            // A new cell looks up its views once and caches them in the tag. A reused cell takes
            // them from the tag.
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.item_config_gridview, viewGroup, false);
                itemHolder = new ConfigItemHolder();
                itemHolder.icon = (ImageView) view.findViewById(R.id.img);
                itemHolder.label = (TextView) view.findViewById(R.id.text);
                view.setTag(itemHolder);

            } else {
                itemHolder = (ConfigItemHolder) view.getTag();
            }


            // Every call resets the icon, the label and the colours below, so a reused cell never
            // keeps another position's look.
            itemHolder.icon.setImageResource(iconIds[i]);
            itemHolder.label.setText(context.getResources().getString(labelIds[i]));

            // 数据为逗号分隔的设施序号（从 1 开始），已有的设施高亮，其余置灰并加删除线
            if (getData()==null || getData().equals("") )
            {

                itemHolder.icon.setColorFilter(context.getResources().getColor(R.color.border_recommendation));
                itemHolder.label.setTextColor(context.getResources().getColor(R.color.border_recommendation));
                itemHolder.label.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            }else {
                // Example: "1,3" marks positions 0 and 2. For i = 2, j = 0 gives 1 - 1 = 0, so
                // grey is applied. Then j = 1 gives 3 - 1 = 2, so black is applied and the loop
                // stops.
                String[] ids= getData().split(",");


                // Each miss overwrites the style with grey, so a cell ends grey unless a match
                // breaks out of the loop and leaves it black.
                for (int j=0;j<ids.length;j++){


                    // Each entry is parsed as an integer and shifted down by one to compare with
                    // the 0-based position.
                    if  (Integer.parseInt(ids[j])-1==i ){

                        itemHolder.icon.setColorFilter(context.getResources().getColor(R.color.black));
                        itemHolder.label.setTextColor(context.getResources().getColor(R.color.black));
                        itemHolder.label.getPaint().setFlags(0);
                        // Replaces all paint flags with anti-aliasing alone, which drops the
                        // strike-through that a grey cell carries.
                        itemHolder.label.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                        break;
                    }else {
                        itemHolder.icon.setColorFilter(context.getResources().getColor(R.color.border_recommendation));
                        itemHolder.label.setTextColor(context.getResources().getColor(R.color.border_recommendation));
                        itemHolder.label.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    }

                }


            }


            return view;
        }

        private class ConfigItemHolder {
            ImageView icon;
            TextView label;
        }
    }


}
