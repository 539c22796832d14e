/*
 * Connects the twelve view fields of DepositAdapter.ViewHolder to views found by id in an inflated
 * row, and later clears them. The constructor looks up each id in the source view and assigns the
 * result to the matching holder field. unbind drops the holder reference and nulls those same
 * fields, and can succeed only once per binding.
 */
package com.torsano.oeshop.component.lottery.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.cwidget.widget.MoneyTextView;
import com.torsano.oeshop.R;

public class DepositAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DepositAdapter.ViewHolder target;

  /**
   * Each lookup is required: Utils.findRequiredViewAsType fails when the id is missing from source
   * or the view has another type, and names the quoted field in that error. The row layout must
   * therefore contain all of these ids with matching view types.
   */
  public DepositAdapter$ViewHolder_ViewBinding(DepositAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvDepositMoney = Utils.findRequiredViewAsType(source, R.id.tv_deposit_money, "field 'mTvDepositMoney'", MoneyTextView.class);
    target.mIvStatusBar = Utils.findRequiredViewAsType(source, R.id.iv_status_bar, "field 'mIvStatusBar'", ImageView.class);
    target.mTvSubmitTitle = Utils.findRequiredViewAsType(source, R.id.tv_submit_title, "field 'mTvSubmitTitle'", TextView.class);
    target.mTvSubmitTime = Utils.findRequiredViewAsType(source, R.id.tv_submit_time, "field 'mTvSubmitTime'", TextView.class);
    target.mTvCheckResult = Utils.findRequiredViewAsType(source, R.id.tv_check_result, "field 'mTvCheckResult'", TextView.class);
    target.mTvCheckTime = Utils.findRequiredViewAsType(source, R.id.tv_check_time, "field 'mTvCheckTime'", TextView.class);
    target.mTvTransfer = Utils.findRequiredViewAsType(source, R.id.tv_transfer, "field 'mTvTransfer'", TextView.class);
    target.mTvTransferTime = Utils.findRequiredViewAsType(source, R.id.tv_transfer_time, "field 'mTvTransferTime'", TextView.class);
    // The divider is only shown or hidden, so it is kept as a plain View with no type check.
    target.mVMessageDivider = Utils.findRequiredView(source, R.id.v_message_divider, "field 'mVMessageDivider'");
    target.mTvFailureMessage = Utils.findRequiredViewAsType(source, R.id.tvFailureMessage, "field 'mTvFailureMessage'", TextView.class);
    target.mAliCount = Utils.findRequiredViewAsType(source, R.id.ali_count, "field 'mAliCount'", TextView.class);
    target.mAliName = Utils.findRequiredViewAsType(source, R.id.ali_name, "field 'mAliName'", TextView.class);
  }

  @Override
  public void unbind() {
    DepositAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the holder is no longer reachable from this
    // binding even though its fields are nulled afterwards.
    this.target = null;

    target.mTvDepositMoney = null;
    target.mIvStatusBar = null;
    target.mTvSubmitTitle = null;
    target.mTvSubmitTime = null;
    target.mTvCheckResult = null;
    target.mTvCheckTime = null;
    target.mTvTransfer = null;
    target.mTvTransferTime = null;
    target.mVMessageDivider = null;
    target.mTvFailureMessage = null;
    target.mAliCount = null;
    target.mAliName = null;
  }
}
