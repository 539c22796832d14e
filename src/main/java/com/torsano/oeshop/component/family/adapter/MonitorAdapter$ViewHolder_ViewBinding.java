/*
 * Fills the five view fields of a MonitorAdapter.ViewHolder from a group row view, and unbind
 * clears them again. unbind works once per binding: it nulls target first, so a second call
 * throws.
 */
package com.torsano.oeshop.component.family.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.cwidget.widget.CustomGridView;
import com.torsano.oeshop.R;

public class MonitorAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; null after unbind, which is how a repeated unbind is detected.
   */
  private MonitorAdapter.ViewHolder target;

  public MonitorAdapter$ViewHolder_ViewBinding(MonitorAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup fails, naming the quoted field, if the id is absent or the view has a
    // different type.
    target.mTvUnitName = Utils.findRequiredViewAsType(source, R.id.tv_unit_name, "field 'mTvUnitName'", TextView.class);
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
    target.mGvMonitor = Utils.findRequiredViewAsType(source, R.id.gv_monitor, "field 'mGvMonitor'", CustomGridView.class);
    // The divider is looked up as a plain View, so no type is checked for it.
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mLlMonitorUnit = Utils.findRequiredViewAsType(source, R.id.ll_monitor_unit, "field 'mLlMonitorUnit'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MonitorAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvUnitName = null;
    target.mIvArrow = null;
    target.mGvMonitor = null;
    target.mViewLine = null;
    target.mLlMonitorUnit = null;
  }
}
