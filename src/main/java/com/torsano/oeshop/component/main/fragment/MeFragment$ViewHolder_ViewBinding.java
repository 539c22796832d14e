/*
 * Copies the views of the user-center layout into the fields of MeFragment.ViewHolder and later
 * releases them. ButterKnife.bind(this, view) in ViewHolder's constructor finds this class by its
 * name and runs its constructor, which looks up each field's view by resource id under the given
 * root. unbind() nulls the same fields, and it may run only once per binding.
 */
package com.torsano.oeshop.component.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.torsano.cwidget.widget.MaskedImage;
import com.torsano.oeshop.R;

/**
 * Implements Unbinder so that whoever holds the result of ButterKnife.bind can drop every view
 * reference in one call.
 */
public class MeFragment$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder being bound only so that unbind() can clear it; unbind() sets it to null to
   * mark the binding as spent.
   */
  private MeFragment.ViewHolder holder;

  /**
   * Each lookup searches the tree under source. A missing id, or a view of another class, raises
   * an exception carrying the quoted field description, so the layout must contain every id listed
   * here.
   */
  public MeFragment$ViewHolder_ViewBinding(MeFragment.ViewHolder holder, View source) {
    this.holder = holder;

    // Typed lookups cast to the field's declared class, such as MaskedImage for both avatars and
    // ConstraintLayout, AppBarLayout or CoordinatorLayout for the containers.
    holder.mIvBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'mIvBackground'", ImageView.class);
    holder.mCivUserImage = Utils.findRequiredViewAsType(source, R.id.civ_user_image, "field 'mCivUserImage'", MaskedImage.class);
    holder.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    holder.mTvMoreInfo = Utils.findRequiredViewAsType(source, R.id.tv_more_info, "field 'mTvMoreInfo'", TextView.class);
    holder.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    holder.mTvMoneyLable = Utils.findRequiredViewAsType(source, R.id.tv_money_lable, "field 'mTvMoneyLable'", TextView.class);
    // The three dividers are declared as plain View, so they are looked up without a type check.
    holder.mVDivider1 = Utils.findRequiredView(source, R.id.v_divider1, "field 'mVDivider1'");
    holder.mTvRedpack = Utils.findRequiredViewAsType(source, R.id.tv_redpack, "field 'mTvRedpack'", TextView.class);
    holder.mTvRedpackLabel = Utils.findRequiredViewAsType(source, R.id.tv_redpack_label, "field 'mTvRedpackLabel'", TextView.class);
    holder.mVDivider2 = Utils.findRequiredView(source, R.id.v_divider2, "field 'mVDivider2'");
    holder.mTvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'mTvCoupon'", TextView.class);
    holder.mTvCoupanLabel = Utils.findRequiredViewAsType(source, R.id.tv_coupan_label, "field 'mTvCoupanLabel'", TextView.class);
    holder.mVDivider3 = Utils.findRequiredView(source, R.id.v_divider3, "field 'mVDivider3'");
    holder.mTvBankcardLabel = Utils.findRequiredViewAsType(source, R.id.tv_bankcard_label, "field 'mTvBankcardLabel'", TextView.class);
    holder.mTvBankcard = Utils.findRequiredViewAsType(source, R.id.tv_bankcard, "field 'mTvBankcard'", TextView.class);
    holder.mClPanelContainer = Utils.findRequiredViewAsType(source, R.id.cl_panel_container, "field 'mClPanelContainer'", ConstraintLayout.class);
    holder.mAblHeaderContainer = Utils.findRequiredViewAsType(source, R.id.abl_header_container, "field 'mAblHeaderContainer'", AppBarLayout.class);
    holder.mRvSelecctions = Utils.findRequiredViewAsType(source, R.id.rv_selecctions, "field 'mRvSelecctions'", RecyclerView.class);
    holder.mIvUserIconSmall = Utils.findRequiredViewAsType(source, R.id.iv_user_icon_small, "field 'mIvUserIconSmall'", MaskedImage.class);
    holder.mTvNameToolbar = Utils.findRequiredViewAsType(source, R.id.tv_name_toolbar, "field 'mTvNameToolbar'", TextView.class);
    holder.mRlTopbarContainer = Utils.findRequiredViewAsType(source, R.id.rl_topbar_container, "field 'mRlTopbarContainer'", RelativeLayout.class);
    holder.mIvSettingTopbar = Utils.findRequiredViewAsType(source, R.id.iv_setting_topbar, "field 'mIvSettingTopbar'", ImageView.class);
    holder.mClContent = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'mClContent'", CoordinatorLayout.class);
    holder.mCtlCollapsingContainer = Utils.findRequiredViewAsType(source, R.id.ctl_collapsing_container, "field 'mCtlCollapsingContainer'", CollapsingToolbarLayout.class);
    holder.mLlUserAd = Utils.findRequiredViewAsType(source, R.id.ll_user_ad, "field 'mLlUserAd'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The field is copied into a local before it is nulled, so the clearing below still reaches
    // the holder.
    MeFragment.ViewHolder holder = this.holder;
    // A second call finds null here and throws instead of silently doing nothing.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    // Nulling every field lets the views and their layout be collected while the holder object
    // itself lives on. After this, any access through a field such as mTvName yields null.
    holder.mIvBackground = null;
    holder.mCivUserImage = null;
    holder.mTvName = null;
    holder.mTvMoreInfo = null;
    holder.mTvMoney = null;
    holder.mTvMoneyLable = null;
    holder.mVDivider1 = null;
    holder.mTvRedpack = null;
    holder.mTvRedpackLabel = null;
    holder.mVDivider2 = null;
    holder.mTvCoupon = null;
    holder.mTvCoupanLabel = null;
    holder.mVDivider3 = null;
    holder.mTvBankcardLabel = null;
    holder.mTvBankcard = null;
    holder.mClPanelContainer = null;
    holder.mAblHeaderContainer = null;
    holder.mRvSelecctions = null;
    holder.mIvUserIconSmall = null;
    holder.mTvNameToolbar = null;
    holder.mRlTopbarContainer = null;
    holder.mIvSettingTopbar = null;
    holder.mClContent = null;
    holder.mCtlCollapsingContainer = null;
    holder.mLlUserAd = null;
  }
}
