/*
 * Connects FamilyFragment's two bound fields to views in its layout and clears them again. The
 * constructor looks up the recycler and the pull-to-refresh frame by id through ButterKnife's
 * Utils, which checks that each is present and of the right type. unbind sets both fields and the
 * stored target to null, and a second call throws IllegalStateException.
 */
package com.torsano.oeshop.component.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.cbase.ui.pullrefresh.DefaultPtrlFrameLayout;
import com.torsano.oeshop.R;

public class FamilyFragment_ViewBinding implements Unbinder {
  private FamilyFragment target;

  @UiThread
  public FamilyFragment_ViewBinding(FamilyFragment target, View source) {
    this.target = target;

    target.mRvFamilyContainer = Utils.findRequiredViewAsType(source, R.id.rv_family_container, "field 'mRvFamilyContainer'", RecyclerView.class);
    target.mDplContainer = Utils.findRequiredViewAsType(source, R.id.dpl_container, "field 'mDplContainer'", DefaultPtrlFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvFamilyContainer = null;
    target.mDplContainer = null;
  }
}
