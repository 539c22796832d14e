/*
 * Wires IdentityApplyActivity's views for Butter Knife. The constructor looks up each required
 * view by id in the source view, casts it and stores it in the activity's fields. It also attaches
 * click listeners on four views that all forward to onViewClicked, and keeps those views so unbind
 * can detach the listeners later. unbind must be called at most once: it clears the target, the
 * fields and the listeners in one pass.
 */
package com.torsano.oeshop.component.me.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class IdentityApplyActivity_ViewBinding implements Unbinder {
  private IdentityApplyActivity target;

  private View viewInfoApply;

  private View viewApplyFace;

  private View viewShowExam;

  private View viewApplyEmblem;

  /**
   * A missing id or a wrong view type makes the lookup throw, and the description string names the
   * field or method in that error.
   */
  public IdentityApplyActivity_ViewBinding(final IdentityApplyActivity target, View source) {
    this.target = target;

    View view;
    target.mEtApplyName = Utils.findRequiredViewAsType(source, R.id.et_apply_name, "field 'mEtApplyName'", EditText.class);
    target.mEtApplyId = Utils.findRequiredViewAsType(source, R.id.et_apply_id, "field 'mEtApplyId'", TextView.class);
    target.mIvApplyFace = Utils.findRequiredViewAsType(source, R.id.iv_apply_face, "field 'mIvApplyFace'", ImageView.class);
    target.mIvApplyEmblem = Utils.findRequiredViewAsType(source, R.id.iv_apply_emblem, "field 'mIvApplyEmblem'", ImageView.class);
    // The submit view is both a bound field and a click source, so it is found once, cast for the
    // field and also kept for unbinding.
    view = Utils.findRequiredView(source, R.id.bt_info_apply, "field 'mBtInfoApply' and method 'onViewClicked'");
    target.mBtInfoApply = Utils.castView(view, R.id.bt_info_apply, "field 'mBtInfoApply'", TextView.class);
    viewInfoApply = view;
    // The debouncing listener filters rapid repeated taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvErrorFace = Utils.findRequiredViewAsType(source, R.id.iv_error_face, "field 'mIvErrorFace'", ImageView.class);
    target.mLlErrorFace = Utils.findRequiredViewAsType(source, R.id.ll_error_face, "field 'mLlErrorFace'", LinearLayout.class);
    target.mIvErrorEmblem = Utils.findRequiredViewAsType(source, R.id.iv_error_emblem, "field 'mIvErrorEmblem'", ImageView.class);
    target.mLlErrorEmblem = Utils.findRequiredViewAsType(source, R.id.ll_error_emblem, "field 'mLlErrorEmblem'", LinearLayout.class);
    target.mTvErrorFace = Utils.findRequiredViewAsType(source, R.id.tv_error_face, "field 'mTvErrorFace'", TextView.class);
    target.mTvErrorEmblem = Utils.findRequiredViewAsType(source, R.id.tv_error_emblem, "field 'mTvErrorEmblem'", TextView.class);
    // The face, emblem and example views are click-only: no field is set for them, only the
    // listener and the reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_apply_face, "method 'onViewClicked'");
    viewApplyFace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_apply_emblem, "method 'onViewClicked'");
    viewApplyEmblem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_show_exam, "method 'onViewClicked'");
    viewShowExam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    IdentityApplyActivity target = this.target;
    // A second call finds target already null and throws, so bindings cannot be cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtApplyName = null;
    target.mEtApplyId = null;
    target.mIvApplyFace = null;
    target.mIvApplyEmblem = null;
    target.mBtInfoApply = null;
    target.mIvErrorFace = null;
    target.mLlErrorFace = null;
    target.mIvErrorEmblem = null;
    target.mLlErrorEmblem = null;
    target.mTvErrorFace = null;
    target.mTvErrorEmblem = null;

    // Removing the listeners drops the anonymous classes that hold the final target reference.
    viewInfoApply.setOnClickListener(null);
    viewInfoApply = null;
    viewApplyFace.setOnClickListener(null);
    viewApplyFace = null;
    viewShowExam.setOnClickListener(null);
    viewShowExam = null;
    viewApplyEmblem.setOnClickListener(null);
    viewApplyEmblem = null;
  }
}
