/*
 * Binds the single open-time TextView of OpenTimeViewHolder by id from a source view and clears it
 * on unbind.
 */
package com.torsano.commerce.items;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.commerce.R;

public class ShopOperationTime$OpenTimeViewHolder_ViewBinding implements Unbinder {
  private ShopOperationTime.OpenTimeViewHolder target;

  public ShopOperationTime$OpenTimeViewHolder_ViewBinding(ShopOperationTime.OpenTimeViewHolder target, View source) {
    this.target = target;

    // Fails when the layout has no view with this id.
    target.mTvOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_open_time, "field 'mTvOpenTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopOperationTime.OpenTimeViewHolder target = this.target;
    // unbind may run once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOpenTime = null;
  }
}
