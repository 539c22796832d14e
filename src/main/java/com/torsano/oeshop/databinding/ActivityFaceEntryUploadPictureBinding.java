/*
 * Binds the upload-picture layout: a ConstraintLayout root plus an upload button, a back image, a
 * preview image and two text views, all kept as public final fields. The inflate overloads produce
 * the view tree and delegate to bind, which resolves the five children by id one after another. It
 * builds the instance only once all five are found. If any is absent, that view's id is turned
 * into its resource name and thrown in a NullPointerException, so a partly filled binding is never
 * returned.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ActivityFaceEntryUploadPictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnUploadPicture;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivUploadPicture;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvReTakePicture;

  /**
   * Private constructor that only copies the references, so all null checking lives in bind.
   */
  private ActivityFaceEntryUploadPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnUploadPicture, @NonNull ImageView ivBack,
      @NonNull ImageView ivUploadPicture, @NonNull TextView tvDesc1,
      @NonNull TextView tvReTakePicture) {
    this.rootView = rootView;
    this.btnUploadPicture = btnUploadPicture;
    this.ivBack = ivBack;
    this.ivUploadPicture = ivUploadPicture;
    this.tvDesc1 = tvDesc1;
    this.tvReTakePicture = tvReTakePicture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceEntryUploadPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the caller must place getRoot() in a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceEntryUploadPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout root and never
    // the parent.
    View root = inflater.inflate(R.layout.activity_face_entry_upload_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceEntryUploadPictureBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_upload_picture;
      Button btnUploadPicture = rootView.findViewById(id);
      if (btnUploadPicture == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_upload_picture;
      ImageView ivUploadPicture = rootView.findViewById(id);
      if (ivUploadPicture == null) {
        break missingId;
      }

      id = R.id.tv_desc1;
      TextView tvDesc1 = rootView.findViewById(id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_re_take_picture;
      TextView tvReTakePicture = rootView.findViewById(id);
      if (tvReTakePicture == null) {
        break missingId;
      }

      // The ConstraintLayout cast relies on the layout's root being that type; it runs only after
      // all five children were found.
      return new ActivityFaceEntryUploadPictureBinding((ConstraintLayout) rootView,
          btnUploadPicture, ivBack, ivUploadPicture, tvDesc1, tvReTakePicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
