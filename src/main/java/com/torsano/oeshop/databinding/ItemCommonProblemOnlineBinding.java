/*
 * Gives typed access to an item_common_problem_online tree, exposing its RelativeLayout root both
 * through getRoot() and as rlCommon. Only the text view and the divider are found by id. A missing
 * one stops bind with a NullPointerException that names it. inflate builds the tree from the
 * layout and then runs bind on the root.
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

public final class ItemCommonProblemOnlineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the root view itself, not to a separate child.
   */
  @NonNull
  public final RelativeLayout rlCommon;

  @NonNull
  public final TextView tvCommonProblenItemchild;

  @NonNull
  public final View vDivder;

  private ItemCommonProblemOnlineBinding(@NonNull RelativeLayout rootView,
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
  public static ItemCommonProblemOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonProblemOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent adds the root to parent after inflation, so a null parent with that
    // flag fails here.
    View root = inflater.inflate(R.layout.item_common_problem_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonProblemOnlineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Assigned without any id check because it is the root; the cast fails if the root is not a
      // RelativeLayout.
      RelativeLayout rlCommon = (RelativeLayout) rootView;

      // From this point each lookup updates id first so that a failure can report which view was
      // absent.
      id = R.id.tv_common_problen_itemchild;
      TextView tvCommonProblenItemchild = rootView.findViewById(id);
      if (tvCommonProblenItemchild == null) {
        break missingId;
      }

      id = R.id.vDivder;
      View vDivder = rootView.findViewById(id);
      if (vDivder == null) {
        break missingId;
      }

      return new ItemCommonProblemOnlineBinding((RelativeLayout) rootView, rlCommon,
          tvCommonProblenItemchild, vDivder);
    }
    // The exception text adds the resource name of the failed id after a fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
