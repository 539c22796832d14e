/*
 * Gives typed access to an item_common_expand_child tree whose RelativeLayout root is also exposed
 * as rlCommon. bind casts the root for rlCommon, then finds the text view and the divider by id.
 * It throws a NullPointerException naming the first id that is absent. Both inflate overloads
 * inflate the layout and pass the root to bind, so every path to an instance goes through the same
 * checks.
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

public final class ItemCommonExpandChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the one getRoot() returns; bind takes it from the root cast rather than from an
   * id lookup.
   */
  @NonNull
  public final RelativeLayout rlCommon;

  @NonNull
  public final TextView tvCommonProblenItemchild;

  @NonNull
  public final View vDivder;

  private ItemCommonExpandChildBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlCommon, @NonNull TextView tvCommonProblenItemchild,
      @NonNull View vDivder) {
    this.rootView = rootView;
    this.rlCommon = rlCommon;
    this.tvCommonProblenItemchild = tvCommonProblenItemchild;
    this.vDivder = vDivder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonExpandChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonExpandChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_common_expand_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonExpandChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root itself, so this step can never be the missing view; a root of another
      // type throws a ClassCastException before any id is checked.
      RelativeLayout rlCommon = (RelativeLayout) rootView;

      id = R.id.tv_common_problen_itemchild;
      TextView tvCommonProblenItemchild = rootView.findViewById(id);
      if (tvCommonProblenItemchild == null) {
        break missingId;
      }

      // id is reassigned before each lookup so that the failure message below matches the view
      // that was not found.
      id = R.id.vDivder;
      View vDivder = rootView.findViewById(id);
      if (vDivder == null) {
        break missingId;
      }

      return new ItemCommonExpandChildBinding((RelativeLayout) rootView, rlCommon,
          tvCommonProblenItemchild, vDivder);
    }
    // Reached only through a break; a successful pass returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
