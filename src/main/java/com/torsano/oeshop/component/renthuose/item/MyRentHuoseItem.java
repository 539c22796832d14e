/*
 * Binds a list of RentHouseModel entries to rows of item_my_rent_huose, one row per element.
 * measureItem gives the CellItem base the row count, and onBindItem fills the row at each
 * position. A row shows the model's first image, a rent-way title looked up in a string array, a
 * layout text built from the three house-type values, and the formatted rent; its state and time
 * views are hidden. A tap does nothing by itself: it hands the row's model to the Handler given at
 * construction, and whoever owns that handler reacts to it.
 */
package com.torsano.oeshop.component.renthuose.item;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.cwidget.core.CellItem;
import com.torsano.cwidget.core.ItemHolder;
import com.torsano.oeshop.R;
import com.torsano.oeshop.models.RentHouseModel;

import java.util.List;

/**
 * My listings, one row each: picture, rent way and layout, monthly rent. A tap sends message 1
 * with the row's RentHouseModel to the handler.
 */
public class MyRentHuoseItem extends CellItem<List<RentHouseModel>, MyRentHuoseItem.ViewHolder> {

    /**
     * Every row bound by this item shares this handler. Each tap sends it one message with what
     * set to 1 and the tapped RentHouseModel as obj.
     */
    private final Handler handler;

    public MyRentHuoseItem(Handler handler) {
        this.handler = handler;
    }

    @Override
    protected ItemHolder createViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(getActivity()).inflate(R.layout.item_my_rent_huose, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindItem(ViewHolder viewHolder, List<RentHouseModel> data, int position) {
        final RentHouseModel house = data.get(position);
        ImageLoader.loadImage(getActivity(), viewHolder.mIvIcon, house.getFirstImg());
        String[] rentWays = getActivity().getResources().getStringArray(R.array.rent_way2);
        // Rental types are numbered from 1 and the array from 0, so type 2 picks rentWays[1]. A
        // type of 0, or one beyond the array's length, gives an empty title instead of an
        // ArrayIndexOutOfBoundsException.
        int wayIndex = house.getRentalType() - 1;
        String rentWay = wayIndex >= 0 && wayIndex < rentWays.length ? rentWays[wayIndex] : "";
        String layout = getActivity().getString(R.string.house_type_, house.getHouseType1(), house.getHouseType2(), house.getHouseType3());
        viewHolder.mTvTitle.setText(rentWay);
        viewHolder.mTvDesc.setText(layout);
        viewHolder.mTvPrice.setText(getActivity().getString(R.string.rent_money_format, String.valueOf(house.getRent())));
        // Both views are set to GONE on every bind, so this list never shows them, whatever state
        // a reused row view had before.
        viewHolder.mTvState.setVisibility(View.GONE);
        viewHolder.mTvTime.setVisibility(View.GONE);
        // The listener is replaced on each bind and captures the final local house, so a reused
        // row always reports the model of its current position.
        viewHolder.mRlItemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.obtainMessage(1, house).sendToTarget();
            }
        });
    }

    @Override
    protected int measureItem(List<RentHouseModel> data) {
        // A null list counts as zero rows, so the base never calls onBindItem with it.
        return data == null ? 0 : data.size();
    }

    public static class ViewHolder extends ItemHolder {
        ImageView mIvIcon;
        TextView mTvTitle;
        TextView mTvDesc;
        TextView mTvPrice;
        TextView mTvState;
        TextView mTvTime;
        View mRlItemContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            mIvIcon = itemView.findViewById(R.id.iv_icon);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvDesc = itemView.findViewById(R.id.tv_desc);
            mTvPrice = itemView.findViewById(R.id.tv_price);
            mTvState = itemView.findViewById(R.id.tv_state_rent_huose);
            mTvTime = itemView.findViewById(R.id.tv_time);
            mRlItemContainer = itemView.findViewById(R.id.rl_item_container);
        }
    }
}
