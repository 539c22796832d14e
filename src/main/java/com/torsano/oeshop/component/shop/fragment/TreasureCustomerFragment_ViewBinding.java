/*
 * Binds the join hint layout and the participant list of TreasureCustomerFragment. Each lookup
 * throws IllegalStateException if the id is missing or the view is not the declared class. unbind
 * reads and nulls its target first, so a second call throws instead of clearing again, and it then
 * nulls both fragment fields.
 */
package com.torsano.oeshop.component.shop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.CustomListView;

public class TreasureCustomerFragment_ViewBinding implements Unbinder {
  private TreasureCustomerFragment target;

  /**
   * Must run on the UI thread, after the layout has been inflated.
   */
  @UiThread
  public TreasureCustomerFragment_ViewBinding(TreasureCustomerFragment target, View source) {
    this.target = target;

    target.mRlJoinHintTreasureCustomer = Utils.findRequiredViewAsType(source, R.id.rl_joinHint_treasureCustomer, "field 'mRlJoinHintTreasureCustomer'", RelativeLayout.class);
    target.cLvTreasureCustomer = Utils.findRequiredViewAsType(source, R.id.cLv_treasureCustomer, "field 'cLvTreasureCustomer'", CustomListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TreasureCustomerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlJoinHintTreasureCustomer = null;
    target.cLvTreasureCustomer = null;
  }
}
