/*
 * Binds a section header's spacer view and its title and date-range TextViews into a
 * SectionHolder, and nulls all three on unbind.
 */
package com.torsano.oeshop.component.family.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class ElevatorAdapter$SectionHolder_ViewBinding implements Unbinder {
  private ElevatorAdapter.SectionHolder target;

  public ElevatorAdapter$SectionHolder_ViewBinding(ElevatorAdapter.SectionHolder target,
      View source) {
    this.target = target;

    // The spacer is fetched as a plain View because the adapter only toggles its visibility.
    target.mVSpace = Utils.findRequiredView(source, R.id.v_space, "field 'mVSpace'");
    target.mTvFloorSection = Utils.findRequiredViewAsType(source, R.id.tv_floor_section, "field 'mTvFloorSection'", TextView.class);
    target.mTvFloorDate = Utils.findRequiredViewAsType(source, R.id.tv_floor_date, "field 'mTvFloorDate'", TextView.class);
  }

  @Override
  public void unbind() {
    ElevatorAdapter.SectionHolder target = this.target;
    // A second unbind throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVSpace = null;
    target.mTvFloorSection = null;
    target.mTvFloorDate = null;
  }
}
