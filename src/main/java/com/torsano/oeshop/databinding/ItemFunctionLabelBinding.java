/*
 * Wraps item_function_label, whose whole content is one TextView acting as the root. There are no
 * child references, getRoot returns that TextView, and bind only checks for null and casts.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ItemFunctionLabelBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemFunctionLabelBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFunctionLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFunctionLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the TextView root is returned, not the parent; when attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_function_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFunctionLabelBinding bind(@NonNull View rootView) {
    // With nothing to look up by id, a null root is the only failure checked, and it throws naming
    // the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a TextView.
    return new ItemFunctionLabelBinding((TextView) rootView);
  }
}
