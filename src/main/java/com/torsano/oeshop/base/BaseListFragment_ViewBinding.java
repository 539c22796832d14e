/*
 * Butter Knife binding that assigns BaseListFragment's pull-refresh list from the inflated view
 * and clears it again on unbind.
 */
package com.torsano.oeshop.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.oeshop.R;

public class BaseListFragment_ViewBinding implements Unbinder {
  private BaseListFragment target;

  public BaseListFragment_ViewBinding(BaseListFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type, so a wrong layout fails at bind
    // time.
    target.mPrlvSearchResult = Utils.findRequiredViewAsType(source, R.id.prlv_search_result, "field 'mPrlvSearchResult'", PullRefreshListView.class);
  }

  @Override
  public void unbind() {
    BaseListFragment target = this.target;
    // Because target is nulled on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPrlvSearchResult = null;
  }
}
