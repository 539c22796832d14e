/*
 * Binds FeebiApplyActivity's three TextViews by id from the source view and routes clicks on the
 * agree and refuse views to the activity's onViewClicked through debouncing listeners. unbind
 * reverses this by clearing the fields and listeners and releasing the target.
 */
package com.torsano.oeshop.reactnative.reactactivity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class FeebiApplyActivity_ViewBinding implements Unbinder {
  private FeebiApplyActivity target;

  /**
   * Kept so unbind can detach the listeners from the same views.
   */
  private View agreeView;
  private View refuseView;

  public FeebiApplyActivity_ViewBinding(final FeebiApplyActivity target, View source) {
    this.target = target;

    // A required lookup throws with the quoted field description if the id is absent from the
    // layout.
    target.tvFeebiApplyconten = Utils.findRequiredViewAsType(source, R.id.tv_feebi_applyconten, "field 'tvFeebiApplyconten'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_feebi_applyagree, "field 'tvFeebiApplyagree' and method 'onViewClicked'");
    target.tvFeebiApplyagree = Utils.castView(view, R.id.tv_feebi_applyagree, "field 'tvFeebiApplyagree'", TextView.class);
    agreeView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not send the
    // request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feebi_applyrefuse, "field 'tvFeebiApplyrefuse' and method 'onViewClicked'");
    target.tvFeebiApplyrefuse = Utils.castView(view, R.id.tv_feebi_applyrefuse, "field 'tvFeebiApplyrefuse'", TextView.class);
    refuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    FeebiApplyActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here instead of dereferencing
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFeebiApplyconten = null;
    target.tvFeebiApplyagree = null;
    target.tvFeebiApplyrefuse = null;

    agreeView.setOnClickListener(null);
    agreeView = null;
    refuseView.setOnClickListener(null);
    refuseView = null;
  }
}
