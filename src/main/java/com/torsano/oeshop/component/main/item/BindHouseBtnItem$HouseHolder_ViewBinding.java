/*
 * Fills the add and next TextView fields of a BindHouseBtnItem.HouseHolder from a layout and
 * clears them on unbind.
 */
package com.torsano.oeshop.component.main.item;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class BindHouseBtnItem$HouseHolder_ViewBinding implements Unbinder {
  private BindHouseBtnItem.HouseHolder target;

  public BindHouseBtnItem$HouseHolder_ViewBinding(BindHouseBtnItem.HouseHolder target,
      View source) {
    this.target = target;

    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", TextView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", TextView.class);
  }

  @Override
  public void unbind() {
    BindHouseBtnItem.HouseHolder target = this.target;
    // Unbinding twice throws, since target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAdd = null;
    target.btnNext = null;
  }
}
