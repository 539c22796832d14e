/*
 * Holds typed references to the views of the order detail layout, which it either inflates itself
 * or receives already inflated. Both inflate overloads build the view tree without attaching it,
 * optionally add it to the parent, then pass the root to bind. bind looks up each child by id in a
 * fixed order and stops at the first one that is absent. Only when all 44 lookups succeed does it
 * call the private constructor, so every public field is non-null once an instance exists. A
 * missing id ends in a NullPointerException naming that resource, and the root must be a
 * RelativeLayout because bind casts it.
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
import com.torsano.oeshop.common.widgets.TimeView;

public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * Private, so callers reach it only through getRoot; it is the same object bind received, cast
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field and the next two start with a capital letter and match their ids exactly
   * (R.id.PayMoneyTime), unlike the camel-cased fields further down.
   */
  @NonNull
  public final TextView PayMoneyTime;

  @NonNull
  public final TextView PayNo;

  @NonNull
  public final TextView PayTime;

  @NonNull
  public final Button cancel;

  @NonNull
  public final TextView deliveryCompany;

  @NonNull
  public final TextView deliveryNumber;

  @NonNull
  public final TextView deliveryNumberHint;

  /**
   * Looked up under R.id.deliveryPrice_orderDetail. Most fields here take their id with the
   * underscores removed and camel case applied, so search the layout by the id form rather than
   * the field name.
   */
  @NonNull
  public final MoneyTextView deliveryPriceOrderDetail;

  @NonNull
  public final TextView deliveryTime;

  @NonNull
  public final MoneyTextView discountPriceOrderDetail;

  @NonNull
  public final Button entry;

  /**
   * bind refers to R.id.goods_num for this field, so renaming that id in the layout stops this
   * class from compiling until the lookup is changed too.
   */
  @NonNull
  public final TextView goodsNum;

  @NonNull
  public final MoneyTextView goodsPrice;

  @NonNull
  public final ImageView ivStateOrderDetail;

  @NonNull
  public final View lineDeliveryCompany;

  @NonNull
  public final View lineDeliveryNumber;

  @NonNull
  public final View lineDeliveryTime;

  @NonNull
  public final View linePayTime;

  @NonNull
  public final LinearLayout llBottomLayoutOrderDetail;

  @NonNull
  public final LinearLayout llDeliveryCompanyLayoutOrderDetail;

  /**
   * Despite the ll prefix, this is bound as a RelativeLayout. The element under
   * ll_deliveryNumberLayout_orderDetail must be a RelativeLayout or a subclass, or bind fails with
   * a ClassCastException.
   */
  @NonNull
  public final RelativeLayout llDeliveryNumberLayoutOrderDetail;

  @NonNull
  public final LinearLayout llDeliveryTimeLayoutOrderDetail;

  @NonNull
  public final LinearLayout llPayTimeLayoutOrderDetail;

  @NonNull
  public final CustomListView orderListview;

  @NonNull
  public final TextView payAddress;

  @NonNull
  public final TextView payFreight;

  @NonNull
  public final TextView payName;

  @NonNull
  public final MoneyTextView payPrice;

  @NonNull
  public final TextView payTelphone;

  @NonNull
  public final TextView payTitle;

  @NonNull
  public final MoneyTextView realprice;

  @NonNull
  public final RelativeLayout rlCouponLayoutOrderDetail;

  @NonNull
  public final RelativeLayout rlRealPriceLayoutOrderDetail;

  @NonNull
  public final TimeView timeViewOrderDetail;

  @NonNull
  public final TextView tvCopyNumberOrderDetail;

  @NonNull
  public final TextView tvCouponHintOrderDetail;

  @NonNull
  public final MoneyTextView tvCouponInfoOrderDetail;

  @NonNull
  public final MoneyTextView tvDistributionInfoOrderDetail;

  @NonNull
  public final TextView tvHomePay;

  @NonNull
  public final TextView tvMessageHintOrderDetail;

  @NonNull
  public final TextView tvMessageInfoOrderDetail;

  @NonNull
  public final TextView tvShopNameOrderDetail;

  @NonNull
  public final TextView tvSubTitleOrderDetail;

  @NonNull
  public final TextView tvTitleOrderDetail;

  private ActivityOrderDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView PayMoneyTime, @NonNull TextView PayNo, @NonNull TextView PayTime,
      @NonNull Button cancel, @NonNull TextView deliveryCompany, @NonNull TextView deliveryNumber,
      @NonNull TextView deliveryNumberHint, @NonNull MoneyTextView deliveryPriceOrderDetail,
      @NonNull TextView deliveryTime, @NonNull MoneyTextView discountPriceOrderDetail,
      @NonNull Button entry, @NonNull TextView goodsNum, @NonNull MoneyTextView goodsPrice,
      @NonNull ImageView ivStateOrderDetail, @NonNull View lineDeliveryCompany,
      @NonNull View lineDeliveryNumber, @NonNull View lineDeliveryTime, @NonNull View linePayTime,
      @NonNull LinearLayout llBottomLayoutOrderDetail,
      @NonNull LinearLayout llDeliveryCompanyLayoutOrderDetail,
      @NonNull RelativeLayout llDeliveryNumberLayoutOrderDetail,
      @NonNull LinearLayout llDeliveryTimeLayoutOrderDetail,
      @NonNull LinearLayout llPayTimeLayoutOrderDetail, @NonNull CustomListView orderListview,
      @NonNull TextView payAddress, @NonNull TextView payFreight, @NonNull TextView payName,
      @NonNull MoneyTextView payPrice, @NonNull TextView payTelphone, @NonNull TextView payTitle,
      @NonNull MoneyTextView realprice, @NonNull RelativeLayout rlCouponLayoutOrderDetail,
      @NonNull RelativeLayout rlRealPriceLayoutOrderDetail, @NonNull TimeView timeViewOrderDetail,
      @NonNull TextView tvCopyNumberOrderDetail, @NonNull TextView tvCouponHintOrderDetail,
      @NonNull MoneyTextView tvCouponInfoOrderDetail,
      @NonNull MoneyTextView tvDistributionInfoOrderDetail, @NonNull TextView tvHomePay,
      @NonNull TextView tvMessageHintOrderDetail, @NonNull TextView tvMessageInfoOrderDetail,
      @NonNull TextView tvShopNameOrderDetail, @NonNull TextView tvSubTitleOrderDetail,
      @NonNull TextView tvTitleOrderDetail) {
    this.rootView = rootView;
    this.PayMoneyTime = PayMoneyTime;
    this.PayNo = PayNo;
    this.PayTime = PayTime;
    this.cancel = cancel;
    this.deliveryCompany = deliveryCompany;
    this.deliveryNumber = deliveryNumber;
    this.deliveryNumberHint = deliveryNumberHint;
    this.deliveryPriceOrderDetail = deliveryPriceOrderDetail;
    this.deliveryTime = deliveryTime;
    this.discountPriceOrderDetail = discountPriceOrderDetail;
    this.entry = entry;
    this.goodsNum = goodsNum;
    this.goodsPrice = goodsPrice;
    this.ivStateOrderDetail = ivStateOrderDetail;
    this.lineDeliveryCompany = lineDeliveryCompany;
    this.lineDeliveryNumber = lineDeliveryNumber;
    this.lineDeliveryTime = lineDeliveryTime;
    this.linePayTime = linePayTime;
    this.llBottomLayoutOrderDetail = llBottomLayoutOrderDetail;
    this.llDeliveryCompanyLayoutOrderDetail = llDeliveryCompanyLayoutOrderDetail;
    this.llDeliveryNumberLayoutOrderDetail = llDeliveryNumberLayoutOrderDetail;
    this.llDeliveryTimeLayoutOrderDetail = llDeliveryTimeLayoutOrderDetail;
    this.llPayTimeLayoutOrderDetail = llPayTimeLayoutOrderDetail;
    this.orderListview = orderListview;
    this.payAddress = payAddress;
    this.payFreight = payFreight;
    this.payName = payName;
    this.payPrice = payPrice;
    this.payTelphone = payTelphone;
    this.payTitle = payTitle;
    this.realprice = realprice;
    this.rlCouponLayoutOrderDetail = rlCouponLayoutOrderDetail;
    this.rlRealPriceLayoutOrderDetail = rlRealPriceLayoutOrderDetail;
    this.timeViewOrderDetail = timeViewOrderDetail;
    this.tvCopyNumberOrderDetail = tvCopyNumberOrderDetail;
    this.tvCouponHintOrderDetail = tvCouponHintOrderDetail;
    this.tvCouponInfoOrderDetail = tvCouponInfoOrderDetail;
    this.tvDistributionInfoOrderDetail = tvDistributionInfoOrderDetail;
    this.tvHomePay = tvHomePay;
    this.tvMessageHintOrderDetail = tvMessageHintOrderDetail;
    this.tvMessageInfoOrderDetail = tvMessageInfoOrderDetail;
    this.tvShopNameOrderDetail = tvShopNameOrderDetail;
    this.tvSubTitleOrderDetail = tvSubTitleOrderDetail;
    this.tvTitleOrderDetail = tvTitleOrderDetail;
  }

  /**
   * Returns the layout's outermost view, the one to hand to setContentView or to add to a
   * container when inflate was called without attaching.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's own layout_ attributes have no parent to produce LayoutParams from,
   * so they are dropped until the view is added somewhere.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so this path never reaches the addView branch.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies
    // LayoutParams here and the single addView below does the attaching. Inflating with true would
    // return the parent instead of the layout root, and bind would then search and cast the wrong
    // view.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView, after inflation has
    // already happened.
    if (attachToParent) {
      // The root goes after the parent's existing children and keeps the LayoutParams the inflater
      // built from parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, for example by an activity, as long as the root is a
   * RelativeLayout and carries every id below.
   */
  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in "id".
    int id;
    // The return at the end of this block is the only exit besides the breaks. Example: if the
    // layout lacks payTitle, the first 29 lookups succeed, id becomes R.id.payTitle, and control
    // jumps past the block to build the error.
    missingId: {
      id = R.id.PayMoneyTime;
      // findViewById searches rootView and its descendants and yields null when none has the id.
      // The assignment then casts the result, so a view present under the id but of another class
      // throws ClassCastException instead of taking the missing-id path. If two views share an id,
      // whichever the search meets first is bound.
      TextView PayMoneyTime = rootView.findViewById(id);
      if (PayMoneyTime == null) {
        break missingId;
      }

      id = R.id.PayNo;
      TextView PayNo = rootView.findViewById(id);
      if (PayNo == null) {
        break missingId;
      }

      id = R.id.PayTime;
      TextView PayTime = rootView.findViewById(id);
      if (PayTime == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.deliveryCompany;
      TextView deliveryCompany = rootView.findViewById(id);
      if (deliveryCompany == null) {
        break missingId;
      }

      id = R.id.deliveryNumber;
      TextView deliveryNumber = rootView.findViewById(id);
      if (deliveryNumber == null) {
        break missingId;
      }

      id = R.id.deliveryNumberHint;
      TextView deliveryNumberHint = rootView.findViewById(id);
      if (deliveryNumberHint == null) {
        break missingId;
      }

      // The price views are looked up as MoneyTextView, so a plain TextView under such an id fails
      // the cast rather than the null check.
      id = R.id.deliveryPrice_orderDetail;
      MoneyTextView deliveryPriceOrderDetail = rootView.findViewById(id);
      if (deliveryPriceOrderDetail == null) {
        break missingId;
      }

      id = R.id.deliveryTime;
      TextView deliveryTime = rootView.findViewById(id);
      if (deliveryTime == null) {
        break missingId;
      }

      id = R.id.discountPrice_orderDetail;
      MoneyTextView discountPriceOrderDetail = rootView.findViewById(id);
      if (discountPriceOrderDetail == null) {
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

      id = R.id.iv_state_orderDetail;
      ImageView ivStateOrderDetail = rootView.findViewById(id);
      if (ivStateOrderDetail == null) {
        break missingId;
      }

      // Typed as View, so this lookup and the next three accept any view class and fail only when
      // the id is absent.
      id = R.id.line_deliveryCompany;
      View lineDeliveryCompany = rootView.findViewById(id);
      if (lineDeliveryCompany == null) {
        break missingId;
      }

      id = R.id.line_deliveryNumber;
      View lineDeliveryNumber = rootView.findViewById(id);
      if (lineDeliveryNumber == null) {
        break missingId;
      }

      id = R.id.line_deliveryTime;
      View lineDeliveryTime = rootView.findViewById(id);
      if (lineDeliveryTime == null) {
        break missingId;
      }

      id = R.id.line_payTime;
      View linePayTime = rootView.findViewById(id);
      if (linePayTime == null) {
        break missingId;
      }

      id = R.id.ll_bottomLayout_orderDetail;
      LinearLayout llBottomLayoutOrderDetail = rootView.findViewById(id);
      if (llBottomLayoutOrderDetail == null) {
        break missingId;
      }

      id = R.id.ll_deliveryCompanyLayout_orderDetail;
      LinearLayout llDeliveryCompanyLayoutOrderDetail = rootView.findViewById(id);
      if (llDeliveryCompanyLayoutOrderDetail == null) {
        break missingId;
      }

      // Cast to RelativeLayout even though the other ll_ lookups use LinearLayout; changing the
      // element type in the layout means changing this type and the field together.
      id = R.id.ll_deliveryNumberLayout_orderDetail;
      RelativeLayout llDeliveryNumberLayoutOrderDetail = rootView.findViewById(id);
      if (llDeliveryNumberLayoutOrderDetail == null) {
        break missingId;
      }

      id = R.id.ll_deliveryTimeLayout_orderDetail;
      LinearLayout llDeliveryTimeLayoutOrderDetail = rootView.findViewById(id);
      if (llDeliveryTimeLayoutOrderDetail == null) {
        break missingId;
      }

      id = R.id.ll_payTimeLayout_orderDetail;
      LinearLayout llPayTimeLayoutOrderDetail = rootView.findViewById(id);
      if (llPayTimeLayoutOrderDetail == null) {
        break missingId;
      }

      // Requires a CustomListView or a subclass under order_listview. The project widget is held
      // to the same cast rule as the platform views.
      id = R.id.order_listview;
      CustomListView orderListview = rootView.findViewById(id);
      if (orderListview == null) {
        break missingId;
      }

      id = R.id.payAddress;
      TextView payAddress = rootView.findViewById(id);
      if (payAddress == null) {
        break missingId;
      }

      id = R.id.payFreight;
      TextView payFreight = rootView.findViewById(id);
      if (payFreight == null) {
        break missingId;
      }

      id = R.id.payName;
      TextView payName = rootView.findViewById(id);
      if (payName == null) {
        break missingId;
      }

      id = R.id.payPrice;
      MoneyTextView payPrice = rootView.findViewById(id);
      if (payPrice == null) {
        break missingId;
      }

      id = R.id.payTelphone;
      TextView payTelphone = rootView.findViewById(id);
      if (payTelphone == null) {
        break missingId;
      }

      id = R.id.payTitle;
      TextView payTitle = rootView.findViewById(id);
      if (payTitle == null) {
        break missingId;
      }

      id = R.id.realprice;
      MoneyTextView realprice = rootView.findViewById(id);
      if (realprice == null) {
        break missingId;
      }

      id = R.id.rl_couponLayout_orderDetail;
      RelativeLayout rlCouponLayoutOrderDetail = rootView.findViewById(id);
      if (rlCouponLayoutOrderDetail == null) {
        break missingId;
      }

      id = R.id.rl_realPriceLayout_orderDetail;
      RelativeLayout rlRealPriceLayoutOrderDetail = rootView.findViewById(id);
      if (rlRealPriceLayoutOrderDetail == null) {
        break missingId;
      }

      // Requires a TimeView under timeView_orderDetail; a plain View there passes the null check
      // but fails the cast.
      id = R.id.timeView_orderDetail;
      TimeView timeViewOrderDetail = rootView.findViewById(id);
      if (timeViewOrderDetail == null) {
        break missingId;
      }

      id = R.id.tv_copyNumber_orderDetail;
      TextView tvCopyNumberOrderDetail = rootView.findViewById(id);
      if (tvCopyNumberOrderDetail == null) {
        break missingId;
      }

      id = R.id.tv_couponHint_orderDetail;
      TextView tvCouponHintOrderDetail = rootView.findViewById(id);
      if (tvCouponHintOrderDetail == null) {
        break missingId;
      }

      id = R.id.tv_couponInfo_orderDetail;
      MoneyTextView tvCouponInfoOrderDetail = rootView.findViewById(id);
      if (tvCouponInfoOrderDetail == null) {
        break missingId;
      }

      id = R.id.tv_distributionInfo_orderDetail;
      MoneyTextView tvDistributionInfoOrderDetail = rootView.findViewById(id);
      if (tvDistributionInfoOrderDetail == null) {
        break missingId;
      }

      id = R.id.tv_home_pay;
      TextView tvHomePay = rootView.findViewById(id);
      if (tvHomePay == null) {
        break missingId;
      }

      id = R.id.tv_messageHint_orderDetail;
      TextView tvMessageHintOrderDetail = rootView.findViewById(id);
      if (tvMessageHintOrderDetail == null) {
        break missingId;
      }

      id = R.id.tv_messageInfo_orderDetail;
      TextView tvMessageInfoOrderDetail = rootView.findViewById(id);
      if (tvMessageInfoOrderDetail == null) {
        break missingId;
      }

      id = R.id.tv_shopName_orderDetail;
      TextView tvShopNameOrderDetail = rootView.findViewById(id);
      if (tvShopNameOrderDetail == null) {
        break missingId;
      }

      id = R.id.tv_subTitle_orderDetail;
      TextView tvSubTitleOrderDetail = rootView.findViewById(id);
      if (tvSubTitleOrderDetail == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all 44 views were found.
      id = R.id.tv_title_orderDetail;
      TextView tvTitleOrderDetail = rootView.findViewById(id);
      if (tvTitleOrderDetail == null) {
        break missingId;
      }

      // The RelativeLayout cast on rootView happens only here, after every lookup. A root of
      // another type therefore passes all the id checks and then fails with a ClassCastException
      // rather than the missing-id message.
      return new ActivityOrderDetailBinding((RelativeLayout) rootView, PayMoneyTime, PayNo, PayTime,
          cancel, deliveryCompany, deliveryNumber, deliveryNumberHint, deliveryPriceOrderDetail,
          deliveryTime, discountPriceOrderDetail, entry, goodsNum, goodsPrice, ivStateOrderDetail,
          lineDeliveryCompany, lineDeliveryNumber, lineDeliveryTime, linePayTime,
          llBottomLayoutOrderDetail, llDeliveryCompanyLayoutOrderDetail,
          llDeliveryNumberLayoutOrderDetail, llDeliveryTimeLayoutOrderDetail,
          llPayTimeLayoutOrderDetail, orderListview, payAddress, payFreight, payName, payPrice,
          payTelphone, payTitle, realprice, rlCouponLayoutOrderDetail,
          rlRealPriceLayoutOrderDetail, timeViewOrderDetail, tvCopyNumberOrderDetail,
          tvCouponHintOrderDetail, tvCouponInfoOrderDetail, tvDistributionInfoOrderDetail,
          tvHomePay, tvMessageHintOrderDetail, tvMessageInfoOrderDetail, tvShopNameOrderDetail,
          tvSubTitleOrderDetail, tvTitleOrderDetail);
    }
    // Reached only through a break. getResourceName turns the numeric id into the package:id/name
    // form, so in the payTitle case traced above the name ends in id/payTitle.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException whose message is the fixed prefix followed by that full
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
