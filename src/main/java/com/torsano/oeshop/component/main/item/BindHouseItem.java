/*
 * Lists houses, one row per House, and marks checked ones with selected icons and the primary text
 * color. A tap on a row only sends its position to the handler passed in at construction; this
 * item does not change any house's checked state itself.
 */
package com.torsano.oeshop.component.main.item;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.cwidget.core.CellItem;
import com.torsano.cwidget.core.ItemHolder;
import com.torsano.greendao.House;
import com.torsano.oeshop.R;

import java.util.List;

public class BindHouseItem extends CellItem<List<House>, BindHouseItem.HouseHolder> {
    private Handler handler;

    public BindHouseItem(Handler handler){
        this.handler = handler;
    }

    @Override
    protected ItemHolder createViewHolder(ViewGroup container, int viewType) {
        final View root = LayoutInflater.from(getActivity()).inflate(R.layout.item_bind_house, container, false);
        return new HouseHolder(root);
    }

    @Override
    protected void onBindItem(HouseHolder holder, List<House> itemData, final int pos) {
        // measureItem reports one row per house, and pos indexes that same list.
        House house = itemData.get(pos);
        holder.tvHouseName.setText(house.getAddress());
        // Both branches set all three views, so a rebind fully replaces the row's previous look.
        if(house.getIsChecked()){
            holder.icHouse.setImageResource(R.mipmap.icon_house_selected);
            holder.tvHouseName.setTextColor(activity.getResources().getColor(R.color.main_primary));
            holder.icTag.setImageResource(R.mipmap.icon_selected);
        }else{
            holder.icHouse.setImageResource(R.mipmap.icon_house_unselect);
            holder.tvHouseName.setTextColor(activity.getResources().getColor(R.color.background_dark));
            holder.icTag.setImageResource(R.mipmap.icon_unselect);
        }

        // The two-argument obtainMessage boxes pos into msg.obj as an Integer, not arg1; with what
        // 777, a tap on the third row delivers obj 2.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // report the clicked house position to the handler
                handler.obtainMessage(777,pos).sendToTarget();
            }
        });
    }

    @Override
    protected int measureItem(List<House> itemData) {
        // A null list yields zero rows; otherwise there is one row per house.
        return itemData != null ? itemData.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the position itself, so every row reports a distinct view type.
        return position;
    }

    public static class HouseHolder extends ItemHolder {

        @BindView(R.id.container)
        RelativeLayout container;
        @BindView(R.id.ic_house)
        ImageView icHouse;
        @BindView(R.id.tv_house_name)
        TextView tvHouseName;
        @BindView(R.id.ic_tag)
        ImageView icTag;

        public HouseHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
