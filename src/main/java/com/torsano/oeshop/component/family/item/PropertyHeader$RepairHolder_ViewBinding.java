/*
 * Fills the view fields of PropertyHeader.RepairHolder from an inflated repair-header layout, and
 * empties them again on release. ButterKnife.bind, called in RepairHolder's constructor, finds
 * this class by name and runs its constructor. The constructor resolves each field's resource id
 * under the given root. Most lookups also cast to the field's widget class, while the divider and
 * line fields accept any View. unbind clears every field and may run only once.
 */
package com.torsano.oeshop.component.family.item;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.cwidget.widget.CustomGridView;
import com.torsano.cwidget.widget.MoneyTextView;
import com.torsano.oeshop.R;

/**
 * Holds the one holder this binding filled; unbind sets it to null, which marks the binding as
 * spent.
 */
public class PropertyHeader$RepairHolder_ViewBinding implements Unbinder {
  private PropertyHeader.RepairHolder target;

  /**
   * Runs the lookups in the order written. At the first id missing from source, or found with the
   * wrong class, ButterKnife throws an IllegalStateException naming the field from the quoted
   * description, and the later fields stay unset. The view ids and widget types in the layout must
   * therefore match these calls.
   */
  public PropertyHeader$RepairHolder_ViewBinding(PropertyHeader.RepairHolder target, View source) {
    this.target = target;

    target.mTvTimeRepairHeader = Utils.findRequiredViewAsType(source, R.id.tv_time_repairHeader, "field 'mTvTimeRepairHeader'", TextView.class);
    target.mTvPreTimeRepairHeader = Utils.findRequiredViewAsType(source, R.id.tv_preTime_repairHeader, "field 'mTvPreTimeRepairHeader'", TextView.class);
    target.mTvTitleRepairHeader = Utils.findRequiredViewAsType(source, R.id.tv_title_repairHeader, "field 'mTvTitleRepairHeader'", TextView.class);
    target.mTvContentRepairHeader = Utils.findRequiredViewAsType(source, R.id.tv_content_repairHeader, "field 'mTvContentRepairHeader'", TextView.class);
    // gv_shop_detail is the same id that HeaderViewHolder binds. Each binding searches only its
    // own source root, so the shared id does not clash.
    target.mGvShopDetail = Utils.findRequiredViewAsType(source, R.id.gv_shop_detail, "field 'mGvShopDetail'", CustomGridView.class);
    target.mRlContentImgLayoutRepairHeader = Utils.findRequiredViewAsType(source, R.id.rl_contentImgLayout_repairHeader, "field 'mRlContentImgLayoutRepairHeader'", RelativeLayout.class);
    target.mTvCompanyRepairHeader = Utils.findRequiredViewAsType(source, R.id.tv_company_repairHeader, "field 'mTvCompanyRepairHeader'", TextView.class);
    target.mTvRepairTypeRepairHeader = Utils.findRequiredViewAsType(source, R.id.tv_repairType_repairHeader, "field 'mTvRepairTypeRepairHeader'", TextView.class);
    target.mTvRepairTimeRepairHeader = Utils.findRequiredViewAsType(source, R.id.tv_repairTime_repairHeader, "field 'mTvRepairTimeRepairHeader'", TextView.class);
    // Cast to MoneyTextView rather than TextView because PropertyHeader calls applySpans on this
    // field after setting the fee text.
    target.mTvFeeRepairHeader = Utils.findRequiredViewAsType(source, R.id.tv_fee_repairHeader, "field 'mTvFeeRepairHeader'", MoneyTextView.class);
    target.mTvRepairContentRepairHeader = Utils.findRequiredViewAsType(source, R.id.tv_repairContent_repairHeader, "field 'mTvRepairContentRepairHeader'", TextView.class);
    target.mGvRepairedImgRepairHeader = Utils.findRequiredViewAsType(source, R.id.gv_repairedImg_repairHeader, "field 'mGvRepairedImgRepairHeader'", CustomGridView.class);
    target.mRlRepairImgLayoutRepairHeader = Utils.findRequiredViewAsType(source, R.id.rl_repairImgLayout_repairHeader, "field 'mRlRepairImgLayoutRepairHeader'", RelativeLayout.class);
    target.mLLReplyLayout = Utils.findRequiredViewAsType(source, R.id.ll_propertyReplyLayout_repairHeader, "field 'mLLReplyLayout'", LinearLayout.class);
    target.mTvRepairInfoHintRepairHeader = Utils.findRequiredViewAsType(source, R.id.tv_repairInfoHint_repairHeader, "field 'mTvRepairInfoHintRepairHeader'", TextView.class);
    target.mTvTimeHintRepairHeader = Utils.findRequiredViewAsType(source, R.id.tv_timeHint_repairHeader, "field 'mTvTimeHintRepairHeader'", TextView.class);
    target.mTvPreTimeHintRepairHeader = Utils.findRequiredViewAsType(source, R.id.tv_preTimeHint_repairHeader, "field 'mTvPreTimeHintRepairHeader'", TextView.class);
    target.mTvExactLocationRepairHeader = Utils.findRequiredViewAsType(source, R.id.tv_exactLocation_repairHeader, "field 'mTvExactLocationRepairHeader'", TextView.class);
    target.mLlComplainLocationRepairHeader = Utils.findRequiredViewAsType(source, R.id.ll_complainLocation_repairHeader, "field 'mLlComplainLocationRepairHeader'", LinearLayout.class);
    // findRequiredView checks only that the view exists. The divider and line fields are used only
    // to change visibility, so they need no cast.
    target.mDividerComplainLocation = Utils.findRequiredView(source, R.id.divider_complainLocation, "field 'mDividerComplainLocation'");
    target.mTvTitleHintRepairHeader = Utils.findRequiredViewAsType(source, R.id.tv_titleHint_repairHeader, "field 'mTvTitleHintRepairHeader'", TextView.class);
    target.mTvReplyHintRepairHeader = Utils.findRequiredViewAsType(source, R.id.tv_replyHint_repairHeader, "field 'mTvReplyHintRepairHeader'", TextView.class);
    target.mTvRepairTimeHintRepairHeader = Utils.findRequiredViewAsType(source, R.id.tv_repairTimeHint_repairHeader, "field 'mTvRepairTimeHintRepairHeader'", TextView.class);
    target.mLlPreway = Utils.findRequiredViewAsType(source, R.id.ll_preWay_repairHeader, "field 'mLlPreway'", LinearLayout.class);
    target.mTvPreWay = Utils.findRequiredViewAsType(source, R.id.tv_preWay_repairHeader, "field 'mTvPreWay'", TextView.class);
    target.mLinePreWay = Utils.findRequiredView(source, R.id.line_preWay_repaireHeader, "field 'mLinePreWay'");
    target.mLLRepairTypeLayout = Utils.findRequiredViewAsType(source, R.id.ll_repairType_repairHeader, "field 'mLLRepairTypeLayout'", LinearLayout.class);
    target.mLLRepairFeeLayout = Utils.findRequiredViewAsType(source, R.id.ll_repairFee_repairHeader, "field 'mLLRepairFeeLayout'", LinearLayout.class);
    target.mContainerTheme = Utils.findRequiredViewAsType(source, R.id.container_theme, "field 'mContainerTheme'", LinearLayout.class);
    target.mDividerType = Utils.findRequiredView(source, R.id.divider_type, "field 'mDividerType'");
    target.mDividerFee = Utils.findRequiredView(source, R.id.divider_fee, "field 'mDividerFee'");
  }

  @Override
  public void unbind() {
    // Copies and then clears the stored holder before anything else, so a repeated call fails at
    // the null check instead of clearing twice.
    PropertyHeader.RepairHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference so the holder keeps nothing from a discarded view tree. After
    // this, PropertyHeader would read null from any of these fields.
    target.mTvTimeRepairHeader = null;
    target.mTvPreTimeRepairHeader = null;
    target.mTvTitleRepairHeader = null;
    target.mTvContentRepairHeader = null;
    target.mGvShopDetail = null;
    target.mRlContentImgLayoutRepairHeader = null;
    target.mTvCompanyRepairHeader = null;
    target.mTvRepairTypeRepairHeader = null;
    target.mTvRepairTimeRepairHeader = null;
    target.mTvFeeRepairHeader = null;
    target.mTvRepairContentRepairHeader = null;
    target.mGvRepairedImgRepairHeader = null;
    target.mRlRepairImgLayoutRepairHeader = null;
    target.mLLReplyLayout = null;
    target.mTvRepairInfoHintRepairHeader = null;
    target.mTvTimeHintRepairHeader = null;
    target.mTvPreTimeHintRepairHeader = null;
    target.mTvExactLocationRepairHeader = null;
    target.mLlComplainLocationRepairHeader = null;
    target.mDividerComplainLocation = null;
    target.mTvTitleHintRepairHeader = null;
    target.mTvReplyHintRepairHeader = null;
    target.mTvRepairTimeHintRepairHeader = null;
    target.mLlPreway = null;
    target.mTvPreWay = null;
    target.mLinePreWay = null;
    target.mLLRepairTypeLayout = null;
    target.mLLRepairFeeLayout = null;
    target.mContainerTheme = null;
    target.mDividerType = null;
    target.mDividerFee = null;
  }
}
