/*
 * Connects each view field of the participant-row holder to the view with the matching id in a row
 * layout, and disconnects them. The constructor looks up all six fields with
 * Utils.findRequiredViewAsType, which throws if a view is missing or of another class. unbind
 * nulls them and throws if called again.
 */
package com.torsano.oeshop.component.shop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.MaskedImage;

public class TreasureCustomerAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here marks the binding as already released.
   */
  private TreasureCustomerAdapter.ViewHolder target;

  @UiThread
  public TreasureCustomerAdapter$ViewHolder_ViewBinding(TreasureCustomerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The avatar id must be a MaskedImage in the layout, or this lookup throws.
    target.mIvHeadImgItemTreasureCustomer = Utils.findRequiredViewAsType(source, R.id.iv_headImg_item_treasureCustomer, "field 'mIvHeadImgItemTreasureCustomer'", MaskedImage.class);
    target.mTvNameItemTreasureCustomer = Utils.findRequiredViewAsType(source, R.id.tv_name_item_treasureCustomer, "field 'mTvNameItemTreasureCustomer'", TextView.class);
    target.mTvPeopleCountItemTreasureCustomer = Utils.findRequiredViewAsType(source, R.id.tv_peopleCount_item_treasureCustomer, "field 'mTvPeopleCountItemTreasureCustomer'", TextView.class);
    target.mTvLuckyNoItemTreasureCustomer = Utils.findRequiredViewAsType(source, R.id.tv_luckyNo_item_treasureCustomer, "field 'mTvLuckyNoItemTreasureCustomer'", TextView.class);
    target.mIvCheckItemTreasureCustomer = Utils.findRequiredViewAsType(source, R.id.iv_check_item_treasureCustomer, "field 'mIvCheckItemTreasureCustomer'", ImageView.class);
    target.mTvTimeItemTreasureCustomer = Utils.findRequiredViewAsType(source, R.id.tv_time_item_treasureCustomer, "field 'mTvTimeItemTreasureCustomer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TreasureCustomerAdapter.ViewHolder target = this.target;
    // Throws on the second call, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder outlive the row without keeping its views.
    target.mIvHeadImgItemTreasureCustomer = null;
    target.mTvNameItemTreasureCustomer = null;
    target.mTvPeopleCountItemTreasureCustomer = null;
    target.mTvLuckyNoItemTreasureCustomer = null;
    target.mIvCheckItemTreasureCustomer = null;
    target.mTvTimeItemTreasureCustomer = null;
  }
}
