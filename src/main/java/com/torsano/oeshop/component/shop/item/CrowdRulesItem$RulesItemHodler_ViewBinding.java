package com.torsano.oeshop.component.shop.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

/**
 * Binds the seven views that RulesItemHodler declares from item_crowd_rules.
 */
public class CrowdRulesItem$RulesItemHodler_ViewBinding implements Unbinder {
  private CrowdRulesItem.RulesItemHodler target;

  @UiThread
  public CrowdRulesItem$RulesItemHodler_ViewBinding(CrowdRulesItem.RulesItemHodler target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view's class differs from the declared
    // field type. An inflated layout without these views fails here, not later.
    target.pastItemSerial = Utils.findRequiredViewAsType(source, R.id.past_item_serial, "field 'pastItemSerial'", TextView.class);
    target.pastItemTime = Utils.findRequiredViewAsType(source, R.id.past_item_time, "field 'pastItemTime'", TextView.class);
    target.userPhoto = Utils.findRequiredViewAsType(source, R.id.user_photo, "field 'userPhoto'", ImageView.class);
    target.pastUserInfo = Utils.findRequiredViewAsType(source, R.id.past_user_info, "field 'pastUserInfo'", TextView.class);
    target.pastImgExtend = Utils.findRequiredViewAsType(source, R.id.past_img_extend, "field 'pastImgExtend'", ImageView.class);
    target.pastGetPrizeSerial = Utils.findRequiredViewAsType(source, R.id.past_get_prize_serial, "field 'pastGetPrizeSerial'", TextView.class);
    target.pastGetPrizeSerialDetail = Utils.findRequiredViewAsType(source, R.id.past_get_prize_serial_detail, "field 'pastGetPrizeSerialDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CrowdRulesItem.RulesItemHodler target = this.target;
    // Unbinding more than once throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fields are set to null so the holder drops its references to the row's views.
    target.pastItemSerial = null;
    target.pastItemTime = null;
    target.userPhoto = null;
    target.pastUserInfo = null;
    target.pastImgExtend = null;
    target.pastGetPrizeSerial = null;
    target.pastGetPrizeSerialDetail = null;
  }
}
