/*
 * Matches scanned Wi-Fi networks or BLE devices to a door, decides whether the user may open it,
 * and reports the outcome. matchDevice picks the scan type from the session config, finds
 * candidate connection configs by name, and parses a unit id and a three-digit door number from
 * that name. isAuthorized tests that number against a hex bitmask in the unit's profile, plus an
 * optional expiry. handleResult maps a result code to a notification or broadcast. For every code
 * except 13, it builds a record stamped with the construction time, uploads it and broadcasts it.
 */
package com.torsano.accesscontrol.door.action;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.nfc.FormatException;
import android.text.TextUtils;

import com.torsano.accesscontrol.R;
import com.torsano.accesscontrol.blescan.core.ScanHost;
import com.torsano.accesscontrol.entity.AccessSession;
import com.torsano.accesscontrol.entity.DoorRecord;
import com.torsano.accesscontrol.door.RecordUploader;
import com.torsano.accesscontrol.cnew.action.params.ScanDevice;
import com.torsano.accesscontrol.cnew.helper.BleHelper;
import com.torsano.accesscontrol.cnew.helper.IllnessesDataManager;
import com.torsano.accesscontrol.cnew.helper.NotificationHelper;
import com.torsano.accesscontrol.cnew.helper.WifiState;
import com.torsano.accesscontrol.cnew.model.ConnectConfig;
import com.torsano.accesscontrol.cnew.model.DeviceProfile;
import com.torsano.lib.util.ByteUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NetworkOpener extends BaseOpener {

    /**
     * Set once at construction and passed to BleHelper.buildRecord, so all records from one opener
     * share this start time.
     */
    private long startTime;

    /**
     * The same object as the inherited device, kept with its AccessSession type so getScanType can
     * be called.
     */
    private AccessSession settings;

    public NetworkOpener(AccessSession config) {
        super(config);
        settings = config;
        startTime = System.currentTimeMillis();
    }

    @Override
    public void setSession(ScanHost session) {
        super.setSession(session);
    }

    @Override
    public ScanDevice matchDevice(Object... params) {
        // params[0] is a ScanResult for scan type 1 or a BluetoothDevice for type 2; type 2 also
        // needs the raw scan record in params[1].
        Object device = params[0];
        int scanType = settings.getScanType();
        List<? extends ConnectConfig> list;
        String name = null;
        switch (scanType) {
        case 1:
            ScanResult result = (ScanResult) device;
            name = WifiState.stripQuotes(result.SSID);
            list = this.device.getWifiConfigs(name);
            break;
        case 2:
            BluetoothDevice bluetoothDevice = (BluetoothDevice) device;
            byte[] scanRecord = (byte[]) params[1];
            try {
                // A device that BleHelper parses from the advertisement bytes is returned at once,
                // skipping the name lookup; a FormatException ends matching with null.
                ScanDevice result2 = BleHelper.parseDevice(bluetoothDevice, scanRecord, (byte) 65);
                if (result2!=null){
                    return result2;
                }
            } catch (FormatException e) {
                e.printStackTrace();
                return null;
            }
            name = bluetoothDevice.getName();
            list = this.device.getBleConfigs(name);
            break;
        default:
            list = null;
        }
        if (list.isEmpty()){
            return null;
        }
        // The config looked up with a null unit id is the fallback for names that carry no unit
        // id.
        ConnectConfig defaultConfig = this.device.getConfig(null);
        // The first candidate config that yields a match wins; later ones are not tried.
        for (ConnectConfig config : list) {
            ScanDevice result = null;
            if (scanType == 2) {
                result = matchBluetooth(name, config, device, defaultConfig);
            } else {
                result = matchWifi(name, config, device, defaultConfig);
            }
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    private ScanDevice matchWifi(String name, ConnectConfig config, Object device, ConnectConfig defaultConfig) {
        if (name == null) {
            return null;
        }
        ScanDevice result;
        result = parseDoorNumber(name, config.getWifiPrefix(), device);
            // An empty unit id means the name held only prefix and number; the door is then
            // credited to the default config's unit, but only if the name also starts with the
            // default Wi-Fi prefix.
            if (result != null && TextUtils.isEmpty(result.getUnitId())) {
                // 没找到匹配的门号
                if (name.startsWith(defaultConfig.getWifiPrefix())) {
                    result.setUnitId(defaultConfig.getUnitId());
                } else {
                    return null;
                }
        }
        return result;
    }

    private ScanDevice matchBluetooth(String name, ConnectConfig config, Object device, ConnectConfig defaultConfig) {
        if (name == null) {
            return null;
        }
        ScanDevice result;
        result = parseDoorNumber(name, config.getBlePrefix(), device);
        // Same fallback as matchWifi, tested against the default BLE prefix.
        if (result != null && TextUtils.isEmpty(result.getUnitId())) {
            // 没找到匹配的门号
            if (name.startsWith(defaultConfig.getBlePrefix())) {
                result.setUnitId(defaultConfig.getUnitId());
            } else {
                return null;
            }
        }
        return result;
    }

    /**
     * Splits a name into prefix, unit id and an optional three-digit number. With prefix "AB", the
     * name "AB12007" gives deviceId 7 and unit id "12". "AB007" gives deviceId 7 and a null unit
     * id, because offset 2 plus suffix 3 is not below length 5.
     */
    private ScanDevice parseDoorNumber(String device, String prefix, Object source) {
        if (prefix == null) prefix = "";
        int length = device.length();
        if (device.startsWith(prefix)) {
            int deviceId = -1;
            int offset = prefix.length();
            int suffixLength = 0;
            // Names of three characters or fewer get no suffix. A tail that is not all digits
            // leaves deviceId at -1 and suffixLength at 0, so the unit id becomes everything after
            // the prefix.
            String name = device.length() > 3 ? device.substring(length - 3) : null;
            if (name != null) {
                if (TextUtils.isDigitsOnly(name)) {
                    deviceId = Integer.parseInt(name);
                    suffixLength = name.length();
                }
            }
            String unitId = null;
            if (offset + suffixLength < length) {
                unitId = device.substring(offset, length - suffixLength);
            }
            ScanDevice result = new ScanDevice(source, deviceId, -1, unitId);
            result.setUnitId(unitId);
            return result;
        } else {
            return null;
        }
    }

    @Override
    public boolean isAuthorized(ScanDevice device) {
        String unitId = device.getUnitId();
        int deviceId = device.getCode();

        // A name with neither a unit id nor a door number is allowed without looking up any
        // profile.
        if (TextUtils.isEmpty(unitId) && deviceId < 0) {
            return true;
        }

        DeviceProfile user = (DeviceProfile) this.device.getConfig(unitId);
        if (user == null) {
            return false;
        }

        // The label is a hex bitmask in which door n is bit n-1, most significant bit first in
        // each byte. Example: deviceId 10 gives bitIndex 9, idx 1 and bit 1, so it reads hex
        // characters 2 to 3 and tests mask 0x40. deviceId 0, a null label or a label that is too
        // short means denied.
        if (deviceId>=0) {
            String label = user.getLabel();
            int bitIndex = deviceId - 1;

            int idx = bitIndex / 8, bit = bitIndex % 8;
            if (label == null || bitIndex < 0 || (idx + 1) * 2 > label.length()) {
                return false;
            }
            byte b = ByteUtils.hexToBytes(label.substring(idx*2, (idx+1)*2))[0];
            int range = 0x80 >> bit;
            if ((b & range) <= 0) return false;
            // With the bit set, the door is allowed unless the expiry map holds a time for this
            // deviceId that has already passed; no map or no entry means no expiry.
            HashMap<Integer, Long> map = user.getExpiryMap();
            if (map == null) return true;
            Long expiry = map.get(deviceId);
            if (expiry != null && expiry < System.currentTimeMillis()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void handleResult(int result) {
        NotificationHelper notfier = getNotifier();
        // Codes 0, 2 and 5 share one retry notice, which is skipped when IllnessesDataManager
        // reports control model. Code 1 vibrates, clears the notification and broadcasts success.
        // The other listed codes post one message each; unlisted codes post nothing here.
        switch (result) {
        case 0:
        case 2:
        case 5:
            boolean isControlModel=new IllnessesDataManager(getContext()).getIsControlModel();
            if(isControlModel){
                break;
            }
            // buildNotifyIntent gives null when the last scanned device lacks a positive code or a
            // unit id, so the notice then carries no intent.
            notfier.notify(null,
                    R.string.notice_please_retry_after_near_the_door,
                    R.raw.no_open_door, buildNotifyIntent(getSession().getScanHistory().getDevice()));
            break;
            /*开门成功*/
        case 1: {
            notfier.vibrate2();
            notfier.cancelNotification();
            Context context = getSession().getContext();
            Intent intent = new Intent("com.osasy.open.door.success");
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
            break;
        }
        case 4:
            // User type 4 gets no notice for code 4; otherwise the message depends on whether the
            // session scans BLE (type 2) or Wi-Fi.
            if (device.getUserType() != 4) {
                if (device.getScanType() == 2) {
                    notfier.notify(R.string.notice_device_no_open_ble);
                } else {
                    notfier.notify(R.string.notice_device_no_open_wifi);
                }
            }
            break;
        case 7:
            notfier.notify(R.string.notice_bluetooth_error);
            break;
        case 8:
            notfier.notify(R.string.notice_unauthorized);
            break;
        case 9:
            notfier.notify(R.string.notice_too_far,
                    R.string.notice_please_approach_or_pwd,
                    R.raw.no_approach_door, buildNotifyIntent(getSession().getScanHistory().getDevice()));
            break;
        case 11:
            notfier.notify(R.string.notice_device_error);
            break;
        case 12:
            notfier.notify(R.string.notice_unauthorized_unit);
            break;
        case 13:
            notfier.notify(null, R.string.notice_in_open_door, R.raw.trigger);
            break;
        }
        // Code 13 only shows a notice. Every other code, unlisted ones included, is recorded,
        // uploaded with source 1 and broadcast within the app package.
        if (result != 13) {
            List<Long> unitIds = new ArrayList<>();
            DoorRecord record = BleHelper.buildRecord(device, result, getSession().getScanHistory(), unitIds, startTime);
            RecordUploader.getInstance(getSession().getContext()).uploadRecord(1, record);

            Context context = getSession().getContext();
            Intent intent = new Intent("com.torsano.accesscontrol.action.OPEN_RESULT");
            intent.putExtra("data", record);
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
        }
    }

    private Intent buildNotifyIntent(ScanDevice device) {
        // Returns null unless the device has a code above zero and a unit id. The new-task flag is
        // needed to start an activity from a non-activity context.
        if (device == null || device.getCode() <= 0 || device.getUnitId() == null) {
            return null;
        }
        Intent intent = new Intent("com.torsano.oeshop.action.DOOR_NOTIFY");
        intent.putExtra("flag", 1);
        intent.putExtra("unitID", device.getUnitId());
        intent.putExtra("deviceId", device.getCode());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
