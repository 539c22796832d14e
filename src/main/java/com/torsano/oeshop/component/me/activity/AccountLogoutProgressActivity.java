/*
 * Drives the final step of account deletion. onCreate injects the APIs, binds the views and runs
 * the server check at once. The verify area is hidden whenever open items come back and made
 * visible only when none remain. sendCode and deregister both use the user's name as the phone
 * number. deregister chains the code check and the deregistration into one request stream, then
 * clears local user data and moves to login. Every call that opens the progress dialog closes it
 * again in its success, failure and error callbacks.
 */
package com.torsano.oeshop.component.me.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.MainApi;
import com.torsano.oeshop.api.PhoneVerifyApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;
import com.torsano.oeshop.models.AccountLogoutCheckResponse;
import com.torsano.oeshop.models.User;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 注销账号 进度: 先做注销校验, 有未处理的事项时列出它们; 都处理完后用绑定手机的验证码确认注销.
 */
public class AccountLogoutProgressActivity extends CommunityActivity implements View.OnClickListener {

    /**
     * Sends and checks verification codes for a phone number.
     */
    @Inject
    PhoneVerifyApi accountService;
    /**
     * Runs both the deregistration check and the deregistration itself, each keyed by xid.
     */
    @Inject
    MainApi userService;

    private TextView mTvCheckTip;
    private LinearLayout mLlCheckItems;
    /**
     * Holds the code input and the confirm button.
     */
    private View mLlVerify;
    private EditText mEtCode;

    @Override
    protected int resetFontScale() {
        return R.layout.activity_account_logout_progress;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before checkDeregister, which uses userService straight away;
        // otherwise that field would still be null.
        App.getAppComponent().inject(this);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        setTitleRes(R.string.me_account_logout);
        mTvCheckTip = (TextView) findViewById(R.id.tv_logout_check_tip);
        mLlCheckItems = (LinearLayout) findViewById(R.id.ll_logout_check);
        mLlVerify = findViewById(R.id.ll_logout_verify);
        mEtCode = (EditText) findViewById(R.id.et_logout_code);
        ((TextView) findViewById(R.id.tv_logout_phone)).setText(getString(R.string.me_account_logout_code_to, User.getIns(this).getName()));
        findViewById(R.id.btn_logout_get_code).setOnClickListener(this);
        findViewById(R.id.btn_logout_confirm).setOnClickListener(this);
        // The check runs on every onCreate, so recreating the activity queries the server again.
        checkDeregister();
    }

    /**
     * 注销校验: 列出还没处理完的事项, 没有时才显示验证码和确认注销.
     */
    private void checkDeregister() {
        // The dialog opened here is closed in all three callbacks below, so none of them may drop
        // its closeDialog call.
        ProgressDlgHelper.openDialog(this);
        userService.getDeregCheck(User.getIns(this).getXid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<List<AccountLogoutCheckResponse>>>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse<List<AccountLogoutCheckResponse>> result) {
                        ProgressDlgHelper.closeDialog();
                        List<AccountLogoutCheckResponse> items = result.getData();
                        // Old rows are removed first so a repeated check does not stack
                        // duplicates.
                        mLlCheckItems.removeAllViews();
                        // A null list and an empty list both count as passed.
                        if (items == null || items.isEmpty()) {
                            mTvCheckTip.setText(R.string.me_account_logout_check_passed);
                            mLlVerify.setVisibility(View.VISIBLE);
                            return;
                        }
                        mTvCheckTip.setText(R.string.me_account_logout_check_failed);
                        for (AccountLogoutCheckResponse item : items) {
                            // The view is inflated against the LinearLayout for its layout params
                            // but not attached, and is added by hand below. The item layout's root
                            // must be a TextView or the cast fails.
                            TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_account_logout_check, mLlCheckItems, false);
                            // Each row reads title, a full-width colon, then content; title A and
                            // content B give "A：B".
                            tv.setText(item.title + "：" + item.content);
                            mLlCheckItems.addView(tv);
                        }
                        // Hidden while items remain, so no code can be confirmed.
                        mLlVerify.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailedCall(BaseResponse<List<AccountLogoutCheckResponse>> result) {
                        // Base failure handling runs first, then the dialog is closed.
                        super.onFailedCall(result);
                        ProgressDlgHelper.closeDialog();
                    }
                }, new ThrowableAction(this) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        ProgressDlgHelper.closeDialog();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_logout_get_code:
                sendCode();
                break;
            case R.id.btn_logout_confirm:
                String code = mEtCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    showToastRes(R.string.auth_hint_verify_code);
                    return;
                }
                deregister(code);
                break;
            default:
                break;
        }
    }

    private void sendCode() {
        // Declared final so the toast can show the same number once the asynchronous reply
        // arrives.
        final String phone = User.getIns(this).getName();
        accountService.sendPhoneVerifyCode(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<Object>>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse<Object> result) {
                        // No dialog is shown for sending, so each tap simply fires another
                        // request.
                        showToast(getString(R.string.identity_check_sentHint, phone));
                    }
                }, new ThrowableAction(this));
    }

    /**
     * 核对绑定手机的验证码后执行注销; 注销后清掉本机的登录信息, 回到登录页.
     */
    private void deregister(String code) {
        ProgressDlgHelper.openDialog(this);
        // The xid is read before the request, so the flatMap uses the value from tap time.
        final String xid = User.getIns(this).getXid();
        // This is one stream: the code check runs first and the deregistration runs only from
        // inside flatMap.
        accountService.checkPhoneVerifyCode(User.getIns(this).getName(), code)
                .flatMap(new Func1<BaseResponse<Object>, Observable<BaseResponse>>() {
                    @Override
                    public Observable<BaseResponse> call(BaseResponse<Object> checked) {
                        // A failed check is passed on unchanged, cast to the raw BaseResponse type
                        // that flatMap emits. This way the subscriber reports the check's failure
                        // and deregister is never called.
                        if (!checked.isSuccess()) {
                            return Observable.just((BaseResponse) checked);
                        }
                        // Reached only after the code check succeeded.
                        return userService.deregister(xid);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse result) {
                        ProgressDlgHelper.closeDialog();
                        // Local user data is cleared before the login page opens.
                        User.clearUserMsg(AccountLogoutProgressActivity.this, true);
                        showToastRes(R.string.me_account_logout_done);
                        startLogonActivity();
                        // Finishing means Back from the login page does not return to this screen.
                        finish();
                    }

                    @Override
                    public void onFailedCall(BaseResponse result) {
                        super.onFailedCall(result);
                        ProgressDlgHelper.closeDialog();
                    }
                }, new ThrowableAction(this) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        ProgressDlgHelper.closeDialog();
                    }
                });
    }
}
