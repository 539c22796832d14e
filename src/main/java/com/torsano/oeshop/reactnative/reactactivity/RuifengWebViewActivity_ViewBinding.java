/*
 * Binds RuifengWebViewActivity's web view: the constructor finds the view with id web_container in
 * the given source and stores it in mWebView, and fails if it is missing or is not a WebView.
 * unbind clears the field and throws if it is called a second time.
 */
package com.torsano.oeshop.reactnative.reactactivity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class RuifengWebViewActivity_ViewBinding implements Unbinder {
  private RuifengWebViewActivity activity;

  public RuifengWebViewActivity_ViewBinding(RuifengWebViewActivity activity, View source) {
    this.activity = activity;

    activity.mWebView = Utils.findRequiredViewAsType(source, R.id.web_container, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    RuifengWebViewActivity target = activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.mWebView = null;
  }
}
