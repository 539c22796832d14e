/*
 * Connects one SpecialServiceHolder to the views inside its item layout. The constructor finds the
 * title text view and the service grid by id and stores them on the holder, failing if either is
 * missing or has another type. unbind then sets both fields back to null.
 */
package com.torsano.oeshop.component.shop.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.CustomGridView;

public class SpecialServiceItem$SpecialServiceHolder_ViewBinding implements Unbinder {
  private SpecialServiceItem.SpecialServiceHolder target;

  @UiThread
  public SpecialServiceItem$SpecialServiceHolder_ViewBinding(SpecialServiceItem.SpecialServiceHolder target, View source) {
    this.target = target;

    target.mTvServiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_service_title, "field 'mTvServiceTitle'", TextView.class);
    target.mGvShopService = Utils.findRequiredViewAsType(source, R.id.gv_shop_service, "field 'mGvShopService'", CustomGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialServiceItem.SpecialServiceHolder target = this.target;
    // A second call to unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvServiceTitle = null;
    target.mGvShopService = null;
  }
}
