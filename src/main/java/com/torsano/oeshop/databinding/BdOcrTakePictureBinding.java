/*
 * Holds typed references to the four views of the bd_ocr_take_picture layout under its
 * RelativeLayout root: a CameraView from the app's camerascan tools, two image views and a text
 * view. Both inflate overloads funnel into bind, which finds each view once and passes them to the
 * private constructor, so every field is set and non-null once an instance exists.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;
import com.torsano.oeshop.common.tools.camerascan.CameraView;

public final class BdOcrTakePictureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * findViewById's result is cast to this type on assignment, so the element with id camera_view
   * must be a CameraView or bind fails with a ClassCastException.
   */
  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView takePhotoButton;

  @NonNull
  public final TextView tvTakeTip;

  private BdOcrTakePictureBinding(@NonNull RelativeLayout rootView,
      @NonNull CameraView cameraView, @NonNull ImageView closeButton,
      @NonNull ImageView takePhotoButton, @NonNull TextView tvTakeTip) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.closeButton = closeButton;
    this.takePhotoButton = takePhotoButton;
    this.tvTakeTip = tvTakeTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BdOcrTakePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BdOcrTakePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false still applies the parent's layout params.
    // Attaching is then done by hand, and only when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.bd_ocr_take_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are checked in the order camera_view, close_button, take_photo_button, tv_take_tip. The
   * first missing one aborts with an exception naming its id, so a partially filled binding is
   * never returned.
   */
  @NonNull
  public static BdOcrTakePictureBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.camera_view;
      CameraView cameraView = rootView.findViewById(id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.take_photo_button;
      ImageView takePhotoButton = rootView.findViewById(id);
      if (takePhotoButton == null) {
        break missingId;
      }

      id = R.id.tv_take_tip;
      TextView tvTakeTip = rootView.findViewById(id);
      if (tvTakeTip == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout, and it runs only after all four
      // lookups have succeeded.
      return new BdOcrTakePictureBinding((RelativeLayout) rootView, cameraView, closeButton,
          takePhotoButton, tvTakeTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
