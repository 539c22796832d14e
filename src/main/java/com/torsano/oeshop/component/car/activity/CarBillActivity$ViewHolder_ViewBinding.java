/*
 * Binds the eight views of one bill row into a CarBillActivity.ViewHolder, and later clears them.
 * The constructor looks up each view by id under the row's root view and stores it in the holder.
 * unbind nulls those fields and may run only once.
 */
package com.torsano.oeshop.component.car.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.cwidget.widget.MoneyTextView;
import com.torsano.oeshop.R;

public class CarBillActivity$ViewHolder_ViewBinding implements Unbinder {
  private CarBillActivity.ViewHolder target;

  /**
   * Each lookup fails at once if the id is missing from the row layout or the view is not of the
   * given class, so the layout must contain all eight ids.
   */
  public CarBillActivity$ViewHolder_ViewBinding(CarBillActivity.ViewHolder target, View source) {
    this.target = target;

    target.mTvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_plate_itemBill, "field 'mTvCarNumber'", TextView.class);
    target.mIvBillType = Utils.findRequiredViewAsType(source, R.id.tv_bill_type, "field 'mIvBillType'", TextView.class);
    target.mTvBillCost = Utils.findRequiredViewAsType(source, R.id.tv_bill_cost, "field 'mTvBillCost'", MoneyTextView.class);
    target.mTvBillTime = Utils.findRequiredViewAsType(source, R.id.tv_bill_time, "field 'mTvBillTime'", TextView.class);
    target.mTvBillDate = Utils.findRequiredViewAsType(source, R.id.tv_date_itemBill, "field 'mTvBillDate'", TextView.class);
    target.mTvTimeHint = Utils.findRequiredViewAsType(source, R.id.tv_timeHint_itemBill, "field 'mTvTimeHint'", TextView.class);
    target.mLlEndTimeLayout = Utils.findRequiredViewAsType(source, R.id.ll_endTimeLayout_itemBill, "field 'mLlEndTimeLayout'", LinearLayout.class);
    target.mTvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_endDate_itemBill, "field 'mTvEndDate'", TextView.class);
  }

  @Override
  public void unbind() {
    CarBillActivity.ViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a failure partway through still
    // counts as unbound.
    this.target = null;

    target.mTvCarNumber = null;
    target.mIvBillType = null;
    target.mTvBillCost = null;
    target.mTvBillTime = null;
    target.mTvBillDate = null;
    target.mTvTimeHint = null;
    target.mLlEndTimeLayout = null;
    target.mTvEndDate = null;
  }
}
