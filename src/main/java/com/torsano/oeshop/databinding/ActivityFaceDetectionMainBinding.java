/*
 * Wraps the face-detection screen's layout so callers reach its eleven child views through typed
 * final fields instead of repeated lookups. Either inflate overload builds the view tree from the
 * layout resource and hands its root to bind. bind looks up every required child by id, casts the
 * root to RelativeLayout and stores all twelve references once. A missing child stops construction
 * with a NullPointerException naming that view's resource, so an instance exists only when every
 * field is non-null, and nothing is changed after construction.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.FaceDetectionSurfaceView;

public final class ActivityFaceDetectionMainBinding implements ViewBinding {
  /**
   * Root of the inflated tree, held privately and exposed only through getRoot, which narrows the
   * ViewBinding return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FaceDetectionSurfaceView detectionSurfaceView;

  @NonNull
  public final Button eyesBtn;

  @NonNull
  public final TextView faceFaceTvRefer;

  @NonNull
  public final ImageView faceReferImage;

  @NonNull
  public final TextView faceTvTips;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivPicFrame;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final RelativeLayout relative;

  /**
   * Private so that instances come only from bind, which checks every view before calling it; the
   * arguments are stored as passed, with no further checks.
   */
  private ActivityFaceDetectionMainBinding(@NonNull RelativeLayout rootView,
      @NonNull FaceDetectionSurfaceView detectionSurfaceView, @NonNull Button eyesBtn,
      @NonNull TextView faceFaceTvRefer, @NonNull ImageView faceReferImage,
      @NonNull TextView faceTvTips, @NonNull FrameLayout frame, @NonNull ImageView iv,
      @NonNull ImageView ivPicFrame, @NonNull ProgressBar progressBar,
      @NonNull TextView progressTv, @NonNull RelativeLayout relative) {
    this.rootView = rootView;
    this.detectionSurfaceView = detectionSurfaceView;
    this.eyesBtn = eyesBtn;
    this.faceFaceTvRefer = faceFaceTvRefer;
    this.faceReferImage = faceReferImage;
    this.faceTvTips = faceTvTips;
    this.frame = frame;
    this.iv = iv;
    this.ivPicFrame = ivPicFrame;
    this.progressBar = progressBar;
    this.progressTv = progressTv;
    this.relative = relative;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceDetectionMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach getRoot() itself, for example by
    // passing it to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceDetectionMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that parent
    // without attaching it, and makes inflate return the layout's own root rather than the parent,
    // which is what bind must receive.
    View root = inflater.inflate(R.layout.activity_face_detection_main, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceDetectionMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores its id before searching, so when a break fires, id still holds the id of
      // the view that was just not found.
      id = R.id.detection_surface_view;
      FaceDetectionSurfaceView detectionSurfaceView = rootView.findViewById(id);
      if (detectionSurfaceView == null) {
        break missingId;
      }

      id = R.id.eyes_btn;
      Button eyesBtn = rootView.findViewById(id);
      if (eyesBtn == null) {
        break missingId;
      }

      id = R.id.face_face_tv_refer;
      TextView faceFaceTvRefer = rootView.findViewById(id);
      if (faceFaceTvRefer == null) {
        break missingId;
      }

      id = R.id.face_refer_image;
      ImageView faceReferImage = rootView.findViewById(id);
      if (faceReferImage == null) {
        break missingId;
      }

      id = R.id.face_tv_tips;
      TextView faceTvTips = rootView.findViewById(id);
      if (faceTvTips == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_pic_frame;
      ImageView ivPicFrame = rootView.findViewById(id);
      if (ivPicFrame == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_tv;
      TextView progressTv = rootView.findViewById(id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.relative;
      RelativeLayout relative = rootView.findViewById(id);
      if (relative == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast to RelativeLayout throws
      // ClassCastException if the layout's root is another type, and that exception is not caught
      // here.
      return new ActivityFaceDetectionMainBinding((RelativeLayout) rootView, detectionSurfaceView,
          eyesBtn, faceFaceTvRefer, faceReferImage, faceTvTips, frame, iv, ivPicFrame, progressBar,
          progressTv, relative);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view as the layout does rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
