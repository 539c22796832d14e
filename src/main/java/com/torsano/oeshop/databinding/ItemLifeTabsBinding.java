/*
 * Binds the item_life_tabs layout, whose RelativeLayout root holds an entry icon and an entry
 * name, to two public fields. inflate creates the tree and delegates to bind. bind finds both
 * children by ID before constructing, so the binding is either complete or not created at all.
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

public final class ItemLifeTabsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivEnterIcon;

  @NonNull
  public final TextView tvEnterName;

  private ItemLifeTabsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivEnterIcon,
      @NonNull TextView tvEnterName) {
    this.rootView = rootView;
    this.ivEnterIcon = ivEnterIcon;
    this.tvEnterName = tvEnterName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLifeTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLifeTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it is attached separately below, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_life_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLifeTabsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // The lookup order is iv_enter_icon, then tv_enter_name. If both are missing, only
    // iv_enter_icon is named in the error, because id still holds that value when the block is
    // left.
    missingId: {
      id = R.id.iv_enter_icon;
      ImageView ivEnterIcon = rootView.findViewById(id);
      if (ivEnterIcon == null) {
        break missingId;
      }

      id = R.id.tv_enter_name;
      TextView tvEnterName = rootView.findViewById(id);
      if (tvEnterName == null) {
        break missingId;
      }

      return new ItemLifeTabsBinding((RelativeLayout) rootView, ivEnterIcon, tvEnterName);
    }
    // The numeric ID is mapped back to its resource name, so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
