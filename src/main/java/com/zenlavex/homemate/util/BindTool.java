/*
 * Builds the default Action that a scene binding should send to a device, and recognises security
 * bindings, whose device ID equals the current family ID. Both getDefaultAction overloads first
 * send security IDs to a fixed empty-command action, then choose a command and up to four values
 * from the device type. The one-argument form uses fixed values only. The three-argument form
 * starts from the device's reported status values and, for switch, light and curtain types, picks
 * the command from the current value1 and whether isOppositeAction(type) holds. When no status is
 * given, the three-argument form returns what the one-argument form returns.
 */
package com.zenlavex.homemate.util;

import android.text.TextUtils;

import com.zenlavex.homemate.bo.Acpanel;
import com.zenlavex.homemate.bo.Action;
import com.zenlavex.homemate.bo.Device;
import com.zenlavex.homemate.bo.DeviceStatus;
import com.zenlavex.homemate.bo.SceneBind;
import com.zenlavex.homemate.core.product.ProductManage;
import com.zenlavex.homemate.data.BindActionType;
import com.zenlavex.homemate.model.family.FamilyManager;

/**
 * 绑定工具类，用于生成设备的默认绑定动作及判断安防绑定
 */
public class BindTool {
    private static final String TAG = "BindTool";

    /**
     * 是否是组合动作
     */
    public static boolean isMulAction(int type) {
        // Returns true only for type codes 5, 6, 7, 32 and 33; every other code, including
        // negative ones, yields false.
        boolean isMulAction = false;
        if (type == 6
                || type == 5
                || type == 7
                || type == 32
                || type == 33
                ) {
            isMulAction = true;
        }
        return isMulAction;
    }

    /**
     * 是否是安防一级分组
     */
    public static boolean isSecurity(SceneBind bind) {
        // A null binding is never a security binding; otherwise the check uses the device ID
        // stored on the binding.
        if (bind == null) {
            return false;
        } else {
            return isSecurity(bind.getDeviceId());
        }
    }

    /**
     * 设备ID等于当前家庭ID时表示安防
     */
    public static boolean isSecurity(String deviceId) {
        // Null and empty IDs return false before FamilyManager is consulted; any other ID counts
        // as security only when it equals the current family ID exactly under String.equals.
        if (TextUtils.isEmpty(deviceId)) {
            return false;
        } else {
            return FamilyManager.getCurrentFamilyId().equals(deviceId);
        }
    }

    /**
     * 是否是安防一级分组
     */
    public static boolean isSecurity(Device device) {
        // A null device is never security; otherwise the device's own ID decides.
        if (device == null) {
            return false;
        } else {
            return isSecurity(device.getDeviceId());
        }
    }

    /**
     * Fixed-value default used when no status is known. The device must not be null, because its
     * ID is read at once. Returns null for any type not listed below, and for type 5 unless the
     * model matches the listed string; values that a case does not set stay 0.
     */
    public static Action getDefaultAction(Device device) {
        String command = null;
        int value1 = 0;
        int value2 = 0;
        int value3 = 0;
        int value4 = 0;
        String deviceId = device.getDeviceId();
        // Security IDs are checked before the type switch, so a device whose ID equals the family
        // ID gets the empty-command action whatever its type.
        if (isSecurity(deviceId)) {
            return getDefaultSecurityAction(deviceId);
        }
        int deviceType = device.getDeviceType();
        String model = device.getModel();
        switch (deviceType) {
            case 22://安防类设备
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
                command = "alarm";
                break;
            case 1:
            case 2:
            case 10:
            case 64:
            case 102:
                command = "on";
                break;
            case 0:
                command = "move to level";
                value2 = 255;
                break;
            case 19:
                command = "color control";
                value2 = 255;
                value3 = 255;
                value4 = 255;
                break;
            case 5:
                if (!StringUtil.isEmpty(model)) {
                    if (model.equals("81dc0561b6dc496781b6cf69971a96c8")) {
                        command = "ac control";
                    }
                }
                break;
            case 3:
            case 8:
            case 35:
            case 37:
                command = "open";
                value1 = 100;
                break;
            case 78:
                command = "rf control";
                value1 = 2;
                break;
            case 34:
                // An RF sub-device of type 34 gets rf control with value1 380000; any other type
                // 34 device is opened to 100, like types 3, 8, 35 and 37.
                if (ProductManage.isRFSonDevice(device)) {
                    command = "rf control";
                    value1 = 380000;
                } else {
                    command = "open";
                    value1 = 100;
                }
                break;
            case 77:
                command = "rf control";
                break;
            case 57:
                command = "hope play";
                break;
            case 38:
                command = "color temperature";
                value3 = 154;
                value2 = 255;
                break;

            default:
                break;

        }
        // A null command means there is no default for this device, and the caller receives null
        // rather than an Action.
        if (command != null) {
            String uid = deviceId;
            if (deviceType == 57) {
                //hope play的格式不一样，所以要取irDeviceId
                uid = device.getIrDeviceId();
            }
            // The last argument is null here, whereas the security action passes an empty string.
            return new Action(uid, command, value1, value2, value3, value4, null);
        }
        return null;
    }

    private static Action getDefaultSecurityAction(String deviceId) {
        // Every value is 0 and the command is empty, so the action carries only the device ID.
        return new Action(deviceId, "", 0, 0, 0, 0, "");
    }

    /**
     * Status-aware default for binding type type. A null device returns null and security IDs get
     * the empty-command action. The four values start at -1 and are replaced by the status values
     * when deviceStatus is not null.
     */
    public static Action getDefaultAction(Device device, DeviceStatus deviceStatus, int type) {
        if (device == null) {
            return null;
        }
        String deviceId = device.getDeviceId();
        if (isSecurity(deviceId)) {
            return getDefaultSecurityAction(deviceId);
        }
        String command = null;
        int value1 = -1;
        int value2 = -1;
        int value3 = -1;
        int value4 = -1;
        String model = device.getModel();
        if (deviceStatus != null) {
            MyLogger.commLog().d("getDefaultAction()-deviceStatus:" + deviceStatus);
            value1 = deviceStatus.getValue1();
            value2 = deviceStatus.getValue2();
            value3 = deviceStatus.getValue3();
            value4 = deviceStatus.getValue4();

        } else {
            MyLogger.commLog().e("getDefaultAction()-deviceStatus is null.");
        }
        int deviceType = device.getDeviceType();
        switch (deviceType) {
            case 1:
            case 2:
            case 10:
            case 29:
            case 43:
            case 64:
            case 102:
                // For these switch types, value1 1 goes with off and 0 with on. Example: status
                // value1 1 with a non-opposite type gives "off" with value1 1; the same status
                // with an opposite type gives "on" with value1 0.
                if (BindActionType.isOppositeAction(type) ? value1 == 0 : value1 != 0) {
                    command = "off";
                    value1 = 1;
                } else {
                    command = "on";
                    value1 = 0;
                }
                break;
            case 0:
                // With an opposite type and status value1 1, move to level is sent with value1 0.
                // value2 is raised to 128 only when the reported level is 0 or below, so a level
                // such as 200 is kept. A non-opposite type maps value1 1 to off and any other
                // value to move to level.
                if (BindActionType.isOppositeAction(type)) {
                    if (value1 == 1) {
                        if (value2 <= 0) {
                            command = "move to level";
                            value2 = 128;
                            value1 = 0;
                        } else {
                            command = "move to level";
                            value1 = 0;
                        }
                    } else {
                        command = "off";
                        value1 = 1;
                    }
                } else {
                    if (value1 == 1) {
                        command = "off";
                        value1 = 1;
                    } else {
                        command = "move to level";
                        value1 = 0;
                    }
                }
                break;
            case 19:
                // Follows the same pattern as type 0, but with color control, and the reported
                // value2 is kept whenever it is above 0.
                if (BindActionType.isOppositeAction(type)) {
                    if (value1 == 1) {
                        if (value2 > 0) {
                            command = "color control";
                            value1 = 0;
                        } else {
                            command = "color control";
                            value2 = 128;
                            value1 = 0;
                        }
                    } else {
                        command = "off";
                        value1 = 1;
                    }
                } else {
                    if (value1 == 1) {
                        command = "off";
                        value1 = 1;
                    } else {
                        command = "color control";
                        value1 = 0;
                    }
                }
                break;
            case 3:
                // Type 3 compares against 100. With a non-opposite type, value1 100 gives open at
                // 100 and any other value gives close at 0; an opposite type swaps the two
                // outcomes.
                if (BindActionType.isOppositeAction(type) ? value1 == 100 : value1 != 100) {
                    command = "close";
                    value1 = 0;
                } else {
                    command = "open";
                    value1 = 100;
                }
                break;
            case 5:
                // Only non-RF devices with the listed model get ac control; the values stay as
                // reported.
                if (!ProductManage.isRFSonDevice(device)
                        && !StringUtil.isEmpty(model)
                        && model.equals("81dc0561b6dc496781b6cf69971a96c8")) {
                    command = "ac control";
                } else {
                    command = null;
                }
                break;
            case 36:
                // When isVrvAc holds, the command stays null, so the returned action carries no
                // command.
                if (ProductManage.isVrvAc(device)) {
                    break;
                }
                Acpanel acpanel = new Acpanel();
                acpanel.setValue1(value1);
                acpanel.setValue2(value2);
                acpanel.setValue3(value3);
                acpanel.setValue4(value4);
                // status is b[3] of value1, read through ByteUtil, and is 0 or 1.
                int status = ByteUtil.fromValue1getOnOffStatus(value1);
                if (BindActionType.isOppositeAction(type)) {
                    if (status == 0) {
                        command = "on";
                        acpanel.setOnoff(1);
                    } else {
                        command = "off";
                        acpanel.setOnoff(0);
                    }
                    // value1 is read back from the panel after setOnoff, so the on/off change made
                    // through Acpanel reaches the action; the non-opposite branch leaves value1 as
                    // reported.
                    value1 = acpanel.getValue1();
                } else {
                    // With a non-opposite type, status 0 gives off and status 1 gives on.
                    if (status == 0) {
                        command = "off";
                    } else {
                        command = "on";
                    }
                }
                break;
            case 78:
                command = "rf control";
                value1 = 2;
                break;
            case 77:
                command = "rf control";
                value1 = 0;
                break;
            case 34:
                // An RF sub-device stops here with rf control and value1 380000; any other type 34
                // device has no break and falls through to the type 4 and 35 handling below.
                if (ProductManage.isRFSonDevice(device)) {
                    command = "rf control";
                    value1 = 380000;
                    break;
                }
                // 非RF子设备按窗帘处理
            case 4:
            case 35:
                // An opposite type always sends open and flips value1 between 0 and 100: status 0
                // becomes 100, and any other value, such as 40, becomes 0.
                if (BindActionType.isOppositeAction(type)) {
                    if (value1 == 0) {
                        value1 = 100;
                    } else {
                        value1 = 0;
                    }
                    command = "open";
                } else {
                    // A non-opposite type closes at 0 when value1 is 0. Otherwise it opens,
                    // mapping 255 to 0 and keeping any other position, so value1 60 gives open at
                    // 60.
                    if (value1 == 0) {
                        command = "close";
                        value1 = 0;
                    } else {
                        if (value1 == 100) {
                            value1 = 100;
                        } else if (value1 == 255) {
                            value1 = 0;
                        }
                        command = "open";
                    }
                }
                break;
            case 8:
            case 37:
            case 39:
            case 42:
                // RF sub-devices of these types ignore both status and binding type. The others
                // open to 100 or close to 0, depending on whether value1 is 0.
                if (ProductManage.isRFSonDevice(device)) {
                    command = "rf control";
                    value1 = 380000;
                } else if (BindActionType.isOppositeAction(type)) {
                    if (value1 == 0) {
                        command = "open";
                        value1 = 100;
                    } else {
                        command = 4 == deviceType ? "open" : "close";
                        value1 = 0;
                    }
                } else {
                    if (value1 == 0) {
                        command = "close";
                        value1 = 0;
                    } else {
                        command = "open";
                        value1 = 100;
                    }
                }
                break;
            case 52:
                // Type 52 only has a default for RF sub-devices; other type 52 devices leave
                // command null.
                if (ProductManage.isRFSonDevice(device)) {
                    command = "rf control";
                    value1 = 381001;
                } else {
                    command = null;
                }
                break;
            case 57:
                command = "hope play";
                break;
            case 38:
                // An opposite type with value1 1 sends color temperature, setting value2 to 128
                // and value3 to 154 when either is 0 or below. Otherwise the choice between off
                // and color temperature follows the type 0 pattern.
                if (BindActionType.isOppositeAction(type)) {
                    if (value1 == 1) {
                        if (value2 <= 0) {
                            value2 = 128;
                        }
                        if (value3 <= 0) {
                            value3 = 154;
                        }
                        command = "color temperature";
                        value1 = 0;
                    } else {
                        command = "off";
                        value1 = 1;
                    }
                } else {
                    if (value1 == 1) {
                        command = "off";
                        value1 = 1;
                    } else {
                        command = "color temperature";
                        value1 = 0;
                    }
                }
                break;
            default:
                command = null;
                break;

        }
        // When no status was given, the command chosen above is dropped and the fixed one-argument
        // defaults are returned instead, which may be null.
        if (deviceStatus == null) {
            MyLogger.commLog().e("getDefaultAction()-获取不到设备状态，使用默认状态" + device);
            return getDefaultAction(device);
        }
        // The action is built from the status, then its command and all four values are replaced.
        // The command may be null here for unsupported types, whereas the one-argument form
        // returns null in that case.
        Action action = Action.getAction(deviceStatus);
        action.setCommand(command);
        action.setValue1(value1);
        action.setValue2(value2);
        action.setValue3(value3);
        action.setValue4(value4);
        return action;
    }
}
