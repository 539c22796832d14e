/*
 * Static helpers for an Android app: foreground and network checks, push-alias changes through
 * JPush on a background executor, house-authorisation gates that return a status, open an activity
 * or show a ConfirmDialog, home-screen shortcut pinning, permission arrays for feature areas,
 * syncing names and numbers into the system contacts provider, clearing cached image folders, and
 * a BLE suitability check. Most methods stand alone and read no shared state. The only static
 * state is phoneInfo, which only isInsert reads and appends to. Contact sync runs from
 * InsertPhoneNumAndNameToContacts, which de-duplicates by number and looks up existing raw
 * contacts, into InsertContacts, which writes the raw_contacts and data rows.
 */
package com.torsano.oeshop.common.tools;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.database.Cursor;
import android.graphics.drawable.Icon;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.torsano.accesscontrol.util.BluetoothHelper;
import com.torsano.cwidget.dialog.ConfirmDialog;
import com.torsano.greendao.House;
import com.torsano.greendao.Permission;
import com.torsano.lib.executor.TaskExecutor;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.dao.HouseDao;
import com.torsano.oeshop.common.Const;
import com.torsano.oeshop.component.auth.activity.AuthHousesActivity;
import com.torsano.oeshop.component.auth.activity.AuthSelectAddrActivity;
import com.torsano.oeshop.component.car.activity.UploadPlateActivity;
import com.torsano.oeshop.component.family.activity.OpenDoorActivity;
import com.torsano.oeshop.component.hiplay.activity.CreateHiplayActivity;
import com.torsano.oeshop.component.main.activity.MainActivity;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.session.DaoHelper;
import com.torsano.oeshop.session.UserSession;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OEHelper {

    /**
     * Holds one-entry maps of number to name. Only isInsert reads or appends to it, and nothing in
     * this class removes entries, so it keeps every distinct pair seen since the process started.
     */
    static List<Map<String, String>> phoneInfo = new ArrayList<>();

    /**
     * Asks ActivityManager for the single most recent task and compares that task's top activity
     * package with the fixed package name. A null or empty task list gives false.
     */
    public static boolean isAppOnForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
        return tasks != null && tasks.size() > 0
                && "com.torsano.oeshop".equals(tasks.get(0).topActivity.getPackageName());
    }


    /**
     * 通知版本更新
     *
     * @param context
     */
    public static void notifyUpdateApp(Context context) {
        // Only shows the update message as a toast and starts no download or activity.
        CommonUtil.showToastResId(context, R.string.msg_need_update);
    }

    /**
     * 设置推送别名，别名为空时删除别名
     *
     * @param context
     * @param xid 别名 ID
     */
    public static void setAlias(final Context context, final String xid) {
        // The JPush call runs on the shared TaskExecutor, so this returns before the alias is
        // changed. Both calls use sequence number 1.
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // TextUtils.isEmpty treats null and "" alike, so cleanAlias's "" takes the delete
                // branch.
                if (TextUtils.isEmpty(xid))
                    JPushInterface.deleteAlias(context, 1);
                else
                    JPushInterface.setAlias(context.getApplicationContext(), 1, xid);
            }
        });
    }

    /**
     * Returns {width, height} in pixels as the resources report them for the current
     * configuration, e.g. {1080, 1920} on a 1080x1920 portrait screen.
     */
    public static int[] getDisplayMetrics(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int widthPixels = dm.widthPixels;
        int heightPixels = dm.heightPixels;
        return new int[]{widthPixels, heightPixels};
    }

    /**
     * 提示业主认证
     *
     * @param context
     * @param msgId
     */
    public static Const.HouseStatus hasAuthHouse(final Activity context, int msgId) {
        // Decides among three outcomes using two checkAuth calls on the stored unit id. If the
        // false-flag check fails, it returns OWN with no UI. If the true-flag check fails, it
        // shows a dialog and returns WATTING. Otherwise it opens address selection and returns
        // NOTHING.
        HouseDao houseDao = DaoHelper.getHouseDao(context);
        AppPreferences preference = UserSession.getPreferences(context);
        if (!houseDao.checkAuth(preference.getUnitId(), false)) {
            return Const.HouseStatus.OWN;
        } else if (!houseDao.checkAuth(preference.getUnitId(), true)) { //房屋审核待通过
            // The message comes from msgId, the negative button uses the exit label and the
            // positive button uses the re-login label. Strings are read through the application
            // context, so the dialog text does not depend on the activity's resources.
            final ConfirmDialog mDialog = new ConfirmDialog(context, "", context.getApplicationContext().getString(msgId),
                    context.getApplicationContext().getString(R.string.name_exit),
                    context.getApplicationContext().getString(R.string.name_relogin),
                    new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onDialogButtonClick(boolean confirm) {
                            if (confirm) {    // 重新登记
                                context.startActivity(new Intent(context, AuthHousesActivity.class));
                            } else {
                                // Cancel goes back to the main page. The caller is finished
                                // afterwards unless it is MainActivity itself, which would
                                // otherwise close the page just brought up.
                                MainActivity.launchPage(context, null);
                                if (!(context instanceof MainActivity)) {
                                    context.finish();
                                }
                            }
                        }
                    });
            mDialog.setTitleColor(context.getApplicationContext().getResources().getColor(R.color.color_333333));
            mDialog.setContentColor(context.getApplicationContext().getResources().getColor(R.color.color_333333));
            mDialog.setPositiveColor(context.getApplicationContext().getResources().getColor(R.color.color_20BF7A));
            mDialog.setNegativeColor(context.getApplicationContext().getResources().getColor(R.color.color_20BF7A));
            // The Handler binds to the calling thread's Looper, so callers must be on a thread
            // with one, normally the main thread. Posting delays show() until the current message
            // is done, and WATTING is returned first.
            new android.os.Handler().post(new Runnable() {
                @Override
                public void run() {
                    mDialog.show();
                }
            });
            // The dialog answer arrives later through the listener, so callers get WATTING before
            // the user has chosen anything.
            return Const.HouseStatus.WATTING;
        } else {  //没有通过审核的房屋
            // Sends the user to pick an address and explains why with a toast, and the NOTHING
            // result lets the caller stop its own flow.
            context.startActivity(new Intent(context, AuthSelectAddrActivity.class));
            CommonUtil.showToastResId(context, R.string.auth_msg_no_houses);
            return Const.HouseStatus.NOTHING;
        }
    }

    /**
     * 提示业主认证
     * 检查是否有房屋
     *
     * @param context
     * @return OWN:有房屋；NOTHING:没有房屋
     */
    public static Const.HouseStatus haveAuthHouse(final Activity context) {
        // Looks only at whether getHouses(false) returns any house, with no second check. A null
        // or empty list opens address selection and returns NOTHING.
        List<House> houseList = DaoHelper.getHouseDao(context).getHouses(false);
        if (null != houseList && houseList.size() > 0) {
            return Const.HouseStatus.OWN;
        } else {  //没有房屋信息
            context.startActivity(new Intent(context, AuthSelectAddrActivity.class));
            CommonUtil.showToastResId(context, R.string.auth_msg_no_houses);
            return Const.HouseStatus.NOTHING;
        }
    }

    /**
     * Runs the same two checkAuth tests as the msgId overload but returns nothing. The first
     * outcome opens CreateHiplayActivity with the from-list extra set to true, and the other two
     * only show an informational dialog.
     */
    public static void hasAuthHouse(final Activity context) {
        HouseDao houseDao = DaoHelper.getHouseDao(context);
        AppPreferences preference = UserSession.getPreferences(context);
        if (!houseDao.checkAuth(preference.getUnitId(), false)) {
            Intent intent = new Intent(context, CreateHiplayActivity.class);
            intent.putExtra(CreateHiplayActivity.EXTRA_FROM_ACTIVITY_LIST, true);
            context.startActivity(intent);
        } else if (!houseDao.checkAuth(preference.getUnitId(), true)) { //房屋审核待通过
            // The negative label is "" and the listener does nothing, so the dialog only informs
            // and is dismissed with the confirm button. Unlike the msgId overload, no title colour
            // is set.
            final ConfirmDialog mDialog = new ConfirmDialog(context, "",
                    context.getString(R.string.myhiplay_hint_house_waittingaudit), "",
                    context.getString(R.string.name_confirm),
                    new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onDialogButtonClick(boolean confirm) {
                        }
                    });
            mDialog.setContentColor(context.getApplicationContext().getResources().getColor(R.color.color_333333));
            mDialog.setPositiveColor(context.getApplicationContext().getResources().getColor(R.color.color_20BF7A));
            mDialog.setNegativeColor(context.getApplicationContext().getResources().getColor(R.color.color_20BF7A));
            new android.os.Handler().post(new Runnable() {
                @Override
                public void run() {
                    mDialog.show();
                }
            });
        } else {  //没有通过审核的房屋
            // Same dialog shape as the pending branch, differing only in the message resource.
            final ConfirmDialog mDialog = new ConfirmDialog(context, "",
                    context.getString(R.string.myhiplay_hint_nohouse), "",
                    context.getString(R.string.name_confirm),
                    new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onDialogButtonClick(boolean confirm) {
                        }
                    });
            mDialog.setContentColor(context.getApplicationContext().getResources().getColor(R.color.color_333333));
            mDialog.setPositiveColor(context.getApplicationContext().getResources().getColor(R.color.color_20BF7A));
            mDialog.setNegativeColor(context.getApplicationContext().getResources().getColor(R.color.color_20BF7A));
            new android.os.Handler().post(new Runnable() {
                @Override
                public void run() {
                    mDialog.show();
                }
            });
        }
    }

    /**
     * 清空别名
     *
     * @param context
     */
    public static void cleanAlias(Context context) {
        // Passes "" so setAlias takes its delete branch.
        setAlias(context, "");
    }

    /**
     * 判断网络是否连接
     *
     * @param context
     * @return
     */
    public static boolean isConnected(Context context) {
        // Returns false when there is no active network, when getActiveNetworkInfo gives null, or
        // when the network is available but not yet connected.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo info = cm.getActiveNetworkInfo();

        return info != null && info.isAvailable() && info.isConnected();

    }

    /**
     * 创建一键开门快捷方式
     *
     * @param context
     * @param isReplace
     */
    public static void createOneKeyOpenDoorShortCut(Context context, boolean isReplace) {
        // On API 26 and above it asks ShortcutManager to pin a shortcut, and nothing happens if
        // the launcher does not support pinning. Below 26 it sends the legacy install broadcast,
        // which depends on the launcher handling it.
        String title = context.getString(R.string.main_name_open_door);
        Intent shortCutIntent = new Intent(context.getApplicationContext(), OpenDoorActivity.class);
        // NEW_TASK is needed because the shortcut starts the activity from the launcher, outside
        // any task of this app.
        shortCutIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ShortcutManager shortcutManager = (ShortcutManager) context.getSystemService(Context.SHORTCUT_SERVICE);
            if (shortcutManager != null && shortcutManager.isRequestPinShortcutSupported()) {
                // A ShortcutInfo intent must carry an action, otherwise the builder rejects it, so
                // ACTION_VIEW is added for this explicit-component intent.
                shortCutIntent.setAction(Intent.ACTION_VIEW);
                // The fixed id "open_door_id" makes repeated requests refer to the same shortcut
                // rather than creating new ones.
                ShortcutInfo shortcutInfo = new ShortcutInfo.Builder(context, "open_door_id")
                        .setIcon(Icon.createWithResource(context, R.mipmap.iv_door_open))
                        .setShortLabel(title)
                        .setIntent(shortCutIntent)
                        .build();
                // The success callback is an explicit broadcast to the BroadcastReceiver class
                // with request code 0. All three shortcut methods build this same intent, so with
                // FLAG_UPDATE_CURRENT they resolve to one shared PendingIntent.
                Intent pinnedShortcutCallbackIntent = new Intent(context, BroadcastReceiver.class);
                PendingIntent successCallback = PendingIntent.getBroadcast(context, 0, pinnedShortcutCallbackIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                shortcutManager.requestPinShortcut(shortcutInfo, successCallback.getIntentSender());
            }
        } else {
            // The legacy broadcast needs the launcher install-shortcut permission that
            // getInstallShortCutPermission supplies.
            Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
            //快捷方式名称
            shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, title);
            shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(context.getApplicationContext(), R.mipmap.iv_door_open));
            shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortCutIntent);
            context.sendBroadcast(shortcut);
        }
    }

    /**
     * 创建一键电梯快捷方式
     *
     * @param context
     * @param b
     */
    public static void createOneKeyLiftShortCut(Context context, boolean b) {
        // Unlike the other two shortcut methods, this one targets an action string limited to this
        // package by setPackage rather than a named activity class.
        String title = context.getString(R.string.family_elevator_launcher);

        Intent shortCutIntent = new Intent("com.torsano.action.Lift");
        shortCutIntent.setPackage(context.getPackageName());
        shortCutIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ShortcutManager shortcutManager = (ShortcutManager) context.getSystemService(Context.SHORTCUT_SERVICE);
            if (shortcutManager != null && shortcutManager.isRequestPinShortcutSupported()) {
                // The intent was built with its action already set, so it keeps that action and
                // ACTION_VIEW is not used here.
                if (shortCutIntent.getAction() == null) {
                    shortCutIntent.setAction(Intent.ACTION_VIEW);
                }
                // "lift_id" keeps repeated pin requests tied to one shortcut.
                ShortcutInfo shortcutInfo = new ShortcutInfo.Builder(context, "lift_id")
                        .setIcon(Icon.createWithResource(context, R.mipmap.ic_lift_launcher))
                        .setShortLabel(title)
                        .setIntent(shortCutIntent)
                        .build();
                Intent pinnedShortcutCallbackIntent = new Intent(context, BroadcastReceiver.class);
                PendingIntent successCallback = PendingIntent.getBroadcast(context, 0, pinnedShortcutCallbackIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                shortcutManager.requestPinShortcut(shortcutInfo, successCallback.getIntentSender());
            }

        } else {
            // Pre-API-26 path: the legacy install broadcast carries the same implicit action
            // intent.
            Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
            //快捷方式名称
            shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, title);
            shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(context.getApplicationContext(), R.mipmap.ic_lift_launcher));
            shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortCutIntent);
            context.sendBroadcast(shortcut);
        }
    }

    /**
     * 创建车牌上传快捷方式
     *
     * @param context
     * @param b
     */
    public static void createUploadPlateShortCut(Context context, boolean b) {
        // Same two-path structure as the open-door shortcut, with the upload-plate activity, icon
        // and the id "upload_plate_id".
        String title = context.getString(R.string.main_name_upload_plate);
        Intent shortCutIntent = new Intent(context.getApplicationContext(), UploadPlateActivity.class);
        shortCutIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ShortcutManager shortcutManager = (ShortcutManager) context.getSystemService(Context.SHORTCUT_SERVICE);
            if (shortcutManager != null && shortcutManager.isRequestPinShortcutSupported()) {
                // The action is required by ShortcutInfo, just as in the open-door shortcut.
                shortCutIntent.setAction(Intent.ACTION_VIEW);
                ShortcutInfo shortcutInfo = new ShortcutInfo.Builder(context, "upload_plate_id")
                        .setIcon(Icon.createWithResource(context, R.mipmap.iv_park_upload))
                        .setShortLabel(title)
                        .setIntent(shortCutIntent)
                        .build();
                Intent pinnedShortcutCallbackIntent = new Intent(context, BroadcastReceiver.class);
                PendingIntent successCallback = PendingIntent.getBroadcast(context, 0, pinnedShortcutCallbackIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                shortcutManager.requestPinShortcut(shortcutInfo, successCallback.getIntentSender());
            }

        } else {
            // Pre-API-26 launchers receive the legacy install broadcast instead.
            Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
            //快捷方式名称
            shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, title);
            shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(context.getApplicationContext(), R.mipmap.iv_park_upload));
            shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortCutIntent);
            context.sendBroadcast(shortcut);
        }
    }

    /**
     * Each permission getter returns a new array on every call, so callers may change it freely.
     * This one, getLiftAppPermission and getCarAppPermission list the same five permissions.
     */
    public static String[] getAccessAppPermission() {
        // 电梯，门禁，车闸
        return new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.CHANGE_WIFI_STATE,
                Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN,
        };
    }

    /**
     * Used where a device identifier has to be read.
     */
    public static String[] getDeviceIdPermission() {
        return new String[]{Manifest.permission.READ_PHONE_STATE};
    }

    /**
     * Same five permissions as getAccessAppPermission.
     */
    public static String[] getLiftAppPermission() {
        return new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.CHANGE_WIFI_STATE,
                Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN,
        };
    }

    /**
     * Same five permissions again, kept as a separate getter for the car feature.
     */
    public static String[] getCarAppPermission() {
        return new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.CHANGE_WIFI_STATE,
                Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN
        };
    }

    /**
     * Covers camera, audio recording, storage and wake lock for the talk-back feature.
     */
    public static String[] getTalkBackAppPermission() {
        return new String[]{
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA,
                Manifest.permission.CHANGE_WIFI_STATE,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.WAKE_LOCK,
        };
    }

    /**
     * Both storage permissions together, matching the pair clearCrashImage checks before deleting.
     */
    public static String[] getStoragePermission() {
        return new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
    }

    /**
     * Returns only the overlay permission.
     */
    public static String[] getOpenRedPermissoin() {
        return new String[]{
                Manifest.permission.SYSTEM_ALERT_WINDOW
        };
    }

    /**
     * Returns only the camera permission.
     */
    public static String[] getCameraPermission() {
        return new String[]{
                Manifest.permission.CAMERA
        };
    }

    /**
     * On API 19 and above it returns the launcher install-shortcut permission, and below that an
     * empty array, so callers have nothing to request.
     */
    public static String[] getInstallShortCutPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return new String[]{
                    "com.android.launcher.permission.INSTALL_SHORTCUT"
            };
        } else {
            return new String[]{};
        }
    }

    /**
     * Read and write are requested together because the contact sync both queries and inserts.
     */
    public static String[] getReadAndWriteContactsPermission() {
        return new String[]{
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS,
        };
    }

    /**
     * Fine, coarse and extra-commands location permissions.
     */
    public static String[] getLocationPermission(){
        return new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS
        };
    }


    /**
     * Inflates the custom dialog layout with a null parent and sets it as the view. Callers still
     * add titles or buttons and create the dialog themselves.
     */
    public static AlertDialog.Builder createDialogBuilder(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View v = LayoutInflater.from(context).inflate(R.layout.view_custom_dialog, null);
        builder.setView(v);
        return builder;
    }

    /**
     * First collapses the list into a number-to-name map and skips entries with an empty name or
     * number. A repeated number keeps the last name, e.g. [(A,111),(B,111),(A,222)] becomes
     * {111:B, 222:A}. Each entry then gets a contact added, a number added to an existing contact,
     * or nothing.
     */
    public static void InsertPhoneNumAndNameToContacts(Context context,
                                                       List<Permission> newList) {
        try {
            HashMap<String, String> hashMap = new HashMap<>();
            //遍历集合 存入map
            for (Permission permission : newList) {
                String name = permission.getShowName();
                String phoneNum = permission.getShowTelephone();
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phoneNum)) {
                    continue;
                }
                hashMap.put(phoneNum, name);
            }
            // If nothing usable remains, it returns before touching the contacts provider.
            if (hashMap.isEmpty()) {
                return;
            }
            Set<Map.Entry<String, String>> entry = hashMap.entrySet();
            Cursor rawContactsCursor = null;
            Uri rawContactIdUri = null;
            Cursor phoneNumcursor = null;
            Long mRawContactId;
            String phoneNum;
            String displayName;
            boolean isUpdate;

            Uri date_Uri = android.provider.ContactsContract.Data.CONTENT_URI;

            try {
                rawContactIdUri = Phone.CONTENT_URI;

                for (Map.Entry<String, String> ent : entry) {

                    // The previous entry's cursor is closed before a new query. Each entry queries
                    // again, so contacts inserted for earlier entries are seen.
                    if (rawContactsCursor != null) {
                        rawContactsCursor.close();
                    }
                    // Reads every row of the Data table with all columns and scans them in order,
                    // so the cost grows with the size of the address book for each entry.
                    rawContactsCursor = context.getContentResolver().query(date_Uri, null, null, null, null);

                    isUpdate = false;
                    displayName = ent.getValue();
                    phoneNum = ent.getKey();
                    // If no name matches, this ends up holding the last scanned row's id. It is
                    // only used when isUpdate is true.
                    mRawContactId = 0L;
                    //通过循环查找是否有该联系人
                    while (rawContactsCursor.moveToNext()) {
                        //getColumnIndex返回的是列所对应的序号
                        mRawContactId = rawContactsCursor.getLong(rawContactsCursor.getColumnIndex("raw_contact_id"));
                        //获取当前联系人
                        String contactName = rawContactsCursor.getString(rawContactsCursor.getColumnIndex("display_name"));
                        // The first row whose display_name exactly equals the name wins,
                        // case-sensitively. "Ann Lee" does not match "ann lee", so the second gets
                        // a new contact.
                        if (displayName.equals(contactName)) {
                            isUpdate = true;
                            break;
                        }
                    }

                    //没有 则添加
                    if (isUpdate) {
                        //更新联系人
                        try {
                            // The id is a number, so building the selection by concatenation
                            // produces a plain equality test on raw_contact_id.
                            String phoneSelect = ContactsContract.Data.RAW_CONTACT_ID + " = " + mRawContactId;
                            phoneNumcursor = context.getContentResolver().query(rawContactIdUri, null, phoneSelect, null, null);
                            // isUpdate is reused here to mean "this contact already has the
                            // number".
                            isUpdate = false;
                            while (phoneNumcursor.moveToNext()) {
                                //判断当前联系人是否有该电话
                                String phoneNum2 = phoneNumcursor.getString(phoneNumcursor.getColumnIndex(Phone.NUMBER));
                                // Compares strings exactly, so "138 0000" and "1380000" count as
                                // different numbers and the second would be added.
                                if (phoneNum.equals(phoneNum2)) {
                                    isUpdate = true;
                                    break;
                                }
                            }
                            //没有则插入该电话
                            if (!isUpdate) {
                                // Adds only a phone row to the matched raw contact and leaves its
                                // name untouched.
                                InsertContacts(context, phoneNum, displayName, true, mRawContactId);
                            }

                        } finally {
                            if (phoneNumcursor != null) {
                                phoneNumcursor.close();
                            }
                        }

                    } else {
                        // No contact with this name exists, so a new raw contact is created with
                        // both name and phone.
                        InsertContacts(context, phoneNum, displayName, false, null);
                    }
                }

            } catch (Exception e) {
                // The catch sits outside the loop, so one failing entry stops processing of all
                // remaining entries, while inserts already made stay in place.
                e.printStackTrace();
            } finally {
                if (rawContactsCursor != null) {
                    try {
                        rawContactsCursor.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            // Exceptions from the map-building phase, such as a null list, reach the caller
            // through this rethrow.
            throw e;
        }
    }

    /**
     * With isUpdate false it creates a raw contact and then adds a name row and a mobile phone
     * row. With isUpdate true it adds only a phone row to the given raw contact, with type value 7
     * instead of TYPE_MOBILE.
     */
    private static void InsertContacts(Context context, String phoneNum, String displayName, boolean isUpdate, Long mRawContactId) {

        try {
            if (!isUpdate) {
                Uri rawContactUri = ContactsContract.RawContacts.CONTENT_URI;
                Uri date_Uri = ContactsContract.Data.CONTENT_URI;
                ContentResolver contentResolver = context.getContentResolver();
                ContentValues values = new ContentValues();
                // 先插入空的 raw_contacts 记录，获取 raw_contact_id
                Long rowId = ContentUris.parseId(contentResolver.insert(rawContactUri, values));

                // The same ContentValues object is reused after the empty insert, so it holds only
                // the name columns.
                values.put(Data.RAW_CONTACT_ID, rowId);
                values.put(Data.MIMETYPE, "vnd.android.cursor.item/name");
                values.put(StructuredName.GIVEN_NAME, displayName);
                contentResolver.insert(date_Uri, values);

                // Clearing stops the name columns from carrying over into the phone row.
                values.clear();
                values.put(Data.RAW_CONTACT_ID, rowId);
                values.put(Data.MIMETYPE, "vnd.android.cursor.item/phone_v2");
                values.put(Phone.NUMBER, phoneNum);
                //手机号码类型
                values.put(Phone.TYPE, Phone.TYPE_MOBILE);
                contentResolver.insert(date_Uri, values);
            } else {
                Uri date_Uri = ContactsContract.Data.CONTENT_URI;
                ContentResolver contentResolver = context.getContentResolver();
                ContentValues values = new ContentValues();
                // A new ContentValues is already empty, so this clear changes nothing.
                values.clear();
                values.put(Data.RAW_CONTACT_ID, mRawContactId);
                values.put(Data.MIMETYPE, "vnd.android.cursor.item/phone_v2");
                values.put(Phone.NUMBER, phoneNum);
                values.put(Phone.TYPE, 7);
                contentResolver.insert(date_Uri, values);
            }
        } catch (Exception e) {
            // A failure is only printed. If the phone insert fails after the raw contact and name
            // were written, those rows remain.
            e.printStackTrace();
        }
    }

    /**
     * Returns true if the exact number and name pair is already recorded, otherwise records it and
     * returns false. ("111","A") gives false, then true on repeat, while ("111","B") gives false
     * and adds a second map for 111.
     */
    private static boolean isInsert(String number, String name) {
        boolean isInsert = false;
        if (phoneInfo.size() > 0) {
            for (Map<String, String> stringStringMap : phoneInfo) {
                if (stringStringMap.get(number) != null) {
                    if (name.equals(stringStringMap.get(number))){
                        isInsert = true;
                        break;
                    }
                }
            }
            if (!isInsert){
                Map<String,String> map = new HashMap<>();
                map.put(number,name);
                phoneInfo.add(map);
            }
        } else {
            // The empty-list branch does the same as the no-match path above: it records the pair
            // and returns false.
            Map<String,String> newMap = new HashMap<>();
            newMap.put(number,name);
            phoneInfo.add(newMap);
        }
        return isInsert;
    }

    public static void clearCrashImage() {
        // Permissions are checked against the application context, and the deletion is queued only
        // when both storage permissions are granted.
        if (CommonUtil.hasPermissions(App.getAppContext(),
                new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE})) {
            // 异步清除缓存数据
            TaskExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The two directory paths are read inside the background task.
                        String[] dirs = new String[]{
                                Const.getCacheImageDir(),
                                Const.getCropedImageDir()
                        };
                        for (int i = 0; i < dirs.length; i++) {
                            String dirString = dirs[i];
                            File dir = new File(dirString);
                            // Only plain files directly inside each directory are deleted, and
                            // subdirectories are left as they are. Any Throwable is printed and
                            // ends the pass.
                            if (dir.isDirectory()) {
                                File[] cropPictures = dir.listFiles();
                                // 遍历，并删除
                                for (File croppicture : cropPictures) {
                                    if (croppicture.exists() && croppicture.isFile()) {
                                        croppicture.delete();
                                        // A scan broadcast for the deleted path lets the media
                                        // scanner drop its stale entry, so galleries stop listing
                                        // the image.
                                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(croppicture));
                                        App.getAppContext().sendBroadcast(intent);
                                    }
                                }
                            }
                        }

                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * True only when BLE is enabled and either the API level is 23 or higher, or it is 21–22 and
     * the manufacturer string contains neither of the two listed names. API 23 with any maker
     * gives true, API 22 with a listed maker gives false, and API 19 gives false.
     */
    public static boolean isRecommendBleOpen(Context context){
        boolean result = false;
        if(BluetoothHelper.getInstance(context).isBleEnabled()){
            int buildVersion = Build.VERSION.SDK_INT;
            String manufacturer = android.os.Build.MANUFACTURER;
            // Build.MANUFACTURER is replaced with "" when null, so the contains checks cannot
            // throw. The checks are case-sensitive substring tests.
            if(null == manufacturer){
                manufacturer = "";
            }
            if(buildVersion >= 23 || (buildVersion >= 21 && !manufacturer.contains("Meizu") && !manufacturer.contains("vivo"))){
                result = true;
            }
        }
        return result;
    }
}
