/*
 * On construction, binds the fragment's grid and no-scene layout from the inflated view, failing
 * if either id is missing or of another type; unbind nulls both fields.
 */
package com.torsano.oeshop.component.video.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.cwidget.widget.ScrollGridView;
import com.torsano.oeshop.R;

public class SceneSwitchFragment_ViewBinding implements Unbinder {
  private SceneSwitchFragment target;

  public SceneSwitchFragment_ViewBinding(SceneSwitchFragment target, View source) {
    this.target = target;

    target.gvContent = Utils.findRequiredViewAsType(source, R.id.gv_content, "field 'gvContent'", ScrollGridView.class);
    target.mNoScene = Utils.findRequiredViewAsType(source, R.id.ll_noScene, "field 'mNoScene'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SceneSwitchFragment target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvContent = null;
    target.mNoScene = null;
  }
}
