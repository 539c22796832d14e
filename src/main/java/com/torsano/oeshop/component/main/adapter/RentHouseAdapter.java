/*
 * Lists rental houses in a horizontal-style RecyclerView. Each row shows the first image, a layout
 * description built from three house-type values plus whole or shared rental, and the rent. Row
 * margins depend on position, so the first and last rows get wider outer edges. Tapping a row
 * opens the house detail screen for a result unless a function-permission check blocks it.
 */
package com.torsano.oeshop.component.main.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.R;
import com.torsano.oeshop.common.ToastUtil;
import com.torsano.oeshop.component.renthuose.activity.RentHuoseInfoActivity;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.data.FunctionPermission;
import com.torsano.oeshop.models.RentHouseModel;

import java.util.List;

public class RentHouseAdapter extends RecyclerView.Adapter<RentHouseAdapter.ViewHolder> {

    private AppPreferences listener;
    private Activity activity;
    private List<RentHouseModel> houses = null;

    public RentHouseAdapter(Activity activity, List<RentHouseModel> houses, AppPreferences listener){
        this.activity = activity;
        this.houses = houses;
        this.listener = listener;
    }

    @Override
    public RentHouseAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rent_house, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RentHouseAdapter.ViewHolder holder, int position) {
        final RentHouseModel house = houses.get(position);
        float density = CommonUtil.getScreenDensity(holder.itemView.getContext());
        // Both margins are set in every branch because recycled rows keep the params of their
        // previous position. At density 2.0 the first row gets 30 px left and 10 px right, middle
        // rows 0 and 10, and the last row 0 and 28. A one-item list takes the first-row branch.
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        if (position == 0) {
            lp.leftMargin = (int) (15 * density);
            lp.rightMargin = (int) (5 * density);
        } else if (position == houses.size() - 1) {
            lp.leftMargin = 0;
            lp.rightMargin = (int) (14 * density);
        } else {
            lp.leftMargin = 0;
            lp.rightMargin = (int) (5 * density);
        }
        ImageLoader.loadImage(this.activity, holder.mImg, house.getFirstImg());
        // A rental type of 1 picks the rent_all text, and any other value picks the shared-rental
        // text.
        holder.mTvDesc.setText(String.format(activity.getResources().getString(R.string.rent_layout_type_format),
                house.getHouseType1(), house.getHouseType2(), house.getHouseType3(),
                house.getRentalType() == 1 ?
                activity.getResources().getString(R.string.rent_all)
                : activity.getResources().getString(R.string.rent_with_someone)));

        holder.mTvPrice.setText(String.format(activity.getResources().getString(R.string.rent_money_format), house.getRent()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//功能点控制
                // Only a function that is shown but not allowed for navigation stops here with a
                // toast. A function that is not shown at all goes on to the detail screen.
                if (FunctionPermission.isFunctionShown((short) 1058)) {
                    if (!FunctionPermission.isNavigationAllowed((short) 1058)) {
                        ToastUtil.showToast(activity, activity.getResources().getString(R.string.home_hint_no_open));
                        return;
                    }
                }
                // The detail screen gets the house id and the "rentlist" origin. Its result
                // returns to the activity's onActivityResult with request code 2.
                Intent intent = new Intent(activity, RentHuoseInfoActivity.class);
                intent.putExtra("rent_huose_id", house.getId());
                intent.putExtra("from", "rentlist");
                activity.startActivityForResult(intent, 2);
            }
        });
    }

    @Override
    public int getItemCount() {
        return houses.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_rent_house)
        ImageView mImg;
        @BindView(R.id.tv_rent_huose_desc)
        TextView mTvDesc;
        @BindView(R.id.tv_rent_huose_price)
        TextView mTvPrice;
        /**
         * Refers to the same view as the inherited itemView.
         */
        View itemView;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
        }
    }
}
