/*
 * Binds the popup_option_change layout, a FrameLayout root holding ten CheckBox views, and exposes
 * the root a second time as layoutPopOption alongside the private rootView. inflate creates the
 * tree, optionally adds it to a parent and passes it to bind, which checks each CheckBox id in
 * turn and stops at the first one missing. A successful bind hands all views to the private
 * constructor, so every public field is non-null for the life of the instance.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class PopupOptionChangeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same object as rootView, because bind takes it from the root rather than from a
   * child lookup.
   */
  @NonNull
  public final FrameLayout layoutPopOption;

  @NonNull
  public final CheckBox optionAll;

  @NonNull
  public final CheckBox optionPark;

  @NonNull
  public final CheckBox optionPersonRed;

  @NonNull
  public final CheckBox optionProperty;

  @NonNull
  public final CheckBox optionRecharge;

  @NonNull
  public final CheckBox optionSendRed;

  @NonNull
  public final CheckBox optionService;

  @NonNull
  public final CheckBox optionShopping;

  @NonNull
  public final CheckBox optionStoreRed;

  @NonNull
  public final CheckBox optionWithdraw;

  private PopupOptionChangeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutPopOption, @NonNull CheckBox optionAll,
      @NonNull CheckBox optionPark, @NonNull CheckBox optionPersonRed,
      @NonNull CheckBox optionProperty, @NonNull CheckBox optionRecharge,
      @NonNull CheckBox optionSendRed, @NonNull CheckBox optionService,
      @NonNull CheckBox optionShopping, @NonNull CheckBox optionStoreRed,
      @NonNull CheckBox optionWithdraw) {
    this.rootView = rootView;
    this.layoutPopOption = layoutPopOption;
    this.optionAll = optionAll;
    this.optionPark = optionPark;
    this.optionPersonRed = optionPersonRed;
    this.optionProperty = optionProperty;
    this.optionRecharge = optionRecharge;
    this.optionSendRed = optionSendRed;
    this.optionService = optionService;
    this.optionShopping = optionShopping;
    this.optionStoreRed = optionStoreRed;
    this.optionWithdraw = optionWithdraw;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupOptionChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach leave the root's layout params unset until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupOptionChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation rather than by the inflater; when it is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.popup_option_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupOptionChangeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException even if the checkboxes are present. No null check is needed because
      // this is the root itself.
      FrameLayout layoutPopOption = (FrameLayout) rootView;
      // The ten ids are checked in field order, from option_all to option_withdraw; if option_park
      // and option_service are both absent, the exception names option_park.
      id = R.id.option_all;
      CheckBox optionAll = rootView.findViewById(id);
      if (optionAll == null) {
        break missingId;
      }

      id = R.id.option_park;
      CheckBox optionPark = rootView.findViewById(id);
      if (optionPark == null) {
        break missingId;
      }

      id = R.id.option_person_red;
      CheckBox optionPersonRed = rootView.findViewById(id);
      if (optionPersonRed == null) {
        break missingId;
      }

      id = R.id.option_property;
      CheckBox optionProperty = rootView.findViewById(id);
      if (optionProperty == null) {
        break missingId;
      }

      id = R.id.option_recharge;
      CheckBox optionRecharge = rootView.findViewById(id);
      if (optionRecharge == null) {
        break missingId;
      }

      id = R.id.option_send_red;
      CheckBox optionSendRed = rootView.findViewById(id);
      if (optionSendRed == null) {
        break missingId;
      }

      id = R.id.option_service;
      CheckBox optionService = rootView.findViewById(id);
      if (optionService == null) {
        break missingId;
      }

      id = R.id.option_shopping;
      CheckBox optionShopping = rootView.findViewById(id);
      if (optionShopping == null) {
        break missingId;
      }

      id = R.id.option_store_red;
      CheckBox optionStoreRed = rootView.findViewById(id);
      if (optionStoreRed == null) {
        break missingId;
      }

      id = R.id.option_withdraw;
      CheckBox optionWithdraw = rootView.findViewById(id);
      if (optionWithdraw == null) {
        break missingId;
      }

      // rootView is cast again here, so the same FrameLayout is passed as both the root and
      // layoutPopOption.
      return new PopupOptionChangeBinding((FrameLayout) rootView, layoutPopOption, optionAll,
          optionPark, optionPersonRed, optionProperty, optionRecharge, optionSendRed, optionService,
          optionShopping, optionStoreRed, optionWithdraw);
    }
    // Resolving the id to its resource name points the failure at the exact checkbox id the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
