/*
 * Builds the account settings screen, where each row either flips a setting stored in
 * AppPreferences or opens another screen or system page. onCreate fills switchStates from the
 * preferences, loads the function configs, wires click listeners and then paints every toggle from
 * the stored values. Two toggles, car lock and video merchant, are not saved locally first: the
 * whole switchStates map is encoded, uploaded through MainApi, and the local flag flips only when
 * the server succeeds. The logout and host-switch paths clear the session; host switching also
 * schedules a relaunch and ends the process.
 */
package com.torsano.oeshop.component.me.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.torsano.accesscontrol.util.BluetoothHelper;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.cwidget.dialog.ConfirmDialog;
import com.torsano.greendao.FunctionConfig;
import com.torsano.host.HostConfig;
import com.torsano.host.listener.HostSelectListener;
import com.torsano.host.model.bean.HostItem;
import com.torsano.host.dialog.HostSelectDialog;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.MainApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.tools.FunctionConfigHelper;
import com.torsano.oeshop.common.tools.IllnessesHelper;
import com.torsano.oeshop.common.tools.NotificationPermissionHelper;
import com.torsano.oeshop.common.tools.OEHelper;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;
import com.torsano.oeshop.common.tools.SelfStartingPermissionHelper;
import com.torsano.oeshop.common.tools.SmartUtil;
import com.torsano.oeshop.common.updateapp.AppUpdateHelper;
import com.torsano.oeshop.component.family.activity.VisitorSettingsActivity;
import com.torsano.oeshop.component.main.fragment.LightScreenSettingDialog;
import com.torsano.oeshop.component.lockscreen.LightDoorActivity;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.ConfigInfo;
import com.torsano.oeshop.models.User;
import com.torsano.oeshop.models.request.UserConfigParams;
import com.torsano.oeshop.models.request.XidParams;
import com.torsano.oeshop.services.AlarmPlayService;
import com.torsano.oeshop.services.GwellLoginRegisterIntentService;
import com.torsano.oeshop.session.UserSession;
import com.torsano.statistics.reporting.StatisticReporter;
import com.talleno.talkback.api.TalkBackApi;
import com.p2p.core.P2PHandler;

import example.com.smarthome.SmartHome;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action2;
import rx.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class SettingsActivity extends CommunityActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    @BindView(R.id.ll_communite_containter)
    LinearLayout mLlCommuniteContainter;
    @BindView(R.id.iv_mobile_communit_type)
    ImageButton mIvMobileCommunitType;
    @BindView(R.id.v_communit_divider)
    View mVCommunitDivider;
    @BindView(R.id.ll_host_enviroment)
    LinearLayout mLlHostEnviroment;
    @BindView(R.id.tv_host_enviroment)
    TextView mTvHostEnviroment;
    @BindView(R.id.v_line_of_enviroment)
    View mVlineOfEnviroment;
    @BindView(R.id.ll_add_shortcut)
    LinearLayout mLlAddShortcut;
    @BindView(R.id.ll_add_upload_plate_shortcut)
    LinearLayout mLlAddUploadPlateShortcut;
    @BindView(R.id.ll_video_setting)
    LinearLayout mLlVideoSetting;
    @BindView(R.id.tv_visitor_video)
    TextView mTvVisitorVideo;
    @BindView(R.id.iv_video_merchant)
    ImageButton mIvVideoMerchant;
    @BindView(R.id.tv_cache)
    TextView mTvCache;
    @BindView(R.id.tv_version_number)
    TextView mTvVersionNumber;
    @BindView(R.id.sk_adjust_sensitivity)
    SeekBar mSkAdjustSensitivity;
    @BindView(R.id.tv_door_voice)
    TextView mTvDoorVoice;

    @BindView(R.id.ib_door_voice)
    ImageButton mIbDoorVoice;
    @BindView(R.id.ib_light_screen)
    ImageButton mIbLightScreen;
    @BindView(R.id.iv_lock_car)
    ImageButton mTglLockCar;
    @BindView(R.id.tv_car_lock)
    TextView mTvCarLock;
    @BindView(R.id.screen_on_opendoor)
    View mOpenDoor;
    @BindView(R.id.ll_video_merchant)
    LinearLayout mLlVideoMerchant;
    @BindView(R.id.about_us)
    LinearLayout mAboutUs;
    @BindView(R.id.ll_check_update)
    LinearLayout mLlCheckUpdate;
    @BindView(R.id.ll_clean_cache)
    LinearLayout mLlCleanCache;
    @BindView(R.id.ll_login_out)
    LinearLayout mLlLoginOut;
    @BindView(R.id.ll_account_log_out)
    LinearLayout mLlAccountLogOut;
    @BindView(R.id.ll_use_notification)
    View mVUseNotify;
    @BindView(R.id.ll_allow_background_start_app_permit)
    LinearLayout mLlBackgroundStartApp;
    @BindView(R.id.ll_auto_start_set)
    View mVAutoStart;

    final private int defaultMode = 1;
    /**
     * Set from the loaded home function configs; when it is null or not open, the car lock toggle
     * never gets a click listener.
     */
    private FunctionConfig carLockConfig;//车辆管控
    private FunctionConfig merchantConfig;
    private FunctionConfig alarmConfig;
    /**
     * Holds every persisted flag this screen reads and writes, including the door voice, screen
     * unlock, BLE mode and sensitivity values.
     */
    private AppPreferences prefs = UserSession.getPreferences(this);
    /**
     * Holds the switch flags under their config keys; it is encoded as a whole by
     * ConfigInfo.encodeContent on each upload, so it must match prefs except for the one key being
     * changed.
     */
    private HashMap<String, Boolean> switchStates = new HashMap<>();

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Saves the sensitivity only when the finger lifts, so a drag writes one value rather than one
     * per progress step.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        prefs.setAdjustSensitivity(mSkAdjustSensitivity.getProgress());
    }

    @Override
    protected int resetFontScale() {
        return R.layout.activity_setting;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The calls below run in a set order: injection first, because apiService is used by later
        // clicks. loadFunctionConfigs must run before setupClickListeners, which reads
        // carLockConfig. The toggle icons are painted last.
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
        // Created here and released in onDestroy, which therefore assumes onCreate has run.
        appUpdateHelper = new AppUpdateHelper(this);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        syncSwitchStates();
        loadFunctionConfigs();
        setupClickListeners();
        refreshToggleStates();
    }


    /**
     * 加载功能配置信息
     */
    private void loadFunctionConfigs() {
        FunctionConfigHelper funcHelper = new FunctionConfigHelper();
        // Each config's function id, parsed as a short, selects the field it is stored in; ids not
        // listed are ignored. A non-numeric or out-of-range id makes Short.parseShort throw
        // NumberFormatException, which aborts onCreate.
        List<FunctionConfig> homeFuncConfigs = funcHelper.loadHomeFunctionConfig();
        for (FunctionConfig cfg : homeFuncConfigs) {
            int funcId = Short.parseShort(cfg.getFunctionId());
            switch (funcId) {
                case 1011:
                    carLockConfig = cfg;
                    break;
                case 1015:
                    merchantConfig = cfg;
                    break;
                case 1009:
                    alarmConfig = cfg;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 同步开关状态
     */
    private void syncSwitchStates() {
        // Reloads every key from prefs, so it also serves as the rollback after a failed upload; a
        // later upload then starts from the stored values, not the rejected ones.
        switchStates.put("unit.notice.enabled", prefs.isUnitNoticeEnabled());
        switchStates.put("activity.push.enabled", prefs.isActivityPushEnabled());
        switchStates.put("security.push.enabled", prefs.isSecurityPushEnabled());
        switchStates.put("order.msg.enabled", prefs.isOrderMsgEnabled());
        switchStates.put("car.lock.enabled", prefs.isCarLockEnabled());
        switchStates.put("car.authorization.enabled", prefs.isCarAuthorizationEnabled());
        switchStates.put("video.merchant.enabled", prefs.isVideoMerchantEnabled());
    }



    /**
     * 设置点击监听器
     */
    private void setupClickListeners() {
        // 车辆管控
        if (this.carLockConfig == null || carLockConfig.getIsOpen() != 1) {
            // With no open config the label is greyed and the toggle gets no listener, so the
            // iv_lock_car case in onClick cannot fire.
            mTvCarLock.setTextColor(getResources().getColor(R.color.font_negative));
        } else {
            mTglLockCar.setOnClickListener(this);
        }

        // 亮屏开门
        mOpenDoor.setOnClickListener(this);
        // Hides the screen-on open-door entry in control mode; its listener is still set, but a
        // gone view receives no clicks.
        refreshOpenDoorVisibility();

        // 其它
        mLlAddShortcut.setOnClickListener(this);
        mLlAddUploadPlateShortcut.setOnClickListener(this);
        mLlCleanCache.setOnClickListener(this);
        mVAutoStart.setOnClickListener(this);
        mVUseNotify.setOnClickListener(this);
        mLlCheckUpdate.setOnClickListener(this);
        mLlLoginOut.setOnClickListener(this);
        mSkAdjustSensitivity.setOnSeekBarChangeListener(this);
        mIvMobileCommunitType.setOnClickListener(this);
        mAboutUs.setOnClickListener(this);
        mLlAccountLogOut.setOnClickListener(this);
        //门禁声音
        mIbDoorVoice.setOnClickListener(this);
        //开锁锁屏亮屏

        mIbLightScreen.setOnClickListener(this);
        mLlVideoSetting.setOnClickListener(this);
        mIvVideoMerchant.setOnClickListener(this);
        // The host environment row is not wired here; refreshHostEnvironment sets its listener
        // only when the row is shown.
        mLlBackgroundStartApp.setOnClickListener(this);
    }

    /**
     * 刷新亮屏开门的显示
     */
    private void refreshOpenDoorVisibility() {
        IllnessesHelper helper = new IllnessesHelper();
        if (helper.isControlModel()) {
            mOpenDoor.setVisibility(View.GONE);
        } else {
            mOpenDoor.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 刷新开关状态
     */
    private void refreshToggleStates() {
        //车辆管控和视频商家按钮状态
        mTglLockCar.setBackgroundResource(prefs.isCarLockEnabled() ? R.mipmap.toggle_button_on
                : R.mipmap.toggle_button_off);
        mIvVideoMerchant.setBackgroundResource(prefs.isVideoMerchantEnabled() ? R.mipmap.toggle_button_on
                : R.mipmap.toggle_button_off);
        //门禁声音
        boolean doorVoiceEnable = prefs.getBooleanPref("pref_door_voice", true);
        mIbDoorVoice.setBackgroundResource(doorVoiceEnable ? R.mipmap.toggle_button_on : R.mipmap.toggle_button_off);
        //开锁锁屏亮屏
        boolean lightEnable = prefs.isScreenOpenDoor();
        mIbLightScreen.setBackgroundResource(lightEnable ? R.mipmap.toggle_button_on : R.mipmap.toggle_button_off);
        //隐藏蓝牙开关
        if (!BluetoothHelper.getInstance(this).isSupported()) {
            // Without Bluetooth support the whole BLE/Wi-Fi row and its divider are hidden;
            // otherwise the icon shows which transport is selected, not an on/off state.
            mLlCommuniteContainter.setVisibility(View.GONE);
            mVCommunitDivider.setVisibility(View.GONE);
        } else {
            mIvMobileCommunitType.setBackgroundResource(prefs.isUseBle() ? R.mipmap.toggle_button_onblue : R.mipmap.toggle_button_onwifi);
        }

        // Build.MANUFACTURER is matched by case-sensitive substring, so only manufacturer strings
        // containing these exact uppercase words hide the background-start row.
        if (Build.MANUFACTURER.contains("HUAWEI") || Build.MANUFACTURER.contains("OPPO")) {
            mLlBackgroundStartApp.setVisibility(View.GONE);
        } else {
            mLlBackgroundStartApp.setVisibility(View.VISIBLE);
        }

        refreshCacheAndVersion();
        initSensitivitySeekBar();
        refreshHostEnvironment();
    }

    /**
     * 初始化滑动条
     */
    private void initSensitivitySeekBar() {
        // The slider range is 0 to 5000, so a stored sensitivity above 5000 shows as the maximum.
        mSkAdjustSensitivity.setMax(5000);
        mSkAdjustSensitivity.setProgress(prefs.getAdjustSensitivity());

    }

    private void refreshCacheAndVersion() {
        try {
            // Any exception while sizing the cache folder or reading the version name is
            // swallowed, so both labels keep their previous text.
            mTvCache.setText(CommonUtil.formatFileSize(CommonUtil.getFolderSize(this.getCacheDir())));
            mTvVersionNumber.setText(CommonUtil.getVersionName(this));
        } catch (Exception e) {
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Shows a toast and returns false when offline, letting callers stop before opening a progress
     * dialog or sending a request.
     */
    private boolean checkNetworkAvailable() {
        boolean isOnline = CommonUtil.isNetworkAvailable(this);
        if (!isOnline) {
            showToastRes(R.string.me_setting_need_network);
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_lock_car:
                toggleCarLock();
                break;
            case R.id.ll_account_log_out:
                startActivity(AccountLogoutRiskTipActivity.class);
                break;
            case R.id.ll_clean_cache:
                // The cache directory is emptied first, and the refresh that follows sizes it
                // again, so the label shows the size after deletion.
                CommonUtil.deleteFile(this.getCacheDir().getAbsolutePath(), false);
                refreshCacheAndVersion();
                break;
            case R.id.ll_check_update:
                checkForUpdate();
                break;
            case R.id.ll_login_out:
                handleLogout();
                break;
            case R.id.ib_door_voice:
                // Reads the current value with its default of true, inverts it, stores it and
                // repaints the icon; the change takes effect at once and is not uploaded.
                boolean doorVoiceEnable = !prefs.getBooleanPref("pref_door_voice", true);
                prefs.setBooleanPref("pref_door_voice", doorVoiceEnable);
                mIbDoorVoice.setBackgroundResource(doorVoiceEnable ? R.mipmap.toggle_button_on : R.mipmap.toggle_button_off);
                break;
            case R.id.ib_light_screen:
                // When screen unlock is off, it is not switched on directly. The dialog's callback
                // decides the outcome: toPage 1 with param 0 closes the dialog and turns the flag
                // on only when auto-start is recorded and notifications are enabled, otherwise it
                // stays off. toPage 1 with param 5 only records auto-start as set.
                if (!prefs.isScreenOpenDoor()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("show_module", 2);
                    LightScreenSettingDialog dialog = LightScreenSettingDialog.newInstance(bundle);
                    dialog.show(getSupportFragmentManager(), "");
                    dialog.setResultCallback(new Action2<Integer, Integer>() {

                        @Override
                        public void call(Integer toPage, Integer param) {
                            if (toPage == 1) {
                                if (param == 0) {
                                    dialog.dismiss();
                                    if (prefs.isAutoStart()
                                            && NotificationManagerCompat.from(SettingsActivity.this).areNotificationsEnabled()) {
                                        mIbLightScreen.setBackgroundResource(R.mipmap.toggle_button_on);
                                        prefs.setScreenOpenDoor(true);
                                    } else {
                                        mIbLightScreen.setBackgroundResource(R.mipmap.toggle_button_off);
                                        prefs.setScreenOpenDoor(false);
                                    }
                                } else if (param == 5) {
                                    prefs.setAutoStart(true);
                                }
                            }
                        }
                    });
                } else {
                    // When screen unlock is already on, this branch turns it off and reports
                    // statistic 4.
                    if (prefs.isScreenOpenDoor()) {
                        mIbLightScreen.setBackgroundResource(R.mipmap.toggle_button_off);
                        prefs.setScreenOpenDoor(false);
                        sendStatistic(4);
                    } else {
                        mIbLightScreen.setBackgroundResource(R.mipmap.toggle_button_on);
                        prefs.setScreenOpenDoor(true);
                        sendStatistic(3);
                    }
                }

                break;
            case R.id.ll_auto_start_set:
                sendStatistic(2);
                // Auto-start is recorded as set before the system page opens, without checking
                // what the user does there.
                prefs.setAutoStart(true);
                SelfStartingPermissionHelper.goToSelfStartingSetting(this);
                break;
            case R.id.ll_allow_background_start_app_permit:
                SelfStartingPermissionHelper.jumpPermissionSetting(this);
                break;
            case R.id.iv_mobile_communit_type:
                toggleMobileCommunity();
                break;
            case R.id.about_us:
                startActivity(AboutUsActivity.class);
                break;
            case R.id.ll_use_notification:
                sendStatistic(1);
                NotificationPermissionHelper.openNotificationSetting(this);
                break;
            case R.id.iv_video_merchant:
                toggleVideoMerchant();
                break;
            case R.id.ll_host_enviroment:
                chooseHostEnvironment();
                break;
            case R.id.ll_add_shortcut:
                // The toast shows before the shortcut is requested, and both shortcut rows use the
                // same message resource.
                Toast.makeText(getApplicationContext(), R.string.me_setting_hint_onekey_opendoor_shortcut_added, Toast.LENGTH_SHORT).show();
                OEHelper.createOneKeyOpenDoorShortCut(this, true);
                break;
            case R.id.ll_add_upload_plate_shortcut:
                Toast.makeText(getApplicationContext(), R.string.me_setting_hint_onekey_opendoor_shortcut_added, Toast.LENGTH_SHORT).show();
                OEHelper.createUploadPlateShortCut(this, true);
                break;
            case R.id.ll_video_setting:
                // Opens the visitor settings screen with the extra type set to 2.
                startActivity(new Intent(this, VisitorSettingsActivity.class).putExtra("type", 2));
                break;
            case R.id.screen_on_opendoor:
                startActivity(LightDoorActivity.class);
                break;
        }
    }

    /**
     * 切换视频商家开关
     */
    private void toggleVideoMerchant() {

        if (!checkNetworkAvailable()) {
            return;
        }
        // Stores the inverse of the saved flag only in the map that gets uploaded; prefs changes
        // later, in updateUserConfig's success path.
        switchStates.put("video.merchant.enabled", !prefs.isVideoMerchantEnabled());
        //上传配置信息
        String config = ConfigInfo.encodeContent(switchStates);
        updateUserConfig(config, mIvVideoMerchant);

    }

    /**
     * Builds the report path by concatenation, for example type 3 gives "lpkm/3", and stamps it
     * with the current time in whole seconds (milliseconds divided by 1000).
     */
    void sendStatistic(int type) {
        String url = "lpkm" + "/" + type;
        StatisticReporter.getInstance().reportAction(url, null, System.currentTimeMillis() / 1000);
    }

    /**
     * 刷新内网外网切换显示
     */
    private void refreshHostEnvironment() {
        // When shown, the row displays the current host and becomes clickable here; when hidden,
        // it has no listener.
        if (HostConfig.isHostEnvironmentHidden()) {
            mVlineOfEnviroment.setVisibility(View.GONE);
            mLlHostEnviroment.setVisibility(View.GONE);
        } else {
            mVlineOfEnviroment.setVisibility(View.VISIBLE);
            mLlHostEnviroment.setVisibility(View.VISIBLE);
            mTvHostEnviroment.setText(HostConfig.getCurrentHost());
            mLlHostEnviroment.setOnClickListener(this);
        }
    }


    /**
     * 选择内网外网
     */
    private void chooseHostEnvironment() {
        HostSelectDialog.showHostDialog(SettingsActivity.this, new HostSelectListener() {
            @Override
            public void onHostSelected(HostItem hostItem) {
                mTvHostEnviroment.setText(hostItem.getName());
                //切换host之后退出
                Intent restartIntent = new Intent("com.torsano.oeshop.action.DOORSERVICE_NOTIFY_CLICK");
                restartIntent.setPackage(getPackageName());
                restartIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // The alarm must be set before System.exit below, because it is what relaunches
                // the app after the process ends; FLAG_ONE_SHOT lets the PendingIntent fire once.
                PendingIntent restartPendingIntent = PendingIntent.getActivity(getApplicationContext(), 0,
                        restartIntent, PendingIntent.FLAG_ONE_SHOT);
                AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100,
                        restartPendingIntent); //100毫秒后通过restartPendingIntent
                // restartPendingIntent立即启动应用
                User.clearUserMsg(SettingsActivity.this, true);
                SmartHome.getInstance(App.getAppContext()).setType(1).clear().sync();
                XidParams xidParams = new XidParams();
                // The logout request is fired asynchronously and its handlers do nothing; the
                // process is ended right after subscribing.
                apiService.logout(CommonUtil.objectToMap(xidParams)).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new AuthHttpAction(SettingsActivity.this) {
                    @Override
                    public void onFailedCall(Object obj) {
                        handleFailure((BaseResponse) obj);
                    }

                    @Override
                    public void onSuccessedCall(Object obj) {
                        handleSuccess((BaseResponse) obj);
                    }

                    public void handleFailure(BaseResponse baseResponse) {
                    }

                    public void handleSuccess(BaseResponse<User> commonResponse) {
                    }
                }, new ThrowableAction(SettingsActivity.this));
                // Every activity is finished before System.exit(0), so nothing from the old host
                // remains when the alarm relaunches the app.
                App app = (App) getApplication();
                app.finishAllActivities();
                try {
                    System.exit(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 处理注销
     */
    private void handleLogout() {
        // Unlike checkNetworkAvailable, the offline case here shows the service error message.
        boolean isOnline = CommonUtil.isNetworkAvailable(this);
        if (!isOnline) {
            showToastRes(R.string.msg_service_error);
            return;
        }
        showLogoutDialog();
    }

    /**
     * 显示注销对话框
     */
    private void showLogoutDialog() {
        final ConfirmDialog dialog = new ConfirmDialog(this,
                getString(R.string.me_dialog_title),
                getString(R.string.me_setting_hint_do_logout),
                getString(R.string.me_setting_dialog_btn_cancel),
                getString(R.string.me_setting_logout_sure), new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onDialogButtonClick(boolean bPositive) {
                // performLogout runs only when the dialog reports false for the button pressed.
                if (!bPositive) {
                    performLogout();
                }
            }
        });
        dialog.setTitleColor(getResources().getColor(R.color.color_333333));
        dialog.setContentColor(getResources().getColor(R.color.color_333333));
        dialog.setPositiveColor(getResources().getColor(R.color.color_20BF7A));
        dialog.setNegativeColor(getResources().getColor(R.color.color_20BF7A));

        // A Handler created on the main thread posts the show, so the dialog appears on a later
        // main-thread message, not inside the click handler.
        final Handler mHandler = new Handler();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                dialog.show();
            }
        });
    }

    /**
     * 执行注销操作
     */
    private void performLogout() {
        // The progress dialog opened here is closed on server failure, on success, or if building
        // the request throws; handleFailure also passes the response to the base handler.
        ProgressDlgHelper.openDialog(this);
        XidParams xidParams = new XidParams();
        try {
            apiService.logout(CommonUtil.objectToMap(xidParams)).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new AuthHttpAction(SettingsActivity.this) {
                @Override
                public void onFailedCall(Object obj) {
                    handleFailure((BaseResponse) obj);
                }

                @Override
                public void onSuccessedCall(Object obj) {
                    handleSuccess((BaseResponse) obj);
                }

                public void handleFailure(BaseResponse baseResponse) {
                    super.onFailedCall(baseResponse);
                    ProgressDlgHelper.closeDialog();
                }

                public void handleSuccess(BaseResponse<User> commonResponse) {
                    // On success the session is torn down in order: talk-back service, P2P link,
                    // login flag, stored user data. Then the progress dialog closes and JPush is
                    // asked for all tags with sequence number 8.
                    TalkBackApi.getInstance(SettingsActivity.this).stopTalkBackService();
                    P2PHandler.getInstance().p2pDisconnect();
                    GwellLoginRegisterIntentService.loggedIn = false;
                    User.clearUserMsg(SettingsActivity.this, true);
                    ProgressDlgHelper.closeDialog();
                    JPushInterface.getAllTags(getContext(), 8);

                    //关闭警报
                    Intent onIntent = new Intent(SettingsActivity.this, AlarmPlayService.class);
                    onIntent.setAction("com.talleno.playalarm.close");
                    // From Android O on, starting a service from the background is restricted, so
                    // the close-alarm intent goes through startForegroundService there and through
                    // startService before that.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        startForegroundService(onIntent);
                    } else {
                        startService(onIntent);
                    }
                    //刷新智能控制页面
                    SmartUtil.setIsNeedFresh(true);
                    SmartHome.getInstance(App.getAppContext()).setType(1).clear().sync();
                    finish();
                }
            }, new ThrowableAction(SettingsActivity.this));
        } catch (Exception e) {
            e.printStackTrace();
            ProgressDlgHelper.closeDialog();
        }
    }

    /**
     * Assigned in onCreate; checkForUpdate and onDestroy both use it.
     */
    private AppUpdateHelper appUpdateHelper = null;

    /**
     * 检查更新
     */
    private void checkForUpdate() {
        boolean isOnline = CommonUtil.isNetworkAvailable(this);
        if (!isOnline) {
            showToastRes(R.string.me_setting_need_network);
            return;
        }
        ProgressDlgHelper.openDialog(this);
        // Runs the update check in the foreground with a progress dialog. The listener shows a "no
        // update" toast when flag is 2, and closes the dialog only while isResumedFlag() is true.
        appUpdateHelper.setIsbgDown(false);
        appUpdateHelper.startUpdate(this, new AppUpdateHelper.OnUpdateStateListener() {

            @Override
            public void OnUpdateStateLinsener(int flag) {
                if (isResumedFlag()) {
                    if (flag == 2) {
                        Toast.makeText(SettingsActivity.this, "没有更新", Toast.LENGTH_SHORT).show();
                    }
                    ProgressDlgHelper.closeDialog();
                }
            }
        });
    }

    /**
     * 切换移动社区开关
     */
    private void toggleMobileCommunity() {
        // The new value is the inverse of the stored BLE choice. If it differs from OEHelper's
        // recommendation, the user must confirm first. Example: BLE is off, so enable is true; if
        // the recommendation is false, the dialog is shown, and the change is applied only when
        // the callback reports false.
        final boolean enable = !prefs.isUseBle();
        if (enable != OEHelper.isRecommendBleOpen(this)) {
            final ConfirmDialog dialog = new ConfirmDialog(this,
                    getString(R.string.me_dialog_title),
                    getString(R.string.me_setting_hint_no_fit),
                    getString(R.string.me_setting_dialog_btn_cancel),
                    getString(R.string.me_setting_dialog_btn_sure),
                    new ConfirmDialog.ConfirmDialogListener() {

                        @Override
                        public void onDialogButtonClick(boolean bPositive) {
                            if (!bPositive) {
                                setMobileCommunityEnabled(enable);
                            }
                        }

                    });

            dialog.setTitleColor(getResources().getColor(R.color.color_333333));
            dialog.setContentColor(getResources().getColor(R.color.color_333333));
            dialog.setPositiveColor(getResources().getColor(R.color.color_20BF7A));
            dialog.setNegativeColor(getResources().getColor(R.color.color_20BF7A));

            final Handler mHandler = new Handler();
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    dialog.show();
                }
            });
        } else {
            setMobileCommunityEnabled(enable);
        }
    }

    /**
     * 设置移动社区开关
     */
    private void setMobileCommunityEnabled(boolean enable) {
        // Saves the choice and repaints the icon as BLE or Wi-Fi; nothing is uploaded.
        prefs.setUseBle(enable);
        mIvMobileCommunitType.setBackgroundResource(enable ? R.mipmap.toggle_button_onblue :
                R.mipmap.toggle_button_onwifi);
    }

    /**
     * 切换车辆管控开关
     */
    private void toggleCarLock() {
        if (!checkNetworkAvailable()) {
            return;
        }
        // Same pattern as toggleVideoMerchant: only the uploaded map gets the inverted car lock
        // flag until the server confirms it.
        switchStates.put("car.lock.enabled", !prefs.isCarLockEnabled());
        //上传配置信息
        String config = ConfigInfo.encodeContent(switchStates);
        updateUserConfig(config, mTglLockCar);

    }

    /**
     * 更新用户配置
     */
    private void updateUserConfig(final String config, final ImageButton imageButton) {
        // Opens a progress dialog and uploads the encoded switch map. Success flips the stored
        // flag belonging to the button passed in; a failed response or an error resyncs the map
        // from prefs, so the toggle keeps its old state.
        ProgressDlgHelper.openDialog(SettingsActivity.this);
        UserConfigParams compiledBean = new UserConfigParams(1, config, 1);
        apiService.setUserConfig(CommonUtil.objectToMap(compiledBean))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction(this) {
                    @Override
                    public void onFailedCall(Object obj) {
                        handleFailure((BaseResponse) obj);
                    }

                    @Override
                    public void onSuccessedCall(Object obj) {
                        handleSuccess((BaseResponse) obj);
                    }

                    public void handleFailure(BaseResponse responseBody) {
                        super.onFailedCall(responseBody);
                        ProgressDlgHelper.closeDialog();
                        //上传配置失败，重新初始化开关状态
                        syncSwitchStates();
                        // The toast appears only for a server failure response; the error path
                        // below resyncs and closes the dialog without one.
                        showToastRes(R.string.me_setting_hint_upload_failed);
                    }

                    public void handleSuccess(BaseResponse baseResponse) {
                        // The button id selects which flag to flip. Example: car lock stored as
                        // enabled, map sent with false, server succeeds: isCarLockEnabled() is
                        // true, so "0" is stored and the icon turns off, matching the uploaded
                        // map.
                        switch (imageButton.getId()) {
                            case R.id.iv_lock_car:
                                //保存更新状态
                                prefs.setCarLockEnabled(prefs.isCarLockEnabled() ? "0" : "1");
                                //更新开关图标
                                mTglLockCar.setBackgroundResource(prefs.isCarLockEnabled() ?
                                        R.mipmap.toggle_button_on :
                                        R.mipmap.toggle_button_off);
                                break;
                            case R.id.iv_video_merchant:
                                //保存更新状态
                                prefs.setVideoMerchantEnabled(prefs.isVideoMerchantEnabled() ? "0":"1");
                                //更新开关图标
                                mIvVideoMerchant.setBackgroundResource(prefs.isVideoMerchantEnabled() ?
                                                R.mipmap.toggle_button_on :
                                                R.mipmap.toggle_button_off);
                                break;
                        }
                        ProgressDlgHelper.closeDialog();
                    }
                }, new ThrowableAction(this) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        ProgressDlgHelper.closeDialog();
                        syncSwitchStates();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Releases the receiver held by the update helper before the base class tears the activity
        // down.
        appUpdateHelper.unRegisterReceiver();
        super.onDestroy();
    }

    /**
     * Injected in onCreate by App.getAppComponent().inject; used for the logout and user-config
     * requests.
     */
    @Inject
    MainApi apiService;
}
