/*
 * Connects the header row's ten TextView fields to their views inside a given layout, and later
 * clears them. The constructor looks up each id in the source view and casts the result, so a
 * missing id or the wrong view class fails at once, with the field named in the error. unbind
 * drops these references so the holder no longer keeps the inflated views.
 */
package com.torsano.oeshop.component.main.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class DeviceAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private DeviceAdapter.HeaderViewHolder target;

  public DeviceAdapter$HeaderViewHolder_ViewBinding(DeviceAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: ButterKnife's Utils throws if the id is absent from source, and the
    // quoted field name appears in the message.
    target.mTvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'mTvStartDate'", TextView.class);
    target.mTvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'mTvEndDate'", TextView.class);
    target.mTvRepairDuration = Utils.findRequiredViewAsType(source, R.id.tv_repair_duration, "field 'mTvRepairDuration'", TextView.class);
    target.mTvProduceDate = Utils.findRequiredViewAsType(source, R.id.tv_produce_date, "field 'mTvProduceDate'", TextView.class);
    target.mTvProduceCompany = Utils.findRequiredViewAsType(source, R.id.tv_produce_company, "field 'mTvProduceCompany'", TextView.class);
    target.mTvProduceCode = Utils.findRequiredViewAsType(source, R.id.tv_produce_code, "field 'mTvProduceCode'", TextView.class);
    target.mTvProduceLocation = Utils.findRequiredViewAsType(source, R.id.tv_produce_location, "field 'mTvProduceLocation'", TextView.class);
    target.mTvRepairCompany = Utils.findRequiredViewAsType(source, R.id.tv_repair_company, "field 'mTvRepairCompany'", TextView.class);
    target.mTvRepairPhone = Utils.findRequiredViewAsType(source, R.id.tv_repair_phone, "field 'mTvRepairPhone'", TextView.class);
    target.mTvImgNum = Utils.findRequiredViewAsType(source, R.id.tv_img_num, "field 'mTvImgNum'", TextView.class);
  }

  @Override
  public void unbind() {
    DeviceAdapter.HeaderViewHolder target = this.target;
    // unbind may run only once per binding; a second call finds target null and throws instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so this binding stops referencing the holder before the
    // holder's fields are cleared below.
    this.target = null;

    target.mTvStartDate = null;
    target.mTvEndDate = null;
    target.mTvRepairDuration = null;
    target.mTvProduceDate = null;
    target.mTvProduceCompany = null;
    target.mTvProduceCode = null;
    target.mTvProduceLocation = null;
    target.mTvRepairCompany = null;
    target.mTvRepairPhone = null;
    target.mTvImgNum = null;
  }
}
