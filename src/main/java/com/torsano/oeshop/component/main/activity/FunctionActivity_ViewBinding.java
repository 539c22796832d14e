/*
 * Assigns FunctionActivity's single DynamicLayout field by id from the source view and clears it
 * on unbind. A second unbind throws IllegalStateException because target is nulled first.
 */
package com.torsano.oeshop.component.main.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.dynamiclayout.DynamicLayout;

public class FunctionActivity_ViewBinding implements Unbinder {
  private FunctionActivity target;

  public FunctionActivity_ViewBinding(FunctionActivity target, View source) {
    this.target = target;

    target.mDlFunctions = Utils.findRequiredViewAsType(source, R.id.dl_functions, "field 'mDlFunctions'", DynamicLayout.class);
  }

  @Override
  public void unbind() {
    FunctionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDlFunctions = null;
  }
}
