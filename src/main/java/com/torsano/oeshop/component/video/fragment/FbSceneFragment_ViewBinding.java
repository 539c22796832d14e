/*
 * Fills an FbSceneFragment's grid, empty-state layout and progress bar fields from its inflated
 * view and nulls them on unbind. A missing or mistyped view throws during construction, and a
 * second unbind throws as well.
 */
package com.torsano.oeshop.component.video.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.cwidget.widget.ScrollGridView;
import com.torsano.oeshop.R;

public class FbSceneFragment_ViewBinding implements Unbinder {
  private FbSceneFragment target;

  public FbSceneFragment_ViewBinding(FbSceneFragment target, View source) {
    this.target = target;

    // The layout must declare gv_content as a ScrollGridView, or this lookup throws.
    target.gvContent = Utils.findRequiredViewAsType(source, R.id.gv_content, "field 'gvContent'", ScrollGridView.class);
    target.mNoScene = Utils.findRequiredViewAsType(source, R.id.ll_noScene, "field 'mNoScene'", LinearLayout.class);
    target.mContentLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'mContentLoading'", ContentLoadingProgressBar.class);
  }

  @Override
  public void unbind() {
    FbSceneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvContent = null;
    target.mNoScene = null;
    target.mContentLoading = null;
  }
}
