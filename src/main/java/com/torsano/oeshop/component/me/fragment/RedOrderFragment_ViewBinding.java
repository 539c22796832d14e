/*
 * Binds the fragment's tab indicator and pager from the inflated view into its fields, failing at
 * bind time if either id is missing or has the wrong type. unbind clears both fields and the held
 * fragment. A second unbind throws IllegalStateException because the target is already null.
 */
package com.torsano.oeshop.component.me.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;
import com.viewpagerindicator.CustomTabIndicator;

public class RedOrderFragment_ViewBinding implements Unbinder {
  private RedOrderFragment target;

  @UiThread
  public RedOrderFragment_ViewBinding(RedOrderFragment target, View source) {
    this.target = target;

    target.setOrderType = Utils.findRequiredViewAsType(source, R.id.ct_order_type, "field 'setOrderType'", CustomTabIndicator.class);
    target.mVpPagers = Utils.findRequiredViewAsType(source, R.id.vp_pagers, "field 'mVpPagers'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setOrderType = null;
    target.mVpPagers = null;
  }
}
