/*
 * Shows House records as list rows and reports user actions to the owner through a Handler, not
 * through callbacks. getView reuses a recycled row when one is passed in and keeps its ViewHolder
 * in the view's tag. It then sets the address, building-room text, status badge, arrow, cancel
 * button and red dot from the house's fields. A cancel tap sends what 12, a row tap sends 11, and
 * a long press sends 10, each with the House as obj.
 */
package com.torsano.oeshop.component.auth.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.greendao.House;
import com.torsano.oeshop.R;

import java.util.List;

public class AuthHousesListAdapter extends ArrayAdapter<House> {

    Context context;
    Handler handler;

    public AuthHousesListAdapter(List<House> houseList, Context context, Handler handler) {
        // getView below inflates its own layout, so rows do not come from the -1 resource passed
        // here.
        super(context, -1, houseList);
        this.context = context;
        this.handler = handler;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are recycled, so every widget's visibility and listener below is set on each call;
        // otherwise a row would keep state left over from another house.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_auth_house, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final House house = getItem(position);
        holder.mTvHouseAddress.setText(house.getUnit_name());
        // Building A and room 101 give A-101; a null name shows up as the text null through
        // String.format.
        holder.mTvHouseAccount.setText(String.format("%s-%s", house.getBuilding_name(), house.getRoom_name()));
        final int status = house.getStatus();
        // house types 2 and 12 with status 5 show the arrow
        if (2 == house.getType() && status == 5) {
            holder.mTvHouseArrow.setVisibility(View.VISIBLE);
            holder.mArrow.setVisibility(View.VISIBLE);
        } else if (12 == house.getType() && status == 5) {
            holder.mTvHouseArrow.setVisibility(View.VISIBLE);
            holder.mArrow.setVisibility(View.VISIBLE);
        } else {
            holder.mTvHouseArrow.setVisibility(View.GONE);
            holder.mArrow.setVisibility(View.GONE);
        }
        // Statuses 3 and 1 are the same ones that get a verification badge and no row click
        // listener below.
        if (status == 3 || status == 1) {
            holder.btn_house_cancel.setVisibility(View.VISIBLE);
        } else {
            holder.btn_house_cancel.setVisibility(View.GONE);
        }
        holder.btn_house_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.obtainMessage(12, house).sendToTarget();
            }
        });
        // A recycled row may still carry the click listener of a house with another status, so it
        // is cleared before the status branches decide whether to set one.
        holder.mRlContent.setOnClickListener(null);
        if (3 == status) {
            holder.mIvHouseStatus.setVisibility(View.VISIBLE);
            holder.mIvHouseStatus.setImageResource(R.mipmap.flag_property_vertify);
        } else if (1 == status) {
            holder.mIvHouseStatus.setVisibility(View.VISIBLE);
            holder.mIvHouseStatus.setImageResource(R.mipmap.flag_owner_vertify);
        } else {
            // realNameStatus has three states: null is treated like true and hides the badge, and
            // only an explicit false shows the not-real-name icon.
            Boolean realNameStatus = house.getRealNameStatus();
            if (realNameStatus != null && !realNameStatus) {
                holder.mIvHouseStatus.setVisibility(View.VISIBLE);
                holder.mIvHouseStatus.setImageResource(R.mipmap.owner_not_realname);
            } else {
                holder.mIvHouseStatus.setVisibility(View.GONE);
            }
            // Only houses whose status is neither 3 nor 1 report row taps, as message 11.
            holder.mRlContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.obtainMessage(11, house).sendToTarget();
                }
            });
        }

        holder.mRlContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                handler.obtainMessage(10, house).sendToTarget();
                // Returning false leaves the long press unconsumed, so on rows with a click
                // listener lifting the finger can also send message 11.
                return false;
            }
        });

        // 房屋认证审批的个数
        if (house.getHousCertificationNum() == null || house.getHousCertificationNum().intValue() == 0) {
            // A null or zero count hides the dot; any other value, even a negative one, shows it.
            holder.mRedDot.setVisibility(View.GONE);
        } else {
            holder.mRedDot.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * Holds the widgets of one row; it is made once per inflated row and found again through the
     * row's tag.
     */
    static class ViewHolder {
        @BindView(R.id.tv_house_address)
        TextView mTvHouseAddress;
        @BindView(R.id.tv_house_account)
        TextView mTvHouseAccount;
        @BindView(R.id.iv_house_status)
        ImageView mIvHouseStatus;
        @BindView(R.id.tv_house_arrow)
        TextView mTvHouseArrow;
        @BindView(R.id.rl_content)
        LinearLayout mRlContent;
        @BindView(R.id.iv_redDot_house)
        ImageView mRedDot;
        @BindView(R.id.iv_arrow_house)
        ImageView mArrow;
        @BindView(R.id.btn_house_cancel)
        Button btn_house_cancel;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
