/*
 * Butter Knife binding for PicViewHolder, the three-picture advert row: the constructor finds ten
 * child views by id and writes them into the holder, and unbind nulls the same ten fields. It
 * matches the other picture bindings except for the extra iv_picture1 and iv_picture2 images.
 */
package com.torsano.oeshop.component.main.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class AdvertItem$PicViewHolder_ViewBinding implements Unbinder {
  private AdvertItem.PicViewHolder target;

  /**
   * Every id must exist in the inflated layout, which AdvertItem inflates from item_advert_style1;
   * a missing one throws at construction with the field name in the message.
   */
  public AdvertItem$PicViewHolder_ViewBinding(AdvertItem.PicViewHolder target, View source) {
    this.target = target;

    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mIvPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'mIvPicture'", ImageView.class);
    // These two extra pictures are filled by onBindItem from getImage1 and getImage2.
    target.mIvPicture1 = Utils.findRequiredViewAsType(source, R.id.iv_picture1, "field 'mIvPicture1'", ImageView.class);
    target.mIvPicture2 = Utils.findRequiredViewAsType(source, R.id.iv_picture2, "field 'mIvPicture2'", ImageView.class);
    target.mTvShareCount = Utils.findRequiredViewAsType(source, R.id.tv_share_count, "field 'mTvShareCount'", TextView.class);
    target.mTvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'mTvCommentCount'", TextView.class);
    target.mTvPraiseCount = Utils.findRequiredViewAsType(source, R.id.tv_praise_count, "field 'mTvPraiseCount'", TextView.class);
    target.mVDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    target.mLlInfoContainer = Utils.findRequiredViewAsType(source, R.id.ll_info_container, "field 'mLlInfoContainer'", LinearLayout.class);
    target.mTvAdvertFlag = Utils.findRequiredViewAsType(source, R.id.tv_advert_flag, "field 'mTvAdvertFlag'", TextView.class);
  }

  @Override
  public void unbind() {
    AdvertItem.PicViewHolder target = this.target;
    // Clearing target first makes a repeated unbind throw instead of nulling the fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
    target.mIvPicture = null;
    target.mIvPicture1 = null;
    target.mIvPicture2 = null;
    target.mTvShareCount = null;
    target.mTvCommentCount = null;
    target.mTvPraiseCount = null;
    target.mVDivider = null;
    target.mLlInfoContainer = null;
    target.mTvAdvertFlag = null;
  }
}
