/*
 * Wraps the fragment_adv layout: a root LinearLayout holding a FrameLayout container and a
 * TextView, both exposed as final fields. inflate creates the tree and passes it to bind. bind
 * finds the two children by ID and returns the instance, or throws a NullPointerException naming
 * the first one missing. The FrameLayout is a required child, and this binding adds nothing to it.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ex.videosdk.R;

public final class FragmentAdvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout layoutAdv;

  @NonNull
  public final TextView tvAdvTip;

  /**
   * Private, so an instance exists only after bind has found both children.
   */
  private FragmentAdvBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout layoutAdv,
      @NonNull TextView tvAdvTip) {
    this.rootView = rootView;
    this.layoutAdv = layoutAdv;
    this.tvAdvTip = tvAdvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdvBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. With attachToParent true, addView is called
    // on it, so it must be non-null.
    View root = inflater.inflate(R.layout.fragment_adv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdvBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // layoutAdv is checked first, so if both children are absent, the error names layoutAdv.
      id = R.id.layoutAdv;
      FrameLayout layoutAdv = rootView.findViewById(id);
      if (layoutAdv == null) {
        break missingId;
      }

      id = R.id.tvAdvTip;
      TextView tvAdvTip = rootView.findViewById(id);
      if (tvAdvTip == null) {
        break missingId;
      }

      // The root must be a LinearLayout. A different root type throws ClassCastException here even
      // when both children exist.
      return new FragmentAdvBinding((LinearLayout) rootView, layoutAdv, tvAdvTip);
    }
    // For example, if layoutAdv exists but tvAdvTip does not, id holds R.id.tvAdvTip and that name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
