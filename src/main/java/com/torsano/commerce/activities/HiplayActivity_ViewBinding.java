/*
 * Binds HiplayActivity's required pull-refresh list from the root view into its field when
 * constructed, and clears that field in unbind.
 */
package com.torsano.commerce.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.cbase.ui.pullrefresh.PullRefreshRecyclerView;
import com.torsano.commerce.R;

public class HiplayActivity_ViewBinding implements Unbinder {
  private HiplayActivity target;

  public HiplayActivity_ViewBinding(HiplayActivity target, View source) {
    this.target = target;

    target.mPrrvDetail = Utils.findRequiredViewAsType(source, R.id.activity_hiplay_contaniner, "field 'mPrrvDetail'", PullRefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    HiplayActivity target = this.target;
    // A second unbind finds target already null and throws, so unbinding works only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPrrvDetail = null;
  }
}
