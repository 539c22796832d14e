/*
 * Binds the activity's pull-refresh list to prrv_list and clears that field on unbind; calling
 * unbind a second time throws IllegalStateException.
 */
package com.torsano.oeshop.component.family.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.cbase.ui.pullrefresh.PullRefreshRecyclerView;
import com.torsano.oeshop.R;

public class OneCryConfigActivity_ViewBinding implements Unbinder {
  private OneCryConfigActivity target;

  public OneCryConfigActivity_ViewBinding(OneCryConfigActivity target, View source) {
    this.target = target;

    target.mPrrvList = Utils.findRequiredViewAsType(source, R.id.prrv_list, "field 'mPrrvList'", PullRefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    OneCryConfigActivity target = this.target;
    // Nulling target first is what makes a second unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPrrvList = null;
  }
}
