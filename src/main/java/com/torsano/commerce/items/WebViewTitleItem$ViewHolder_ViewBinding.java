/*
 * Connects a WebViewTitleItem.ViewHolder to its title TextView: the constructor looks it up by id
 * and stores it, and unbind clears both the field and the target.
 */
package com.torsano.commerce.items;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.commerce.R;

public class WebViewTitleItem$ViewHolder_ViewBinding implements Unbinder {
  private WebViewTitleItem.ViewHolder target;

  public WebViewTitleItem$ViewHolder_ViewBinding(WebViewTitleItem.ViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException if tv_title is missing or is not a TextView.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    WebViewTitleItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
  }
}
