/*
 * Binds the dialog_visitor_info_in_submit layout, a ConstraintLayout whose single required child
 * is a ThreePointLoading view, to a typed field. inflate creates the tree and bind finds that
 * child by id before calling the private constructor. bind throws NullPointerException naming
 * tpl_loading if the child is missing, and ClassCastException if the root is not a
 * ConstraintLayout.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;
import com.torsano.oeshop.component.family.widget.ThreePointLoading;

public final class DialogVisitorInfoInSubmitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ThreePointLoading tplLoading;

  private DialogVisitorInfoInSubmitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ThreePointLoading tplLoading) {
    this.rootView = rootView;
    this.tplLoading = tplLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVisitorInfoInSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root has no LayoutParams from the layout until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVisitorInfoInSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false returns the layout root itself; parent, when given, supplies only LayoutParams.
    View root = inflater.inflate(R.layout.dialog_visitor_info_in_submit, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVisitorInfoInSubmitBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // With only one lookup, any break means tpl_loading was not found, and id already holds that
    // value.
    missingId: {
      id = R.id.tpl_loading;
      ThreePointLoading tplLoading = rootView.findViewById(id);
      if (tplLoading == null) {
        break missingId;
      }

      // Cast throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogVisitorInfoInSubmitBinding((ConstraintLayout) rootView, tplLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
