/*
 * Binds four views of FeedbackResultActivity from source by id, each one required. unbind clears
 * the binding's target and nulls all four fields, so they must not be used afterwards.
 */
package com.torsano.oeshop.component.me.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class FeedbackResultActivity_ViewBinding implements Unbinder {
  public FeedbackResultActivity_ViewBinding(final FeedbackResultActivity target, View source) {
    this.target = target;

    target.ivFeedbackState = Utils.findRequiredViewAsType(source, R.id.iv_feedback_state, "field 'ivFeedbackState'", ImageView.class);
    target.tvFeedbackResult = Utils.findRequiredViewAsType(source, R.id.tv_feedback_result, "field 'tvFeedbackResult'", TextView.class);
    target.tvFeedbackResultTip = Utils.findRequiredViewAsType(source, R.id.tv_feedback_result_tip, "field 'tvFeedbackResultTip'", TextView.class);
    target.activityAboutUs = Utils.findRequiredViewAsType(source, R.id.activity_about_us, "field 'activityAboutUs'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FeedbackResultActivity target = this.target;
    // The target is cleared on the first call, so a repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFeedbackState = null;
    target.tvFeedbackResult = null;
    target.tvFeedbackResultTip = null;
    target.activityAboutUs = null;
  }

  private FeedbackResultActivity target;
}
