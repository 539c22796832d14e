/*
 * Binds the fragment's pull-refresh list by id when constructed and clears that field on unbind.
 */
package com.torsano.oeshop.component.family.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.oeshop.R;

public class CarVisitorPassFragment_ViewBinding implements Unbinder {
  private CarVisitorPassFragment target;

  public CarVisitorPassFragment_ViewBinding(CarVisitorPassFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a PullRefreshListView.
    target.mPrLv = Utils.findRequiredViewAsType(source, R.id.prLv_complaint_list, "field 'mPrLv'", PullRefreshListView.class);
  }

  @Override
  public void unbind() {
    CarVisitorPassFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPrLv = null;
  }
}
