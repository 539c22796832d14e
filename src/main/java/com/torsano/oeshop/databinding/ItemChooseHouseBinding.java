/*
 * Gives typed access to the root LinearLayout and the three child views of the item_choose_house
 * layout. inflate builds the tree and passes it to bind, which finds each view by ID and throws on
 * the first one missing.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ItemChooseHouseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A TextView even though its name has a cb prefix; bind looks it up with that type.
   */
  @NonNull
  public final TextView cbChooseHouse;

  @NonNull
  public final ImageView ivChooseHouse;

  @NonNull
  public final TextView tvChooseHouse;

  private ItemChooseHouseBinding(@NonNull LinearLayout rootView, @NonNull TextView cbChooseHouse,
      @NonNull ImageView ivChooseHouse, @NonNull TextView tvChooseHouse) {
    this.rootView = rootView;
    this.cbChooseHouse = cbChooseHouse;
    this.ivChooseHouse = ivChooseHouse;
    this.tvChooseHouse = tvChooseHouse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the view is added to parent only when attachToParent is true,
    // which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_choose_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseHouseBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in the order cb_choose_house, iv_choose_house, tv_choose_house; a break leaves id
    // on the first one missing, which the code after the block reports.
    missingId: {
      id = R.id.cb_choose_house;
      TextView cbChooseHouse = rootView.findViewById(id);
      if (cbChooseHouse == null) {
        break missingId;
      }

      id = R.id.iv_choose_house;
      ImageView ivChooseHouse = rootView.findViewById(id);
      if (ivChooseHouse == null) {
        break missingId;
      }

      id = R.id.tv_choose_house;
      TextView tvChooseHouse = rootView.findViewById(id);
      if (tvChooseHouse == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed, or a ClassCastException is
      // thrown.
      return new ItemChooseHouseBinding((LinearLayout) rootView, cbChooseHouse, ivChooseHouse,
          tvChooseHouse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
