/*
 * Binds the fragment_rent_park layout: a LinearLayout root holding twelve required views. These
 * are a ListView, two ImageViews, one LinearLayout, two RelativeLayouts and six TextViews. Both
 * inflate overloads create the tree and hand it to bind. bind looks up every child by ID in
 * field-name order and calls the private constructor only when all twelve are present. If any is
 * absent, no binding is made and a NullPointerException names the first missing ID.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class FragmentRentParkBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the inflated root to LinearLayout,
   * so the layout's root element must be of that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and set once by the constructor from a successful lookup in
   * bind. The IDs for ivArrowRent, lineTransferProperty, llWyInfo, rlTransferProperty, tvBankName,
   * tvBanknumber, tvTransferProperty and tvWyName are the same constants
   * FragmentRentParkDetailBinding looks up, under the same field names.
   */
  @NonNull
  public final ImageView ivArrowRent;

  @NonNull
  public final ImageView ivRentPay1;

  @NonNull
  public final TextView lineCashProperty;

  @NonNull
  public final TextView lineTransferProperty;

  @NonNull
  public final LinearLayout llWyInfo;

  @NonNull
  public final ListView lvRentparkFragment;

  @NonNull
  public final RelativeLayout rlCashProperty;

  @NonNull
  public final RelativeLayout rlTransferProperty;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvBanknumber;

  @NonNull
  public final TextView tvTransferProperty;

  @NonNull
  public final TextView tvWyName;

  /**
   * The constructor is private, so instances come only from bind, which passes a non-null view for
   * every parameter; the argument order must match the lookups, because many parameters share a
   * type and a swap would still compile.
   */
  private FragmentRentParkBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrowRent,
      @NonNull ImageView ivRentPay1, @NonNull TextView lineCashProperty,
      @NonNull TextView lineTransferProperty, @NonNull LinearLayout llWyInfo,
      @NonNull ListView lvRentparkFragment, @NonNull RelativeLayout rlCashProperty,
      @NonNull RelativeLayout rlTransferProperty, @NonNull TextView tvBankName,
      @NonNull TextView tvBanknumber, @NonNull TextView tvTransferProperty,
      @NonNull TextView tvWyName) {
    this.rootView = rootView;
    this.ivArrowRent = ivArrowRent;
    this.ivRentPay1 = ivRentPay1;
    this.lineCashProperty = lineCashProperty;
    this.lineTransferProperty = lineTransferProperty;
    this.llWyInfo = llWyInfo;
    this.lvRentparkFragment = lvRentparkFragment;
    this.rlCashProperty = rlCashProperty;
    this.rlTransferProperty = rlTransferProperty;
    this.tvBankName = tvBankName;
    this.tvBanknumber = tvBanknumber;
    this.tvTransferProperty = tvTransferProperty;
    this.tvWyName = tvWyName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRentParkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root element are not turned into layout
    // parameters, and the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRentParkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the layout root; attachToParent
    // then decides whether addView is called, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_rent_park, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRentParkBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // Example: if tv_bank_name and tv_wy_name were both absent, the break fires at tv_bank_name
      // because it is checked first, id is left at that constant, and only that ID appears in the
      // message.
      id = R.id.iv_arrow_rent;
      // A view found under this ID but of another class throws ClassCastException here, before the
      // null check can report it.
      ImageView ivArrowRent = (ImageView) rootView.findViewById(id);
      if (ivArrowRent == null) {
        break missingId;
      }

      id = R.id.iv_rent_pay1;
      ImageView ivRentPay1 = (ImageView) rootView.findViewById(id);
      if (ivRentPay1 == null) {
        break missingId;
      }

      id = R.id.line_cash_property;
      TextView lineCashProperty = (TextView) rootView.findViewById(id);
      if (lineCashProperty == null) {
        break missingId;
      }

      id = R.id.line_transfer_property;
      TextView lineTransferProperty = (TextView) rootView.findViewById(id);
      if (lineTransferProperty == null) {
        break missingId;
      }

      id = R.id.ll_wy_info;
      LinearLayout llWyInfo = (LinearLayout) rootView.findViewById(id);
      if (llWyInfo == null) {
        break missingId;
      }

      id = R.id.lv_rentpark_fragment;
      ListView lvRentparkFragment = (ListView) rootView.findViewById(id);
      if (lvRentparkFragment == null) {
        break missingId;
      }

      id = R.id.rl_cash_property;
      RelativeLayout rlCashProperty = (RelativeLayout) rootView.findViewById(id);
      if (rlCashProperty == null) {
        break missingId;
      }

      id = R.id.rl_transfer_property;
      RelativeLayout rlTransferProperty = (RelativeLayout) rootView.findViewById(id);
      if (rlTransferProperty == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView tvBankName = (TextView) rootView.findViewById(id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tv_banknumber;
      TextView tvBanknumber = (TextView) rootView.findViewById(id);
      if (tvBanknumber == null) {
        break missingId;
      }

      id = R.id.tv_transfer_property;
      TextView tvTransferProperty = (TextView) rootView.findViewById(id);
      if (tvTransferProperty == null) {
        break missingId;
      }

      id = R.id.tv_wy_name;
      TextView tvWyName = (TextView) rootView.findViewById(id);
      if (tvWyName == null) {
        break missingId;
      }

      // This point is reached only after all twelve lookups succeed; a root that is not a
      // LinearLayout throws ClassCastException here instead of the missing-view message.
      return new FragmentRentParkBinding((LinearLayout) rootView, ivArrowRent, ivRentPay1,
          lineCashProperty, lineTransferProperty, llWyInfo, lvRentparkFragment, rlCashProperty,
          rlTransferProperty, tvBankName, tvBanknumber, tvTransferProperty, tvWyName);
    }
    // getResourceName converts the ID that failed into its full resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
