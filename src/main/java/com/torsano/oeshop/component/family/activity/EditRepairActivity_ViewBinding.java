/*
 * Binds the edit-repair screen's one container view into the activity's field and clears that
 * field again on unbind.
 */
package com.torsano.oeshop.component.family.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class EditRepairActivity_ViewBinding implements Unbinder {
  private EditRepairActivity target;

  public EditRepairActivity_ViewBinding(EditRepairActivity target, View source) {
    this.target = target;

    target.containerEditRepair = Utils.findRequiredViewAsType(source, R.id.container_edit_repair, "field 'containerEditRepair'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    EditRepairActivity target = this.target;
    // A second unbind call throws here, because the first one already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerEditRepair = null;
  }
}
