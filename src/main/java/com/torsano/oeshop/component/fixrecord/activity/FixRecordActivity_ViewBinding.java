/*
 * Connects FixRecordActivity's mPrrvDetail field to the R.id.container view under a given root
 * view, and sets it back to null in unbind.
 */
package com.torsano.oeshop.component.fixrecord.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.cbase.ui.pullrefresh.PullRefreshRecyclerView;
import com.torsano.oeshop.R;

public class FixRecordActivity_ViewBinding implements Unbinder {
  private FixRecordActivity target;

  public FixRecordActivity_ViewBinding(FixRecordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not a
    // PullRefreshRecyclerView.
    target.mPrrvDetail = Utils.findRequiredViewAsType(source, R.id.container, "field 'mPrrvDetail'", PullRefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    FixRecordActivity target = this.target;
    // target is cleared before the field, so a second call to unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPrrvDetail = null;
  }
}
