/*
 * Connects ElevatorSettingFragment to its layout. The constructor finds each view in source, casts
 * it to the field's type and stores it on the fragment. It also gives the five clickable rows a
 * listener that forwards to the fragment's onClick. unbind undoes this once, nulling the
 * fragment's view fields and detaching those listeners, which is why the fragment null-checks
 * mTvDefaultFloor and mTvConnectionType.
 */
package com.torsano.oeshop.component.family.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class ElevatorSettingFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value is how a repeated unbind is detected.
   */
  private ElevatorSettingFragment target;

  /**
   * The five clicked views are kept only so unbind can remove their listeners.
   */
  private View viewAutoLift;

  private View viewCreateLauncher;

  private View viewSetDefault;

  private View viewApplyFloor;

  private View viewLiftHelp;

  public ElevatorSettingFragment_ViewBinding(final ElevatorSettingFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if the id is missing from the layout, naming the quoted field
    // in the message, so a layout mismatch fails at bind time rather than as a later null.
    target.mIvAutoLift = Utils.findRequiredViewAsType(source, R.id.iv_auto_lift, "field 'mIvAutoLift'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_auto_lift, "field 'mLlAutoLift' and method 'onClick'");
    target.mLlAutoLift = Utils.castView(view, R.id.ll_auto_lift, "field 'mLlAutoLift'", LinearLayout.class);
    viewAutoLift = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a fast double
    // tap runs onClick once and does not open two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_create_launcher, "field 'mLlCreateLauncher' and method 'onClick'");
    target.mLlCreateLauncher = Utils.castView(view, R.id.ll_create_launcher, "field 'mLlCreateLauncher'", LinearLayout.class);
    viewCreateLauncher = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvDefaultFloor = Utils.findRequiredViewAsType(source, R.id.tv_default_floor, "field 'mTvDefaultFloor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_set_default, "field 'mLlSetDefault' and method 'onClick'");
    target.mLlSetDefault = Utils.castView(view, R.id.ll_set_default, "field 'mLlSetDefault'", LinearLayout.class);
    viewSetDefault = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_apply_floor, "field 'mLlApplyFloor' and method 'onClick'");
    target.mLlApplyFloor = Utils.castView(view, R.id.ll_apply_floor, "field 'mLlApplyFloor'", LinearLayout.class);
    viewApplyFloor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lift_help, "field 'mLlLiftHelp' and method 'onClick'");
    target.mLlLiftHelp = Utils.castView(view, R.id.ll_lift_help, "field 'mLlLiftHelp'", LinearLayout.class);
    viewLiftHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvConnectionType = Utils.findRequiredViewAsType(source, R.id.tv_connection_type, "field 'mTvConnectionType'", TextView.class);
    // mLlConnectionType gets a field but no click listener, since its id is not among the
    // fragment's @OnClick ids.
    target.mLlConnectionType = Utils.findRequiredViewAsType(source, R.id.ll_connection_type, "field 'mLlConnectionType'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ElevatorSettingFragment target = this.target;
    // A second unbind throws instead of running again on an already cleared fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAutoLift = null;
    target.mLlAutoLift = null;
    target.mLlCreateLauncher = null;
    target.mTvDefaultFloor = null;
    target.mLlSetDefault = null;
    target.mLlApplyFloor = null;
    target.mLlLiftHelp = null;
    target.mTvConnectionType = null;
    target.mLlConnectionType = null;

    // Detaching the listeners drops the views' references to the fragment through the anonymous
    // listener classes.
    viewAutoLift.setOnClickListener(null);
    viewAutoLift = null;
    viewCreateLauncher.setOnClickListener(null);
    viewCreateLauncher = null;
    viewSetDefault.setOnClickListener(null);
    viewSetDefault = null;
    viewApplyFloor.setOnClickListener(null);
    viewApplyFloor = null;
    viewLiftHelp.setOnClickListener(null);
    viewLiftHelp = null;
  }
}
