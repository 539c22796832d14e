/*
 * Binds the view_restpark_dialog layout. bind finds tv_car_rest and then tv_rest_confirm under the
 * root and wraps them, with the root cast to RelativeLayout, in a new instance. The inflate
 * overloads inflate the layout and then call bind. A missing view stops binding with a
 * NullPointerException that names its resource.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

/**
 * A view binding class for the layout <code>res/layout/view_restpark_dialog.xml</code>.
 */
public final class ViewRestparkDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCarRest;

  @NonNull
  public final TextView tvRestConfirm;

  private ViewRestparkDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvCarRest,
      @NonNull TextView tvRestConfirm) {
    this.rootView = rootView;
    this.tvCarRest = tvCarRest;
    this.tvRestConfirm = tvRestConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRestparkDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRestparkDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout parameters, and attach stays false.
    // attachToParent true needs a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.view_restpark_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRestparkDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If tv_car_rest is absent, the break fires at once with id equal to R.id.tv_car_rest, and
    // tv_rest_confirm is not looked up. Only that first missing id is reported.
    missingId: {
      id = R.id.tv_car_rest;
      TextView tvCarRest = rootView.findViewById(id);
      if (tvCarRest == null) {
        break missingId;
      }

      id = R.id.tv_rest_confirm;
      TextView tvRestConfirm = rootView.findViewById(id);
      if (tvRestConfirm == null) {
        break missingId;
      }

      // Reached only when both text views were found. The cast to RelativeLayout throws a
      // ClassCastException if the root is of another type.
      return new ViewRestparkDialogBinding((RelativeLayout) rootView, tvCarRest, tvRestConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
