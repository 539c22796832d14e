/*
 * Drives the first step of password recovery: the user enters a phone number, requests a
 * verification code, and submits it for checking. Requesting a code first asks the server whether
 * the number belongs to an enabled account, and only then hands the number to ValidateCodeHelper.
 * A verified code opens SetPwdActivity with the phone and code. When that screen returns
 * RESULT_OK, this activity finishes with result 312 for its own caller.
 */
package com.torsano.oeshop.component.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.MainApi;
import com.torsano.oeshop.api.PhoneVerifyApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.common.DoubleClickHelper;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;
import com.torsano.oeshop.common.tools.ValidateCodeHelper;
import com.torsano.oeshop.common.widgets.ClearEditText;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.AccountState;

import javax.inject.Inject;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FindPwdActivity extends CommunityActivity implements   View.OnClickListener {
    private final int defaultRequestCode = 100;
    /**
     * Number captured when the get-code button passes its checks. The success callback in
     * requestValidateCode sends the code to this field, not to its own parameter.
     */
    private String phone;
    @BindView(R.id.et_name_findPwd)
    ClearEditText mEtNameFindPwd;
    @BindView(R.id.img_close_findPwd)
    ImageView mImgCloseFindPwd;
    @BindView(R.id.rl_name_findPwd)
    RelativeLayout mRlNameFindPwd;
    @BindView(R.id.et_code_findPwd)
    ClearEditText mEtCodeFindPwd;
    @BindView(R.id.btn_getCode_findPwd)
    Button mBtnGetCodeFindPwd;
    @BindView(R.id.rl_code_findPwd)
    RelativeLayout mRlCodeFindPwd;
    @BindView(R.id.bt_next_findPwd)
    Button mBtNextFindPwd;
    private ValidateCodeHelper validateCodeHelper;
    @Inject
    MainApi accountStateService;
    @Inject
    PhoneVerifyApi passwordResetService;
    @Inject
    AppPreferences apiService;
    /**
     * Code type passed to ValidateCodeHelper for every request from this screen.
     */
    private int codeType = 1;

    @Override
    protected int resetFontScale() {
        return R.layout.activity_find_pwd;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before initView and before any click can happen, since the click paths
        // use the injected services.
        App.getAppComponent().inject(this);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        initView();
    }

    private void initView() {
        mEtNameFindPwd.setLengthHint(getString(R.string.auth_name_mobile));
        mEtCodeFindPwd.setLengthHintVisible(false);
        mBtnGetCodeFindPwd.setOnClickListener(this);
        mImgCloseFindPwd.setOnClickListener(this);
        mBtNextFindPwd.setOnClickListener(this);
        // A phoneNumber extra prefills the number field; the extra is looked up again to get the
        // text.
        if(getIntent().getStringExtra("phoneNumber") != null){
            //传递过来的手机号不为空，设置当前手机号，并且焦点在验证码输入框
            mEtNameFindPwd.setText(getIntent().getStringExtra("phoneNumber"));
            mEtCodeFindPwd.requestFocus();
            mEtCodeFindPwd.setSelection(0);
        }

    }


    // 校验验证码
    private void verifyCodeAndNext(String phone, String code) {
        // The progress dialog opened here is closed in onCompletedCall.
        ProgressDlgHelper.openDialog(this);
        passwordResetService.checkPhoneVerifyCode(phone, code).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<Object>>(this) {

                    @Override
                    public void onCompletedCall(BaseResponse<Object> respo) {
                        super.onCompletedCall(respo);
                        ProgressDlgHelper.closeDialog();
                    }


                    @Override
                    public void onSuccessedCall(BaseResponse<Object> respo) {
                        Bundle bundle = new Bundle();
                        // Phone and code are read again from the input fields when the call
                        // succeeds, so SetPwdActivity receives any edits made during the request.
                        bundle.putString("code", mEtCodeFindPwd.getText().toString());
                        bundle.putString("phone", mEtNameFindPwd.getText().toString());
                        // Request code 330 is matched in onActivityResult.
                        startActivityForResult(SetPwdActivity.class,  330, bundle);
                    }
                }, new ThrowableAction(this));
    }


    @Override
    public void onClick(View v) {
        // Taps that DoubleClickHelper reports as double clicks are ignored before any branch runs.
        if (DoubleClickHelper.isDoubleClick(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.img_close_findPwd://关闭按钮的点击事件
                if (null != mEtNameFindPwd) {
                    mEtNameFindPwd.setText("");

                }
                break;
            case R.id.bt_next_findPwd://下一步的点击事件
                // Only emptiness is checked before verification; the phone format check is on the
                // get-code path alone.
                if (TextUtils.isEmpty(mEtNameFindPwd.getText().toString())) {
                    showToast2(getString(R.string.account_hint_name));
                    mEtNameFindPwd.setText("");
                    return;
                }
                if (TextUtils.isEmpty(mEtCodeFindPwd.getText().toString())) {
                    mEtCodeFindPwd.setText("");
                    showToast2(getString(R.string.account_hint_input_code));
                    return;
                }
                verifyCodeAndNext(mEtNameFindPwd.getText().toString(), mEtCodeFindPwd.getText().toString());

                break;
            case R.id.btn_getCode_findPwd:
                phone = mEtNameFindPwd.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    showToast2(getString(R.string.account_hint_name));
                    return;
                }
                // A malformed number clears the field and shows the pattern message without
                // contacting the server.
                if(!CommonUtil.isPhoneNumber(phone)){
                    mEtNameFindPwd.setText("");
                    showToast2(getString(R.string.account_tel_pattern_wrong));
                    return;
                }
                requestValidateCode(phone);
                break;
        }
    }

    private void requestValidateCode(String phoneNum) {
        ProgressDlgHelper.openDialog(this);
        accountStateService.isUserNameExist(phoneNum).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<AccountState>>(this) {
                    @Override
                    public void onCompletedCall(BaseResponse<AccountState> respo) {
                        super.onCompletedCall(respo);
                        ProgressDlgHelper.closeDialog();
                    }

                    @Override
                    public void onSuccessedCall(BaseResponse<AccountState> response) {
                        // 判断账号状态，正常时请求验证码
                        if (response.getData().enable == 0) {
                            CommonUtil.showToastResId(FindPwdActivity.this, R.string.account_tel_limit);
                            return;
                        }
                        if (response.getData().enable == 1) {
                            // The helper is built once around the get-code button and reused for
                            // later requests.
                            if (validateCodeHelper == null) {
                                validateCodeHelper = new ValidateCodeHelper(mBtnGetCodeFindPwd);
                            }
                            validateCodeHelper.getValidatecode(FindPwdActivity.this, phone, codeType);
                        } else {
                            CommonUtil.showToastResId(FindPwdActivity.this, R.string.account_msg_phone_noregister);
                        }
                    }
                }, new ThrowableAction(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from SetPwdActivity closes this screen, and result 312 is
        // passed back to whoever started it.
        if (requestCode == 330 && resultCode == RESULT_OK) {
            setResult(312);
            finish();
        }
    }


}
