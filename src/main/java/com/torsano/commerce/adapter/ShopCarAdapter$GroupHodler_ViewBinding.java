/*
 * Binds the group header's check box and title from a view into a ShopCarAdapter.GroupHodler, and
 * clears both fields on unbind. Each lookup throws when its id is missing or has the wrong type.
 * unbind can run only once and throws IllegalStateException on a repeat.
 */
package com.torsano.commerce.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.commerce.R;

public class ShopCarAdapter$GroupHodler_ViewBinding implements Unbinder {
  private ShopCarAdapter.GroupHodler target;

  public ShopCarAdapter$GroupHodler_ViewBinding(ShopCarAdapter.GroupHodler target, View source) {
    this.target = target;

    target.shopCarStatusHeader = Utils.findRequiredViewAsType(source, R.id.shop_car_status_header, "field 'shopCarStatusHeader'", CheckBox.class);
    target.shopCarGroupTitle = Utils.findRequiredViewAsType(source, R.id.shop_car_group_title, "field 'shopCarGroupTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopCarAdapter.GroupHodler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopCarStatusHeader = null;
    target.shopCarGroupTitle = null;
  }
}
