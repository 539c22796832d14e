/*
 * Binds ShopCarActivity's list, empty-state layout and go-home button from a source view, and
 * nulls them on unbind.
 */
package com.torsano.oeshop.component.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.PullExpendListView;

public class ShopCarActivity_ViewBinding implements Unbinder {
  private ShopCarActivity target;

  @UiThread
  public ShopCarActivity_ViewBinding(ShopCarActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when a view id is missing or of the wrong type, naming the
    // field in its message.
    target.pullExpendList = Utils.findRequiredViewAsType(source, R.id.pull_expend_list, "field 'pullExpendList'", PullExpendListView.class);
    target.goHomeBtn = Utils.findRequiredViewAsType(source, R.id.go_home_btn, "field 'goHomeBtn'", Button.class);
    target.rlShopCarEmpty = Utils.findRequiredViewAsType(source, R.id.rl_shop_car_empty, "field 'rlShopCarEmpty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCarActivity target = this.target;
    // target is nulled right after this check, so a second unbind throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullExpendList = null;
    target.goHomeBtn = null;
    target.rlShopCarEmpty = null;
  }
}
