/*
 * Lets a user set a new password with a phone number and code from the launching intent, then
 * signs them in with it. The commit button validates both fields, and then resetPassword sends the
 * reset off the main thread. Its success callback chains into loginWithPhone. That either finishes
 * with RESULT_OK or, when getIsImeiExist is "1", first opens LoginPhoneCheckActivity and waits for
 * onActivityResult. The user and phone fields carry state across those callbacks.
 */
package com.torsano.oeshop.component.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.torsano.oeshop.api.PhoneVerifyApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.common.DoubleClickHelper;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.tools.LoginHelper;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.Register;
import com.torsano.oeshop.models.User;
import com.torsano.oeshop.models.request.ResetRequest;

import javax.inject.Inject;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SetPwdActivity extends CommunityActivity implements View.OnClickListener {
    /**
     * Read from the intent and sent unchanged as the reset request's captcha.
     */
    private String captchaCode;
    /**
     * Set by the login success callback and read again in onActivityResult, so it must survive the
     * phone check screen.
     */
    private User user;
    private String phone;
    @Inject
    AppPreferences accountSession;
    @Inject
    PhoneVerifyApi shopService;
    @Inject
    MainApi userService;
    @BindView(R.id.et_pwd_setPwd)
    EditText mEtPwdSetPwd;
    @BindView(R.id.et_confirmpwd_setPwd)
    EditText mEtConfirmpwdSetPwd;
    @BindView(R.id.btn_commit_setPwd)
    Button mBtnCommitSetPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Inject fields; this must run before a click reaches resetPassword, which uses
        // userService.
        App.getAppComponent().inject(this);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        loadArguments();
    }

    private void loadArguments() {
        // getExtras returns null when the intent has no extras, and the call would then throw. A
        // missing key only leaves the field null.
        captchaCode = getIntent().getExtras().getString("code");
        phone = getIntent().getExtras().getString("phone");

    }

    @Override
    protected int resetFontScale() {
        return R.layout.activity_set_pwd;
    }

    @OnClick(R.id.btn_commit_setPwd)
    @Override
    public void onClick(View view) {
        // Taps flagged by DoubleClickHelper are dropped before any check runs. The view binding
        // also wraps this listener in a debouncing one.
        if(DoubleClickHelper.isDoubleClick(view)){
            return;
        }
        switch (view.getId()) {
            case R.id.btn_commit_setPwd:
                // The checks run in a fixed order and stop at the first failure, clearing and
                // focusing the field at fault.
                if (TextUtils.isEmpty(mEtPwdSetPwd.getText().toString())) {
                    showToastRes(R.string.me_new_pwd_hint);
                    mEtPwdSetPwd.setText("");
                    mEtPwdSetPwd.requestFocus();
                    return;
                }
                // Length counts raw characters with no trimming. So "abc12" (5) gets the same hint
                // as an empty field, while six spaces pass.
                if(mEtPwdSetPwd.getText().length() < 6){
                    showToastRes(R.string.me_new_pwd_hint);
                    mEtPwdSetPwd.setText("");
                    mEtPwdSetPwd.requestFocus();
                    return;
                }
                if (TextUtils.isEmpty(mEtConfirmpwdSetPwd.getText().toString())) {
                    showToastRes(R.string.me_setpwd_re_pwd_hint);
                    mEtConfirmpwdSetPwd.setText("");
                    mEtConfirmpwdSetPwd.requestFocus();
                    return;
                }
                // For example, "abc123" against "abc124" fails here, and only the confirm field is
                // cleared.
                if (!mEtPwdSetPwd.getText().toString().equals(mEtConfirmpwdSetPwd.getText().toString())) {
                    showToastRes(R.string.me_hint_pwd_no_same);
                    mEtConfirmpwdSetPwd.setText("");
                    mEtConfirmpwdSetPwd.requestFocus();
                    return;
                }

                resetPassword();
                break;
        }
    }

    private void resetPassword() {
        ProgressDlgHelper.openDialog(this);
        ResetRequest request = new ResetRequest();
        request.phone = phone;
        request.setPassword(mEtPwdSetPwd.getText().toString());
        request.setCaptcha(captchaCode);
        // The request is flattened to a map, sent on the io scheduler and observed on the main
        // thread, so the callbacks may touch views.
        userService.resetPassword(CommonUtil.objectToMap(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<Register>>(this){
                    @Override
                    public void onSuccessedCall(BaseResponse<Register> register) {
                        ProgressDlgHelper.closeDialog();
                        showToastRes(R.string.me_hint_modify_successed);
                        // The password is read again from the field at callback time and passed as
                        // plain text; loginWithPhone hashes it.
                        loginWithPhone(phone, mEtPwdSetPwd.getText().toString());
                    }

                    @Override
                    public void onFailedCall(BaseResponse<Register> response) {
                        super.onFailedCall(response);
                        ProgressDlgHelper.closeDialog();
                        CommonUtil.showToast(SetPwdActivity.this,response.getDesc());
                    }
                }, new ThrowableAction(this));
    }

    private void loginWithPhone(final String phone, String password) {
        ProgressDlgHelper.openDialog(this);
        // The password is sent as CommonUtil.md5 of the text, together with an id from
        // CommonUtil.generateUuid.
        userService.login(phone,
                CommonUtil.md5(password), CommonUtil.generateUuid(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<User>>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse<User> userResult) {
                        //成功
                        user = userResult.getData();
                        // isEmpty guards a null value before equals. Only the exact string "1"
                        // routes to the phone check; anything else saves the login at once.
                        if (!TextUtils.isEmpty(user.getIsImeiExist()) && user.getIsImeiExist().equals("1")) {
                            ProgressDlgHelper.closeDialog();
                            Intent intent = new Intent(SetPwdActivity.this, LoginPhoneCheckActivity.class);
                            intent.putExtra("userId",user.getUserId());
                            intent.putExtra("phone",phone);
                            // The login is not saved yet; saving waits for onActivityResult.
                            startActivityForResult(intent,311);
                        } else {
                            //成功
                            ProgressDlgHelper.closeDialog();
                            // Saves the user and phone as the logged-in state, then reports
                            // RESULT_OK to the caller before closing.
                            LoginHelper.saveLoginedState(user,SetPwdActivity.this,phone);
                            setResult(Activity.RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void onFailedCall(BaseResponse<User> tConnResult) {
                        super.onFailedCall(tConnResult);
                        ProgressDlgHelper.closeDialog();
                        CommonUtil.showToast(SetPwdActivity.this,tConnResult.getDesc());
                    }
                }, new ThrowableAction(this));
    }
    // The phone check screen started with request code 311 answers 312 when the login may be saved
    @Override
    protected void onActivityResult(int requestCode,int resultCode,Intent data)
    {
        // Any other request or result code leaves this screen open with the login unsaved, though
        // user stays set.
        if(requestCode == 311 && resultCode == 312)
        {
            ProgressDlgHelper.closeDialog();
            LoginHelper.saveLoginedState(user,this,phone);
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
}
