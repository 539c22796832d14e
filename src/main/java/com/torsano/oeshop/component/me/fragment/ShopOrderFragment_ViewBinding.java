/*
 * Finds the tab indicator and the pager in the inflated view by id, typed as required, and stores
 * them into ShopOrderFragment's fields; unbind clears both fields. Because unbind nulls its
 * target, a second call throws IllegalStateException.
 */
package com.torsano.oeshop.component.me.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;
import com.viewpagerindicator.CustomTabIndicator;

public class ShopOrderFragment_ViewBinding implements Unbinder {
  private ShopOrderFragment target;

  public ShopOrderFragment_ViewBinding(ShopOrderFragment target, View source) {
    this.target = target;

    target.setOrderType = Utils.findRequiredViewAsType(source, R.id.ct_order_type, "field 'setOrderType'", CustomTabIndicator.class);
    target.mVpPagers = Utils.findRequiredViewAsType(source, R.id.vp_pagers, "field 'mVpPagers'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ShopOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setOrderType = null;
    target.mVpPagers = null;
  }
}
