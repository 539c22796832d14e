/*
 * Connects an image holder to its layout by finding the required image view by id under the source
 * view and storing it, then nulls that field on unbind; calling unbind twice throws.
 */
package com.torsano.commerce.items;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.commerce.R;

public class ShopImageItem$ImageViewHolder_ViewBinding implements Unbinder {
  private ShopImageItem.ImageViewHolder target;

  public ShopImageItem$ImageViewHolder_ViewBinding(ShopImageItem.ImageViewHolder target,
      View source) {
    this.target = target;

    target.mIvPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'mIvPicture'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShopImageItem.ImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPicture = null;
  }
}
