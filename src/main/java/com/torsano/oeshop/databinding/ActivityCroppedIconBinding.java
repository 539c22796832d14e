/*
 * Gives typed access to the six id'd views of the activity_cropped_icon layout, whose root is a
 * FrameLayout. The inflate methods pass the new root to bind. bind finds each view by id and
 * either builds the binding or throws, naming the first missing view's resource name.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;
import com.torsano.oeshop.component.hiplay.view.TouchImageView;

public final class ActivityCroppedIconBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final Button croppedCancel;

  @NonNull
  public final TextView croppedFrame;

  /**
   * Typed as the app's TouchImageView, so the layout must use that class for this id, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TouchImageView croppedImg;

  @NonNull
  public final Button croppedSubmit;

  @NonNull
  public final ImageButton rotate;

  private ActivityCroppedIconBinding(@NonNull FrameLayout rootView, @NonNull ImageButton back,
      @NonNull Button croppedCancel, @NonNull TextView croppedFrame,
      @NonNull TouchImageView croppedImg, @NonNull Button croppedSubmit,
      @NonNull ImageButton rotate) {
    this.rootView = rootView;
    this.back = back;
    this.croppedCancel = croppedCancel;
    this.croppedFrame = croppedFrame;
    this.croppedImg = croppedImg;
    this.croppedSubmit = croppedSubmit;
    this.rotate = rotate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCroppedIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true with a null parent fails at addView; with false, parent only supplies layout
   * params for the root.
   */
  @NonNull
  public static ActivityCroppedIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cropped_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the six ids in field order and reports only the first missing one. The FrameLayout cast
   * on rootView is checked only after all six are found.
   */
  @NonNull
  public static ActivityCroppedIconBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      id = R.id.back;
      ImageButton back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cropped_cancel;
      Button croppedCancel = rootView.findViewById(id);
      if (croppedCancel == null) {
        break missingId;
      }

      id = R.id.cropped_frame;
      TextView croppedFrame = rootView.findViewById(id);
      if (croppedFrame == null) {
        break missingId;
      }

      id = R.id.cropped_img;
      TouchImageView croppedImg = rootView.findViewById(id);
      if (croppedImg == null) {
        break missingId;
      }

      id = R.id.cropped_submit;
      Button croppedSubmit = rootView.findViewById(id);
      if (croppedSubmit == null) {
        break missingId;
      }

      id = R.id.rotate;
      ImageButton rotate = rootView.findViewById(id);
      if (rotate == null) {
        break missingId;
      }

      return new ActivityCroppedIconBinding((FrameLayout) rootView, back, croppedCancel,
          croppedFrame, croppedImg, croppedSubmit, rotate);
    }
    // Looks up the name of the id that was not found, so the exception message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
