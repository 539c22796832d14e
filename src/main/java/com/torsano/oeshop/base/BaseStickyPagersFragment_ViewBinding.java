/*
 * Butter Knife binding for BaseStickyPagersFragment. The constructor looks up the six container
 * views by id in the inflated layout and assigns them to the fragment's package-private fields;
 * unbind sets them all back to null.
 */
package com.torsano.oeshop.base;

import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.torsano.cbase.ui.pullrefresh.DefaultPtrlFrameLayout;
import com.torsano.oeshop.R;

public class BaseStickyPagersFragment_ViewBinding implements Unbinder {
  private BaseStickyPagersFragment target;

  public BaseStickyPagersFragment_ViewBinding(BaseStickyPagersFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout lacking
    // any of these views fails at bind time instead of later.
    target.mAblHeaderContainer = Utils.findRequiredViewAsType(source, R.id.abl_header_container, "field 'mAblHeaderContainer'", AppBarLayout.class);
    target.mVpPagers = Utils.findRequiredViewAsType(source, R.id.vp_pagers, "field 'mVpPagers'", ViewPager.class);
    target.mClScrollContainer = Utils.findRequiredViewAsType(source, R.id.cl_scroll_container, "field 'mClScrollContainer'", CoordinatorLayout.class);
    target.mDpflContiainer = Utils.findRequiredViewAsType(source, R.id.dpfl_contiainer, "field 'mDpflContiainer'", DefaultPtrlFrameLayout.class);
    target.mLlHomeContainer = Utils.findRequiredViewAsType(source, R.id.ll_home_container, "field 'mLlHomeContainer'", LinearLayout.class);
    target.mCtlCollapsingContainer = Utils.findRequiredViewAsType(source, R.id.ctl_collapsing_container, "field 'mCtlCollapsingContainer'", CollapsingToolbarLayout.class);
  }

  @Override
  public void unbind() {
    BaseStickyPagersFragment target = this.target;
    // Clearing target first makes a second unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's null checks, such as in getTabsView, getCollapsingContent and
    // finishRefresh, keep later calls from touching cleared views.
    target.mAblHeaderContainer = null;
    target.mVpPagers = null;
    target.mClScrollContainer = null;
    target.mDpflContiainer = null;
    target.mLlHomeContainer = null;
    target.mCtlCollapsingContainer = null;
  }
}
