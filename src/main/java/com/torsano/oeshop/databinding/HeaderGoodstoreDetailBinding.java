/*
 * Binds the header_goodstore_detail layout: inflate builds the view tree, and bind looks up ten
 * views by ID under the LinearLayout root and stores them in public final fields. Lookups stop at
 * the first ID not found and throw a NullPointerException naming it, so a returned binding never
 * holds a null view and callers read the fields instead of calling findViewById.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class HeaderGoodstoreDetailBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView headerPlaceStoredetail;

  public final TextView headerStoreAdress;

  public final RelativeLayout headerStoreAdressContainer;

  public final TextView headerStoreCall;

  public final RelativeLayout headerStoreCallContainer;

  public final TextView headerStoreCanuse;

  public final TextView itemGoodstoreContent;

  public final ImageView itemGoodstoreIv;

  public final TextView itemGoodstoreLocation;

  public final TextView itemGoodstoreName;

  /**
   * Private, so bind is the only way to build one; it only stores views that bind has already
   * found.
   */
  private HeaderGoodstoreDetailBinding(LinearLayout rootView, TextView headerPlaceStoredetail,
      TextView headerStoreAdress, RelativeLayout headerStoreAdressContainer,
      TextView headerStoreCall, RelativeLayout headerStoreCallContainer,
      TextView headerStoreCanuse, TextView itemGoodstoreContent, ImageView itemGoodstoreIv,
      TextView itemGoodstoreLocation, TextView itemGoodstoreName) {
    this.rootView = rootView;
    this.headerPlaceStoredetail = headerPlaceStoredetail;
    this.headerStoreAdress = headerStoreAdress;
    this.headerStoreAdressContainer = headerStoreAdressContainer;
    this.headerStoreCall = headerStoreCall;
    this.headerStoreCallContainer = headerStoreCallContainer;
    this.headerStoreCanuse = headerStoreCanuse;
    this.itemGoodstoreContent = itemGoodstoreContent;
    this.itemGoodstoreIv = itemGoodstoreIv;
    this.itemGoodstoreLocation = itemGoodstoreLocation;
    this.itemGoodstoreName = itemGoodstoreName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static HeaderGoodstoreDetailBinding inflate(LayoutInflater inflater) {
    // A null parent with no attaching leaves the root unparented and gives the inflater no
    // container to build its layout params from.
    return inflate(inflater, null, false);
  }

  public static HeaderGoodstoreDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than parent; addView then attaches it, and throws if parent is null.
    View root = inflater.inflate(R.layout.header_goodstore_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null rootView throws at the first findViewById, as there is no explicit check.
   */
  public static HeaderGoodstoreDetailBinding bind(View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Checks run in this order, so with header_store_call and item_goodstore_name both missing the
    // message names header_store_call.
    missingId: {
      // findViewById searches rootView and its descendants, and its type is inferred from the
      // variable, so a view of another class under this ID throws ClassCastException instead of
      // the missing-view message.
      TextView headerPlaceStoredetail = rootView.findViewById(R.id.header_place_storedetail);
      if (headerPlaceStoredetail == null) {
        id = R.id.header_place_storedetail;
        break missingId;
      }
      TextView headerStoreAdress = rootView.findViewById(R.id.header_store_adress);
      if (headerStoreAdress == null) {
        id = R.id.header_store_adress;
        break missingId;
      }
      RelativeLayout headerStoreAdressContainer = rootView.findViewById(R.id.header_store_adress_container);
      if (headerStoreAdressContainer == null) {
        id = R.id.header_store_adress_container;
        break missingId;
      }
      TextView headerStoreCall = rootView.findViewById(R.id.header_store_call);
      if (headerStoreCall == null) {
        id = R.id.header_store_call;
        break missingId;
      }
      RelativeLayout headerStoreCallContainer = rootView.findViewById(R.id.header_store_call_container);
      if (headerStoreCallContainer == null) {
        id = R.id.header_store_call_container;
        break missingId;
      }
      TextView headerStoreCanuse = rootView.findViewById(R.id.header_store_canuse);
      if (headerStoreCanuse == null) {
        id = R.id.header_store_canuse;
        break missingId;
      }
      TextView itemGoodstoreContent = rootView.findViewById(R.id.item_goodstore_content);
      if (itemGoodstoreContent == null) {
        id = R.id.item_goodstore_content;
        break missingId;
      }
      ImageView itemGoodstoreIv = rootView.findViewById(R.id.item_goodstore_iv);
      if (itemGoodstoreIv == null) {
        id = R.id.item_goodstore_iv;
        break missingId;
      }
      TextView itemGoodstoreLocation = rootView.findViewById(R.id.item_goodstore_location);
      if (itemGoodstoreLocation == null) {
        id = R.id.item_goodstore_location;
        break missingId;
      }
      TextView itemGoodstoreName = rootView.findViewById(R.id.item_goodstore_name);
      if (itemGoodstoreName == null) {
        id = R.id.item_goodstore_name;
        break missingId;
      }
      // Only after all ten lookups pass is the root cast; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new HeaderGoodstoreDetailBinding((LinearLayout) rootView, headerPlaceStoredetail,
          headerStoreAdress, headerStoreAdressContainer, headerStoreCall, headerStoreCallContainer,
          headerStoreCanuse, itemGoodstoreContent, itemGoodstoreIv, itemGoodstoreLocation,
          itemGoodstoreName);
    }
    // Reached only through a break, which sets id first; getResourceName expands the numeric ID to
    // the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
