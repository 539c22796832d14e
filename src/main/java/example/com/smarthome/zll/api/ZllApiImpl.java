/*
 * Implements ZllApi as a thin adapter: each method makes a single call on the Serial held by
 * SerialManager and either returns that call's value or, for void methods, nothing. The context
 * from BasePresenter2 is used only to reach the singleton, which is created on first use. A few
 * methods append fixed trailing arguments or replace null arrays before the call.
 */
package example.com.smarthome.zll.api;

import android.content.Context;

import com.fbee.zllctl.DeviceInfo;
import com.fbee.zllctl.GroupInfo;
import com.fbee.zllctl.TaskDeviceAction;
import com.fbee.zllctl.TaskTimerAction;
import com.fbee.zllctl.TimerInfo;

import example.com.smarthome.base.presenter.BasePresenter2;
import example.com.smarthome.module.service.ZllApi;
import example.com.smarthome.zll.SerialManager;

/**
 * Every method looks up the SerialManager singleton again rather than caching it; the singleton
 * is kept for the process, so every call reaches the same Serial. Arguments and results pass
 * through to Serial unchanged, except where noted.
 */
public class ZllApiImpl extends BasePresenter2 implements ZllApi{
    public ZllApiImpl(Context context) {
        super(context);
    }

    @Override
    public Integer connectRemote(String ip, String port) {
        // The ip and port are passed as strings, and the Serial's integer result is returned to
        // the caller as it comes.
        return SerialManager.getInstance(getContext()).getSerial().connectRemoteZll(ip, port);
    }

    @Override
    public void getScenes() {
        // Returns nothing: the request is issued, and any data it produces is not passed back
        // through this method. The same holds for every void getter here.
        SerialManager.getInstance(getContext()).getSerial().getSences();
    }

    @Override
    public void addScene(String name) {
        SerialManager.getInstance(getContext()).getSerial().addSence(name);
    }

    @Override
    public void getDevices2() {
        SerialManager.getInstance(getContext()).getSerial().getDevices();
    }

    @Override
    public void permitJoin2() {
        SerialManager.getInstance(getContext()).getSerial().permitJoin();
    }

    @Override
    public void getGatewayInfo() {
        SerialManager.getInstance(getContext()).getSerial().getGateWayInfo();
    }

    @Override
    public void getGroups2() {
        SerialManager.getInstance(getContext()).getSerial().getGroups();
    }

    @Override
    public void addGroup2(String name) {
        SerialManager.getInstance(getContext()).getSerial().addGroup(name);
    }

    @Override
    public void changeGroupName2(short groupId, byte[] name) {
        // The new name arrives as raw bytes, unlike addGroup2, which takes a String, so the
        // encoding is whatever the caller chose.
        SerialManager.getInstance(getContext()).getSerial().changeGroupName(groupId, name );
    }

    @Override
    public int deleteGroup2(String name) {
        // Identifies the group by name rather than id and returns the Serial's int result.
        return SerialManager.getInstance(getContext()).getSerial().deleteGroup(name);
    }

    @Override
    public int setScene(short groupId) {
        return SerialManager.getInstance(getContext()).getSerial().setSence(groupId);
    }

    @Override
    public void setGateDoorState(DeviceInfo device, int state, byte[] pwd) {
        SerialManager.getInstance(getContext()).getSerial().setGatedoorState(device, state, pwd);
    }

    @Override
    public int getControllableState(DeviceInfo device) {
        return SerialManager.getInstance(getContext()).getSerial().GetControlableState(device);
    }

    @Override
    public void setDeviceState2(DeviceInfo device, int state) {
       SerialManager.getInstance(getContext()).getSerial().setDeviceState( device, state);
    }

    @Override
    public void getGroupMembers(short groupId) {
        // Always passes null as the second argument of getGroupMember, so callers cannot supply
        // that value through this interface.
        SerialManager.getInstance(getContext()).getSerial().getGroupMember(groupId, null);
    }

    @Override
    public void getSceneDetails(short sceneId, String name) {
        SerialManager.getInstance(getContext()).getSerial().getSenceDetails(sceneId, name);
    }

    @Override
    public int deleteScene(String name) {
        return SerialManager.getInstance(getContext()).getSerial().deleteSence(name);
    }

    @Override
    public int changeSceneName(short sceneId, String name) {
        return SerialManager.getInstance(getContext()).getSerial().ChangeSceneName(sceneId, name);
    }

    @Override
    public int deleteSceneMember(String senceName, int deviceId1) {
        // Appends a fixed byte 1: deleteSceneMember("night", 5) becomes deleteSenceMember("night",
        // 5, 1).
        return SerialManager.getInstance(getContext()).getSerial().deleteSenceMember(senceName, deviceId1, (byte)1);
    }

    @Override
    public int addDeviceToScene(String senceName, int deviceId, short groupId, byte epoint, byte cluster,
                                byte atrid, byte atrType, int attrValue, byte deviceType) {
        // Forwards all nine arguments in order and appends a fixed byte 1 as the tenth.
        return SerialManager.getInstance(getContext()).getSerial().addDeviceToSence(senceName,deviceId,
                groupId,epoint, cluster, atrid, atrType,attrValue, deviceType, (byte) 1);
    }

    @Override
    public int addDeviceToGroup2(DeviceInfo device, GroupInfo group) {
        return SerialManager.getInstance(getContext()).getSerial().addDeviceToGroup(device, group);
    }

    @Override
    public int removeDeviceFromGroup(DeviceInfo device, GroupInfo group) {
        return SerialManager.getInstance(getContext()).getSerial().deleteDeviceFromGroup(device, group);
    }

    /**
     * Goes through getInstance, so if no manager exists yet, one is created first and then
     * released.
     */
    @Override
    public void release() {
        SerialManager.getInstance(getContext()).getSerial().releaseSource();
    }

    @Override
    public int modifySceneSwitch(DeviceInfo device1, byte epoint, byte sceneId) {
        return SerialManager.getInstance(getContext()).getSerial().ModifySceneSwitchZCL(device1, epoint, sceneId);
    }

    @Override
    public void getBindInfo2() {
        SerialManager.getInstance(getContext()).getSerial().getBindInfo();
    }

    @Override
    public byte[] irLearnData(byte[] data) {
        // A null array is replaced by an empty one, so IRlearndatainout always receives a non-null
        // array; irLearnData(null) sends byte[0].
        if (null == data) {
            data = new byte[0];
        }
        return SerialManager.getInstance(getContext()).getSerial().IRlearndatainout(data);
    }

    @Override
    public int getDeviceState2(DeviceInfo device1) {
        // Returns the state directly, whereas getDeviceLevel2 and the hue, saturation and
        // colour-temperature getters below are void.
        return SerialManager.getInstance(getContext()).getSerial().getDeviceState(device1);
    }

    @Override
    public void getTasks2() {
        SerialManager.getInstance(getContext()).getSerial().getTasks();
    }

    @Override
    public void getTimers2() {
        SerialManager.getInstance(getContext()).getSerial().getTimers();
    }

    @Override
    public int addDeviceTimer2(int deviceId, byte year, byte month, byte day, byte hour, byte minute, byte second, byte status) {
        // The date and time parts arrive as separate bytes and are forwarded in year, month, day,
        // hour, minute, second order, followed by status. No range checks happen here.
        return SerialManager.getInstance(getContext()).getSerial().addDeviceTimer(deviceId, year, month,
                day, hour, minute, second, status);
    }

    @Override
    public int deleteTimer2(TimerInfo timer) {
        return SerialManager.getInstance(getContext()).getSerial().deleteTimer(timer);
    }

    @Override
    public int deleteTask2(String taskName) {
        return SerialManager.getInstance(getContext()).getSerial().deleteTask(taskName);
    }

    @Override
    public int addDeviceTask2(String name, TaskDeviceAction taskDeviceAction, short groupId, byte action, int delay) {
        // The name, action object, groupId, action and delay are forwarded unchanged in that
        // order.
        return SerialManager.getInstance(getContext()).getSerial().addDeviceTask(name, taskDeviceAction, groupId,
                action, delay);
    }

    @Override
    public int addTimerTask2(String name, TaskTimerAction taskTimerAction, short sceneId, int timer) {
        return SerialManager.getInstance(getContext()).getSerial().addTimerTask(name, taskTimerAction, sceneId, timer);
    }

    @Override
    public void getTaskInfo2(String name) {
        SerialManager.getInstance(getContext()).getSerial().getTaskInfo(name);
    }

    @Override
    public void setDeviceLevel2(DeviceInfo device1, byte level) {
        SerialManager.getInstance(getContext()).getSerial().setDeviceLevel(device1, level);
    }

    @Override
    public void setDeviceHueSat2(DeviceInfo device, byte hue, byte sat) {
        // Hue and saturation pass through unchanged, and a fixed short 1 is appended as the fourth
        // argument.
        SerialManager.getInstance(getContext()).getSerial().setDeviceHueSat(device, hue, sat, (short) 1);
    }

    @Override
    public void setColorTemperature(DeviceInfo device, int color) {
        SerialManager.getInstance(getContext()).getSerial().SetColorTemperature(device, color);
    }

    @Override
    public void getDeviceLevel2(DeviceInfo device1) {
        SerialManager.getInstance(getContext()).getSerial().getDeviceLevel(device1);
    }

    @Override
    public void getDeviceHue2(DeviceInfo device1) {
        SerialManager.getInstance(getContext()).getSerial().getDeviceHue(device1);
    }

    @Override
    public void getDeviceSat2(DeviceInfo device1) {
        SerialManager.getInstance(getContext()).getSerial().getDeviceSat(device1);
    }

    @Override
    public void getColorTemperature2(DeviceInfo device1) {
        SerialManager.getInstance(getContext()).getSerial().getColorTemperature(device1);
    }

    @Override
    public void sendAutoColor(DeviceInfo device, byte level, byte transtime, byte colorCount,
                              short colorX, short colorY) {
        // colorX and colorY are forwarded as shorts with no conversion, after level, transition
        // time and colour count.
        SerialManager.getInstance(getContext()).getSerial().SendautocolorZCL(device, level, transtime, colorCount, colorX, colorY);
    }

    @Override
    public int deleteDevice2(DeviceInfo device1) {
        return SerialManager.getInstance(getContext()).getSerial().deleteDevice(device1);
    }

    @Override
    public int changeDeviceName(DeviceInfo device1, byte[] name) {
        return SerialManager.getInstance(getContext()).getSerial().ChangeDeviceName(device1, name);
    }

    @Override
    public int transmit(DeviceInfo device1, byte[] transuserdata) {
        // As in irLearnData, null becomes an empty array, so transmit(device, null) sends zero
        // bytes instead of passing null to the Serial.
        if (null == transuserdata) {
            transuserdata = new byte[0];
        }
        return SerialManager.getInstance(getContext()).getSerial().Transmit(device1, transuserdata);
    }
}
