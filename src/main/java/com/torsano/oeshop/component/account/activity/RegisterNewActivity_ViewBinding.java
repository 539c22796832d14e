/*
 * Connects RegisterNewActivity's fourteen annotated fields to their views and clears them again.
 * The constructor looks up each view by id under the given root and assigns it to the matching
 * field on the source activity. unbind sets every field back to null and may run only once.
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

public class RegisterNewActivity_ViewBinding implements Unbinder {
    private RegisterNewActivity activity;

    /**
     * Each lookup throws if the id is missing under target or the view is not of the expected
     * class; the quoted field name appears in that error.
     */
    public RegisterNewActivity_ViewBinding(RegisterNewActivity source, View target) {
        this.activity = source;

        source.mUsername = Utils.findRequiredViewAsType(target, R.id.et_name_register, "field 'mUsername'", ClearEditText.class);
        source.mEtCaptcha = Utils.findRequiredViewAsType(target, R.id.et_code_register, "field 'mEtCaptcha'", ClearEditText.class);
        source.mBtGetCaptcha = Utils.findRequiredViewAsType(target, R.id.btn_getCode_register, "field 'mBtGetCaptcha'", Button.class);
        source.mPassword = Utils.findRequiredViewAsType(target, R.id.et_setPwd_register, "field 'mPassword'", EditText.class);
        source.mBtRegister = Utils.findRequiredViewAsType(target, R.id.bt_register_register, "field 'mBtRegister'", Button.class);
        source.mTourist = Utils.findRequiredViewAsType(target, R.id.btn_tourist_register, "field 'mTourist'", Button.class);
        source.mBtnLoginRegister = Utils.findRequiredViewAsType(target, R.id.btn_login_register, "field 'mBtnLoginRegister'", Button.class);
        source.mRl_logoLayout_register = Utils.findRequiredViewAsType(target, R.id.rl_logoLayout_register, "field 'mRl_logoLayout_register'", RelativeLayout.class);
        source.mEtInviteCode = Utils.findRequiredViewAsType(target, R.id.et_inviteCode_register, "field 'mEtInviteCode'", ClearEditText.class);
        source.mRlEyes = Utils.findRequiredViewAsType(target, R.id.rl_eyeLayout_register, "field 'mRlEyes'", RelativeLayout.class);
        source.mIvEyes = Utils.findRequiredViewAsType(target, R.id.iv_eyes_register, "field 'mIvEyes'", ImageView.class);
        source.mTvVoiceSms = Utils.findRequiredViewAsType(target, R.id.tv_voice_sms, "field 'mTvVoiceSms'", TextView.class);
        source.mCbUserProtocol = Utils.findRequiredViewAsType(target, R.id.cb_user_protocol, "field 'mCbUserProtocol'", CheckBox.class);
        source.mTvInfo = Utils.findRequiredViewAsType(target, R.id.tv_info, "field 'mTvInfo'", TextView.class);
    }

    /**
     * Clearing the fields drops the activity's view references, so its views can be collected
     * after unbinding.
     */
    @Override
    public void unbind() {
        RegisterNewActivity target = this.activity;
        // A second unbind call finds activity already null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        target.mUsername = null;
        target.mEtCaptcha = null;
        target.mBtGetCaptcha = null;
        target.mPassword = null;
        target.mBtRegister = null;
        target.mTourist = null;
        target.mBtnLoginRegister = null;
        target.mRl_logoLayout_register = null;
        target.mEtInviteCode = null;
        target.mRlEyes = null;
        target.mIvEyes = null;
        target.mTvVoiceSms = null;
        target.mCbUserProtocol = null;
        target.mTvInfo = null;
    }
}
