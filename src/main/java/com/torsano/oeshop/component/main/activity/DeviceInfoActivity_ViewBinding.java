/*
 * Connects DeviceInfoActivity's views to its fields and click handler. The constructor finds the
 * nine text views by id in the source view and assigns them to the activity. It then attaches a
 * debouncing click listener to each of the two rows, which forwards the tapped view to
 * onViewClicked. unbind reverses all of this: it drops the target, nulls the text view fields and
 * detaches both listeners.
 */
package com.torsano.oeshop.component.main.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class DeviceInfoActivity_ViewBinding implements Unbinder {
  private DeviceInfoActivity target;

  /**
   * Both rows are kept in fields so that unbind can remove their listeners; these are the only two
   * click bindings.
   */
  private View viewShowMore;

  private View viewFixRecord;

  public DeviceInfoActivity_ViewBinding(final DeviceInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is missing or the view is
    // not a TextView. A layout change that drops one of these ids therefore breaks at bind time,
    // not later at setText.
    target.mTvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'mTvDeviceName'", TextView.class);
    target.mTvDeviceType = Utils.findRequiredViewAsType(source, R.id.tv_device_type, "field 'mTvDeviceType'", TextView.class);
    target.mTvDeviceCode = Utils.findRequiredViewAsType(source, R.id.tv_device_code, "field 'mTvDeviceCode'", TextView.class);
    target.mTvDeviceLevel = Utils.findRequiredViewAsType(source, R.id.tv_device_level, "field 'mTvDeviceLevel'", TextView.class);
    target.mTvDeviceLocation = Utils.findRequiredViewAsType(source, R.id.tv_device_location, "field 'mTvDeviceLocation'", TextView.class);
    target.mTvDeviceBrand = Utils.findRequiredViewAsType(source, R.id.tv_device_brand, "field 'mTvDeviceBrand'", TextView.class);
    target.mTvDeviceModel = Utils.findRequiredViewAsType(source, R.id.tv_device_model, "field 'mTvDeviceModel'", TextView.class);
    target.mTvDeviceUser = Utils.findRequiredViewAsType(source, R.id.tv_device_user, "field 'mTvDeviceUser'", TextView.class);
    target.mTvDeviceDescribe = Utils.findRequiredViewAsType(source, R.id.tv_device_describe, "field 'mTvDeviceDescribe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_show_more, "method 'onViewClicked'");
    viewShowMore = view;
    // The debouncing listener collapses rapid repeat taps into a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fix_record, "method 'onViewClicked'");
    viewFixRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceInfoActivity target = this.target;
    // target is cleared first, so a second unbind throws IllegalStateException instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDeviceName = null;
    target.mTvDeviceType = null;
    target.mTvDeviceCode = null;
    target.mTvDeviceLevel = null;
    target.mTvDeviceLocation = null;
    target.mTvDeviceBrand = null;
    target.mTvDeviceModel = null;
    target.mTvDeviceUser = null;
    target.mTvDeviceDescribe = null;

    viewShowMore.setOnClickListener(null);
    viewShowMore = null;
    viewFixRecord.setOnClickListener(null);
    viewFixRecord = null;
  }
}
