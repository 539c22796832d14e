/*
 * Builds an auth form with a name field that is checked for emoticons and filtered by spaceFilter,
 * a phone field filled from the stored user and locked, and an ID-number row that is active only
 * when authType equals SMSAuthTypeView.SMS_TYPE. authType can change after construction through
 * setAuthType, which shows or hides that row. validate checks the name, the phone and, in that
 * mode, the ID number, and the getters read the fields directly.
 */
package com.torsano.oeshop.component.auth.authtype;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.lib.util.CommonUtil;
import com.torsano.lib.util.IdCardValidator;
import com.torsano.oeshop.R;
import com.torsano.oeshop.common.tools.CheckEmoticonUtils;
import com.torsano.oeshop.common.tools.ViewUtils;
import com.torsano.oeshop.models.User;

/**
 * 系统短信验证
 */

public class PhoneAuthTypeView extends BaseAuthTypeView {
    @BindView(R.id.et_person_name)
    EditText mEtPersonName;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_auth_id)
    EditText mEtAuthId;
    @BindView(R.id.divider_auth_id)
    View mDividerAuthId;
    @BindView(R.id.rl_auth_verify)
    View mRlAuthVerify;
    /**
     * Defaults to NO_TYPE, so the ID-number row is switched on only when SMS_TYPE is passed in.
     */
    private int authType = SMSAuthTypeView.NO_TYPE;

    public PhoneAuthTypeView(Context context) {
        super(context);
    }

    public PhoneAuthTypeView(Context context, int authType) {
        super(context);
        this.authType = authType;
    }

    /**
     * Acts only when the value really changes, and uses the bound views, which exist only after
     * onViewInflated. The divider and the verify row are always toggled together.
     */
    public void setAuthType(int authType) {
        if (authType != this.authType) {
            this.authType = authType;
            if (isIdVerifyMode()) {
                ViewUtils.visible(mDividerAuthId);
                ViewUtils.visible(mRlAuthVerify);
            } else {
                ViewUtils.gone(mDividerAuthId);
                ViewUtils.gone(mRlAuthVerify);
            }
        }
    }

    @Override
    protected void onViewInflated(View view) {
        ButterKnife.bind(this, view);
        CheckEmoticonUtils.check(mEtPersonName, getContext());
        String tel = User.getIns(getContext()).getTel();
        mEtPhone.setEnabled(false);
        mEtPhone.setText(tel);
        // Only shows the ID row; in any other mode it is left as the layout defines it.
        if (isIdVerifyMode()) {
            ViewUtils.visible(mDividerAuthId);
            ViewUtils.visible(mRlAuthVerify);
        }

        mEtPersonName.setFilters(new InputFilter[]{spaceFilter});
    }


    @Override
    public boolean validate(Context context) {
        // The name is checked before the phone, and && stops at the first empty one.
        boolean isFormValid = CommonUtil.validateNotEmpty((TextView) mEtPersonName, getContext().getString(R.string.auth_hint_renter_name))
                && CommonUtil.validateNotEmpty((TextView) mEtPhone, getContext().getString(R.string.auth_msg_phone_error));
        if (isIdVerifyMode()) {
            String idCard = mEtAuthId.getText().toString();
            boolean empty = TextUtils.isEmpty(idCard);
            // The ID number is validated even when empty, but an empty value gets its own message
            // instead of the format message.
            boolean idCardValidate = IdCardValidator.isValid(idCard);
            // At most one ID message is shown per call, and it is shown even if the name or phone
            // check already failed.
            isFormValid = isFormValid && !empty && idCardValidate;
            if (empty) {
                super.showMessage(R.string.hint_identity_no);
            } else if (!idCardValidate) {
                super.showMessage(R.string.msg_idcard_error);
            }
        }
        return isFormValid;
    }

    private boolean isIdVerifyMode() {
        return authType == SMSAuthTypeView.SMS_TYPE;
    }

    public String getAuthId() {
        // Trimmed, unlike the other getters.
        return mEtAuthId.getText().toString().trim();
    }

    public String getPhone() {
        return mEtPhone.getText().toString();
    }

    public String getPersonName() {
        return mEtPersonName.getText().toString();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_auth_type_phone;
    }
}
