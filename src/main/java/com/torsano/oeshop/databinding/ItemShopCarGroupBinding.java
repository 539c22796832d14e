/*
 * Wraps one inflated item_shop_car_group layout, a RelativeLayout root holding six child views,
 * and exposes them as typed public final fields. The inflate overloads build the tree and always
 * finish in bind. bind finds the children by ID in a fixed order. It returns a binding only when
 * every lookup succeeds, so any instance holds six non-null views from the same root.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ItemShopCarGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlGroupItem;

  @NonNull
  public final ImageView shopCarGroupExtend;

  @NonNull
  public final ImageView shopCarGroupIcon;

  @NonNull
  public final TextView shopCarGroupTitle;

  /**
   * The view with this ID must be a CheckBox or subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final CheckBox shopCarStatusHeader;

  /**
   * Held as a plain View, so any view with this ID satisfies bind.
   */
  @NonNull
  public final View vGroupHeight;

  /**
   * Private, so bind is the only path that creates a binding.
   */
  private ItemShopCarGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlGroupItem, @NonNull ImageView shopCarGroupExtend,
      @NonNull ImageView shopCarGroupIcon, @NonNull TextView shopCarGroupTitle,
      @NonNull CheckBox shopCarStatusHeader, @NonNull View vGroupHeight) {
    this.rootView = rootView;
    this.rlGroupItem = rlGroupItem;
    this.shopCarGroupExtend = shopCarGroupExtend;
    this.shopCarGroupIcon = shopCarGroupIcon;
    this.shopCarGroupTitle = shopCarGroupTitle;
    this.shopCarStatusHeader = shopCarStatusHeader;
    this.vGroupHeight = vGroupHeight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopCarGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopCarGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here; it is attached separately, and only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_shop_car_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopCarGroupBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break carries the failing ID out of the block.
    missingId: {
      id = R.id.rl_group_item;
      RelativeLayout rlGroupItem = rootView.findViewById(id);
      if (rlGroupItem == null) {
        break missingId;
      }

      id = R.id.shop_car_group_extend;
      ImageView shopCarGroupExtend = rootView.findViewById(id);
      if (shopCarGroupExtend == null) {
        break missingId;
      }

      id = R.id.shop_car_group_icon;
      ImageView shopCarGroupIcon = rootView.findViewById(id);
      if (shopCarGroupIcon == null) {
        break missingId;
      }

      id = R.id.shop_car_group_title;
      TextView shopCarGroupTitle = rootView.findViewById(id);
      if (shopCarGroupTitle == null) {
        break missingId;
      }

      id = R.id.shop_car_status_header;
      CheckBox shopCarStatusHeader = rootView.findViewById(id);
      if (shopCarStatusHeader == null) {
        break missingId;
      }

      id = R.id.v_group_height;
      View vGroupHeight = rootView.findViewById(id);
      if (vGroupHeight == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the passed view is a RelativeLayout.
      return new ItemShopCarGroupBinding((RelativeLayout) rootView, rlGroupItem, shopCarGroupExtend,
          shopCarGroupIcon, shopCarGroupTitle, shopCarStatusHeader, vGroupHeight);
    }
    // For example, if rl_group_item and shop_car_group_extend are found but shop_car_group_icon is
    // not, id still holds that ID. The message then ends with its full resource name, in
    // package:id/shop_car_group_icon form; later lookups are never attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
