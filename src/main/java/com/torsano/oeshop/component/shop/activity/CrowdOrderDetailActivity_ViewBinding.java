/*
 * Connects CrowdOrderDetailActivity's view fields to its layout. The constructor looks up each
 * view in source by id and assigns it to the matching field of target. unbind nulls those fields
 * again. The constructor must run before the activity touches any bound field, and unbind may run
 * only once per instance.
 */
package com.torsano.oeshop.component.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.AddAndSubView;

/**
 * Implements Unbinder, so holders of this object can release the activity's views through unbind
 * without knowing the activity's type.
 */
public class CrowdOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind, which nulls it; a null target marks the bindings as cleared.
   */
  private CrowdOrderDetailActivity target;

  /**
   * Annotated UiThread, so it is to be called on the main thread. Each findRequiredViewAsType
   * throws if the id is absent from source or the view is not of the given class. The quoted field
   * text is used only in that error message.
   */
  @UiThread
  public CrowdOrderDetailActivity_ViewBinding(CrowdOrderDetailActivity target, View source) {
    this.target = target;

    target.orderDetailStatus = Utils.findRequiredViewAsType(source, R.id.order_detail_status, "field 'orderDetailStatus'", TextView.class);
    target.orderDetailAmount = Utils.findRequiredViewAsType(source, R.id.order_detail_amount, "field 'orderDetailAmount'", TextView.class);
    target.orderDetailFreight = Utils.findRequiredViewAsType(source, R.id.order_detail_freight, "field 'orderDetailFreight'", TextView.class);
    target.orderDetailName = Utils.findRequiredViewAsType(source, R.id.order_detail_name, "field 'orderDetailName'", TextView.class);
    target.orderDetailPhone = Utils.findRequiredViewAsType(source, R.id.order_detail_phone, "field 'orderDetailPhone'", TextView.class);
    target.orderDetailAddress = Utils.findRequiredViewAsType(source, R.id.order_detail_address, "field 'orderDetailAddress'", TextView.class);
    target.orderDetailSerial = Utils.findRequiredViewAsType(source, R.id.order_detail_serial, "field 'orderDetailSerial'", TextView.class);
    target.orderDetailOrderNo = Utils.findRequiredViewAsType(source, R.id.order_detail_order_no, "field 'orderDetailOrderNo'", TextView.class);
    target.orderDetailOrderTime = Utils.findRequiredViewAsType(source, R.id.order_detail_order_time, "field 'orderDetailOrderTime'", TextView.class);
    target.shopCarStatusItem = Utils.findRequiredViewAsType(source, R.id.shop_car_status_item, "field 'shopCarStatusItem'", CheckBox.class);
    target.shopCarGoodsImg = Utils.findRequiredViewAsType(source, R.id.shop_car_goods_img, "field 'shopCarGoodsImg'", ImageView.class);
    target.shopCarGoodsPrice = Utils.findRequiredViewAsType(source, R.id.shop_car_goods_price, "field 'shopCarGoodsPrice'", TextView.class);
    target.shopCarGoodsTitle = Utils.findRequiredViewAsType(source, R.id.shop_car_goods_title, "field 'shopCarGoodsTitle'", TextView.class);
    target.shopCarGoodsNum = Utils.findRequiredViewAsType(source, R.id.shop_car_goods_num, "field 'shopCarGoodsNum'", TextView.class);
    target.shopCarGoodsSpecs = Utils.findRequiredViewAsType(source, R.id.shop_car_goods_specs, "field 'shopCarGoodsSpecs'", TextView.class);
    // The quantity widget is the project's AddAndSubView class, so the lookup checks for that type
    // rather than a plain Android widget.
    target.viewBuyNum = Utils.findRequiredViewAsType(source, R.id.view_buy_num, "field 'viewBuyNum'", AddAndSubView.class);
    target.flEditSpecLyt = Utils.findRequiredViewAsType(source, R.id.fl_edit_spec_lyt, "field 'flEditSpecLyt'", FrameLayout.class);
    target.tvRealPrice = Utils.findRequiredViewAsType(source, R.id.tvRealPrice, "field 'tvRealPrice'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'tvTotalPrice'", TextView.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tvTotalCount, "field 'tvTotalCount'", TextView.class);
    target.orderDetailProductLyt = Utils.findRequiredViewAsType(source, R.id.order_detail_product_info, "field 'orderDetailProductLyt'", RelativeLayout.class);
    // The divider is typed as a plain View, so findRequiredView checks only that the id exists,
    // not the class.
    target.shopCarItemDivider = Utils.findRequiredView(source, R.id.shop_car_item_divider, "field 'shopCarItemDivider'");
  }

  /**
   * CallSuper means any override must call this method so that these fields still get cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    CrowdOrderDetailActivity target = this.target;
    // A second call fails here, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    // All 23 fields set in the constructor are nulled here, so the activity no longer references
    // the views after unbinding.
    target.orderDetailStatus = null;
    target.orderDetailAmount = null;
    target.orderDetailFreight = null;
    target.orderDetailName = null;
    target.orderDetailPhone = null;
    target.orderDetailAddress = null;
    target.orderDetailSerial = null;
    target.orderDetailOrderNo = null;
    target.orderDetailOrderTime = null;
    target.shopCarStatusItem = null;
    target.shopCarGoodsImg = null;
    target.shopCarGoodsPrice = null;
    target.shopCarGoodsTitle = null;
    target.shopCarGoodsNum = null;
    target.shopCarGoodsSpecs = null;
    target.viewBuyNum = null;
    target.flEditSpecLyt = null;
    target.tvRealPrice = null;
    target.tvDiscount = null;
    target.tvTotalPrice = null;
    target.tvTotalCount = null;
    target.orderDetailProductLyt = null;
    target.shopCarItemDivider = null;
  }
}
