/*
 * Shows a list of AroundCoupon items in the item_good_store layout and turns taps into Handler
 * messages instead of handling them itself. Each bind sets three click listeners on the row. Each
 * listener posts a Message whose what code names the tapped part and whose obj is that row's
 * coupon. The list and the handler are the ones the caller passed in, so the caller both owns the
 * data and receives every tap.
 */
package com.torsano.oeshop.component.life.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torsano.oeshop.R;
import com.torsano.oeshop.models.AroundCoupon;

import java.util.List;

/**
 * 周边优惠券列表. 点领取发消息 101, 点券发 102 (券详情), 点商家名发 103 (商家详情), obj 为该券.
 */
public class AroundCouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<AroundCoupon> coupons;
    private Handler handler;

    public AroundCouponAdapter(Context context, List<AroundCoupon> coupons, Handler handler) {
        this.context = context;
        this.coupons = coupons;
        this.handler = handler;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_good_store, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final AroundCoupon coupon = coupons.get(position);
        send(holder.itemView.findViewById(R.id.tv_get_coupon_btn), 101, coupon);
        send(holder.itemView.findViewById(R.id.rl_coupon_container), 102, coupon);
        send(holder.itemView.findViewById(R.id.tv_title), 103, coupon);
    }

    /**
     * Each bind replaces the view's previous listener, so a recycled row reports the coupon it
     * currently shows, not the one it first showed.
     */
    private void send(View view, final int what, final AroundCoupon coupon) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message.obtain(handler, what, coupon).sendToTarget();
            }
        });
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }
}
