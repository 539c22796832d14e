/*
 * Butter Knife binding for CrowdGoodsListItem.ListsHolder. The constructor finds the two tab radio
 * buttons and the container layout by id and stores them in the holder. unbind nulls the three
 * fields. The two RecyclerView fields of the holder are not handled here; the holder creates them
 * itself.
 */
package com.torsano.oeshop.component.shop.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class CrowdGoodsListItem$ListsHolder_ViewBinding implements Unbinder {
  private CrowdGoodsListItem.ListsHolder target;

  @UiThread
  public CrowdGoodsListItem$ListsHolder_ViewBinding(CrowdGoodsListItem.ListsHolder target,
      View source) {
    this.target = target;

    // Each lookup also checks the type, so these ids must refer to a RadioButton, a RadioButton
    // and a RelativeLayout.
    target.tvCrowdTab = Utils.findRequiredViewAsType(source, R.id.tv_crowd_tab, "field 'tvCrowdTab'", RadioButton.class);
    target.tvGoodsTab = Utils.findRequiredViewAsType(source, R.id.tv_goods_tab, "field 'tvGoodsTab'", RadioButton.class);
    target.rlRecycleviewLyt = Utils.findRequiredViewAsType(source, R.id.rl_recycleview_lyt, "field 'rlRecycleviewLyt'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CrowdGoodsListItem.ListsHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCrowdTab = null;
    target.tvGoodsTab = null;
    target.rlRecycleviewLyt = null;
  }
}
