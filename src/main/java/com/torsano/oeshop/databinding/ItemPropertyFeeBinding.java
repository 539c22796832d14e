/*
 * Holds typed references to the nine child views of a property-fee bill row, which are text
 * fields, two relative layouts and two money views. Both inflate overloads inflate the same layout
 * and hand its root to bind. bind is also the entry point for a view inflated elsewhere. It looks
 * up the children in a fixed order and stops at the first one absent. A layout edit that drops or
 * renames an ID therefore fails when the binding is made, not later when a field is used.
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

import com.torsano.cwidget.widget.MoneyTextView;
import com.torsano.oeshop.R;

public final class ItemPropertyFeeBinding implements ViewBinding {
  /**
   * The inflated root. bind casts it to LinearLayout, getRoot returns it, and it is not among the
   * looked-up children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView familyBillPaiedMoney;

  @NonNull
  public final TextView familyBillPaiedMonth;

  @NonNull
  public final TextView familyBillPayTotal;

  @NonNull
  public final RelativeLayout rlWypayInfo;

  @NonNull
  public final RelativeLayout rlWypayTitle;

  @NonNull
  public final TextView tvBillTitle;

  /**
   * The looked-up view is assigned to a MoneyTextView, so the layout must declare that type under
   * this ID. Any other view type fails in bind with a ClassCastException.
   */
  @NonNull
  public final MoneyTextView tvPropertyNopay;

  @NonNull
  public final MoneyTextView tvPropertyPay;

  @NonNull
  public final TextView tvWypayTime;

  private ItemPropertyFeeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView familyBillPaiedMoney, @NonNull TextView familyBillPaiedMonth,
      @NonNull TextView familyBillPayTotal, @NonNull RelativeLayout rlWypayInfo,
      @NonNull RelativeLayout rlWypayTitle, @NonNull TextView tvBillTitle,
      @NonNull MoneyTextView tvPropertyNopay, @NonNull MoneyTextView tvPropertyPay,
      @NonNull TextView tvWypayTime) {
    this.rootView = rootView;
    this.familyBillPaiedMoney = familyBillPaiedMoney;
    this.familyBillPaiedMonth = familyBillPaiedMonth;
    this.familyBillPayTotal = familyBillPayTotal;
    this.rlWypayInfo = rlWypayInfo;
    this.rlWypayTitle = rlWypayTitle;
    this.tvBillTitle = tvBillTitle;
    this.tvPropertyNopay = tvPropertyNopay;
    this.tvPropertyPay = tvPropertyPay;
    this.tvWypayTime = tvWypayTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPropertyFeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPropertyFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_property_fee, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPropertyFeeBinding bind(@NonNull View rootView) {
    // Always holds the ID being looked up, so after a break it names the view that was missing.
    int id;
    // Each lookup either stores a view or breaks out of this labeled block. Only when all nine
    // succeed does control reach the return; any break jumps straight to the exception below.
    missingId: {
      id = R.id.family_bill_paied_money;
      TextView familyBillPaiedMoney = rootView.findViewById(id);
      if (familyBillPaiedMoney == null) {
        break missingId;
      }

      id = R.id.family_bill_paied_month;
      TextView familyBillPaiedMonth = rootView.findViewById(id);
      if (familyBillPaiedMonth == null) {
        break missingId;
      }

      id = R.id.family_bill_pay_total;
      TextView familyBillPayTotal = rootView.findViewById(id);
      if (familyBillPayTotal == null) {
        break missingId;
      }

      id = R.id.rl_wypay_info;
      RelativeLayout rlWypayInfo = rootView.findViewById(id);
      if (rlWypayInfo == null) {
        break missingId;
      }

      id = R.id.rl_wypay_title;
      RelativeLayout rlWypayTitle = rootView.findViewById(id);
      if (rlWypayTitle == null) {
        break missingId;
      }

      id = R.id.tv_bill_title;
      TextView tvBillTitle = rootView.findViewById(id);
      if (tvBillTitle == null) {
        break missingId;
      }

      id = R.id.tv_property_nopay;
      MoneyTextView tvPropertyNopay = rootView.findViewById(id);
      if (tvPropertyNopay == null) {
        break missingId;
      }

      id = R.id.tv_property_pay;
      MoneyTextView tvPropertyPay = rootView.findViewById(id);
      if (tvPropertyPay == null) {
        break missingId;
      }

      id = R.id.tv_wypay_time;
      TextView tvWypayTime = rootView.findViewById(id);
      if (tvWypayTime == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type fails here with a
      // ClassCastException even when every child was found.
      return new ItemPropertyFeeBinding((LinearLayout) rootView, familyBillPaiedMoney,
          familyBillPaiedMonth, familyBillPayTotal, rlWypayInfo, rlWypayTitle, tvBillTitle,
          tvPropertyNopay, tvPropertyPay, tvWypayTime);
    }
    // getResourceName gives the full name, so the message reads e.g. "Missing required view with
    // ID: com.torsano.oeshop:id/tv_wypay_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
