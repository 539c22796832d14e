/*
 * Connects an SMSAuthTypeView to its inflated layout by looking up seven views by id into the
 * target's fields, and clears them again on unbind.
 */
package com.torsano.oeshop.component.auth.authtype;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class SMSAuthTypeView_ViewBinding implements Unbinder {
  private SMSAuthTypeView target;

  @UiThread
  public SMSAuthTypeView_ViewBinding(SMSAuthTypeView target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of the wrong widget type fails during
    // binding instead of leaving a null field.
    target.mEtUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'mEtUsername'", EditText.class);
    target.mTvOwnerPhonenumber = Utils.findRequiredViewAsType(source, R.id.tv_owner_phonenumber, "field 'mTvOwnerPhonenumber'", TextView.class);
    target.mEtVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'mEtVerifyCode'", EditText.class);
    target.mBtnGetVerifyCode = Utils.findRequiredViewAsType(source, R.id.btn_get_verify_code, "field 'mBtnGetVerifyCode'", Button.class);
    target.mEtAuthId = Utils.findRequiredViewAsType(source, R.id.et_auth_id, "field 'mEtAuthId'", EditText.class);
    // The divider and verification row are bound as plain views because the form only toggles
    // their visibility.
    target.mDividerAuthId = Utils.findRequiredView(source, R.id.divider_auth_id, "field 'mDividerAuthId'");
    target.mRlAuthVerify = Utils.findRequiredView(source, R.id.rl_auth_verify, "field 'mRlAuthVerify'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SMSAuthTypeView target = this.target;
    // Unbinding twice throws; the target reference is cleared before its fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtUsername = null;
    target.mTvOwnerPhonenumber = null;
    target.mEtVerifyCode = null;
    target.mBtnGetVerifyCode = null;
    target.mEtAuthId = null;
    target.mDividerAuthId = null;
    target.mRlAuthVerify = null;
  }
}
