/*
 * Binds the views of one coupon-detail row to the fields of a CouponInfoItem.InfoViewHolder, and
 * can clear them later. The constructor finds each field's view by resource id inside the source
 * view. unbind nulls the same fields so the holder no longer references its views. unbind may run
 * once per binding.
 */
package com.torsano.commerce.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.commerce.R;

public class CouponInfoItem$InfoViewHolder_ViewBinding implements Unbinder {
  private CouponInfoItem.InfoViewHolder target;

  public CouponInfoItem$InfoViewHolder_ViewBinding(CouponInfoItem.InfoViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: an id missing from the layout, or a view of another class, throws,
    // and the quoted field name appears in the error message.
    target.mTvRecommendFlag = Utils.findRequiredViewAsType(source, R.id.tv_recommend_flag, "field 'mTvRecommendFlag'", TextView.class);
    target.mTvMoneyFlag = Utils.findRequiredViewAsType(source, R.id.tv_money_flag, "field 'mTvMoneyFlag'", TextView.class);
    target.mTvCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money, "field 'mTvCouponMoney'", TextView.class);
    target.mTvCouponDesc = Utils.findRequiredViewAsType(source, R.id.tv_coupon_desc, "field 'mTvCouponDesc'", TextView.class);
    target.mTvDateHint = Utils.findRequiredViewAsType(source, R.id.tv_date_hint, "field 'mTvDateHint'", TextView.class);
    target.mTvCouponDate = Utils.findRequiredViewAsType(source, R.id.tv_coupon_date, "field 'mTvCouponDate'", TextView.class);
    target.mIvScanCode = Utils.findRequiredViewAsType(source, R.id.iv_scan_code, "field 'mIvScanCode'", ImageView.class);
    target.mTvGetCouponBtn = Utils.findRequiredViewAsType(source, R.id.tv_get_coupon_btn, "field 'mTvGetCouponBtn'", TextView.class);
    // The divider is fetched as a plain View, so no type check applies to it.
    target.mVContentDivider = Utils.findRequiredView(source, R.id.v_content_divider, "field 'mVContentDivider'");
    target.mTvDsicountFlag = Utils.findRequiredViewAsType(source, R.id.tv_discount_flag, "field 'mTvDsicountFlag'", TextView.class);
  }

  @Override
  public void unbind() {
    CouponInfoItem.InfoViewHolder target = this.target;
    // A second call throws here before any field is touched, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are reset in the same order they were bound in the constructor.
    target.mTvRecommendFlag = null;
    target.mTvMoneyFlag = null;
    target.mTvCouponMoney = null;
    target.mTvCouponDesc = null;
    target.mTvDateHint = null;
    target.mTvCouponDate = null;
    target.mIvScanCode = null;
    target.mTvGetCouponBtn = null;
    target.mVContentDivider = null;
    target.mTvDsicountFlag = null;
  }
}
