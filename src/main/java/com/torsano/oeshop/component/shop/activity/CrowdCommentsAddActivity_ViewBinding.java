/*
 * Binds the eight views of CrowdCommentsAddActivity to its fields and clears them again. The
 * constructor looks each view up by id in the given root and assigns it to the matching field;
 * unbind nulls every field and the stored target, so it may run only once.
 */
package com.torsano.oeshop.component.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.PickImageGridView;

public class CrowdCommentsAddActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private CrowdCommentsAddActivity target;

  /**
   * Each lookup is required: a missing id or a view of another type makes Butter Knife throw,
   * naming the field in the message.
   */
  @UiThread
  public CrowdCommentsAddActivity_ViewBinding(CrowdCommentsAddActivity target, View source) {
    this.target = target;

    target.crowdGoodsImg = Utils.findRequiredViewAsType(source, R.id.crowd_goods_img, "field 'crowdGoodsImg'", ImageView.class);
    target.crowdGoodsPrice = Utils.findRequiredViewAsType(source, R.id.crowd_goods_price, "field 'crowdGoodsPrice'", TextView.class);
    target.crowdGoodsTitleText = Utils.findRequiredViewAsType(source, R.id.crowd_goods_title_text, "field 'crowdGoodsTitleText'", TextView.class);
    target.crowdGoodsDes = Utils.findRequiredViewAsType(source, R.id.crowd_goods_des, "field 'crowdGoodsDes'", TextView.class);
    target.crowdGoodsNum = Utils.findRequiredViewAsType(source, R.id.crowd_goods_num, "field 'crowdGoodsNum'", TextView.class);
    target.crowdUserCommentsInfo = Utils.findRequiredViewAsType(source, R.id.crowd_user_comments_info, "field 'crowdUserCommentsInfo'", EditText.class);
    target.userJoinBtn = Utils.findRequiredViewAsType(source, R.id.user_join_btn, "field 'userJoinBtn'", Button.class);
    target.mEvaluateImageItem = Utils.findRequiredViewAsType(source, R.id.evaluate_image_item, "field 'mEvaluateImageItem'", PickImageGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CrowdCommentsAddActivity target = this.target;
    // A second unbind call finds the target already null and throws instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.crowdGoodsImg = null;
    target.crowdGoodsPrice = null;
    target.crowdGoodsTitleText = null;
    target.crowdGoodsDes = null;
    target.crowdGoodsNum = null;
    target.crowdUserCommentsInfo = null;
    target.userJoinBtn = null;
    target.mEvaluateImageItem = null;
  }
}
