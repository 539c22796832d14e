/*
 * Shows visitor cars as list rows, each with a state icon, the plate, the current user's house
 * name and the visit day. Rows are recycled through a holder stored in the view's tag. A pay
 * action appears only for cars in state 2, and only when the permission check passes. Tapping it
 * opens PayForClientActivity with the plate number.
 */
package com.torsano.oeshop.component.family.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.oeshop.R;
import com.torsano.oeshop.data.FunctionPermission;
import com.torsano.oeshop.component.family.activity.PayForClientActivity;
import com.torsano.oeshop.models.CarVisitor;
import com.torsano.oeshop.session.UserSession;

import java.util.List;

public class VisitorCarAdapter extends ArrayAdapter<CarVisitor> {

    public VisitorCarAdapter(Context context, List<CarVisitor> list) {
        // The resource id -1 is never inflated, because getView inflates its own layout.
        super(context, -1 , list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null){
            // Passing parent with attachToRoot false gives the row layout params from the list
            // without adding it to the list.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_car_visit_state, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder)convertView.getTag();
        }

        CarVisitor carVisitor = getItem(position);
        // State 1 shows the waiting icon, 2 the allowed icon, and every other value the denied
        // icon. The pay action's visibility is set on every path, so a recycled row never keeps a
        // stale visible button.
        switch (carVisitor.getState()){
            case 1:
                holder.mIvCarState.setImageResource(R.mipmap.ic_vcar_watting);
                holder.mTvPayForClient.setVisibility(View.GONE);
                break;
            case 2:
                holder.mIvCarState.setImageResource(R.mipmap.ic_vcar_allow);
                if(FunctionPermission.isNavigationAllowed((short) 1040))
                    holder.mTvPayForClient.setVisibility(View.VISIBLE);
                else
                    holder.mTvPayForClient.setVisibility(View.GONE);
                break;
            default:
                holder.mIvCarState.setImageResource(R.mipmap.ic_vcar_deny);
                holder.mTvPayForClient.setVisibility(View.GONE);
                break;
        }

        // The plate must have at least two characters or substring throws. Example: "ab12cd" gives
        // head "ab" and tail "12cd", shown as "ab  12CD" and sent as "ab12CD"; only the tail is
        // upper-cased.
        final String plateHead = carVisitor.getPlate().substring(0,2);
        final String plateTail = carVisitor.getPlate().substring(2,carVisitor.getPlate().length());
        holder.mTvPlatesNumber.setText(plateHead+"  "+plateTail.toUpperCase());
        holder.mTvLocation.setText(UserSession.getInstance(getContext()).getHouseName());
        // A fixed full-day range is appended after the visit date.
        holder.mTvVisitTime.setText(carVisitor.getVisitorDateString()+"  "+"00:00--24:00");
        // A new listener is set on each bind and replaces the one from the row's previous item, so
        // the captured plate always matches the row on screen.
        holder.mTvPayForClient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), PayForClientActivity.class);
                intent.putExtra("plateNum",plateHead+plateTail.toUpperCase());
                getContext().startActivity(intent);
            }
        });

        return convertView;
    }

    static class ViewHolder{
        @BindView(R.id.iv_car_state_carState)ImageView mIvCarState;
        @BindView(R.id.tv_houseName_audit_carState)TextView mTvLocation;
        @BindView(R.id.tv_plate_carState)TextView mTvPlatesNumber;
        @BindView(R.id.tv_visitTime_audit_carState)TextView mTvVisitTime;
        @BindView(R.id.tv_payForClient_carState)TextView mTvPayForClient;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
