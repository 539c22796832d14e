/*
 * Wraps the layout_video_recommend_top resource, whose only exposed view is its ConstraintLayout
 * root. inflate inflates the resource without auto-attach, adds it to a parent only when asked,
 * and passes the root to bind. bind does no ID lookups.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ex.videosdk.R;

public final class LayoutVideoRecommendTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutTop;

  private LayoutVideoRecommendTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutTop) {
    this.rootView = rootView;
    this.layoutTop = layoutTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoRecommendTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoRecommendTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_video_recommend_top, parent, false);
    // Calling this with attachToParent true and a null parent throws, because parent is
    // dereferenced.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoRecommendTopBinding bind(@NonNull View rootView) {
    // Without any findViewById calls, this explicit check is what makes a null root fail with a
    // named exception before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // layoutTop is the root itself, so getRoot and layoutTop always return the same object.
    ConstraintLayout layoutTop = (ConstraintLayout) rootView;

    return new LayoutVideoRecommendTopBinding((ConstraintLayout) rootView, layoutTop);
  }
}
