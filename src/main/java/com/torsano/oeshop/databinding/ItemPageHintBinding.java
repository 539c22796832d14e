/*
 * Wraps the layout item_page_hint, whose FrameLayout root holds a single TextView, so callers
 * reach that view through a field instead of repeated lookups. Inflation and binding share one
 * path: inflate builds the view tree and hands the root to bind.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ItemPageHintBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvPageHint;

  private ItemPageHintBinding(@NonNull FrameLayout rootView, @NonNull TextView tvPageHint) {
    this.rootView = rootView;
    this.tvPageHint = tvPageHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPageHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPageHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_page_hint, parent, false);
    // The root is added with the layout params it got from parent during inflation, so it keeps
    // the sizing declared in the layout.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPageHintBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.tv_page_hint;
      TextView tvPageHint = rootView.findViewById(id);
      if (tvPageHint == null) {
        break missingId;
      }

      // Casting to FrameLayout throws ClassCastException if rootView came from a layout with a
      // different root type.
      return new ItemPageHintBinding((FrameLayout) rootView, tvPageHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
