/*
 * Wraps the activity_upload_plate layout, a RelativeLayout root bound as carUpload with no child
 * lookups. Inflation passes the tree to bind, which null-checks and casts it.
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

public final class ActivityUploadPlateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout carUpload;

  private ActivityUploadPlateBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout carUpload) {
    this.rootView = rootView;
    this.carUpload = carUpload;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadPlateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadPlateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the RelativeLayout root for bind to cast, not
    // parent.
    View root = inflater.inflate(R.layout.activity_upload_plate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadPlateBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // carUpload is the root itself, so getRoot and carUpload return the same RelativeLayout; a
    // root of another type fails this cast with ClassCastException.
    RelativeLayout carUpload = (RelativeLayout) rootView;

    return new ActivityUploadPlateBinding((RelativeLayout) rootView, carUpload);
  }
}
