/*
 * Matches letter-box devices against a BleReaderConfig and reports results as letter-box records.
 * In BLE mode, findRecord accepts only devices whose name starts with the prefix and whose
 * advertisement decodes with tag 'E' into the configured box. In name mode it matches exactly or
 * by prefix, filtered by box number and box name. hasPermission grants everything. register picks
 * a message for the reason and attempt count, shows the notification and posts the message as a
 * toast on the main thread.
 */
package com.torsano.accesscontrol.reader;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.nfc.FormatException;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.torsano.accesscontrol.AccessControlHelper;
import com.torsano.accesscontrol.R;
import com.torsano.accesscontrol.entity.BleReaderConfig;
import com.torsano.accesscontrol.entity.DoorRecord;
import com.torsano.accesscontrol.entity.LetterBoxRecordConfig;
import com.torsano.accesscontrol.reader.base.AccessRecord;
import com.torsano.accesscontrol.task.BaseTask;
import com.torsano.accesscontrol.task.ScanManager;
import com.torsano.accesscontrol.util.CipherUtil;
import com.torsano.lib.util.CommonUtil;

import java.util.List;

public class TallenoReader extends BaseReader {
    /**
     * Limits the too-far and retry-near notifications to one per reader; nothing here resets it.
     */
    private boolean notified = false;
    private BleReaderConfig config;

    public TallenoReader(BleReaderConfig config) {
        super(config);
        this.config = config;
    }

    @Override
    public AccessRecord findRecord(Object... args) {
        // args[0] is a name string in scan type 1, or a BluetoothDevice with advertising bytes in
        // args[1] in scan type 2.
        Object obj = args[0];
        int scanMode = config.getScanType();
        int type = this.getSettings().getType();
        String targetName = null, originalName = null;
        if (scanMode == 1) {
            String presetName = config.getTargetName();
            String inputName = (String) obj;
            // Scan type 1 falls back to "TallenoMB" when no target name is set.
            targetName = TextUtils.isEmpty(presetName) ? "TallenoMB" : presetName;
            originalName = inputName;
        } else if (scanMode == 2) {
            byte[] dataByte = (byte[]) args[1];
            BluetoothDevice device = (BluetoothDevice) obj;
            String prefix = config.getBlePrefix();
            targetName = TextUtils.isEmpty(prefix) ? "TallenoMB" : prefix;
            String deviceName = device.getName();
            try {
                // In scan type 2 every path returns here, so the name matching below is never
                // reached: unnamed or wrongly prefixed devices give null, and only a decrypted
                // record can be returned.
                if (deviceName == null || !deviceName.startsWith(targetName)) {
                    return null;
                }
                AccessRecord record = CipherUtil.parseRecord(device, dataByte, (byte) 'E');
                // A decrypted record is accepted only when its name equals the configured box
                // name and its code the box number, when one is configured, read as base 10.
                if (record != null && record.getName().equals(config.getBoxName())
                        && (TextUtils.isEmpty(config.getBoxNo()) || record.getCode() == Integer.parseInt(config.getBoxNo(), 10))) {
                    record.setEnabled(true);
                    return record;
                } else {
                    return null;
                }
            } catch (FormatException e) {
                e.printStackTrace();
                return null;
            }
        }
        if (this.config.getMatchMode() == 1) {
            String specifiedName = config.getTargetName();
            // In exact mode the preset target name is compared, not the "TallenoMB" fallback, and
            // a blank preset rejects every name.
            if (TextUtils.isEmpty(specifiedName) || !originalName.equals(config.getTargetName())) {
                return null;
            }
            return new AccessRecord(obj, -1, -1, config.getDeviceName());
        }
        //按照蓝牙名称匹配
        if (this.config.getMatchMode() == 2) {
            if (originalName == null && scanMode == 1) {
                return null;
            }
            String originalNameSafe = originalName == null ? "" : originalName;
            String targetNameSafe = targetName == null ? "" : targetName;
            int nameLength = originalNameSafe.length();
            // The parse matches BleReader's: prefix, an optional middle part, then a code taken
            // from the last three characters when they are all digits.
            if (originalNameSafe.startsWith(targetNameSafe)) {
                int baseLength = targetNameSafe.length();
                String suffix = null;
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
                // The box number and box name filters apply only when configured. With box number
                // "7", "TallenoMBB12007" passes (code 7), but a name ending "008" or with no code
                // (-1) is rejected.
                if (!TextUtils.isEmpty(config.getBoxNo()) && Integer.parseInt(config.getBoxNo(), 10) != deviceCode) {
                    return null;
                }
                if (!TextUtils.isEmpty(config.getBoxName()) && !config.getBoxName().equals(middleName)) {
                    return null;
                }
                return new AccessRecord(obj, deviceCode, -1, middleName);
            }
        }
        return null;
    }

    @Override
    public boolean hasPermission(String name, int code) {
        // Every name and code is allowed; no permission bits or expiry are checked.
        return true;
    }


    @Override
    public void register(Context context,
                         AccessControlHelper.NotificationType reason) {
        AccessRecord record = getSession() == null || getSession().getScanManager() == null
                ? null : getSession().getScanManager().getCallback();
        int scanMode = getSession() == null ? 1 : getSession().getScanMode();
        // 根据不同重试次数，显示不同的通知提示
        switch (reason) {
            // These reasons keep whatever message id the enum constant already carries.
            case NO_LOGIN:
            case NO_HOUSE:
            case BLE_ERROR:
            case ERR_ROOM_NO:
            case LOSE_AREA_UNMATCHED:
            case TRIGGER:
            case UPLOAD_PLATE_FAILED:
                break;
            case LOSE_UNAUTHORIZED:
                // Enum constants are shared across the app, so a message id set here stays on the
                // constant for every later reader of it.
                reason.setMessageResId(R.string.notice_lose_unauthorized_letter_box);
                break;
            case UNAUTHORIZED:
                reason.setMessageResId(R.string.notice_unauthorized_letter_box);
                break;
            case BE_TOO_FAR_AWAY:
            case OPERATE_OVERTIME:
            case PLEASE_RETRY_AFTER_NEAR_THE_DOOR:
                // Fewer than 8 attempts gives the too-far message; from 8 on, both remaining
                // branches set the open-timeout message.
                if (getAttempts() < 8) {
                    reason.setMessageResId(R.string.notice_too_far_letter_box);
                } else if (getAttempts() < 64) {
                    reason.setMessageResId(R.string.notice_open_timeout_letter_box);
                } else {
                    reason.setMessageResId(R.string.notice_open_timeout_letter_box);
                }
                break;
            case VIBRATE:
                // Vibrate gets the success message only from 64 attempts on; below that it keeps
                // its existing id.
                if (getAttempts() >= 64) {
                    reason.setMessageResId(R.string.notice_open_success_letter_box);
                }
                break;
            default:
                // Any other reason returns here, with no notification and no toast.
                return;
        }
        if (reason == AccessControlHelper.NotificationType.PLEASE_RETRY_AFTER_NEAR_THE_DOOR
                || reason == AccessControlHelper.NotificationType.BE_TOO_FAR_AWAY) {
            if (!this.notified) {
                this.notified = true;
                AccessControlHelper.getInstance(context).showNotification(reason, record, scanMode, this.getSettings().getType());
            }
        } else if (reason == AccessControlHelper.NotificationType.BLE_ERROR) {
            // 如果是蓝牙出错，显示对应状态的通知
            AccessControlHelper.getInstance(context).showNotification(reason, record, scanMode, this.getSettings().getType());
            // A Bluetooth error also makes the helper restart the process.
            AccessControlHelper.getInstance(context).restartProcess();
        } else {
            AccessControlHelper.getInstance(context).showNotification(reason, record, scanMode, this.getSettings().getType());
        }

        // 根据不同通知状态，使用Toast提示
        if (reason != null) {
            String message = null;
            try {
                // A missing session or an unknown resource id throws here, which leaves the
                // message null, so no toast is shown.
                message = getSession().getContext().getString(reason.getMessageResId());
            } catch (Exception e) {
                // no message
            }
            if (TextUtils.isEmpty(message)) {
                return;
            }
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
            // Pending toasts from earlier calls are dropped, so only the newest message is posted.
            handler.removeCallbacksAndMessages(null);
            // The application context is captured for the posted runnable.
            Context appContext = getSession().getContext().getApplicationContext();
            String text = message;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    CommonUtil.showToast(appContext, text);
                }
            });
        }
    }

    /**
     * Created lazily on the main looper by register and reused for every later toast.
     */
    private Handler handler;

    @Override
    public void submit(final Context context, int mode,
                       final ScanManager scanManager, final List<Long> timeList, final long timeOffset) {
        DoorRecord record = CipherUtil.buildRecord(settings, mode, scanManager, timeList, timeOffset);
        // The built door record is wrapped with this reader's config before upload.
        LetterBoxRecordConfig letterBoxRecord = new LetterBoxRecordConfig(record, config);
        AccessControlHelper.getInstance(context).uploadDoorRecord(this.getSettings().getType(), letterBoxRecord);
    }

    @Override
    public void onScan(BaseTask callback, int scanMode) {
        // 扫描Callback --> 不做处理
    }
}
