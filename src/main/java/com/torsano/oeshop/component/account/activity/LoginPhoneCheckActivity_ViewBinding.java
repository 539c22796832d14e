/*
 * Binds the activity's five annotated view fields from a source view by resource id and, on
 * unbind, clears them so the activity no longer holds the views.
 */
package com.torsano.oeshop.component.account.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.ClearEditText;

public class LoginPhoneCheckActivity_ViewBinding implements Unbinder {
    private LoginPhoneCheckActivity target;

    public LoginPhoneCheckActivity_ViewBinding(LoginPhoneCheckActivity target, View source) {
        this.target = target;

        // Each lookup throws with the field name if the id is missing or the view has another
        // type, so a layout change surfaces at bind time.
        target.mTitleHint = Utils.findRequiredViewAsType(source, R.id.tv_titleHint_identity, "field 'mTitleHint'", TextView.class);
        target.mEt = Utils.findRequiredViewAsType(source, R.id.et_identity, "field 'mEt'", ClearEditText.class);
        target.mBtnGetCode = Utils.findRequiredViewAsType(source, R.id.btn_getCode_identity, "field 'mBtnGetCode'", Button.class);
        target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.bt_confirm_identity, "field 'mBtnConfirm'", Button.class);
        target.mSentHint = Utils.findRequiredViewAsType(source, R.id.tv_sentHint_identity, "field 'mSentHint'", TextView.class);
    }

    @Override
    public void unbind() {
        LoginPhoneCheckActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields makes a second unbind throw instead of clearing twice.
        this.target = null;

        target.mTitleHint = null;
        target.mEt = null;
        target.mBtnGetCode = null;
        target.mBtnConfirm = null;
        target.mSentHint = null;
    }
}
