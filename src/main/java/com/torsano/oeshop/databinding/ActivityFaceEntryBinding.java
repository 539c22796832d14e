/*
 * Holds typed references to the four children of the face-entry layout: a capture button, two
 * images and a SurfaceView under a FrameLayout root. The inflate overloads create the tree and
 * pass its root to bind, which finds each child by id in a fixed order. It builds the binding only
 * when all four exist, and otherwise throws a NullPointerException carrying the missing view's
 * resource name.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ActivityFaceEntryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnTakePicture;

  @NonNull
  public final ImageView ivFaceEntryBack;

  @NonNull
  public final ImageView ivPicFrame;

  @NonNull
  public final SurfaceView surfaceViewFace;

  private ActivityFaceEntryBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnTakePicture, @NonNull ImageView ivFaceEntryBack,
      @NonNull ImageView ivPicFrame, @NonNull SurfaceView surfaceViewFace) {
    this.rootView = rootView;
    this.btnTakePicture = btnTakePicture;
    this.ivFaceEntryBack = ivFaceEntryBack;
    this.ivPicFrame = ivPicFrame;
    this.surfaceViewFace = surfaceViewFace;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout root itself, which
    // is what bind must receive; addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_face_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceEntryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_take_picture;
      Button btnTakePicture = rootView.findViewById(id);
      if (btnTakePicture == null) {
        break missingId;
      }

      id = R.id.iv_face_entry_back;
      ImageView ivFaceEntryBack = rootView.findViewById(id);
      if (ivFaceEntryBack == null) {
        break missingId;
      }

      id = R.id.iv_pic_frame;
      ImageView ivPicFrame = rootView.findViewById(id);
      if (ivPicFrame == null) {
        break missingId;
      }

      // The SurfaceView is found like the other views; nothing in this class touches its surface,
      // so surface callbacks must be registered by whoever uses surfaceViewFace.
      id = R.id.surfaceView_face;
      SurfaceView surfaceViewFace = rootView.findViewById(id);
      if (surfaceViewFace == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all four lookups, so a layout whose root is
      // another type fails here with ClassCastException instead of the missing-view message.
      return new ActivityFaceEntryBinding((FrameLayout) rootView, btnTakePicture, ivFaceEntryBack,
          ivPicFrame, surfaceViewFace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
