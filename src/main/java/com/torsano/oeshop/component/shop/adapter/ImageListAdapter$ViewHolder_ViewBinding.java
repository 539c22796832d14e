/*
 * ButterKnife binding for ImageListAdapter.ViewHolder that finds the iv_shop_evaluate ImageView in
 * the item view and stores it in the holder's Image field. unbind nulls that field and may run
 * only once, since it clears its own target reference first.
 */
package com.torsano.oeshop.component.shop.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class ImageListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ImageListAdapter.ViewHolder target;

  public ImageListAdapter$ViewHolder_ViewBinding(ImageListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.Image = Utils.findRequiredViewAsType(source, R.id.iv_shop_evaluate, "field 'Image'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImageListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Image = null;
  }
}
