/*
 * Wraps the layout_video_base_content resource, whose root is a LinearLayout and which exposes no
 * child views. The inflate overloads inflate the resource, attach it only on request and pass the
 * root to bind, which just casts it.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ex.videosdk.R;

public final class LayoutVideoBaseContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutVideoBaseContentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoBaseContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoBaseContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_video_base_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoBaseContentBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else in bind would touch rootView before the cast. This
    // explicit check makes a null root fail with a named exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-LinearLayout root throws ClassCastException here.
    return new LayoutVideoBaseContentBinding((LinearLayout) rootView);
  }
}
