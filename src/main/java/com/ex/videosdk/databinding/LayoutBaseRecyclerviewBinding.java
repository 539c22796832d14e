/*
 * Binds the layout_base_recyclerview layout, a LinearLayout root holding a RecyclerView at
 * rec_base and a SmartRefreshLayoutEx at refresh_base. inflate creates the tree and calls bind,
 * which requires both children and throws a NullPointerException naming the first one it cannot
 * find.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ex.videosdk.R;
import com.ex.videosdk.refresh.SmartRefreshLayoutEx;

public final class LayoutBaseRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recBase;

  @NonNull
  public final SmartRefreshLayoutEx refreshBase;

  private LayoutBaseRecyclerviewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recBase, @NonNull SmartRefreshLayoutEx refreshBase) {
    this.rootView = rootView;
    this.recBase = recBase;
    this.refreshBase = refreshBase;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only shapes the root's layout params; addView below attaches it, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_base_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseRecyclerviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The RecyclerView is looked up before the refresh layout, so if both are missing the message
    // names rec_base; if the view at refresh_base is not a SmartRefreshLayoutEx, the assignment
    // throws ClassCastException instead.
    missingId: {
      id = R.id.rec_base;
      RecyclerView recBase = rootView.findViewById(id);
      if (recBase == null) {
        break missingId;
      }

      id = R.id.refresh_base;
      SmartRefreshLayoutEx refreshBase = rootView.findViewById(id);
      if (refreshBase == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LayoutBaseRecyclerviewBinding((LinearLayout) rootView, recBase, refreshBase);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
