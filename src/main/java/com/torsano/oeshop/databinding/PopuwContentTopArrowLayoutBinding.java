/*
 * Binds popuw_content_top_arrow_layout, a FrameLayout root with an ImageView down_arrow and a
 * TextView tip_text, through the same inflate-then-bind path as the other bindings. bind resolves
 * down_arrow first and tip_text second and returns a binding only when both exist; a missing id is
 * reported by its resource name in a NullPointerException.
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

public final class PopuwContentTopArrowLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView downArrow;

  @NonNull
  public final TextView tipText;

  private PopuwContentTopArrowLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView downArrow, @NonNull TextView tipText) {
    this.rootView = rootView;
    this.downArrow = downArrow;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuwContentTopArrowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuwContentTopArrowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here, so only the caller's attachToParent flag decides whether the root is
    // added; parent must be non-null when that flag is true.
    View root = inflater.inflate(R.layout.popuw_content_top_arrow_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuwContentTopArrowLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.down_arrow;
      ImageView downArrow = rootView.findViewById(id);
      if (downArrow == null) {
        break missingId;
      }

      id = R.id.tip_text;
      TextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      // These lookups match those of the RelativeLayout-rooted popup binding, but this cast
      // requires a FrameLayout root, so the two bindings cannot share one inflated tree.
      return new PopuwContentTopArrowLayoutBinding((FrameLayout) rootView, downArrow, tipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
