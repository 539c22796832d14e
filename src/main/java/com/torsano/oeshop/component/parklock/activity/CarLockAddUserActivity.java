/*
 * Lets the user add another account to a parking lock by phone number, or send that number an
 * invite through a share dialog. onCreate injects the APIs and session, attaches the input
 * listener, then prefills the field from the "phoneNum" extra with dashes and spaces removed.
 * Every edit disables the confirm button, and each well-formed number starts an account lookup
 * that re-enables it only if the account is enabled and the field still holds that number.
 * Confirming sends the number with the session xid, the unit id and the "mParkinglockId" extra,
 * guarded by the submitting flag.
 */
package com.torsano.oeshop.component.parklock.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import javax.inject.Inject;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.MainApi;
import com.torsano.oeshop.api.ParkLockApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;
import com.torsano.oeshop.common.widgets.ClearEditText;
import com.torsano.oeshop.common.widgets.ShareDialog;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.AccountState;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CarLockAddUserActivity extends CommunityActivity {

    @BindView(R.id.ce_car_lock_usernum)
    ClearEditText mCeCarLockUsernum;
    @BindView(R.id.tv_carlock_add_user_sure)
    TextView mTvCarlockAddUserSure;
    @BindView(R.id.tv_carlock_invite_user)
    TextView mTvCarlockInviteUser;
    @BindView(R.id.ll_carlock_isnot_oneuser)
    LinearLayout mLlCarlockIsnotOneuser;
    @BindView(R.id.tv_carlock_is_oneuser)
    TextView mTvCarlockIsOneuser;


    @Inject
    ParkLockApi carLockApi;

    @Inject
    MainApi accountApi;

    @Inject
    AppPreferences userSession;

    /**
     * Holds only the cleaned prefill; the invite and submit paths read the field text instead.
     */
    String phoneNum;
    /**
     * Parking lock id from the "mParkinglockId" extra, passed to addSlave; it stays null when the
     * intent has no extras.
     */
    String parkinglockId;

    @Override
    protected int resetFontScale() {
        return R.layout.activity_carlock_add_user;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before any use of carLockApi, accountApi or userSession.
        App.getAppComponent().inject(this);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);

        Intent mIntent=getIntent();
        // Attached before the prefill below, so if ClearEditText reports setText as a change, the
        // prefilled number is looked up like typed input.
        setupInputListener();

        if (mIntent!=null){
            Bundle bundle=mIntent.getExtras();
            if (bundle!=null){
                phoneNum=bundle.getString("phoneNum","");
                parkinglockId=bundle.getString("mParkinglockId","");
                if (phoneNum!=null&&!phoneNum.equals("")){
                    // Example: "138-0013 8000" becomes "13800138000", which isValidPhone accepts.
                    if (phoneNum.contains("-")){
                        phoneNum=phoneNum.replace("-","");
                    }

                    if (phoneNum.contains(" ")){
                        phoneNum=phoneNum.replace(" ","");
                    }

                    mCeCarLockUsernum.setText(phoneNum);
                }
            }
        }
    }

    public void setupInputListener() {
        mCeCarLockUsernum.setLengthHintVisible(false);
        mCeCarLockUsernum.setOnTextChangeListener(new ClearEditText.OnTextChangeListener() {
            @Override
            public void onTextChangeBefore(CharSequence s) {

            }

            @Override
            public void onTextChangeAfter(Editable s) {
                String tel = s.toString();
                // Only a full match makes a request, so partial input sends nothing; each later
                // valid edit sends its own lookup.
                if (isValidPhone(tel)) {
                    checkAccountState(tel);
                }
            }

            @Override
            public void onTextChanged(CharSequence s) {
                String phone = s.toString();
                // Any edit clears the confirmed state; only a later positive lookup for this exact
                // text enables confirm again.
                if(phone!=null&&!phone.equals("")) {
                    mTvCarlockIsOneuser.setVisibility(View.GONE);
                    mTvCarlockAddUserSure.setEnabled(false);
                    mLlCarlockIsnotOneuser.setVisibility(View.VISIBLE);
                }else {
                    mTvCarlockAddUserSure.setEnabled(false);
                    mLlCarlockIsnotOneuser.setVisibility(View.GONE);
                    mTvCarlockIsOneuser.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Shows a toast and refocuses the field on empty or badly formed input; both click paths call
     * it first.
     */
    public boolean validateInput() {
        String tel = mCeCarLockUsernum.getText().toString();
        if (TextUtils.isEmpty(tel)) {
            showToastRes(R.string.account_hint_name);
            mCeCarLockUsernum.requestFocus();
            return false;
        }

        if (!isValidPhone(tel)) {
            showToastRes(R.string.account_tel_pattern_wrong);
            mCeCarLockUsernum.requestFocus();
            return false;
        }
        return true;
    }

    public boolean isValidPhone(String tel) {
        if (TextUtils.isEmpty(tel)) {
            return false;
        }

        // matches needs the whole string: 11 digits, first 1, second one of 3, 4, 5, 7, 8, 9;
        // "13800138000" passes, "12800138000" and "1380013800" fail.
        return tel.matches("[1][345789]\\d{9}");

    }


    // Guards against submitting the same binding twice while a request is running
    boolean submitting = false;

    /**
     * Both buttons share this handler; invite needs only a well-formed number, not a positive
     * account lookup.
     */
    @OnClick({R.id.tv_carlock_invite_user, R.id.tv_carlock_add_user_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_carlock_invite_user:
                if (validateInput()) {
                    String xid = userSession.getXid();
                    String phoneNum = mCeCarLockUsernum.getText().toString();
                    // The invite carries the session xid and the current field text.
                    ShareDialog dialog = ShareDialog.createIviteDialog(this, ShareDialog.ShareType.PARKLOCK_INVITE_USER, ShareDialog.ShareLocation.PARKLOCK, "-1", xid, phoneNum);
                    dialog.show();
                }
                break;
            case R.id.tv_carlock_add_user_sure:
                // Input is checked again even though confirm is only enabled after a positive
                // lookup.
                if (validateInput()) {
                    submitBind();
                }
            default:
                break;
        }
    }


    public void checkAccountState(final String userName) {
        accountApi.isUserNameExist(userName).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<AccountState>>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse<AccountState> accountStateBaseResponse) {
                        // Comparing with the current text drops replies for a number the user has
                        // already edited away, so a slow reply cannot enable confirm for other
                        // text.
                        if(accountStateBaseResponse.getData().enable == 1
                                && userName.equals(mCeCarLockUsernum.getText().toString())) {
                            mTvCarlockIsOneuser.setVisibility(View.VISIBLE);
                            mLlCarlockIsnotOneuser.setVisibility(View.GONE);
                            mTvCarlockAddUserSure.setEnabled(true);
                        }
                    }

                    @Override
                    public void onFailedCall(BaseResponse<AccountState> accountStateBaseResponse) {
                        super.onFailedCall(accountStateBaseResponse);
                    }

                    @Override
                    public void onCompletedCall(BaseResponse<AccountState> accountStateBaseResponse) {

                    }
                }, new ThrowableAction(this));
    }

    /*
     * 添加子账号到停车场锁
     */
    public void submitBind() {
        String xid = userSession.getXid();
        String unitId = userSession.getUnit().getUnitId();
        String callNumber = mCeCarLockUsernum.getText().toString();
        // Rejects a second tap while a request runs; the values read above are then discarded and
        // nothing is sent.
        if (submitting) {
            return;
        }
        ProgressDlgHelper.openDialog(this);
        // Set after opening the dialog; cleared with the dialog in onCompletedCall or in onError.
        submitting = true;

        carLockApi.addSlave(xid, unitId, parkinglockId, callNumber).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse>(this) {
                    @Override
                    public void onCompletedCall(BaseResponse baseResponse) {
                        ProgressDlgHelper.closeDialog();
                        submitting = false;
                    }

                    @Override
                    public void onSuccessedCall(BaseResponse baseResponse) {
                        // Success also needs code "200"; otherwise the screen stays open with
                        // confirm still enabled.
                        if(baseResponse.getCode().equals("200")) {
                            showToastRes(R.string.carlock_bind_son_sunccess);
                            // RESULT_OK tells the caller that a user was added.
                            setResult(RESULT_OK);

                            finish();
                        }
                    }

                    @Override
                    public void onFailedCall(BaseResponse baseResponse) {
                        super.onFailedCall(baseResponse);
                    }
                }, new ThrowableAction(this){
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // The error path must reset the flag and dialog itself, or later taps
                        // would be ignored.
                        submitting = false;
                        ProgressDlgHelper.closeDialog();
                    }
                });


    }


}
