/*
 * Binds the config holder's single grid view from an inflated layout and clears it on unbind,
 * which may run only once.
 */
package com.torsano.oeshop.component.renthuose.item;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class RentHuoseInfoConfigItem$ViewHolder_ViewBinding implements Unbinder {
  private RentHuoseInfoConfigItem.ViewHolder target;

  public RentHuoseInfoConfigItem$ViewHolder_ViewBinding(RentHuoseInfoConfigItem.ViewHolder target,
      View source) {
    this.target = target;

    // Fails and names the quoted field if gv_config is missing or is not a GridView.
    target.mGvConfig = Utils.findRequiredViewAsType(source, R.id.gv_config, "field 'mGvConfig'", GridView.class);
  }

  @Override
  public void unbind() {
    RentHuoseInfoConfigItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a second unbind throws.
    this.target = null;

    target.mGvConfig = null;
  }
}
