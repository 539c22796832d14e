/*
 * Binds MsgCenterActivity's fl_content frame into mFlContent, which getContainer returns, and
 * clears it on unbind. Unbinding twice throws IllegalStateException.
 */
package com.torsano.oeshop.component.me.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class MsgCenterActivity_ViewBinding implements Unbinder {
  private MsgCenterActivity target;

  public MsgCenterActivity_ViewBinding(MsgCenterActivity target, View source) {
    this.target = target;

    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MsgCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlContent = null;
  }
}
