/*
 * Binds each Order to a list row that shows its number, time, goods, price lines and two action
 * buttons. The buttons' labels, visibility and click actions depend on the tab type passed in and
 * on the order's type, pay status and status. Goods appear in a nested CustomListView backed by a
 * new OrderItemAdapter on each bind, capped at three items until the "more" link expands the row.
 * Button taps go to the TabOrderFragment.OrderMessageHandler as a short code plus the order and
 * position, except the tab 1 entry button, which calls the OnPayClickListener set through
 * setPayListener.
 */
package com.torsano.oeshop.component.me.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torsano.cwidget.widget.MoneyTextView;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.R;
import com.torsano.oeshop.common.TimeUtils;
import com.torsano.oeshop.common.widgets.CustomListView;
import com.torsano.oeshop.component.me.fragment.TabOrderFragment;
import com.torsano.oeshop.models.Order;
import com.torsano.oeshop.models.OrderBean;

import java.util.ArrayList;
import java.util.List;

public class OrderAdapter2 extends ArrayAdapter<Order> {

    private List<Order> orders;
    private LayoutInflater inflater;
    /**
     * Overwritten with the bound order's item list on each getView and on each "more" tap, so it
     * holds only the items of whichever row was handled last. The tab 4 comment-flag loops read it
     * right after it is set for the current row.
     */
    private ArrayList<OrderBean> orderItems = new ArrayList<OrderBean>();
    private TabOrderFragment.OrderMessageHandler actionListener;
    private Context context;
    private int tabType;//1 待付款 2待发货 3待收货 4 已完成

    /**
     * objects goes both to ArrayAdapter, which getItem reads, and to orders, which the rest of
     * getView reads by position.
     */
    public OrderAdapter2(Context context, List<Order> objects, int tabType,
                         TabOrderFragment.OrderMessageHandler actionListener) {
        super(context, 0, objects);
        inflater = LayoutInflater.from(context);
        orders = objects;
        this.context = context;
        this.tabType = tabType;
        this.actionListener = actionListener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final OrderViewHolder holder;
        // Views are looked up once per inflated row and kept in the tag. A recycled row reuses its
        // holder, and the expanded flag is reset when the row shows another order.
        if(convertView == null){
            holder = new OrderViewHolder();
            convertView = inflater.inflate(R.layout.item_my_order_no_payment, null);

            holder.orderNoText = (TextView) convertView
                    .findViewById(R.id.order_Number);

            holder.stateText = (TextView) convertView.findViewById(R.id.state);
            holder.goodsNumText = (TextView) convertView.findViewById(R.id.goods_num);
            holder.goodsPriceText = (MoneyTextView) convertView.findViewById(R.id.goods_price);
            holder.cancelButton = (Button) convertView.findViewById(R.id.cancel);
            holder.entryButton = (Button) convertView.findViewById(R.id.entry);
            holder.goodsList = (CustomListView) convertView.findViewById(R.id.order_listview);
            holder.groupImage = (ImageView) convertView.findViewById(R.id.order_tuan);
            holder.timeContainer = (LinearLayout) convertView.findViewById(R.id.llOrderTimeContainer);
            holder.timeText = (TextView) convertView.findViewById(R.id.tvOrderTime);
            holder.moreText = (TextView) convertView.findViewById(R.id.tv_more);
            holder.moreLayout = (LinearLayout) convertView.findViewById(R.id.ly_more);
            holder.moreView = convertView.findViewById(R.id.view_more);
            holder.serviceLayout = (RelativeLayout) convertView.findViewById(R.id.rlService);
            holder.realPriceText = (MoneyTextView) convertView.findViewById(R.id.realprice);
            holder.realPriceLayout = (RelativeLayout) convertView.findViewById(R.id.rl_realPrice_item_myOrder);
            holder.discountPriceText = (MoneyTextView) convertView.findViewById(R.id.discountPrice);
            holder.deliveryPriceText = (MoneyTextView) convertView.findViewById(R.id.deliveryPrice);

            convertView.setTag(holder);
            // The nested goods list is disabled and told not to capture touches once per inflated
            // view, so these settings carry over when the view is recycled.
            holder.goodsList.setEnabled(false);
            holder.goodsList.setCaptureTouchEvent(false);
        }else holder = (OrderViewHolder) convertView.getTag();

        // Every view that a branch below may hide is made visible again first, because a recycled
        // row keeps the visibility left by the previous order. Without this, a closed tab 4 order
        // would leave its price lines hidden on the next row that reuses the view.
        holder.goodsNumText.setVisibility(View.VISIBLE);
        holder.goodsPriceText.setVisibility(View.VISIBLE);
        holder.discountPriceText.setVisibility(View.VISIBLE);
        holder.deliveryPriceText.setVisibility(View.VISIBLE);
        holder.cancelButton.setVisibility(View.VISIBLE);
        holder.entryButton.setVisibility(View.VISIBLE);
        holder.realPriceLayout.setVisibility(View.VISIBLE);
        holder.serviceLayout.setVisibility(View.VISIBLE);
        final Order selectedOrder = getItem(position);

        final Order order = orders.get(position);

        holder.realPriceText.setText("¥ " + CommonUtil.fenToYuan(orders.get(position).getRealPayAmount()));
        holder.realPriceText.applySpans();
        holder.orderNoText.setText("订单编号:" + orders.get(position).getOrderNo());
        orderItems = orders.get(position).getorderItemList();
        int size = orderItems.size();
        List<OrderBean> goodsList = new ArrayList<OrderBean>();
        // An order of type "3" is shown as one synthesized item built from its cover image, units,
        // join cost, order number and activity name, and its goods count line is hidden. The join
        // cost and order number must parse as numbers, or parseDouble/parseInt throws
        // NumberFormatException.
        if(order.getOrderType().equals("3")){
            OrderBean orderItem = new OrderBean();
            orderItem.setImage(order.getCoverImage());
            orderItem.setSpecification("报名单位:" + order.getUnits());
            orderItem.setPrice(Double.parseDouble(order.getJoinCost()));
            orderItem.setQuantityQuantity(Integer.parseInt(order.getOrderNum() + ""));
            orderItem.setProductName(order.getActivityName());
            goodsList.add(orderItem);
            holder.goodsNumText.setVisibility(View.GONE);
        }else {
            // Other types show the order's own item list; the same list object is used, not a
            // copy.
            goodsList = orderItems;
            holder.goodsNumText.setText("共" + orders.get(position).getOrderNum() + "件商品 ");
        }


        // The check is by reference, so a different Order object holding the same data still
        // resets expanded.
        if(holder.boundOrder != order){
            holder.expanded = false;
            holder.boundOrder = order;
        }
        // at most 3 items are shown until the order is expanded
        if(size > 3 && !holder.expanded){
            goodsList =  orderItems.subList(0, 3);
            holder.moreText.setText(String.format(context.getString(R.string.me_order_item_more), size - 3));
            holder.moreView.setVisibility(View.VISIBLE);
            holder.moreText.setVisibility(View.VISIBLE);
            holder.moreLayout.setVisibility(View.VISIBLE);
        }else{
            holder.moreText.setVisibility(View.GONE);
            holder.moreView.setVisibility(View.GONE);
            holder.moreLayout.setVisibility(View.GONE);
        }

        // Tapping "more" binds an adapter over the full item list and hides the "more" views. The
        // expanded flag is set on the holder, so it stays set while this row view shows the same
        // order.
        holder.moreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is re-read from the order at the captured position, so the expanded
                // goods list shows every item even though the bound list was capped at three.
                orderItems = orders.get(position).getorderItemList();
                OrderItemAdapter orderItemAdapter = new OrderItemAdapter(context, orderItems,tabType);
                holder.goodsList.setAdapter(orderItemAdapter);
                holder.moreText.setVisibility(View.GONE);
                holder.moreView.setVisibility(View.GONE);
                holder.moreLayout.setVisibility(View.GONE);
                holder.expanded = true;
                orderItemAdapter.notifyDataSetChanged();

            }
        });
        // A new OrderItemAdapter is built on every bind, which also replaces any adapter that a
        // "more" tap set on a recycled view.
        OrderItemAdapter orderItemAdapter = new OrderItemAdapter(context, goodsList,tabType);
        holder.goodsList.setAdapter(orderItemAdapter);

        // A null or empty order time hides the time row, because TextUtils.isEmpty treats both
        // alike.
        if(TextUtils.isEmpty(order.getOrderTime())){
            holder.timeContainer.setVisibility(View.GONE);
        }else {
            holder.timeContainer.setVisibility(View.VISIBLE);
            holder.timeText.setText(TimeUtils.getTimeStr(order.getOrderTime()));
        }

        final String orderType = orders.get(position).getOrderType();
        String payStatus = orders.get(position).getPayStatus();
        String orderStatus = orders.get(position).getOrderStatus();
        // The group image is hidden for every order.
        holder.groupImage.setVisibility(View.GONE);

        // An empty amount or exactly "0.0" becomes "0"; any other text, including "0", goes
        // through fenToYuan.
        String realAmount = orders.get(position).getRealPayAmount();
        if (!TextUtils.isEmpty(realAmount) && !realAmount.equals("0.0")) {
            realAmount = CommonUtil.fenToYuan(realAmount);
        } else {
            realAmount = "0";
        }
        // This text survives only for order type "3" with an empty join cost, because every other
        // case overwrites goodsPriceText below.
        holder.goodsPriceText.setText("¥" + realAmount);
        if(order.getOrderType().equals("3")){
            if(!TextUtils.isEmpty(order.getJoinCost())){
                holder.goodsPriceText.setText("预付款总额 ¥" + CommonUtil.fenToYuan(order.getJoinCost()));
                holder.deliveryPriceText.setVisibility(View.GONE);
                holder.discountPriceText.setVisibility(View.GONE);
            }
        }else {
            // A zero discount hides only the discount line; the total and delivery lines are set
            // in both branches.
            if(orders.get(position).getDiscountAmount() != 0){
                holder.deliveryPriceText.setVisibility(View.VISIBLE);
                holder.discountPriceText.setVisibility(View.VISIBLE);
                holder.goodsPriceText.setText("总额: ¥ " + CommonUtil.fenToYuan(orders.get(position).getOrderAmount()) + "元");
                holder.deliveryPriceText.setText("配送费: ¥ " + CommonUtil.fenToYuan(orders.get(position).getDeliveryCost() + ""));
                holder.discountPriceText.setText("折扣: ¥ " + CommonUtil.fenToYuan(orders.get(position).getDiscountAmount() + ""));
            }else {
                holder.deliveryPriceText.setVisibility(View.VISIBLE);
                holder.discountPriceText.setVisibility(View.GONE);
                holder.goodsPriceText.setText("总额: ¥ " + CommonUtil.fenToYuan(orders.get(position).getOrderAmount()) + "元");
                holder.deliveryPriceText.setText("配送费: ¥ " + CommonUtil.fenToYuan(orders.get(position).getDeliveryCost() + ""));
            }
        }
        // On tab 1 the cancel button is hidden for type "1" orders and for type "2" orders with
        // pay status "2", and it takes the grey cancel styling otherwise.
        if (tabType == 1) {// 待付款
            holder.stateText.setText("待付款");
            holder.cancelButton.setText("取消订单");
            if(orderType.equals("2")){
                if (payStatus.equals("0")) {
                    holder.entryButton.setText("付款");
                } else if (payStatus.equals("2")) {
                    holder.entryButton.setText("付款");
                    holder.cancelButton.setVisibility(View.GONE);
                }
            }else if(orderType.equals("1")){
                holder.entryButton.setText("付款");
                holder.cancelButton.setVisibility(View.GONE);
            }else {
                holder.entryButton.setText("付款");
            }


            holder.cancelButton.setBackgroundResource(R.drawable.cancel_btn_coner_bg);
            holder.cancelButton.setTextColor(Color.parseColor("#666666"));
        } else if (tabType == 2) {// 待发货
            holder.stateText.setText("待发货");
            // The cancel button appears only when getHomePay() returns 1.
            if(orders.get(position).getHomePay() == 1){
                holder.cancelButton.setText("取消订单");
            }else {
                holder.cancelButton.setVisibility(View.GONE);
            }
            // Type "2" orders get the contact-merchant label on the entry button, and all other
            // types get the contact-customer-service label.
            if (orderType.equals("2")) {
                holder.entryButton.setText("联系商家");
            } else {
                holder.entryButton.setText("联系客服");

            }
            holder.entryButton.setBackgroundResource(R.drawable.sure_btn_coner_bg);
        } else if (tabType == 3) {// 待收货
            holder.stateText.setText("待收货");
            if (orderType.equals("2")) {
                holder.cancelButton.setText("联系商家");
            } else {
                holder.cancelButton.setText("联系客服");
            }
            holder.entryButton.setText("确认收货");


            holder.cancelButton.setBackgroundResource(R.drawable.cancel_btn_coner_bg);
            holder.entryButton.setBackgroundResource(R.drawable.sure_btn_coner_bg);
        } else if (tabType == 4) {// 已完成


            // Tab 4 labels depend on type and status. For type "3", status "2" hides the service
            // area, count and fee lines but keeps both price lines, while status "3" hides the
            // prices too. For types "1" and "2", status "7" shows the success state, and any other
            // status shows the closed state with every price line and the service area hidden.
            if(orderType.equals("3")){
                if(orderStatus.equals("2")){
                    holder.serviceLayout.setVisibility(View.GONE);
                    holder.goodsNumText.setVisibility(View.GONE);
                    holder.discountPriceText.setVisibility(View.GONE);
                    holder.deliveryPriceText.setVisibility(View.GONE);
                    holder.stateText.setText("已付款");
                }else if(orderStatus.equals("3")){
                    holder.serviceLayout.setVisibility(View.GONE);
                    holder.goodsNumText.setVisibility(View.GONE);
                    holder.goodsPriceText.setVisibility(View.GONE);
                    holder.discountPriceText.setVisibility(View.GONE);
                    holder.deliveryPriceText.setVisibility(View.GONE);
                    holder.realPriceLayout.setVisibility(View.GONE);
                    holder.stateText.setText("交易关闭");
                }
            }else if(orderType.equals("1")){
                if(orderStatus.equals("7")){
                    holder.entryButton.setVisibility(View.GONE);
                    holder.stateText.setText("交易成功");
                    // The entry button starts hidden and is shown with the review label if any
                    // item has comment flag "0", and "0".equals tolerates a null flag. For
                    // example, flags "1" and "0" show it, and flags "1" and "1" leave it hidden.
                    for(OrderBean bean:orderItems){
                        if("0".equals(bean.getCommentFlag())){
                            holder.entryButton.setVisibility(View.VISIBLE);
                            holder.entryButton.setText("评价晒单");
                            holder.entryButton.setBackgroundResource(R.drawable.sure_btn_coner_bg);
                        }
                    }
                    holder.cancelButton.setText("联系客服");
                    holder.cancelButton.setBackgroundResource(R.drawable.cancel_btn_coner_bg);
                }else {
                    holder.serviceLayout.setVisibility(View.GONE);
                    holder.goodsNumText.setVisibility(View.GONE);
                    holder.goodsPriceText.setVisibility(View.GONE);
                    holder.discountPriceText.setVisibility(View.GONE);
                    holder.deliveryPriceText.setVisibility(View.GONE);
                    holder.stateText.setText("交易关闭");
                    holder.realPriceLayout.setVisibility(View.GONE);
                }
            }else if(orderType.equals("2")){
                if(orderStatus.equals("7")){
                    holder.stateText.setText(context.getString(R.string.me_order_trade_successed));
                    holder.entryButton.setVisibility(View.GONE);
                    for(OrderBean bean:orderItems){
                        if("0".equals(bean.getCommentFlag())){
                            holder.entryButton.setVisibility(View.VISIBLE);
                            holder.entryButton.setText(context.getString(R.string.crowd_comment_order));
                            holder.entryButton.setBackgroundResource(R.drawable.sure_btn_coner_bg);
                        }
                    }
                    holder.cancelButton.setText(context.getString(R.string.shop_product_contact));
                    holder.cancelButton.setBackgroundResource(R.drawable.cancel_btn_coner_bg);
                    holder.cancelButton.setTextColor(Color.parseColor("#666666"));
                }else{
                    holder.serviceLayout.setVisibility(View.GONE);
                    holder.goodsNumText.setVisibility(View.GONE);
                    holder.goodsPriceText.setVisibility(View.GONE);
                    holder.discountPriceText.setVisibility(View.GONE);
                    holder.deliveryPriceText.setVisibility(View.GONE);
                    holder.stateText.setText(context.getString(R.string.me_order_trade_closed));
                    holder.realPriceLayout.setVisibility(View.GONE);
                }

            }

        }
        // The nested list is made non-focusable so it does not take focus from the outer row.
        holder.goodsList.setFocusable(false);
        holder.goodsList.setFocusableInTouchMode(false);

        // Cancel taps send code 1 on tabs 1 and 2 and code 2 on tabs 3 and 4, each with the order
        // from getItem(position) and the row position.
        holder.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tabType == 1) {
                    actionListener.sendOrderMessage(
                            (short) 1, selectedOrder,
                            position);

                } else if (tabType == 3) {
                    actionListener
                            .sendOrderMessage((short) 2,
                                    selectedOrder, position);
                } else if (tabType == 4) {
                    actionListener
                            .sendOrderMessage((short) 2,
                                    selectedOrder, position);
                } else if (tabType == 2) {
                    actionListener.sendOrderMessage(
                            (short) 1, selectedOrder,
                            position);
                }
            }
        });

        // On tab 1 an entry tap calls payListener without a null check, so setPayListener must be
        // called before such a tap. Tabs 2, 3 and 4 send codes 2, 6 and 7.
        holder.entryButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (tabType == 1) {// 付款
                    payListener.onPayClick(position);
                } else if (tabType == 2) {
                    actionListener
                            .sendOrderMessage((short) 2,
                                    selectedOrder, position);
                } else if (tabType == 3) {
                    actionListener
                            .sendOrderMessage((short) 6,
                                    selectedOrder, position);
                } else if (tabType == 4) {
                    actionListener
                            .sendOrderMessage((short) 7,
                                    selectedOrder, position);
                }
            }
        });

        return convertView;
    }

    private OnPayClickListener payListener;

    public void setPayListener(OnPayClickListener listener){
        this.payListener = listener;
    }

    public interface OnPayClickListener{
        void onPayClick(int position);
    }

    /**
     * Created once per inflated row and stored as the view's tag; expanded and boundOrder carry
     * per-row state across recycling.
     */
    class OrderViewHolder {

        private CustomListView goodsList;
        private TextView orderNoText;

        private TextView stateText;

        private TextView goodsNumText;

        private MoneyTextView goodsPriceText;

        private Button cancelButton;

        private Button entryButton;

        private ImageView groupImage;

        private LinearLayout timeContainer;

        private TextView timeText;

        private LinearLayout moreLayout;

        private TextView moreText;

        /**
         * expanded starts false and is reset to false when the row view shows a different order.
         */
        private boolean expanded = false;

        /**
         * The order this view last showed, which getView compares by reference to decide whether
         * to reset expanded.
         */
        private Order boundOrder;

        private View moreView;

        private RelativeLayout serviceLayout;

        private MoneyTextView realPriceText;

        private RelativeLayout realPriceLayout;
        
        private MoneyTextView deliveryPriceText;

        private MoneyTextView discountPriceText;
    }

}
