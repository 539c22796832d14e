/*
 * Wires RentParkFragment's view fields to views found by id under a given root view, and later
 * clears them. The constructor fills each field through Utils.findRequiredViewAsType, which checks
 * that the view exists and has the expected type. unbind nulls the same fields once, so the
 * fragment no longer holds those views.
 */
package com.torsano.oeshop.component.car.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class RentParkFragment_ViewBinding implements Unbinder {
  private RentParkFragment target;

  /**
   * Every lookup is required, so the source view must contain all ten ids. A description string
   * such as field 'mRlCash' names the field in the error raised when its view is missing or of
   * another type.
   */
  public RentParkFragment_ViewBinding(RentParkFragment target, View source) {
    this.target = target;

    target.mRlTransfer = Utils.findRequiredViewAsType(source, R.id.rl_transfer_property, "field 'mRlTransfer'", RelativeLayout.class);
    target.mRlCash = Utils.findRequiredViewAsType(source, R.id.rl_cash_property, "field 'mRlCash'", RelativeLayout.class);
    target.mLineCash = Utils.findRequiredViewAsType(source, R.id.line_cash_property, "field 'mLineCash'", TextView.class);
    target.mLineTransfer = Utils.findRequiredViewAsType(source, R.id.line_transfer_property, "field 'mLineTransfer'", TextView.class);
    target.mLvRentParkFragment = Utils.findRequiredViewAsType(source, R.id.lv_rentpark_fragment, "field 'mLvRentParkFragment'", ListView.class);
    target.mArrowRent = Utils.findRequiredViewAsType(source, R.id.iv_arrow_rent, "field 'mArrowRent'", ImageView.class);
    target.mLlWyInfo = Utils.findRequiredViewAsType(source, R.id.ll_wy_info, "field 'mLlWyInfo'", LinearLayout.class);
    target.mTvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'mTvBankName'", TextView.class);
    target.mTvBankNumber = Utils.findRequiredViewAsType(source, R.id.tv_banknumber, "field 'mTvBankNumber'", TextView.class);
    target.mTvWyNmae = Utils.findRequiredViewAsType(source, R.id.tv_wy_name, "field 'mTvWyNmae'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field before clearing makes a second unbind call
    // throw IllegalStateException instead of clearing the fragment twice.
    RentParkFragment target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTransfer = null;
    target.mRlCash = null;
    target.mLineCash = null;
    target.mLineTransfer = null;
    target.mLvRentParkFragment = null;
    target.mArrowRent = null;
    target.mLlWyInfo = null;
    target.mTvBankName = null;
    target.mTvBankNumber = null;
    target.mTvWyNmae = null;
  }
}
