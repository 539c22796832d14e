/*
 * Runs phone-number registration. The user asks for an SMS or voice code, then fills in number,
 * code and a 6 to 12 character password and taps register. That tap runs local checks, then
 * checkPhoneVerifyCode on the server, then uploadImagesThenRegister, then registerAccount, and
 * each step starts from the previous step's success callback on the main thread. On success, the
 * number and password go back to the caller through setResult before the activity finishes. The
 * phone field and validateCodeHelper are shared between the code-request click and the voice-call
 * dialog, and tipPopup is kept so a new tip replaces the old one.
 */
package com.torsano.oeshop.component.account.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.ToastUtil;
import com.torsano.oeshop.common.tools.LoginHelper;
import com.torsano.oeshop.common.tools.OEHelper;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;
import com.torsano.oeshop.common.tools.UploadImageToQnUtils;
import com.torsano.oeshop.common.tools.ValidateCodeHelper;
import com.torsano.oeshop.common.widgets.ClearEditText;
import com.torsano.oeshop.component.main.activity.MainActivity;
import com.torsano.oeshop.component.shop.activity.GCDWebviewActivity;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.AccountState;
import com.torsano.oeshop.models.Register;
import com.torsano.oeshop.models.User;
import com.torsano.oeshop.models.WebviewEntity;
import com.torsano.oeshop.models.request.LoginRequest;
import com.torsano.oeshop.session.UserSession;
import com.torsano.statistics.reporting.StatisticReporter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 注册活动
 */
public class RegisterNewActivity extends CommunityActivity implements View.OnClickListener {

    @BindView(R.id.et_name_register)
    ClearEditText mUsername;
    @BindView(R.id.et_code_register)
    ClearEditText mEtCaptcha;
    @BindView(R.id.btn_getCode_register)
    Button mBtGetCaptcha;
    @BindView(R.id.et_setPwd_register)
    EditText mPassword;
    @BindView(R.id.bt_register_register)
    Button mBtRegister;
    @BindView(R.id.btn_tourist_register)
    Button mTourist;
    @BindView(R.id.btn_login_register)
    Button mBtnLoginRegister;
    @BindView(R.id.rl_logoLayout_register)
    RelativeLayout mRl_logoLayout_register;
    @BindView(R.id.et_inviteCode_register)
    ClearEditText mEtInviteCode;
    @BindView(R.id.rl_eyeLayout_register)
    RelativeLayout mRlEyes;
    /**
     * Its selected state tracks whether the password is masked; the eye-layout click in onClick
     * flips it together with the transformation method.
     */
    @BindView(R.id.iv_eyes_register)
    ImageView mIvEyes;
    @BindView(R.id.tv_voice_sms)
    TextView mTvVoiceSms;
    /**
     * Must be checked before the register or tourist buttons do anything; otherwise a tip popup is
     * anchored to this checkbox.
     */
    @BindView(R.id.cb_user_protocol)
    CheckBox mCbUserProtocol;
    @BindView(R.id.tv_info)
    TextView mTvInfo;

    /**
     * Injected fields are filled by App.getAppComponent().inject in onCreate, before any click can
     * reach the network calls.
     */
    @Inject
    AppPreferences didStore;
    @Inject
    PhoneVerifyApi authService;
    @Inject
    MainApi accountService;

    /**
     * Set from the raw, untrimmed number field on each code request; the voice dialog and
     * onActivityResult read it later.
     */
    private String phone;
    // 注册绑定的用户信息
    private User user;
    final private int defaultCode = 100;
    /**
     * Created on the first valid code request and bound to the get-code button; the voice path
     * asks it whether a code may be requested now.
     */
    private ValidateCodeHelper validateCodeHelper;
    /**
     * Latest tip popup, kept so a repeated tap dismisses the previous one first and onDestroy can
     * close whatever is still showing.
     */
    private PopupWindow tipPopup;

    /**
     * Returns this screen's layout resource id to the base class.
     */
    @Override
    protected int resetFontScale() {
        return R.layout.activity_register_new;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs after super.onCreate and before initViews, so the services exist before
        // listeners are attached.
        App.getAppComponent().inject(this);
        setBarStyle(ActionBarActivity.BarStyle.NONE);
        initViews();
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        // The hint text must contain the character 《; each clickable span covers eight characters
        // starting at the first and the last 《.
        final String string = getString(R.string.account_hint_register);
        final int i = string.indexOf("《");
        final SpannableStringBuilder spanned = new SpannableStringBuilder();
        spanned.append(string);
        // Tapping the first span opens GCDWebviewActivity with a WebviewEntity holding the
        // agreement title and page, passed under the "comm_key" extra.
        final ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebviewEntity webviewEntity = new WebviewEntity();
                webviewEntity.setTitle(getResources().getString(R.string.account_hint_agreement));
                webviewEntity.setUrl("https://statics.shop.example/docs/agreement.html");
                Intent intent = new Intent(RegisterNewActivity.this, GCDWebviewActivity.class);
                intent.putExtra("comm_key", webviewEntity);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.main_primary));
                ds.setUnderlineText(false);
            }
        };
        // If the first 《 is at index 10, the span covers indices 10 to 17; the text needs eight
        // characters from that point or setSpan rejects the range.
        spanned.setSpan(clickableSpan, i, i + 8, 0);
        // With only one 《 in the text, j equals i and both spans cover the same range.
        final int j = string.lastIndexOf("《");
        // Second span opens the privacy page in the same web view activity, in the same way as the
        // first span.
        final ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebviewEntity webviewEntity = new WebviewEntity();
                webviewEntity.setTitle(getResources().getString(R.string.account_hint_privacy));
                webviewEntity.setUrl("https://statics.shop.example/docs/privacy.html");
                Intent intent = new Intent(RegisterNewActivity.this, GCDWebviewActivity.class);
                intent.putExtra("comm_key", webviewEntity);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.main_primary));
                ds.setUnderlineText(false);
            }
        };
        spanned.setSpan(clickableSpan2, j, j + 8, 0);
        // LinkMovementMethod is what delivers taps on the text to the ClickableSpan objects;
        // without it the spans are drawn but not clickable.
        mTvInfo.setMovementMethod(LinkMovementMethod.getInstance());
        mTvInfo.setText(spanned, TextView.BufferType.SPANNABLE);

        // All these views send their clicks to onClick, which branches on the view id.
        mRl_logoLayout_register.setOnClickListener(this);
        mBtRegister.setOnClickListener(this);
        mBtGetCaptcha.setOnClickListener(this);
        mTourist.setOnClickListener(this);
        mBtnLoginRegister.setOnClickListener(this);

        mUsername.setLengthHint(getString(R.string.auth_name_mobile));
        mEtCaptcha.setLengthHintVisible(false);
        mEtInviteCode.setLengthHintVisible(false);
        mRlEyes.setOnClickListener(this);
        mTvVoiceSms.setOnClickListener(this);
    }

    /**
     * 校验验证码是否正确
     *
     * @param mobile  手机号码
     * @param captcha 验证码
     */
    private void checkCodeAndRegister(String mobile, final String captcha) {
        if (TextUtils.isEmpty(captcha)) {
            mEtCaptcha.setError(getString(R.string.account_error_empty_captcha));
            mEtCaptcha.setText("");
            mEtCaptcha.requestFocus();
        } else {
            // The progress dialog opened here is closed in handleComplete.
            ProgressDlgHelper.openDialog(this);
            // The request runs on the io scheduler and its callbacks run on the main thread, so
            // they may touch views and dialogs.
            authService.checkPhoneVerifyCode(mobile, captcha)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AuthHttpAction(this) {
                        @Override
                        public void onCompletedCall(Object response) {
                            handleComplete((BaseResponse) response);
                        }

                        @Override
                        public void onSuccessedCall(Object response) {
                            handleSuccess((BaseResponse) response);
                        }

                        // The server accepted the code, so the flow continues to image upload and
                        // then registration.
                        public void handleSuccess(BaseResponse<Object> response) {
                            uploadImagesThenRegister();
                        }

                        public void handleComplete(BaseResponse<Object> response) {
                            super.onCompletedCall(response);
                            ProgressDlgHelper.closeDialog();
                        }
                    }, new ThrowableAction(this));
        }
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.rl_eyeLayout_register:
                // Selected means masked: tapping then shows plain text and deselects, and tapping
                // again masks it. setSelection puts the cursor back at the end after each switch.
                if (mIvEyes.isSelected()) {
                    mIvEyes.setSelected(false);
                    mPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mPassword.setSelection(mPassword.getText().length());
                } else {
                    mIvEyes.setSelected(true);
                    mPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mPassword.setSelection(mPassword.getText().length());
                }
                break;
            case R.id.bt_register_register:
                // An unchecked protocol box replaces any visible tip with a new one above the
                // checkbox and leaves onClick at once.
                if (!mCbUserProtocol.isChecked()) {
                    if (tipPopup != null) {
                        tipPopup.dismiss();
                    }
                    tipPopup = showTipPopup(mCbUserProtocol, getString(R.string.account_hint_agree_protocol_login));
                    return;
                }
                if (!mCbUserProtocol.isChecked()) {
                    showToastRes(R.string.account_hint_agree_protocol_regist);
                } else if (TextUtils.isEmpty(mUsername.getText().toString().trim())) {
                    showToastRes(R.string.account_hint_name);
                } else if (!CommonUtil.isPhoneNumber(mUsername.getText().toString().trim())) {
                    showToastRes(R.string.account_tel_pattern_wrong);
                    mUsername.setText("");
                    mUsername.requestFocus();
                } else if (TextUtils.isEmpty(mEtCaptcha.getText().toString().trim())) {
                    showToastRes(R.string.account_hint_input_code);
                    mEtCaptcha.setText("");
                    mEtCaptcha.requestFocus();
                } else if (TextUtils.isEmpty(mPassword.getText().toString().trim())) {
                    showToastRes(R.string.account_hint_input_pwd);
                    mPassword.setText("");
                    mPassword.requestFocus();
                } else if (mPassword.getText().toString().trim().length() < 6 || mPassword.getText().toString().trim().length() > 12) {
                    showToastRes(R.string.me_hint_pwd_format_error);
                    mPassword.requestFocus();
                } else {
                    // The trimmed code text is passed as the second argument and is the captcha
                    // that checkCodeAndRegister verifies.
                    String mobile = mUsername.getText().toString().trim();
                    String password = mEtCaptcha.getText().toString().trim();
                    checkCodeAndRegister(mobile, password);
                }
                break;
            case R.id.btn_getCode_register:
            case R.id.tv_voice_sms:
                // The get-code button and the voice-code text share this branch and differ only in
                // the isVoice flag.
                phone = mUsername.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    showToastRes2(R.string.account_hint_name);
                    mUsername.requestFocus();
                    break;
                }
                if (!CommonUtil.isPhoneNumber(phone)) {
                    showToastRes2(R.string.account_tel_pattern_wrong);
                    mUsername.setText("");
                    mUsername.requestFocus();
                } else {
                    if (null == validateCodeHelper) {
                        validateCodeHelper = new ValidateCodeHelper(mBtGetCaptcha);
                    }
                    // A voice request goes ahead only when validateCodeHelper allows another code
                    // now; otherwise a wait toast is shown. The SMS path calls requestValidateCode
                    // directly.
                    if (v.getId() == R.id.tv_voice_sms) {
                        if (validateCodeHelper.getCanGetCode()) {
                            requestValidateCode(phone, v.getId() == R.id.tv_voice_sms);
                        } else {
                            ToastUtil.showToast(this, "请稍候再试");
                        }
                    } else {
                        requestValidateCode(phone, v.getId() == R.id.tv_voice_sms);
                    }
                }
                break;
            // The login button only closes this screen and returns to the one below it.
            case R.id.btn_login_register:
                finish();
                break;
            // Tourist entry also needs the protocol box checked, then opens MainActivity and
            // closes registration.
            case R.id.btn_tourist_register:
                if (!mCbUserProtocol.isChecked()) {
                    if (tipPopup != null) {
                        tipPopup.dismiss();
                    }
                    tipPopup = showTipPopup(mCbUserProtocol, getString(R.string.account_hint_agree_protocol_tourist));
                    return;
                }
                startActivity(MainActivity.class);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Inflates the tip layout with the given text, sizes the window to its content and shows it
     * just above the parent. The window is returned so the caller can dismiss it later.
     */
    public PopupWindow showTipPopup(View parent, String text) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        final View popView = layoutInflater.inflate(R.layout.popuw_content_top_arrow_layout, null);
        TextView textView = (TextView) popView.findViewById(R.id.tip_text);
        textView.setText(text);

        //测量View的宽高  以便于我们移动PopupWindow的位置
        //因为在一开始我们无法获得PopupWindow内部View的宽高
        popView.measure(0, 0);
        //获得popupwindow的高度
        int popHeight = popView.getMeasuredHeight();

        //获得需要弹出的View的宽
        int width = parent.getMeasuredWidth();
        Log.d("TAG", "showTipPopupWindow: width : " + width);

        // The width and height come from the measure call above, which measures the content with
        // no constraints; focusable is false, so the popup does not take focus from the form.
        PopupWindow popupWindow = new PopupWindow(popView,
                popView.getMeasuredWidth(),
                popView.getMeasuredHeight(), false);

        // A background drawable is set together with outsideTouchable so that a touch outside the
        // popup can dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(false);

        // Returning false lets every touch go on to the popup's normal handling.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        int[] location = new int[2];
        parent.getLocationOnScreen(location);

        // With the parent at (100, 900), width 40, a 20 dp offset of 60 px and popHeight 80, x =
        // 100 - 60 + 20 - 8 = 52 and y = 820, so the popup's bottom edge meets the top of the
        // parent.
        popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY,
                location[0] - CommonUtil.dpToPx(this, 20) + width / 2 - 8,
                location[1] - popHeight);
        return popupWindow;
    }

    /**
     * 判断用户是否注册过，如果已经注册过，给出相应的提示，否则去获取验证码
     *
     * @param phone   手机号码
     * @param isVoice 是否获取语音验证码
     */
    private void requestValidateCode(String phone, final boolean isVoice) {
        // The dialog opened here is closed in handleComplete.
        ProgressDlgHelper.openDialog(this);
        accountService.isUserNameExist(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction(this) {
                    @Override
                    public void onCompletedCall(Object response) {
                        handleComplete((BaseResponse) response);
                    }

                    @Override
                    public void onSuccessedCall(Object response) {
                        handleSuccess((BaseResponse) response);
                    }

                    public void handleSuccess(BaseResponse<AccountState> response) {
                        // Only enable == 2 goes on to request a code: 0 shows the limit toast, and
                        // any other value shows the already-registered toast.
                        if (response.getData().enable == 0) {
                            CommonUtil.showToastResId(RegisterNewActivity.this, R.string.account_tel_limit);
                        } else if (response.getData().enable != 2) {
                            CommonUtil.showToastResId(RegisterNewActivity.this, R.string.account_msg_phone_registered_hint);
                        } else {
                            // A voice code is requested only after the positive button is pressed,
                            // with type 3; an SMS code is requested at once with type 0.
                            if (isVoice) {
                                new AlertDialog.Builder(RegisterNewActivity.this).setTitle(R.string.tip_receive_voice_sms_call)
                                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .setPositiveButton(R.string.iq_incall_hang_in, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                // Reads the activity's phone field, which holds the
                                                // same number that was passed to this method.
                                                validateCodeHelper.getValidatecode(RegisterNewActivity.this, RegisterNewActivity.this.phone, 3);
                                            }
                                        }).show();
                            } else {
                                validateCodeHelper.getValidatecode(RegisterNewActivity.this, RegisterNewActivity.this.phone, 0);
                            }
                        }
                    }

                    public void handleComplete(BaseResponse<AccountState> response) {
                        super.onCompletedCall(response);
                        ProgressDlgHelper.closeDialog();
                    }
                }, new ThrowableAction(this));
    }

    @Override
    public void onDestroy() {
        // The tip popup is dismissed before super.onDestroy so its window is not left open after
        // the activity goes away.
        if (tipPopup != null) {
            tipPopup.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Holds images to upload before registering; an empty list sends registration with an empty
     * image string.
     */
    private ArrayList<File> imageFiles = new ArrayList<>();

    /**
     * 注册前上传图片
     */
    private void uploadImagesThenRegister() {
        // The dialog opened here is closed by registerAccount's callbacks, or by the upload
        // failure callback.
        ProgressDlgHelper.openDialog(RegisterNewActivity.this);
        // Null or empty both skip the upload and register straight away with "" as the image keys.
        if (imageFiles == null || imageFiles.size() == 0) {
            registerAccount("");
            return;
        }
        UploadImageToQnUtils up = new UploadImageToQnUtils(this);
        //这里只需要上传添加的图片，直接把imageFiles传参过去
        up.uploadImage("common", imageFiles, "", "0", "base");
        // The callback joins the returned keys and registers; on failure it shows a toast, closes
        // the dialog and does not register.
        up.setPicCallback(new UploadImageToQnUtils.QiniuTokenListener() {
            @Override
            public void onSuccessedcallBack(List<String> dd, List<String> images, String base) {
                // Keys are joined with commas and no trailing comma: ["a", "b", "c"] becomes
                // "a,b,c", and an empty list becomes "".
                StringBuffer imageKeysSb = new StringBuffer();
                for (int i = 0; i < dd.size(); i++) {
                    if (i != dd.size() - 1) {
                        imageKeysSb.append(dd.get(i) + ",");
                    } else {
                        imageKeysSb.append(dd.get(i));
                    }
                }
                registerAccount(imageKeysSb.toString());
            }

            @Override
            public void onFailedcallBack() {
                showToastRes(R.string.account_msg_upload_icon_failed);
                ProgressDlgHelper.closeDialog();
            }
        });
    }

    /**
     * Builds a LoginRequest from the trimmed form fields plus the uploaded image keys, turns it
     * into a map and posts it. Success hands the credentials back to the caller.
     */
    private void registerAccount(String images) {
        // 构建注册请求参数对象
        final LoginRequest request = new LoginRequest();
        request.name = mUsername.getText().toString().trim();
        final String registeredPassword = mPassword.getText().toString().trim();
        request.setPassword(registeredPassword);
        request.setCaptcha(mEtCaptcha.getText().toString().trim());
        request.image = images;
        // The invite code is optional; an empty field is sent as "".
        request.setInviteCode(TextUtils.isEmpty(mEtInviteCode.getText()) ? "" : mEtInviteCode.getText().toString().trim());
        request.nickName = "";
        request.sex = "";
        // unitId comes from the current UserSession and is sent with every registration.
        request.unitId = UserSession.getSession(RegisterNewActivity.this).getUnitId();

        HashMap<String, Object> params = CommonUtil.objectToMap(request);
        accountService.register(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction(this) {

                    @Override
                    public void onFailedCall(Object response) {
                        handleFailure((BaseResponse) response);
                    }

                    @Override
                    public void onSuccessedCall(Object response) {
                        handleSuccess((BaseResponse) response);
                    }

                    // Stores the returned did, sets it as the push alias, shows the success toast
                    // and returns the credentials. The statistics report still runs after
                    // finishWithCredentials, because finish only schedules closing.
                    public void handleSuccess(BaseResponse<Register> response) {
                        ProgressDlgHelper.closeDialog();
                        Register register = response.getData();
                        didStore.setDid(register.getDid());
                        OEHelper.setAlias(RegisterNewActivity.this, register.getDid());
                        showToastRes2(R.string.account_register_success);
                        // Returns the registered number and password as the result.
                        finishWithCredentials(request.name, registeredPassword);
                        StatisticReporter.getInstance().reportRegister(register.getUserId());
                    }

                    // On failure the server's description text is shown as a toast after the
                    // dialog closes.
                    public void handleFailure(BaseResponse<Register> response) {
                        super.onFailedCall(response);
                        ProgressDlgHelper.closeDialog();
                        CommonUtil.showToast(RegisterNewActivity.this, response.getDesc());
                    }
                }, new ThrowableAction(this));
    }

    /**
     * Returns RESULT_OK with "username" and "password" extras, so the caller can use the new
     * account straight away, then closes the screen.
     */
    private void finishWithCredentials(final String username, final String password) {
        setResult(RESULT_OK, new Intent().putExtra("username", username).putExtra("password", password));
        finish();
    }

    /**
     * Only the pair request 311 with result 312 saves the logged-in state for user and phone and
     * closes this screen; other results are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == 311 && resultCode == 312) {
            LoginHelper.saveLoginedState(user, RegisterNewActivity.this, phone);
            finish();
        }
    }
}
