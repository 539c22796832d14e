/*
 * Reader that turns any scanned BluetoothDevice into an AccessRecord and leaves the choice of
 * device to the scan strategy, which can go by device address or by matches on the advertising
 * bytes. It grants permission to every name and code. It shows notifications from the scan
 * session's current result and uploads records built from its own BleScanConfig.
 */
package com.torsano.accesscontrol.reader;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.torsano.accesscontrol.AccessControlHelper;
import com.torsano.accesscontrol.entity.BleScanConfig;
import com.torsano.accesscontrol.entity.DoorRecord;
import com.torsano.accesscontrol.reader.base.AccessRecord;
import com.torsano.accesscontrol.task.ScanManager;
import com.torsano.accesscontrol.util.CipherUtil;
import com.torsano.lib.util.ByteUtils;

import java.util.List;

/**
 * 车位锁、呼叫通知等按蓝牙地址或广播数据找设备的读取器（类型4）。
 * 扫描到的蓝牙设备都先记下，由扫描策略按地址或 matches 筛选；不校验开门权限
 */
public class ScanFilterable extends BaseReader {
    /**
     * 车位锁广播数据中的特征段（十六进制）
     */
    private static final String PARK_LOCK_PATTERN = "130930656173794E6557444353000156312E3044";

    /**
     * Kept as the concrete BleScanConfig so that getParkLockId and submit can read its public
     * fields without casting getSettings().
     */
    private BleScanConfig config;

    public ScanFilterable(BleScanConfig config) {
        super(config);
        this.config = config;
    }

    /**
     * args[0] 为 BluetoothDevice，其他类型不记录
     */
    @Override
    public AccessRecord findRecord(Object... args) {
        if (args.length > 0 && args[0] instanceof BluetoothDevice) {
            BluetoothDevice device = (BluetoothDevice) args[0];
            // The two -1 values fill numeric fields this reader has no data for. The name comes
            // straight from the device and can be null when the device reports none.
            return new AccessRecord(device, -1, -1, device.getName());
        }
        return null;
    }

    /**
     * 广播数据是否带车位锁的特征段
     */
    public boolean matches(byte[] data) {
        // Hex-encodes the whole payload and looks for the pattern as a substring, so a match is
        // found wherever it sits in the payload; a null payload never matches.
        return data != null && ByteUtils.bytesToHex(data).contains(PARK_LOCK_PATTERN);
    }

    public String getParkLockId() {
        return config.lockNumber;
    }

    @Override
    public boolean hasPermission(String name, int code) {
        return true;
    }

    @Override
    public void register(Context context, AccessControlHelper.NotificationType reason) {
        ScanManager scan = getSession() == null ? null : getSession().getScanManager();
        AccessRecord record = scan == null ? null : scan.getCallback();
        // Without a session, no record is shown and the scan mode falls back to 1, which
        // ConfigUtil's checks treat as not the list-scan mode 2.
        int scanMode = getSession() == null ? 1 : getSession().getScanMode();
        AccessControlHelper.getInstance(context).showNotification(reason, record, scanMode, getSettings().getType());
    }

    @Override
    public void submit(Context context, int mode, ScanManager scanManager, List<Long> timeList, long timeOffset) {
        // Unlike Subscription, this passes its own BleScanConfig to buildRecord instead of
        // getSettings(), then uploads under the settings' type.
        DoorRecord record = CipherUtil.buildRecord(config, mode, scanManager, timeList, timeOffset);
        AccessControlHelper.getInstance(context).uploadDoorRecord(getSettings().getType(), record);
    }
}
