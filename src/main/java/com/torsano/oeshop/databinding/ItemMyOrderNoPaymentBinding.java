/*
 * Binds the item_my_order_no_payment layout to nineteen typed child views plus its LinearLayout
 * root. inflate builds the tree and passes the root to bind. bind resolves each child by id in the
 * order its fields are declared, and only when all are found does it call the private constructor,
 * which copies every reference into a final field. Any missing id stops the whole bind with an
 * exception that names that id. The children include two buttons, four MoneyTextView fields, a
 * CustomListView, an ImageView and a plain View. Callers read and change them directly through the
 * public fields.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.cwidget.widget.MoneyTextView;
import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.CustomListView;

public final class ItemMyOrderNoPaymentBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final MoneyTextView deliveryPrice;

  @NonNull
  public final MoneyTextView discountPrice;

  @NonNull
  public final Button entry;

  @NonNull
  public final TextView goodsNum;

  @NonNull
  public final MoneyTextView goodsPrice;

  @NonNull
  public final LinearLayout llOrderTimeContainer;

  @NonNull
  public final LinearLayout lyMore;

  @NonNull
  public final CustomListView orderListview;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final ImageView orderTuan;

  @NonNull
  public final MoneyTextView realprice;

  @NonNull
  public final RelativeLayout rlRealPriceItemMyOrder;

  @NonNull
  public final RelativeLayout rlService;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView tvCreatetime;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvOrderTime;

  /**
   * Typed only as View, so any widget class under view_more satisfies the lookup; callers get
   * nothing more specific than View methods.
   */
  @NonNull
  public final View viewMore;

  /**
   * Many parameters share a type (six TextView, four MoneyTextView, two each of Button,
   * LinearLayout and RelativeLayout). Passing two of the same type in swapped order compiles but
   * binds the wrong views, so bind's call must follow this parameter order exactly.
   */
  private ItemMyOrderNoPaymentBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
      @NonNull MoneyTextView deliveryPrice, @NonNull MoneyTextView discountPrice,
      @NonNull Button entry, @NonNull TextView goodsNum, @NonNull MoneyTextView goodsPrice,
      @NonNull LinearLayout llOrderTimeContainer, @NonNull LinearLayout lyMore,
      @NonNull CustomListView orderListview, @NonNull TextView orderNumber,
      @NonNull ImageView orderTuan, @NonNull MoneyTextView realprice,
      @NonNull RelativeLayout rlRealPriceItemMyOrder, @NonNull RelativeLayout rlService,
      @NonNull TextView state, @NonNull TextView tvCreatetime, @NonNull TextView tvMore,
      @NonNull TextView tvOrderTime, @NonNull View viewMore) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.deliveryPrice = deliveryPrice;
    this.discountPrice = discountPrice;
    this.entry = entry;
    this.goodsNum = goodsNum;
    this.goodsPrice = goodsPrice;
    this.llOrderTimeContainer = llOrderTimeContainer;
    this.lyMore = lyMore;
    this.orderListview = orderListview;
    this.orderNumber = orderNumber;
    this.orderTuan = orderTuan;
    this.realprice = realprice;
    this.rlRealPriceItemMyOrder = rlRealPriceItemMyOrder;
    this.rlService = rlService;
    this.state = state;
    this.tvCreatetime = tvCreatetime;
    this.tvMore = tvMore;
    this.tvOrderTime = tvOrderTime;
    this.viewMore = viewMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyOrderNoPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyOrderNoPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to derive layout params for the root; attaching is
    // done separately. It happens only when attachToParent is true, which requires parent to be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_my_order_no_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyOrderNoPaymentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The lookups run in declaration order, so the first absent id in this sequence is the one
      // reported, even if later ids are also absent.
      id = R.id.cancel;
      Button cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.deliveryPrice;
      // The generic findViewById casts to MoneyTextView on assignment. A view of another class
      // under deliveryPrice fails with ClassCastException, not with the missing-view error.
      MoneyTextView deliveryPrice = rootView.findViewById(id);
      if (deliveryPrice == null) {
        break missingId;
      }

      id = R.id.discountPrice;
      MoneyTextView discountPrice = rootView.findViewById(id);
      if (discountPrice == null) {
        break missingId;
      }

      id = R.id.entry;
      Button entry = rootView.findViewById(id);
      if (entry == null) {
        break missingId;
      }

      id = R.id.goods_num;
      TextView goodsNum = rootView.findViewById(id);
      if (goodsNum == null) {
        break missingId;
      }

      id = R.id.goods_price;
      MoneyTextView goodsPrice = rootView.findViewById(id);
      if (goodsPrice == null) {
        break missingId;
      }

      id = R.id.llOrderTimeContainer;
      LinearLayout llOrderTimeContainer = rootView.findViewById(id);
      if (llOrderTimeContainer == null) {
        break missingId;
      }

      id = R.id.ly_more;
      LinearLayout lyMore = rootView.findViewById(id);
      if (lyMore == null) {
        break missingId;
      }

      id = R.id.order_listview;
      // Resolved like every other child: a CustomListView is required here, and a plain ListView
      // under order_listview fails the cast on assignment.
      CustomListView orderListview = rootView.findViewById(id);
      if (orderListview == null) {
        break missingId;
      }

      id = R.id.order_Number;
      TextView orderNumber = rootView.findViewById(id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.order_tuan;
      ImageView orderTuan = rootView.findViewById(id);
      if (orderTuan == null) {
        break missingId;
      }

      id = R.id.realprice;
      MoneyTextView realprice = rootView.findViewById(id);
      if (realprice == null) {
        break missingId;
      }

      id = R.id.rl_realPrice_item_myOrder;
      RelativeLayout rlRealPriceItemMyOrder = rootView.findViewById(id);
      if (rlRealPriceItemMyOrder == null) {
        break missingId;
      }

      id = R.id.rlService;
      RelativeLayout rlService = rootView.findViewById(id);
      if (rlService == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = rootView.findViewById(id);
      if (state == null) {
        break missingId;
      }

      id = R.id.tv_createtime;
      TextView tvCreatetime = rootView.findViewById(id);
      if (tvCreatetime == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvOrderTime;
      TextView tvOrderTime = rootView.findViewById(id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.view_more;
      // The last lookup. Only after it succeeds can the constructor run, so adding a child means
      // adding a lookup block here, a parameter and a field.
      View viewMore = rootView.findViewById(id);
      if (viewMore == null) {
        break missingId;
      }

      // The cast requires item_my_order_no_payment's root to be a LinearLayout; if it is not,
      // ClassCastException is thrown after all nineteen lookups succeed.
      return new ItemMyOrderNoPaymentBinding((LinearLayout) rootView, cancel, deliveryPrice,
          discountPrice, entry, goodsNum, goodsPrice, llOrderTimeContainer, lyMore, orderListview,
          orderNumber, orderTuan, realprice, rlRealPriceItemMyOrder, rlService, state, tvCreatetime,
          tvMore, tvOrderTime, viewMore);
    }
    // Example: if cancel through order_tuan are found but realprice is not, the twelfth check
    // breaks with id = R.id.realprice, and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
