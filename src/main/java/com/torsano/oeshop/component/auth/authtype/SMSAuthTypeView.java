/*
 * Form for SMS-based authentication with a name field, an owner phone label, a verification code
 * field with its request button, and an ID number row. The view type decides whether the ID
 * divider and verification row are shown, and whether validate also checks the ID number. Callers
 * get the code button and phone label through getters and read the trimmed inputs the same way.
 */
package com.torsano.oeshop.component.auth.authtype;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.lib.util.IdCardValidator;
import com.torsano.lib.util.Marks;
import com.torsano.oeshop.R;
import com.torsano.oeshop.common.tools.ViewUtils;

public class SMSAuthTypeView extends BaseAuthTypeView {

    public static int NO_TYPE = -1;
    public static int SMS_TYPE = 0;

    @BindView(R.id.et_username)
    EditText mEtUsername;

    @BindView(R.id.tv_owner_phonenumber)
    TextView mTvOwnerPhonenumber;

    @BindView(R.id.et_verify_code)
    EditText mEtVerifyCode;

    @BindView(R.id.btn_get_verify_code)
    Button mBtnGetVerifyCode;

    @BindView(R.id.et_auth_id)
    EditText mEtAuthId;

    @BindView(R.id.divider_auth_id)
    View mDividerAuthId;

    @BindView(R.id.rl_auth_verify)
    View mRlAuthVerify;

    /**
     * Starts as NO_TYPE unless the two-argument constructor supplies a type; only SMS_TYPE counts
     * as SMS mode.
     */
    private int viewType = NO_TYPE;

    public SMSAuthTypeView(Context context, int viewType) {
        super(context);
        this.viewType = viewType;
    }

    public void setViewType(int viewType) {
        // Repeating the current type returns early, so the rows are not touched again.
        if (viewType == this.viewType) {
            return;
        }
        this.viewType = viewType;
        if(isSmsType()) {
            ViewUtils.visible(mDividerAuthId);
            ViewUtils.visible(mRlAuthVerify);
        } else {
            ViewUtils.gone(mDividerAuthId);
            ViewUtils.gone(mRlAuthVerify);
        }
    }

    public SMSAuthTypeView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_auth_type_sms;
    }

    @Override
    protected void onViewInflated(View inflatedView) {
        // Binding runs first so the fields are set before the visibility and filter calls below.
        // Only SMS mode changes visibility here; in any other mode the rows keep what the layout
        // gives them.
        ButterKnife.bind(this, inflatedView);
        if(isSmsType()) {
            ViewUtils.visible(mDividerAuthId);
            ViewUtils.visible(mRlAuthVerify);
        }
        mEtUsername.setFilters(new InputFilter[]{spaceFilter});
    }

    public Button getVerifyCodeButton() {
        return mBtnGetVerifyCode;
    }

    @Override
    public boolean validate(Context context) {
        // The check short-circuits: with an empty name, the verification code is not checked. The
        // context argument is not used; strings come from the stored context.
        boolean valid = isRenterNameValid()
                && Marks.notEmpty(mEtVerifyCode, getContext().getString(R.string.auth_hint_verify_code));
        if (isSmsType()) {
            String idCard = mEtAuthId.getText().toString();
            boolean empty = TextUtils.isEmpty(idCard);
            boolean validIdCard = IdCardValidator.isValid(idCard);
            valid = valid && !empty && validIdCard;
            // The message depends on the ID alone. For example, name and code filled but ID empty
            // gives false plus the identity-number hint, while a non-empty but invalid ID gives
            // the ID error.
            if (empty) {
                super.showMessage(R.string.hint_identity_no);
            } else if (!validIdCard) {
                super.showMessage(R.string.msg_idcard_error);
            }
        }
        return valid;
    }

    private boolean isSmsType() {
        if (viewType == SMS_TYPE) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isRenterNameValid() {
        return Marks.notEmpty(mEtUsername, getContext().getString(R.string.auth_hint_renter_name));
    }

    public String getUsername() {
        return mEtUsername.getText().toString().trim();
    }

    public String getVerifyCode() {
        return mEtVerifyCode.getText().toString().trim();
    }

    public String getAuthId() {
        return mEtAuthId.getText().toString().trim();
    }

    public TextView getOwnerPhoneView() {
        return mTvOwnerPhonenumber;
    }

}
