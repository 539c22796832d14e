/*
 * Binds the fragment_settle_address_header layout: inflate builds the tree under a RelativeLayout
 * root and bind resolves six child views by id, two LinearLayouts, a FrameLayout and three
 * TextViews. Lookups run in a fixed order and stop at the first absent view, whose resource name
 * goes into a NullPointerException. Views found before that point are discarded, and a binding
 * exists only when all six are present.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

/**
 * Each public field is final and non-null, set once by bind through the private constructor.
 */
public final class FragmentSettleAddressHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llAddressBtnContainer;

  @NonNull
  public final LinearLayout llAddressContainer;

  /**
   * Declared as a FrameLayout, so the view under rl_settlement_address must be a FrameLayout for
   * bind to succeed.
   */
  @NonNull
  public final FrameLayout rlSettlementAddress;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvPhonenumber;

  @NonNull
  public final TextView tvUsername;

  private FragmentSettleAddressHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llAddressBtnContainer, @NonNull LinearLayout llAddressContainer,
      @NonNull FrameLayout rlSettlementAddress, @NonNull TextView tvAddress,
      @NonNull TextView tvPhonenumber, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.llAddressBtnContainer = llAddressBtnContainer;
    this.llAddressContainer = llAddressContainer;
    this.rlSettlementAddress = rlSettlementAddress;
    this.tvAddress = tvAddress;
    this.tvPhonenumber = tvPhonenumber;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettleAddressHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettleAddressHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the layout root as the returned view; attaching
    // would return parent and break the RelativeLayout cast in bind.
    View root = inflater.inflate(R.layout.fragment_settle_address_header, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettleAddressHeaderBinding bind(@NonNull View rootView) {
    // Resolves each required view; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.llAddressBtnContainer;
      LinearLayout llAddressBtnContainer = rootView.findViewById(id);
      if (llAddressBtnContainer == null) {
        break missingId;
      }

      id = R.id.llAddressContainer;
      // Each lookup searches rootView and all its descendants, so ids must be unique in the tree
      // or the first match found is used.
      LinearLayout llAddressContainer = rootView.findViewById(id);
      if (llAddressContainer == null) {
        break missingId;
      }

      id = R.id.rl_settlement_address;
      // findViewById infers its type from the variable, so a view with this id that is not a
      // FrameLayout causes a ClassCastException here rather than the missing-view exception.
      FrameLayout rlSettlementAddress = rootView.findViewById(id);
      if (rlSettlementAddress == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvPhonenumber;
      TextView tvPhonenumber = rootView.findViewById(id);
      if (tvPhonenumber == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all six lookups pass; a root of another type
      // throws ClassCastException.
      return new FragmentSettleAddressHeaderBinding((RelativeLayout) rootView, llAddressBtnContainer,
          llAddressContainer, rlSettlementAddress, tvAddress, tvPhonenumber, tvUsername);
    }
    // Example: if the first four views exist but tvPhonenumber does not, id was last set to
    // R.id.tvPhonenumber, so that name is reported and tvUsername is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
