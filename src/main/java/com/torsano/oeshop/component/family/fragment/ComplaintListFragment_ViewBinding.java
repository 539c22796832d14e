/*
 * Binds ComplaintListFragment's pull-refresh list view from the inflated layout and clears that
 * reference again on unbind.
 */
package com.torsano.oeshop.component.family.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.oeshop.R;

public class ComplaintListFragment_ViewBinding implements Unbinder {
  private ComplaintListFragment target;

  public ComplaintListFragment_ViewBinding(ComplaintListFragment target, View source) {
    this.target = target;

    // The required lookup throws if the layout lacks this id or the view has another type.
    target.mPrLv = Utils.findRequiredViewAsType(source, R.id.prLv_complaint_list, "field 'mPrLv'", PullRefreshListView.class);
  }

  @Override
  public void unbind() {
    ComplaintListFragment target = this.target;
    // A second unbind throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPrLv = null;

    this.target = null;
  }
}
