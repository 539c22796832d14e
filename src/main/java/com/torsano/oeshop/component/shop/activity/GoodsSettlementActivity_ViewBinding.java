/*
 * Fills the seven view fields of GoodsSettlementActivity, covering the recipient name, address and
 * phone, the address containers, the recycler view and the header layout, from views in the source
 * view, and nulls them again on unbind.
 */
package com.torsano.oeshop.component.shop.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class GoodsSettlementActivity_ViewBinding implements Unbinder {
  private GoodsSettlementActivity target;

  /**
   * Each findRequiredViewAsType throws if its id is absent or the view has the wrong type, so the
   * layout must contain all seven.
   */
  public GoodsSettlementActivity_ViewBinding(GoodsSettlementActivity target, View source) {
    this.target = target;

    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tvUsername, "field 'tvUsername'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvPhonenumber = Utils.findRequiredViewAsType(source, R.id.tvPhonenumber, "field 'tvPhonenumber'", TextView.class);
    target.llAddressContainer = Utils.findRequiredViewAsType(source, R.id.llAddressContainer, "field 'llAddressContainer'", LinearLayout.class);
    target.llAddressBtnContainer = Utils.findRequiredViewAsType(source, R.id.llAddressBtnContainer, "field 'llAddressBtnContainer'", LinearLayout.class);
    target.commRecyclerView = Utils.findRequiredViewAsType(source, R.id.comm_recycler_view, "field 'commRecyclerView'", RecyclerView.class);
    // The field addrHeaderLyt is bound to the settlement_header_lyt id.
    target.addrHeaderLyt = Utils.findRequiredViewAsType(source, R.id.settlement_header_lyt, "field 'addrHeaderLyt'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GoodsSettlementActivity target = this.target;
    // Calling unbind twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUsername = null;
    target.tvAddress = null;
    target.tvPhonenumber = null;
    target.llAddressContainer = null;
    target.llAddressBtnContainer = null;
    target.commRecyclerView = null;
    target.addrHeaderLyt = null;
  }
}
