/*
 * Holds the activity_edit_repair layout's LinearLayout root and its single required FrameLayout,
 * containerEditRepair. The inflate overloads build the tree and call bind, which throws a
 * NullPointerException naming container_edit_repair if that child is absent.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ActivityEditRepairBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout containerEditRepair;

  private ActivityEditRepairBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout containerEditRepair) {
    this.rootView = rootView;
    this.containerEditRepair = containerEditRepair;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditRepairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. Attaching through addView keeps the
   * layout root, not the parent, as what bind receives.
   */
  @NonNull
  public static ActivityEditRepairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_repair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditRepairBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Set before the lookup so the error path below can name this view if findViewById returns
      // null.
      id = R.id.container_edit_repair;
      FrameLayout containerEditRepair = (FrameLayout) rootView.findViewById(id);
      if (containerEditRepair == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the child is found.
      return new ActivityEditRepairBinding((LinearLayout) rootView, containerEditRepair);
    }
    // Resolves the ID to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
