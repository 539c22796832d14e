/*
 * Butter Knife view binding for FeedbackActivity. It looks up each required view in source by id,
 * assigns the target's view fields, and routes clicks on five views to target.onClick through
 * debouncing listeners. It keeps the clickable views so unbind can detach their listeners and
 * clear every bound field. A missing id makes the required lookups throw.
 */
package com.torsano.oeshop.component.me.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsano.cwidget.widget.PullLoadListView.PullLoadLayout;
import com.torsano.cwidget.widget.PullLoadListView.PullLoadListView;
import com.torsano.oeshop.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    // One local variable is reused for each clickable view in turn; the field kept for each view
    // holds its own reference.
    View view;
    target.mEtFeedbackContent = Utils.findRequiredViewAsType(source, R.id.et_feedback_content, "field 'mEtFeedbackContent'", EditText.class);
    target.mRlFeedbackKey = Utils.findRequiredViewAsType(source, R.id.rl_feedback_key, "field 'mRlFeedbackKey'", RelativeLayout.class);
    target.mPllFeedback = Utils.findRequiredViewAsType(source, R.id.pll_feedback, "field 'mPllFeedback'", PullLoadLayout.class);
    target.mPlvFeedback = Utils.findRequiredViewAsType(source, R.id.plv_feedback, "field 'mPlvFeedback'", PullLoadListView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.empty_feedback, "field 'mEmptyView'");
    target.mIvEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty_icon, "field 'mIvEmpty'", ImageView.class);
    target.mtvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty_hint, "field 'mtvEmpty'", TextView.class);
    target.mRlError = Utils.findRequiredViewAsType(source, R.id.rl_error, "field 'mRlError'", RelativeLayout.class);
    target.mBgFeedBlack = Utils.findRequiredView(source, R.id.bg_feed_black, "field 'mBgFeedBlack'");
    // This view is both a bound field and a click target, so it is looked up once and then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.iv_pic_img, "field 'mIvPicImg' and method 'onClick'");
    target.mIvPicImg = Utils.castView(view, R.id.iv_pic_img, "field 'mIvPicImg'", ImageView.class);
    // Stored so unbind can remove this listener later, because the local variable is overwritten.
    picButton = view;
    // A debouncing listener ignores further clicks until its reset is posted to the main thread. A
    // quick double tap therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    cancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    confirmButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_feed_return, "method 'onClick'");
    returnButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_feed_call, "method 'onClick'");
    callButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // The target is cleared on the first call, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtFeedbackContent = null;
    target.mRlFeedbackKey = null;
    target.mPllFeedback = null;
    target.mPlvFeedback = null;
    target.mEmptyView = null;
    target.mIvEmpty = null;
    target.mtvEmpty = null;
    target.mRlError = null;
    target.mBgFeedBlack = null;
    target.mIvPicImg = null;

    // Removing the listeners stops the views from keeping the anonymous listeners, and through
    // them the target, reachable.
    picButton.setOnClickListener(null);
    picButton = null;
    cancelButton.setOnClickListener(null);
    cancelButton = null;
    confirmButton.setOnClickListener(null);
    confirmButton = null;
    returnButton.setOnClickListener(null);
    returnButton = null;
    callButton.setOnClickListener(null);
    callButton = null;
  }

  /**
   * Non-null only between construction and unbind.
   */
  private FeedbackActivity target;

  private View picButton;

  private View cancelButton;

  private View confirmButton;

  private View returnButton;

  private View callButton;
}
