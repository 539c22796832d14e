/*
 * Binds the item_new_adress_footview layout to its single Button and its LinearLayout root.
 * inflate creates the tree and bind looks up the button by id, so callers can reach it through the
 * addressNew field.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ItemNewAdressFootviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addressNew;

  private ItemNewAdressFootviewBinding(@NonNull LinearLayout rootView,
      @NonNull Button addressNew) {
    this.rootView = rootView;
    this.addressNew = addressNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewAdressFootviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewAdressFootviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params without attaching it. The row is added only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_new_adress_footview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewAdressFootviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the view that is missing.
    int id;
    missingId: {
      id = R.id.address_new;
      // The generic lookup casts to Button, so a view of another class under address_new throws
      // ClassCastException.
      Button addressNew = rootView.findViewById(id);
      if (addressNew == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to succeed.
      return new ItemNewAdressFootviewBinding((LinearLayout) rootView, addressNew);
    }
    // Only one id is checked, so when the block is left, id is always R.id.address_new, and its
    // resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
