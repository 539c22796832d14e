/*
 * Gives typed access to the view_dialog_selections layout: its LinearLayout root, a divider view
 * and the ListView lv_selections. inflate and bind share one path, and bind checks both children
 * before building the binding.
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

public final class ViewDialogSelectionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so whatever widget class carries the divider id in the layout is accepted
   * without a cast error.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ListView lvSelections;

  private ViewDialogSelectionsBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ListView lvSelections) {
    this.rootView = rootView;
    this.divider = divider;
    this.lvSelections = lvSelections;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogSelectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogSelectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_dialog_selections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogSelectionsBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.divider;
      // Checked first, so if both children are missing the exception names divider, not
      // lv_selections.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.lv_selections;
      // A view with this id that is not a ListView fails the generic findViewById assignment with
      // ClassCastException instead of reaching the missing-id message.
      ListView lvSelections = rootView.findViewById(id);
      if (lvSelections == null) {
        break missingId;
      }

      return new ViewDialogSelectionsBinding((LinearLayout) rootView, divider, lvSelections);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
