/*
 * Looks up the tab layout and the strategy text view by id in a source view and stores them in a
 * HiplayFragment.ViewHolder; unbind clears both fields. findRequiredViewAsType fails when a view
 * is missing or has the wrong type. Because the target field is set to null, a second unbind
 * throws IllegalStateException.
 */
package com.torsano.oeshop.component.hiplay.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.torsano.oeshop.R;

public class HiplayFragment$ViewHolder_ViewBinding implements Unbinder {
  private HiplayFragment.ViewHolder target;

  public HiplayFragment$ViewHolder_ViewBinding(HiplayFragment.ViewHolder target, View source) {
    this.target = target;

    target.mTlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'mTlTabs'", TabLayout.class);
    target.mTvStrategy = Utils.findRequiredViewAsType(source, R.id.tv_strategy, "field 'mTvStrategy'", TextView.class);
  }

  @Override
  public void unbind() {
    HiplayFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTlTabs = null;
    target.mTvStrategy = null;
  }
}
