/*
 * Binds the flash_bottom layout to typed fields. Its root is a LinearLayout exposed twice, through
 * getRoot and through activityAboutUs, alongside one ImageView looked up by id. inflate creates
 * the tree and passes the root to bind, which builds the binding through the private constructor.
 * A missing image view makes bind throw NullPointerException naming iv_falsh_state, and a root
 * that is not a LinearLayout makes it throw ClassCastException.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class FlashBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, not a separate child; both fields refer to the layout's root.
   */
  @NonNull
  public final LinearLayout activityAboutUs;

  @NonNull
  public final ImageView ivFalshState;

  private FlashBottomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityAboutUs, @NonNull ImageView ivFalshState) {
    this.rootView = rootView;
    this.activityAboutUs = activityAboutUs;
    this.ivFalshState = ivFalshState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlashBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the view is returned unattached and without LayoutParams from its
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlashBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false returns the layout root itself; parent only lends LayoutParams.
    View root = inflater.inflate(R.layout.flash_bottom, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlashBottomBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // activityAboutUs is taken from the root by a cast, not looked up, so it can never cause a
      // break; a root that is not a LinearLayout throws ClassCastException here before any lookup.
      LinearLayout activityAboutUs = (LinearLayout) rootView;

      // iv_falsh_state is the only child searched for, so it is the only id the error path can
      // report.
      id = R.id.iv_falsh_state;
      ImageView ivFalshState = rootView.findViewById(id);
      if (ivFalshState == null) {
        break missingId;
      }

      // The root is passed both as rootView and as activityAboutUs.
      return new FlashBottomBinding((LinearLayout) rootView, activityAboutUs, ivFalshState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
