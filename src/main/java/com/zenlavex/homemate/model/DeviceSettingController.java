/*
 * Builds set-parameter requests for a single device, sends them asynchronously, and stores
 * successful results locally. Each public setter fills a DeviceSetting with a fixed param id and a
 * BOOL or INT type, then passes it to setDeviceParam, which builds a command through
 * CommandFactory and sends it with doRequestAsync. Replies arrive as SetDeviceParamEvent in
 * onEventMainThread, and onAsyncException turns a failed send into the same kind of event. On
 * success the setting is written through DeviceSettingDao, with bind and unbind group numbers each
 * marking the other deleted. Subclasses learn every outcome through onSetDeviceParamResult.
 */
package com.zenlavex.homemate.model;

import android.content.Context;

import com.zenlavex.homemate.bo.CommandInfo;
import com.zenlavex.homemate.bo.DeviceSetting;
import com.zenlavex.homemate.core.CommandFactory;
import com.zenlavex.homemate.dao.DeviceSettingDao;
import com.zenlavex.homemate.event.SetDeviceParamEvent;
import com.zenlavex.homemate.util.MyLogger;

import de.greenrobot.event.EventBus;

/**
 * 设置设备参数对象。
 */
public abstract class DeviceSettingController extends BaseRequest2 {

    private static final String TAG = "bn";
    private Context mContext;
    /**
     * The last setting built by each setter, one field per parameter; the handler also overwrites
     * the two group-number fields with rows it reads from the DAO.
     */
    private DeviceSetting deviceSettingAutoOnOff;

    private DeviceSetting deviceSettingAutoBrightness;

    private DeviceSetting deviceSettingKeepOnTime;

    private DeviceSetting deviceSettingBrightnessThreshold;
    private DeviceSetting deviceSettingMaxBrightness;
    /**
     * 绑定的group_no
     */
    private DeviceSetting deviceSettingBindGroupNo;
    /**
     * 非绑定的group_no
     */
    private DeviceSetting deviceSettingUnBindGroupNo;

    /**
     * The stored context is used both to build commands and to send them.
     */
    public DeviceSettingController(Context context) {
        mContext = context;
    }

    public void setDeviceAutoBrightness(String uid, String userName, String deviceId,
                                        String autoBrightness) {
        // A new DeviceSetting is built on every call, so each call replaces the reference kept in
        // the field. String.valueOf on a String returns the same text, and turns null into the
        // text null; for example, "1" is sent with param id auto_brightness and the BOOL ordinal
        // as its type.
        deviceSettingAutoBrightness = new DeviceSetting();
        deviceSettingAutoBrightness.setUid(uid);
        deviceSettingAutoBrightness.setUserName(userName);
        deviceSettingAutoBrightness.setDeviceId(deviceId);
        deviceSettingAutoBrightness.setParamId("auto_brightness");
        // The type goes out as the enum ordinal, so reordering the ParmType constants changes the
        // number sent.
        deviceSettingAutoBrightness.setParamType(DeviceSetting.ParmType.BOOL.ordinal());
        deviceSettingAutoBrightness.setParamValue(String.valueOf(autoBrightness));
        setDeviceParam(deviceSettingAutoBrightness);
    }

    public void setDeviceAutoOnOff(String uid, String userName, String deviceId, String autoOnOff) {
        deviceSettingAutoOnOff = new DeviceSetting();
        deviceSettingAutoOnOff.setUid(uid);
        deviceSettingAutoOnOff.setUserName(userName);
        deviceSettingAutoOnOff.setDeviceId(deviceId);
        deviceSettingAutoOnOff.setParamId("auto_onoff");
        // This parameter is sent as BOOL, like auto_brightness; all the other setters send INT.
        deviceSettingAutoOnOff.setParamType(DeviceSetting.ParmType.BOOL.ordinal());
        deviceSettingAutoOnOff.setParamValue(String.valueOf(autoOnOff));
        setDeviceParam(deviceSettingAutoOnOff);
    }


    public void setDeviceBrightnessThreshold(String uid, String userName, String deviceId, String brightnessThreshold) {
        deviceSettingBrightnessThreshold = new DeviceSetting();
        deviceSettingBrightnessThreshold.setUid(uid);
        deviceSettingBrightnessThreshold.setUserName(userName);
        deviceSettingBrightnessThreshold.setDeviceId(deviceId);
        deviceSettingBrightnessThreshold.setParamId("brightness_threshold");
        // The threshold is passed on as text; no range is checked here.
        deviceSettingBrightnessThreshold.setParamType(DeviceSetting.ParmType.INT.ordinal());
        deviceSettingBrightnessThreshold.setParamValue(String.valueOf(brightnessThreshold));
        setDeviceParam(deviceSettingBrightnessThreshold);
    }

    public void setDeviceKeepOnTime(String uid, String userName, String deviceId, String keepOnTime) {
        deviceSettingKeepOnTime = new DeviceSetting();
        deviceSettingKeepOnTime.setUid(uid);
        deviceSettingKeepOnTime.setUserName(userName);
        deviceSettingKeepOnTime.setDeviceId(deviceId);
        deviceSettingKeepOnTime.setParamId("keep_on_time");
        deviceSettingKeepOnTime.setParamType(DeviceSetting.ParmType.INT.ordinal());
        deviceSettingKeepOnTime.setParamValue(String.valueOf(keepOnTime));
        setDeviceParam(deviceSettingKeepOnTime);
    }

    public void setDeviceMaxBrightness(String uid, String userName, String deviceId, String maxBrightness) {
        deviceSettingMaxBrightness = new DeviceSetting();
        deviceSettingMaxBrightness.setUid(uid);
        deviceSettingMaxBrightness.setUserName(userName);
        deviceSettingMaxBrightness.setDeviceId(deviceId);
        deviceSettingMaxBrightness.setParamId("max_brightness");
        deviceSettingMaxBrightness.setParamType(DeviceSetting.ParmType.INT.ordinal());
        deviceSettingMaxBrightness.setParamValue(String.valueOf(maxBrightness));
        setDeviceParam(deviceSettingMaxBrightness);
    }

    public void setDeviceBindGroupNo(String uid, String userName, String deviceId, String bindGroupNo) {
        deviceSettingBindGroupNo = new DeviceSetting();
        deviceSettingBindGroupNo.setUid(uid);
        deviceSettingBindGroupNo.setUserName(userName);
        deviceSettingBindGroupNo.setDeviceId(deviceId);
        // This literal must match the string tested in onEventMainThread, which marks the stored
        // unbind_group_no row deleted when this parameter succeeds.
        deviceSettingBindGroupNo.setParamId("bind_group_no");
        deviceSettingBindGroupNo.setParamType(DeviceSetting.ParmType.INT.ordinal());
        deviceSettingBindGroupNo.setParamValue(String.valueOf(bindGroupNo));
        setDeviceParam(deviceSettingBindGroupNo);
    }

    public void setDeviceUnBindGroupNo(String uid, String userName, String deviceId, String unBindGroupNo) {
        deviceSettingUnBindGroupNo = new DeviceSetting();
        deviceSettingUnBindGroupNo.setUid(uid);
        deviceSettingUnBindGroupNo.setUserName(userName);
        deviceSettingUnBindGroupNo.setDeviceId(deviceId);
        // This is the mirror case: a successful unbind_group_no marks the stored bind_group_no row
        // deleted.
        deviceSettingUnBindGroupNo.setParamId("unbind_group_no");
        deviceSettingUnBindGroupNo.setParamType(DeviceSetting.ParmType.INT.ordinal());
        deviceSettingUnBindGroupNo.setParamValue(String.valueOf(unBindGroupNo));
        setDeviceParam(deviceSettingUnBindGroupNo);
    }

    /**
     * Flattens the setting into the six-argument overload; the reply handler later reads its
     * setting from the event, not from these fields.
     */
    public void setDeviceParam(DeviceSetting deviceSetting) {
        setDeviceParam(deviceSetting.getUid(), deviceSetting.getUserName(), deviceSetting.getDeviceId(),
                deviceSetting.getParamId(), deviceSetting.getParamType(),
                deviceSetting.getParamValue());
    }

    public void setDeviceParam(String uid, String userName, String deviceId, String paramId, int paramType, String value) {
        // Passing this to doRequestAsync ties the reply to this instance, which later calls
        // unregisterEvent(this) in its handler.
        final CommandInfo commandInfo = CommandFactory.createSetDeviceParamCommand(mContext, uid, userName, deviceId, paramId, paramType, value);
        doRequestAsync(mContext, this, commandInfo);
    }

    @Override
    protected final void onAsyncException(String cmd, long serial, int errorCode) {
        // A send failure becomes a SetDeviceParamEvent with a null setting, the same command code
        // the handler checks, and the error code, so it goes through the normal reply path.
        EventBus.getDefault().post(new SetDeviceParamEvent(cmd, null, 185, serial, errorCode));
    }

    /**
     * 设置设备参数结果
     *
     * @param uid
     * @param deviceSetting
     * @param result
     */
    public abstract void onSetDeviceParamResult(String uid, DeviceSetting deviceSetting, int result);

    /**
     * Only events whose serial this request is waiting for and whose command code is 185 are
     * handled; anything else is only logged.
     */
    public final void onEventMainThread(final SetDeviceParamEvent event) {
        final long serial = event.getSerial();
        final boolean needProcess = needProcess(serial);
        if (needProcess && event.getCmd() == 185) {
            // Unregistering comes first, so no further events reach this instance, even if
            // isUpdateData ends handling early.
            unregisterEvent(this);
            // When isUpdateData returns true, handling stops here, with no stopRequest, no
            // database write and no callbacks.
            if (isUpdateData(serial, event.getResult())) {
                return;
            }
            stopRequest(serial);
            final DeviceSetting deviceSetting = event.getDeviceSetting();
            // Only result 0 touches the database; any other result goes straight to the callbacks.
            if (event.getResult() == 0) {
                // 如果设置了非绑定group_no，将绑定group_no的delflag置为1，
                // 把设备从群组中移除,更新app绑定group_no数据
                if (deviceSetting.getParamId().equals("unbind_group_no")) {
                    deviceSettingUnBindGroupNo = DeviceSettingDao.getInstance().getSingleData(event.getDeviceSetting().getDeviceId(), "bind_group_no");
                    if (deviceSettingUnBindGroupNo != null) {
                        deviceSettingUnBindGroupNo.setDelFlag(1);
                        DeviceSettingDao.getInstance().insertDeviceSetting(deviceSettingUnBindGroupNo);
                    }
                }
                if (deviceSetting.getParamId().equals("bind_group_no")) {
                    // This is the converse case: a successful bind_group_no flags D's stored
                    // unbind_group_no row as deleted.
                    deviceSettingBindGroupNo = DeviceSettingDao.getInstance().getSingleData(event.getDeviceSetting().getDeviceId(), "unbind_group_no");
                    if (deviceSettingBindGroupNo != null) {
                        deviceSettingBindGroupNo.setDelFlag(1);
                        DeviceSettingDao.getInstance().insertDeviceSetting(deviceSettingBindGroupNo);
                    }
                }
                // The reported setting is saved for every successful parameter, after any opposite
                // group row has been flagged.
                DeviceSettingDao.getInstance().insertDeviceSetting(deviceSetting);
            }
            // The subclass callback runs for both success and failure, before the optional
            // listener.
            onSetDeviceParamResult(event.getUid(), deviceSetting, event.getResult());
            if (eventDataListener != null) {
                eventDataListener.onResultReturn(event);
            }
        } else {
            MyLogger.llog().e("onEventMainThread()-Serial not equal." + "reSerial:"
                    + serial + ",serial:" + mSerials);
        }
    }
}
