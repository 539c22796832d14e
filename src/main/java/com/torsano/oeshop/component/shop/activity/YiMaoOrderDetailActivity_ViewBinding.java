/*
 * Binds the order-detail activity's views. The constructor looks up each required view under the
 * source view, casts it and stores it in the activity's fields. It then attaches debounced click
 * listeners to three of those views, and all three forward to the activity's single onClick. Those
 * three views are also kept in this object's own fields so that unbind can detach their listeners.
 * unbind nulls the activity's view fields and the listeners, and a second call throws.
 */
package com.torsano.oeshop.component.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

/**
 * Holds the bound activity and three clickable views from construction until unbind; one instance
 * serves one bind of one activity.
 */
public class YiMaoOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null here is how a repeated unbind is
   * detected.
   */
  private YiMaoOrderDetailActivity target;

  /**
   * Kept, like the two fields below, only so unbind can remove the click listener attached to that
   * view.
   */
  private View viewLookLuckynumber;

  private View viewPay;

  private View viewCancelOrder;

  @UiThread
  public YiMaoOrderDetailActivity_ViewBinding(final YiMaoOrderDetailActivity target, View source) {
    this.target = target;

    // Reused for each of the three clickable views, each of which needs both a field and a
    // listener.
    View view;
    target.mTvYimaodetailOrderstatus = Utils.findRequiredViewAsType(source, R.id.tv_yimaodetail_orderstatus, "field 'mTvYimaodetailOrderstatus'", TextView.class);
    target.mTvYimaodetailRemaintime = Utils.findRequiredViewAsType(source, R.id.tv_yimaodetail_remaintime, "field 'mTvYimaodetailRemaintime'", TextView.class);
    target.mIvOrderStatusImage = Utils.findRequiredViewAsType(source, R.id.iv_yimao_orderstatus_pic, "field 'mIvOrderStatusImage'", ImageView.class);
    target.mLayoutOrderStatus = Utils.findRequiredViewAsType(source, R.id.layout_order_status, "field 'mLayoutOrderStatus'", LinearLayout.class);
    target.mImgYimaodetailImage = Utils.findRequiredViewAsType(source, R.id.img_yimaodetail_image, "field 'mImgYimaodetailImage'", ImageView.class);
    target.mTvYimaodetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_yimaodetail_title, "field 'mTvYimaodetailTitle'", TextView.class);
    target.mTvYimaodetailJoinnumber = Utils.findRequiredViewAsType(source, R.id.tv_yimaodetail_joinnumber, "field 'mTvYimaodetailJoinnumber'", TextView.class);
    target.mTvYimaodetailUnitprice = Utils.findRequiredViewAsType(source, R.id.tv_yimaodetail_unitprice, "field 'mTvYimaodetailUnitprice'", TextView.class);
    target.mTvYimaodetailBuycount = Utils.findRequiredViewAsType(source, R.id.tv_yimaodetail_buycount, "field 'mTvYimaodetailBuycount'", TextView.class);
    target.mTvYimaodetailJifendesc = Utils.findRequiredViewAsType(source, R.id.tv_yimaodetail_jifendesc, "field 'mTvYimaodetailJifendesc'", TextView.class);
    target.mTvYimaodetailPaydesc = Utils.findRequiredViewAsType(source, R.id.tv_yimaodetail_paydesc, "field 'mTvYimaodetailPaydesc'", TextView.class);
    target.mTvYimaodetailIntegralMoney = Utils.findRequiredViewAsType(source, R.id.tv_yimaodetail_integral_money, "field 'mTvYimaodetailIntegralMoney'", TextView.class);
    target.mTvYimaodetailTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_yimaodetail_total_money, "field 'mTvYimaodetailTotalMoney'", TextView.class);
    target.mTvYimaodetailRealPay = Utils.findRequiredViewAsType(source, R.id.tv_yimaodetail_real_pay, "field 'mTvYimaodetailRealPay'", TextView.class);
    target.mTvYimaoIssue = Utils.findRequiredViewAsType(source, R.id.tv_yimao_issue, "field 'mTvYimaoIssue'", TextView.class);
    target.mTvYimaoOrdercode = Utils.findRequiredViewAsType(source, R.id.tv_yimao_ordercode, "field 'mTvYimaoOrdercode'", TextView.class);
    target.mTvYimaoBuytiem = Utils.findRequiredViewAsType(source, R.id.tv_yimao_buytime, "field 'mTvYimaoBuytiem'", TextView.class);
    target.mTvYimaoPaytime = Utils.findRequiredViewAsType(source, R.id.tv_yimao_paytime, "field 'mTvYimaoPaytime'", TextView.class);
    target.mTvYimaoLuckynumber = Utils.findRequiredViewAsType(source, R.id.tv_yimao_luckynumber, "field 'mTvYimaoLuckynumber'", TextView.class);
    // Found and cast in two steps so the same instance both fills the field and receives the
    // listener; the text names the field and onClick for the error message.
    view = Utils.findRequiredView(source, R.id.tv_yimao_look_luckynumber, "field 'mTvYimaoLookLuckynumber' and method 'onClick'");
    target.mTvYimaoLookLuckynumber = Utils.castView(view, R.id.tv_yimao_look_luckynumber, "field 'mTvYimaoLookLuckynumber'", TextView.class);
    viewLookLuckynumber = view;
    // Debouncing drops further clicks until the main thread has run the posted re-enable, so a
    // quick double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All three views forward to the same onClick, so the activity must tell them apart by the
        // clicked view, for example by its id.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yimao_pay, "field 'mTvYimaoPay' and method 'onClick'");
    target.mTvYimaoPay = Utils.castView(view, R.id.tv_yimao_pay, "field 'mTvYimaoPay'", TextView.class);
    viewPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yimao_cacelOrder, "field 'mTvYimaoCacelOrder' and method 'onClick'");
    target.mTvYimaoCacelOrder = Utils.castView(view, R.id.tv_yimao_cacelOrder, "field 'mTvYimaoCacelOrder'", TextView.class);
    viewCancelOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mLayoutYimaoUnpaystatus = Utils.findRequiredViewAsType(source, R.id.layout_yimao_unpaystatus, "field 'mLayoutYimaoUnpaystatus'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local, with the field nulled before any other work, so a second call fails the
    // check below instead of running again.
    YiMaoOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so any code that reads them after unbind
    // sees null.
    target.mTvYimaodetailOrderstatus = null;
    target.mTvYimaodetailRemaintime = null;
    target.mIvOrderStatusImage = null;
    target.mLayoutOrderStatus = null;
    target.mImgYimaodetailImage = null;
    target.mTvYimaodetailTitle = null;
    target.mTvYimaodetailJoinnumber = null;
    target.mTvYimaodetailUnitprice = null;
    target.mTvYimaodetailBuycount = null;
    target.mTvYimaodetailJifendesc = null;
    target.mTvYimaodetailPaydesc = null;
    target.mTvYimaodetailIntegralMoney = null;
    target.mTvYimaodetailTotalMoney = null;
    target.mTvYimaodetailRealPay = null;
    target.mTvYimaoIssue = null;
    target.mTvYimaoOrdercode = null;
    target.mTvYimaoBuytiem = null;
    target.mTvYimaoPaytime = null;
    target.mTvYimaoLuckynumber = null;
    target.mTvYimaoLookLuckynumber = null;
    target.mTvYimaoPay = null;
    target.mTvYimaoCacelOrder = null;
    target.mLayoutYimaoUnpaystatus = null;

    // The listeners capture the activity, so detaching them removes the link from these views back
    // to it.
    viewLookLuckynumber.setOnClickListener(null);
    viewLookLuckynumber = null;
    viewPay.setOnClickListener(null);
    viewPay = null;
    viewCancelOrder.setOnClickListener(null);
    viewCancelOrder = null;
  }
}
