/*
 * Lets the user change their password. onClick trims and checks the old, new and repeated fields
 * in that order, stopping at the first problem with a hint, a cleared field and focus on it.
 * changePassword then md5-hashes both passwords and sends them with the user's tel. Success shows
 * a toast and closes the screen; a failed response shows the server description.
 */
package com.torsano.oeshop.component.me.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.MainApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.models.User;

import javax.inject.Inject;

/**
 * 更改密码
 */

public class UpdatePwdActivity extends CommunityActivity {

    /**
     * These four fields are filled by UpdatePwdActivity_ViewBinding.
     */
    @BindView(R.id.etOldpwd)
    EditText mEtOldpwd;
    @BindView(R.id.etNewPwd)
    EditText mEtNewPwd;
    @BindView(R.id.etReNewPwd)
    EditText mEtReNewPwd;
    @BindView(R.id.update_confirm)
    Button mButton;
    @Inject
    MainApi accountApi;

    @Override
    protected int resetFontScale() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen before onClick can reach accountApi.
        App.getAppComponent().inject(this);
        initView();
    }

    private void initView() {
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
    }

    /**
     * Both values are md5-hashed before sending, and the account is identified by the User's tel.
     */
    public void changePassword(String oldPwd, String newPwd) {
        try {
            oldPwd = CommonUtil.md5(oldPwd);
            newPwd = CommonUtil.md5(newPwd);
        } catch (Exception e) {
        }
        accountApi.updatePassword(User.getIns(this).getTel(), oldPwd, newPwd)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse>(this) {

                    @Override
                    public void onSuccessedCall(BaseResponse data) {
                        onSuccess(data);
                    }

                    @Override
                    public void onFailedCall(BaseResponse data) {
                        onFailure(data);
                    }

                    // Closes the screen only after a successful response.
                    public void onSuccess(BaseResponse data) {
                        showToastRes(R.string.me_hint_modify_successed);
                        finish();
                    }

                    public void onFailure(BaseResponse data) {
                        showToast(data.getDesc());
                    }

                }, new ThrowableAction(this) {
                    @Override
                    public void onError(Throwable t) {
                        // Base error handling first, then the stack trace goes to standard error.
                        super.onError(t);
                        t.printStackTrace();
                    }
                });
    }

    @OnClick(R.id.update_confirm)
    public void onClick() {
        // Values are trimmed, so "  abc123 " is checked and sent as "abc123".
        String oldPwd = mEtOldpwd.getText().toString().trim();
        String newPwd = mEtNewPwd.getText().toString().trim();
        String renPwd = mEtReNewPwd.getText().toString().trim();
        if (TextUtils.isEmpty(oldPwd)) {
            showToastRes(R.string.me_old_pwd_hint);
            mEtOldpwd.setText("");
            mEtOldpwd.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(newPwd)) {
            showToastRes(R.string.me_new_pwd_hint);
            mEtNewPwd.setText("");
            mEtNewPwd.requestFocus();
            return;
        }

        // Applies after trimming, so "12345" is rejected with the same hint as an empty field.
        if (newPwd.length() < 6) {
            showToastRes(R.string.me_new_pwd_hint);
            mEtNewPwd.setText("");
            mEtNewPwd.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(renPwd)) {
            showToastRes(R.string.me_setpwd_re_pwd_hint);
            mEtReNewPwd.setText("");
            mEtReNewPwd.requestFocus();
            return;
        }

        // On mismatch only the repeat field is cleared; the new password stays.
        if (!renPwd.equals(newPwd)) {
            showToast(getString(R.string.me_hint_pwd_no_same_new));
            mEtReNewPwd.setText("");
            mEtReNewPwd.requestFocus();
            return;
        }
        // renPwd equals newPwd here, so either could be passed.
        changePassword(oldPwd, renPwd);
    }
}
