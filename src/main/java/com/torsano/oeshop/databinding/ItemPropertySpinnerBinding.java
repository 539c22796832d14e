/*
 * Wraps a layout whose root is itself a single MarqueeTextView, so there are no children to find
 * by ID. The inflate overloads inflate it and call bind, which only casts the root.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.cwidget.widget.MarqueeTextView;
import com.torsano.oeshop.R;

public final class ItemPropertySpinnerBinding implements ViewBinding {
  @NonNull
  private final MarqueeTextView rootView;

  @NonNull
  public final MarqueeTextView text1;

  private ItemPropertySpinnerBinding(@NonNull MarqueeTextView rootView,
      @NonNull MarqueeTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public MarqueeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPropertySpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPropertySpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_property_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPropertySpinnerBinding bind(@NonNull View rootView) {
    // There is no child ID to report here, so the only guard is against a null root, with the
    // argument name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text1 and the root are the same view. The cast throws ClassCastException if the root is any
    // other type.
    MarqueeTextView text1 = (MarqueeTextView) rootView;

    return new ItemPropertySpinnerBinding((MarqueeTextView) rootView, text1);
  }
}
