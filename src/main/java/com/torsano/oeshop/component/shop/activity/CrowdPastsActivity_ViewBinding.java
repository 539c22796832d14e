/*
 * Binds the RecyclerView and the ImageView with id iv_list_top from a given root view onto a
 * CrowdPastsActivity's fields, and unbind later clears them.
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

public class CrowdPastsActivity_ViewBinding implements Unbinder {
  private CrowdPastsActivity target;

  @UiThread
  public CrowdPastsActivity_ViewBinding(CrowdPastsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if either id is missing from source or the
    // view has another type, so the layout must contain both.
    target.mCommRecyclerView = Utils.findRequiredViewAsType(source, R.id.comm_recycler_view, "field 'mCommRecyclerView'", RecyclerView.class);
    target.ivListTop = Utils.findRequiredViewAsType(source, R.id.iv_list_top, "field 'ivListTop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CrowdPastsActivity target = this.target;
    // A second unbind throws instead of passing silently, because target is set to null on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommRecyclerView = null;
    target.ivListTop = null;
  }
}
