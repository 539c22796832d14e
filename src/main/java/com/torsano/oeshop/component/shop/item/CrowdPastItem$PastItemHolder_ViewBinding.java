/*
 * Connects a PastItemHolder to the seven views of a past-draw row through ButterKnife. The
 * constructor looks up each view by id in source and stores it in the holder's matching field.
 * unbind clears those fields so the holder stops referencing the views. The binding may be unbound
 * only once.
 */
package com.torsano.oeshop.component.shop.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.MaskedImage;

public class CrowdPastItem$PastItemHolder_ViewBinding implements Unbinder {
  private CrowdPastItem.PastItemHolder target;

  @UiThread
  public CrowdPastItem$PastItemHolder_ViewBinding(CrowdPastItem.PastItemHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is absent from source or
    // the view is not of the stated class, so the layout and the holder's field types must agree.
    target.mPastItemLyt = Utils.findRequiredViewAsType(source, R.id.past_item_lyt, "field 'mPastItemLyt'", LinearLayout.class);
    target.mPastItemSerial = Utils.findRequiredViewAsType(source, R.id.past_item_serial, "field 'mPastItemSerial'", TextView.class);
    target.mPastItemTime = Utils.findRequiredViewAsType(source, R.id.past_item_time, "field 'mPastItemTime'", TextView.class);
    target.mUserPhoto = Utils.findRequiredViewAsType(source, R.id.user_photo, "field 'mUserPhoto'", MaskedImage.class);
    target.mPastUserInfo = Utils.findRequiredViewAsType(source, R.id.past_user_info, "field 'mPastUserInfo'", TextView.class);
    target.mPastGetPrizeSerial = Utils.findRequiredViewAsType(source, R.id.past_get_prize_serial, "field 'mPastGetPrizeSerial'", TextView.class);
    target.mPastImgExtend = Utils.findRequiredViewAsType(source, R.id.past_img_extend, "field 'mPastImgExtend'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CrowdPastItem.PastItemHolder target = this.target;
    // Because target is nulled first, a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field leaves the holder with no view references after unbinding.
    target.mPastItemLyt = null;
    target.mPastItemSerial = null;
    target.mPastItemTime = null;
    target.mUserPhoto = null;
    target.mPastUserInfo = null;
    target.mPastGetPrizeSerial = null;
    target.mPastImgExtend = null;
  }
}
