/*
 * Fills HiplayOrderRootFragment's tab layout and pager fields from the inflated view, and clears
 * them on unbind.
 */
package com.torsano.oeshop.component.hiplay.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.torsano.oeshop.R;

public class HiplayOrderRootFragment_ViewBinding implements Unbinder {
  private HiplayOrderRootFragment target;

  public HiplayOrderRootFragment_ViewBinding(HiplayOrderRootFragment target, View source) {
    this.target = target;

    // Looks up each id and casts it to the field type. The quoted field name appears in the
    // exception thrown when the view is missing.
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HiplayOrderRootFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTablayout = null;
    target.mViewPager = null;
  }
}
