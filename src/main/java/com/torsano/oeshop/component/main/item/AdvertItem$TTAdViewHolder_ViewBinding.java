/*
 * Butter Knife binding for TTAdViewHolder that finds the f_tt_cb frame, into which onBindItem
 * places third-party ad views, and clears that field on unbind.
 */
package com.torsano.oeshop.component.main.item;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class AdvertItem$TTAdViewHolder_ViewBinding implements Unbinder {
  private AdvertItem.TTAdViewHolder target;

  public AdvertItem$TTAdViewHolder_ViewBinding(AdvertItem.TTAdViewHolder target, View source) {
    this.target = target;

    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.f_tt_cb, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AdvertItem.TTAdViewHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
  }
}
