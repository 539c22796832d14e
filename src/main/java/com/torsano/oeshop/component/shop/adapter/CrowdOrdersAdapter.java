/*
 * Renders each crowd-funding order as a list row and sends taps back to one caller-supplied
 * listener. getView reuses a row's holder from the view tag and fills in the goods, price, count
 * and summary text. It then chooses the status text and bottom buttons from the adapter-wide order
 * type fixed in the constructor and, within that type, from the item's status, delivery and
 * comment flags. The cancel and pay buttons and the row body all report to the same listener with
 * the view, position and item, so setListener has to be called before the user can tap a row.
 */
package com.torsano.oeshop.component.shop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.oeshop.R;
import com.torsano.oeshop.common.DateUtils;
import com.torsano.oeshop.common.widgets.AddAndSubView;
import com.torsano.oeshop.models.CrowdOrderModel;

import java.util.List;

public class CrowdOrdersAdapter extends ArrayAdapter<CrowdOrderModel> {

    /**
     * Receives every tap from a row; the v argument is the tapped view, which is how a caller
     * tells cancel, pay and row-body taps apart.
     */
    public interface OrderActionListener<T>{
        void onAction(View v, int position, T item);
    }

    /**
     * Set only through setListener; the click handlers call it with no null check.
     */
    protected OrderActionListener<CrowdOrderModel> listener;

    // list type: 1 unpaid, 2 not yet drawn, 4 finished
    private int orderType = 0;

    /**
     * orderType stays fixed for the adapter's life, so every row of one adapter takes the same
     * branch in getView. Passing 0 as the layout resource works because getView inflates its own
     * layout and never uses ArrayAdapter's default one.
     */
    public CrowdOrdersAdapter(Context context, List<CrowdOrderModel> datas, int orderType) {
        super(context, 0, datas);
        this.orderType = orderType;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        final CrowdOrderModel item = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        OrderHodler viewHolder; // view lookup cache stored in tag
        // A new row is inflated and its holder stored in the tag; a recycled row brings its holder
        // back, so the holder constructor's one-time setup runs once per row view.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.crowd_order_item, parent, false);
            viewHolder = new OrderHodler(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (OrderHodler) convertView.getTag();
        }
        // Populate the data into the template view using the data object
        viewHolder.crowdOrderItemSerial.setText(String.format(getContext().getResources().getString(R.string.crowd_prize_serial),item.getNumber()));
        // For order types 1, 2 and 4 the branches below overwrite this status text in every case.
        if ("1".equals(item.getOrderStatus())) {
            viewHolder.crowdOrderStatus.setText(R.string.crowd_order_unpay);
        }
        // Hides the selection box and quantity stepper carried by the row layout; on a recycled
        // row they are already GONE, so the check skips the calls.
        if (viewHolder.shopCarStatusItem.getVisibility() == View.VISIBLE){
            viewHolder.shopCarStatusItem.setVisibility(View.GONE);
            viewHolder.viewBuyNum.setVisibility(View.GONE);
        }
        ImageLoader.loadImage(getContext(),viewHolder.shopCarGoodsImg,item.getImage());
        viewHolder.shopCarGoodsTitle.setText(item.getTitle());
        viewHolder.shopCarGoodsPrice.setText(String.format(getContext().getString(R.string.settle_goods_price),DateUtils.formatAmount(item.getTotalAmount())));
        // A buy count of 3 shows as x3.
        viewHolder.shopCarGoodsNum.setText("x"+item.getBuyCount());
        viewHolder.shopCarGoodsSpecs.setText(String.format(getContext().getString(R.string.settle_format_specification),getContext().getString(R.string.settle_crowd_spec)));
        // The first summary argument is always the constant 1; the second is the paid amount,
        // formatted the same way as the price above.
        viewHolder.crowdOrderSummary.setText(String.format(getContext().getString(R.string.crowd_order_summary),1,DateUtils.formatAmount(item.getPaidAmount())));
        // Type 2 rows never show the bottom buttons and get no cancel or pay handlers; the status
        // reads unopened unless the item has status 2 with delivery status 1.
        if (orderType == 2){
            viewHolder.crowdOrderBottomLyt.setVisibility(View.GONE);
            viewHolder.crowdOrderStatus.setText(R.string.crowd_order_unopen);
            // equals is called on the getters' results, so status and delivery status must be
            // non-null for type 2 items.
            if (item.getStatus().equals("2") && item.getDeliverSatus().equals("1")){
                viewHolder.crowdOrderStatus.setText(R.string.crowd_order_gain_undelivery);
            }
        }else {
            // Type 1 rows always show the bottom bar, with its two buttons relabelled as cancel
            // and pay.
            if (orderType == 1) {
                viewHolder.crowdOrderBottomLyt.setVisibility(View.VISIBLE);
                viewHolder.crowdOrderStatus.setText(R.string.crowd_order_unpay);
                viewHolder.crowdOrderCancel.setText(R.string.crowd_order_cancel);
                viewHolder.crowdOrderPay.setText(R.string.crowd_order_pay_text);
            } else if (orderType == 4) {
                String status = item.getStatus();
                // Status 2 with delivery status 2 is the only type 4 case that shows the bottom
                // bar; its buttons then become logistics and share-order.
                if ("2".equals(status) && item.getDeliverSatus().equals("2")) {
                    viewHolder.crowdOrderBottomLyt.setVisibility(View.VISIBLE);
                    viewHolder.crowdOrderStatus.setText(R.string.crowd_order_gain);
                    // With no delivery number the logistics button becomes INVISIBLE, which keeps
                    // its space in the layout.
                    if (TextUtils.isEmpty(item.getDeliverNumber())){
                        viewHolder.crowdOrderCancel.setVisibility(View.INVISIBLE);
                    }else {
                        viewHolder.crowdOrderCancel.setVisibility(View.VISIBLE);
                        viewHolder.crowdOrderCancel.setText(R.string.crowd_order_logistic);
                    }
                    // A comment flag of 1 removes the share button; any other value shows and
                    // re-enables it, which also restores a recycled row where it was hidden.
                    if ("1".equals(item.getCommentFlag())) {
                        viewHolder.crowdOrderPay.setVisibility(View.GONE);
                    } else {
                        viewHolder.crowdOrderPay.setVisibility(View.VISIBLE);
                        viewHolder.crowdOrderPay.setEnabled(true);
                    }
                    viewHolder.crowdOrderPay.setText(R.string.crowd_item_share_order);
                } else {
                    // Every other type 4 case hides the bar; statuses 3 and 4 get their own text,
                    // and anything else clears the label so a recycled row shows no stale status.
                    viewHolder.crowdOrderBottomLyt.setVisibility(View.GONE);
                    if ("3".equals(status)) {
                        viewHolder.crowdOrderStatus.setText(R.string.crowd_order_miss);
                    } else if ("4".equals(status)) {
                        viewHolder.crowdOrderStatus.setText(R.string.crowd_order_failure);
                    } else {
                        viewHolder.crowdOrderStatus.setText("");
                    }
                }
            }

            // Each bind replaces the button listeners with new ones capturing this row's position
            // and item, so a recycled row never reports the order it showed before.
            viewHolder.crowdOrderCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAction(v,position,item);
                }
            });
            viewHolder.crowdOrderPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAction(v,position,item);
                }
            });
        }

        // The row body is clickable for every order type, including type 2, where the buttons get
        // no handlers.
        viewHolder.crowdOrderItemLyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAction(v,position,item);
            }
        });

        // Return the completed view to render on screen
        return convertView;
    }

    /**
     * Replaces any earlier listener; handlers read the field at click time, so a later call also
     * affects rows already on screen.
     */
    public void setListener(OrderActionListener<CrowdOrderModel> listener) {
        this.listener = listener;
    }

    /**
     * Holds one row's views; it is created once per inflated row and kept in that row's tag.
     */
    public class OrderHodler {
        @BindView(R.id.fl_crowd_order)
        FrameLayout flCrowdOrder;
        @BindView(R.id.crowd_order_item_serial)
        TextView crowdOrderItemSerial;
        @BindView(R.id.crowd_order_status)
        TextView crowdOrderStatus;
        @BindView(R.id.crowd_order_item_lyt)
        RelativeLayout crowdOrderItemLyt;
        @BindView(R.id.shop_car_status_item)
        CheckBox shopCarStatusItem;
        @BindView(R.id.shop_car_goods_img)
        ImageView shopCarGoodsImg;
        @BindView(R.id.shop_car_goods_price)
        TextView shopCarGoodsPrice;
        @BindView(R.id.shop_car_goods_title)
        TextView shopCarGoodsTitle;
        @BindView(R.id.shop_car_goods_num)
        TextView shopCarGoodsNum;
        @BindView(R.id.shop_car_goods_specs)
        TextView shopCarGoodsSpecs;
        @BindView(R.id.view_buy_num)
        AddAndSubView viewBuyNum;
        @BindView(R.id.crowd_order_summary)
        TextView crowdOrderSummary;
        @BindView(R.id.btn_order_cancel)
        Button crowdOrderCancel;
        @BindView(R.id.btn_order_ok)
        Button crowdOrderPay;
        @BindView(R.id.rl_order_lyt)
        RelativeLayout crowdOrderBottomLyt;
        @BindView(R.id.view_deliver_line)
        View viewDeliverLine;
        @BindView(R.id.shop_car_item_divider)
        View shopCarItemDivider;
        @BindView(R.id.crowd_order_product_lyt)
        RelativeLayout rlShopCarChild;

        /**
         * Binds the annotated fields first, since the setup lines below use three of them.
         */
        public OrderHodler(View v){
            ButterKnife.bind(this,v);
            // Nothing in getView changes these two lines or the background, so setting them once
            // per row view holds through recycling; INVISIBLE keeps their space.
            viewDeliverLine.setVisibility(View.INVISIBLE);
            shopCarItemDivider.setVisibility(View.INVISIBLE);
            rlShopCarChild.setBackgroundResource(R.color.background_secondary);
        }
    }
}
