/*
 * Looks up the building-name TextView in a holder's item view and stores it in the holder's field.
 * unbind later clears that field, so the holder stops referencing the view.
 */
package com.torsano.oeshop.component.family.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class ElevatorAdapter$BuildingHolder_ViewBinding implements Unbinder {
  private ElevatorAdapter.BuildingHolder target;

  public ElevatorAdapter$BuildingHolder_ViewBinding(ElevatorAdapter.BuildingHolder target,
      View source) {
    this.target = target;

    target.mTvBuilding = Utils.findRequiredViewAsType(source, R.id.tv_building, "field 'mTvBuilding'", TextView.class);
  }

  @Override
  public void unbind() {
    ElevatorAdapter.BuildingHolder target = this.target;
    // The first unbind nulls target, so any second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBuilding = null;
  }
}
