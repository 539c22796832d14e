/*
 * Wires IdentityCheckActivity's views for Butter Knife. The constructor finds each required view
 * by id, casts it into the activity's fields, and hooks three click sources to onViewClicked
 * through debouncing listeners. unbind reverses all of this once, clearing the fields and
 * listeners and leaving the binding unusable afterwards.
 */
package com.torsano.oeshop.component.me.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class IdentityCheckActivity_ViewBinding implements Unbinder {
  private IdentityCheckActivity target;

  private View viewCardUpload;

  private View viewUploadFace;

  private View viewUploadEmblem;

  /**
   * Any required id missing from the source view, or any view of the wrong type, makes the lookup
   * throw with the given description in the message.
   */
  public IdentityCheckActivity_ViewBinding(final IdentityCheckActivity target, View source) {
    this.target = target;

    View view;
    target.mIvUploadFace = Utils.findRequiredViewAsType(source, R.id.iv_upload_face, "field 'mIvUploadFace'", ImageView.class);
    target.mIvUploadEmblem = Utils.findRequiredViewAsType(source, R.id.iv_upload_emblem, "field 'mIvUploadEmblem'", ImageView.class);
    // The upload button is both a field and a click source, so one lookup serves both and the view
    // is kept for unbind.
    view = Utils.findRequiredView(source, R.id.bt_card_upload, "field 'mBtCardUpload' and method 'onViewClicked'");
    target.mBtCardUpload = Utils.castView(view, R.id.bt_card_upload, "field 'mBtCardUpload'", TextView.class);
    viewCardUpload = view;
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
    // The face and emblem containers only take clicks; they are kept solely so unbind can remove
    // their listeners.
    view = Utils.findRequiredView(source, R.id.ll_upload_face, "method 'onViewClicked'");
    viewUploadFace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_upload_emblem, "method 'onViewClicked'");
    viewUploadEmblem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    IdentityCheckActivity target = this.target;
    // Calling unbind again throws because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvUploadFace = null;
    target.mIvUploadEmblem = null;
    target.mBtCardUpload = null;
    target.mIvErrorFace = null;
    target.mLlErrorFace = null;
    target.mIvErrorEmblem = null;
    target.mLlErrorEmblem = null;
    target.mTvErrorFace = null;
    target.mTvErrorEmblem = null;

    // Detaching listeners releases the anonymous classes that capture the target activity.
    viewCardUpload.setOnClickListener(null);
    viewCardUpload = null;
    viewUploadFace.setOnClickListener(null);
    viewUploadFace = null;
    viewUploadEmblem.setOnClickListener(null);
    viewUploadEmblem = null;
  }
}
