/*
 * Butter Knife binding that assigns BaseStickListFragment's load-more container from the inflated
 * view and clears it on unbind.
 */
package com.torsano.oeshop.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.LoadMoreRecyclerView;

public class BaseStickListFragment_ViewBinding implements Unbinder {
  private BaseStickListFragment target;

  public BaseStickListFragment_ViewBinding(BaseStickListFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type, so a wrong layout fails at bind
    // time.
    target.mLmvContainer = Utils.findRequiredViewAsType(source, R.id.lmv_container, "field 'mLmvContainer'", LoadMoreRecyclerView.class);
  }

  @Override
  public void unbind() {
    BaseStickListFragment target = this.target;
    // Because target is nulled on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLmvContainer = null;
  }
}
