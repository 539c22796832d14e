/*
 * Binds the fragment_welcome layout: inflate builds the tree under a FrameLayout root, and bind
 * looks up its four required children, two image views and two text views, and hands them to the
 * private constructor. A binding therefore exists only when every required child was found, so
 * callers can use the fields without null checks.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class FragmentWelcomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final ImageView ivSkip;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvPowerNotice;

  private FragmentWelcomeBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivFlash,
      @NonNull ImageView ivSkip, @NonNull TextView tvCheck, @NonNull TextView tvPowerNotice) {
    this.rootView = rootView;
    this.ivFlash = ivFlash;
    this.ivSkip = ivSkip;
    this.tvCheck = tvCheck;
    this.tvPowerNotice = tvPowerNotice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so leaving the block early keeps the ID of the first
    // child not found; if iv_flash is found but iv_skip is not, id holds R.id.iv_skip.
    missingId: {
      id = R.id.iv_flash;
      ImageView ivFlash = rootView.findViewById(id);
      if (ivFlash == null) {
        break missingId;
      }

      id = R.id.iv_skip;
      ImageView ivSkip = rootView.findViewById(id);
      if (ivSkip == null) {
        break missingId;
      }

      id = R.id.tv_check;
      TextView tvCheck = rootView.findViewById(id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_power_notice;
      TextView tvPowerNotice = rootView.findViewById(id);
      if (tvPowerNotice == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException if the root
      // is not a FrameLayout.
      return new FragmentWelcomeBinding((FrameLayout) rootView, ivFlash, ivSkip, tvCheck,
          tvPowerNotice);
    }
    // Turns the numeric ID into its resource name so the exception message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
