/*
 * Binds the item_more_filter layout, locating a MyGirdView and a TextView under a LinearLayout
 * root and keeping them as final fields. Both inflate overloads reach bind, which returns a holder
 * only when both children exist and otherwise throws with the missing ID's resource name.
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
import com.torsano.oeshop.component.renthuose.RentFilter.MyGirdView;

public final class ItemMoreFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyGirdView gvTypeFilter;

  @NonNull
  public final TextView tvType;

  private ItemMoreFilterBinding(@NonNull LinearLayout rootView, @NonNull MyGirdView gvTypeFilter,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.gvTypeFilter = gvTypeFilter;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without being attached here. When attachToParent is true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.item_more_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreFilterBinding bind(@NonNull View rootView) {
    int id;
    // If gv_type_filter is absent, tv_type is never looked up, and id points at gv_type_filter in
    // the error message.
    missingId: {
      id = R.id.gv_type_filter;
      // findViewById is generic and hands back gv_type_filter typed as MyGirdView.
      MyGirdView gvTypeFilter = rootView.findViewById(id);
      if (gvTypeFilter == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // Casting the root requires a LinearLayout as the layout's top-level view.
      return new ItemMoreFilterBinding((LinearLayout) rootView, gvTypeFilter, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
