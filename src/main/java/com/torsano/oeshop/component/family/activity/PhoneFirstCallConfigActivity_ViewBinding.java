/*
 * Fills PhoneFirstCallConfigActivity's mPrrvList field with the required PullRefreshRecyclerView
 * found in the given view, and unbind sets it back to null; a second unbind throws
 * IllegalStateException.
 */
package com.torsano.oeshop.component.family.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.cbase.ui.pullrefresh.PullRefreshRecyclerView;
import com.torsano.oeshop.R;

public class PhoneFirstCallConfigActivity_ViewBinding implements Unbinder {
  private PhoneFirstCallConfigActivity target;

  public PhoneFirstCallConfigActivity_ViewBinding(PhoneFirstCallConfigActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails here if prrv_list is absent from the source view or is not a
    // PullRefreshRecyclerView.
    target.mPrrvList = Utils.findRequiredViewAsType(source, R.id.prrv_list, "field 'mPrrvList'", PullRefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    PhoneFirstCallConfigActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPrrvList = null;
  }
}
