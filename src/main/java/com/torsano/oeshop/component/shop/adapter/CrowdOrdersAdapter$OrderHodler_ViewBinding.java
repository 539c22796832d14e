/*
 * Looks up each view that the crowd-order row holder needs inside an inflated row and writes it
 * into the holder's fields, then clears those fields again on unbind. The constructor does every
 * lookup at once. Each listed id must therefore exist in the row layout with a matching widget
 * type, or construction fails before the holder can be used. The holder reference kept here is the
 * only state, and it records whether unbind may still run.
 */
package com.torsano.oeshop.component.shop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.AddAndSubView;

public class CrowdOrdersAdapter$OrderHodler_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind, which uses null as its already-cleared
     * marker.
     */
    private CrowdOrdersAdapter.OrderHodler holder;

    @UiThread
    public CrowdOrdersAdapter$OrderHodler_ViewBinding(CrowdOrdersAdapter.OrderHodler holder, View source) {
        this.holder = holder;
        // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id
        // is absent, and fails on the cast when the view has another type; the quoted text only
        // feeds that error message.
        holder.flCrowdOrder = Utils.findRequiredViewAsType(source, R.id.fl_crowd_order, "field 'flCrowdOrder'", FrameLayout.class);
        holder.crowdOrderItemSerial = Utils.findRequiredViewAsType(source, R.id.crowd_order_item_serial, "field 'crowdOrderItemSerial'", TextView.class);
        holder.crowdOrderStatus = Utils.findRequiredViewAsType(source, R.id.crowd_order_status, "field 'crowdOrderStatus'", TextView.class);
        holder.crowdOrderItemLyt = Utils.findRequiredViewAsType(source, R.id.crowd_order_item_lyt, "field 'crowdOrderItemLyt'", RelativeLayout.class);
        holder.shopCarStatusItem = Utils.findRequiredViewAsType(source, R.id.shop_car_status_item, "field 'shopCarStatusItem'", CheckBox.class);
        holder.shopCarGoodsImg = Utils.findRequiredViewAsType(source, R.id.shop_car_goods_img, "field 'shopCarGoodsImg'", ImageView.class);
        holder.shopCarGoodsPrice = Utils.findRequiredViewAsType(source, R.id.shop_car_goods_price, "field 'shopCarGoodsPrice'", TextView.class);
        holder.shopCarGoodsTitle = Utils.findRequiredViewAsType(source, R.id.shop_car_goods_title, "field 'shopCarGoodsTitle'", TextView.class);
        holder.shopCarGoodsNum = Utils.findRequiredViewAsType(source, R.id.shop_car_goods_num, "field 'shopCarGoodsNum'", TextView.class);
        holder.shopCarGoodsSpecs = Utils.findRequiredViewAsType(source, R.id.shop_car_goods_specs, "field 'shopCarGoodsSpecs'", TextView.class);
        holder.viewBuyNum = Utils.findRequiredViewAsType(source, R.id.view_buy_num, "field 'viewBuyNum'", AddAndSubView.class);
        holder.crowdOrderSummary = Utils.findRequiredViewAsType(source, R.id.crowd_order_summary, "field 'crowdOrderSummary'", TextView.class);
        holder.crowdOrderCancel = Utils.findRequiredViewAsType(source, R.id.btn_order_cancel, "field 'crowdOrderCancel'", Button.class);
        holder.crowdOrderPay = Utils.findRequiredViewAsType(source, R.id.btn_order_ok, "field 'crowdOrderPay'", Button.class);
        holder.crowdOrderBottomLyt = Utils.findRequiredViewAsType(source, R.id.rl_order_lyt, "field 'crowdOrderBottomLyt'", RelativeLayout.class);
        // These two lookups use findRequiredView, which returns a plain View with no cast, because
        // the holder declares both fields as View.
        holder.viewDeliverLine = Utils.findRequiredView(source, R.id.view_deliver_line, "field 'viewDeliverLine'");
        holder.shopCarItemDivider = Utils.findRequiredView(source, R.id.shop_car_item_divider, "field 'shopCarItemDivider'");
        // The field name differs from the id here: crowd_order_product_lyt fills rlShopCarChild,
        // which the holder constructor then gives a background colour.
        holder.rlShopCarChild = Utils.findRequiredViewAsType(source, R.id.crowd_order_product_lyt, "field 'rlShopCarChild'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the holder into a local before the field is cleared, so the nulling below still
        // has a target.
        CrowdOrdersAdapter.OrderHodler holder = this.holder;
        // A second call throws rather than doing nothing.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;
        // Nulling each view field stops the holder from keeping the row's views reachable once it
        // outlives the row.
        holder.flCrowdOrder = null;
        holder.crowdOrderItemSerial = null;
        holder.crowdOrderStatus = null;
        holder.crowdOrderItemLyt = null;
        holder.shopCarStatusItem = null;
        holder.shopCarGoodsImg = null;
        holder.shopCarGoodsPrice = null;
        holder.shopCarGoodsTitle = null;
        holder.shopCarGoodsNum = null;
        holder.shopCarGoodsSpecs = null;
        holder.viewBuyNum = null;
        holder.crowdOrderSummary = null;
        holder.crowdOrderCancel = null;
        holder.crowdOrderPay = null;
        holder.crowdOrderBottomLyt = null;
        holder.viewDeliverLine = null;
        holder.shopCarItemDivider = null;
        holder.rlShopCarChild = null;
    }
}
