/*
 * Fills the icon and label fields of a LivingHomeItem.LivingHomeHolder from its row view and
 * clears them on unbind. ButterKnife.bind in the holder's constructor creates this binding.
 */
package com.torsano.commerce.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.commerce.R;

public class LivingHomeItem$LivingHomeHolder_ViewBinding implements Unbinder {
  private LivingHomeItem.LivingHomeHolder target;

  public LivingHomeItem$LivingHomeHolder_ViewBinding(LivingHomeItem.LivingHomeHolder target,
      View source) {
    this.target = target;

    // Throws naming the field if either id is missing or has another view type.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'mTvLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    LivingHomeItem.LivingHomeHolder target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvLabel = null;
  }
}
