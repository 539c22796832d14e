/*
 * Binds the activity_face_detection_hint_page layout under a FrameLayout root, which bind searches
 * for sixteen required children. These are buttons, image views including the project MaskedImage
 * and FaceCircleImageView types, two layout containers, a ScrollView and text views. inflate
 * produces the view tree from the layout resource and passes it to bind. bind constructs the
 * binding only when every lookup succeeds, so callers may use any field without null checks. Views
 * are stored as found; nothing here changes their visibility, text or images.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.cwidget.widget.MaskedImage;
import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.FaceCircleImageView;

/**
 * Holds references only and keeps no listeners or other state, so it can be discarded along with
 * the views it wraps.
 */
public final class ActivityFaceDetectionHintPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnBeginInput;

  @NonNull
  public final Button btnReInputFacePhoto;

  @NonNull
  public final MaskedImage iv;

  @NonNull
  public final ImageView ivCoverFace;

  @NonNull
  public final ImageView ivFaceCollectClose;

  @NonNull
  public final ImageView ivLightNotEnough;

  /**
   * Typed as the project's FaceCircleImageView, so the view with ID iv_preupload_pic must be that
   * class for bind to succeed.
   */
  @NonNull
  public final FaceCircleImageView ivPreuploadPic;

  @NonNull
  public final ImageView ivReinputFacePhotoTips;

  @NonNull
  public final ImageView ivStandardTakePhoto;

  @NonNull
  public final ImageView ivTakePhotoNotEnough;

  @NonNull
  public final LinearLayout llFaceCollectSuccessfully;

  /**
   * Declared as RelativeLayout, the type the view with ID ll_re_input must have; bind's assignment
   * casts to it.
   */
  @NonNull
  public final RelativeLayout llReInput;

  @NonNull
  public final ScrollView svStartInput;

  @NonNull
  public final TextView tvPickerTime;

  @NonNull
  public final TextView tvPreuploadPic;

  @NonNull
  public final TextView tvReinputFacePhotoTips;

  /**
   * Private, so a binding can only be built through bind's checks, never with null or mismatched
   * views.
   */
  private ActivityFaceDetectionHintPageBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnBeginInput, @NonNull Button btnReInputFacePhoto,
      @NonNull MaskedImage iv, @NonNull ImageView ivCoverFace,
      @NonNull ImageView ivFaceCollectClose, @NonNull ImageView ivLightNotEnough,
      @NonNull FaceCircleImageView ivPreuploadPic, @NonNull ImageView ivReinputFacePhotoTips,
      @NonNull ImageView ivStandardTakePhoto, @NonNull ImageView ivTakePhotoNotEnough,
      @NonNull LinearLayout llFaceCollectSuccessfully, @NonNull RelativeLayout llReInput,
      @NonNull ScrollView svStartInput, @NonNull TextView tvPickerTime,
      @NonNull TextView tvPreuploadPic, @NonNull TextView tvReinputFacePhotoTips) {
    this.rootView = rootView;
    this.btnBeginInput = btnBeginInput;
    this.btnReInputFacePhoto = btnReInputFacePhoto;
    this.iv = iv;
    this.ivCoverFace = ivCoverFace;
    this.ivFaceCollectClose = ivFaceCollectClose;
    this.ivLightNotEnough = ivLightNotEnough;
    this.ivPreuploadPic = ivPreuploadPic;
    this.ivReinputFacePhotoTips = ivReinputFacePhotoTips;
    this.ivStandardTakePhoto = ivStandardTakePhoto;
    this.ivTakePhotoNotEnough = ivTakePhotoNotEnough;
    this.llFaceCollectSuccessfully = llFaceCollectSuccessfully;
    this.llReInput = llReInput;
    this.svStartInput = svStartInput;
    this.tvPickerTime = tvPickerTime;
    this.tvPreuploadPic = tvPreuploadPic;
    this.tvReinputFacePhotoTips = tvReinputFacePhotoTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceDetectionHintPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no LayoutParams from a container until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceDetectionHintPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. Attaching, when requested, happens through addView on
    // the next lines, and the same root is then bound.
    View root = inflater.inflate(R.layout.activity_face_detection_hint_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceDetectionHintPageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Sixteen checks run in a fixed order. If, say, ll_re_input and tv_picker_time are both
    // absent, the exception names ll_re_input, because it is checked first and binding stops
    // there.
    missingId: {
      id = R.id.btn_begin_input;
      Button btnBeginInput = rootView.findViewById(id);
      if (btnBeginInput == null) {
        break missingId;
      }

      id = R.id.btn_re_input_face_photo;
      Button btnReInputFacePhoto = rootView.findViewById(id);
      if (btnReInputFacePhoto == null) {
        break missingId;
      }

      id = R.id.iv;
      MaskedImage iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_cover_face;
      ImageView ivCoverFace = rootView.findViewById(id);
      if (ivCoverFace == null) {
        break missingId;
      }

      id = R.id.iv_face_collect_close;
      ImageView ivFaceCollectClose = rootView.findViewById(id);
      if (ivFaceCollectClose == null) {
        break missingId;
      }

      id = R.id.iv_light_not_enough;
      ImageView ivLightNotEnough = rootView.findViewById(id);
      if (ivLightNotEnough == null) {
        break missingId;
      }

      id = R.id.iv_preupload_pic;
      FaceCircleImageView ivPreuploadPic = rootView.findViewById(id);
      if (ivPreuploadPic == null) {
        break missingId;
      }

      id = R.id.iv_reinput_face_photo_tips;
      ImageView ivReinputFacePhotoTips = rootView.findViewById(id);
      if (ivReinputFacePhotoTips == null) {
        break missingId;
      }

      id = R.id.iv_standard_take_photo;
      ImageView ivStandardTakePhoto = rootView.findViewById(id);
      if (ivStandardTakePhoto == null) {
        break missingId;
      }

      id = R.id.iv_take_photo_not_enough;
      ImageView ivTakePhotoNotEnough = rootView.findViewById(id);
      if (ivTakePhotoNotEnough == null) {
        break missingId;
      }

      id = R.id.ll_face_collect_successfully;
      // Found by ID under the root like every other child. If the view with this ID is not a
      // LinearLayout, the generic findViewById cast throws ClassCastException at this assignment.
      LinearLayout llFaceCollectSuccessfully = rootView.findViewById(id);
      if (llFaceCollectSuccessfully == null) {
        break missingId;
      }

      id = R.id.ll_re_input;
      RelativeLayout llReInput = rootView.findViewById(id);
      if (llReInput == null) {
        break missingId;
      }

      id = R.id.sv_start_input;
      ScrollView svStartInput = rootView.findViewById(id);
      if (svStartInput == null) {
        break missingId;
      }

      id = R.id.tv_picker_time;
      TextView tvPickerTime = rootView.findViewById(id);
      if (tvPickerTime == null) {
        break missingId;
      }

      id = R.id.tv_preupload_pic;
      TextView tvPreuploadPic = rootView.findViewById(id);
      if (tvPreuploadPic == null) {
        break missingId;
      }

      id = R.id.tv_reinput_face_photo_tips;
      TextView tvReinputFacePhotoTips = rootView.findViewById(id);
      if (tvReinputFacePhotoTips == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeeded. Casting the root to FrameLayout throws
      // ClassCastException if the layout's top element is not a FrameLayout or a subclass.
      return new ActivityFaceDetectionHintPageBinding((FrameLayout) rootView, btnBeginInput,
          btnReInputFacePhoto, iv, ivCoverFace, ivFaceCollectClose, ivLightNotEnough,
          ivPreuploadPic, ivReinputFacePhotoTips, ivStandardTakePhoto, ivTakePhotoNotEnough,
          llFaceCollectSuccessfully, llReInput, svStartInput, tvPickerTime, tvPreuploadPic,
          tvReinputFacePhotoTips);
    }
    // getResourceName returns the full package:type/entry name, so the message identifies the
    // missing view, for example ending in id/tv_picker_time, rather than giving a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
