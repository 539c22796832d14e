/*
 * Connects a WebViewItem.ViewHolder to its CustomWebView, which is found by id in the constructor
 * and cleared by unbind; a second unbind throws IllegalStateException.
 */
package com.torsano.commerce.items;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.commerce.R;
import com.torsano.commerce.custom.CustomWebView;

public class WebViewItem$ViewHolder_ViewBinding implements Unbinder {
  private WebViewItem.ViewHolder target;

  public WebViewItem$ViewHolder_ViewBinding(WebViewItem.ViewHolder target, View source) {
    this.target = target;

    // Fails with IllegalStateException if content_webview is absent or is not a CustomWebView.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.content_webview, "field 'mWebView'", CustomWebView.class);
  }

  @Override
  public void unbind() {
    WebViewItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
