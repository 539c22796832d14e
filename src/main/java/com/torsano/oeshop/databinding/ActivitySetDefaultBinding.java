/*
 * Binds the activity_set_default layout, whose root view is itself the FrameLayout exposed as
 * flFragmentContainer. bind does no ID lookup, so rootView and flFragmentContainer always refer to
 * the same object.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

import java.util.Objects;

public final class ActivitySetDefaultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flFragmentContainer;

  private ActivitySetDefaultBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flFragmentContainer) {
    this.rootView = rootView;
    this.flFragmentContainer = flFragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_set_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetDefaultBinding bind(@NonNull View rootView) {
    // This is the only check in bind. Casting null succeeds, so without it a binding with null
    // fields could be built; instead a null root fails at once with the message rootView.
    Objects.requireNonNull(rootView, "rootView");

    FrameLayout flFragmentContainer = (FrameLayout) rootView;

    return new ActivitySetDefaultBinding((FrameLayout) rootView, flFragmentContainer);
  }
}
