/*
 * Holds typed references to the seven required children of the layout item_payment under a
 * LinearLayout root: two plain Views, four TextViews and one MoneyTextView. bind looks the
 * children up one by one and constructs the holder only once all seven are found. inflate produces
 * the view tree first and then calls the same bind.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.cwidget.widget.MoneyTextView;
import com.torsano.oeshop.R;

public final class ItemPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividerLineBottome;

  @NonNull
  public final View dividerLineTop;

  /**
   * Typed as a TextView; the result of findViewById is assigned to this type in bind, so a view of
   * another class under R.id.ivSection would fail there with ClassCastException.
   */
  @NonNull
  public final TextView ivSection;

  @NonNull
  public final TextView orderNo;

  @NonNull
  public final TextView payDate;

  @NonNull
  public final MoneyTextView payPrice;

  @NonNull
  public final TextView payTitle;

  private ItemPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerLineBottome, @NonNull View dividerLineTop, @NonNull TextView ivSection,
      @NonNull TextView orderNo, @NonNull TextView payDate, @NonNull MoneyTextView payPrice,
      @NonNull TextView payTitle) {
    this.rootView = rootView;
    this.dividerLineBottome = dividerLineBottome;
    this.dividerLineTop = dividerLineTop;
    this.ivSection = ivSection;
    this.orderNo = orderNo;
    this.payDate = payDate;
    this.payPrice = payPrice;
    this.payTitle = payTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is parsed with parent's layout params but is not attached yet; attaching, if
    // requested, happens next.
    View root = inflater.inflate(R.layout.item_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order and stop at the first miss, so only one missing id is ever
    // reported even if several views are absent.
    missingId: {
      id = R.id.dividerLineBottome;
      View dividerLineBottome = rootView.findViewById(id);
      if (dividerLineBottome == null) {
        break missingId;
      }

      id = R.id.dividerLineTop;
      View dividerLineTop = rootView.findViewById(id);
      if (dividerLineTop == null) {
        break missingId;
      }

      id = R.id.ivSection;
      TextView ivSection = rootView.findViewById(id);
      if (ivSection == null) {
        break missingId;
      }

      id = R.id.orderNo;
      TextView orderNo = rootView.findViewById(id);
      if (orderNo == null) {
        break missingId;
      }

      id = R.id.payDate;
      TextView payDate = rootView.findViewById(id);
      if (payDate == null) {
        break missingId;
      }

      id = R.id.payPrice;
      MoneyTextView payPrice = rootView.findViewById(id);
      if (payPrice == null) {
        break missingId;
      }

      id = R.id.payTitle;
      TextView payTitle = rootView.findViewById(id);
      if (payTitle == null) {
        break missingId;
      }

      return new ItemPaymentBinding((LinearLayout) rootView, dividerLineBottome, dividerLineTop,
          ivSection, orderNo, payDate, payPrice, payTitle);
    }
    // For example, if payDate is absent, the four earlier lookups succeed and the fifth returns
    // null. The break leaves id equal to R.id.payDate, so payPrice and payTitle are never
    // searched. The thrown message ends with id/payDate as resolved by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
