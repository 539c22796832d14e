/*
 * Wraps view_light_screen, a FrameLayout that holds an arrow image and three text views. Callers
 * go through inflate or bind. bind checks right_row, tv_get, tv_step and tv_tip in that order, and
 * the constructor runs only after all four are non-null, so every public field of a returned
 * binding is set. The fields are final, so a binding stays tied to the view tree it was built
 * from.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ViewLightScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView rightRow;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final TextView tvStep;

  @NonNull
  public final TextView tvTip;

  private ViewLightScreenBinding(@NonNull FrameLayout rootView, @NonNull ImageView rightRow,
      @NonNull TextView tvGet, @NonNull TextView tvStep, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.rightRow = rightRow;
    this.tvGet = tvGet;
    this.tvStep = tvStep;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLightScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLightScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the inflater build the root's layout params from
    // the parent without adding the root yet.
    View root = inflater.inflate(R.layout.view_light_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLightScreenBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id set to the view that was not found.
    int id;
    missingId: {
      // findViewById searches the whole subtree under rootView, so a view with a matching id
      // nested deeper also satisfies these lookups.
      id = R.id.right_row;
      ImageView rightRow = rootView.findViewById(id);
      if (rightRow == null) {
        break missingId;
      }

      id = R.id.tv_get;
      TextView tvGet = rootView.findViewById(id);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.tv_step;
      TextView tvStep = rootView.findViewById(id);
      if (tvStep == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      return new ViewLightScreenBinding((FrameLayout) rootView, rightRow, tvGet, tvStep, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
