/*
 * Fills a rental listing's header card from a RentHuoseInfoBean: title, publish time, view count,
 * rent, room layout, area and approval badges. Every value but the area comes from the bean's
 * RentOrder; the area comes from the bean itself. A null bean binds nothing, so the views keep
 * what they last showed.
 */
package com.torsano.oeshop.component.renthuose.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.cwidget.core.CellItem;
import com.torsano.cwidget.core.ItemHolder;
import com.torsano.oeshop.R;
import com.torsano.oeshop.models.RentHuoseInfoBean;
import com.torsano.visitor.util.VisitorUtils;

import java.util.Locale;

public class RentHuoseInfoDescItem extends CellItem<RentHuoseInfoBean, RentHuoseInfoDescItem.ViewHolder> {

    @Override
    protected ItemHolder createViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(getActivity()).inflate(R.layout.item_rent_huose_info_desc, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindItem(ViewHolder viewHolder, RentHuoseInfoBean data, int position) {
        // After this check, getRentOrder() is used without a null check, so a bound bean must
        // carry an order.
        if (data == null) return;
        RentHuoseInfoBean.RentOrder rentOrder = data.getRentOrder();
        viewHolder.mTvTitle.setText(rentOrder.getTitle());

        // 草稿、待审核、审核中、未通过的房源没有发布时间和浏览量
        boolean isShowPublishPV=false;
        // Statuses 0, 1, 2 and 5 set the flag. Status 3, status 4 and any other value show the
        // real time and count.
        if (rentOrder.getCurrentStatus()==1 || rentOrder.getCurrentStatus()==2
                ||rentOrder.getCurrentStatus()==0
                ||rentOrder.getCurrentStatus()==5)
            isShowPublishPV=true;

        // When the flag is true, both labels show the placeholder 暂无. Otherwise the publish time
        // goes through VisitorUtils.formatRelativeTime.
        viewHolder.mTvPublishTime.setText(String.format("发布时间：%s",isShowPublishPV?"暂无":
                VisitorUtils.formatRelativeTime(rentOrder.getPublishTime())));
        viewHolder.mTvPv.setText(String.format("浏览：%S", isShowPublishPV?"暂无":rentOrder.getPvCount()));
        // %d requires getRent() to return an integral type. Example: 2500 shows as "2500元".
        viewHolder.mTvPrice.setText(String.format(Locale.getDefault(), "%d元", rentOrder.getRent()));
        // Joins the three counts with 室, 厅 and 卫. Example: 2, 1 and 1 give "2室1厅1卫".
        viewHolder.mTvHuoseType.setText(rentOrder.getHouseType1() + "室" + rentOrder.getHouseType2() + "厅" + rentOrder.getHouseType3() + "卫");
        viewHolder.mTvArea.setText(data.getAreaWithUnit());
        // The badge row shows when either check equals 1. Example: fire 1 and real-name 0 show the
        // row with only the fire-safety badge visible.
        if (rentOrder.getIsFireCheck() == 1 || rentOrder.getIsRealnameCheck() == 1) {
            viewHolder.mLlApprove.setVisibility(View.VISIBLE);
           if (rentOrder.getIsFireCheck() == 1 ){
               viewHolder.mTvFireSafetyApprove.setVisibility(View.VISIBLE);
           }else {
               viewHolder.mTvFireSafetyApprove.setVisibility(View.GONE);
               }
           if (rentOrder.getIsRealnameCheck() == 1) {
               viewHolder.mTvHuoseApprove.setVisibility(View.VISIBLE);
           }else {
               viewHolder.mTvHuoseApprove.setVisibility(View.GONE);
               }



        } else {
            // With neither check set, hiding the row hides both badges without changing their own
            // visibility.
            viewHolder.mLlApprove.setVisibility(View.GONE);
        }
    }

    @Override
    protected int measureItem(RentHuoseInfoBean data) {
        // Always one entry for the whole bean.
        return 1;
    }

    public static class ViewHolder extends ItemHolder {

        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_publish_time)
        TextView mTvPublishTime;
        @BindView(R.id.tv_pv)
        TextView mTvPv;
        @BindView(R.id.tv_price)
        TextView mTvPrice;
        @BindView(R.id.tv_huose_type)
        TextView mTvHuoseType;
        @BindView(R.id.tv_area)
        TextView mTvArea;
        @BindView(R.id.tv_huose_approve)
        TextView mTvHuoseApprove;
        @BindView(R.id.ll_approve)
        LinearLayout mLlApprove;

        @BindView(R.id.tv_fire_safety_approve)
        TextView mTvFireSafetyApprove ;
        @BindView(R.id.rl_publish_pv)
        RelativeLayout mRlPublishPv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
