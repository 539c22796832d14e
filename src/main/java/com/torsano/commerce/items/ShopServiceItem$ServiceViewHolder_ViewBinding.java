/*
 * Binds the icon ImageView and label TextView of ServiceViewHolder by id from a source view, and
 * nulls both on unbind.
 */
package com.torsano.commerce.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.commerce.R;

public class ShopServiceItem$ServiceViewHolder_ViewBinding implements Unbinder {
  private ShopServiceItem.ServiceViewHolder target;

  public ShopServiceItem$ServiceViewHolder_ViewBinding(ShopServiceItem.ServiceViewHolder target, View source) {
    this.target = target;

    // Each lookup fails when the id is missing or the view has another type.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'mTvLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopServiceItem.ServiceViewHolder target = this.target;
    // Guards against a second unbind, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvLabel = null;
  }
}
