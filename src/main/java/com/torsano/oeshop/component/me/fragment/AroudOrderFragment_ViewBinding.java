/*
 * Looks up the fragment's tab indicator and view pager by id in the inflated layout and fails if
 * either is missing or of the wrong type. unbind clears both fields.
 */
package com.torsano.oeshop.component.me.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;
import com.viewpagerindicator.CustomTabIndicator;

public class AroudOrderFragment_ViewBinding implements Unbinder {
  private AroudOrderFragment target;

  public AroudOrderFragment_ViewBinding(AroudOrderFragment target, View source) {
    this.target = target;

    target.setOrderType = Utils.findRequiredViewAsType(source, R.id.ct_order_type, "field 'setOrderType'", CustomTabIndicator.class);
    target.mVpPagers = Utils.findRequiredViewAsType(source, R.id.vp_pagers, "field 'mVpPagers'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AroudOrderFragment target = this.target;
    // The target is cleared first, so any later unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setOrderType = null;
    target.mVpPagers = null;
  }
}
