/*
 * Wraps one inflated item_settlement layout, whose RelativeLayout root holds twenty-one child
 * views, and exposes each as a typed public final field. The inflate overloads build the view tree
 * and pass its root to bind. bind looks the children up one by one in a fixed order and either
 * builds the binding or throws on the first ID it cannot find. Because the constructor is private,
 * every instance comes from bind, so every field is a non-null view found under the same root.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.cwidget.widget.MoneyTextView;
import com.torsano.oeshop.R;

public final class ItemSettlementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSettlementExtend;

  @NonNull
  public final CheckBox settlementDiscountCheck;

  @NonNull
  public final TextView settlementDiscountExplain;

  @NonNull
  public final RelativeLayout settlementDiscountLyt;

  @NonNull
  public final TextView settlementDiscountTitle;

  /**
   * Declared as MoneyTextView from the widget library, so bind only succeeds when the view with
   * this ID is that class or a subclass; tvDeliveryPrice, tvRealPrice and tvTotalPrice carry the
   * same requirement.
   */
  @NonNull
  public final MoneyTextView settlementPayDeliverExplain;

  @NonNull
  public final RelativeLayout settlementPayDeliverLyt;

  @NonNull
  public final RelativeLayout settlementShopHeader;

  @NonNull
  public final ImageView settlementShopImg;

  @NonNull
  public final TextView settlementShopName;

  /**
   * Held as a plain View, so only the View API is available here; code that needs a more specific
   * type must cast the reference itself.
   */
  @NonNull
  public final View settlementSubRecycleview;

  @NonNull
  public final RelativeLayout settlementSuggestLyt;

  @NonNull
  public final TextView settlementSuggestTag;

  @NonNull
  public final EditText settlementSuggestText;

  @NonNull
  public final MoneyTextView tvDeliveryPrice;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final MoneyTextView tvRealPrice;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final MoneyTextView tvTotalPrice;

  /**
   * This field and viewSettlementSuggestLyt are also plain Views, matched only by ID, with no type
   * check beyond View.
   */
  @NonNull
  public final View viewSettlementDiscountLyt;

  @NonNull
  public final View viewSettlementSuggestLyt;

  /**
   * Takes the views already located by bind; it performs no lookups or checks of its own and only
   * stores the references.
   */
  private ItemSettlementBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSettlementExtend, @NonNull CheckBox settlementDiscountCheck,
      @NonNull TextView settlementDiscountExplain, @NonNull RelativeLayout settlementDiscountLyt,
      @NonNull TextView settlementDiscountTitle,
      @NonNull MoneyTextView settlementPayDeliverExplain,
      @NonNull RelativeLayout settlementPayDeliverLyt,
      @NonNull RelativeLayout settlementShopHeader, @NonNull ImageView settlementShopImg,
      @NonNull TextView settlementShopName, @NonNull View settlementSubRecycleview,
      @NonNull RelativeLayout settlementSuggestLyt, @NonNull TextView settlementSuggestTag,
      @NonNull EditText settlementSuggestText, @NonNull MoneyTextView tvDeliveryPrice,
      @NonNull TextView tvDiscount, @NonNull MoneyTextView tvRealPrice,
      @NonNull TextView tvTotalCount, @NonNull MoneyTextView tvTotalPrice,
      @NonNull View viewSettlementDiscountLyt, @NonNull View viewSettlementSuggestLyt) {
    this.rootView = rootView;
    this.ivSettlementExtend = ivSettlementExtend;
    this.settlementDiscountCheck = settlementDiscountCheck;
    this.settlementDiscountExplain = settlementDiscountExplain;
    this.settlementDiscountLyt = settlementDiscountLyt;
    this.settlementDiscountTitle = settlementDiscountTitle;
    this.settlementPayDeliverExplain = settlementPayDeliverExplain;
    this.settlementPayDeliverLyt = settlementPayDeliverLyt;
    this.settlementShopHeader = settlementShopHeader;
    this.settlementShopImg = settlementShopImg;
    this.settlementShopName = settlementShopName;
    this.settlementSubRecycleview = settlementSubRecycleview;
    this.settlementSuggestLyt = settlementSuggestLyt;
    this.settlementSuggestTag = settlementSuggestTag;
    this.settlementSuggestText = settlementSuggestText;
    this.tvDeliveryPrice = tvDeliveryPrice;
    this.tvDiscount = tvDiscount;
    this.tvRealPrice = tvRealPrice;
    this.tvTotalCount = tvTotalCount;
    this.tvTotalPrice = tvTotalPrice;
    this.viewSettlementDiscountLyt = viewSettlementDiscountLyt;
    this.viewSettlementSuggestLyt = viewSettlementSuggestLyt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettlementBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater derive the root's layout params
    // from it without adding the view. The separate addView then attaches it when asked, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_settlement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettlementBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error code. id is reassigned
    // before every lookup, so on a break it names exactly the view that was missing.
    missingId: {
      id = R.id.iv_settlement_extend;
      ImageView ivSettlementExtend = rootView.findViewById(id);
      if (ivSettlementExtend == null) {
        break missingId;
      }

      id = R.id.settlement_discount_check;
      CheckBox settlementDiscountCheck = rootView.findViewById(id);
      if (settlementDiscountCheck == null) {
        break missingId;
      }

      id = R.id.settlement_discount_explain;
      TextView settlementDiscountExplain = rootView.findViewById(id);
      if (settlementDiscountExplain == null) {
        break missingId;
      }

      id = R.id.settlement_discount_lyt;
      RelativeLayout settlementDiscountLyt = rootView.findViewById(id);
      if (settlementDiscountLyt == null) {
        break missingId;
      }

      id = R.id.settlement_discount_title;
      TextView settlementDiscountTitle = rootView.findViewById(id);
      if (settlementDiscountTitle == null) {
        break missingId;
      }

      id = R.id.settlement_pay_deliver_explain;
      // The assignment casts the found view to MoneyTextView; a view of another class under this
      // ID raises ClassCastException rather than the missing-view error.
      MoneyTextView settlementPayDeliverExplain = rootView.findViewById(id);
      if (settlementPayDeliverExplain == null) {
        break missingId;
      }

      id = R.id.settlement_pay_deliver_lyt;
      RelativeLayout settlementPayDeliverLyt = rootView.findViewById(id);
      if (settlementPayDeliverLyt == null) {
        break missingId;
      }

      id = R.id.settlement_shop_header;
      RelativeLayout settlementShopHeader = rootView.findViewById(id);
      if (settlementShopHeader == null) {
        break missingId;
      }

      id = R.id.settlement_shop_img;
      ImageView settlementShopImg = rootView.findViewById(id);
      if (settlementShopImg == null) {
        break missingId;
      }

      id = R.id.settlement_shop_name;
      TextView settlementShopName = rootView.findViewById(id);
      if (settlementShopName == null) {
        break missingId;
      }

      id = R.id.settlement_sub_recycleview;
      // A null here means no view with this ID exists under the root, since findViewById checks
      // the root itself and then its descendants.
      View settlementSubRecycleview = rootView.findViewById(id);
      if (settlementSubRecycleview == null) {
        break missingId;
      }

      id = R.id.settlement_suggest_lyt;
      RelativeLayout settlementSuggestLyt = rootView.findViewById(id);
      if (settlementSuggestLyt == null) {
        break missingId;
      }

      id = R.id.settlement_suggest_tag;
      TextView settlementSuggestTag = rootView.findViewById(id);
      if (settlementSuggestTag == null) {
        break missingId;
      }

      id = R.id.settlement_suggest_text;
      // The view with this ID must be an EditText or subclass, otherwise the assignment fails with
      // ClassCastException.
      EditText settlementSuggestText = rootView.findViewById(id);
      if (settlementSuggestText == null) {
        break missingId;
      }

      id = R.id.tvDeliveryPrice;
      MoneyTextView tvDeliveryPrice = rootView.findViewById(id);
      if (tvDeliveryPrice == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = rootView.findViewById(id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvRealPrice;
      MoneyTextView tvRealPrice = rootView.findViewById(id);
      if (tvRealPrice == null) {
        break missingId;
      }

      id = R.id.tvTotalCount;
      TextView tvTotalCount = rootView.findViewById(id);
      if (tvTotalCount == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      MoneyTextView tvTotalPrice = rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.view_settlement_discount_lyt;
      View viewSettlementDiscountLyt = rootView.findViewById(id);
      if (viewSettlementDiscountLyt == null) {
        break missingId;
      }

      id = R.id.view_settlement_suggest_lyt;
      View viewSettlementSuggestLyt = rootView.findViewById(id);
      if (viewSettlementSuggestLyt == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the root cast throws
      // ClassCastException unless the passed view is a RelativeLayout.
      return new ItemSettlementBinding((RelativeLayout) rootView, ivSettlementExtend,
          settlementDiscountCheck, settlementDiscountExplain, settlementDiscountLyt,
          settlementDiscountTitle, settlementPayDeliverExplain, settlementPayDeliverLyt,
          settlementShopHeader, settlementShopImg, settlementShopName, settlementSubRecycleview,
          settlementSuggestLyt, settlementSuggestTag, settlementSuggestText, tvDeliveryPrice,
          tvDiscount, tvRealPrice, tvTotalCount, tvTotalPrice, viewSettlementDiscountLyt,
          viewSettlementSuggestLyt);
    }
    // Only the first missing ID is reported. For example, if every view through
    // settlement_shop_name is found but settlement_sub_recycleview is not, id still holds that ID
    // and the message ends with its full resource name, in package:id/settlement_sub_recycleview
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
