/*
 * Looks up the grid, spinner and empty-state layout that AlotSceneFragment uses in an inflated
 * view and assigns them to its fields. unbind nulls those fields and can run only once per
 * binding.
 */
package com.torsano.oeshop.component.wellavo.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.cwidget.widget.ScrollGridView;
import com.torsano.oeshop.R;

public class AlotSceneFragment_ViewBinding implements Unbinder {
  private AlotSceneFragment target;

  public AlotSceneFragment_ViewBinding(AlotSceneFragment target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with this id or the view has another type.
    target.gvContent = Utils.findRequiredViewAsType(source, R.id.gv_content, "field 'gvContent'", ScrollGridView.class);
    target.mNoScene = Utils.findRequiredViewAsType(source, R.id.ll_noScene, "field 'mNoScene'", LinearLayout.class);
    target.mContentLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'mContentLoading'", ContentLoadingProgressBar.class);
  }

  @Override
  public void unbind() {
    AlotSceneFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvContent = null;
    target.mNoScene = null;
    target.mContentLoading = null;
  }
}
