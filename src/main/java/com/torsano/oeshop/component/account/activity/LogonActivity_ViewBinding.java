/*
 * Binds the views of a logon layout into fields of a LogonActivity and later clears them again.
 * The constructor looks up each view by resource id inside the given source view and casts it to
 * the field's type, failing with an exception if a view is absent or of another type. unbind sets
 * every bound field and the stored target to null, so it may run only once per binding.
 */
package com.torsano.oeshop.component.account.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.ClearEditText;

public class LogonActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only until unbind; null here means the bindings were already cleared.
   */
  private LogonActivity target;

  public LogonActivity_ViewBinding(LogonActivity target, View source) {
    this.target = target;

    // The quoted field name is only used in the error message if this view cannot be found or
    // cast.
    target.mEtUsername = Utils.findRequiredViewAsType(source, R.id.et_username_login, "field 'mEtUsername'", ClearEditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password_login, "field 'mEtPassword'", EditText.class);
    target.mBtLogin = Utils.findRequiredViewAsType(source, R.id.bt_login_login, "field 'mBtLogin'", Button.class);
    target.mTvForgetPwd = Utils.findRequiredViewAsType(source, R.id.tv_forget_pwd_login, "field 'mTvForgetPwd'", TextView.class);
    target.mTvRegister = Utils.findRequiredViewAsType(source, R.id.btn_register_login, "field 'mTvRegister'", Button.class);
    target.mBtnTourist = Utils.findRequiredViewAsType(source, R.id.btn_tourist_login, "field 'mBtnTourist'", Button.class);
    target.mIvEyes = Utils.findRequiredViewAsType(source, R.id.iv_eyes_login, "field 'mIvEyes'", ImageView.class);
    target.mRlEyes = Utils.findRequiredViewAsType(source, R.id.rl_eyeLayout_login, "field 'mRlEyes'", RelativeLayout.class);
    target.mCbUserProtocol = Utils.findRequiredViewAsType(source, R.id.cb_user_protocol, "field 'mCbUserProtocol'", CheckBox.class);
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before the views are cleared, so a
    // second unbind call hits the null check and throws.
    LogonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtUsername = null;
    target.mEtPassword = null;
    target.mBtLogin = null;
    target.mTvForgetPwd = null;
    target.mTvRegister = null;
    target.mBtnTourist = null;
    target.mIvEyes = null;
    target.mRlEyes = null;
    target.mCbUserProtocol = null;
    target.mTvInfo = null;
  }
}
