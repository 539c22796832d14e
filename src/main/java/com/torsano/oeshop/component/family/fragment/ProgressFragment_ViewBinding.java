/*
 * Connects ProgressFragment's annotated view fields to the views in an inflated layout. The
 * constructor looks up each required id in source, checks its type and stores it on the target;
 * unbind sets the same fields back to null and drops the target.
 */
package com.torsano.oeshop.component.family.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class ProgressFragment_ViewBinding implements Unbinder {
  private ProgressFragment target;

  public ProgressFragment_ViewBinding(ProgressFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is missing or the view has
    // another type.
    target.mBeforePic = Utils.findRequiredViewAsType(source, R.id.rl_progress_before, "field 'mBeforePic'", RelativeLayout.class);
    target.mAfterPic = Utils.findRequiredViewAsType(source, R.id.rl_progress_after, "field 'mAfterPic'", RelativeLayout.class);
    target.mP2 = Utils.findRequiredViewAsType(source, R.id.tv_family_progeress2, "field 'mP2'", TextView.class);
    target.mP3 = Utils.findRequiredViewAsType(source, R.id.tv_family_progeress3, "field 'mP3'", TextView.class);
    target.mP4 = Utils.findRequiredViewAsType(source, R.id.tv_family_progeress4, "field 'mP4'", TextView.class);
    target.mTvProgress2 = Utils.findRequiredViewAsType(source, R.id.tv_progress2, "field 'mTvProgress2'", TextView.class);
    target.mTvProgress3 = Utils.findRequiredViewAsType(source, R.id.tv_progress3, "field 'mTvProgress3'", TextView.class);
    target.mTvProgress4 = Utils.findRequiredViewAsType(source, R.id.tv_progress4, "field 'mTvProgress4'", TextView.class);
  }

  @Override
  public void unbind() {
    ProgressFragment target = this.target;
    // The target is cleared just below, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBeforePic = null;
    target.mAfterPic = null;
    target.mP2 = null;
    target.mP3 = null;
    target.mP4 = null;
    target.mTvProgress2 = null;
    target.mTvProgress3 = null;
    target.mTvProgress4 = null;
  }
}
