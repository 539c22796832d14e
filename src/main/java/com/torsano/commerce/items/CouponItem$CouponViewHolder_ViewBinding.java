/*
 * Fills and clears the view fields of a CouponItem.CouponViewHolder for one coupon row. The
 * constructor resolves each field by resource id in the source view and checks the view's class.
 * unbind sets the same fields back to null so the holder releases its views; it may run only once.
 */
package com.torsano.commerce.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.commerce.R;

public class CouponItem$CouponViewHolder_ViewBinding implements Unbinder {
  private CouponItem.CouponViewHolder target;

  /**
   * findRequiredViewAsType throws if an id is absent from the layout or the view has another
   * class, and the quoted field name goes into the message.
   */
  public CouponItem$CouponViewHolder_ViewBinding(CouponItem.CouponViewHolder target, View source) {
    this.target = target;

    target.mTvMoneyFlag = Utils.findRequiredViewAsType(source, R.id.tv_money_flag, "field 'mTvMoneyFlag'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvDiscountFlag = Utils.findRequiredViewAsType(source, R.id.tv_discount_flag, "field 'mTvDiscountFlag'", TextView.class);
    target.mTvGetCouponBtn = Utils.findRequiredViewAsType(source, R.id.tv_get_coupon_btn, "field 'mTvGetCouponBtn'", TextView.class);
    target.mIvStatusFlag = Utils.findRequiredViewAsType(source, R.id.iv_status_flag, "field 'mIvStatusFlag'", ImageView.class);
    target.mIvMoneyBg = Utils.findRequiredViewAsType(source, R.id.iv_money_bg, "field 'mIvMoneyBg'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    // The container is resolved as a RelativeLayout; CouponItem attaches the row-wide click
    // listener to it.
    target.mRlCouponContainer = Utils.findRequiredViewAsType(source, R.id.rl_coupon_container, "field 'mRlCouponContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CouponItem.CouponViewHolder target = this.target;
    // Guards against unbinding twice: target is null after the first call, so a repeat throws
    // before any field changes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the same order they were bound.
    target.mTvMoneyFlag = null;
    target.mTvMoney = null;
    target.mTvDiscountFlag = null;
    target.mTvGetCouponBtn = null;
    target.mIvStatusFlag = null;
    target.mIvMoneyBg = null;
    target.mTvTitle = null;
    target.mTvDistance = null;
    target.mTvDesc = null;
    target.mTvTime = null;
    target.mRlCouponContainer = null;
  }
}
