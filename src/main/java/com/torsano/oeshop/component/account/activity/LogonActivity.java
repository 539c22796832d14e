/*
 * Drives the phone-and-password login screen, from checking the input through the server call, a
 * second-device phone check, a room check and the move to the next screen. attemptLogin validates
 * the form and calls login, which builds a filtered login request; subscribeLogin chains it into
 * buildAuthCheckObservable and, on success, runs completeLogin and then the overlay-permission and
 * service-start branch. Results from the register, forgot-password, phone-check and
 * overlay-settings screens come back through onActivityResult and rejoin the same path.
 * currentUser, canSubmit, hasNoRooms and fromRegistration carry state between these callbacks, so
 * the request-code handling and the Rx callbacks depend on each other.
 */
package com.torsano.oeshop.component.account.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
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

import com.ex.videosdk.BCVideoSDK;
import com.torsano.cbase.http.ApiUtil;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.cwidget.dialog.ConfirmDialog;
import com.torsano.lib.util.ByteUtils;
import com.torsano.lib.util.CommonUtil;
import com.torsano.lib.util.DataCache;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.CarService;
import com.torsano.oeshop.api.MainApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.tools.AuthRefreshHelper;
import com.torsano.oeshop.common.tools.DoorVoiceHelper;
import com.torsano.oeshop.common.tools.IllnessesHelper;
import com.torsano.oeshop.common.tools.LoginHelper;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;
import com.torsano.oeshop.common.tools.SmartUtil;
import com.torsano.oeshop.common.widgets.ClearEditText;
import com.torsano.oeshop.component.main.activity.MainActivity;
import com.torsano.oeshop.component.shop.activity.GCDWebviewActivity;
import com.torsano.oeshop.data.AccessServiceLauncher;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.data.PushNotifier;
import com.torsano.oeshop.models.AuthData;
import com.torsano.oeshop.models.User;
import com.torsano.oeshop.models.WebviewEntity;
import com.torsano.oeshop.models.request.SetConfigRequest;
import com.torsano.oeshop.receivers.ServiceUpdateReceiver;
import com.torsano.oeshop.services.GwellLoginRegisterIntentService;
import com.torsano.oeshop.services.XMLoginRegisterIntentService;
import com.torsano.oeshop.session.UserSession;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.util.HashMap;
import java.util.LinkedList;

import javax.inject.Inject;

public class LogonActivity extends CommunityActivity implements View.OnClickListener {

    @BindView(R.id.et_username_login)
    ClearEditText mEtUsername;
    @BindView(R.id.et_password_login)
    EditText mEtPassword;
    @BindView(R.id.iv_eyes_login)
    ImageView mIvEyes;
    @BindView(R.id.rl_eyeLayout_login)
    RelativeLayout mRlEyes;
    @BindView(R.id.bt_login_login)
    Button mBtLogin;
    @BindView(R.id.btn_register_login)
    Button mTvRegister;
    @BindView(R.id.tv_forget_pwd_login)
    TextView mTvForgetPwd;
    @BindView(R.id.btn_tourist_login)
    Button mBtnTourist;
    @BindView(R.id.tv_info)
    TextView mTvInfo;

    @BindView(R.id.cb_user_protocol)
    CheckBox mCbUserProtocol;

    /**
     * Injected in onCreate before any other use; finishIfLoggedIn already reads the session field,
     * so the inject call must stay first.
     */
    @Inject
    CarService parkRepository;
    @Inject
    MainApi apiService;
    @Inject
    AppPreferences session;
    @Inject
    PushNotifier eventTracker;


    private PopupWindow tipPopup;

    /**
     * Set inside the login filter from the server response and read later by the phone-check
     * retry, buildAuthCheckObservable, completeLogin and navigateAfterLogin, all of which assume a
     * successful response has already filled it.
     */
    private User currentUser;
    /**
     * Built in buildAuthCheckObservable and handed back to the caller as the comm_key extra of the
     * RESULT_OK intent in completeLogin.
     */
    private SetConfigRequest setConfigRequest;
    private int opType = 1;

    AuthRefreshHelper authRefreshHelper = new AuthRefreshHelper();
    IllnessesHelper illnessesHelper = new IllnessesHelper();

    /**
     * Supplies the activity_login layout id to the base class.
     */
    @Override
    protected int resetFontScale() {
        return R.layout.activity_login;
    }

    /**
     * When it equals the username being logged in, the login filter skips the second-device phone
     * check; only the registration result sets it.
     */
    private String lastUsername = null;
    /**
     * Taken from the lastUserID intent extra; when present it changes back, tourist and post-login
     * navigation so the user returns to the main page or simply closes this screen.
     */
    private String lastUserId = null;
    /**
     * Guards login against a second submission while a request is in flight; resetLoginState and
     * completeLogin set it back to true.
     */
    private boolean canSubmit = true;
    /**
     * Holds the negation of the room-check result, and onActivityResult uses it to pick the same
     * destination that the direct branch picks with the check result itself.
     */
    private boolean hasNoRooms = false;
    private boolean fromRegistration = false;
    /**
     * Once true, onStop no longer overwrites the RESULT_OK set by completeLogin.
     */
    private boolean loginCompleted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);

        // finish only schedules the close, so the rest of onCreate still runs and the views are
        // still set up.
        finishIfLoggedIn();
        eventTracker.cancelNotification(300001);

        // The extra key is lastUserID with capital ID; callers must use exactly that spelling.
        lastUserId = getIntent().getStringExtra("lastUserID");
        setBarStyle(ActionBarActivity.BarStyle.NONE);
        // Prefills the phone number saved under login_tel and puts the cursor after its last
        // character.
        String userName = DataCache.get(this).getString("login_tel");
        if (!TextUtils.isEmpty(userName)) {
            mEtUsername.setText(userName);
            mEtUsername.setSelection(userName.length());
        }
        mEtUsername.setLengthHint(getString(R.string.auth_name_mobile));
        initViews();
    }

    /**
     * Closes the page when the session already holds an xid, so a logged-in user never stays on
     * the login form.
     */
    void finishIfLoggedIn() {
        //如果已经登录了就直接关闭登录页
        if (!TextUtils.isEmpty(session.getXid())) {
            finish();
        }
    }

    /**
     * Turns the two bracketed titles in the hint text into tappable links and wires every button
     * to onClick.
     */
    private void initViews() {
        String str = getString(R.string.account_hint_register);
        // Each span starts at a 《 and covers 8 characters, for example a bracket at index 10 gives
        // the range 10 to 18, so the titles in the resource text must fit that length.
        int i = str.indexOf("《");
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append(str);
        sb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //webview 链接 用户协议
                WebviewEntity wb = new WebviewEntity();
                wb.setTitle(getResources().getString(R.string.account_hint_agreement));
                wb.setUrl("https://statics.0easy.com/yihaoshequ/xieyi-yihaosheque.html");
                Intent intent = new Intent(LogonActivity.this, GCDWebviewActivity.class);
                intent.putExtra("comm_key", wb);
                // The web page is started with FLAG_ACTIVITY_NEW_TASK, so it opens in a new task
                // rather than on top of the login screen in its usual place.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Keeps the default link drawing but uses the primary color and removes the
                // underline.
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.main_primary));
                ds.setUnderlineText(false);
            }
        }, i, i + 8, 0);


        // The second link is found from the end of the string; when the text holds a single 《,
        // both spans cover the same range.
        i = str.lastIndexOf("《");
        sb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //webview 链接 隐私政策
                WebviewEntity wb = new WebviewEntity();
                wb.setTitle(getResources().getString(R.string.account_hint_privacy));
                wb.setUrl("https://statics.0easy.com/yihaoshequ/zhengce-yihaosheque.html");
                Intent intent = new Intent(LogonActivity.this, GCDWebviewActivity.class);
                intent.putExtra("comm_key", wb);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.main_primary));
                ds.setUnderlineText(false);
            }
        }, i, i + 8, 0);


        // Without LinkMovementMethod the ClickableSpans would draw but not react to taps.
        mTvInfo.setMovementMethod(LinkMovementMethod.getInstance());
        mTvInfo.setText(sb, TextView.BufferType.SPANNABLE);


        mBtLogin.setOnClickListener(this);
        mTvRegister.setOnClickListener(this);
        mTvForgetPwd.setOnClickListener(this);
        mBtnTourist.setOnClickListener(this);
        mRlEyes.setOnClickListener(this);  // 是否显示明文密码
    }

    /**
     * Dispatches the five clickable views by id; the shared Intent is only filled in by the
     * branches that start another screen.
     */
    @Override
    public void onClick(View v) {

        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.bt_login_login:
                // 点击登录
                attemptLogin();

                break;

            case R.id.btn_register_login: // 点击注册
                intent.setClass(LogonActivity.this, RegisterNewActivity.class);
                startActivityForResult(intent, 400);
                break;
            case R.id.btn_tourist_login:
                // Tourist entry needs the protocol box ticked; any tip already shown is dismissed
                // first so only one popup is on screen.
                if (!mCbUserProtocol.isChecked()) {
                    if (null != tipPopup)
                        tipPopup.dismiss();
                    tipPopup = showTipPopup(mCbUserProtocol, getString(R.string.account_hint_agree_protocol_tourist));
                    return;
                }
                // Without lastUserId the screen just closes, otherwise the main page is opened
                // before closing.
                if (TextUtils.isEmpty(lastUserId)) {
                    finish();
                } else {
                    intent.setClass(LogonActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
                break;

            case R.id.rl_eyeLayout_login: // 是否显示明文密码
                // Selected means the password is masked, so a click while selected shows plain
                // text and the reverse; the cursor is moved to the end because changing the
                // transformation does not keep it there.
                if (mIvEyes.isSelected()) {
                    mIvEyes.setSelected(false);
                    mEtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mEtPassword.setSelection(mEtPassword.getText().length());
                } else {
                    mIvEyes.setSelected(true);
                    mEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mEtPassword.setSelection(mEtPassword.getText().length());
                }
                break;

            case R.id.tv_forget_pwd_login: // 忘记密码
                intent.setClass(LogonActivity.this, FindPwdActivity.class);
                intent.putExtra("opType", 1);
                // The phone number is passed only when the field is not empty, trimmed of
                // surrounding spaces.
                if (!TextUtils.isEmpty(mEtUsername.getText()))
                    intent.putExtra("phoneNumber", mEtUsername.getText().toString().trim());
                startActivityForResult(intent, 331);
                break;
        }
    }

    /**
     * Request codes here pair with the startActivityForResult calls: 311 from the phone check, 331
     * from forgot-password, 400 from registration and 11 from the overlay settings screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the phone check passes, the stored user is wrapped as a fresh response and fed to
        // subscribeLogin, which bypasses the login filter and goes straight to the room check.
        if (requestCode == 311 && resultCode == 312) {
            if (currentUser == null) return;
            ProgressDlgHelper.openDialog(this);
            subscribeLogin(Observable.just(ApiUtil.formatResponse(currentUser)), false);
        } else if (requestCode == 331 && resultCode == 312) {
            AccessServiceLauncher.startServices(App.getAppContext());
            finish();
        } else if (requestCode == 400 && resultCode == RESULT_OK) {
            // Registration returns the new credentials, which are logged in at once with
            // navigateToAuth true; setting lastUsername lets this login skip the second-device
            // check, and ticking the box lets a later manual attempt pass the protocol check.
            String username = data.getStringExtra("username");
            String password = data.getStringExtra("password");
            mEtUsername.setText(username);
            mEtPassword.setText(password);
            lastUsername = username;
            mCbUserProtocol.setChecked(true);

            fromRegistration = true;
            login(username, password, true);
        } else if (requestCode == 11) {
            // Matched on request code only, since the overlay settings screen sets no result; this
            // request is only started on API 26 and above, which startForegroundService needs.
            GwellLoginRegisterIntentService.loggedIn = false;

            Intent gwellIntent = new Intent(LogonActivity.this,
                    GwellLoginRegisterIntentService.class);
            gwellIntent.setAction("com.gwell.login");
            Intent xmIntent = new Intent(LogonActivity.this,
                    XMLoginRegisterIntentService.class);
            xmIntent.setAction("com.xm.login");

            startForegroundService(gwellIntent);
            startForegroundService(xmIntent);

            // The broadcast is limited to this app's package, so only its own receivers get it.
            Intent successIntent = new Intent("talleno.login.success");
            successIntent.setPackage(getPackageName());
            sendBroadcast(successIntent);
            // fromRegistration and not hasNoRooms equals navigateToAuth and a true room-check
            // result in the direct branch, so both paths reach the same screen.
            if (fromRegistration && !hasNoRooms) {
                notifyAuthHouse();
            } else {
                navigateAfterLogin();
            }
        }
    }

    /**
     * Runs before the overlay and navigation steps in handleLoginResult, so the login is saved and
     * the result set even if the user then leaves through the settings screen.
     */
    private void completeLogin() {
        //操作成功
        LoginHelper.saveLoginedState(currentUser, this, mEtUsername.getText().toString());
        //保存用户名
        Intent intent = new Intent();
        // The caller receives RESULT_OK with the config request built during the room check.
        intent.putExtra("comm_key", setConfigRequest);
        setResult(RESULT_OK, intent);
        SmartUtil.setIsNeedFresh(true);

        // A second package-limited broadcast with loginState 1 tells the app's own receivers the
        // login state changed.
        Intent successIntent = new Intent();
        successIntent.setAction("talleno.login.update");
        successIntent.putExtra("loginState", 1);
        successIntent.setPackage(getPackageName());
        LogonActivity.this.sendBroadcast(successIntent);

        new DoorVoiceHelper(this).initDoorVoice();
        LoginHelper.getPark(parkRepository, App.getAppContext(), false);

        // Both flags are set last: loginCompleted keeps onStop from replacing RESULT_OK, and
        // canSubmit re-enables the login button.
        loginCompleted = true;
        canSubmit = true;
    }


    @Override
    public void onBackPressed() {
        // With a previous user id, back opens the main page instead of the default back action,
        // and this screen is not finished here.
        if (!TextUtils.isEmpty(lastUserId)) {
            MainActivity.launchPage(this, null);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Checks in order the protocol box, an empty phone, the mobile-number pattern and an empty
     * password; the first failure shows a message, clears that field, focuses it and stops.
     */
    private void attemptLogin() {
        if (!mCbUserProtocol.isChecked()) {
            if (null != tipPopup)
                tipPopup.dismiss();
            tipPopup = showTipPopup(mCbUserProtocol, getString(R.string.account_hint_agree_protocol_login));
            return;
        }

        // Store values at the time of the login attempt.
        String username = mEtUsername.getText().toString();
        String password = mEtPassword.getText().toString();
        if (TextUtils.isEmpty(username)) {
            showToastRes2(R.string.account_hint_name);
            mEtUsername.setText("");
            mEtUsername.requestFocus();
            return;
        } else if (!CommonUtil.isMobileNumber(username)) {
            showToastRes2(R.string.account_tel_pattern_wrong);
            mEtUsername.setText("");
            mEtUsername.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showToastRes2(R.string.account_hint_input_pwd);
            mEtPassword.setText("");
            mEtPassword.requestFocus();
            return;
        } else {
            // A manual login is never treated as coming from registration, so the later branches
            // never go to the house-authorization screen for it.
            fromRegistration = false;
            login(username, password, false);
        }
    }

    /**
     * Shows a non-focusable tip above targetView, roughly centred on it, and returns it so the
     * caller can dismiss it later.
     */
    public PopupWindow showTipPopup(View targetView, String displayText) {
        View contentView = LayoutInflater.from(targetView.getContext()).inflate(R.layout.popuw_content_top_arrow_layout, null);
        ((TextView) contentView.findViewById(R.id.tip_text)).setText(displayText);
        // Measuring with 0, 0 uses unspecified specs, giving the content its natural size before
        // the window is created.
        contentView.measure(0, 0);
        int measuredHeight = contentView.getMeasuredHeight();
        int width = targetView.getMeasuredWidth();
        Log.d("TAG", "showTipPopupWindow: width : " + width);

        PopupWindow popupWindow = new PopupWindow(contentView, contentView.getMeasuredWidth(), contentView.getMeasuredHeight(), false);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        // The popup is not focusable and its touch interceptor returns false, so touches outside
        // still reach the screen while the outside-touchable popup closes.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        //如果要添加点击事件该属性要设置为true,同时在setTouchInterceptor内部处理是否需要拦截掉事件
        popupWindow.setFocusable(false);
        //不拦截触摸事件，点击外部popuw消失
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        int[] location = new int[2];
        targetView.getLocationOnScreen(location);
        // x is target left minus 20 dp plus half the target width minus 8 px; for example left
        // 100, width 40 and 20 dp as 60 px gives 52; y is the target top minus the popup height.
        popupWindow.showAtLocation(targetView, Gravity.NO_GRAVITY,
                location[0] - CommonUtil.dpToPx(this, 20.0F) + (width / 2) - 8, location[1] - measuredHeight);

        return popupWindow;
    }

    /**
     * The request is cold, so nothing is sent until subscribeLogin subscribes; navigateToAuth is
     * true only for the registration login.
     */
    private void login(final String username, String password, final boolean navigateToAuth) {
        // canSubmit is cleared right after the progress dialog opens and comes back through
        // resetLoginState or completeLogin.
        if (!canSubmit) return;
        ProgressDlgHelper.openDialog(this);
        canSubmit = false;
        String imeiStr = CommonUtil.getImei(this);

        // The filter runs on the main thread because it can show a toast and start an activity.
        Observable<BaseResponse<User>> loginObservable = apiService.login(username, CommonUtil.encryptPassword(password), imeiStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Func1<BaseResponse<User>, Boolean>() {
                    @Override
                    public Boolean call(BaseResponse<User> userBaseResponse) {
                        // A server failure shows its description and drops the item, so only the
                        // completion action runs and resets the form.
                        if (!userBaseResponse.isSuccess()) {
                            showToast2(userBaseResponse.getDesc());
                            return false;
                        }

                        currentUser = userBaseResponse.getData();
                        // Matching lastUsername returns early, so a login right after registration
                        // never opens the phone check.
                        if (lastUsername != null && lastUsername.equals(username)) {
                            return true;
                        }

                        // 0 不存在 ， 1 存在
                        // 符合二次验证流程
                        if (!TextUtils.isEmpty(currentUser.getIsImeiExist())
                                && currentUser.getIsImeiExist().equals("1")) {
                            // An isImeiExist of "1" sends the user to the phone check and drops
                            // the item; login resumes in onActivityResult with request 311 and
                            // result 312.
                            Intent intent = new Intent(LogonActivity.this, LoginPhoneCheckActivity.class);
                            intent.putExtra("userId", currentUser.getUserId());
                            intent.putExtra("phone", mEtUsername.getText().toString().trim());
                            startActivityForResult(intent, 311);
                        } else {
                            return true;
                        }

                        return false;
                    }
                });

        // 清除 aiotuid
        session.setStringPref("aiotUserId", "");
        // 通知广告状态更新
        ServiceUpdateReceiver.sendLocalBroadcast("com.torsano.oeshop.update.adstate");

        subscribeLogin(loginObservable, navigateToAuth);
    }

    /**
     * Switches to the io thread, replaces the login response with the room-check stream, then
     * returns to the main thread for the callbacks; the login response content itself is not read
     * here.
     */
    private void subscribeLogin(Observable<BaseResponse<User>> loginObservable, boolean navigateToAuth) {
        loginObservable.observeOn(Schedulers.io())
                .flatMap(new Func1<BaseResponse<User>, Observable<BaseResponse<Boolean>>>() {
                    @Override
                    public Observable<BaseResponse<Boolean>> call(BaseResponse<User> userBaseResponse) {
                        return buildAuthCheckObservable();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<Boolean>>(this) {

                    // onCompletedCall and onSuccessedCall are hooks of AuthHttpAction, which
                    // decides which one runs for a given response.
                    @Override
                    public void onCompletedCall(BaseResponse<Boolean> baseResponse) {
                        handleCompleted(baseResponse);
                    }

                    @Override
                    public void onSuccessedCall(BaseResponse<Boolean> baseResponse) {
                        handleLoginResult(baseResponse);
                    }

                    // Saves the login, records the room result and then, by platform level and
                    // overlay permission, starts the two login services and chooses where to go
                    // next.
                    public void handleLoginResult(final BaseResponse<Boolean> baseResponse) {
                        completeLogin();
                        // The check result is true when the auth request succeeded with no rooms,
                        // so hasNoRooms becomes true when it failed or returned at least one room.
                        hasNoRooms = !baseResponse.getData();


                        // From API 26 the services are started with startForegroundService and the
                        // overlay permission is checked first.
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                            //开启悬浮窗权限


                            if(Settings.canDrawOverlays(LogonActivity.this)){

                                // The static loggedIn flag is cleared before each start so both
                                // services run their login again.
                                GwellLoginRegisterIntentService.loggedIn = false;

                                Intent gwellIntent = new Intent(LogonActivity.this, GwellLoginRegisterIntentService.class);
                                gwellIntent.setAction("com.gwell.login");
                                Intent xmIntent = new Intent(LogonActivity.this, XMLoginRegisterIntentService.class);
                                xmIntent.setAction("com.xm.login");

                                startForegroundService(gwellIntent);
                                startForegroundService(xmIntent);

                                Intent successIntent = new Intent("talleno.login.success");
                                successIntent.setPackage(getContext().getPackageName());
                                sendBroadcast(successIntent);

                                // A registration login whose room check returned true goes to
                                // house authorization; every other case leaves through
                                // navigateAfterLogin.
                                if (navigateToAuth && baseResponse.getData()) {
                                    notifyAuthHouse();
                                } else {
                                    navigateAfterLogin();
                                }

                            }else{

                                // Without overlay permission a dialog offers to skip the reminder
                                // or open settings; the settings path finishes in onActivityResult
                                // with request 11.
                                final ConfirmDialog confirmDialog = new ConfirmDialog(LogonActivity.this,"开启悬浮窗权限",
                                        getString(R.string.permission_overlay), "不再提醒", "马上开启", new ConfirmDialog.ConfirmDialogListener() {
                                    @Override
                                    public void onDialogButtonClick(boolean status) {
                                        // On status true the success broadcast is sent and
                                        // navigation happens, but the two login services are not
                                        // started on this path.
                                        if (status) {
                                            //不再提醒
                                            Intent successIntent = new Intent("talleno.login.success");
                                            successIntent.setPackage(getContext().getPackageName());
                                            sendBroadcast(successIntent);


                                            if (navigateToAuth && baseResponse.getData()){
                                                notifyAuthHouse();
                                            } else {
                                                navigateAfterLogin();
                                            }
                                        } else {
                                            //马上开启权限 跳转到app授权页面

                                            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                                    Uri.parse("package:" + LogonActivity.this.getPackageName()));
                                            // The package URI opens the overlay settings page of
                                            // this app rather than the general list.
                                            startActivityForResult(intent, 11);
                                        }
                                    }
                                });

                                confirmDialog.setTitleColor(getResources().getColor(R.color.color_333333));
                                confirmDialog.setContentColor(getResources().getColor(R.color.color_333333));
                                confirmDialog.setPositiveColor(getResources().getColor(R.color.color_20BF7A));
                                confirmDialog.setNegativeColor(getResources().getColor(R.color.color_20BF7A));

                                // Posting to a Handler shows the dialog after the current callback
                                // returns instead of inside it.
                                new Handler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        confirmDialog.show();
                                    }
                                });
                            }
                        }else{

                            // Below API 26 the same service start, broadcast and navigation happen
                            // with plain startService and no overlay check.
                            GwellLoginRegisterIntentService.loggedIn = false;

                            Intent gwellIntent = new Intent(LogonActivity.this, GwellLoginRegisterIntentService.class);
                            gwellIntent.setAction("com.gwell.login");
                            Intent xmIntent = new Intent(LogonActivity.this, XMLoginRegisterIntentService.class);
                            xmIntent.setAction("com.xm.login");

                            startService(gwellIntent);
                            startService(xmIntent);

                            Intent successIntent = new Intent("talleno.login.success");
                            successIntent.setPackage(getContext().getPackageName());
                            sendBroadcast(successIntent);

                            if (navigateToAuth && baseResponse.getData()) {
                                notifyAuthHouse();
                            } else {
                                navigateAfterLogin();
                            }
                        }
                    }

                    // Runs the base completion handling, then re-enables submit and closes the
                    // progress dialog.
                    public void handleCompleted(BaseResponse<Boolean> baseResponse) {
                        super.onCompletedCall(baseResponse);
                        resetLoginState();
                    }
                }, new ThrowableAction(this) {
                    // Any error in the login or room-check chain resets the form and shows the
                    // generic service error.
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        resetLoginState();
                        showToastRes2(R.string.msg_service_error);
                    }
                }, new Action0() {
                    // The completion action also covers an item dropped by the login filter, which
                    // would otherwise leave the dialog open and submit disabled.
                    @Override
                    public void call() {
                        resetLoginState();
                    }
                });
    }

    /**
     * Starts the house-authorization screen through an action limited to this package, clearing
     * any activities above an existing instance.
     */
    private void notifyAuthHouse() {
        Intent intent = new Intent("com.torsano.oeshop.action.NOTIFY_AUTH_HOUSE");
        intent.setPackage(getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Starts the access services, closes the screen when the same user logged in again or opens
     * the main page otherwise, then sets up the video SDK.
     */
    private void navigateAfterLogin() {
        AccessServiceLauncher.startServices(App.getAppContext());
        // A different user, or none remembered, gets the main page so state from the previous
        // account is not reused.
        if (!TextUtils.isEmpty(lastUserId) && lastUserId.equals(currentUser.getUserId())) {
            finish();
        } else {
            MainActivity.launchPage(this, null);
        }

        initVideoSdk();
    }

    /**
     * Signs a request for the video SDK with the current xid and a millisecond timestamp and
     * initializes it, only when the preferences report a logged-in user.
     */
    private void initVideoSdk() {

        AppPreferences appPreferences = UserSession.getPreferences(this);
        if(appPreferences.isLogined()){

            BCVideoSDK bcVideoSDK = BCVideoSDK.Companion.getInstance();
            String appId = "YOUR_APP_ID";
            String appSecret = "YOUR_APP_SECRET";
            String userId = appPreferences.getXid();
            // 计算签名
            HashMap<String, Object> map = new HashMap<>();
            // The same timestamp is written into the signed map and passed to initVideoSDK.
            long timestamp = System.currentTimeMillis();
            map.put("app_id", appId);
            map.put("user_id",userId);
            map.put("timestamp",timestamp);// 时间戳
            map.put("package_name","com.torsano.oeshop");
            // The sign input is the pairs from toPairList, joined as name=value&, followed by
            // app_secret=<secret>, for example
            // "app_id=A&user_id=U&timestamp=T&package_name=P&app_secret=S" in toPairList order.
            // The hex digest is lowercased. The timestamp passed to initVideoSDK must be the same
            // one that was signed.
            LinkedList<ByteUtils.NameValuePair>  list  = ByteUtils.toPairList(map);

            // Each pair adds name=value& in list order, so the secret is always the last pair in
            // the string.
            StringBuilder stringBuilder = new StringBuilder();
            for (ByteUtils.NameValuePair nameValuePair : list) {
                stringBuilder
                        .append(nameValuePair.getName())
                        .append("=")
                        .append(nameValuePair.getValue())
                        .append("&");
            }
            stringBuilder.append("app_secret").append("=").append(appSecret);
            // getBytes() uses the platform default charset, which is UTF-8 on Android.
            String sign = ByteUtils.digestHex(stringBuilder.toString().getBytes());
            org.linphone.mediastream.Log.i("initVideoSDK", "initVideoSDK sign:"+ sign.toLowerCase());

            bcVideoSDK.initVideoSDK(App.getApp(),
                    appId,
                    userId,
                    timestamp,
                    sign.toLowerCase()
            );
        }
    }

    /**
     * Sends a user activity config call, then an auth request for the user's xid and unit, and
     * reduces the auth result to a single Boolean response.
     */
    private Observable<BaseResponse<Boolean>> buildAuthCheckObservable() {
        // The request is kept in the setConfigRequest field so completeLogin can return it to the
        // caller.
        setConfigRequest = new SetConfigRequest();
        setConfigRequest.setXid(currentUser.getXid());
        setConfigRequest.setDid(currentUser.getDid());
        setConfigRequest.setType("0");
        setConfigRequest.setUnitId(session.getUnitId());
        setConfigRequest.setValue("0");
        // A failing config call is turned into an empty formatted response, so it never stops the
        // auth request that follows.
        return apiService.setUserActivityConfig(CommonUtil.objectToMap(setConfigRequest))
                .onErrorReturn(new Func1<Throwable, BaseResponse<Object>>() {
                    @Override
                    public BaseResponse<Object> call(Throwable throwable) {
                        return ApiUtil.formatResponse(null);
                    }
                })
                .flatMap(new Func1<BaseResponse<Object>, Observable<BaseResponse<AuthData>>>() {
                    @Override
                    public Observable<BaseResponse<AuthData>> call(BaseResponse<Object> response) {
                        // The auth request runs whatever the config response held.
                        return authRefreshHelper
                                .getAuthRequest(App.getAppContext(), currentUser.getXid(), session.getUnitId());
                    }
                })
                .map(new Func1<BaseResponse<AuthData>, BaseResponse<Boolean>>() {
                    @Override
                    public BaseResponse<Boolean> call(BaseResponse<AuthData> authDataResponse) {
                        // True only for a successful auth response with null data, null rooms or
                        // an empty room list; for example success with two rooms gives false and
                        // any failure gives false, while code and description are copied from the
                        // auth response.
                        BaseResponse<Boolean> response = ApiUtil.formatResponse(authDataResponse.isSuccess() && (authDataResponse.getData() == null
                                || authDataResponse.getData().getRooms() == null || authDataResponse.getData().getRooms().isEmpty()));
                        response.setCode(authDataResponse.getCode());
                        response.setDesc(authDataResponse.getDesc());
                        return response;
                    }
                });
    }

    /**
     * Shared by the completion, error and empty-result paths so the button is enabled again and
     * the progress dialog closes.
     */
    private void resetLoginState() {
        canSubmit = true;
        ProgressDlgHelper.closeDialog();
    }

    @Override
    protected void onStop() {
        // Runs each time the screen stops; until completeLogin has run it sets RESULT_CANCELED.
        super.onStop();
        // Once completeLogin has run, the RESULT_OK and its extra stay in place.
        if (!loginCompleted) {
            setResult(RESULT_CANCELED);
        }
    }

    @Override
    protected void onDestroy() {
        // Closes any tip still showing so its window does not outlive the activity.
        if (tipPopup != null) {
            tipPopup.dismiss();
        }
        super.onDestroy();
    }

}
