/*
 * Finds the ll_reason LinearLayout in the given root view and assigns it to the activity's
 * mLlreason field; unbind clears it again.
 */
package com.torsano.oeshop.component.renthuose.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class RejectReasonAcitvity_ViewBinding implements Unbinder {
  private RejectReasonAcitvity target;

  public RejectReasonAcitvity_ViewBinding(RejectReasonAcitvity target, View source) {
    this.target = target;

    target.mLlreason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'mLlreason'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RejectReasonAcitvity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlreason = null;
  }
}
