/*
 * Binds the head_right_view layout, whose RelativeLayout root doubles as the llCreateactivityRoot
 * field, and looks up two required text views before building the binding.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class HeadRightViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, since bind passes the root for both arguments.
   */
  @NonNull
  public final RelativeLayout llCreateactivityRoot;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final TextView tvName;

  private HeadRightViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llCreateactivityRoot, @NonNull TextView tvBadge,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.llCreateactivityRoot = llCreateactivityRoot;
    this.tvBadge = tvBadge;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadRightViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadRightViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is added below when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.head_right_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadRightViewBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; the root cast just below runs before any lookup, so
    // a root of another type fails with ClassCastException rather than a missing-ID error.
    int id;
    missingId: {
      // The root layout itself is exposed as llCreateactivityRoot.
      RelativeLayout llCreateactivityRoot = (RelativeLayout) rootView;

      id = R.id.tvBadge;
      TextView tvBadge = rootView.findViewById(id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new HeadRightViewBinding((RelativeLayout) rootView, llCreateactivityRoot, tvBadge,
          tvName);
    }
    // If tvBadge is found but tvName is not, id is R.id.tvName and the message carries that
    // resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
