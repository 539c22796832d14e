/*
 * Binds the item_multi_select_dialog layout, whose FrameLayout root holds a single CheckedTextView
 * exposed as itemTv. Callers inflate through either overload, which ends in bind, or pass an
 * existing root to bind directly; if item_tv cannot be found, bind throws instead of returning a
 * binding.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ItemMultiSelectDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckedTextView itemTv;

  private ItemMultiSelectDialogBinding(@NonNull FrameLayout rootView,
      @NonNull CheckedTextView itemTv) {
    this.rootView = rootView;
    this.itemTv = itemTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent set the root's layout params. The manual addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_multi_select_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiSelectDialogBinding bind(@NonNull View rootView) {
    int id;
    // Only one view is checked, so a break here always means item_tv is missing.
    missingId: {
      id = R.id.item_tv;
      CheckedTextView itemTv = rootView.findViewById(id);
      if (itemTv == null) {
        break missingId;
      }

      // This cast requires the root to be a FrameLayout.
      return new ItemMultiSelectDialogBinding((FrameLayout) rootView, itemTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
