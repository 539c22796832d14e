/*
 * Connects each view field of the comment-row holder to the view with the matching id in a row
 * layout, and disconnects them again. The constructor looks up every field with
 * Utils.findRequiredViewAsType, which throws if the id is absent from the layout or the view is
 * not of the stated class. unbind nulls the same ten fields and works only once per binding
 * object.
 */
package com.torsano.oeshop.component.shop.adapter;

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

public class TreasureCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this object fills; it is set to null by unbind, and that null is how a
   * second unbind call is detected.
   */
  private TreasureCommentAdapter.ViewHolder target;

  @UiThread
  public TreasureCommentAdapter$ViewHolder_ViewBinding(TreasureCommentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name only appears in the exception message when the view is missing or has
    // the wrong type, so a bad layout fails here at row creation rather than later in getView.
    target.mTvUserNameItemTreasureComment = Utils.findRequiredViewAsType(source, R.id.tv_userName_item_treasureComment, "field 'mTvUserNameItemTreasureComment'", TextView.class);
    target.mTvTimeItemTreasureComment = Utils.findRequiredViewAsType(source, R.id.tv_time_item_treasureComment, "field 'mTvTimeItemTreasureComment'", TextView.class);
    // The avatar is looked up as MaskedImage, so the layout must declare that widget class for
    // this id, not a plain ImageView.
    target.mIvHeadImgItemTreasureComment = Utils.findRequiredViewAsType(source, R.id.iv_headImg_item_treasureComment, "field 'mIvHeadImgItemTreasureComment'", MaskedImage.class);
    target.mTvMoreItemTreasureComment = Utils.findRequiredViewAsType(source, R.id.tv_more_item_treasureComment, "field 'mTvMoreItemTreasureComment'", TextView.class);
    target.mTvContentItemTreasureComment = Utils.findRequiredViewAsType(source, R.id.tv_content_item_treasureComment, "field 'mTvContentItemTreasureComment'", TextView.class);
    target.mLlPhotoItemTreasureComment = Utils.findRequiredViewAsType(source, R.id.ll_photo_item_treasureComment, "field 'mLlPhotoItemTreasureComment'", LinearLayout.class);
    target.mIvProductItemTreasureComment = Utils.findRequiredViewAsType(source, R.id.iv_product_item_treasureComment, "field 'mIvProductItemTreasureComment'", ImageView.class);
    target.mTvIssueHintItemTreasureComment = Utils.findRequiredViewAsType(source, R.id.tv_issueHint_item_treasureComment, "field 'mTvIssueHintItemTreasureComment'", TextView.class);
    target.mTvIssueItemTreasureComment = Utils.findRequiredViewAsType(source, R.id.tv_issue_item_treasureComment, "field 'mTvIssueItemTreasureComment'", TextView.class);
    target.mTvProductNameItemTreasureComment = Utils.findRequiredViewAsType(source, R.id.tv_productName_item_treasureComment, "field 'mTvProductNameItemTreasureComment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TreasureCommentAdapter.ViewHolder target = this.target;
    // A second call finds target already null from the first call and throws instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views, so a kept holder no
    // longer holds the view tree.
    target.mTvUserNameItemTreasureComment = null;
    target.mTvTimeItemTreasureComment = null;
    target.mIvHeadImgItemTreasureComment = null;
    target.mTvMoreItemTreasureComment = null;
    target.mTvContentItemTreasureComment = null;
    target.mLlPhotoItemTreasureComment = null;
    target.mIvProductItemTreasureComment = null;
    target.mTvIssueHintItemTreasureComment = null;
    target.mTvIssueItemTreasureComment = null;
    target.mTvProductNameItemTreasureComment = null;
  }
}
