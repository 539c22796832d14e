/*
 * Binds a RelativeLayout bar with a CheckBox, a Button, two TextViews and a MoneyTextView.
 * Inflation always passes through bind, which checks the five children in field order and gives up
 * on the first missing one with an exception naming its id. The fields are public and final, so
 * callers read them directly and cannot reassign them.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.cwidget.widget.MoneyTextView;
import com.torsano.oeshop.R;

public final class ViewShopCarBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * settlementShopAmount and settlementShopAmout are two distinct views under separate ids and of
   * different types: a TextView and a MoneyTextView. Code touching either must use the one it
   * means.
   */
  @NonNull
  public final TextView settlementShopAmount;

  @NonNull
  public final MoneyTextView settlementShopAmout;

  @NonNull
  public final TextView settlementShopBuyNum;

  @NonNull
  public final CheckBox shopCarAllSelect;

  @NonNull
  public final Button shopCarSettlementBtn;

  /**
   * The five children arrive in the order bind passes them, and the two TextViews are not
   * adjacent. Reordering the parameters needs the same change at the call in bind.
   */
  private ViewShopCarBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView settlementShopAmount, @NonNull MoneyTextView settlementShopAmout,
      @NonNull TextView settlementShopBuyNum, @NonNull CheckBox shopCarAllSelect,
      @NonNull Button shopCarSettlementBtn) {
    this.rootView = rootView;
    this.settlementShopAmount = settlementShopAmount;
    this.settlementShopAmout = settlementShopAmout;
    this.settlementShopBuyNum = settlementShopBuyNum;
    this.shopCarAllSelect = shopCarAllSelect;
    this.shopCarSettlementBtn = shopCarSettlementBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShopCarBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShopCarBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the bar's own root even when a parent is given, so the
    // parent only shapes its layout params. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.view_shop_car_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShopCarBottomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.settlement_shop_amount;
      TextView settlementShopAmount = (TextView) rootView.findViewById(id);
      if (settlementShopAmount == null) {
        break missingId;
      }

      id = R.id.settlement_shop_amout;
      MoneyTextView settlementShopAmout = (MoneyTextView) rootView.findViewById(id);
      if (settlementShopAmout == null) {
        break missingId;
      }

      id = R.id.settlement_shop_buy_num;
      TextView settlementShopBuyNum = (TextView) rootView.findViewById(id);
      if (settlementShopBuyNum == null) {
        break missingId;
      }

      id = R.id.shop_car_all_select;
      // shop_car_all_select has to be a CheckBox or a subclass of it, or the cast throws
      // ClassCastException.
      CheckBox shopCarAllSelect = (CheckBox) rootView.findViewById(id);
      if (shopCarAllSelect == null) {
        break missingId;
      }

      id = R.id.shop_car_settlement_btn;
      Button shopCarSettlementBtn = (Button) rootView.findViewById(id);
      if (shopCarSettlementBtn == null) {
        break missingId;
      }

      return new ViewShopCarBottomBinding((RelativeLayout) rootView, settlementShopAmount,
          settlementShopAmout, settlementShopBuyNum, shopCarAllSelect, shopCarSettlementBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
