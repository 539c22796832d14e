/*
 * Connects the health detail activity's annotated view fields to views in a layout and releases
 * them again. The constructor looks up each of the twenty ids in source and casts the view to the
 * field's type. ButterKnife's findRequiredViewAsType throws if a view is missing or has another
 * type, so the layout must contain every id. unbind first drops the held target and then sets
 * every field to null.
 */
package com.torsano.oeshop.component.family.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.CustomListView;

public class HealthDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings have already been
   * released.
   */
  private HealthDetailActivity target;

  public HealthDetailActivity_ViewBinding(HealthDetailActivity target, View source) {
    this.target = target;

    // The quoted field name is used in the exception message if this lookup fails.
    target.mContentEditText = Utils.findRequiredViewAsType(source, R.id.et_health_reply, "field 'mContentEditText'", EditText.class);
    target.mSubmit = Utils.findRequiredViewAsType(source, R.id.bt_health_reply, "field 'mSubmit'", Button.class);
    target.mLlHealthDetailBottom = Utils.findRequiredViewAsType(source, R.id.ll_health_detail_bottom, "field 'mLlHealthDetailBottom'", LinearLayout.class);
    target.mNewsTitleText = Utils.findRequiredViewAsType(source, R.id.tv_health_title, "field 'mNewsTitleText'", TextView.class);
    target.mCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_health_time, "field 'mCreateTime'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.tv_health_contents, "field 'mContent'", TextView.class);
    target.mIvHealthImg = Utils.findRequiredViewAsType(source, R.id.iv_health_img, "field 'mIvHealthImg'", ImageView.class);
    target.mLlHealthTitle = Utils.findRequiredViewAsType(source, R.id.ll_health_title, "field 'mLlHealthTitle'", LinearLayout.class);
    target.mTvFooeText = Utils.findRequiredViewAsType(source, R.id.tv_fooe_text, "field 'mTvFooeText'", TextView.class);
    target.productImage1 = Utils.findRequiredViewAsType(source, R.id.iv_health_product, "field 'productImage1'", ImageView.class);
    target.productName1 = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'productName1'", TextView.class);
    target.productPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'productPrice1'", TextView.class);
    target.productRl1 = Utils.findRequiredViewAsType(source, R.id.ll_product1_rl, "field 'productRl1'", RelativeLayout.class);
    target.productImage2 = Utils.findRequiredViewAsType(source, R.id.iv_product_image2, "field 'productImage2'", ImageView.class);
    target.productName2 = Utils.findRequiredViewAsType(source, R.id.tv_product_name2, "field 'productName2'", TextView.class);
    target.productPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_product_price2, "field 'productPrice2'", TextView.class);
    target.productRl2 = Utils.findRequiredViewAsType(source, R.id.rl_product2_rl, "field 'productRl2'", RelativeLayout.class);
    target.mLlProductLy = Utils.findRequiredViewAsType(source, R.id.ll_product_ly, "field 'mLlProductLy'", LinearLayout.class);
    target.mTvCommentText = Utils.findRequiredViewAsType(source, R.id.tv_comment_text, "field 'mTvCommentText'", TextView.class);
    target.commentListView = Utils.findRequiredViewAsType(source, R.id.clv_comment_list, "field 'commentListView'", CustomListView.class);
  }

  @Override
  public void unbind() {
    HealthDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views while the activity object itself may still be alive.
    target.mContentEditText = null;
    target.mSubmit = null;
    target.mLlHealthDetailBottom = null;
    target.mNewsTitleText = null;
    target.mCreateTime = null;
    target.mContent = null;
    target.mIvHealthImg = null;
    target.mLlHealthTitle = null;
    target.mTvFooeText = null;
    target.productImage1 = null;
    target.productName1 = null;
    target.productPrice1 = null;
    target.productRl1 = null;
    target.productImage2 = null;
    target.productName2 = null;
    target.productPrice2 = null;
    target.productRl2 = null;
    target.mLlProductLy = null;
    target.mTvCommentText = null;
    target.commentListView = null;
  }
}
