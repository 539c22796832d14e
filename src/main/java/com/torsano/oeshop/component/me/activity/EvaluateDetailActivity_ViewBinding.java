/*
 * Binds the evaluation screen's views to the activity's fields by id, checking that each view is
 * present and of the expected type, and clears them again in unbind. There is no click handling
 * here, and unbind may run only once.
 */
package com.torsano.oeshop.component.me.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class EvaluateDetailActivity_ViewBinding implements Unbinder {
  private EvaluateDetailActivity target;

  /**
   * Each lookup fails with an error naming the field if the id is missing or the view has another
   * type, so a layout mismatch shows up as soon as binding runs.
   */
  public EvaluateDetailActivity_ViewBinding(EvaluateDetailActivity target, View source) {
    this.target = target;

    target.mIvGoodsIcon = Utils.findRequiredViewAsType(source, R.id.ivGoodsIcon, "field 'mIvGoodsIcon'", ImageView.class);
    target.mIvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tvGoodsPrice, "field 'mIvGoodsPrice'", TextView.class);
    target.mIvGoodsName = Utils.findRequiredViewAsType(source, R.id.tvGoodsName, "field 'mIvGoodsName'", TextView.class);
    target.mEtEvaluateMsg = Utils.findRequiredViewAsType(source, R.id.etEvaluateMsg, "field 'mEtEvaluateMsg'", EditText.class);
    target.mGvEvaluateImages = Utils.findRequiredViewAsType(source, R.id.gvEvaluateImages, "field 'mGvEvaluateImages'", GridView.class);
    target.mRbGood = Utils.findRequiredViewAsType(source, R.id.rbGood, "field 'mRbGood'", RadioButton.class);
    target.mRbNormal = Utils.findRequiredViewAsType(source, R.id.rbNormal, "field 'mRbNormal'", RadioButton.class);
    target.mRbBad = Utils.findRequiredViewAsType(source, R.id.rbBad, "field 'mRbBad'", RadioButton.class);
  }

  @Override
  public void unbind() {
    EvaluateDetailActivity target = this.target;
    // target is cleared on the first call, so this guard turns a second unbind into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the view tree be freed even if the activity object
    // outlives it.
    target.mIvGoodsIcon = null;
    target.mIvGoodsPrice = null;
    target.mIvGoodsName = null;
    target.mEtEvaluateMsg = null;
    target.mGvEvaluateImages = null;
    target.mRbGood = null;
    target.mRbNormal = null;
    target.mRbBad = null;
  }
}
