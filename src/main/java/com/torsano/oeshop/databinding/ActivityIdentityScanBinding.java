/*
 * Binds the activity_identity_scan layout: a LinearLayout root and four buttons found beneath it.
 * Inflation goes through bind, which fills every field or throws a NullPointerException naming the
 * first button id it cannot find.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

@SuppressWarnings("all")
public final class ActivityIdentityScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView; bind takes it from the root itself rather than from an
   * id lookup, so it can never be the missing view.
   */
  @NonNull
  public final LinearLayout activityIdcard;

  @NonNull
  public final Button galleryButtonBack;

  @NonNull
  public final Button galleryButtonFront;

  @NonNull
  public final Button idCardBackButtonNative;

  @NonNull
  public final Button idCardFrontButtonNative;

  private ActivityIdentityScanBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityIdcard, @NonNull Button galleryButtonBack,
      @NonNull Button galleryButtonFront, @NonNull Button idCardBackButtonNative,
      @NonNull Button idCardFrontButtonNative) {
    this.rootView = rootView;
    this.activityIdcard = activityIdcard;
    this.galleryButtonBack = galleryButtonBack;
    this.galleryButtonFront = galleryButtonFront;
    this.idCardBackButtonNative = idCardBackButtonNative;
    this.idCardFrontButtonNative = idCardFrontButtonNative;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdentityScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdentityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the inflater returning the root; it is added to parent below only on
    // request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_identity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdentityScanBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id names it in the exception.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any button is checked.
      LinearLayout activityIdcard = (LinearLayout) rootView;
      id = R.id.gallery_button_back;
      Button galleryButtonBack = rootView.findViewById(id);
      if (galleryButtonBack == null) {
        break missingId;
      }

      id = R.id.gallery_button_front;
      Button galleryButtonFront = rootView.findViewById(id);
      if (galleryButtonFront == null) {
        break missingId;
      }

      // Buttons are checked in this order; if both native-card buttons were absent, the message
      // would name id_card_back_button_native.
      id = R.id.id_card_back_button_native;
      Button idCardBackButtonNative = rootView.findViewById(id);
      if (idCardBackButtonNative == null) {
        break missingId;
      }

      id = R.id.id_card_front_button_native;
      Button idCardFrontButtonNative = rootView.findViewById(id);
      if (idCardFrontButtonNative == null) {
        break missingId;
      }

      return new ActivityIdentityScanBinding((LinearLayout) rootView, activityIdcard,
          galleryButtonBack, galleryButtonFront, idCardBackButtonNative, idCardFrontButtonNative);
    }
    // Reached only through a break, so id holds the button id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
