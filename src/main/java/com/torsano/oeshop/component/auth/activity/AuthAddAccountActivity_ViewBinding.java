/*
 * Connects the screen's layout to AuthAddAccountActivity. The constructor looks up each required
 * view by id and assigns it to the matching activity field. The certificate-type selector,
 * validity row and role row get debouncing click listeners that forward to the activity's onClick,
 * and those three views are also kept here so unbind can detach their listeners. unbind nulls each
 * bound field and the target reference, so it can run only once per binding; a second call throws
 * IllegalStateException.
 */
package com.torsano.oeshop.component.auth.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class AuthAddAccountActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind clears it, and a null value marks the bindings as already
     * cleared.
     */
    private AuthAddAccountActivity target;

    /**
     * Views that carry click listeners, kept so unbind can remove the listeners after the activity
     * fields are cleared.
     */
    private View viewRlValidity;
    private View viewCerttypeSelector;
    private View viewLlRole;

    /**
     * Every id must resolve inside source: findRequiredView fails on a missing id, and its message
     * names the quoted field.
     */
    public AuthAddAccountActivity_ViewBinding(final AuthAddAccountActivity target, View source) {
        this.target = target;

        View view;
        target.mTvNameRealname = Utils.findRequiredViewAsType(source, R.id.tv_name_realname, "field 'mTvNameRealname'", TextView.class);
        target.mEtPersonName = Utils.findRequiredViewAsType(source, R.id.et_person_name, "field 'mEtPersonName'", EditText.class);
        target.mVNameDivider = Utils.findRequiredView(source, R.id.v_name_divider, "field 'mVNameDivider'");
        target.mTvCertypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_certype_title, "field 'mTvCertypeTitle'", TextView.class);
        // A view that is both a field and a click target is looked up once, cast to its field
        // type, stored for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_certtype_selector, "field 'mTvCerttypeSelector' and method 'onClick'");
        target.mTvCerttypeSelector = Utils.castView(view, R.id.tv_certtype_selector, "field 'mTvCerttypeSelector'", TextView.class);
        viewCerttypeSelector = view;
        // The debouncing listener ignores rapid repeat clicks and passes the tapped view to
        // target.onClick, which switches on its id to open the certificate-type dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mRlCardType = Utils.findRequiredViewAsType(source, R.id.rl_card_type, "field 'mRlCardType'", RelativeLayout.class);
        target.mVCardtypeDivider = Utils.findRequiredView(source, R.id.v_cardtype_divider, "field 'mVCardtypeDivider'");
        target.mTvCardno = Utils.findRequiredViewAsType(source, R.id.tv_cardno, "field 'mTvCardno'", TextView.class);
        target.mEtCardno = Utils.findRequiredViewAsType(source, R.id.et_cardno, "field 'mEtCardno'", EditText.class);
        target.mRlCardNo = Utils.findRequiredViewAsType(source, R.id.rl_card_no, "field 'mRlCardNo'", RelativeLayout.class);
        target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.RootLayout, "field 'mRootLayout'", LinearLayout.class);
        target.mVCardnoDivider = Utils.findRequiredView(source, R.id.v_cardno_divider, "field 'mVCardnoDivider'");
        target.mTvPhoneTitle = Utils.findRequiredViewAsType(source, R.id.tv_phone_title, "field 'mTvPhoneTitle'", TextView.class);
        target.mEtMobilePhone = Utils.findRequiredViewAsType(source, R.id.et_mobile_phone, "field 'mEtMobilePhone'", EditText.class);
        target.mRlPhonenum = Utils.findRequiredViewAsType(source, R.id.rl_phonenum, "field 'mRlPhonenum'", RelativeLayout.class);
        target.mVPhonenumberDivider = Utils.findRequiredView(source, R.id.v_phonenumber_divider, "field 'mVPhonenumberDivider'");
        target.mTvAuthRole = Utils.findRequiredViewAsType(source, R.id.tv_auth_role, "field 'mTvAuthRole'", TextView.class);
        target.mVRoleDivider = Utils.findRequiredView(source, R.id.v_role_divider, "field 'mVRoleDivider'");
        target.mTvTimeValidity = Utils.findRequiredViewAsType(source, R.id.tv_time_validity, "field 'mTvTimeValidity'", TextView.class);
        // Validity row: forwards to the same onClick, which opens the date picker.
        view = Utils.findRequiredView(source, R.id.rl_validity, "field 'mRlValidity' and method 'onClick'");
        target.mRlValidity = Utils.castView(view, R.id.rl_validity, "field 'mRlValidity'", RelativeLayout.class);
        viewRlValidity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mVValidityDivider = Utils.findRequiredView(source, R.id.v_validity_divider, "field 'mVValidityDivider'");
        target.mSave = Utils.findRequiredViewAsType(source, R.id.save_confirm, "field 'mSave'", Button.class);
        // Role row: forwards to onClick, which opens the role wheel.
        view = Utils.findRequiredView(source, R.id.ll_role, "field 'mLlRole' and method 'onClick'");
        target.mLlRole = Utils.castView(view, R.id.ll_role, "field 'mLlRole'", LinearLayout.class);
        viewLlRole = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }


    /**
     * Clears the activity's view fields so it holds no views after teardown, then removes the
     * three click listeners.
     */
    @Override
    public void unbind() {
        AuthAddAccountActivity target = this.target;
        // Reading target into a local first lets this check catch a repeated unbind before
        // anything is changed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTvNameRealname = null;
        target.mEtPersonName = null;
        target.mVNameDivider = null;
        target.mTvCertypeTitle = null;
        target.mTvCerttypeSelector = null;
        target.mRlCardType = null;
        target.mVCardtypeDivider = null;
        target.mTvCardno = null;
        target.mEtCardno = null;
        target.mRlCardNo = null;
        target.mRootLayout = null;
        target.mVCardnoDivider = null;
        target.mTvPhoneTitle = null;
        target.mEtMobilePhone = null;
        target.mRlPhonenum = null;
        target.mVPhonenumberDivider = null;
        target.mTvAuthRole = null;
        target.mVRoleDivider = null;
        target.mTvTimeValidity = null;
        target.mRlValidity = null;
        target.mVValidityDivider = null;
        target.mSave = null;
        target.mLlRole = null;

        // Listeners are removed through the views stored here, because the activity fields were
        // already nulled above.
        viewCerttypeSelector.setOnClickListener(null);
        viewCerttypeSelector = null;
        viewRlValidity.setOnClickListener(null);
        viewRlValidity = null;
        viewLlRole.setOnClickListener(null);
        viewLlRole = null;
    }
}
