/*
 * Binds a RelativeLayout bar holding a Button, a TextView and two MoneyTextViews from the widget
 * library. Inflating always routes through bind, which checks the four children in a fixed order
 * and constructs the binding only when all are present, so callers never see a null field.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.cwidget.widget.MoneyTextView;
import com.torsano.oeshop.R;

public final class ViewSettlementDetailBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button settlementDetailBtn;

  @NonNull
  public final MoneyTextView settlementShopAmount;

  @NonNull
  public final TextView settlementShopNum;

  @NonNull
  public final MoneyTextView settlementShopOnlineAmount;

  /**
   * Arguments arrive in the order bind passes them. The two MoneyTextView parameters are not
   * adjacent, and swapping them would still compile but bind the wrong views.
   */
  private ViewSettlementDetailBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull Button settlementDetailBtn, @NonNull MoneyTextView settlementShopAmount,
      @NonNull TextView settlementShopNum, @NonNull MoneyTextView settlementShopOnlineAmount) {
    this.rootView = rootView;
    this.settlementDetailBtn = settlementDetailBtn;
    this.settlementShopAmount = settlementShopAmount;
    this.settlementShopNum = settlementShopNum;
    this.settlementShopOnlineAmount = settlementShopOnlineAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSettlementDetailBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSettlementDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params.
    // addView then attaches it only when asked, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.view_settlement_detail_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSettlementDetailBottomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.settlement_detail_btn;
      Button settlementDetailBtn = (Button) rootView.findViewById(id);
      if (settlementDetailBtn == null) {
        break missingId;
      }

      id = R.id.settlement_shop_amount;
      // If the view found under this id is not a MoneyTextView, this cast throws
      // ClassCastException rather than the missing-view exception.
      MoneyTextView settlementShopAmount = (MoneyTextView) rootView.findViewById(id);
      if (settlementShopAmount == null) {
        break missingId;
      }

      id = R.id.settlement_shop_num;
      TextView settlementShopNum = (TextView) rootView.findViewById(id);
      if (settlementShopNum == null) {
        break missingId;
      }

      id = R.id.settlement_shop_online_amount;
      MoneyTextView settlementShopOnlineAmount = (MoneyTextView) rootView.findViewById(id);
      if (settlementShopOnlineAmount == null) {
        break missingId;
      }

      return new ViewSettlementDetailBottomBinding((RelativeLayout) rootView, settlementDetailBtn,
          settlementShopAmount, settlementShopNum, settlementShopOnlineAmount);
    }
    // This is reached only through a break, with id naming the first absent child. For example, it
    // names settlement_shop_num when the button and the amount were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
