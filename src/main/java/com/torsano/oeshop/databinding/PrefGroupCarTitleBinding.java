/*
 * Wraps pref_group_car_title, whose LinearLayout root has no child views bound, so the binding
 * gives typed access to that root only. inflate creates the tree, optionally adds it to parent and
 * calls bind, which performs no id lookups.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class PrefGroupCarTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PrefGroupCarTitleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrefGroupCarTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrefGroupCarTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pref_group_car_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrefGroupCarTitleBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null root would pass the cast below and
    // yield a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PrefGroupCarTitleBinding((LinearLayout) rootView);
  }
}
