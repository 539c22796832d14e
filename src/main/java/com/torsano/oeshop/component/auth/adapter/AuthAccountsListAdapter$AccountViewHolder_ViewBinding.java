/*
 * Binds the child views of one account row to the fields of an AccountViewHolder, and later
 * releases them. The constructor looks up each view by id under the row's root view and stores it
 * on the holder. unbind clears those same fields and can succeed only once per instance. The
 * lookups must finish before anything reads the holder's fields.
 */
package com.torsano.oeshop.component.auth.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class AuthAccountsListAdapter$AccountViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. unbind sets this to null, which is how a second unbind call is
   * detected.
   */
  private AuthAccountsListAdapter.AccountViewHolder target;

  /**
   * Each lookup searches source by id, and the typed lookups also cast to the given class. If an
   * id is missing, the lookup fails with a message naming the field, so the row layout must
   * contain every id listed here.
   */
  public AuthAccountsListAdapter$AccountViewHolder_ViewBinding(AuthAccountsListAdapter.AccountViewHolder target,
      View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'mTvPhoneNum'", TextView.class);
    target.mTvCardNo = Utils.findRequiredViewAsType(source, R.id.tv_card_no, "field 'mTvCardNo'", TextView.class);
    target.mTvTimeLimitation = Utils.findRequiredViewAsType(source, R.id.tv_time_limitation, "field 'mTvTimeLimitation'", TextView.class);
    // The divider is kept as a plain View, so any view type in the layout with this id is
    // accepted.
    target.mVBtnDivider = Utils.findRequiredView(source, R.id.v_btn_divider, "field 'mVBtnDivider'");
    target.mTvRemoveRenter = Utils.findRequiredViewAsType(source, R.id.tv_remove_renter, "field 'mTvRemoveRenter'", TextView.class);
    target.mTvModifyLimitation = Utils.findRequiredViewAsType(source, R.id.tv_modify_limitation, "field 'mTvModifyLimitation'", TextView.class);
    target.mTvLookCard = Utils.findRequiredViewAsType(source, R.id.tv_look_card, "field 'mTvLookCard'", TextView.class);
    target.mTvReview = Utils.findRequiredViewAsType(source, R.id.tv_review, "field 'mTvReview'", TextView.class);
    target.mLlBtnContainer = Utils.findRequiredViewAsType(source, R.id.ll_btn_container, "field 'mLlBtnContainer'", LinearLayout.class);
    // The layout element with this id must be a LinearLayout, whatever the field name, or the cast
    // fails.
    target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mRlContent'", LinearLayout.class);
    target.mIvAccountStatus = Utils.findRequiredViewAsType(source, R.id.iv_account_status, "field 'mIvAccountStatus'", ImageView.class);
    target.mTvFlag = Utils.findRequiredViewAsType(source, R.id.tv_flag, "field 'mTvFlag'", TextView.class);
    target.mIvIconHead = Utils.findRequiredViewAsType(source, R.id.iv_icon_head, "field 'mIvIconHead'", ImageView.class);
    target.mIvFlag = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'mIvFlag'", ImageView.class);
  }

  @Override
  public void unbind() {
    AuthAccountsListAdapter.AccountViewHolder target = this.target;
    // A second unbind on the same instance throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the holder's references to the row's views.
    target.mTvName = null;
    target.mTvPhoneNum = null;
    target.mTvCardNo = null;
    target.mTvTimeLimitation = null;
    target.mVBtnDivider = null;
    target.mTvRemoveRenter = null;
    target.mTvModifyLimitation = null;
    target.mTvLookCard = null;
    target.mTvReview = null;
    target.mLlBtnContainer = null;
    target.mRlContent = null;
    target.mIvAccountStatus = null;
    target.mTvFlag = null;
    target.mIvIconHead = null;
    target.mIvFlag = null;
  }
}
