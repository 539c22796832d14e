/*
 * Wraps pref_group_door_title as a bare LinearLayout root with no child fields; bind only checks
 * the root for null and casts it.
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

public final class PrefGroupDoorTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PrefGroupDoorTitleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrefGroupDoorTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrefGroupDoorTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent by hand below, so attachToParent true requires a non-null parent
    // or addView throws.
    View root = inflater.inflate(R.layout.pref_group_door_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrefGroupDoorTitleBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException labelled rootView; the cast alone would let
    // null through unchanged.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PrefGroupDoorTitleBinding((LinearLayout) rootView);
  }
}
