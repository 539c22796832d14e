/*
 * Assigns LivingHomeActivity's pull-refresh list view from the given source on creation and nulls
 * it on unbind; a second unbind throws IllegalStateException because the target is already
 * cleared.
 */
package com.torsano.commerce.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.cbase.ui.pullrefresh.PullRefreshRecyclerView;
import com.torsano.commerce.R;

public class LivingHomeActivity_ViewBinding implements Unbinder {
  private LivingHomeActivity target;

  public LivingHomeActivity_ViewBinding(LivingHomeActivity target, View source) {
    this.target = target;

    target.mPrrvDetail = Utils.findRequiredViewAsType(source, R.id.pr_content, "field 'mPrrvDetail'", PullRefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    LivingHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPrrvDetail = null;
  }
}
