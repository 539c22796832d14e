/*
 * Connects the fragment's annotated fields to views looked up by id in a root view and sends taps
 * on the two address text views to the fragment's onClick. All lookups happen once in the
 * constructor. unbind nulls every field, detaches both click listeners and may run only once; it
 * sets target to null, so a second call throws.
 */
package com.torsano.oeshop.component.hiplay.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsano.cwidget.widget.MoneyTextView;
import com.torsano.oeshop.R;

public class ActivityDetailBasicInfoFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private ActivityDetailBasicInfoFragment target;

  /**
   * Kept only so unbind can remove the click listener from the activity address view.
   */
  private View addressView;

  private View gatherAddressView;

  @UiThread
  public ActivityDetailBasicInfoFragment_ViewBinding(final ActivityDetailBasicInfoFragment target,
      View source) {
    this.target = target;

    // Reused for both clickable views: each is found as a plain View, cast to its field type,
    // stored for unbind and given a listener.
    View view;
    // findRequiredViewAsType fails when the id is absent from source or has another type; the
    // quoted field name is used in that error.
    target.layout_basicinfo = Utils.findRequiredViewAsType(source, R.id.scrollview_activitydetail_basicinfo, "field 'layout_basicinfo'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_activitydetail_basicinfo_address, "field 'mTextView_address' and method 'onClick'");
    target.mTextView_address = Utils.castView(view, R.id.tv_activitydetail_basicinfo_address, "field 'mTextView_address'", TextView.class);
    addressView = view;
    // DebouncingOnClickListener suppresses rapid repeat taps, so one quick double tap does not run
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTextView_starttime = Utils.findRequiredViewAsType(source, R.id.tv_activitydetail_basicinfo_begintime, "field 'mTextView_starttime'", TextView.class);
    target.mTextView_endtime = Utils.findRequiredViewAsType(source, R.id.tv_activitydetail_basicinfo_endtime, "field 'mTextView_endtime'", TextView.class);
    target.mTextView_money = Utils.findRequiredViewAsType(source, R.id.tv_activitydetail_basicinfo_money, "field 'mTextView_money'", MoneyTextView.class);
    target.mTextView_prepayments = Utils.findRequiredViewAsType(source, R.id.tv_activitydetail_basicinfo_prepayments, "field 'mTextView_prepayments'", MoneyTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_activitydetail_basicinfo_gather_address, "field 'mTextView_gatheraddress' and method 'onClick'");
    target.mTextView_gatheraddress = Utils.castView(view, R.id.tv_activitydetail_basicinfo_gather_address, "field 'mTextView_gatheraddress'", TextView.class);
    gatherAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTextView_gathertime = Utils.findRequiredViewAsType(source, R.id.tv_activitydetail_basicinfo_gather_time, "field 'mTextView_gathertime'", TextView.class);
    target.mTextView_signed_endime = Utils.findRequiredViewAsType(source, R.id.tv_activitydetail_basicinfo_signup_endtime, "field 'mTextView_signed_endime'", TextView.class);
    target.mTextView_organizers = Utils.findRequiredViewAsType(source, R.id.tv_activitydetail_basicinfo_organizers, "field 'mTextView_organizers'", TextView.class);
    target.mTextView_co = Utils.findRequiredViewAsType(source, R.id.tv_activitydetail_basicinfo_co, "field 'mTextView_co'", TextView.class);
    target.mTextView_remark = Utils.findRequiredViewAsType(source, R.id.tv_activitydetail_basicinfo_remark, "field 'mTextView_remark'", TextView.class);
    target.layout_gather_root = Utils.findRequiredViewAsType(source, R.id.layout_activitydetail_gatherroot, "field 'layout_gather_root'", LinearLayout.class);
    target.mLayoutActivitydetailHolderRoot = Utils.findRequiredViewAsType(source, R.id.layout_activitydetail_holder_root, "field 'mLayoutActivitydetailHolderRoot'", LinearLayout.class);
    // The dividers are plain View fields, so they are bound without a cast.
    target.mDividerActivitydetailHolderRoot = Utils.findRequiredView(source, R.id.divider_activitydetail_holder_root, "field 'mDividerActivitydetailHolderRoot'");
    target.mLayoutActivitydetailCoRoot = Utils.findRequiredViewAsType(source, R.id.layout_activitydetail_co_root, "field 'mLayoutActivitydetailCoRoot'", LinearLayout.class);
    target.mDividerActivitydetailCoRoot = Utils.findRequiredView(source, R.id.divider_activitydetail_co_root, "field 'mDividerActivitydetailCoRoot'");
    target.mLayoutActivitydetailRemark = Utils.findRequiredViewAsType(source, R.id.layout_activitydetail_remark, "field 'mLayoutActivitydetailRemark'", LinearLayout.class);
    target.mTvUnitPrepay = Utils.findRequiredViewAsType(source, R.id.tv_unit_prePay, "field 'mTvUnitPrepay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityDetailBasicInfoFragment target = this.target;
    // A second unbind throws IllegalStateException instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_basicinfo = null;
    target.mTextView_address = null;
    target.mTextView_starttime = null;
    target.mTextView_endtime = null;
    target.mTextView_money = null;
    target.mTextView_prepayments = null;
    target.mTextView_gatheraddress = null;
    target.mTextView_gathertime = null;
    target.mTextView_signed_endime = null;
    target.mTextView_organizers = null;
    target.mTextView_co = null;
    target.mTextView_remark = null;
    target.layout_gather_root = null;
    target.mLayoutActivitydetailHolderRoot = null;
    target.mDividerActivitydetailHolderRoot = null;
    target.mLayoutActivitydetailCoRoot = null;
    target.mDividerActivitydetailCoRoot = null;
    target.mLayoutActivitydetailRemark = null;
    target.mTvUnitPrepay = null;

    // Detaching the listeners drops the views' reference to the fragment held by the listener
    // closures.
    addressView.setOnClickListener(null);
    addressView = null;
    gatherAddressView.setOnClickListener(null);
    gatherAddressView = null;
  }
}
