/*
 * Base reader for second-generation door devices, also reused by the door-request and scan-config
 * readers. A scan strategy feeds each device and its advertising bytes to findRecord. register
 * shows a notification built from the session's current scan result, and submit builds a
 * DoorRecord from the settings and uploads it through AccessControlHelper.
 */
package com.torsano.accesscontrol.reader;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.torsano.accesscontrol.AccessControlHelper;
import com.torsano.accesscontrol.entity.AccessConfig;
import com.torsano.accesscontrol.entity.AccessSession2;
import com.torsano.accesscontrol.entity.DoorRecord;
import com.torsano.accesscontrol.reader.base.AccessRecord;
import com.torsano.accesscontrol.task.ScanManager;
import com.torsano.accesscontrol.util.CipherUtil;
import android.nfc.FormatException;

import java.util.List;

/**
 * 第二代门禁（类型2）的读取器：蓝牙设备按广播数据解析出门禁记录；开门授权随会话下发，不再校验权限位。
 * 门禁请求、蓝牙扫描配置的读取器沿用同样的处理
 */
public class Subscription extends BaseReader {

    public Subscription(AccessSession2 config) {
        super(config);
    }

    /**
     * Package-private, so only readers in this package can pass other AccessConfig types; outside
     * code has to use the AccessSession2 constructor.
     */
    Subscription(AccessConfig config) {
        super(config);
    }

    /**
     * args[0] 为 BluetoothDevice，args[1] 为广播数据；解析不出记录或其他类型返回 null
     */
    @Override
    public AccessRecord findRecord(Object... args) {
        if (args.length > 1 && args[0] instanceof BluetoothDevice) {
            try {
                // args[1] is cast with no type check, so callers must put the advertising bytes
                // there. The byte 'A' is passed to the parser as given.
                AccessRecord record = CipherUtil.parseRecord((BluetoothDevice) args[0], (byte[]) args[1], (byte) 'A');
                if (record != null) {
                    // Every record that parses is marked enabled, since this reader has no
                    // permission check of its own.
                    record.setEnabled(true);
                }
                return record;
            } catch (FormatException e) {
                // A parse failure is only printed and then falls through to return null, so the
                // caller treats it the same as a device with no record.
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public boolean hasPermission(String name, int code) {
        return true;
    }

    @Override
    public void register(Context context, AccessControlHelper.NotificationType reason) {
        ScanManager scan = getSession() == null ? null : getSession().getScanManager();
        AccessRecord record = scan == null ? null : scan.getCallback();
        // Without a session, no record is shown and the scan mode falls back to 1.
        int scanMode = getSession() == null ? 1 : getSession().getScanMode();
        AccessControlHelper.getInstance(context).showNotification(reason, record, scanMode, getSettings().getType());
    }

    @Override
    public void submit(Context context, int mode, ScanManager scanManager, List<Long> timeList, long timeOffset) {
        // Builds from getSettings(), the config given to the constructor, so each subclass uploads
        // with whichever config type it was created with.
        DoorRecord record = CipherUtil.buildRecord(getSettings(), mode, scanManager, timeList, timeOffset);
        AccessControlHelper.getInstance(context).uploadDoorRecord(getSettings().getType(), record);
    }
}
