/*
 * Connects a YimaoOrderAdapter.ViewHolder to the thirteen child views of one order row, and later
 * releases them. The constructor finds each view by resource id in the row's root and stores it,
 * cast to its widget type, into the holder's fields. These include the RelativeLayout that wraps
 * the action buttons. unbind nulls the same fields and forgets the holder, so a second call fails.
 */
package com.torsano.oeshop.component.shop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class YimaoOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind. unbind's guard relies on this null to
   * detect a repeat call.
   */
  private YimaoOrderAdapter.ViewHolder target;

  @UiThread
  public YimaoOrderAdapter$ViewHolder_ViewBinding(YimaoOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Binding fails here if an id is missing from the row layout or points to a view of a
    // different class. The exception names the quoted field, before the adapter ever writes to it.
    target.mTvYimaoOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_yimao_order_time, "field 'mTvYimaoOrderTime'", TextView.class);
    target.mTvYimaoOrderPaystatus = Utils.findRequiredViewAsType(source, R.id.tv_yimao_order_paystatus, "field 'mTvYimaoOrderPaystatus'", TextView.class);
    target.mIvYimaoOrderImage = Utils.findRequiredViewAsType(source, R.id.iv_yimao_order_image, "field 'mIvYimaoOrderImage'", ImageView.class);
    target.mTvYimaoOrderName = Utils.findRequiredViewAsType(source, R.id.tv_yimao_order_name, "field 'mTvYimaoOrderName'", TextView.class);
    target.mTvYimaoOrderJoninNum = Utils.findRequiredViewAsType(source, R.id.tv_yimao_order_join_num, "field 'mTvYimaoOrderJoninNum'", TextView.class);
    target.mTvYimaoOrderUnitprice = Utils.findRequiredViewAsType(source, R.id.tv_yimao_order_unitprice, "field 'mTvYimaoOrderUnitprice'", TextView.class);
    target.mTvYimaoOrderBuyCount = Utils.findRequiredViewAsType(source, R.id.tv_yimao_order_buy_count, "field 'mTvYimaoOrderBuyCount'", TextView.class);
    target.mTvYimaoOrderIntegralMoney = Utils.findRequiredViewAsType(source, R.id.tv_yimao_order_integral_money, "field 'mTvYimaoOrderIntegralMoney'", TextView.class);
    target.mTvYimaoOrderTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_yimao_order_total_money, "field 'mTvYimaoOrderTotalMoney'", TextView.class);
    target.mTvYimaoOrderRealpay = Utils.findRequiredViewAsType(source, R.id.tv_yimao_order_realpay, "field 'mTvYimaoOrderRealpay'", TextView.class);
    target.mTvHiplayPay = Utils.findRequiredViewAsType(source, R.id.tv_hiplay_pay, "field 'mTvHiplayPay'", TextView.class);
    target.mTvHiplayCacelOrder = Utils.findRequiredViewAsType(source, R.id.tv_hiplay_cacel_order, "field 'mTvHiplayCacelOrder'", TextView.class);
    // The field name differs from the id: mLayoutButton is filled from the
    // layout_yimao_order_handle container.
    target.mLayoutButton = Utils.findRequiredViewAsType(source, R.id.layout_yimao_order_handle, "field 'mLayoutButton'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YimaoOrderAdapter.ViewHolder target = this.target;
    // Throws on a second call instead of clearing a holder that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvYimaoOrderTime = null;
    target.mTvYimaoOrderPaystatus = null;
    target.mIvYimaoOrderImage = null;
    target.mTvYimaoOrderName = null;
    target.mTvYimaoOrderJoninNum = null;
    target.mTvYimaoOrderUnitprice = null;
    target.mTvYimaoOrderBuyCount = null;
    target.mTvYimaoOrderIntegralMoney = null;
    target.mTvYimaoOrderTotalMoney = null;
    target.mTvYimaoOrderRealpay = null;
    target.mTvHiplayPay = null;
    target.mTvHiplayCacelOrder = null;
    target.mLayoutButton = null;
  }
}
