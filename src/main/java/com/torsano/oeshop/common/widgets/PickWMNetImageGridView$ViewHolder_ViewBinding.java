/*
 * Binds a PickWMNetImageGridView.ViewHolder to its cell view: the constructor looks up the image
 * view and the text view by id and stores them in the holder, and unbind clears both fields.
 */
package com.torsano.oeshop.common.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class PickWMNetImageGridView$ViewHolder_ViewBinding implements Unbinder {
  private PickWMNetImageGridView.ViewHolder target;

  public PickWMNetImageGridView$ViewHolder_ViewBinding(PickWMNetImageGridView.ViewHolder target, View source) {
    this.target = target;

    target.mIvItemPickImg = Utils.findRequiredViewAsType(source, R.id.iv_item_pickImg, "field 'mIvItemPickImg'", ImageView.class);
    target.mTvItemPickImg = Utils.findRequiredViewAsType(source, R.id.tv_item_pickImg, "field 'mTvItemPickImg'", TextView.class);
  }

  @Override
  public void unbind() {
    PickWMNetImageGridView.ViewHolder target = this.target;
    // A second unbind call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvItemPickImg = null;
    target.mTvItemPickImg = null;
  }
}
