/*
 * Binds a grid cell's image view and text view onto its holder, then clears them again. The
 * constructor fills both fields from the inflated cell. Unbind nulls the stored target, so it can
 * run only once.
 */
package com.torsano.oeshop.common.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class PickWMImageGridView$ViewHolder_ViewBinding implements Unbinder {
  private PickWMImageGridView.ViewHolder target;

  public PickWMImageGridView$ViewHolder_ViewBinding(PickWMImageGridView.ViewHolder target,
      View source) {
    this.target = target;

    target.mIvItemPickImg = Utils.findRequiredViewAsType(source, R.id.iv_item_pickImg, "field 'mIvItemPickImg'", ImageView.class);
    target.mTvItemPickImg = Utils.findRequiredViewAsType(source, R.id.tv_item_pickImg, "field 'mTvItemPickImg'", TextView.class);
  }

  @Override
  public void unbind() {
    PickWMImageGridView.ViewHolder target = this.target;
    // A second unbind finds the target already nulled and fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvItemPickImg = null;
    target.mTvItemPickImg = null;
  }
}
