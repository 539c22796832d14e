/*
 * Butter Knife binding for CrowdDetailUsersItem.DetailHolder. The constructor finds the photo,
 * address, join-count and time views by id in the row view and assigns them to the holder. unbind
 * clears all four fields and throws if called again.
 */
package com.torsano.oeshop.component.shop.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.MaskedImage;

public class CrowdDetailUsersItem$DetailHolder_ViewBinding implements Unbinder {
  private CrowdDetailUsersItem.DetailHolder target;

  @UiThread
  public CrowdDetailUsersItem$DetailHolder_ViewBinding(CrowdDetailUsersItem.DetailHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType also checks the view's class. A view with this id that is not a
    // MaskedImage fails here, naming the field in the error.
    target.mViewUserPhoto = Utils.findRequiredViewAsType(source, R.id.view_user_photo, "field 'mViewUserPhoto'", MaskedImage.class);
    target.mViewItemAddress = Utils.findRequiredViewAsType(source, R.id.view_item_address, "field 'mViewItemAddress'", TextView.class);
    target.mViewItemJoinTimes = Utils.findRequiredViewAsType(source, R.id.view_item_join_times, "field 'mViewItemJoinTimes'", TextView.class);
    target.mViewItemTime = Utils.findRequiredViewAsType(source, R.id.view_item_time, "field 'mViewItemTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CrowdDetailUsersItem.DetailHolder target = this.target;
    // target is set to null just below, so this check makes unbind usable once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewUserPhoto = null;
    target.mViewItemAddress = null;
    target.mViewItemJoinTimes = null;
    target.mViewItemTime = null;
  }
}
