/*
 * Binds the RecyclerView and back-to-top icon of CrowdDetailActivity to its fields and clears them
 * again; unbind may run only once, since a second call finds no target and throws.
 */
package com.torsano.oeshop.component.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class CrowdDetailActivity_ViewBinding implements Unbinder {
  private CrowdDetailActivity target;

  @UiThread
  public CrowdDetailActivity_ViewBinding(CrowdDetailActivity target, View source) {
    this.target = target;

    // Both lookups are required: a missing id or a view of another type makes Butter Knife throw,
    // naming the field.
    target.mCommRecyclerView = Utils.findRequiredViewAsType(source, R.id.comm_recycler_view, "field 'mCommRecyclerView'", RecyclerView.class);
    target.ivListTop = Utils.findRequiredViewAsType(source, R.id.iv_list_top, "field 'ivListTop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CrowdDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommRecyclerView = null;
    target.ivListTop = null;
  }
}
