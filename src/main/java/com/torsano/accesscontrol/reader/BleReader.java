/*
 * Matches scanned door devices against an AccessSession and checks per-code permissions.
 * findRecord tries an encrypted advertisement first in BLE mode, then matches by name exactly or
 * by prefix and trailing code. hasPermission tests a bit in the session's hex permission string
 * and an optional expiry map. register shows notifications through AccessControlHelper, submit
 * uploads a built DoorRecord, and onScan broadcasts a progress record inside the app.
 */
package com.torsano.accesscontrol.reader;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.nfc.FormatException;
import android.text.TextUtils;

import com.torsano.accesscontrol.AccessControlHelper;
import com.torsano.accesscontrol.entity.AccessSession;
import com.torsano.accesscontrol.entity.ConfigUtil;
import com.torsano.accesscontrol.entity.DoorRecord;
import com.torsano.accesscontrol.reader.base.AccessRecord;
import com.torsano.accesscontrol.task.BaseTask;
import com.torsano.accesscontrol.task.ScanManager;
import com.torsano.accesscontrol.util.CipherUtil;
import com.torsano.lib.util.ByteUtils;

import java.util.HashMap;
import java.util.List;

public class BleReader extends BaseReader {
    /**
     * Set when the first too-far or retry-near notice is shown; nothing here resets it, so those
     * notices appear at most once per reader.
     */
    private boolean notified = false;
    /**
     * The same object is passed to the base class as settings; it is kept here with its
     * AccessSession type for the session getters.
     */
    private AccessSession config;

    public BleReader(AccessSession config) {
        super(config);
        this.config = config;
    }

    @Override
    public AccessRecord findRecord(Object... args) {
        // args[0] is the advertised name string in scan type 1, or a BluetoothDevice in scan type
        // 2, where args[1] must hold the raw advertising bytes.
        Object obj = args[0];
        int scanMode = config.getScanType();
        int type = this.getSettings().getType();
        String targetName = null, originalName = null;
        if (scanMode == 1) {
            String presetName = config.getTargetName();
            String inputName = (String) obj;
            targetName = presetName;
            originalName = inputName;
        } else if (scanMode == 2) {
            byte[] dataByte = (byte[]) args[1];
            BluetoothDevice device = (BluetoothDevice) obj;
            String prefix = config.getBlePrefix();
            if (TextUtils.isEmpty(prefix)) {
                // With no prefix configured, type 6 uses "TallenoMB" and every other type uses
                // "TallenoACS".
                prefix = type == 6 ? "TallenoMB" : "TallenoACS";
            }
            String deviceName = device.getName();
            try {
                // An advertisement that CipherUtil decodes with tag 'A' is returned whatever the
                // match mode; a FormatException ends matching with null instead of falling back to
                // the name.
                AccessRecord record = CipherUtil.parseRecord(device, dataByte, (byte) 'A');
                if (record != null) {
                    record.setEnabled(true);
                    return record;
                }
            } catch (FormatException e) {
                e.printStackTrace();
                return null;
            }
            targetName = prefix;
            originalName = deviceName;
        }
        // Exact mode compares against the configured target name in both scan types, not the BLE
        // prefix, and the returned record has code -1 and the configured device name.
        if (this.config.getMatchMode() == 1) {
            String specifiedName = config.getTargetName();
            if (TextUtils.isEmpty(specifiedName) || !specifiedName.equals(originalName)) {
                return null;
            }
            return new AccessRecord(obj, -1, -1, config.getDeviceName());
        }
        if (this.config.getMatchMode() == 2) {
            if (originalName == null && scanMode == 1) {
                return null;
            }
            // In scan type 2 an unnamed device becomes an empty string; it fails the non-empty
            // default prefix and the "TallenoBLE" check, so null is returned.
            String originalNameSafe = originalName == null ? "" : originalName;
            String targetNameSafe = targetName == null ? "" : targetName;
            int nameLength = originalNameSafe.length();
            // Name layout is prefix, optional middle name, then an optional three-digit code. With
            // prefix "TallenoACS", the name "TallenoACSB12007" gives code 7 and middle name "B12".
            if (originalNameSafe.startsWith(targetNameSafe)) {
                int baseLength = targetNameSafe.length();
                String suffix = null;
                // The last three characters are read even when they overlap the prefix: the bare
                // name "TallenoACS" gives suffix "ACS", which is not numeric, so the code stays
                // -1, and because the prefix length equals the name length, the middle name stays
                // null.
                if (originalNameSafe.length() > 3) {
                    suffix = originalNameSafe.substring(nameLength - 3, nameLength);
                }
                int deviceCode = -1;
                int codeLength = 0;
                if (suffix != null && TextUtils.isDigitsOnly(suffix)) {
                    deviceCode = Integer.parseInt(suffix);
                    codeLength = suffix.length();
                }
                String middleName = null;
                if (baseLength + codeLength < nameLength) {
                    middleName = originalNameSafe.substring(baseLength, nameLength - codeLength);
                }
                return new AccessRecord(obj, deviceCode, -1, middleName);
            } else if (scanMode == 2 && originalNameSafe.equals("TallenoBLE")) {
                return new AccessRecord(obj, -1, -1, null);
            }
        }
        return null;
    }

    @Override
    public boolean hasPermission(String name, int code) {
        // A null name skips the name check; any other name must equal the configured device name.
        if (name != null && !this.settings.getDeviceName().equals(name)) {
            return false;
        }
        // A negative code skips both the permission bit and the expiry check.
        if (code >= 0) {
            String ext = this.config.getPermissionBits();
            // Codes are 1-based bit positions in a hex string, most significant bit first: code 10
            // gives offset 9, byte index 1 (hex characters 2 and 3) and mask 128 >> 1 = 64.
            int offset = code;
            offset--;
            int index = offset / 8;
            int sub = offset % 8;
            offset = 128 >> sub;
            // When ConfigUtil.shouldSkipCheck accepts the session's scan mode (1 when there is no
            // session), the bit test is bypassed and only expiry is checked.
            if (!ConfigUtil.shouldSkipCheck(getSession() == null ? 1 : getSession().getScanMode())) {
                byte[] b1 = ByteUtils.hexToBytes(ext.substring(index * 2, (index + 1) * 2));
                if ((b1[0] & offset) <= 0) return false;
            }
            // A null map, or no entry for the code, allows access; an entry earlier than the
            // current time in milliseconds denies it.
            HashMap<Integer, Long> expiryMap = this.config.getExpiryMap();
            if (expiryMap == null) {
                return true;
            }
            Long expire = expiryMap.get(Integer.valueOf(code));
            if (expire != null && expire.longValue() < System.currentTimeMillis()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void register(Context context,
                         AccessControlHelper.NotificationType reason) {
        // The session or its scan manager may be absent, so record and scan mode fall back to null
        // and 1.
        ScanManager scan = getSession() == null || getSession().getScanManager() == null
                ? null : getSession().getScanManager();
        AccessRecord record = scan == null ? null : scan.getCallback();
        int scanMode = getSession() == null ? 1 : getSession().getScanMode();
        if (reason == AccessControlHelper.NotificationType.PLEASE_RETRY_AFTER_NEAR_THE_DOOR
                || reason == AccessControlHelper.NotificationType.BE_TOO_FAR_AWAY) {
            if (!this.notified) {
                this.notified = true;
                AccessControlHelper.getInstance(context).showNotification(reason, record, scanMode, this.getSettings().getType());
            }
        } else if (reason == AccessControlHelper.NotificationType.BLE_ERROR) {
            AccessControlHelper.getInstance(context).showNotification(reason, record, scanMode, this.getSettings().getType());
            // A Bluetooth error also makes the helper restart the process after the notification.
            AccessControlHelper.getInstance(context).restartProcess();
        } else {
            AccessControlHelper.getInstance(context).showNotification(reason, record, scanMode, this.getSettings().getType());
        }
    }

    @Override
    public void submit(final Context context, int mode,
                       final ScanManager scanManager, final List<Long> timeList, final long timeOffset) {
        // CipherUtil builds the record from the settings, the mode and the scan timings; it is
        // uploaded under this reader's type.
        DoorRecord record = CipherUtil.buildRecord(settings, mode, scanManager, timeList, timeOffset);
        AccessControlHelper.getInstance(context).uploadDoorRecord(this.getSettings().getType(), record);
    }

    @Override
    public void onScan(BaseTask callback, int scanMode) {
        super.onScan(callback, scanMode);
        int currentMode = (this.getSession() == null ? 1 : this.getSession().getScanMode());
        // No progress broadcast is sent when a session exists and its scan mode passes
        // ConfigUtil.shouldSkipCheck.
        if (this.getSession() != null && ConfigUtil.shouldSkipCheck(currentMode)) {
            return;
        }
        Context context = callback.getContext();
        Intent intent = new Intent("com.torsano.accesscontrol.action.PROGRESS_CHANGED");
        DoorRecord record = new DoorRecord();
        record.setMode(scanMode);
        record.setType(this.getSettings().getType());
        record.setResult(settings.getResultMode());
        // Device id and room come from the matched record; with no match the id is -1.
        AccessRecord accessRecord = callback.getScanManager().getCallback();
        if (accessRecord != null) {
            record.setDeviceId(accessRecord.getCode());
            record.setRoomNo(accessRecord.getName());
        } else {
            record.setDeviceId(-1);
        }
        // An empty room number falls back to the configured device name.
        if (TextUtils.isEmpty(record.getRoomNo())) {
            record.setRoomNo(this.settings.getDeviceName());
        }
        intent.putExtra("init_config", record);
        // Setting the package keeps the progress broadcast inside this app.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
