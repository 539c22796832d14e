/*
 * Wires MyPlateActivity's content frame. The constructor looks up fl_content in the source view as
 * a FrameLayout, and unbind clears both that field and the target. A second unbind throws
 * IllegalStateException.
 */
package com.torsano.oeshop.component.car.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class MyPlateActivity_ViewBinding implements Unbinder {
  private MyPlateActivity target;

  public MyPlateActivity_ViewBinding(MyPlateActivity target, View source) {
    this.target = target;

    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MyPlateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlContent = null;
  }
}
