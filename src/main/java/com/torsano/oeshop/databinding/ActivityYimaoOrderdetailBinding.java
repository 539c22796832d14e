/*
 * Wraps the inflated activity_yimao_orderdetail layout as typed, non-null references to its
 * twenty-three child views, so callers do not need their own lookups. Either inflate overload
 * builds the view tree and hands its root to bind. bind looks up each child by ID in a fixed order
 * and calls the private constructor only after every lookup succeeds. A missing view ends bind
 * with a NullPointerException that names it, so a returned object never holds a null field. The
 * fields are final and set once, so each binding stays tied to one view tree for its lifetime.
 */
package com.torsano.oeshop.databinding;

import com.torsano.oeshop.R;

/**
 * Final, and built only through the static factories because the constructor is private.
 */
public final class ActivityYimaoOrderdetailBinding implements androidx.viewbinding.ViewBinding {

  /**
   * The layout's outermost view; bind casts the given root to RelativeLayout at its very end, so a
   * layout with another root type fails there with ClassCastException.
   */
  @androidx.annotation.NonNull
  private final android.widget.RelativeLayout rootView;

  /**
   * Each public view field is filled from the lookup in bind with the matching R.id, this one from
   * R.id.img_yimaodetail_image; every field is non-null once construction succeeds.
   */
  @androidx.annotation.NonNull
  public final android.widget.ImageView imgYimaodetailImage;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivYimaoOrderstatusPic;

  /**
   * These containers come from R.id.layout_order_status and R.id.layout_yimao_unpaystatus and are
   * typed as RelativeLayout, so the layout must declare them as that type or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout layoutOrderStatus;

  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout layoutYimaoUnpaystatus;

  /**
   * The text views from here to the end keep the order of the constructor parameters and of the
   * lookups in bind; adding a view means adding it in all three places.
   */
  @androidx.annotation.NonNull
  public final android.widget.TextView tvYimaoBuytime;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvYimaoCacelOrder;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvYimaoIssue;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvYimaoLookLuckynumber;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvYimaoLuckynumber;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvYimaoOrdercode;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvYimaoPay;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvYimaoPaytime;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvYimaodetailBuycount;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvYimaodetailIntegralMoney;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvYimaodetailJifendesc;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvYimaodetailJoinnumber;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvYimaodetailOrderstatus;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvYimaodetailPaydesc;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvYimaodetailRealPay;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvYimaodetailRemaintime;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvYimaodetailTitle;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvYimaodetailTotalMoney;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvYimaodetailUnitprice;

  /**
   * Private, so instances come only from bind after every reference has been checked for null; it
   * stores the arguments as given and does no checks of its own.
   */
  private ActivityYimaoOrderdetailBinding(@androidx.annotation.NonNull android.widget.RelativeLayout rootView,
      @androidx.annotation.NonNull android.widget.ImageView imgYimaodetailImage,
      @androidx.annotation.NonNull android.widget.ImageView ivYimaoOrderstatusPic,
      @androidx.annotation.NonNull android.widget.RelativeLayout layoutOrderStatus,
      @androidx.annotation.NonNull android.widget.RelativeLayout layoutYimaoUnpaystatus,
      @androidx.annotation.NonNull android.widget.TextView tvYimaoBuytime,
      @androidx.annotation.NonNull android.widget.TextView tvYimaoCacelOrder,
      @androidx.annotation.NonNull android.widget.TextView tvYimaoIssue,
      @androidx.annotation.NonNull android.widget.TextView tvYimaoLookLuckynumber,
      @androidx.annotation.NonNull android.widget.TextView tvYimaoLuckynumber,
      @androidx.annotation.NonNull android.widget.TextView tvYimaoOrdercode,
      @androidx.annotation.NonNull android.widget.TextView tvYimaoPay,
      @androidx.annotation.NonNull android.widget.TextView tvYimaoPaytime,
      @androidx.annotation.NonNull android.widget.TextView tvYimaodetailBuycount,
      @androidx.annotation.NonNull android.widget.TextView tvYimaodetailIntegralMoney,
      @androidx.annotation.NonNull android.widget.TextView tvYimaodetailJifendesc,
      @androidx.annotation.NonNull android.widget.TextView tvYimaodetailJoinnumber,
      @androidx.annotation.NonNull android.widget.TextView tvYimaodetailOrderstatus,
      @androidx.annotation.NonNull android.widget.TextView tvYimaodetailPaydesc,
      @androidx.annotation.NonNull android.widget.TextView tvYimaodetailRealPay,
      @androidx.annotation.NonNull android.widget.TextView tvYimaodetailRemaintime,
      @androidx.annotation.NonNull android.widget.TextView tvYimaodetailTitle,
      @androidx.annotation.NonNull android.widget.TextView tvYimaodetailTotalMoney,
      @androidx.annotation.NonNull android.widget.TextView tvYimaodetailUnitprice) {
    // Argument order must match the constructor call at the end of bind exactly, because most
    // parameters share the TextView type and a swap would still compile.
    this.rootView = rootView;
    this.imgYimaodetailImage = imgYimaodetailImage;
    this.ivYimaoOrderstatusPic = ivYimaoOrderstatusPic;
    this.layoutOrderStatus = layoutOrderStatus;
    this.layoutYimaoUnpaystatus = layoutYimaoUnpaystatus;
    this.tvYimaoBuytime = tvYimaoBuytime;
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
   * Returns the root view that bind received, typed as RelativeLayout to fulfil the ViewBinding
   * contract.
   */
  @Override
  @androidx.annotation.NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for a detached tree: it passes a null parent and false, so the root gets
   * no layout params from a parent and is not added anywhere.
   */
  @androidx.annotation.NonNull
  public static ActivityYimaoOrderdetailBinding inflate(
      @androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it; when attachToParent is true, parent must be non-null,
   * because the root is then added with parent.addView.
   */
  @androidx.annotation.NonNull
  public static ActivityYimaoOrderdetailBinding inflate(
      @androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so any parent only supplies layout params and the
    // returned view is the layout's own root rather than the parent.
    android.view.View root = inflater.inflate(R.layout.activity_yimao_orderdetail, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    // Binding runs after the add, so if a lookup fails the root is already inside parent when the
    // exception leaves.
    return bind(root);
  }

  /**
   * Finds all twenty-three child views under rootView and returns a binding only if every one
   * exists; rootView itself must be a RelativeLayout.
   */
  @androidx.annotation.NonNull
  public static ActivityYimaoOrderdetailBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // The labelled block either returns the binding or is broken out of; the code after it runs
    // only on the failure path.
    missingId: {
      // id is reassigned before every lookup, so after a break it holds exactly the ID that came
      // back null; because the lookups run in field order, the earlier of two missing views is the
      // one reported.
      id = R.id.img_yimaodetail_image;
      android.widget.ImageView imgYimaodetailImage = rootView.findViewById(id);
      if (imgYimaodetailImage == null) {
        break missingId;
      }

      id = R.id.iv_yimao_orderstatus_pic;
      android.widget.ImageView ivYimaoOrderstatusPic = rootView.findViewById(id);
      if (ivYimaoOrderstatusPic == null) {
        break missingId;
      }

      id = R.id.layout_order_status;
      android.widget.RelativeLayout layoutOrderStatus = rootView.findViewById(id);
      if (layoutOrderStatus == null) {
        break missingId;
      }

      // findViewById searches rootView and all its descendants, so these containers may sit at any
      // depth in the layout.
      id = R.id.layout_yimao_unpaystatus;
      android.widget.RelativeLayout layoutYimaoUnpaystatus = rootView.findViewById(id);
      if (layoutYimaoUnpaystatus == null) {
        break missingId;
      }

      id = R.id.tv_yimao_buytime;
      android.widget.TextView tvYimaoBuytime = rootView.findViewById(id);
      if (tvYimaoBuytime == null) {
        break missingId;
      }

      // The ID tv_yimao_cacelOrder must match the layout exactly, including its mixed case, or
      // this lookup fails.
      id = R.id.tv_yimao_cacelOrder;
      android.widget.TextView tvYimaoCacelOrder = rootView.findViewById(id);
      if (tvYimaoCacelOrder == null) {
        break missingId;
      }

      id = R.id.tv_yimao_issue;
      android.widget.TextView tvYimaoIssue = rootView.findViewById(id);
      if (tvYimaoIssue == null) {
        break missingId;
      }

      id = R.id.tv_yimao_look_luckynumber;
      android.widget.TextView tvYimaoLookLuckynumber = rootView.findViewById(id);
      if (tvYimaoLookLuckynumber == null) {
        break missingId;
      }

      id = R.id.tv_yimao_luckynumber;
      android.widget.TextView tvYimaoLuckynumber = rootView.findViewById(id);
      if (tvYimaoLuckynumber == null) {
        break missingId;
      }

      id = R.id.tv_yimao_ordercode;
      android.widget.TextView tvYimaoOrdercode = rootView.findViewById(id);
      if (tvYimaoOrdercode == null) {
        break missingId;
      }

      id = R.id.tv_yimao_pay;
      android.widget.TextView tvYimaoPay = rootView.findViewById(id);
      if (tvYimaoPay == null) {
        break missingId;
      }

      id = R.id.tv_yimao_paytime;
      android.widget.TextView tvYimaoPaytime = rootView.findViewById(id);
      if (tvYimaoPaytime == null) {
        break missingId;
      }

      id = R.id.tv_yimaodetail_buycount;
      android.widget.TextView tvYimaodetailBuycount = rootView.findViewById(id);
      if (tvYimaodetailBuycount == null) {
        break missingId;
      }

      id = R.id.tv_yimaodetail_integral_money;
      android.widget.TextView tvYimaodetailIntegralMoney = rootView.findViewById(id);
      if (tvYimaodetailIntegralMoney == null) {
        break missingId;
      }

      id = R.id.tv_yimaodetail_jifendesc;
      android.widget.TextView tvYimaodetailJifendesc = rootView.findViewById(id);
      if (tvYimaodetailJifendesc == null) {
        break missingId;
      }

      id = R.id.tv_yimaodetail_joinnumber;
      android.widget.TextView tvYimaodetailJoinnumber = rootView.findViewById(id);
      if (tvYimaodetailJoinnumber == null) {
        break missingId;
      }

      id = R.id.tv_yimaodetail_orderstatus;
      android.widget.TextView tvYimaodetailOrderstatus = rootView.findViewById(id);
      if (tvYimaodetailOrderstatus == null) {
        break missingId;
      }

      id = R.id.tv_yimaodetail_paydesc;
      android.widget.TextView tvYimaodetailPaydesc = rootView.findViewById(id);
      if (tvYimaodetailPaydesc == null) {
        break missingId;
      }

      id = R.id.tv_yimaodetail_real_pay;
      android.widget.TextView tvYimaodetailRealPay = rootView.findViewById(id);
      if (tvYimaodetailRealPay == null) {
        break missingId;
      }

      id = R.id.tv_yimaodetail_remaintime;
      android.widget.TextView tvYimaodetailRemaintime = rootView.findViewById(id);
      if (tvYimaodetailRemaintime == null) {
        break missingId;
      }

      id = R.id.tv_yimaodetail_title;
      android.widget.TextView tvYimaodetailTitle = rootView.findViewById(id);
      if (tvYimaodetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_yimaodetail_total_money;
      android.widget.TextView tvYimaodetailTotalMoney = rootView.findViewById(id);
      if (tvYimaodetailTotalMoney == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all twenty-three references are
      // non-null.
      id = R.id.tv_yimaodetail_unitprice;
      android.widget.TextView tvYimaodetailUnitprice = rootView.findViewById(id);
      if (tvYimaodetailUnitprice == null) {
        break missingId;
      }

      // rootView is cast only here, after the lookups, so a root that is not a RelativeLayout but
      // contains every ID fails with ClassCastException instead of the missing-view error.
      return new ActivityYimaoOrderdetailBinding((android.widget.RelativeLayout) rootView,
          imgYimaodetailImage, ivYimaoOrderstatusPic, layoutOrderStatus, layoutYimaoUnpaystatus,
          tvYimaoBuytime, tvYimaoCacelOrder, tvYimaoIssue, tvYimaoLookLuckynumber,
          tvYimaoLuckynumber, tvYimaoOrdercode, tvYimaoPay, tvYimaoPaytime, tvYimaodetailBuycount,
          tvYimaodetailIntegralMoney, tvYimaodetailJifendesc, tvYimaodetailJoinnumber,
          tvYimaodetailOrderstatus, tvYimaodetailPaydesc, tvYimaodetailRealPay,
          tvYimaodetailRemaintime, tvYimaodetailTitle, tvYimaodetailTotalMoney,
          tvYimaodetailUnitprice);
    }
    // Worked case: if only tv_yimao_pay is absent, the block exits at that check with id equal to
    // R.id.tv_yimao_pay, and getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown instead of returned as null, so callers of bind or inflate never need
    // a null check but must expect this exception when the layout does not match.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
