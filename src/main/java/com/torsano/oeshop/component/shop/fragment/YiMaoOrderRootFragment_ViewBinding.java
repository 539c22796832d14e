/*
 * Links the tab bar and pager fields of the order root fragment to views in the given root by id,
 * and sets both back to null when unbound.
 */
package com.torsano.oeshop.component.shop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class YiMaoOrderRootFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; set to null first in unbind so that a repeated call is caught.
   */
  private YiMaoOrderRootFragment target;

  @UiThread
  public YiMaoOrderRootFragment_ViewBinding(YiMaoOrderRootFragment target, View source) {
    this.target = target;

    // Throws an exception naming the field if R.id.tablayout is missing or is not a TabLayout.
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", TabLayout.class);
    // The same check for the pager: the view must exist and be a ViewPager.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YiMaoOrderRootFragment target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing both fields keeps the fragment from holding views of a destroyed layout.
    target.mTablayout = null;
    target.mViewPager = null;
  }
}
