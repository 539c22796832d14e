/*
 * Holds the RelativeLayout and TextView of one province item from
 * R.layout.item_add_plate_province, with a LinearLayout as root. The path runs from inflate, which
 * builds and optionally attaches the tree, into bind, which finds both children and creates the
 * instance. Fields are final and public, so callers read them without further lookups.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ItemAddPlateProvinceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlItemAddPlateProvince;

  @NonNull
  public final TextView tvItemAddPlateProvince;

  private ItemAddPlateProvinceBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlItemAddPlateProvince, @NonNull TextView tvItemAddPlateProvince) {
    this.rootView = rootView;
    this.rlItemAddPlateProvince = rlItemAddPlateProvince;
    this.tvItemAddPlateProvince = tvItemAddPlateProvince;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddPlateProvinceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached with no parent; the root's layout params are left for whatever container
    // later receives it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddPlateProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the item root; the addView that follows is the
    // only attach step, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_add_plate_province, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddPlateProvinceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The IDs use mixed case (rl_item_addPlate_province), and findViewById matches the exact
    // generated constant. The RelativeLayout is looked up first, so its ID is the one reported if
    // both are absent.
    missingId: {
      id = R.id.rl_item_addPlate_province;
      RelativeLayout rlItemAddPlateProvince = rootView.findViewById(id);
      if (rlItemAddPlateProvince == null) {
        break missingId;
      }

      id = R.id.tv_item_addPlate_province;
      TextView tvItemAddPlateProvince = rootView.findViewById(id);
      if (tvItemAddPlateProvince == null) {
        break missingId;
      }

      return new ItemAddPlateProvinceBinding((LinearLayout) rootView, rlItemAddPlateProvince,
          tvItemAddPlateProvince);
    }
    // If id has no resource entry, getResourceName throws Resources.NotFoundException instead of
    // this NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
