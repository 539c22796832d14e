/*
 * Connects MonitorActivity to its layout. The constructor looks up R.id.ll_monitor and
 * R.id.prlv_monitor in source and stores them in the activity's mLlMonitor and mPrlvList fields.
 * unbind nulls both fields and drops the target, so any later use of those views must wait for a
 * fresh binding.
 */
package com.torsano.oeshop.component.family.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.oeshop.R;

public class MonitorActivity_ViewBinding implements Unbinder {
  private MonitorActivity target;

  public MonitorActivity_ViewBinding(MonitorActivity target, View source) {
    this.target = target;

    target.mLlMonitor = Utils.findRequiredViewAsType(source, R.id.ll_monitor, "field 'mLlMonitor'", LinearLayout.class);
    target.mPrlvList = Utils.findRequiredViewAsType(source, R.id.prlv_monitor, "field 'mPrlvList'", PullRefreshListView.class);
  }

  @Override
  public void unbind() {
    MonitorActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlMonitor = null;
    target.mPrlvList = null;
  }
}
