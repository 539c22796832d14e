/*
 * Binds the item_delivery_address layout, whose LinearLayout root holds eleven required child
 * views: six TextViews, two RelativeLayouts, an ImageView, a LinearLayout and a plain View.
 * inflate always inflates detached, then optionally adds the root to the parent before handing it
 * to bind. bind resolves each id in a fixed order. Callers get either a binding whose fields are
 * all non-null or a NullPointerException naming the first id that could not be found.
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

public final class ItemDeliveryAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressDelete;

  @NonNull
  public final TextView addressEditor;

  @NonNull
  public final TextView defAddress;

  @NonNull
  public final RelativeLayout front;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llLocationAddress;

  @NonNull
  public final RelativeLayout llTop;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  /**
   * Declared as a plain View, so any view type under this id is accepted; only its presence is
   * checked.
   */
  @NonNull
  public final View underline;

  private ItemDeliveryAddressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressDelete, @NonNull TextView addressEditor, @NonNull TextView defAddress,
      @NonNull RelativeLayout front, @NonNull ImageView ivArrow,
      @NonNull LinearLayout llLocationAddress, @NonNull RelativeLayout llTop,
      @NonNull TextView tvLocation, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull View underline) {
    this.rootView = rootView;
    this.addressDelete = addressDelete;
    this.addressEditor = addressEditor;
    this.defAddress = defAddress;
    this.front = front;
    this.ivArrow = ivArrow;
    this.llLocationAddress = llLocationAddress;
    this.llTop = llTop;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.underline = underline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, the inflater would return the parent instead
    // of the layout root, and bind would search the wrong view. addView below does the attaching
    // instead.
    View root = inflater.inflate(R.layout.item_delivery_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeliveryAddressBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first null. When several views are missing,
    // only the earliest one in this order is reported.
    missingId: {
      id = R.id.address_delete;
      TextView addressDelete = rootView.findViewById(id);
      if (addressDelete == null) {
        break missingId;
      }

      id = R.id.address_editor;
      TextView addressEditor = rootView.findViewById(id);
      if (addressEditor == null) {
        break missingId;
      }

      id = R.id.def_address;
      TextView defAddress = rootView.findViewById(id);
      if (defAddress == null) {
        break missingId;
      }

      id = R.id.front;
      // findViewById's result is cast to the assigned type. A view of a different type under front
      // or llTop therefore throws ClassCastException at the assignment and never reaches the null
      // check.
      RelativeLayout front = rootView.findViewById(id);
      if (front == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_location_address;
      LinearLayout llLocationAddress = rootView.findViewById(id);
      if (llLocationAddress == null) {
        break missingId;
      }

      id = R.id.llTop;
      RelativeLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.underline;
      View underline = rootView.findViewById(id);
      if (underline == null) {
        break missingId;
      }

      return new ItemDeliveryAddressBinding((LinearLayout) rootView, addressDelete, addressEditor,
          defAddress, front, ivArrow, llLocationAddress, llTop, tvLocation, tvName, tvPhone,
          underline);
    }
    // getResourceName gives the id in package:type/entry form, so the message names the exact
    // layout id. It throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
