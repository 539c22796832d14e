/*
 * Binds item_car_bill, a LinearLayout row with a nested LinearLayout, a MoneyTextView and seven
 * TextViews, to typed fields. inflate creates the tree and hands it to bind. bind resolves nine
 * ids one after another and throws, naming the first unresolved id, if any is absent. Because
 * every lookup must succeed before the constructor runs, a binding never holds a partial set of
 * views.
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

/**
 * A ViewBinding for item_car_bill.xml.
 */
public final class ItemCarBillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout inside the row, distinct from rootView, found by its own id and not taken from
   * the root.
   */
  @NonNull
  public final LinearLayout llEndTimeLayoutItemBill;

  /**
   * Typed as MoneyTextView, so the lookup casts to it. The view carrying tv_bill_cost must be of
   * that type, or bind throws ClassCastException.
   */
  @NonNull
  public final MoneyTextView tvBillCost;

  @NonNull
  public final TextView tvBillHintItemBill;

  @NonNull
  public final TextView tvBillTime;

  @NonNull
  public final TextView tvBillType;

  @NonNull
  public final TextView tvDateItemBill;

  @NonNull
  public final TextView tvEndDateItemBill;

  @NonNull
  public final TextView tvPlateItemBill;

  @NonNull
  public final TextView tvTimeHintItemBill;

  /**
   * Seven parameters share the TextView type. Swapping two arguments in bind would still compile
   * and would silently bind the wrong views, so the call must follow this parameter order.
   */
  private ItemCarBillBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEndTimeLayoutItemBill, @NonNull MoneyTextView tvBillCost,
      @NonNull TextView tvBillHintItemBill, @NonNull TextView tvBillTime,
      @NonNull TextView tvBillType, @NonNull TextView tvDateItemBill,
      @NonNull TextView tvEndDateItemBill, @NonNull TextView tvPlateItemBill,
      @NonNull TextView tvTimeHintItemBill) {
    this.rootView = rootView;
    this.llEndTimeLayoutItemBill = llEndTimeLayoutItemBill;
    this.tvBillCost = tvBillCost;
    this.tvBillHintItemBill = tvBillHintItemBill;
    this.tvBillTime = tvBillTime;
    this.tvBillType = tvBillType;
    this.tvDateItemBill = tvDateItemBill;
    this.tvEndDateItemBill = tvEndDateItemBill;
    this.tvPlateItemBill = tvPlateItemBill;
    this.tvTimeHintItemBill = tvTimeHintItemBill;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params. When attachToParent is true, addView attaches the
   * root, and parent must then be non-null.
   */
  @NonNull
  public static ItemCarBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_car_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarBillBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported.
    int id;
    missingId: {
      // First of the nine lookups. If a different layout is bound by mistake, this is usually the
      // id the exception reports.
      id = R.id.ll_endTimeLayout_itemBill;
      LinearLayout llEndTimeLayoutItemBill = rootView.findViewById(id);
      if (llEndTimeLayoutItemBill == null) {
        break missingId;
      }

      id = R.id.tv_bill_cost;
      // The generic lookup casts to MoneyTextView at this assignment. A plain TextView with this
      // id throws ClassCastException here, not a missing-view exception.
      MoneyTextView tvBillCost = rootView.findViewById(id);
      if (tvBillCost == null) {
        break missingId;
      }

      id = R.id.tv_billHint_itemBill;
      TextView tvBillHintItemBill = rootView.findViewById(id);
      if (tvBillHintItemBill == null) {
        break missingId;
      }

      id = R.id.tv_bill_time;
      TextView tvBillTime = rootView.findViewById(id);
      if (tvBillTime == null) {
        break missingId;
      }

      id = R.id.tv_bill_type;
      TextView tvBillType = rootView.findViewById(id);
      if (tvBillType == null) {
        break missingId;
      }

      id = R.id.tv_date_itemBill;
      TextView tvDateItemBill = rootView.findViewById(id);
      if (tvDateItemBill == null) {
        break missingId;
      }

      id = R.id.tv_endDate_itemBill;
      TextView tvEndDateItemBill = rootView.findViewById(id);
      if (tvEndDateItemBill == null) {
        break missingId;
      }

      // Reached only when the six earlier views were found. A missing tv_plate_itemBill leaves id
      // as R.id.tv_plate_itemBill, and tv_timeHint_itemBill is never searched.
      id = R.id.tv_plate_itemBill;
      TextView tvPlateItemBill = rootView.findViewById(id);
      if (tvPlateItemBill == null) {
        break missingId;
      }

      id = R.id.tv_timeHint_itemBill;
      TextView tvTimeHintItemBill = rootView.findViewById(id);
      if (tvTimeHintItemBill == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The root cast requires a LinearLayout.
      return new ItemCarBillBinding((LinearLayout) rootView, llEndTimeLayoutItemBill, tvBillCost,
          tvBillHintItemBill, tvBillTime, tvBillType, tvDateItemBill, tvEndDateItemBill,
          tvPlateItemBill, tvTimeHintItemBill);
    }
    // Converts the last assigned id into its resource name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
