/*
 * Binds the ListView with id lv_use_coupon from a source view onto a MyUseCouponsListActivity and
 * nulls that field on unbind. The constructor must run first, and unbind may run only once.
 */
package com.torsano.oeshop.component.shop.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class MyUseCouponsListActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind. A second unbind sees the null and throws.
   */
  private MyUseCouponsListActivity target;

  public MyUseCouponsListActivity_ViewBinding(MyUseCouponsListActivity target, View source) {
    this.target = target;

    // Throws if the view is missing from the layout or has another type.
    target.mLvUseCoupon = Utils.findRequiredViewAsType(source, R.id.lv_use_coupon, "field 'mLvUseCoupon'", ListView.class);
  }

  @Override
  public void unbind() {
    MyUseCouponsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvUseCoupon = null;
  }
}
