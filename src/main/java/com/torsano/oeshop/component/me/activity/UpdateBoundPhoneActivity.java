/*
 * Moves the signed-in user's bound phone number to a new one. The user first requests an SMS code
 * for the current number, types it, and enters a new 11-character number. Confirm then asks the
 * server whether that number may be bound; if so, a captcha dialog opens and a code is sent to the
 * new number. When the dialog reports success, one chained request checks the old code, then the
 * new code, then updates the account name on the server. Each step runs only if the previous one
 * succeeded. On the end result the local User is updated, a message is broadcast and the success
 * screen opens.
 */
package com.torsano.oeshop.component.me.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.cbase.ui.dialog.SmsVerifyDialog;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.MainApi;
import com.torsano.oeshop.api.PhoneVerifyApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.tools.MessageObserver;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;
import com.torsano.oeshop.common.tools.ValidateCodeHelper;
import com.torsano.oeshop.component.me.UpdateBoundPhoneSuccessActivity;
import com.torsano.oeshop.models.AccountState;
import com.torsano.oeshop.models.User;
import com.torsano.oeshop.session.UserSession;

import javax.inject.Inject;

/**
 * 说明:修改绑定手机号
 */
public class UpdateBoundPhoneActivity extends CommunityActivity implements View.OnClickListener {
    /**
     * This code and the next are matched in onError against the leading part of the "code-desc"
     * message built inside the request chain.
     */
    private final String invalidPhoneCode = "410";
    private final String smsErrorCode = "411";
    /**
     * Joins and later splits an error code and its description in the chained verification.
     */
    private final String errorSeparator = "-";
    /**
     * Countdown length in seconds handed to ValidateCodeHelper.
     */
    private final int codeDuration = 60;
    private TextView boundPhoneText;
    private EditText verifyCodeInput;
    private EditText newPhoneInput;
    private Button getCodeButton, confirmButton;
    /**
     * Tied to getCodeButton, so the countdown acts on that button.
     */
    private ValidateCodeHelper validateCodeHelper;
    @Inject
    PhoneVerifyApi smsApi;
    @Inject
    MainApi accountStateApi;
    /**
     * Created lazily on the first allowed number check and reused on later confirms.
     */
    private SmsVerifyDialog captchaDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before any click can reach smsApi or accountStateApi.
        App.getAppComponent().inject(this);
        initViews();
    }

    /**
     * Supplies this screen's layout resource id to the base class.
     */
    @Override
    protected int resetFontScale() {
        return R.layout.activity_update_bound_phone;
    }

    /**
     * 初始化Views
     */
    private void initViews() {
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        setTitleRes(R.string.update_bound_phone);
        boundPhoneText = (TextView) findViewById(R.id.tv_bound_phone);
        // The User's name serves as the current bound phone number here and in the SMS calls
        // below.
        boundPhoneText.setText(getString(R.string.bound_phone_is, User.getIns(this).getName()));

        verifyCodeInput = (EditText) findViewById(R.id.et_verify_code);
        newPhoneInput = (EditText) findViewById(R.id.et_new_bound_phone);
        getCodeButton = (Button) findViewById(R.id.btn_getVerifyCode);
        confirmButton = (Button) findViewById(R.id.btn_confirm);
        //获取验证码
        getCodeButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        // Confirm stays disabled until the new-number field holds exactly 11 characters.
        confirmButton.setEnabled(false);

        //初始化并设置验证码定时器
        validateCodeHelper = new ValidateCodeHelper(getCodeButton);
        // 是否更换获取验证码按钮背景,true-是
        validateCodeHelper.setUpdateButtonBackground(false);
        // 设置倒计时时间为60s
        validateCodeHelper.setDEFAULT_DUR_GET_CODE(codeDuration);
        // This listener does nothing, so typing the old-number code never changes button state.
        verifyCodeInput.addTextChangedListener(new me.nereo.multi_image_selector.TextChangeListener() {
            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        newPhoneInput.addTextChangedListener(new me.nereo.multi_image_selector.TextChangeListener() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Only a length of exactly 11 enables confirm; 10 or 12 characters disable it. The
                // format itself is checked later by isPhoneNumber on click.
                if (editable.toString().length() == 11) {
                    confirmButton.setEnabled(true);
                } else {
                    confirmButton.setEnabled(false);

                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_getVerifyCode://获取验证码
                // Passes the current bound number, not the new one, to the helper's code request.
                validateCodeHelper.getValidatecode(UpdateBoundPhoneActivity.this, User.getIns(this).getName(), 0);
                break;
            case R.id.btn_confirm://确认
                // Malformed numbers stop here with a toast and make no server call.
                if (CommonUtil.isPhoneNumber(newPhoneInput.getText().toString())) { //新手机号合法,验证新号码是否已经注册
                    checkNewPhoneAndShowCaptcha();
                } else {
                    showToastRes(R.string.me_wrong_phone_pls_reinput);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 验证新手机号是否允许绑定
     */
    private void checkNewPhoneAndShowCaptcha() {
        // Closed again by onCompletedCall or onSuccessedCall below.
        ProgressDlgHelper.openDialog(UpdateBoundPhoneActivity.this);
        accountStateApi.isUserNameExist(newPhoneInput.getText().toString())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<AccountState>>(this) {

                    @Override
                    public void onCompletedCall(BaseResponse<AccountState> result) {
                        super.onCompletedCall(result);
                        ProgressDlgHelper.closeDialog();
                    }

                    @Override
                    public void onSuccessedCall(final BaseResponse<AccountState> data) {
                        ProgressDlgHelper.closeDialog();
                        // Only enable == 2 continues. A value of 0 shows the limit message, and
                        // any other value, for example 1, shows the already-registered message.
                        if (data.getData().enable == 0) {
                            showToastRes2(R.string.account_tel_limit);
                            return;
                        }
                        if (data.getData().enable != 2) {
                            showToastRes2(R.string.registed_not_allowed_to_update_bounded_phone);
                            return;
                        }
                        // The listener is attached once, so later confirms reuse the same dialog
                        // and listener.
                        if (captchaDialog == null) {
                            captchaDialog = new SmsVerifyDialog(UpdateBoundPhoneActivity.this, new SmsVerifyDialog.VerifyListener() {
                                @Override
                                public void onResult(boolean success, String verifyCode) {
                                    // Hides the soft keyboard before acting on the dialog result.
                                    View view = UpdateBoundPhoneActivity.this.getWindow().peekDecorView();
                                    InputMethodManager inputmeManager = (InputMethodManager) UpdateBoundPhoneActivity.this.getSystemService(UpdateBoundPhoneActivity.this.INPUT_METHOD_SERVICE);
                                    inputmeManager.hideSoftInputFromWindow(view.getWindowToken(), 0);

                                    if (success) {
                                        // The code typed in the dialog is the one sent to the new
                                        // number.
                                        verifyAndBindPhone(captchaDialog.getCodeInput().getText().toString());
                                    } else {
                                        //关闭弹窗
                                        captchaDialog.dismiss();
                                    }
                                }
                            });


                        }
                        // The dialog stays open on click so it can remain visible while
                        // verification runs; each outcome below dismisses it itself.
                        captchaDialog.setDismissOnClick(false);
                        captchaDialog.show();
                        captchaDialog.getCodeInput().setHint(R.string.cwidget_input_new_phone_verify_code_to_verify_identity);
                        // The SMS to the new number is requested only after the dialog is already
                        // showing.
                        sendSmsCode();//将验证码发送到新手机中
                    }
                }, new ThrowableAction(this) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * 发送验证码到新手机上
     */
    private void sendSmsCode() {
        // The new-number code request is fire and forget; success does nothing, and failure shows
        // the server description.
        smsApi.sendPhoneVerifyCode(newPhoneInput.getText().toString())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<Object>>(this) {

                    @Override
                    public void onSuccessedCall(BaseResponse<Object> objectBaseResponse) {
                        onSuccess(objectBaseResponse);
                    }

                    @Override
                    public void onFailedCall(BaseResponse<Object> objectBaseResponse) {
                        onFailure(objectBaseResponse);
                    }

                    public void onSuccess(final BaseResponse<Object> data) {
                    }

                    public void onFailure(BaseResponse<Object> data) {
                        // Base failure handling runs before the toast with the server description.
                        super.onFailedCall(data);
                        CommonUtil.showToast(UpdateBoundPhoneActivity.this, data.getDesc());
                    }
                }, new ThrowableAction(this) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * 验证短信验证码,若验证通过,则更改绑定手机号
     */
    private void verifyAndBindPhone(final String smsCode) {
        // The old-number code field must be filled. If it is empty the dialog closes so the user
        // can fill it on the screen, while an empty dialog code keeps the dialog open.
        if (TextUtils.isEmpty(verifyCodeInput.getText().toString())) {
            showToastRes2(R.string.account_error_empty_captcha);
            captchaDialog.dismiss();
            return;
        }
        if (TextUtils.isEmpty(captchaDialog.getCodeInput().getText().toString())) {
            showToastRes2(R.string.account_error_empty_captcha);
            return;
        }
        // Closed again in each of the success, failure and error handlers below.
        ProgressDlgHelper.openDialog(this);
        //验证旧手机短信验证码
        smsApi.checkPhoneVerifyCode(User.getIns(this).getName(), verifyCodeInput.getText().toString())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.schedulers.Schedulers.io())
                .flatMap(new rx.functions.Func1<BaseResponse<Object>, rx.Observable<BaseResponse<Object>>>() {
                    @Override
                    public rx.Observable<BaseResponse<Object>> call(BaseResponse<Object> objectBaseResponse) {
                        // If the old code passes, the new code is checked next. Otherwise the
                        // chain fails with a message such as "411-desc" for code 411, which
                        // onError parses.
                        if (objectBaseResponse != null && objectBaseResponse.isSuccess()) {
                            //验证新号码短信验证码
                            return smsApi.checkPhoneVerifyCode(newPhoneInput.getText().toString(), smsCode);
                        }
                        return rx.Observable.error(new Throwable(objectBaseResponse.getCode() + errorSeparator + objectBaseResponse.getDesc()));
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.schedulers.Schedulers.io())
                .flatMap(new rx.functions.Func1<BaseResponse<Object>, rx.Observable<BaseResponse>>() {
                    @Override
                    public rx.Observable<BaseResponse> call(BaseResponse<Object> objectBaseResponse) {
                        // If the new code passes, the server account name is updated to the new
                        // number with four empty string arguments; otherwise the chain fails in
                        // the same "code-desc" form.
                        if (objectBaseResponse != null && objectBaseResponse.isSuccess()) {
                            //更新新手机号
                            return accountStateApi.updateUserWithName(UserSession.getInstance(UpdateBoundPhoneActivity.this).getUserId(), newPhoneInput.getText().toString(), "", "", "", "");
                        }
                        return rx.Observable.error(new Throwable(objectBaseResponse.getCode() + errorSeparator + objectBaseResponse.getDesc()));
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse>(this) {

                    // The last response arrives on the main thread, so the UI updates below are
                    // allowed.
                    @Override
                    public void onSuccessedCall(BaseResponse data) {
                        onVerifyResult(data);
                    }

                    @Override
                    public void onFailedCall(BaseResponse data) {
                        onVerifyFailed(data);
                    }

                    public void onVerifyResult(BaseResponse data) {
                        ProgressDlgHelper.closeDialog();
                        // A null response only closes the progress dialog and leaves the captcha
                        // dialog open.
                        if (data != null) {
                            if (data.isSuccess()) {
                                //取消验证码弹窗
                                captchaDialog.dismiss();
                                //本地更新绑定手机号
                                User.getIns(UpdateBoundPhoneActivity.this).setName(newPhoneInput.getText().toString());
                                // Both name and tel take the new number, so screens reading either
                                // value see it.
                                User.getIns(UpdateBoundPhoneActivity.this).setTel(newPhoneInput.getText().toString());
                                //发送消息通知
                                MessageObserver.notifyMessageChanged(UpdateBoundPhoneActivity.this, R.string.bc_update_bounded_phone);
                                // Finishes this screen, then opens the success screen.
                                finish();
                                startActivity(UpdateBoundPhoneSuccessActivity.class);
                            } else {
                                captchaDialog.dismiss();
                                showToast(data.getDesc());
                            }
                        }
                    }

                    public void onVerifyFailed(BaseResponse data) {
                        // Base failure handling runs before the local dialogs are closed.
                        super.onFailedCall(data);
                        ProgressDlgHelper.closeDialog();
                        showToast(data.getDesc());
                        captchaDialog.dismiss();
                    }
                }, new ThrowableAction(this) {
                    @Override
                    public void onError(Throwable t) {
                        ProgressDlgHelper.closeDialog();
                        if (t != null) {
                            String errorMsg;
                            // Splitting on "-" must give exactly two parts for the code switch to
                            // apply. For example, "411-wrong" maps to the SMS error text, "410-x"
                            // to the invalid-phone text, and "500-x" shows "x". A description that
                            // itself holds "-", such as "500-a-b", gives three parts and falls to
                            // the whole message.
                            String[] infos = t.getMessage() == null ? null : t.getMessage().split(errorSeparator);
                            if (infos != null && infos.length == 2) {
                                String code = infos[0];
                                errorMsg = infos[1];
                                switch (code) {
                                    case smsErrorCode: {
                                        errorMsg = getString(R.string.auth_msg_sms_error);
                                        break;
                                    }
                                    case invalidPhoneCode: {
                                        errorMsg = getString(R.string.me_invalid_phone_pls_reinput);
                                        break;
                                    }
                                    default: {
                                        break;
                                    }
                                }
                            } else {
                                // Used for errors not built by the chain; getErrorMsg is used only
                                // when the message is null.
                                errorMsg = t.getMessage() != null ? t.getMessage() : getErrorMsg(t);
                            }
                            Toast.makeText(UpdateBoundPhoneActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                        }
                        // Every error path ends with the captcha dialog closed.
                        captchaDialog.dismiss();
                    }
                });
    }

}
