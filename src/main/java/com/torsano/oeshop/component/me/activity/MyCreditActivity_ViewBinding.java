/*
 * Binds MyCreditActivity's pull-refresh list from the given root view and fails if the id is
 * missing or is not a PullRefreshListView. unbind clears that field. A second unbind call throws,
 * because the first call nulls the target.
 */
package com.torsano.oeshop.component.me.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.oeshop.R;

public class MyCreditActivity_ViewBinding implements Unbinder {
  private MyCreditActivity target;

  public MyCreditActivity_ViewBinding(MyCreditActivity target, View source) {
    this.target = target;

    target.mPrlvUseEvent = Utils.findRequiredViewAsType(source, R.id.prlvUseEvent, "field 'mPrlvUseEvent'", PullRefreshListView.class);
  }

  @Override
  public void unbind() {
    MyCreditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPrlvUseEvent = null;
  }
}
