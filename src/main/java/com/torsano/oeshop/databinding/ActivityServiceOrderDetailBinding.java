/*
 * Binds the activity_service_order_detail layout, whose root is a RelativeLayout, to seventeen
 * required child views: thirteen TextViews, two Buttons, a CustomListView and a LinearLayout.
 * inflate inflates the layout and passes the root to bind. bind finds each child by ID in a fixed
 * order and constructs the binding once all are present. Every field is final and set only by the
 * private constructor, so a binding exists only when the whole layout matched.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.CustomListView;

public final class ActivityServiceOrderDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as RelativeLayout so callers
   * need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView PayNo;

  @NonNull
  public final TextView PayTime;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button entry;

  @NonNull
  public final TextView goodsNum;

  @NonNull
  public final TextView goodsPrice;

  @NonNull
  public final CustomListView orderListview;

  @NonNull
  public final TextView payAddress;

  @NonNull
  public final TextView payFreight;

  @NonNull
  public final TextView payName;

  @NonNull
  public final TextView payPrice;

  @NonNull
  public final TextView payTelphone;

  @NonNull
  public final TextView payTitle;

  @NonNull
  public final TextView realprice;

  @NonNull
  public final TextView reservationtime;

  /**
   * Typed as LinearLayout because bind casts the view found under R.id.rlBtnContainer to that
   * type. The layout must therefore use a LinearLayout or a subclass at that ID.
   */
  @NonNull
  public final LinearLayout rlBtnContainer;

  @NonNull
  public final TextView tvHomePay;

  /**
   * Private so a binding can only come from bind, which has already checked every argument; the
   * arguments are stored exactly as given.
   */
  private ActivityServiceOrderDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView PayNo, @NonNull TextView PayTime, @NonNull Button cancel,
      @NonNull Button entry, @NonNull TextView goodsNum, @NonNull TextView goodsPrice,
      @NonNull CustomListView orderListview, @NonNull TextView payAddress,
      @NonNull TextView payFreight, @NonNull TextView payName, @NonNull TextView payPrice,
      @NonNull TextView payTelphone, @NonNull TextView payTitle, @NonNull TextView realprice,
      @NonNull TextView reservationtime, @NonNull LinearLayout rlBtnContainer,
      @NonNull TextView tvHomePay) {
    this.rootView = rootView;
    this.PayNo = PayNo;
    this.PayTime = PayTime;
    this.cancel = cancel;
    this.entry = entry;
    this.goodsNum = goodsNum;
    this.goodsPrice = goodsPrice;
    this.orderListview = orderListview;
    this.payAddress = payAddress;
    this.payFreight = payFreight;
    this.payName = payName;
    this.payPrice = payPrice;
    this.payTelphone = payTelphone;
    this.payTitle = payTitle;
    this.realprice = realprice;
    this.reservationtime = reservationtime;
    this.rlBtnContainer = rlBtnContainer;
    this.tvHomePay = tvHomePay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when a parent is given. The parent still supplies layout
    // params, and attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.activity_service_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceOrderDetailBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that its last value survives a break and can be
    // turned into a resource name for the error message.
    int id;
    missingId: {
      // Each step sets id before its lookup. For example, if PayNo and PayTime are found but
      // cancel is not, id is R.id.cancel at the break and the exception names that view. Only the
      // first missing view in this order is reported.
      id = R.id.PayNo;
      TextView PayNo = (TextView) rootView.findViewById(id);
      if (PayNo == null) {
        break missingId;
      }

      id = R.id.PayTime;
      TextView PayTime = (TextView) rootView.findViewById(id);
      if (PayTime == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = (Button) rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.entry;
      Button entry = (Button) rootView.findViewById(id);
      if (entry == null) {
        break missingId;
      }

      id = R.id.goods_num;
      TextView goodsNum = (TextView) rootView.findViewById(id);
      if (goodsNum == null) {
        break missingId;
      }

      id = R.id.goods_price;
      TextView goodsPrice = (TextView) rootView.findViewById(id);
      if (goodsPrice == null) {
        break missingId;
      }

      id = R.id.order_listview;
      // Cast to the app's own CustomListView. A view of an unrelated type under this ID throws
      // ClassCastException here rather than reaching the null check.
      CustomListView orderListview = (CustomListView) rootView.findViewById(id);
      if (orderListview == null) {
        break missingId;
      }

      id = R.id.payAddress;
      TextView payAddress = (TextView) rootView.findViewById(id);
      if (payAddress == null) {
        break missingId;
      }

      id = R.id.payFreight;
      TextView payFreight = (TextView) rootView.findViewById(id);
      if (payFreight == null) {
        break missingId;
      }

      id = R.id.payName;
      TextView payName = (TextView) rootView.findViewById(id);
      if (payName == null) {
        break missingId;
      }

      id = R.id.payPrice;
      TextView payPrice = (TextView) rootView.findViewById(id);
      if (payPrice == null) {
        break missingId;
      }

      id = R.id.payTelphone;
      TextView payTelphone = (TextView) rootView.findViewById(id);
      if (payTelphone == null) {
        break missingId;
      }

      id = R.id.payTitle;
      TextView payTitle = (TextView) rootView.findViewById(id);
      if (payTitle == null) {
        break missingId;
      }

      id = R.id.realprice;
      TextView realprice = (TextView) rootView.findViewById(id);
      if (realprice == null) {
        break missingId;
      }

      id = R.id.reservationtime;
      TextView reservationtime = (TextView) rootView.findViewById(id);
      if (reservationtime == null) {
        break missingId;
      }

      id = R.id.rlBtnContainer;
      LinearLayout rlBtnContainer = (LinearLayout) rootView.findViewById(id);
      if (rlBtnContainer == null) {
        break missingId;
      }

      id = R.id.tv_home_pay;
      TextView tvHomePay = (TextView) rootView.findViewById(id);
      if (tvHomePay == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. The root cast requires the layout's
      // top-level view to be a RelativeLayout.
      return new ActivityServiceOrderDetailBinding((RelativeLayout) rootView, PayNo, PayTime,
          cancel, entry, goodsNum, goodsPrice, orderListview, payAddress, payFreight, payName,
          payPrice, payTelphone, payTitle, realprice, reservationtime, rlBtnContainer, tvHomePay);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // view in the form package:id/name rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
