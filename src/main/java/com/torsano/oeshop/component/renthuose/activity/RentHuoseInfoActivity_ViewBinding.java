/*
 * Connects the eighteen view fields of RentHuoseInfoActivity to its layout. The constructor finds
 * each id under source and stores the view in the activity, and unbind sets every one of those
 * fields back to null. findRequiredViewAsType also checks the view's class, while the two
 * findRequiredView calls leave mViewEmpty and mLine as plain views.
 */
package com.torsano.oeshop.component.renthuose.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class RentHuoseInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind, and is null afterwards.
   */
  private RentHuoseInfoActivity target;

  public RentHuoseInfoActivity_ViewBinding(RentHuoseInfoActivity target, View source) {
    this.target = target;

    // Each lookup fails if the layout lacks its id, so the layout must contain all eighteen ids
    // for binding to succeed.
    target.mLlReturn = Utils.findRequiredViewAsType(source, R.id.ll_rent_house_return, "field 'mLlReturn'", LinearLayout.class);
    target.mRlContact = Utils.findRequiredViewAsType(source, R.id.rl_contact, "field 'mRlContact'", RelativeLayout.class);
    target.mTvDialing = Utils.findRequiredViewAsType(source, R.id.tv_dialing, "field 'mTvDialing'", TextView.class);
    target.mLlMenu = Utils.findRequiredViewAsType(source, R.id.ll_rent_house_menu, "field 'mLlMenu'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_rent_huose_title, "field 'mTvTitle'", TextView.class);
    target.mIvMenu = Utils.findRequiredViewAsType(source, R.id.iv_rent_huose_menu, "field 'mIvMenu'", ImageView.class);
    target.mIvReturn = Utils.findRequiredViewAsType(source, R.id.iv_rent_huose_renturn, "field 'mIvReturn'", ImageView.class);
    target.mLlToolbarContainer = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_container, "field 'mLlToolbarContainer'", LinearLayout.class);
    target.mRlToolbarContentContainer = Utils.findRequiredViewAsType(source, R.id.rl_toolbar_content_container, "field 'mRlToolbarContentContainer'", RelativeLayout.class);
    // This field and mLine are looked up without a type, so any View under the id is accepted.
    target.mViewEmpty = Utils.findRequiredView(source, R.id.view_empty, "field 'mViewEmpty'");
    // The type check uses the androidx RecyclerView class, so a view of another class under this
    // id fails binding.
    target.mPrrvDetail = Utils.findRequiredViewAsType(source, R.id.prrv_detail, "field 'mPrrvDetail'", RecyclerView.class);
    target.mRlNetError = Utils.findRequiredViewAsType(source, R.id.rl_net_error, "field 'mRlNetError'", RelativeLayout.class);
    target.mLine = Utils.findRequiredView(source, R.id.line_rent_house_info, "field 'mLine'");
    target.mIvFlag = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'mIvFlag'", ImageView.class);
    target.mTvShowContent = Utils.findRequiredViewAsType(source, R.id.tv_show_content, "field 'mTvShowContent'", TextView.class);
    target.mRlReject = Utils.findRequiredViewAsType(source, R.id.rl_reject, "field 'mRlReject'", RelativeLayout.class);
    target.mIvRentContact = Utils.findRequiredViewAsType(source, R.id.iv_rent_contact, "field 'mIvRentContact'", ImageView.class);
    target.mTvContactName = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'mTvContactName'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is already null.
    RentHuoseInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind hit the IllegalStateException above.
    this.target = null;

    // Any field added to the constructor needs a matching null here, or the activity keeps that
    // view after unbind.
    target.mLlReturn = null;
    target.mRlContact = null;
    target.mTvDialing = null;
    target.mLlMenu = null;
    target.mTvTitle = null;
    target.mIvMenu = null;
    target.mIvReturn = null;
    target.mLlToolbarContainer = null;
    target.mRlToolbarContentContainer = null;
    target.mViewEmpty = null;
    target.mPrrvDetail = null;
    target.mRlNetError = null;
    target.mLine = null;
    target.mIvFlag = null;
    target.mTvShowContent = null;
    target.mRlReject = null;
    target.mIvRentContact = null;
    target.mTvContactName = null;
  }
}
