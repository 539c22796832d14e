/*
 * Binds the activity's annotated view fields and routes three button clicks to its onClick, and
 * undoes both on unbind. The constructor resolves each id in source, throwing if one is absent,
 * and keeps the clickable views so unbind can detach their listeners.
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

public class FaceDetectionHintPageActivity_ViewBinding implements Unbinder {
  private FaceDetectionHintPageActivity target;

  private View viewBeginInput;

  private View viewReInputFacePhoto;

  private View viewFaceCollectClose;

  /**
   * Each click listener forwards the clicked view to target.onClick, which switches on its id.
   */
  public FaceDetectionHintPageActivity_ViewBinding(final FaceDetectionHintPageActivity target,
      View source) {
    this.target = target;

    View view;
    target.mVStartInput = Utils.findRequiredView(source, R.id.sv_start_input, "field 'mVStartInput'");
    target.mVReInput = Utils.findRequiredView(source, R.id.ll_re_input, "field 'mVReInput'");
    target.mIvPreLoadPic = Utils.findRequiredViewAsType(source, R.id.iv_preupload_pic, "field 'mIvPreLoadPic'", ImageView.class);
    target.mLlFaceCollectSuccessfully = Utils.findRequiredViewAsType(source, R.id.ll_face_collect_successfully, "field 'mLlFaceCollectSuccessfully'", LinearLayout.class);
    target.pickTime = Utils.findRequiredViewAsType(source, R.id.tv_picker_time, "field 'pickTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_begin_input, "method 'onClick'");
    viewBeginInput = view;
    // DebouncingOnClickListener ignores further clicks on bound views until a reset posted to the
    // main thread runs, so a rapid double tap yields one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_re_input_face_photo, "method 'onClick'");
    viewReInputFacePhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_face_collect_close, "method 'onClick'");
    viewFaceCollectClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Works only once: a second call finds target null and throws IllegalStateException. It nulls
   * the bound fields and removes the listeners so the views stop referring to the activity.
   */
  @Override
  public void unbind() {
    FaceDetectionHintPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVStartInput = null;
    target.mVReInput = null;
    target.mIvPreLoadPic = null;
    target.mLlFaceCollectSuccessfully = null;
    target.pickTime = null;

    viewBeginInput.setOnClickListener(null);
    viewBeginInput = null;
    viewReInputFacePhoto.setOnClickListener(null);
    viewReInputFacePhoto = null;
    viewFaceCollectClose.setOnClickListener(null);
    viewFaceCollectClose = null;
  }
}
