/*
 * Binds the item_my_rent_huose layout, whose root is a RelativeLayout, to eight child views. The
 * inflate overloads build the tree and pass its root to bind. bind resolves the children by id in
 * a fixed order and passes them, with the root, to the private constructor. A binding therefore
 * exists only when every id was found, and its final fields point into the tree it was built from.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ItemMyRentHuoseBinding implements ViewBinding {
  /**
   * The object passed to bind, cast to RelativeLayout; getRoot returns it with that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Another RelativeLayout found inside the root. It is separate from rootView, since it is looked
   * up with findViewById under its own id.
   */
  @NonNull
  public final RelativeLayout rlItemContainer;

  @NonNull
  public final RelativeLayout rlIvIcon;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStateRentHuose;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemMyRentHuoseBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
      @NonNull RelativeLayout rlItemContainer, @NonNull RelativeLayout rlIvIcon,
      @NonNull TextView tvDesc, @NonNull TextView tvPrice, @NonNull TextView tvStateRentHuose,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.rlItemContainer = rlItemContainer;
    this.rlIvIcon = rlIvIcon;
    this.tvDesc = tvDesc;
    this.tvPrice = tvPrice;
    this.tvStateRentHuose = tvStateRentHuose;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyRentHuoseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyRentHuoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation gives the inflater parent only so that layout params for the root come from it.
    // The addView below attaches the row only on request and needs a non-null parent then.
    View root = inflater.inflate(R.layout.item_my_rent_huose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyRentHuoseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_icon;
      // findViewById casts its result to the declared type on assignment, so a view of another
      // class under iv_icon throws ClassCastException before any null check.
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rl_item_container;
      RelativeLayout rlItemContainer = rootView.findViewById(id);
      if (rlItemContainer == null) {
        break missingId;
      }

      id = R.id.rl_iv_icon;
      RelativeLayout rlIvIcon = rootView.findViewById(id);
      if (rlIvIcon == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_state_rent_huose;
      TextView tvStateRentHuose = rootView.findViewById(id);
      if (tvStateRentHuose == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Five of the children are TextViews, so the compiler does not check their order against the
      // constructor; it must match the order of the parameters.
      return new ItemMyRentHuoseBinding((RelativeLayout) rootView, ivIcon, rlItemContainer,
          rlIvIcon, tvDesc, tvPrice, tvStateRentHuose, tvTime, tvTitle);
    }
    // Example: if rl_iv_icon is missing, the first two lookups pass, and the break leaves id at
    // R.id.rl_iv_icon. The message names it, and tv_desc and later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
