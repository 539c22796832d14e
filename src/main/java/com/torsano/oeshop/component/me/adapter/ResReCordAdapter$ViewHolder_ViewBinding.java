/*
 * Fills the view fields of a ResReCordAdapter.ViewHolder from a row view and later clears them.
 * The constructor looks up each view by its resource ID and casts it to the field's type. unbind
 * sets each of those fields back to null. unbind works once per binding; a second call throws,
 * because the first call clears the stored holder.
 */
package com.torsano.oeshop.component.me.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.cwidget.widget.MaskedImage;
import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.CustomListView;

public class ResReCordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ResReCordAdapter.ViewHolder holder;

  /**
   * Utils.findRequiredViewAsType throws if an ID is missing from the row or the view has another
   * type; the quoted field name is used in that error message.
   */
  public ResReCordAdapter$ViewHolder_ViewBinding(ResReCordAdapter.ViewHolder holder, View source) {
    this.holder = holder;
    holder.mSugCusTime = Utils.findRequiredViewAsType(source, R.id.sug_cus_time, "field 'mSugCusTime'", TextView.class);
    holder.mSugCusImg = Utils.findRequiredViewAsType(source, R.id.sug_cus_img, "field 'mSugCusImg'", MaskedImage.class);
    holder.mSugCusContent = Utils.findRequiredViewAsType(source, R.id.sug_cus_content, "field 'mSugCusContent'", TextView.class);
    holder.ivSenderPic = Utils.findRequiredViewAsType(source, R.id.iv_sender, "field 'ivSenderPic'", ImageView.class);
    holder.ivReceiverPic = Utils.findRequiredViewAsType(source, R.id.iv_receiver, "field 'ivReceiverPic'", ImageView.class);
    holder.mRlSend = Utils.findRequiredViewAsType(source, R.id.rl_send, "field 'mRlSend'", RelativeLayout.class);
    holder.mSugWaitImg = Utils.findRequiredViewAsType(source, R.id.sug_wait_img, "field 'mSugWaitImg'", MaskedImage.class);
    holder.mSugWaitContent = Utils.findRequiredViewAsType(source, R.id.sug_wait_content, "field 'mSugWaitContent'", TextView.class);
    holder.mLlReceive = Utils.findRequiredViewAsType(source, R.id.ll_receive, "field 'mLlReceive'", LinearLayout.class);
    holder.sugSpecialWaitImg = Utils.findRequiredViewAsType(source, R.id.sug_special_wait_img, "field 'sugSpecialWaitImg'", MaskedImage.class);
    holder.sugSpecialWaitContent = Utils.findRequiredViewAsType(source, R.id.sug_special_wait_content, "field 'sugSpecialWaitContent'", LinearLayout.class);
    holder.llSpecialReceive = Utils.findRequiredViewAsType(source, R.id.ll_special_receive, "field 'llSpecialReceive'", LinearLayout.class);
    holder.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list_common_problem, "field 'lvList'", CustomListView.class);
  }

  @Override
  public void unbind() {
    ResReCordAdapter.ViewHolder target = this.holder;
    // target keeps the holder, so its fields can still be cleared after the stored reference is
    // dropped below.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing makes any later unbind fail at the check above
    // instead of clearing the holder twice.
    this.holder = null;

    target.mSugCusTime = null;
    target.mSugCusImg = null;
    target.mSugCusContent = null;
    target.ivSenderPic = null;
    target.ivReceiverPic = null;
    target.mRlSend = null;
    target.mSugWaitImg = null;
    target.mSugWaitContent = null;
    target.mLlReceive = null;
    target.sugSpecialWaitImg = null;
    target.sugSpecialWaitContent = null;
    target.llSpecialReceive = null;
    target.lvList = null;
  }
}
