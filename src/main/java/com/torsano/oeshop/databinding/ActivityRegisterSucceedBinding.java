/*
 * Holds the register-succeed layout's LinearLayout root and its two buttons, built either by
 * inflating the layout or by binding an already inflated tree. Both inflate paths end in bind,
 * which finds the buttons by id and throws, naming the first one it cannot find.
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

public final class ActivityRegisterSucceedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNegetiveRegisterSucceed;

  @NonNull
  public final Button btnPositiveRegisterSucceed;

  private ActivityRegisterSucceedBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNegetiveRegisterSucceed, @NonNull Button btnPositiveRegisterSucceed) {
    this.rootView = rootView;
    this.btnNegetiveRegisterSucceed = btnNegetiveRegisterSucceed;
    this.btnPositiveRegisterSucceed = btnPositiveRegisterSucceed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterSucceedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterSucceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root for bind. Any attaching
    // happens on the next line and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_register_succeed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterSucceedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The negative button is checked first, so if both buttons are missing the message names
    // btn_negetive_registerSucceed.
    missingId: {
      id = R.id.btn_negetive_registerSucceed;
      Button btnNegetiveRegisterSucceed = rootView.findViewById(id);
      if (btnNegetiveRegisterSucceed == null) {
        break missingId;
      }

      id = R.id.btn_positive_registerSucceed;
      Button btnPositiveRegisterSucceed = rootView.findViewById(id);
      if (btnPositiveRegisterSucceed == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after both buttons
      // were already found.
      return new ActivityRegisterSucceedBinding((LinearLayout) rootView,
          btnNegetiveRegisterSucceed, btnPositiveRegisterSucceed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
