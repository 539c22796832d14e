/*
 * Binds a layout whose LinearLayout root holds a ListView, exposed as lvSurroundlistFirst. The
 * inflate overloads inflate the tree and pass its root to bind. bind requires that one ID to
 * resolve, and throws a NullPointerException naming it if it does not.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

/**
 * A view binding for the layout {@link R.layout#view_type_list} resource.
 */
public final class ViewTypeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvSurroundlistFirst;

  private ViewTypeListBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvSurroundlistFirst) {
    this.rootView = rootView;
    this.lvSurroundlistFirst = lvSurroundlistFirst;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, parent only supplies layout params; addView attaches the root
    // afterwards and fails if parent is null.
    View root = inflater.inflate(R.layout.view_type_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTypeListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one ID is looked up, so a failure always reports lv_surroundlist_first.
      id = R.id.lv_surroundlist_first;
      // A view with this ID that is not a ListView causes a ClassCastException on assignment,
      // rather than the missing-view exception.
      ListView lvSurroundlistFirst = rootView.findViewById(id);
      if (lvSurroundlistFirst == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise the cast throws ClassCastException.
      return new ViewTypeListBinding((LinearLayout) rootView, lvSurroundlistFirst);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
