/*
 * Connects a bill row's holder to the views of one inflated row, and later releases them. The
 * constructor fills each of the holder's thirteen view fields by id. unbind sets the same fields
 * back to null. The holder reference kept in between is what lets unbind run only once.
 */
package com.torsano.oeshop.component.car.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class RentParkFragment$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind reads it to tell whether the bindings are
   * still live.
   */
  private RentParkFragment.ViewHolder holder;

  public RentParkFragment$ViewHolder_ViewBinding(RentParkFragment.ViewHolder holder, View view) {
    this.holder = holder;

    // findRequiredViewAsType fails at once if the id is missing from the view or the found view is
    // not of the given class, and the quoted field name goes into that error. A layout change
    // therefore shows up here rather than later in getView.
    holder.mTvRentBillLocation = Utils.findRequiredViewAsType(view, R.id.tv_rentbill_location, "field 'mTvRentBillLocation'", TextView.class);
    holder.mTvRentbillPlate = Utils.findRequiredViewAsType(view, R.id.tv_rentbill_plate, "field 'mTvRentbillPlate'", TextView.class);
    holder.mTvRentBillStart = Utils.findRequiredViewAsType(view, R.id.tv_rentbill_start, "field 'mTvRentBillStart'", TextView.class);
    holder.mTvRentBillEnd = Utils.findRequiredViewAsType(view, R.id.tv_rent_end, "field 'mTvRentBillEnd'", TextView.class);
    holder.mTvRentBillLocationType = Utils.findRequiredViewAsType(view, R.id.tv_rentbill_type, "field 'mTvRentBillLocationType'", TextView.class);
    holder.mTvRentBillCost = Utils.findRequiredViewAsType(view, R.id.tv_rent_cost, "field 'mTvRentBillCost'", TextView.class);
    holder.mBtRentBillPay = Utils.findRequiredViewAsType(view, R.id.bt_rentbill_pay, "field 'mBtRentBillPay'", Button.class);
    // Divider views such as this one and mTvLine are bound as TextView, so the row layout must
    // declare them with a type that is a TextView.
    holder.mLineRentBillE = Utils.findRequiredViewAsType(view, R.id.line_rent_end, "field 'mLineRentBillE'", TextView.class);
    holder.mRlRentBillE = Utils.findRequiredViewAsType(view, R.id.rl_rent_end, "field 'mRlRentBillE'", RelativeLayout.class);
    holder.mLlRentTime = Utils.findRequiredViewAsType(view, R.id.ll_rent_time, "field 'mLlRentTime'", LinearLayout.class);
    holder.mRlRentPay = Utils.findRequiredViewAsType(view, R.id.rl_rent_pay, "field 'mRlRentPay'", RelativeLayout.class);
    holder.mFlagRent = Utils.findRequiredViewAsType(view, R.id.iv_rent_flag, "field 'mFlagRent'", ImageView.class);
    holder.mTvLine = Utils.findRequiredViewAsType(view, R.id.line_rent_pay, "field 'mTvLine'", TextView.class);
  }

  @Override
  public void unbind() {
    RentParkFragment.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields are nulled, so a second call hits the check above and throws
    // instead of nulling again.
    this.holder = null;

    holder.mTvRentBillLocation = null;
    holder.mTvRentbillPlate = null;
    holder.mTvRentBillStart = null;
    holder.mTvRentBillEnd = null;
    holder.mTvRentBillLocationType = null;
    holder.mTvRentBillCost = null;
    holder.mBtRentBillPay = null;
    holder.mLineRentBillE = null;
    holder.mRlRentBillE = null;
    holder.mLlRentTime = null;
    holder.mRlRentPay = null;
    holder.mFlagRent = null;
    holder.mTvLine = null;
  }
}
