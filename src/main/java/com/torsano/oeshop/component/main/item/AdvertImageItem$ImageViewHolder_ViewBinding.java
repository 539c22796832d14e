/*
 * Sets the image holder's picture field to the view found by id under the root, throwing if it is
 * missing or not an ImageView; unbind clears the field again.
 */
package com.torsano.oeshop.component.main.item;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class AdvertImageItem$ImageViewHolder_ViewBinding implements Unbinder {
  private AdvertImageItem.ImageViewHolder target;

  public AdvertImageItem$ImageViewHolder_ViewBinding(AdvertImageItem.ImageViewHolder target,
      View source) {
    this.target = target;

    target.mIvPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'mIvPicture'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdvertImageItem.ImageViewHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPicture = null;
  }
}
