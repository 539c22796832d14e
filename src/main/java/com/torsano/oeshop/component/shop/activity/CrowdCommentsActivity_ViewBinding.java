/*
 * Binds the activity's RecyclerView from the inflated view into commRecyclerView, failing at bind
 * time if the id is missing or the view is of another type. unbind nulls that field and the held
 * activity. Calling it again throws IllegalStateException because the target is already cleared.
 */
package com.torsano.oeshop.component.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class CrowdCommentsActivity_ViewBinding implements Unbinder {
  private CrowdCommentsActivity target;

  @UiThread
  public CrowdCommentsActivity_ViewBinding(CrowdCommentsActivity target, View source) {
    this.target = target;

    target.commRecyclerView = Utils.findRequiredViewAsType(source, R.id.comm_recycler_view, "field 'commRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CrowdCommentsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commRecyclerView = null;
  }
}
