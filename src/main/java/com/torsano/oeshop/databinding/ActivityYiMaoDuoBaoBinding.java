/*
 * Gives typed access to the 22 child views of the activity_yi_mao_duo_bao layout plus its
 * RelativeLayout root. The inflate overloads create the view tree and pass its root to bind, which
 * finds each child by id in the order the fields are declared and builds the binding through the
 * private constructor. Nineteen of the children are TextViews; the rest are one ImageView, one
 * LinearLayout and one RelativeLayout, each checked for presence before use. The first id that
 * cannot be found ends bind with a NullPointerException naming it, so a returned binding always
 * has all 22 fields set.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

/**
 * All fields are final and set once, so the binding is a fixed record of which view objects belong
 * to one inflation of the layout.
 */
public final class ActivityYiMaoDuoBaoBinding implements ViewBinding {
  /**
   * Held privately and exposed only via getRoot; bind casts the view it receives to RelativeLayout
   * before storing it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgYimaodetailImage;

  @NonNull
  public final LinearLayout layoutOrderStatus;

  /**
   * Declared as a RelativeLayout, so bind requires the view at layout_yimao_unpaystatus to be a
   * RelativeLayout or a subclass. A different type at that id fails with a ClassCastException at
   * the lookup, not with the missing-view message.
   */
  @NonNull
  public final RelativeLayout layoutYimaoUnpaystatus;

  @NonNull
  public final TextView tvYimaoBuytiem;

  @NonNull
  public final TextView tvYimaoCacelOrder;

  @NonNull
  public final TextView tvYimaoIssue;

  @NonNull
  public final TextView tvYimaoLookLuckynumber;

  @NonNull
  public final TextView tvYimaoLuckynumber;

  @NonNull
  public final TextView tvYimaoOrdercode;

  @NonNull
  public final TextView tvYimaoPay;

  @NonNull
  public final TextView tvYimaoPaytime;

  @NonNull
  public final TextView tvYimaodetailBuycount;

  @NonNull
  public final TextView tvYimaodetailIntegralMoney;

  @NonNull
  public final TextView tvYimaodetailJifendesc;

  @NonNull
  public final TextView tvYimaodetailJoinnumber;

  @NonNull
  public final TextView tvYimaodetailOrderstatus;

  @NonNull
  public final TextView tvYimaodetailPaydesc;

  @NonNull
  public final TextView tvYimaodetailRealPay;

  @NonNull
  public final TextView tvYimaodetailRemaintime;

  @NonNull
  public final TextView tvYimaodetailTitle;

  @NonNull
  public final TextView tvYimaodetailTotalMoney;

  @NonNull
  public final TextView tvYimaodetailUnitprice;

  /**
   * Called only from bind once every lookup has succeeded. The 22 view parameters follow the same
   * order as the fields and the argument list in bind, and because many share the TextView type,
   * swapping two of them would still compile while wiring the wrong views.
   */
  private ActivityYiMaoDuoBaoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgYimaodetailImage, @NonNull LinearLayout layoutOrderStatus,
      @NonNull RelativeLayout layoutYimaoUnpaystatus, @NonNull TextView tvYimaoBuytiem,
      @NonNull TextView tvYimaoCacelOrder, @NonNull TextView tvYimaoIssue,
      @NonNull TextView tvYimaoLookLuckynumber, @NonNull TextView tvYimaoLuckynumber,
      @NonNull TextView tvYimaoOrdercode, @NonNull TextView tvYimaoPay,
      @NonNull TextView tvYimaoPaytime, @NonNull TextView tvYimaodetailBuycount,
      @NonNull TextView tvYimaodetailIntegralMoney, @NonNull TextView tvYimaodetailJifendesc,
      @NonNull TextView tvYimaodetailJoinnumber, @NonNull TextView tvYimaodetailOrderstatus,
      @NonNull TextView tvYimaodetailPaydesc, @NonNull TextView tvYimaodetailRealPay,
      @NonNull TextView tvYimaodetailRemaintime, @NonNull TextView tvYimaodetailTitle,
      @NonNull TextView tvYimaodetailTotalMoney, @NonNull TextView tvYimaodetailUnitprice) {
    this.rootView = rootView;
    this.imgYimaodetailImage = imgYimaodetailImage;
    this.layoutOrderStatus = layoutOrderStatus;
    this.layoutYimaoUnpaystatus = layoutYimaoUnpaystatus;
    this.tvYimaoBuytiem = tvYimaoBuytiem;
    this.tvYimaoCacelOrder = tvYimaoCacelOrder;
    this.tvYimaoIssue = tvYimaoIssue;
    this.tvYimaoLookLuckynumber = tvYimaoLookLuckynumber;
    this.tvYimaoLuckynumber = tvYimaoLuckynumber;
    this.tvYimaoOrdercode = tvYimaoOrdercode;
    this.tvYimaoPay = tvYimaoPay;
    this.tvYimaoPaytime = tvYimaoPaytime;
    this.tvYimaodetailBuycount = tvYimaodetailBuycount;
    this.tvYimaodetailIntegralMoney = tvYimaodetailIntegralMoney;
    this.tvYimaodetailJifendesc = tvYimaodetailJifendesc;
    this.tvYimaodetailJoinnumber = tvYimaodetailJoinnumber;
    this.tvYimaodetailOrderstatus = tvYimaodetailOrderstatus;
    this.tvYimaodetailPaydesc = tvYimaodetailPaydesc;
    this.tvYimaodetailRealPay = tvYimaodetailRealPay;
    this.tvYimaodetailRemaintime = tvYimaodetailRemaintime;
    this.tvYimaodetailTitle = tvYimaodetailTitle;
    this.tvYimaodetailTotalMoney = tvYimaodetailTotalMoney;
    this.tvYimaodetailUnitprice = tvYimaodetailUnitprice;
  }

  /**
   * Returns the RelativeLayout passed to bind; the narrower return type lets callers use it as a
   * RelativeLayout without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, which leaves the root's XML layout_
   * attributes unused until the caller places the view in a container.
   */
  @NonNull
  public static ActivityYiMaoDuoBaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYiMaoDuoBaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent; parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_yi_mao_duo_bao, parent, false);
    // attachToParent set to true with a null parent fails with a NullPointerException on addView,
    // so callers passing true must also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Since bind runs after addView, when attachToParent is true a root that lacks a required view
    // is already a child of parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Accepts any already-built view tree, such as one inflated elsewhere, provided its root is a
   * RelativeLayout. Each findViewById call searches the whole subtree under rootView, including
   * rootView itself.
   */
  @NonNull
  public static ActivityYiMaoDuoBaoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // Checks stop at the first absent id in this sequence. If img_yimaodetail_image and
      // tv_yimaodetail_unitprice were both absent, only img_yimaodetail_image is named, and the
      // rest are never searched.
      id = R.id.img_yimaodetail_image;
      ImageView imgYimaodetailImage = rootView.findViewById(id);
      if (imgYimaodetailImage == null) {
        break missingId;
      }

      id = R.id.layout_order_status;
      LinearLayout layoutOrderStatus = rootView.findViewById(id);
      if (layoutOrderStatus == null) {
        break missingId;
      }

      id = R.id.layout_yimao_unpaystatus;
      RelativeLayout layoutYimaoUnpaystatus = rootView.findViewById(id);
      if (layoutYimaoUnpaystatus == null) {
        break missingId;
      }

      id = R.id.tv_yimao_buytiem;
      TextView tvYimaoBuytiem = rootView.findViewById(id);
      if (tvYimaoBuytiem == null) {
        break missingId;
      }

      id = R.id.tv_yimao_cacelOrder;
      TextView tvYimaoCacelOrder = rootView.findViewById(id);
      if (tvYimaoCacelOrder == null) {
        break missingId;
      }

      id = R.id.tv_yimao_issue;
      TextView tvYimaoIssue = rootView.findViewById(id);
      if (tvYimaoIssue == null) {
        break missingId;
      }

      id = R.id.tv_yimao_look_luckynumber;
      TextView tvYimaoLookLuckynumber = rootView.findViewById(id);
      if (tvYimaoLookLuckynumber == null) {
        break missingId;
      }

      id = R.id.tv_yimao_luckynumber;
      TextView tvYimaoLuckynumber = rootView.findViewById(id);
      if (tvYimaoLuckynumber == null) {
        break missingId;
      }

      id = R.id.tv_yimao_ordercode;
      TextView tvYimaoOrdercode = rootView.findViewById(id);
      if (tvYimaoOrdercode == null) {
        break missingId;
      }

      id = R.id.tv_yimao_pay;
      TextView tvYimaoPay = rootView.findViewById(id);
      if (tvYimaoPay == null) {
        break missingId;
      }

      id = R.id.tv_yimao_paytime;
      TextView tvYimaoPaytime = rootView.findViewById(id);
      if (tvYimaoPaytime == null) {
        break missingId;
      }

      id = R.id.tv_yimaodetail_buycount;
      TextView tvYimaodetailBuycount = rootView.findViewById(id);
      if (tvYimaodetailBuycount == null) {
        break missingId;
      }

      id = R.id.tv_yimaodetail_integral_money;
      TextView tvYimaodetailIntegralMoney = rootView.findViewById(id);
      if (tvYimaodetailIntegralMoney == null) {
        break missingId;
      }

      id = R.id.tv_yimaodetail_jifendesc;
      TextView tvYimaodetailJifendesc = rootView.findViewById(id);
      if (tvYimaodetailJifendesc == null) {
        break missingId;
      }

      id = R.id.tv_yimaodetail_joinnumber;
      TextView tvYimaodetailJoinnumber = rootView.findViewById(id);
      if (tvYimaodetailJoinnumber == null) {
        break missingId;
      }

      id = R.id.tv_yimaodetail_orderstatus;
      TextView tvYimaodetailOrderstatus = rootView.findViewById(id);
      if (tvYimaodetailOrderstatus == null) {
        break missingId;
      }

      id = R.id.tv_yimaodetail_paydesc;
      TextView tvYimaodetailPaydesc = rootView.findViewById(id);
      if (tvYimaodetailPaydesc == null) {
        break missingId;
      }

      id = R.id.tv_yimaodetail_real_pay;
      TextView tvYimaodetailRealPay = rootView.findViewById(id);
      if (tvYimaodetailRealPay == null) {
        break missingId;
      }

      id = R.id.tv_yimaodetail_remaintime;
      TextView tvYimaodetailRemaintime = rootView.findViewById(id);
      if (tvYimaodetailRemaintime == null) {
        break missingId;
      }

      id = R.id.tv_yimaodetail_title;
      TextView tvYimaodetailTitle = rootView.findViewById(id);
      if (tvYimaodetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_yimaodetail_total_money;
      TextView tvYimaodetailTotalMoney = rootView.findViewById(id);
      if (tvYimaodetailTotalMoney == null) {
        break missingId;
      }

      id = R.id.tv_yimaodetail_unitprice;
      TextView tvYimaodetailUnitprice = rootView.findViewById(id);
      if (tvYimaodetailUnitprice == null) {
        break missingId;
      }

      // Reached only when none of the 22 lookups broke out of the block. The cast to
      // RelativeLayout here is the last check, so a root of another type passes every lookup and
      // then fails with a ClassCastException.
      return new ActivityYiMaoDuoBaoBinding((RelativeLayout) rootView, imgYimaodetailImage,
          layoutOrderStatus, layoutYimaoUnpaystatus, tvYimaoBuytiem, tvYimaoCacelOrder, tvYimaoIssue,
          tvYimaoLookLuckynumber, tvYimaoLuckynumber, tvYimaoOrdercode, tvYimaoPay, tvYimaoPaytime,
          tvYimaodetailBuycount, tvYimaodetailIntegralMoney, tvYimaodetailJifendesc,
          tvYimaodetailJoinnumber, tvYimaodetailOrderstatus, tvYimaodetailPaydesc,
          tvYimaodetailRealPay, tvYimaodetailRemaintime, tvYimaodetailTitle,
          tvYimaodetailTotalMoney, tvYimaodetailUnitprice);
    }
    // Runs only after a break; getResourceName expands the failing id into its full
    // package:type/entry name so the message shows the layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown rather than returning null, which is why every field can carry
    // @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
