/*
 * Binds the activity's pull-refresh list and tab layout from the given root view into its fields
 * when constructed, and clears both fields in unbind.
 */
package com.torsano.commerce.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.torsano.cbase.ui.pullrefresh.PullRefreshRecyclerView;
import com.torsano.commerce.R;

public class CouponShopDetailActivity_ViewBinding implements Unbinder {
  private CouponShopDetailActivity target;

  public CouponShopDetailActivity_ViewBinding(CouponShopDetailActivity target, View source) {
    this.target = target;

    // Each lookup goes by id and casts to the given class; the quoted field name is used in the
    // error raised when the view is missing.
    target.mPrrvDetail = Utils.findRequiredViewAsType(source, R.id.prrv_detail, "field 'mPrrvDetail'", PullRefreshRecyclerView.class);
    target.mTlQuickLeader = Utils.findRequiredViewAsType(source, R.id.tl_quick_leader, "field 'mTlQuickLeader'", TabLayout.class);
  }

  @Override
  public void unbind() {
    CouponShopDetailActivity target = this.target;
    // Unbinding works only once, because target is cleared before the fields and a second call
    // finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPrrvDetail = null;
    target.mTlQuickLeader = null;
  }
}
