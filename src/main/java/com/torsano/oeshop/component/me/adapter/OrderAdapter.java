/*
 * Builds each row of an order list for a ListView. A row shows the order number, item count, price
 * summary and creation time, a nested list of the order's items and two action buttons. The
 * constructor's orderType picks one of three sets of state text, visibility and button labels for
 * every row, and the same orderType decides what each button does. Most button taps go to the
 * fragment's OrderMessageHandler with a short code, the order and its position. The entry button
 * under orderType 1 instead goes to the OnOrderActionListener set through setActionListener. Rows
 * are recycled through an OrderViewHolder kept in the view's tag.
 */
package com.torsano.oeshop.component.me.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.R;
import com.torsano.oeshop.common.TimeUtils;
import com.torsano.oeshop.common.widgets.CustomListView;
import com.torsano.oeshop.component.me.fragment.TabOrderFragment;
import com.torsano.oeshop.models.Order;
import com.torsano.oeshop.models.OrderBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderAdapter extends BaseAdapter {
    private Context context;
    private List<Order> orders ;
    private LayoutInflater inflater;
    private OnOrderActionListener actionListener;
    /**
     * Only the values 1, 2 and 3 are handled; with any other value no state text is set and
     * neither button does anything when tapped.
     */
    private int orderType = 1;
    /**
     * Rebuilt on every getView call, so it holds only the item adapter of the most recently bound
     * row.
     */
    private OrderItemAdapter itemAdapter;
    private TabOrderFragment.OrderMessageHandler fragmentListener;

    public OrderAdapter(Context context, List<Order> orders,int orderType,TabOrderFragment.OrderMessageHandler orderFragment) {
        inflater = LayoutInflater.from(context);
        this.orders=orders;
        this.context=context;
        this.orderType=orderType;
        this.fragmentListener=orderFragment;
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        OrderViewHolder viewHolder = null;
        if (convertView == null) {
            // Views are looked up once here and kept in the holder, so recycled rows skip
            // findViewById.
            convertView = inflater.inflate(R.layout.item_my_order_no_payment, null);
            viewHolder = new OrderViewHolder();
            viewHolder.orderNoText = (TextView) convertView.findViewById(R.id.order_Number);
            viewHolder.stateText = (TextView) convertView.findViewById(R.id.state);
            viewHolder.goodsNumText = (TextView) convertView.findViewById(R.id.goods_num);
            viewHolder.goodsPriceText = (TextView) convertView.findViewById(R.id.goods_price);
            viewHolder.createTimeText = (TextView) convertView.findViewById(R.id.tv_createtime);
            viewHolder.cancelButton = (Button) convertView.findViewById(R.id.cancel);
            viewHolder.entryButton = (Button) convertView.findViewById(R.id.entry);
            viewHolder.orderItemList = (CustomListView) convertView.findViewById(R.id.order_listview);
            viewHolder.tuanImage = (ImageView) convertView.findViewById(R.id.order_tuan);
            viewHolder.serviceLayout = (RelativeLayout) convertView.findViewById(R.id.rlService);
            viewHolder.realPriceText = (TextView) convertView.findViewById(R.id.realprice);
            viewHolder.moreText = (TextView) convertView.findViewById(R.id.tv_more);
            viewHolder.moreLayout = (LinearLayout) convertView.findViewById(R.id.ly_more);
            viewHolder.realPriceLayout = (RelativeLayout) convertView.findViewById(R.id.rl_realPrice_item_myOrder);
            //不拦截 listview的滑动事件
            convertView.setTag(viewHolder);
            // This setting stays with the recycled view, so it is applied only when the row is
            // first built.
            viewHolder.orderItemList.setCaptureTouchEvent(false);
        }else {
            viewHolder = (OrderViewHolder)convertView.getTag();
        }
        // Both "more" views are hidden on every bind, whatever state the recycled row was in.
        viewHolder.moreText.setVisibility(View.GONE);
        viewHolder.moreLayout.setVisibility(View.GONE);
        viewHolder.orderNoText.setText("订单编号:"+orders.get(position).getOrderNo());
        String orderNum=orders.get(position).getOrderNum()+"";
        if (TextUtils.isEmpty(orderNum)){
            orderNum="1";
        }
        viewHolder.goodsNumText.setText("共" + orderNum + "件商品" +
                "  实付: ");
        Order order = orders.get(position);
        List<OrderBean> orderItems = new ArrayList<OrderBean>();
        orderItems = order.getorderItemList();
        // A new item adapter is created on each bind over this order's own item list, and it also
        // receives orderType.
        itemAdapter = new OrderItemAdapter(context, orderItems,orderType);
        viewHolder.orderItemList.setAdapter(itemAdapter);
        // These calls replace the number and count text set a few lines above; the final count
        // text ends with a space instead of the paid-amount label.
        viewHolder.orderNoText.setText("订单编号:"  + order.getOrderNo());
        viewHolder.goodsNumText.setText("共" + order.getOrderNum() + "件商品 ");
        // The paid amount is formatted with CommonUtil.fenToYuan and prefixed with the yuan sign.
        viewHolder.realPriceText.setText("¥ "+ CommonUtil.fenToYuan(order.getRealPayAmount()));
        String payStatus = orders.get(position).getPayStatus();
        String orderStatus = orders.get(position).getOrderStatus();

        // A non-zero discount selects the three-argument price string (delivery cost, order
        // amount, discount). Otherwise the two-argument string without the discount is used; for
        // example, a discount of 0 picks me_order_history_order_price_other.
        if (order.getDiscountAmount() != 0) {
            viewHolder.goodsPriceText.setText(context.getResources().getString(R.string.me_order_history_order_price,
                    CommonUtil.fenToYuan(order.getDeliveryCost()+""), CommonUtil.fenToYuan(order.getOrderAmount() + ""),
                    CommonUtil.fenToYuan(order.getDiscountAmount()+"")));
        } else {
            viewHolder.goodsPriceText.setText(context.getResources().getString(R.string.me_order_history_order_price_other,
                    CommonUtil.fenToYuan(order.getDeliveryCost() +""), CommonUtil.fenToYuan(order.getOrderAmount())));
        }
        String time=orders.get(position).getOrderTime();
        // The creation time follows the hint text and is formatted by TimeUtils.getTimeStr with an
        // empty pattern array.
        viewHolder.createTimeText.setText(context.getString(R.string.me_order_hint_order_time)+" "+TimeUtils.getTimeStr(time,new String[0]));
        // orderType 1 shows the unpaid state text, a cancel button and both the price and service
        // areas.
        if (orderType == 1) {
            viewHolder.realPriceLayout.setVisibility(View.VISIBLE);
            viewHolder.stateText.setText(context.getString(R.string.crowd_order_unpay));
            viewHolder.cancelButton.setVisibility(View.VISIBLE);
            viewHolder.cancelButton.setText(context.getString(R.string.crowd_order_cancel));
            viewHolder.cancelButton.setBackgroundResource(R.drawable.cancel_btn_coner_bg);
            viewHolder.cancelButton.setTextColor(Color.parseColor("#666666"));
            viewHolder.entryButton.setBackgroundResource(R.drawable.sure_btn_coner_bg);
            viewHolder.serviceLayout.setVisibility(View.VISIBLE);
        } else if (orderType == 2) {
            // For orderType 2 the buttons depend on the order. Shipping status "2" labels the
            // cancel button with the crowd_order_sure text, and order status "0" with a home-pay
            // value of 1 keeps a cancel button. Every other case hides the cancel button. In all
            // three cases the entry button carries the contact label.
            viewHolder.realPriceLayout.setVisibility(View.VISIBLE);
            viewHolder.serviceLayout.setVisibility(View.VISIBLE);
            viewHolder.stateText.setText(context.getString(R.string.me_profile_ging));
            if ("2".equals(order.getShippingStatus())) {
                viewHolder.cancelButton.setVisibility(View.VISIBLE);
                viewHolder.cancelButton.setText(context.getString(R.string.crowd_order_sure));
                viewHolder.cancelButton.setBackgroundResource(R.drawable.cancel_btn_coner_bg);
                viewHolder.cancelButton.setTextColor(Color.parseColor("#666666"));

                viewHolder.entryButton.setText(context.getString(R.string.shop_product_contact));
                viewHolder.entryButton.setBackgroundResource(R.drawable.sure_btn_coner_bg);
            } else if ("0".equals(order.getOrderStatus()) && "1".equals(order.getHomePay() + "")) {
                viewHolder.cancelButton.setVisibility(View.VISIBLE);
                viewHolder.cancelButton.setText(context.getString(R.string.crowd_order_cancel));
                viewHolder.cancelButton.setBackgroundResource(R.drawable.cancel_btn_coner_bg);
                viewHolder.cancelButton.setTextColor(Color.parseColor("#666666"));

                viewHolder.entryButton.setText(context.getString(R.string.shop_product_contact));
                viewHolder.entryButton.setBackgroundResource(R.drawable.sure_btn_coner_bg);
            } else {
                viewHolder.cancelButton.setVisibility(View.GONE);
                viewHolder.entryButton.setVisibility(View.VISIBLE);
                viewHolder.entryButton.setText(context.getString(R.string.shop_product_contact));
                viewHolder.entryButton.setBackgroundResource(R.drawable.sure_btn_coner_bg);
            }
        } else if (orderType == 3) {
            // Order status "7" shows the trade-successed row; every other status shows
            // trade-closed and hides the service area, count, price and paid amount.
            if (orderStatus.equals("7")) {
                // These are set to VISIBLE explicitly because a recycled row may come from the
                // closed branch, where they are hidden.
                viewHolder.serviceLayout.setVisibility(View.VISIBLE);
                viewHolder.realPriceLayout.setVisibility(View.VISIBLE);
                viewHolder.goodsNumText.setVisibility(View.VISIBLE);
                viewHolder.goodsPriceText.setVisibility(View.VISIBLE);
                viewHolder.stateText.setText(context.getString(R.string.me_order_trade_successed));
                // The entry button starts hidden and appears only if at least one item has comment
                // flag "0"; with an empty item list it stays hidden.
                viewHolder.entryButton.setVisibility(View.GONE);
                for (OrderBean orderBean : orderItems) {
                    if ("0".equals(orderBean.getCommentFlag())) {
                        viewHolder.entryButton.setVisibility(View.VISIBLE);
                        viewHolder.entryButton.setText(context.getString(R.string.crowd_comment_order));
                        viewHolder.entryButton.setBackgroundResource(R.drawable.sure_btn_coner_bg);
                    }
                }
                viewHolder.cancelButton.setVisibility(View.VISIBLE);
                viewHolder.cancelButton.setText(context.getString(R.string.shop_product_contact));
                viewHolder.cancelButton.setBackgroundResource(R.drawable.sure_btn_coner_bg);
                viewHolder.cancelButton.setTextColor(Color.parseColor("#ef0404"));
                // These two calls override the background and colour set just before, so the
                // button ends with the cancel background and #666666 text.
                viewHolder.cancelButton.setBackgroundResource(R.drawable.cancel_btn_coner_bg);
                viewHolder.cancelButton.setTextColor(Color.parseColor("#666666"));
            } else {
                viewHolder.serviceLayout.setVisibility(View.GONE);
                viewHolder.goodsNumText.setVisibility(View.GONE);
                viewHolder.goodsPriceText.setVisibility(View.GONE);
                viewHolder.stateText.setText(context.getString(R.string.me_order_trade_closed));
                viewHolder.realPriceLayout.setVisibility(View.GONE);
            }
        }
        // pos holds the same value as position; only the entry handler for orderType 1 reads it.
        final int pos = position;
        // Handlers are set again on every bind so a recycled row reports its current order and
        // position, not the ones it was built for.
        viewHolder.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderType == 1) {
                    // Each orderType sends its own message code: 1 for type 1, 9 for type 2 and 2
                    // for type 3.
                    fragmentListener.sendOrderMessage((short) 1,orders.get(position),position);
                } else if(orderType == 2) {
                    fragmentListener.sendOrderMessage((short) 9,orders.get(position),position);
                }else if(orderType==3){
                    fragmentListener.sendOrderMessage((short) 2,orders.get(position),position);
                }
            }
        });

        viewHolder.entryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // orderType 1 goes to actionListener, which must be set through
                        // setActionListener first; types 2 and 3 send codes 2 and 7 to the
                        // fragment.
                        if (orderType == 1) {
                            actionListener.onOrderAction(pos);
                        } else if(orderType == 2) {
                            fragmentListener.sendOrderMessage((short) 2,orders.get(position),position);
                        }else if(orderType==3){
                            fragmentListener.sendOrderMessage((short) 7,orders.get(position),position);
                        }
                    }
                });
        return convertView;
    }

    public void setActionListener(OnOrderActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public interface OnOrderActionListener {
        void onOrderAction(int pos);
    }

    /**
     * Holds the row's views so they are looked up only when the row is first inflated; getView
     * looks up tuanImage but never changes it.
     */
    class OrderViewHolder {
        private TextView orderNoText;
        private TextView stateText;
        private TextView goodsNumText;
        private TextView goodsPriceText;
        private TextView createTimeText;
        private Button cancelButton;
        private Button entryButton;
        private CustomListView orderItemList;
        private ImageView tuanImage;
        private RelativeLayout serviceLayout;
        private TextView realPriceText;
        private TextView moreText;
        private LinearLayout moreLayout;
        private RelativeLayout realPriceLayout;
    }
}
