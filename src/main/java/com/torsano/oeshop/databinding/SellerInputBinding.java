/*
 * Binds the seller_input layout, exposing a RelativeLayout root, an EditText and two TextViews.
 * inflate creates the tree and passes it to bind, which looks up three children by id. The root
 * itself serves as the container field, so rootView and sellerInputContainer are one object. The
 * construction succeeds only when all three lookups succeed.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class SellerInputBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView sellerChange;

  @NonNull
  public final EditText sellerEt;

  /**
   * Not looked up by id; bind fills it with the root cast to RelativeLayout, so it can never be
   * the missing view reported.
   */
  @NonNull
  public final RelativeLayout sellerInputContainer;

  @NonNull
  public final TextView sellerYes;

  private SellerInputBinding(@NonNull RelativeLayout rootView, @NonNull TextView sellerChange,
      @NonNull EditText sellerEt, @NonNull RelativeLayout sellerInputContainer,
      @NonNull TextView sellerYes) {
    this.rootView = rootView;
    this.sellerChange = sellerChange;
    this.sellerEt = sellerEt;
    this.sellerInputContainer = sellerInputContainer;
    this.sellerYes = sellerYes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SellerInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SellerInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent lends layout params only; addView does the attaching and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.seller_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SellerInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order seller_change, seller_et, seller_yes, and the first null decides
    // which id the exception names.
    missingId: {
      id = R.id.seller_change;
      TextView sellerChange = rootView.findViewById(id);
      if (sellerChange == null) {
        break missingId;
      }

      id = R.id.seller_et;
      EditText sellerEt = rootView.findViewById(id);
      if (sellerEt == null) {
        break missingId;
      }

      // Reuses the root instead of searching for it, and does not change id, so a failure after
      // this point still reports the next lookup's id.
      RelativeLayout sellerInputContainer = (RelativeLayout) rootView;

      id = R.id.seller_yes;
      TextView sellerYes = rootView.findViewById(id);
      if (sellerYes == null) {
        break missingId;
      }

      return new SellerInputBinding((RelativeLayout) rootView, sellerChange, sellerEt,
          sellerInputContainer, sellerYes);
    }
    // Resolves the stored id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
