/*
 * Renders CrowdOrderModel orders as list rows for one order status, fixed in the constructor as 1,
 * 2 or 3. getView fills a new or recycled row with the order's time, image, title, counts and
 * amounts. It then picks the status label and the action buttons from that status. Button clicks
 * report the row position through one of four listener interfaces, which the caller supplies
 * through the setters.
 */
package com.torsano.oeshop.component.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.oeshop.R;
import com.torsano.oeshop.base.BaseListAdapter;
import com.torsano.oeshop.common.DateUtils;
import com.torsano.oeshop.models.CrowdOrderModel;

public class YimaoOrderAdapter extends BaseListAdapter<CrowdOrderModel> {

    private PayListener payListener;

    private CancelListener cancelListener;

    private ReceiveListener receiveListener;

    private CommentListener commentListener;

    /**
     * Set once per adapter and never changed, so every row shares the same label and buttons.
     * Values other than 1, 2 or 3 set neither the label nor any button.
     */
    private int status;


    public YimaoOrderAdapter(int status, Context context) {
        super(context);
        this.status = status;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // When the list hands back a recycled row, the holder stored in its tag is reused; only
        // new rows are inflated and bound.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_yimao_order, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        final CrowdOrderModel order = (CrowdOrderModel) getItem(position);

        // The order time string is parsed as an int and widened to long, so it must be a plain
        // decimal within int range. "1500000000" works, but "2200000000" is above 2147483647 and
        // throws NumberFormatException, as does an empty or null string.
        viewHolder.mTvYimaoOrderTime.setText("下单时间 " + DateUtils.formatTime((long) Integer.parseInt(order.getOrderTime())));
        if (status == 1) {
            viewHolder.mTvYimaoOrderPaystatus.setText(context.getString(R.string.crowd_order_unpay));
        } else if (status == 2) {
            viewHolder.mTvYimaoOrderPaystatus.setText(context.getString(R.string.me_profile_forthegoods));
        } else if (status == 3) {
            viewHolder.mTvYimaoOrderPaystatus.setText(context.getString(R.string.me_order_trade_successed));
        }
        ImageLoader.loadImage(context, viewHolder.mIvYimaoOrderImage, order.getImage());
        viewHolder.mTvYimaoOrderName.setText(order.getTitle());
        viewHolder.mTvYimaoOrderJoninNum.setText("参与规格: " + order.getBuyCount() + "人次");
        // Joining with an empty string hands setText a String whatever the getter's numeric type,
        // so an int is not taken as a resource id.
        viewHolder.mTvYimaoOrderUnitprice.setText(order.getUnitPrice() + "");
        viewHolder.mTvYimaoOrderBuyCount.setText(order.getBuyCount() + "");
        viewHolder.mTvYimaoOrderIntegralMoney.setText("积分抵扣 ¥" + order.getDiscountAmount());
        viewHolder.mTvYimaoOrderTotalMoney.setText("总额 ¥" + order.getTotalAmount());
        viewHolder.mTvYimaoOrderRealpay.setText(order.getPaidAmount() + "");

        // Each bind sets a new click listener that captures the current position. A recycled row
        // therefore reports the item it shows now, not the one it showed before.
        if (status == 1) {//待付款
            viewHolder.mLayoutButton.setVisibility(View.VISIBLE);
            viewHolder.mTvHiplayPay.setText(context.getString(R.string.crowd_order_pay_text));
            viewHolder.mTvHiplayCacelOrder.setText(context.getString(R.string.crowd_order_cancel));
            viewHolder.mTvHiplayPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // payListener is read when the click happens, not when the row is bound, so
                    // setPayListener may be called after the list is already showing.
                    payListener.onPay(position);
                }
            });
            viewHolder.mTvHiplayCacelOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelListener.onCancel(position);
                }
            });
        } else if (status == 2) {//待收货
            viewHolder.mLayoutButton.setVisibility(View.VISIBLE);
            viewHolder.mTvHiplayPay.setText(context.getString(R.string.me_recive_recive));
            // Status 2 and 3 offer one action, through the pay button, so the cancel button is
            // hidden. Because status is fixed per adapter, no row of this adapter needs it shown
            // again.
            viewHolder.mTvHiplayCacelOrder.setVisibility(View.GONE);
            viewHolder.mTvHiplayPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    receiveListener.onReceive(position);
                }
            });
        } else if (status == 3) {//已完成
            viewHolder.mLayoutButton.setVisibility(View.VISIBLE);
            viewHolder.mTvHiplayPay.setText(context.getString(R.string.crowd_comment_order));
            viewHolder.mTvHiplayCacelOrder.setVisibility(View.GONE);
            viewHolder.mTvHiplayPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commentListener.onComment(position);
                }
            });
        }
        return view;
    }

    /**
     * Each callback receives only the position of the clicked row; the receiver looks up the order
     * from that position.
     */
    public interface PayListener {
        void onPay(int position);
    }

    public interface CancelListener {
        void onCancel(int position);
    }

    public interface ReceiveListener {
        void onReceive(int position);
    }

    public interface CommentListener {
        void onComment(int position);
    }

    /**
     * Each setter only stores the listener. Rows need no refresh, because clicks read the field at
     * click time.
     */
    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setPayListener(PayListener payListener) {
        this.payListener = payListener;
    }

    public void setReceiveListener(ReceiveListener receiveListener) {
        this.receiveListener = receiveListener;
    }

    public void setCommentListener(CommentListener commentListener) {
        this.commentListener = commentListener;
    }

    /**
     * Holds one row's views, found once per inflated row. ButterKnife.bind fills these fields
     * through the matching ViewBinding class.
     */
    static class ViewHolder {
        @BindView(R.id.tv_yimao_order_time)
        TextView mTvYimaoOrderTime;
        @BindView(R.id.tv_yimao_order_paystatus)
        TextView mTvYimaoOrderPaystatus;
        @BindView(R.id.iv_yimao_order_image)
        ImageView mIvYimaoOrderImage;
        @BindView(R.id.tv_yimao_order_name)
        TextView mTvYimaoOrderName;
        @BindView(R.id.tv_yimao_order_join_num)
        TextView mTvYimaoOrderJoninNum;
        @BindView(R.id.tv_yimao_order_unitprice)
        TextView mTvYimaoOrderUnitprice;
        @BindView(R.id.tv_yimao_order_buy_count)
        TextView mTvYimaoOrderBuyCount;
        @BindView(R.id.tv_yimao_order_integral_money)
        TextView mTvYimaoOrderIntegralMoney;
        @BindView(R.id.tv_yimao_order_total_money)
        TextView mTvYimaoOrderTotalMoney;
        @BindView(R.id.tv_yimao_order_realpay)
        TextView mTvYimaoOrderRealpay;
        @BindView(R.id.tv_hiplay_pay)
        TextView mTvHiplayPay;
        @BindView(R.id.tv_hiplay_cacel_order)
        TextView mTvHiplayCacelOrder;
        @BindView(R.id.layout_yimao_order_handle)
        RelativeLayout mLayoutButton;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
