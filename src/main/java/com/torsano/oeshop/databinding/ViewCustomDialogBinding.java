/*
 * Wraps the view_custom_dialog layout and hands out typed references to its RelativeLayout root,
 * the alertTitle text view and the ll_dialog linear layout. Both inflate overloads lead into bind,
 * which resolves each child once, so callers read fields instead of repeating findViewById.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ViewCustomDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final LinearLayout llDialog;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ViewCustomDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView alertTitle,
      @NonNull LinearLayout llDialog) {
    this.rootView = rootView;
    this.alertTitle = alertTitle;
    this.llDialog = llDialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters even when attachToParent is false, and attaching
    // happens separately below. A true flag with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.view_custom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomDialogBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.alertTitle;
      // findViewById is generic, so a view with this id but a different class throws
      // ClassCastException here instead of reaching the missing-id path.
      TextView alertTitle = rootView.findViewById(id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.ll_dialog;
      LinearLayout llDialog = rootView.findViewById(id);
      if (llDialog == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ViewCustomDialogBinding((RelativeLayout) rootView, alertTitle, llDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
