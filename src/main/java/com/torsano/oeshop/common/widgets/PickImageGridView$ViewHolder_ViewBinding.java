/*
 * Binds a PickImageGridView.ViewHolder's text and image fields to the child views found by id in
 * an inflated item layout. The constructor does the lookups, and unbind clears both fields again.
 */
package com.torsano.oeshop.common.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class PickImageGridView$ViewHolder_ViewBinding implements Unbinder {
  private PickImageGridView.ViewHolder target;

  public PickImageGridView$ViewHolder_ViewBinding(PickImageGridView.ViewHolder target, View source) {
    this.target = target;

    target.mTvItemPickImg = Utils.findRequiredViewAsType(source, R.id.tv_item_pickImg, "field 'mTvItemPickImg'", TextView.class);
    target.mIvItemPickImg = Utils.findRequiredViewAsType(source, R.id.iv_item_pickImg, "field 'mIvItemPickImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    PickImageGridView.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvItemPickImg = null;
    target.mIvItemPickImg = null;
  }
}
