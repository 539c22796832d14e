/*
 * Binds RentParkInfoFragment's single annotated field, the list view, from the given root view,
 * and unbind clears it; a second unbind throws IllegalStateException. The header views shown in
 * that list are looked up by the fragment itself.
 */
package com.torsano.oeshop.component.car.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class RentParkInfoFragment_ViewBinding implements Unbinder {
  private RentParkInfoFragment target;

  public RentParkInfoFragment_ViewBinding(RentParkInfoFragment target, View source) {
    this.target = target;

    target.mLv_auditing_rentpark = Utils.findRequiredViewAsType(source, R.id.lv_auditing_rentpark, "field 'mLv_auditing_rentpark'", ListView.class);
  }

  @Override
  public void unbind() {
    RentParkInfoFragment target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLv_auditing_rentpark = null;
  }
}
