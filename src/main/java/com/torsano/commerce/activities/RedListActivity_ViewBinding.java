/*
 * Binds RedListActivity's list and filter container, with no click handling; unbind, allowed once,
 * nulls both fields.
 */
package com.torsano.commerce.activities;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.cbase.ui.pullrefresh.PullRefreshRecyclerView;
import com.torsano.commerce.R;

public class RedListActivity_ViewBinding implements Unbinder {
  private RedListActivity target;

  public RedListActivity_ViewBinding(RedListActivity target, View source) {
    this.target = target;

    // The rv_show_list view is stored in the mPrrvDetail field and must be a
    // PullRefreshRecyclerView, or construction throws.
    target.mPrrvDetail = Utils.findRequiredViewAsType(source, R.id.rv_show_list, "field 'mPrrvDetail'", PullRefreshRecyclerView.class);
    target.mLlFilterContainer = Utils.findRequiredViewAsType(source, R.id.ll_filter_container, "field 'mLlFilterContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RedListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw.
    this.target = null;

    target.mPrrvDetail = null;
    target.mLlFilterContainer = null;
  }
}
