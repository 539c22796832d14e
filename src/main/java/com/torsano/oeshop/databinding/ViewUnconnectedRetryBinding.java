/*
 * Wraps a layout whose RelativeLayout root is also exposed as rlError, with no other child views.
 * The inflate overloads create the tree and pass the root to bind. bind rejects null and uses the
 * same cast object for both fields.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

/**
 * A view binding for the layout {@link R.layout#view_unconnected_retry} resource.
 */
public final class ViewUnconnectedRetryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlError;

  private ViewUnconnectedRetryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlError) {
    this.rootView = rootView;
    this.rlError = rlError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUnconnectedRetryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUnconnectedRetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent provides layout params only; addView attaches the root when attachToParent is true
    // and needs parent to be non-null then.
    View root = inflater.inflate(R.layout.view_unconnected_retry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUnconnectedRetryBinding bind(@NonNull View rootView) {
    // Without this check, a null root would go through both casts and end up stored in both
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rlError is the root itself, so both fields point at one RelativeLayout; a root of another
    // type throws ClassCastException here.
    RelativeLayout rlError = (RelativeLayout) rootView;

    return new ViewUnconnectedRetryBinding((RelativeLayout) rootView, rlError);
  }
}
