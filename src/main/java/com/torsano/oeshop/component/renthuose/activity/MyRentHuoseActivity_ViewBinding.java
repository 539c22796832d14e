/*
 * Finds the view with id prrv_my_rent_huose in the given root view and assigns it to the
 * activity's list field; unbind clears that field again.
 */
package com.torsano.oeshop.component.renthuose.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.cbase.ui.pullrefresh.PullRefreshRecyclerView;
import com.torsano.oeshop.R;

public class MyRentHuoseActivity_ViewBinding implements Unbinder {
  private MyRentHuoseActivity target;

  public MyRentHuoseActivity_ViewBinding(MyRentHuoseActivity target, View source) {
    this.target = target;

    target.mPrrvMyRentHuose = Utils.findRequiredViewAsType(source, R.id.prrv_my_rent_huose, "field 'mPrrvMyRentHuose'", PullRefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    MyRentHuoseActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPrrvMyRentHuose = null;
  }
}
