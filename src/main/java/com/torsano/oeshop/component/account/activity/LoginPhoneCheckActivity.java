/*
 * Verifies a user's identity by SMS code. onCreate reads the user id and phone from the launching
 * intent, shows a masked phone and sends both button taps to onClick. The code button asks
 * ValidateCodeHelper to send a code to that phone. Confirm runs checkIdentity, which sends user
 * id, phone, code and a generated id through MainApi on an IO thread and handles the reply on the
 * main thread. Success sets result 312 and finishes; a failure or error leaves the screen open
 * with a toast.
 */
package com.torsano.oeshop.component.account.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.MainApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;
import com.torsano.oeshop.common.tools.ValidateCodeHelper;
import com.torsano.oeshop.common.widgets.ClearEditText;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginPhoneCheckActivity extends CommunityActivity implements View.OnClickListener{

    @BindView(R.id.tv_titleHint_identity)
    TextView mTitleHint;
    @BindView(R.id.et_identity)
    ClearEditText mEt;
    @BindView(R.id.btn_getCode_identity)
    Button mBtnGetCode;
    @BindView(R.id.bt_confirm_identity)
    Button mBtnConfirm;
    @BindView(R.id.tv_sentHint_identity)
    TextView mSentHint;
    /**
     * Filled by App.getAppComponent().inject(this) in onCreate, so it is null until then.
     */
    @Inject
    MainApi accountApi;

    /**
     * Created on the first code request and reused afterwards, always bound to mBtnGetCode.
     */
    private ValidateCodeHelper validateCodeHelper;

    private String phone;
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        mBtnGetCode.setOnClickListener(this);
        mBtnConfirm.setOnClickListener(this);
        // 用户ID和手机号
        userId = getIntent().getStringExtra("userId");
        phone = getIntent().getStringExtra("phone");
        // 隐藏手机号第3 ~ 6位
        String sentPhone = phone.substring(0, 3) + "****" + phone.substring(7);
        mSentHint.setText(getString(R.string.identity_check_sentHint, sentPhone));
        // 编辑框设置提示
        mEt.setLengthHint(getString(R.string.auth_name_verify_code));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_getCode_identity:
                if (validateCodeHelper == null) {
                    validateCodeHelper = new ValidateCodeHelper(mBtnGetCode);
                }
                // Each tap sends a new request through the same helper, and the sent hint is made
                // visible only after one.
                validateCodeHelper.getValidatecode(this, phone, 2);
                mSentHint.setVisibility(View.VISIBLE);
                break;
            case R.id.bt_confirm_identity:
                // Whitespace-only input counts as empty, so no request or dialog is started.
                if (TextUtils.isEmpty(mEt.getText().toString().trim())) {
                    showToastRes2(R.string.account_hint_input_code);
                    return;
                }
                //验证
                checkIdentity();
                break;
        }
    }

    //提交验证码进行身份验证
    private void checkIdentity() {
        // The dialog opened here is closed in each of the three outcome paths below.
        ProgressDlgHelper.openDialog(this);
        String code = mEt.getText().toString().trim();
        String imei = CommonUtil.generateUuid(this);
        accountApi.checkVerifyCodeAndSetImei(userId, phone, code, imei)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction(LoginPhoneCheckActivity.this) {
                    @Override
                    public void onFailedCall(Object result) {
                        handleFailed((BaseResponse) result);
                    }

                    @Override
                    public void onSuccessedCall(Object result) {
                        handleSuccess((BaseResponse) result);
                    }

                    public void handleSuccess(BaseResponse response) {
                        showToastRes2(R.string.identity_check_success);
                        ProgressDlgHelper.closeDialog();
                        //验证成功，返回结果并关闭页面
                        setResult(312);
                        finish();
                    }

                    public void handleFailed(BaseResponse response) {
                        // Lets AuthHttpAction run its own failure handling before the dialog
                        // closes and the server's desc text is shown.
                        super.onFailedCall(response);
                        ProgressDlgHelper.closeDialog();
                        showToast2(response.getDesc());
                    }
                }, new ThrowableAction(this) {
                    @Override
                    public void onError(Throwable throwable) {
                        // Exceptions from the request land here instead of in onFailedCall, and
                        // show a fixed failure message rather than a server one.
                        super.onError(throwable);
                        ProgressDlgHelper.closeDialog();
                        showToastRes2(R.string.identity_check_failed);
                    }
                });
    }

    @Override
    protected int resetFontScale() {
        return R.layout.activity_identity_check;
    }
}
