/*
 * Wraps item_bottom_advert, whose whole layout is a single ImageView. The binding has no child
 * fields, and getRoot returns that ImageView. It follows the same inflate-then-bind path as the
 * other row bindings, but bind has no id lookups that can fail.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

/**
 * A ViewBinding for item_bottom_advert.xml.
 */
public final class ItemBottomAdvertBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ItemBottomAdvertBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomAdvertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bottom_advert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomAdvertBinding bind(@NonNull View rootView) {
    // With no children to search, the only check left is on the argument. A null root gives an
    // exception naming rootView instead of failing at a later use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not an ImageView.
    return new ItemBottomAdvertBinding((ImageView) rootView);
  }
}
