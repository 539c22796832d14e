/*
 * Binds HealthActivity's pull-refresh list view by id, failing at construction if it is missing or
 * not a PullRefreshListView. unbind clears it once and throws if called again.
 */
package com.torsano.oeshop.component.family.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.oeshop.R;

public class HealthActivity_ViewBinding implements Unbinder {
  private HealthActivity target;

  public HealthActivity_ViewBinding(HealthActivity target, View source) {
    this.target = target;

    target.mPrlvList = Utils.findRequiredViewAsType(source, R.id.prlvList, "field 'mPrlvList'", PullRefreshListView.class);
  }

  @Override
  public void unbind() {
    HealthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPrlvList = null;
  }
}
