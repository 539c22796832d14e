/*
 * Binds the row layout for a property fee still to be paid, which has a checkbox, two relative
 * layouts, a money view and two text fields. Both inflate overloads inflate that layout and pass
 * the root to bind. bind also accepts a view inflated by other code. It finds the six children in
 * order and builds the holder only when all are present; otherwise it throws with the resource
 * name of the first one missing.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.cwidget.widget.MoneyTextView;
import com.torsano.oeshop.R;

public final class ItemPropertyFeePayingBinding implements ViewBinding {
  /**
   * The inflated root itself, cast to LinearLayout in bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A CheckBox, so the layout must use a CheckBox or a subclass under cb_wypay, or bind throws a
   * ClassCastException.
   */
  @NonNull
  public final CheckBox cbWypay;

  @NonNull
  public final RelativeLayout rlWypayInfo;

  @NonNull
  public final RelativeLayout rlWypayTitle;

  @NonNull
  public final MoneyTextView tvPropertyNopay;

  @NonNull
  public final TextView tvWypayTime;

  @NonNull
  public final TextView tvWypayTitle;

  private ItemPropertyFeePayingBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbWypay,
      @NonNull RelativeLayout rlWypayInfo, @NonNull RelativeLayout rlWypayTitle,
      @NonNull MoneyTextView tvPropertyNopay, @NonNull TextView tvWypayTime,
      @NonNull TextView tvWypayTitle) {
    this.rootView = rootView;
    this.cbWypay = cbWypay;
    this.rlWypayInfo = rlWypayInfo;
    this.rlWypayTitle = rlWypayTitle;
    this.tvPropertyNopay = tvPropertyNopay;
    this.tvWypayTime = tvWypayTime;
    this.tvWypayTitle = tvWypayTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPropertyFeePayingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPropertyFeePayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, and attachToParent must not be true with a null
    // parent.
    View root = inflater.inflate(R.layout.item_property_fee_paying, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPropertyFeePayingBinding bind(@NonNull View rootView) {
    // The last ID tried. Because cb_wypay is checked first, a layout missing both it and
    // tv_wypay_title reports only cb_wypay.
    int id;
    missingId: {
      id = R.id.cb_wypay;
      CheckBox cbWypay = rootView.findViewById(id);
      if (cbWypay == null) {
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

      id = R.id.tv_property_nopay;
      MoneyTextView tvPropertyNopay = rootView.findViewById(id);
      if (tvPropertyNopay == null) {
        break missingId;
      }

      id = R.id.tv_wypay_time;
      TextView tvWypayTime = rootView.findViewById(id);
      if (tvWypayTime == null) {
        break missingId;
      }

      id = R.id.tv_wypay_title;
      TextView tvWypayTitle = rootView.findViewById(id);
      if (tvWypayTitle == null) {
        break missingId;
      }

      // Reached only if all six lookups found a view. The root must be a LinearLayout for this
      // cast to succeed.
      return new ItemPropertyFeePayingBinding((LinearLayout) rootView, cbWypay, rlWypayInfo,
          rlWypayTitle, tvPropertyNopay, tvWypayTime, tvWypayTitle);
    }
    // For a missing checkbox this throws with "Missing required view with ID:
    // com.torsano.oeshop:id/cb_wypay".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
