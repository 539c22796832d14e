/*
 * Binds the fragment's recycler view from the inflated layout and clears it on unbind.
 * findRequiredViewAsType fails when the id is missing or of another type, and a second unbind
 * throws because target is already null.
 */
package com.torsano.oeshop.component.shop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class NewCrowdFragment_ViewBinding implements Unbinder {
  private NewCrowdFragment target;

  @UiThread
  public NewCrowdFragment_ViewBinding(NewCrowdFragment target, View source) {
    this.target = target;

    target.mCommRecyclerView = Utils.findRequiredViewAsType(source, R.id.comm_recycler_view, "field 'mCommRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCrowdFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommRecyclerView = null;
  }
}
