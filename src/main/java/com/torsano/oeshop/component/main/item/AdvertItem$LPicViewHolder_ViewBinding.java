/*
 * Butter Knife binding for LPicViewHolder: the constructor looks up eight child views of the
 * inflated row by id and stores them in the holder's fields, and unbind clears them again. The
 * binding keeps a reference to the holder until unbind, which may run only once.
 */
package com.torsano.oeshop.component.main.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class AdvertItem$LPicViewHolder_ViewBinding implements Unbinder {
  private AdvertItem.LPicViewHolder target;

  /**
   * Each lookup is required, so a layout missing any of these ids fails here with an exception
   * naming the field, rather than leaving the field null.
   */
  public AdvertItem$LPicViewHolder_ViewBinding(AdvertItem.LPicViewHolder target, View source) {
    this.target = target;

    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mIvPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'mIvPicture'", ImageView.class);
    target.mTvShareCount = Utils.findRequiredViewAsType(source, R.id.tv_share_count, "field 'mTvShareCount'", TextView.class);
    target.mTvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'mTvCommentCount'", TextView.class);
    target.mTvPraiseCount = Utils.findRequiredViewAsType(source, R.id.tv_praise_count, "field 'mTvPraiseCount'", TextView.class);
    // The divider is kept as a plain View, so no cast to a widget type is checked for it.
    target.mVDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    target.mLlInfoContainer = Utils.findRequiredViewAsType(source, R.id.ll_info_container, "field 'mLlInfoContainer'", LinearLayout.class);
    target.mTvAdvertFlag = Utils.findRequiredViewAsType(source, R.id.tv_advert_flag, "field 'mTvAdvertFlag'", TextView.class);
  }

  @Override
  public void unbind() {
    AdvertItem.LPicViewHolder target = this.target;
    // A second unbind is rejected because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
    target.mIvPicture = null;
    target.mTvShareCount = null;
    target.mTvCommentCount = null;
    target.mTvPraiseCount = null;
    target.mVDivider = null;
    target.mLlInfoContainer = null;
    target.mTvAdvertFlag = null;
  }
}
