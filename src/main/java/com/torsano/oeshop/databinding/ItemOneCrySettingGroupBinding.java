/*
 * Binds the item_one_cry_setting_group layout, whose FrameLayout root doubles as the
 * flItemContainer field, plus an ImageView, a TextView and a View found by id. bind takes the
 * container straight from the root without a lookup. It then resolves iv_arrow, tv_house_name and
 * v_item_split_line in that order, throwing NullPointerException for the first one missing.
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

public final class ItemOneCrySettingGroupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same object as rootView, since bind assigns both from the root.
   */
  @NonNull
  public final FrameLayout flItemContainer;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvHouseName;

  @NonNull
  public final View vItemSplitLine;

  private ItemOneCrySettingGroupBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flItemContainer, @NonNull ImageView ivArrow,
      @NonNull TextView tvHouseName, @NonNull View vItemSplitLine) {
    this.rootView = rootView;
    this.flItemContainer = flItemContainer;
    this.ivArrow = ivArrow;
    this.tvHouseName = tvHouseName;
    this.vItemSplitLine = vItemSplitLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOneCrySettingGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOneCrySettingGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_one_cry_setting_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOneCrySettingGroupBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // The root itself is the container, so there is no lookup here. This cast, not a null check,
      // is what fails when the root is not a FrameLayout, and it throws ClassCastException before
      // any id is set.
      FrameLayout flItemContainer = (FrameLayout) rootView;

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_house_name;
      TextView tvHouseName = rootView.findViewById(id);
      if (tvHouseName == null) {
        break missingId;
      }

      id = R.id.v_item_split_line;
      View vItemSplitLine = rootView.findViewById(id);
      if (vItemSplitLine == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as flItemContainer.
      return new ItemOneCrySettingGroupBinding((FrameLayout) rootView, flItemContainer, ivArrow,
          tvHouseName, vItemSplitLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
