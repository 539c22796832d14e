/*
 * Binds GCDWebviewActivity's web view, an AdvancedWebView at wv_pager, and its web_container frame
 * to views in the source view, and nulls both fields on unbind, which may run only once.
 */
package com.torsano.oeshop.component.shop.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.cwidget.widget.AdvancedWebView;
import com.torsano.oeshop.R;

public class GCDWebviewActivity_ViewBinding implements Unbinder {
  private GCDWebviewActivity target;

  public GCDWebviewActivity_ViewBinding(GCDWebviewActivity target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing or the view type differs.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_pager, "field 'mWebView'", AdvancedWebView.class);
    target.mWebContainer = Utils.findRequiredViewAsType(source, R.id.web_container, "field 'mWebContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    GCDWebviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mWebContainer = null;
  }
}
