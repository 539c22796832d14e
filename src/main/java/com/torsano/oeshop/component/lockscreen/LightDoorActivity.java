/*
 * Screen that shows and toggles a lock-screen door-opening keep-alive service, driven by two
 * preference flags: whether the service is on and whether auto-start was granted. onCreate injects
 * the preferences and adjusts the layout. onStart reapplies the notify text mode, recomputes the
 * state with refreshStatus and sets manufacturer-specific bottom titles. refreshStatus maps the
 * flags to one of three looks applied by showState, and each click that changes a flag calls it
 * again. Clicks also report numbered actions through trackAction and open system or vendor
 * settings screens, falling back to a dialog or toast when a screen cannot be launched.
 */
package com.torsano.oeshop.component.lockscreen;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.common.widgets.wheelview.LightScreenTextView;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.statistics.reporting.StatisticReporter;

public class LightDoorActivity extends CommunityActivity {

    @BindView(R.id.ll_content)
    ScrollView mLlContent;
    @BindView(R.id.left_back)
    ImageView mLeftBack;
    @BindView(R.id.right_close)
    TextView mRightClose;
    @BindView(R.id.tv_light_door)
    TextView mTvLightDoor;
    @BindView(R.id.look_out)
    TextView mLookOut;
    @BindView(R.id.circle_status)
    TextView mCircleStatus;
    @BindView(R.id.center_button)
    RelativeLayout mCenterButton;
    @BindView(R.id.top_container)
    RelativeLayout mTopContainer;
    @BindView(R.id.title_tip)
    TextView mTitleTip;
    @BindView(R.id.bottom_title1)
    TextView mBottomTitle1;
    @BindView(R.id.bottom_title2)
    TextView mBottomTitle2;
    @BindView(R.id.tv_notify)
    LightScreenTextView mTvNotify;
    @BindView(R.id.tv_auto)
    LightScreenTextView mTvAuto;
    @BindView(R.id.tv_other_hint)
    TextView mTvOtherHint;
    /**
     * Last state passed to showState: 0 sleeping, 1 working, 2 closed. The center button click
     * reads it to pick a tip dialog.
     */
    private int doorState =0;

    /**
     * Holds the service and auto-start flags. It is set by LightDoorActivity_MembersInjector and
     * stays null until inject runs in onCreate.
     */
    AppPreferences lockManager;

    @Override
    protected void onStart() {
        super.onStart();
        // The text mode follows CommonUtil.isLongScreen, the same check refreshStatus needs for
        // the working state.
        mTvNotify.setGetText(CommonUtil.isLongScreen(this));
        // Runs on every start, so returning from a settings screen shows the current flag values.
        refreshStatus();
        updateBottomTitles();
    }

    private void updateBottomTitles() {
        // This match is case-sensitive, unlike adjustLayout, which lower-cases the manufacturer
        // first.
        if (Build.MANUFACTURER.contains("HUAWEI")) {
            mBottomTitle1.setText("华为手机请点击这里");
            mBottomTitle1.setTextColor(this.getResources().getColor(R.color.font_activity_doing));
            mBottomTitle2.setText("开启白名单权限才能体验开门保活");
        } else {
            mBottomTitle1.setText("在唤醒状态下获取最佳开门体验");
            mBottomTitle1.setTextColor(this.getResources().getColor(R.color.font_gray6));
            mBottomTitle2.setText("可在手机管家中将蓝湾app加入白名单");
        }
    }

    /**
     * Service off always wins and shows closed (2). Working (1) needs both the auto-start flag and
     * isLongScreen. Any other mix, for example service on with auto-start false, shows sleeping
     * (0).
     */
    private void refreshStatus() {
        if(!lockManager.isScreenOpenDoor()){
            showState(2);
        }else if(lockManager.isAutoStart()&&CommonUtil.isLongScreen(this)){
            showState(1);
        }else {
            showState(0);
        }
    }

    @Override
    protected int resetFontScale() {
        return R.layout.activity_light_door_final;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
        adjustLayout();
    }

    private void adjustLayout(){
        // 根据手机系统版本或型号调整View位置
        if (CommonUtil.isAboveLollipop()) {
            // Below Lollipop no status-bar padding is added.
            mLlContent.setPadding(0,CommonUtil.getStatusBarHeight(getResources()),0,0);
        }

        String manufacturer = Build.MANUFACTURER;
        // A null manufacturer becomes an empty string, so the contains check below cannot throw
        // and simply fails.
        if (manufacturer == null) {
            manufacturer = "";
        } else {
            manufacturer = manufacturer.toLowerCase();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manufacturer.contains("huawei")) {
            // 8.0及以上华为手机显示提示
            SpannableString ss = new SpannableString(mTvOtherHint.getText().toString());
            // Colors characters 0 to 4 of the current hint text red. setSpan throws if that text
            // is shorter than five characters.
            ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.font_red)), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvOtherHint.setText(ss);
            mTvOtherHint.setVisibility(View.VISIBLE);

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTvNotify.getLayoutParams();
            // The params are changed in place without setLayoutParams. This takes effect because
            // onCreate runs before the first layout pass.
            layoutParams.topMargin += getResources().getDimensionPixelOffset(R.dimen.space5);
        } else {
            mTvOtherHint.setVisibility(View.GONE);
        }
    }


    /**
     * Stores the state, then restyles the top area, center button, status text and right action.
     * Any value other than 0, 1 or 2 still updates doorState but changes no views.
     */
    void showState(int state) {
        this.doorState = state;
        switch (state) {
            case 0://休眠状态
                // Only the sleeping state pulses the center button. The other two states clear the
                // animation, so it stops when leaving sleep.
                startAlphaAnimation();
                mTopContainer.setBackgroundResource(R.drawable.shape_gradient_color_sleep);
                mCircleStatus.setText(R.string.light_door_status_sleep);
                mCircleStatus.setTextColor(getResources().getColor(R.color.circle_textcolor));
                mTvLightDoor.setTextColor(getResources().getColor(R.color.circle_textcolor));
                mCenterButton.setBackgroundResource(R.mipmap.sleep_bg);
                mRightClose.setText(R.string.close_service);
                mRightClose.setTextColor(getResources().getColor(R.color.font_activity_signup_doing));
                mLookOut.setTextColor(getResources().getColor(R.color.look_out_gray));
                break;
            case 1://工作状态
                mCenterButton.clearAnimation();
                mTopContainer.setBackgroundResource(R.drawable.shape_gradient_color_work);
                mCircleStatus.setText(R.string.light_door_status_work);
                mCircleStatus.setTextColor(getResources().getColor(R.color.background_activity_signup_doing));
                mTvLightDoor.setTextColor(getResources().getColor(R.color.background_activity_signup_doing));
                mCenterButton.setBackgroundResource(R.mipmap.work_bg);
                mRightClose.setText(R.string.close_service);
                mRightClose.setTextColor(getResources().getColor(R.color.background_white));
                mLookOut.setTextColor(getResources().getColor(R.color.look_out_white));
                break;

            case 2://已关闭
                mCenterButton.clearAnimation();
                mTopContainer.setBackgroundResource(R.drawable.shape_gradient_color_close);
                mCircleStatus.setText(R.string.light_door_status_close);
                mCircleStatus.setTextColor(getResources().getColor(R.color.font_primary));
                mTvLightDoor.setTextColor(getResources().getColor(R.color.font_primary));
                mCenterButton.setBackgroundResource(R.mipmap.close_bg);
                // Only the closed state labels the right action as open. This matches
                // toggleService, which enables the service when the flag is off and asks to close
                // it otherwise.
                mRightClose.setText(R.string.open_service);
                mRightClose.setTextColor(getResources().getColor(R.color.font_activity_signup_doing));
                mLookOut.setTextColor(getResources().getColor(R.color.look_out_gray));
                break;
        }
    }

    void startAlphaAnimation() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.alpha_light_screen);
        mCenterButton.startAnimation(animation);
    }


    /**
     * Only states 0 and 1 have a message. Any other value returns before a dialog is built.
     */
    private void showTipDialog(int status) {
        String title = "温馨提示";
        String message = "";
        switch (status) {
            case 0:
                message = "在睡觉呢,可通过以下两步唤醒我哟";
                break;
            case 1:
                message = "在工作呢,请不要打扰我哦!";
                break;
            default:
                return;
        }

        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("知道了",null)
                .show();
    }

    /**
     * Shown when no known settings screen exists for the manufacturer or when launching one
     * throws.
     */
    private void showAutoStartHint(){
        new AlertDialog.Builder(this).setTitle("提示").
                setMessage("请在手机设置或手机管家中开启蓝湾App自启动权限!").
                setPositiveButton("知道了",null).show();
    }



    /**
     * The flag is cleared only on OK, followed by reporting action 4 and refreshing to the closed
     * look. Cancel only dismisses.
     */
    private void confirmCloseService(){
        new AlertDialog.Builder(this).setTitle("确定要关闭亮屏保活服务吗?").setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                lockManager.setScreenOpenDoor(false);
                trackAction(4);
                refreshStatus();
            }
        }).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }
    /**
     * Turning the service off needs confirmation but turning it on does not. Enabling reports
     * action 3 and refreshes, which shows working or sleeping depending on auto-start and the
     * screen check.
     */
    private void toggleService(){
        if(lockManager.isScreenOpenDoor()){
            confirmCloseService();
        }else {
            lockManager.setScreenOpenDoor(true);
            trackAction(3);
            refreshStatus();
        }
    }

    /**
     * One handler for all seven bound click targets, dispatched by view id.
     */
    @OnClick({R.id.left_back,R.id.right_close,R.id.center_button,R.id.bottom_title1,R.id.bottom_title2,R.id.tv_notify,R.id.tv_auto})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_back:
                finish();
                break;
            case R.id.right_close:
                toggleService();
                break;
            case R.id.bottom_title1:
            case R.id.bottom_title2:
                openHuaweiProtectSettings();
                break;
            case R.id.center_button:
                // In the closed state the center button does nothing.
                if (doorState == 0 || doorState == 1) {
                    showTipDialog(doorState);
                }

                break;
            case R.id.tv_notify:
                trackAction(1);
                try {
                    // If no activity handles this action, startActivity throws
                    // ActivityNotFoundException, which is caught below and shown as a toast.
                    Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, "低版本无此设置项", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_auto:
                trackAction(2);
                // The auto-start flag is set on tap, before the settings screen opens and whether
                // or not it opens. The refresh can therefore already show working.
                lockManager.setAutoStart(true);
                refreshStatus();
                openAutoStartSettings();
                break;
        }
    }

    private void openHuaweiProtectSettings(){
        // On any other manufacturer this method does nothing. On a match it tries one vendor
        // screen and shows a toast if launching it throws.
        if (Build.MANUFACTURER.contains("HUAWEI")) {
            try {
                Intent intent = new Intent("/");
                ComponentName cn = new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity");
                // The explicit component selects which activity starts.
                intent.setComponent(cn);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this,"请去手机管家中打开 蓝湾 白名单",Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void openAutoStartSettings(){
        try {
            // Case-sensitive substring checks are tried in order, and the first match opens that
            // vendor's startup-management screen. An unmatched manufacturer, or any exception from
            // startActivity such as a missing or non-exported activity, ends in the auto-start
            // hint dialog.
            if (Build.MANUFACTURER.contains("Xiaomi")) {
                Intent intent = new Intent("/");
                ComponentName componentName = new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity");
                intent.setComponent(componentName);
                startActivity(intent);
            } else if (Build.MANUFACTURER.contains("Meizu")) {
                Intent intent = new Intent("/");
                ComponentName comp = new ComponentName("com.meizu.safe", "com.meizu.safe.permission.SmartBGActivity");
                intent.setComponent(comp);
                startActivity(intent);
            } else if (Build.MANUFACTURER.contains("HUAWEI")) {
                Intent intent = new Intent("/");
                ComponentName comp = new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity");
                intent.setComponent(comp);
                startActivity(intent);
            } else if (Build.MANUFACTURER.contains("OPPO")) {
                Intent intent = new Intent("/");
                ComponentName comp = new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.startupapp.StartupAppListActivity");
                intent.setComponent(comp);
                startActivity(intent);
            } else if (Build.MANUFACTURER.contains("vivo")) {
                Intent intent = new Intent("/");
                ComponentName comp = new ComponentName("com.iqoo.secure", "com.iqoo.secure.MainGuideActivity");
                intent.setComponent(comp);
                startActivity(intent);
            } else if (Build.MANUFACTURER.contains("Coolpad")) {
                Intent intent = new Intent("/");
                ComponentName comp = new ComponentName("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity");
                intent.setComponent(comp);
                startActivity(intent);
            }else {
                showAutoStartHint();
            }
        } catch (Exception e) {
            e.printStackTrace();
            showAutoStartHint();
        }
    }


    /**
     * Action numbers used in this class: 1 is the notify settings tap, 2 the auto-start tap, 3
     * service enabled and 4 service disabled.
     */
    void trackAction(int action) {
        // The key is the prefix plus the action number, so action 3 gives lpkm/3. The timestamp is
        // sent in whole seconds by integer division.
        String key = "lpkm/" + action;
        StatisticReporter.getInstance().reportAction(key, null, System.currentTimeMillis() / 1000);
    }
}
