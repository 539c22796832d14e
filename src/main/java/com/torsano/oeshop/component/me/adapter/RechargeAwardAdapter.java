/*
 * Shows award rows on top of ArrayAdapter, which takes the row count from the given list. getView
 * inflates item_recharge_award and fills the title, count, price, unit and goods name.
 */
package com.torsano.oeshop.component.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.oeshop.R;

import java.util.List;

public class RechargeAwardAdapter extends ArrayAdapter<Object> {

    public RechargeAwardAdapter(Context context, List<Object> objects) {
        // Resource id 0 is passed because getView inflates its own layout, so the superclass never
        // builds a row from it.
        super(context, 0, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent, so the layout params of the XML root are not applied. The
            // holder goes into the tag so that recycled rows skip the lookups.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_recharge_award, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //// TODO: 数据接口调用,暂时放置测试数据
        holder.mTvAwareTitle.setText("充值满100元送赠品");
        // Count and price pass through format resources. The values set here do not depend on
        // position, so every row shows the same text.
        holder.mTvCount.setText(getContext().getString(R.string.me_award_count, 5));
        holder.mTvPrivce.setText(getContext().getString(R.string.me_wallet_format_money, 20.00));
        holder.mTvSellUnit.setText("(斤)");
        holder.mTvGoodsName.setText("橙子");

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tvAwareTitle)
        TextView mTvAwareTitle;

        @BindView(R.id.ivGoodsIcon)
        ImageView mIvGoodsIcon;

        @BindView(R.id.tvGoodsName)
        TextView mTvGoodsName;

        @BindView(R.id.tvSellUnit)
        TextView mTvSellUnit;

        @BindView(R.id.tvPrivce)
        TextView mTvPrivce;

        @BindView(R.id.tvCount)
        TextView mTvCount;

        ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
