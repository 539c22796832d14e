/*
 * Binds the item_my_change layout, whose root is a RelativeLayout, to one image view, one linear
 * layout and four text views. inflate builds the tree from the layout and hands its root to bind.
 * bind looks each child up by id and keeps the references with the root. If any lookup fails, no
 * binding is built and an exception names the first id that was not found. Because the fields are
 * final, a new tree needs a new binding.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ItemMyChangeBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout roots of the other item bindings, this one is a RelativeLayout, and
   * getRoot returns that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivItemChange;

  @NonNull
  public final LinearLayout llAccountItem;

  @NonNull
  public final TextView tvAccountItemChange;

  @NonNull
  public final TextView tvNameItemChange;

  @NonNull
  public final TextView tvStatusItemChange;

  @NonNull
  public final TextView tvTimeItemChange;

  private ItemMyChangeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivItemChange,
      @NonNull LinearLayout llAccountItem, @NonNull TextView tvAccountItemChange,
      @NonNull TextView tvNameItemChange, @NonNull TextView tvStatusItemChange,
      @NonNull TextView tvTimeItemChange) {
    this.rootView = rootView;
    this.ivItemChange = ivItemChange;
    this.llAccountItem = llAccountItem;
    this.tvAccountItemChange = tvAccountItemChange;
    this.tvNameItemChange = tvNameItemChange;
    this.tvStatusItemChange = tvStatusItemChange;
    this.tvTimeItemChange = tvTimeItemChange;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params during inflation; the addView below is the
    // single place where the row is attached, so inflate(inflater) returns a row that has no
    // parent.
    View root = inflater.inflate(R.layout.item_my_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyChangeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_item_change;
      // The generic findViewById casts to ImageView on assignment, so if the view under
      // iv_item_change is some other class, a ClassCastException is thrown rather than the
      // missing-view error.
      ImageView ivItemChange = rootView.findViewById(id);
      if (ivItemChange == null) {
        break missingId;
      }

      id = R.id.ll_account_item;
      LinearLayout llAccountItem = rootView.findViewById(id);
      if (llAccountItem == null) {
        break missingId;
      }

      id = R.id.tv_account_item_change;
      TextView tvAccountItemChange = rootView.findViewById(id);
      if (tvAccountItemChange == null) {
        break missingId;
      }

      id = R.id.tv_name_item_change;
      TextView tvNameItemChange = rootView.findViewById(id);
      if (tvNameItemChange == null) {
        break missingId;
      }

      id = R.id.tv_status_item_change;
      TextView tvStatusItemChange = rootView.findViewById(id);
      if (tvStatusItemChange == null) {
        break missingId;
      }

      id = R.id.tv_time_item_change;
      TextView tvTimeItemChange = rootView.findViewById(id);
      if (tvTimeItemChange == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters. Four of them are TextViews, so
      // swapping two text views would still compile.
      return new ItemMyChangeBinding((RelativeLayout) rootView, ivItemChange, llAccountItem,
          tvAccountItemChange, tvNameItemChange, tvStatusItemChange, tvTimeItemChange);
    }
    // Example: if tv_status_item_change and tv_time_item_change are both missing, the block is
    // left at the first of the two, so only tv_status_item_change is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
