/*
 * Looks up the icon and label views of a LivingHomeItem holder in its item view, and clears them
 * again on unbind.
 */
package com.torsano.oeshop.component.main.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class LivingHomeItem$LivingHomeHolder_ViewBinding implements Unbinder {
  private LivingHomeItem.LivingHomeHolder holder;

  public LivingHomeItem$LivingHomeHolder_ViewBinding(LivingHomeItem.LivingHomeHolder target,
      View source) {
    this.holder = target;

    // Each lookup throws if the layout lacks the id or holds a view of another type, so building
    // the holder fails at once instead of leaving a null field.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'mTvLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    LivingHomeItem.LivingHomeHolder target = this.holder;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    target.mIvIcon = null;
    target.mTvLabel = null;
  }
}
