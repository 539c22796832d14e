/*
 * Binds the five views of a transfer list row into a UserAdapter.ViewHolder and clears them again,
 * serving ButterKnife's bind and unbind calls.
 */
package com.torsano.oeshop.component.talkback.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class UserAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserAdapter.ViewHolder target;

  public UserAdapter$ViewHolder_ViewBinding(UserAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup finds a view by its id inside the row and casts it. ButterKnife's
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, and names the field in its message.
    target.mTvTransferUserName = Utils.findRequiredViewAsType(source, R.id.tv_transfer_userName, "field 'mTvTransferUserName'", TextView.class);
    target.mTvTransferPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_transfer_phoneNum, "field 'mTvTransferPhoneNum'", TextView.class);
    target.mTvTransferIsOnline = Utils.findRequiredViewAsType(source, R.id.tv_transfer_isOnline, "field 'mTvTransferIsOnline'", TextView.class);
    target.mIvTransferUserChoice = Utils.findRequiredViewAsType(source, R.id.iv_transfer_user_choice, "field 'mIvTransferUserChoice'", ImageView.class);
    target.mTransferDialogListItem = Utils.findRequiredViewAsType(source, R.id.transfer_dialog_list_item, "field 'mTransferDialogListItem'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    UserAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTransferUserName = null;
    target.mTvTransferPhoneNum = null;
    target.mTvTransferIsOnline = null;
    target.mIvTransferUserChoice = null;
    target.mTransferDialogListItem = null;
  }
}
