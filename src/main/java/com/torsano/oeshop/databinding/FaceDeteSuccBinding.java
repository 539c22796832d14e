/*
 * Wraps the face_dete_succ layout, whose LinearLayout root has no child looked up by id, so the
 * binding exposes only that root. inflate creates the tree and passes the root to bind, which
 * casts it and calls the private constructor.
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

public final class FaceDeteSuccBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FaceDeteSuccBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaceDeteSuccBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaceDeteSuccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false returns the layout root itself, even when it is attached below.
    View root = inflater.inflate(R.layout.face_dete_succ, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaceDeteSuccBinding bind(@NonNull View rootView) {
    // With no findViewById call to fail on, this explicit check is what rejects a null root;
    // casting null alone would not throw.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new FaceDeteSuccBinding((LinearLayout) rootView);
  }
}
