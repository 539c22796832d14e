/*
 * Binds ElevatorApplyActivity's views for ButterKnife. The constructor looks up each required view
 * in the source view by id, casts it, and stores it in the activity's fields. It also sends clicks
 * on the layout row and on the button to the activity's onClick. unbind undoes this once, clearing
 * the fields and removing both listeners.
 */
package com.torsano.oeshop.component.family.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class ElevatorApplyActivity_ViewBinding implements Unbinder {
  private ElevatorApplyActivity target;

  /**
   * Kept so unbind can remove the click listener. unbind nulls the activity's own RelativeLayout
   * field before it reaches this one.
   */
  private View rlElevatorApplyView;

  private View btElevatorApplyView;

  public ElevatorApplyActivity_ViewBinding(final ElevatorApplyActivity target, View source) {
    this.target = target;

    View view;
    target.mTvApplyNew = Utils.findRequiredViewAsType(source, R.id.tv_apply_new, "field 'mTvApplyNew'", TextView.class);
    target.mTvElevatorApply = Utils.findRequiredViewAsType(source, R.id.tv_elevator_apply, "field 'mTvElevatorApply'", TextView.class);
    // findRequiredView throws if the id is missing from source, so a layout without this view
    // fails at bind time rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.rl_elevator_apply, "field 'mRlElevatorApply' and method 'onClick'");
    target.mRlElevatorApply = Utils.castView(view, R.id.rl_elevator_apply, "field 'mRlElevatorApply'", RelativeLayout.class);
    rlElevatorApplyView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled, so quick double taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_elevator_apply, "field 'mBtElevatorApply' and method 'onClick'");
    target.mBtElevatorApply = Utils.castView(view, R.id.bt_elevator_apply, "field 'mBtElevatorApply'", Button.class);
    btElevatorApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ElevatorApplyActivity target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvApplyNew = null;
    target.mTvElevatorApply = null;
    target.mRlElevatorApply = null;
    target.mBtElevatorApply = null;

    rlElevatorApplyView.setOnClickListener(null);
    rlElevatorApplyView = null;
    btElevatorApplyView.setOnClickListener(null);
    btElevatorApplyView = null;
  }
}
