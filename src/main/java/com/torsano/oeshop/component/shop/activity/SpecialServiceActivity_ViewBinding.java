/*
 * Binds SpecialServiceActivity's single RecyclerView field to the view with id rv_special_service,
 * and clears that field on unbind.
 */
package com.torsano.oeshop.component.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class SpecialServiceActivity_ViewBinding implements Unbinder {
  private SpecialServiceActivity target;

  @UiThread
  public SpecialServiceActivity_ViewBinding(SpecialServiceActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks that id, naming mRvSpecialService in the message.
    target.mRvSpecialService = Utils.findRequiredViewAsType(source, R.id.rv_special_service, "field 'mRvSpecialService'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialServiceActivity target = this.target;
    // The target is nulled before the field, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvSpecialService = null;
  }
}
