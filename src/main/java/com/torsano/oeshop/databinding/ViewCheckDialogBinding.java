/*
 * Wraps the view tree of R.layout.view_check_dialog, a LinearLayout root with two TextViews, in
 * typed fields so callers skip repeated lookups. Both inflate overloads pass the new root to bind.
 * bind finds each child by id, checks that it exists, and only then calls the private constructor.
 * If a child is missing, it throws a NullPointerException that names that child's resource.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ViewCheckDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCheckGo;

  @NonNull
  public final TextView tvCheckNo;

  private ViewCheckDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCheckGo,
      @NonNull TextView tvCheckNo) {
    this.rootView = rootView;
    this.tvCheckGo = tvCheckGo;
    this.tvCheckNo = tvCheckNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root comes back detached and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCheckDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root rather than the
    // parent. When a parent is given it only supplies layout params. If attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.view_check_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheckDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.tv_check_go;
      TextView tvCheckGo = (TextView) rootView.findViewById(id);
      if (tvCheckGo == null) {
        break missingId;
      }

      id = R.id.tv_check_no;
      TextView tvCheckNo = (TextView) rootView.findViewById(id);
      if (tvCheckNo == null) {
        break missingId;
      }

      // This cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ViewCheckDialogBinding((LinearLayout) rootView, tvCheckGo, tvCheckNo);
    }
    // This line is reached only through a break, so id holds the first lookup that returned null.
    // For example, it is R.id.tv_check_no when tv_check_go was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
