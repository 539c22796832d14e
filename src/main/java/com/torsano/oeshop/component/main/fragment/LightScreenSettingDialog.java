/*
 * Shows a non-cancelable permission guide dialog that switches between panels for notification
 * permission, auto-start permission and a settings hint, and reports each user choice to a
 * caller-supplied Action2 as a pair of integers. onCreateView inflates and binds the views,
 * onStart sizes the window and blocks cancelling, and onActivityCreated reads the "show_module"
 * argument to pick the first panel and shows or hides rows based on Build.MANUFACTURER. onClick
 * sends each tap to system settings screens, the statistics reporter or the callback. The close
 * and next-time buttons pick their callback codes from whichever panel is visible, so panel state
 * and reported results are linked through view visibility.
 */
package com.torsano.oeshop.component.main.fragment;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torsano.oeshop.R;
import com.torsano.oeshop.common.tools.NotificationPermissionHelper;
import com.torsano.oeshop.common.tools.SelfStartingPermissionHelper;
import com.torsano.statistics.reporting.StatisticReporter;

import me.nereo.multi_image_selector.utils.ScreenUtils;
import rx.functions.Action2;

/**
 * Implements OnKeyListener so that onKey can handle the back key while the dialog is on screen.
 */
public class LightScreenSettingDialog extends DialogFragment implements DialogInterface.OnKeyListener {

    @BindView(R.id.tv_huawei_show)
    View mVHuaweiShow;
    @BindView(R.id.tv_huawei_show_1)
    View mVHuaweiShow1;
    @BindView(R.id.ll_background_start_app_permit)
    LinearLayout mLlBackgroundStartApp;
    @BindView(R.id.iv_dialog_close)
    View mVDialogClose;
    @BindView(R.id.ll_setting_entry)
    View mVSettingEntry;
    @BindView(R.id.ll_setting_hint)
    View mVSettingHint;
    @BindView(R.id.ll_open_notification)
    View mVOpenNotification;
    @BindView(R.id.ll_auto_start_setting)
    View mVAutoStartSetting;
    @BindView(R.id.tv_never_hint_again)
    View mVNeverHintAgain;
    @BindView(R.id.v_divider)
    View mVDivider;

    /**
     * Cached in onCreateView and read in onStart for the screen size, so it is null until the view
     * has been created.
     */
    private Context context;
    /**
     * Stays 0 unless the arguments supply "show_module"; only the values 2 and 3 select a panel in
     * onActivityCreated.
     */
    private int showModule;
    /**
     * Set through setResultCallback; onClick calls it with no null check, so it must be set before
     * the user can tap any button that reports a result.
     */
    private Action2<Integer, Integer> resultCallback;

    /**
     * The bundle may carry an int "show_module" and a boolean "never_hint_again", both read in
     * onActivityCreated.
     */
    public static LightScreenSettingDialog newInstance(Bundle bundle) {
        LightScreenSettingDialog dialog = new LightScreenSettingDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getContext();
        // A window feature has to be requested before the dialog's content is set, and
        // DialogFragment sets the content only after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        assert inflater != null;
        View view = inflater.inflate(R.layout.dialog_light_screen, container);
        // Fills the @BindView fields; onActivityCreated and the show methods depend on this having
        // run first.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            // With cancelling disabled, this listener still receives key events, so onKey decides
            // what BACK does.
            dialog.setOnKeyListener(this);
            Window win = dialog.getWindow();
            if (win != null) {
                // Width is 18/25 of the screen width in integer arithmetic: for example, 1080 * 18
                // = 19440, and 19440 / 25 = 777 pixels. Height follows the content.
                win.setLayout(ScreenUtils.getScreenSize(context).x * 18 /25, ViewGroup.LayoutParams.WRAP_CONTENT);
                win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle arguments = getArguments();
        // With null arguments, showModule stays 0 and neither panel method below runs.
        if (arguments != null)
            showModule = arguments.getInt("show_module");
        // contains is a case-sensitive substring test on the manufacturer string, and these hint
        // rows also require API 26 (O) or higher.
        if (Build.MANUFACTURER.contains("HUAWEI") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mVHuaweiShow.setVisibility(View.VISIBLE);
            mVHuaweiShow1.setVisibility(View.VISIBLE);
        } else {
            mVHuaweiShow.setVisibility(View.GONE);
            mVHuaweiShow1.setVisibility(View.GONE);
        }
        // 华为及oppo无需设置后台启动app权限
        if (Build.MANUFACTURER.contains("HUAWEI") || Build.MANUFACTURER.contains("OPPO")) {
            mLlBackgroundStartApp.setVisibility(View.GONE);
        } else {
            mLlBackgroundStartApp.setVisibility(View.VISIBLE);
        }
        // Any other value leaves the panels as the layout declares them.
        if (showModule == 2) {
            showOpenNotificationState();
        } else if (showModule == 3) {
            // Only a non-null bundle can set showModule to 3, so arguments is non-null in this
            // branch.
            assert arguments != null;
            boolean neverHintAgain = arguments.getBoolean("never_hint_again", false);
            showAutoStartState(neverHintAgain);
        }
    }

    @OnClick({R.id.tv_never_hint_again, R.id.ll_background_start_app_permit, R.id.ll_open_notify_permit, R.id.tv_goto_open, R.id.ll_set_auto_start, R.id.tv_know_it, R.id.tv_next_time, R.id.iv_dialog_close, R.id.tv_open_permission})
    public void onClick(View view) {
        Log.v("Linky", "onClick");
        switch (view.getId()) {
            case R.id.tv_never_hint_again:
                resultCallback.call(3, 4);
                break;
            case R.id.iv_dialog_close:
                // The notification panel is tested first; when neither panel is visible, (0, 0) is
                // reported.
                if (mVOpenNotification.getVisibility() == View.VISIBLE) {
                    resultCallback.call(1, 0);
                } else if (mVAutoStartSetting.getVisibility() == View.VISIBLE) {
                    resultCallback.call(3, 0);
                } else {
                    resultCallback.call(0, 0);
                }
                break;
            case R.id.tv_next_time:
                // Same decision as for the close button, so both exits report identical codes for
                // the same panel.
                if (mVOpenNotification.getVisibility() == View.VISIBLE) {
                    resultCallback.call(1, 0);
                } else if (mVAutoStartSetting.getVisibility() == View.VISIBLE) {
                    resultCallback.call(3, 0);
                } else {
                    resultCallback.call(0, 0);
                }
                break;

            case R.id.tv_open_permission:
                resultCallback.call(0, 2);
                break;
            case R.id.ll_open_notify_permit:
                trackAction(1);
                // The tap is reported before leaving for the settings screen.
                NotificationPermissionHelper.openNotificationSetting(getActivity());
                break;


            case R.id.ll_background_start_app_permit:
                SelfStartingPermissionHelper.jumpPermissionSetting(getActivity());
                break;
            case R.id.ll_set_auto_start:
                trackAction(2);
                // The callback fires after the attempt even when the attempt falls back to the
                // hint dialog, so the caller cannot tell whether a settings screen opened.
                openAutoStartSettings();
                resultCallback.call(1, 5);
                break;
            case R.id.tv_goto_open:
                trackAction(2);
                SelfStartingPermissionHelper.goToSelfStartingSetting(getActivity());
                resultCallback.call(3, 5);
                break;
            case R.id.tv_know_it:
                resultCallback.call(2, 3);
                break;
            default:
                break;
        }
    }

    void trackAction(int type){
        // For example, type 2 gives the id "lpkm/2"; the timestamp is in whole seconds.
        String id = "lpkm/"+type;
        StatisticReporter.getInstance().reportAction(id,null,System.currentTimeMillis()/1000L);
    }

    /**
     * The manufacturer checks run in order and the first substring match wins; an unmatched device
     * gets the generic hint dialog. The catch sends any launch failure, such as an activity
     * missing on that device, to the same dialog.
     */
    private void openAutoStartSettings() {
        try {
            if (Build.MANUFACTURER.contains("Xiaomi")) {
                Intent intent = new Intent("/");
                ComponentName cn = new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity");
                intent.setComponent(cn);
                startActivity(intent);

            } else if (Build.MANUFACTURER.contains("Meizu")) {
                Intent intent = new Intent("/");
                ComponentName cn = new ComponentName("com.meizu.safe", "com.meizu.safe.permission.SmartBGActivity");
                intent.setComponent(cn);
                startActivity(intent);

            } else if (Build.MANUFACTURER.contains("HUAWEI")) {
                Intent intent = new Intent("/");
                ComponentName cn = new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity");
                intent.setComponent(cn);
                startActivity(intent);

            } else if (Build.MANUFACTURER.contains("OPPO")) {
                // For this manufacturer the app's system details page opens instead of an explicit
                // component.
                openAppDetailSettings(getActivity());

            } else if (Build.MANUFACTURER.contains("vivo")) {
                Intent intent = new Intent("/");
                ComponentName cn = new ComponentName("com.iqoo.secure", "com.iqoo.secure.MainGuideActivity");
                intent.setComponent(cn);
                startActivity(intent);

            } else if (Build.MANUFACTURER.contains("Coolpad")) {
                Intent intent = new Intent("/");
                ComponentName cn = new ComponentName("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity");
                intent.setComponent(cn);
                startActivity(intent);

            } else {
                showAutoStartDialog(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            showAutoStartDialog(null);
        }
    }

    /**应用详情页面*/
    public void openAppDetailSettings(Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//FLAG_ACTIVITY_NEW_TASK启动Activity的标记，这个标记的意思是在一个新的task中启动activity
        if (Build.VERSION.SDK_INT >= 9) {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The data becomes a URI of the form "package:" followed by this app's package name,
            // which the details screen uses to pick the app.
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));//存储当前Intent的数据
        } else if (Build.VERSION.SDK_INT <= 8) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }
        context.startActivity(intent);
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true consumes the first BACK press, so it cannot close the dialog; repeat
        // events of a held key return false and are left to default handling.
        return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
    }


    /**
     * Each call in this class passes null, which shows the generic message; a non-null argument is
     * shown as the message text.
     */
    private void showAutoStartDialog(String modelName) {
        if (modelName != null) {
            new AlertDialog.Builder(getContext())
                    .setTitle("提示")
                    .setMessage(modelName)
                    .setPositiveButton("知道了", null)
                    .show();
        } else {
            new AlertDialog.Builder(getContext())
                    .setTitle("提示")
                    .setMessage("请在手机设置或手机管家中开启示例App自启动权限!")
                    .setPositiveButton("知道了", null)
                    .show();
        }

    }


    public void setResultCallback(Action2<Integer, Integer> resultCallback) {
        this.resultCallback = resultCallback;
    }


    /**
     * Hides the close button as well, so this panel can only be left through its own buttons. Like
     * the other show methods, it must run after view binding.
     */
    public void showSettingHintState() {
        mVDialogClose.setVisibility(View.GONE);
        mVSettingEntry.setVisibility(View.GONE);
        mVOpenNotification.setVisibility(View.GONE);
        mVSettingHint.setVisibility(View.VISIBLE);
        mVAutoStartSetting.setVisibility(View.GONE);
    }

    /**
     * Each show method sets all four panels, hiding the entry panel and showing just one other.
     */
    public void showOpenNotificationState() {
        mVDialogClose.setVisibility(View.VISIBLE);
        mVSettingEntry.setVisibility(View.GONE);
        mVOpenNotification.setVisibility(View.VISIBLE);
        mVSettingHint.setVisibility(View.GONE);
        mVAutoStartSetting.setVisibility(View.GONE);
    }

    public void showAutoStartState(boolean neverHintAgain) {
        mVDialogClose.setVisibility(View.VISIBLE);
        mVSettingEntry.setVisibility(View.GONE);
        mVOpenNotification.setVisibility(View.GONE);
        mVSettingHint.setVisibility(View.GONE);
        mVAutoStartSetting.setVisibility(View.VISIBLE);
        // The divider and the never-hint link are always toggled together.
        if (neverHintAgain) {
            mVDivider.setVisibility(View.VISIBLE);
            mVNeverHintAgain.setVisibility(View.VISIBLE);
        } else {
            mVDivider.setVisibility(View.GONE);
            mVNeverHintAgain.setVisibility(View.GONE);
        }
    }

}
