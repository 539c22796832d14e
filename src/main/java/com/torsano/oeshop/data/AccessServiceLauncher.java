/*
 * Starts and configures the background services for door access, car park, lift, call,
 * parking-lock and letter-box commands, and for push messages, through static methods that read
 * the logged-in user's session preferences and stored records. Most senders pass a series of gates
 * before doing anything: a permission check, a navigation permission code, then the login state.
 * They then fill an AccessConfigBuilder with the mode, unit and user identifiers, radio thresholds
 * and service UUIDs, and hand the result to the AccessControlHelper singleton. The push side
 * starts OEPushService with request-coded intents and sets JPush tags and aliases.
 */
package com.torsano.oeshop.data;

import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import cn.jpush.android.api.JPushInterface;

import com.talleno.pushlib.OEPushService;
import com.talleno.pushlib.model.PushConfig2;
import com.torsano.accesscontrol.AccessControlHelper;
import com.torsano.accesscontrol.cnew.model.DeviceProfile;
import com.torsano.accesscontrol.cnew.model.TimeSlot;
import com.torsano.accesscontrol.entity.AccessConfig;
import com.torsano.accesscontrol.config.AccessConfigBuilder;
import com.torsano.accesscontrol.entity.BleScanConfig;
import com.torsano.accesscontrol.config.LiftConfig;
import com.torsano.accesscontrol.service.DeviceService;
import com.torsano.greendao.DoorValid;
import com.torsano.greendao.LetterBox;
import com.torsano.greendao.ParkLock;
import com.torsano.greendao.Permission;
import com.torsano.greendao.RssiLimit;
import com.torsano.lib.executor.TaskExecutor;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.common.tools.OEHelper;
import com.torsano.oeshop.models.FloorPerResponse;
import com.torsano.oeshop.models.ParkInfo;
import com.torsano.oeshop.models.Parks;
import com.torsano.oeshop.models.User;
import com.torsano.oeshop.services.WatchDogService;
import com.torsano.oeshop.session.DaoHelper;
import com.torsano.oeshop.session.UserSession;
import com.torsano.router.model.bean.Unit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds only static methods and no fields, so every call looks up the session preferences and
 * helper singletons afresh.
 */
public class AccessServiceLauncher {

    /**
     * Unlike startServices, this does not start DeviceService directly. When DeviceService is not
     * running, it queues the permission configuration through the helper. When OEPushService is
     * not running, it starts it with the user's credentials, which does nothing while logged out.
     * JPush is initialised on every call, whatever either check finds.
     */
    public static void initServices(final Context context) {
        if (!CommonUtil.isServiceRunning(context, DeviceService.class))
            AccessServiceLauncher.syncAccessPermissions(context);
        if (!CommonUtil.isServiceRunning(context, OEPushService.class))
            AccessServiceLauncher.startPushService();
        JPushInterface.init(context);
    }

    /**
     * Starts DeviceService through an action intent with execute_type 0, and OEPushService with no
     * extras, each only when it is not already running. setPackage pins the implicit action intent
     * to this app. On API 26 and later startForegroundService is used, which requires the started
     * service to call startForeground soon after. The watchdog service is started on every call,
     * through ContextCompat, which makes the same version choice.
     */
    public static void startServices(Context context) {
        if (!CommonUtil.isServiceRunning(context, DeviceService.class)) {
            Intent intent = new Intent("com.torsano.accesscontrol.action.DIRE_EXECUTE");
            intent.putExtra("execute_type", 0);
            intent.setPackage(context.getPackageName());
            if (Build.VERSION.SDK_INT >= 26) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        }
        if (!CommonUtil.isServiceRunning(context, OEPushService.class)) {
            Intent pushIntent = new Intent(context, OEPushService.class);
            pushIntent.setPackage(context.getPackageName());
            if (Build.VERSION.SDK_INT >= 26) {
                context.startForegroundService(pushIntent);
            } else {
                context.startService(pushIntent);
            }
        }
        ContextCompat.startForegroundService(context, new Intent(context, WatchDogService.class).setAction("com.oecommuity.oeshop.service_watch_on"));
    }

    /**
     * Drops the configuration held by the helper. syncAccessPermissions is the way to send a fresh
     * one.
     */
    public static void stopAccessControl(Context context) {
        AccessControlHelper.getInstance(context).clearConfig();
    }

    /**
     * Same as syncAccessPermissionsThen with no completion callback. The work runs on the
     * executor, so this returns before anything is sent.
     */
    public static void syncAccessPermissions(final Context context) {
        syncAccessPermissionsThen(context, null);
    }

    /**
     * Sends the access-control configuration built from the stored permissions
     * on the task executor. Without the access permissions nothing happens; when
     * the module is not allowed the configuration is cleared; when not logged in
     * an empty configuration is sent. onDone runs only after the permission
     * configuration of a logged-in user has been handed over.
     */
    public static void syncAccessPermissionsThen(final Context context, final Runnable onDone) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Without these permissions the runnable ends silently: the config is left
                    // untouched and onDone is not run.
                    if (CommonUtil.hasPermissions(context, new String[][]{OEHelper.getAccessAppPermission()})) {
                        AppPreferences config = UserSession.getInstance(context);
                        AccessControlHelper helper = AccessControlHelper.getInstance(context);
                        // When navigation code 1015 is not allowed, the existing configuration is
                        // cleared rather than left in place.
                        if (!FunctionPermission.isNavigationAllowed((short) 1015)) {
                            helper.clearConfig();
                            return;
                        }
                        // Mode 2 when the user prefers BLE, otherwise 1. The car park and
                        // letter-box senders use the same mapping.
                        final int mode = config.isUseBle() ? 2 : 1;
                        if (!config.isLogined()) {
                            // Logged-out users still get a config carrying the mode, with null did
                            // and xid and no permission profiles, so no door entries are sent.
                            // setType is called with 4 and then 2.
                            AccessConfig cfg = AccessConfigBuilder.create()
                                    .setType(4)
                                    .setType(2)
                                    .setMode(mode)
                                    .setDid(null)
                                    .setXid(null)
                                    .build();
                            helper.sendInitData(cfg);
                            return;
                        }
                        List<Permission> permission = DaoHelper.getInstance(context).getPermissions();
                        // The DAO result is copied into a list this method owns before the
                        // profiles are built from it.
                        List<Permission> permissions = new ArrayList<>(permission);
                        AccessConfig config1 = buildPermissionConfig(config.getUnitId(), mode, permissions);
                        helper.sendInitData(config1);
                        // onDone runs on the executor thread, not the caller's, and only after
                        // sendInitData returns normally. Any Throwable thrown earlier is caught
                        // and printed, which skips onDone.
                        if (onDone != null) {
                            onDone.run();
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Turns each stored Permission into a DeviceProfile and wraps the profiles with the unit key
     * and the user's did and xid. Bluetooth power, Wi-Fi power and port go through
     * Integer.parseInt, so a null or non-numeric value throws NumberFormatException. A null hwver
     * throws NullPointerException. Either exception reaches the catch in syncAccessPermissionsThen
     * and aborts the whole send.
     */
    private static AccessConfig buildPermissionConfig(String unitId, int mode, List<Permission> permissions) {
        final Context appContext = App.getAppContext();
        List<DeviceProfile> profileList = new ArrayList<>();
        for (Permission permission : permissions) {
            // Maps each door number to its valid_time. With a duplicate door number the last entry
            // wins: door 3 listed with 100 and then 200 ends as 3 → 200.
            HashMap<Integer, Long> expiryMap = new HashMap<>();
            List<DoorValid> doorValids = null;
            // A failure in getDoorValid is printed and treated as having no door entries. The
            // permission is still added, with an empty expiry map.
            try {
                doorValids = permission.getDoorValid();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (doorValids != null) {
                for (DoorValid doorValid : doorValids) {
                    expiryMap.put(doorValid.getDoor(), doorValid.getValid_time());
                }
            }
            // Hardware type is 1 only for the exact string r1. Any other value, including R1,
            // gives 2.
            int hwType = permission.getHwver().equals("r1") ? 1 : 2;
            int bluetoothPower = Integer.parseInt(permission.getBluetoothPower());
            // A stored power of 0 is replaced: Bluetooth becomes -99 and Wi-Fi becomes -78. Other
            // values pass through unchanged, so -70 stays -70.
            if (bluetoothPower == 0) {
                bluetoothPower = -99;
            }
            int wifiPower = Integer.parseInt(permission.getWifiPower());
            if (wifiPower == 0) {
                wifiPower = -78;
            }
            // The RSSI limit rows for this permission's uid become time slots field by field: door
            // number as weekday, Bluetooth RSSI as start time and Wi-Fi RSSI as end time. A null
            // in any of these boxed fields throws on intValue.
            List<RssiLimit> rssiLimits = DaoHelper.getRssiDao(appContext).getRssiLimits(permission.getUid());
            ArrayList<TimeSlot> timeSlots = new ArrayList<>();
            if (rssiLimits != null) {
                for (RssiLimit rssiLimit : rssiLimits) {
                    TimeSlot timeSlot = new TimeSlot();
                    timeSlot.setWeekday(rssiLimit.getDoorNo().intValue());
                    timeSlot.setStartTime(rssiLimit.getBluetoothRssi().intValue());
                    timeSlot.setEndTime(rssiLimit.getWifiRssi().intValue());
                    timeSlots.add(timeSlot);
                }
            }
            DeviceProfile profile = new DeviceProfile()
                    .setLabel(permission.getRight())
                    .setExpiryMap(expiryMap)
                    .setUid(permission.getUid())
                    .setTimeSlots(timeSlots)
                    .setBluetoothPower(bluetoothPower)
                    .setBluetoothName(permission.getBname())
                    .setWifiSsid(permission.getWssid())
                    .setWifiPassword(permission.getWpassword())
                    .setWifiPort(Integer.parseInt(permission.getWport()))
                    .setWifiPower(wifiPower)
                    .setHwType(hwType);
            profileList.add(profile);
        }
        User user = User.getIns(appContext);
        // Every permission config carries the same single service UUID and sets the unit through
        // setUnitKey. The car park and lift configs use setUnitId instead.
        return AccessConfigBuilder.create()
                .setUnitKey(unitId)
                .setDid(user.getDid())
                .setXid(user.getXid())
                .setMode(mode)
                .setServiceUuids(new String[]{"0000fb80-0000-1000-8000-00805f9b34fb"})
                .setPermissions(profileList)
                .build();
    }

    /**
     * Passes the mode straight to the helper's sensitivity setting; no range check is made here.
     */
    public static void setAccessMode(Context context, int mode) {
        AccessControlHelper.getInstance(context).modifySensitivity(mode);
    }

    /**
     * Forwards the on/off state through sendScreenOpen.
     */
    public static void setAccessEnabled(Context context, boolean state) {
        AccessControlHelper.getInstance(context).sendScreenOpen(state);
    }

    /**
     * Does nothing while logged out. Otherwise it sends request 1 with a PushConfig2 whose app id
     * is the user's xid and whose secret is the user's name. The application context is used
     * throughout, so no activity context is needed.
     */
    public static void startPushService() {
        final Context appContext = App.getAppContext();
        AppPreferences preferences = UserSession.getInstance(appContext);
        if (!preferences.isLogined())
            return;
        User user = User.getIns(appContext);
        Intent pushIntent = new Intent(appContext, OEPushService.class);
        pushIntent.putExtra("request", 1);
        pushIntent.putExtra("config", new PushConfig2()
                .setAppId(user.getXid())
                .setAppSecret(user.getName()));
        pushIntent.setPackage(appContext.getPackageName());
        if (Build.VERSION.SDK_INT >= 26) {
            appContext.startForegroundService(pushIntent);
        } else {
            appContext.startService(pushIntent);
        }
    }

    /**
     * Request 2 carries a boolean under the same config key that request 1 uses for a PushConfig2.
     * The start call also reaches a service that is already running, since Android delivers the
     * new intent to its onStartCommand.
     */
    public static void setPushEnabled(boolean enabled) {
        final Context appContext = App.getAppContext();
        Intent intent = new Intent(appContext, OEPushService.class);
        intent.putExtra("request", 2);
        intent.putExtra("config", enabled);
        intent.setPackage(appContext.getPackageName());
        if (Build.VERSION.SDK_INT >= 26) {
            appContext.startForegroundService(intent);
        } else {
            appContext.startService(intent);
        }
    }

    /**
     * Sends the CLOSE action, then re-syncs permissions on the main thread 200 ms later. The delay
     * lets the close intent be delivered before the new configuration is queued on the executor.
     */
    public static void closeAccessService(final Context context) {
        Intent closeIntent = new Intent("com.torsano.accesscontrol.action.CLOSE");
        // The package name comes from the application context while the start uses the given
        // context; both name this app's package.
        closeIntent.setPackage(App.getAppContext().getPackageName());
        if (Build.VERSION.SDK_INT >= 26) {
            context.startForegroundService(closeIntent);
        } else {
            context.startService(closeIntent);
        }
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                syncAccessPermissions(context);
            }
        }, 200);
    }

    /**
     * Returns silently at the first failed gate, in this order: car permission, code 1025, login,
     * a non-empty plate, then a non-empty park list.
     */
    public static void sendCarParkConfig(final Context appContext) {
        if (!CommonUtil.hasPermissions(appContext, new String[][]{OEHelper.getCarAppPermission()})) {
            return;
        }
        AccessControlHelper helper = AccessControlHelper.getInstance(appContext);
        if (!FunctionPermission.isNavigationAllowed((short) 1025)) {
            return;
        }
        AppPreferences preferences = UserSession.getInstance(appContext);
        boolean isLogin = preferences.isLogined();
        String carNo = preferences.getCarPlate();
        if (!isLogin || TextUtils.isEmpty(carNo))
            return;

        Parks parks = preferences.getParks();
        if (parks == null
                || parks.getParks() == null
                || parks.getParks().isEmpty())
            return;

        // Only the first park entry is used; any further parks are ignored.
        ParkInfo parkInfo = parks.getParks().get(0);
        int mode = preferences.isUseBle() ? 2 : 1;
        final String unitId = preferences.getUnitId();
        // Parking uses fixed values: RSSI -90, power level 1, signal -110 and two service UUIDs,
        // plus the plate from preferences. The chain ends at setCarPlate with no build call, and
        // sendInitData receives that return value.
        final AccessConfig config = AccessConfigBuilder.create()
                .setType(1)
                .setMode(mode)
                .setUnitId(unitId)
                .setDid(preferences.getDid())
                .setXid(preferences.getXid())
                .setGateway(parkInfo.gateway_ip)
                .setSsid(parkInfo.ssid)
                .setPort(parkInfo.port)
                .setPassword(parkInfo.password)
                .setRssi(-90)
                .setPowerLevel(1)
                .setServiceUuids(new String[]{
                        "0000fc80-0000-1000-8000-00805f9b34fb",
                        "0000fb90-0000-1000-8000-00805f9b34fb"})
                .setName(null)
                .setSignal(-110)
                .setCarPlate(carNo);
        helper.sendInitData(config);
    }

    /**
     * Gates on lift permission, code 1032, login and a non-null floor list. An empty list still
     * sends a config with no floors. targetFloor becomes the only target code.
     */
    public static void sendLiftConfig(final Context appContext, final List<FloorPerResponse.LiftInfo> liftInfoList, final int targetFloor) {
        if (!CommonUtil.hasPermissions(appContext, new String[][]{OEHelper.getLiftAppPermission()})) {
            return;
        }
        AccessControlHelper helper = AccessControlHelper.getInstance(appContext);
        if (!FunctionPermission.isNavigationAllowed((short) 1032)) {
            return;
        }
        AppPreferences preferences = UserSession.getInstance(appContext);
        boolean isLogin = preferences.isLogined();
        boolean isSupport = false;
        if (!isLogin) {
            return;
        }
        if (liftInfoList == null) {
            return;
        }
        // Mode 2 only when the device has a Bluetooth adapter that supports multiple
        // advertisement. Below API 21, with no adapter, or without that support, the mode is 1.
        // This differs from the preference-based mode the other senders use.
        if (Build.VERSION.SDK_INT >= 21) {
            BluetoothManager bluetoothManager = (BluetoothManager) appContext.getSystemService(Context.BLUETOOTH_SERVICE);
            if (bluetoothManager.getAdapter() == null || !bluetoothManager.getAdapter().isMultipleAdvertisementSupported()) {
                isSupport = false;
            } else {
                isSupport = true;
            }
        }

        int mode = isSupport ? 2 : 1;
        List<Integer> targetCodes = new ArrayList<>();
        targetCodes.add(targetFloor);
        final String unitId = preferences.getUnitId();
        // The floors are passed twice: as FloorItems carrying per-code powers, and as a
        // code-to-child-codes map for buildLiftConfig.
        AccessConfig config = AccessConfigBuilder.create()
                .setType(1)
                .setMode(mode)
                .setUnitId(unitId)
                .setDid(preferences.getDid())
                .setXid(preferences.getXid())
                .setFloorList(buildLiftFloorList(liftInfoList))
                .setServiceUuids(new String[]{"0000fb80-0000-1000-8000-00805f9b34fb"})
                .setPassword("")
                .setRssi(-77)
                .setSsid("TallenoLIFT")
                .setSignal(-99)
                .setName("TallenoLIFT")
                .buildLiftConfig(mapFloorsByCode(liftInfoList), targetCodes);
        helper.sendInitData(config);
    }

    /**
     * Does nothing while logged out. Mode is fixed at 2 regardless of the BLE preference. The
     * telephone number stored under tel is set on the built object after building, and the result
     * goes through sendExecuteTypeFour rather than sendInitData.
     */
    public static void sendCallNotice(Context appContext, String mac, int nodeId, String code, String type, String btName) {
        AccessControlHelper helper = AccessControlHelper.getInstance(appContext);
        AppPreferences preferences = UserSession.getInstance(appContext);
        if (!preferences.isLogined()) {
            return;
        }
        preferences.isUseBle();
        final String unitId = preferences.getUnitId();
        final BleScanConfig config = AccessConfigBuilder.create()
                .setType(1)
                .setMode(2)
                .setUnitId(unitId)
                .setDid(preferences.getDid())
                .setXid(preferences.getXid())
                .setServiceUuids(new String[]{"0000fbb0-0000-1000-8000-00805f9b34fb"})
                .setPassword("")
                .setRssi(-78)
                .setSsid("")
                .setSignal(-99)
                .setName(null)
                .buildCallNotice(mac, code, nodeId, type, btName);
        config.telephone = preferences.getStringPref("tel");
        helper.sendExecuteTypeFour(config);
    }

    /**
     * Same as sendCallNotice except that extra is passed on to buildCallNoticeWithExtra.
     */
    public static void sendCallNoticeWithExtra(Context appContext, String mac, int nodeId, String code, String type, String btName, String extra) {
        AccessControlHelper helper = AccessControlHelper.getInstance(appContext);
        AppPreferences preferences = UserSession.getInstance(appContext);
        if (!preferences.isLogined()) {
            return;
        }
        preferences.isUseBle();
        final String unitId = preferences.getUnitId();
        final BleScanConfig config = AccessConfigBuilder.create()
                .setType(1)
                .setMode(2)
                .setUnitId(unitId)
                .setDid(preferences.getDid())
                .setXid(preferences.getXid())
                .setServiceUuids(new String[]{"0000fbb0-0000-1000-8000-00805f9b34fb"})
                .setPassword("")
                .setRssi(-78)
                .setSsid("")
                .setSignal(-99)
                .setName(null)
                .buildCallNoticeWithExtra(mac, code, nodeId, type, btName, extra);
        config.telephone = preferences.getStringPref("tel");
        helper.sendExecuteTypeFour(config);
    }

    /**
     * Reads the MAC code, flag and device number from the lock record, so a null lock throws
     * before anything is sent. Settings and telephone handling match the call notices.
     */
    public static void sendParkLockCommand(Context appContext, ParkLock lock, String command, int action) {
        AccessControlHelper helper = AccessControlHelper.getInstance(appContext);
        AppPreferences preferences = UserSession.getInstance(appContext);
        if (!preferences.isLogined()) {
            return;
        }
        preferences.isUseBle();
        final String unitId = preferences.getUnitId();
        final BleScanConfig config = AccessConfigBuilder.create()
                .setType(1)
                .setMode(2)
                .setUnitId(unitId)
                .setDid(preferences.getDid())
                .setXid(preferences.getXid())
                .setServiceUuids(new String[]{"0000fbb0-0000-1000-8000-00805f9b34fb"})
                .setPassword("")
                .setRssi(-78)
                .setSsid("")
                .setSignal(-99)
                .setName(null)
                .buildParkLock(lock.getMacCode(), command, lock.getFlag(), lock.getDeviceNumber(), action);
        config.telephone = preferences.getStringPref("tel");
        helper.sendExecuteTypeFour(config);
    }

    /**
     * Runs on the task executor with no login, permission or navigation check, unlike the other
     * senders. The first two buildLetterBox arguments are passed as null, and mode follows the BLE
     * preference.
     */
    public static void sendLetterBoxNotice(final Context appContext, final LetterBox letterBox) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                AppPreferences preferences = UserSession.getInstance(appContext);
                AccessControlHelper helper = AccessControlHelper.getInstance(appContext);
                int mode = preferences.isUseBle() ? 2 : 1;
                final String unitId = preferences.getUnitId();
                AccessConfig config = AccessConfigBuilder.create()
                        .setMode(mode)
                        .setUnitId(unitId)
                        .setDid(preferences.getDid())
                        .setXid(preferences.getXid())
                        .setDid(preferences.getDid())
                        .setXid(preferences.getXid())
                        .setUnitId(unitId)
                        .setType(1)
                        .setName("TallenoMB")
                        .setSignal(-99)
                        .setRssi(-78)
                        .setServiceUuids(new String[]{"0000eb80-0000-1000-8000-00805f9b34fb"})
                        .setSsid("TallenoMB")
                        .setPassword("")
                        .buildLetterBox(null, null, letterBox.getAddress(), letterBox.getBid(), letterBox.getName(), letterBox.getRid(),
                                letterBox.getType(), letterBox.getUid(), letterBox.getRoom_name(), letterBox.getBuilding_name(), letterBox.getUnit_name(),
                                letterBox.getMachineNo());
                helper.sendInitData(config);
            }
        });
    }

    /**
     * Groups child codes under their code, keeping list order and duplicates. Entries (1, 5), (1,
     * 6) and (2, 5) give {1: [5, 6], 2: [5]}. A null list throws.
     */
    public static Map<Integer, List<Integer>> mapFloorsByCode(List<FloorPerResponse.LiftInfo> liftInfoList) {
        Map<Integer, List<Integer>> floorMap = new HashMap<>();
        for (FloorPerResponse.LiftInfo liftInfo : liftInfoList) {
            List<Integer> floors = floorMap.get(liftInfo.getCode());
            if (floors == null) {
                floors = new ArrayList<>();
                floorMap.put(liftInfo.getCode(), floors);
            }
            floors.add(Integer.valueOf(liftInfo.getChildCode()));
        }
        return floorMap;
    }

    /**
     * Makes one FloorItem per entry, not per distinct code, so repeated codes give repeated items.
     * The Android Bluetooth power is the value used.
     */
    private static ArrayList<LiftConfig.FloorItem> buildLiftFloorList(List<FloorPerResponse.LiftInfo> liftInfoList) {
        final ArrayList<LiftConfig.FloorItem> floorItemList = new ArrayList<>();
        for (FloorPerResponse.LiftInfo liftInfo : liftInfoList) {
            LiftConfig.FloorItem floorItem = new LiftConfig.FloorItem();
            floorItem.setWifiPower(liftInfo.getWifiPower());
            floorItem.setCode(liftInfo.getCode());
            floorItem.setBluetoothPower(liftInfo.getAndroidBluetoothPower());
            floorItemList.add(floorItem);
        }
        return floorItemList;
    }


    /**
     * 设置标签
     *
     * @param context
     */
    public static void setPushTags(Context context) {
        // Tags are the unit id and the aiotUserId preference, each added only when non-empty. The
        // set is passed to JPush even when empty, with sequence number 1.
        AppPreferences preferences = UserSession.getInstance(context);
        Unit unit = preferences.getUnit();
        Set<String> tags = new HashSet<>();
        if (unit != null && !TextUtils.isEmpty(unit.getUnitId())) {
            tags.add(unit.getUnitId());
        }
        String aiotUserId = preferences.getStringPref("aiotUserId");
        if (!TextUtils.isEmpty(aiotUserId)) {
            tags.add(aiotUserId);
        }
        JPushInterface.setTags(context, 1, tags);
    }

    /**
     * 设置别名
     *
     * @param context
     */
    public static void setPushAlias(Context context) {
        // The alias is the user's xid, read from the session preferences.
        String appId = UserSession.getInstance(context).getXid();
        OEHelper.setAlias(context, appId);
    }

    /**
     * 清除别名
     *
     * @param context
     */
    public static void cleanPushAlias(Context context) {
        OEHelper.cleanAlias(context);
    }

}
