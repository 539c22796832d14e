/*
 * Binds TabListFragment's refresh list and bottom layout by id and clears both on unbind. Both
 * views are required: a missing id or a view of another type fails in the constructor, and unbind
 * throws if it is called a second time.
 */
package com.torsano.oeshop.component.family.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.oeshop.R;

public class TabListFragment_ViewBinding implements Unbinder {
  private TabListFragment target;

  public TabListFragment_ViewBinding(TabListFragment target, View source) {
    this.target = target;

    target.mPrTablist = Utils.findRequiredViewAsType(source, R.id.pr_tablist, "field 'mPrTablist'", PullRefreshListView.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.rl_bottomLayout_tabList, "field 'mBottomLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TabListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPrTablist = null;
    target.mBottomLayout = null;
  }
}
