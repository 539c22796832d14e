/*
 * Inflates or wraps the door ask layout and exposes its image and four text views as typed fields.
 * Both inflate overloads finish in bind, which searches for each ID under the root in a fixed
 * order and builds the binding only when all five are present; otherwise it throws an exception
 * that names the first missing ID.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ActivityDoorAskBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; bind requires the passed root to be a LinearLayout and casts
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFaceImg;

  @NonNull
  public final TextView tvDoorIgnore;

  @NonNull
  public final TextView tvDoorLocation;

  @NonNull
  public final TextView tvDoorOpen;

  @NonNull
  public final TextView tvDoorRefuse;

  private ActivityDoorAskBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFaceImg,
      @NonNull TextView tvDoorIgnore, @NonNull TextView tvDoorLocation,
      @NonNull TextView tvDoorOpen, @NonNull TextView tvDoorRefuse) {
    this.rootView = rootView;
    this.ivFaceImg = ivFaceImg;
    this.tvDoorIgnore = tvDoorIgnore;
    this.tvDoorLocation = tvDoorLocation;
    this.tvDoorOpen = tvDoorOpen;
    this.tvDoorRefuse = tvDoorRefuse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoorAskBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false yields a detached root with no container layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoorAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout root itself; the root is then
    // added to parent by hand when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_door_ask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoorAskBinding bind(@NonNull View rootView) {
    // After any break, id still holds the ID of the lookup that returned null, which is what the
    // message reports.
    int id;
    missingId: {
      // Order matters only for the error: if iv_face_img is missing, the remaining four IDs are
      // never searched and iv_face_img is the one named.
      id = R.id.iv_face_img;
      ImageView ivFaceImg = rootView.findViewById(id);
      if (ivFaceImg == null) {
        break missingId;
      }

      id = R.id.tv_door_ignore;
      TextView tvDoorIgnore = rootView.findViewById(id);
      if (tvDoorIgnore == null) {
        break missingId;
      }

      id = R.id.tv_door_location;
      TextView tvDoorLocation = rootView.findViewById(id);
      if (tvDoorLocation == null) {
        break missingId;
      }

      id = R.id.tv_door_open;
      TextView tvDoorOpen = rootView.findViewById(id);
      if (tvDoorOpen == null) {
        break missingId;
      }

      id = R.id.tv_door_refuse;
      TextView tvDoorRefuse = rootView.findViewById(id);
      if (tvDoorRefuse == null) {
        break missingId;
      }

      return new ActivityDoorAskBinding((LinearLayout) rootView, ivFaceImg, tvDoorIgnore,
          tvDoorLocation, tvDoorOpen, tvDoorRefuse);
    }
    // Only reachable through a break, since success returns from inside the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
