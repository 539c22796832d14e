/*
 * Adapts the Zigbee gateway's ZllApi to the method names the controls are called by, holding one
 * ZllApi and forwarding each call with its arguments unchanged and in order. Methods that return
 * an int or Integer hand back ZllApi's value as is, while void requests get their answers from the
 * gateway's broadcasts and not from here. Several names share one ZllApi call: the three send
 * methods all use transmit, both group-member requests use getGroupMembers, and adding and
 * modifying each task kind use the same add call. It holds no state besides the api.
 */
package example.com.smarthome.device;

import com.fbee.zllctl.DeviceInfo;
import com.fbee.zllctl.GroupInfo;
import com.fbee.zllctl.TaskDeviceAction;
import com.fbee.zllctl.TaskTimerAction;
import com.fbee.zllctl.TimerInfo;

import example.com.smarthome.module.service.ZllApi;

/**
 * The Zigbee gateway's controls under the names the React module uses, each passed to the
 * module's ZllApi. Requests without a result are answered by the gateway's broadcasts.
 */
public class ZllController {
    /**
     * Set once in the constructor and used by every method, so a null api fails on the first call
     * with a NullPointerException.
     */
    private final ZllApi api;

    public ZllController(ZllApi api) {
        this.api = api;
    }

    /** Connects to the gateway through its server with the gateway account; a positive result means connected. */
    public Integer login(String account, String pwd) {
        // The account and password go in as connectRemote's two arguments, in that order; the
        // Integer is returned as is, so a null from the api reaches the caller.
        return api.connectRemote(account, pwd);
    }

    public void release() {
        // Passes release straight on; this controller keeps no state of its own to clear.
        api.release();
    }

    public void requestGatewayInfo() {
        api.getGatewayInfo();
    }

    public void requestDeviceList() {
        api.getDevices2();
    }

    /** Opens the gateway for a new device to join. */
    public void addDevice() {
        api.permitJoin2();
    }

    public int deleteDevice(DeviceInfo device) {
        return api.deleteDevice2(device);
    }

    public int changeDeviceName(DeviceInfo device, byte[] name) {
        // The name goes as raw bytes, so the caller chooses the encoding.
        return api.changeDeviceName(device, name);
    }

    public void setDeviceState(DeviceInfo device, int state) {
        api.setDeviceState2(device, state);
    }

    public int requestDeviceState(DeviceInfo device) {
        return api.getDeviceState2(device);
    }

    public void setDoorLock(DeviceInfo device, int state, byte[] pwd) {
        // The password goes as raw bytes, unchecked, together with the wanted state.
        api.setGateDoorState(device, state, pwd);
    }

    public int getLockState(DeviceInfo device) {
        return api.getControllableState(device);
    }

    public void setDeviceLevel(DeviceInfo device, byte level) {
        // A Java byte is signed, so a level above 127 is passed in its byte form: 200 becomes
        // (byte) 200, which is -56.
        api.setDeviceLevel2(device, level);
    }

    public void getDeviceLevel(DeviceInfo device) {
        api.getDeviceLevel2(device);
    }

    public void setDeviceHueSat(DeviceInfo device, byte hue, byte sat) {
        // Hue and saturation are each a byte, so the same signed-byte rule as setDeviceLevel
        // applies.
        api.setDeviceHueSat2(device, hue, sat);
    }

    public void getDeviceHue(DeviceInfo device) {
        api.getDeviceHue2(device);
    }

    public void getDeviceSat(DeviceInfo device) {
        api.getDeviceSat2(device);
    }

    public void setColorTemperature(DeviceInfo device, int value) {
        // Unlike level, hue and saturation, the colour temperature is a full int.
        api.setColorTemperature(device, value);
    }

    public void getColorTemperature(DeviceInfo device) {
        api.getColorTemperature2(device);
    }

    public void sendAutoColorZcl(DeviceInfo device, byte level, byte transtime, byte colorCount, short colorX, short colorY) {
        // colorX and colorY are shorts; all six arguments pass unchanged to sendAutoColor.
        api.sendAutoColor(device, level, transtime, colorCount, colorX, colorY);
    }

    public int sendData(DeviceInfo device, byte[] data) {
        return api.transmit(device, data);
    }

    public int sendIrData(DeviceInfo device, byte[] data) {
        // Same transmit call as sendData; the separate name does not change what is sent.
        return api.transmit(device, data);
    }

    public int sendIrCommand(DeviceInfo device, byte[] data) {
        // Also plain transmit: nothing here marks the data as a command rather than other data.
        return api.transmit(device, data);
    }

    public byte[] decodeIrWave(byte[] irWave) {
        return api.irLearnData(irWave);
    }

    public void requestGroups() {
        api.getGroups2();
    }

    public void addGroup(String name) {
        api.addGroup2(name);
    }

    public void renameGroup(short groupId, byte[] name) {
        api.changeGroupName2(groupId, name);
    }

    public int deleteGroup(String name) {
        return api.deleteGroup2(name);
    }

    public void requestGroupMembers(short groupId) {
        api.getGroupMembers(groupId);
    }

    public void requestGroupDevices(short groupId) {
        // Identical to requestGroupMembers: both ask getGroupMembers for this group id.
        api.getGroupMembers(groupId);
    }

    public int addDeviceToGroup(DeviceInfo device, GroupInfo group) {
        return api.addDeviceToGroup2(device, group);
    }

    public int deleteDeviceFromGroup(DeviceInfo device, GroupInfo group) {
        return api.removeDeviceFromGroup(device, group);
    }

    public void requestScenes() {
        api.getScenes();
    }

    public void addScene(String name) {
        api.addScene(name);
    }

    public int setScene(short sceneId) {
        return api.setScene(sceneId);
    }

    public int modifyScene(short sceneId, String name) {
        return api.changeSceneName(sceneId, name);
    }

    public int deleteDeviceFromScene(String sceneName, int uid) {
        // The scene is picked by name here, while setScene and modifyScene pick it by id.
        return api.deleteSceneMember(sceneName, uid);
    }

    public int deleteScene(String name) {
        return api.deleteScene(name);
    }

    public void requestSceneDevices(short sceneId, String name) {
        api.getSceneDetails(sceneId, name);
    }

    public int addDeviceToScene(String sceneName, int uid, short deviceId, byte state, byte data2, byte data3,
                                byte data4, int attrValue, byte deviceType) {
        // The nine arguments pass to addDeviceToScene in the same order, so their positions must
        // match the api's parameter list.
        return api.addDeviceToScene(sceneName, uid, deviceId, state, data2, data3, data4, attrValue, deviceType);
    }

    /** Asks the gateway to report its scene switch bindings again. */
    public void refresh() {
        api.getBindInfo2();
    }

    public int setSceneSwitch(DeviceInfo device, byte epoint, byte sceneId) {
        // The new binding can be read back with refresh.
        return api.modifySceneSwitch(device, epoint, sceneId);
    }

    public void requestTimers() {
        api.getTimers2();
    }

    public int addTimer(int uid, byte workMode, byte h, byte m, byte s, byte taskId, byte data1, byte data2) {
        // The eight arguments pass to addDeviceTimer2 in this order with no conversion.
        return api.addDeviceTimer2(uid, workMode, h, m, s, taskId, data1, data2);
    }

    public int deleteTimer(TimerInfo timer) {
        // Takes a TimerInfo object rather than an id.
        return api.deleteTimer2(timer);
    }

    public void requestTasks() {
        api.getTasks2();
    }

    public void requestTaskDetail(String name) {
        api.getTaskInfo2(name);
    }

    public int addDeviceTask(String name, TaskDeviceAction action, short sceneId, byte isAlarm, int enable) {
        // Goes through addDeviceTask2 like modifyDeviceTask, so a task of the same name is
        // replaced rather than added twice.
        return api.addDeviceTask2(name, action, sceneId, isAlarm, enable);
    }

    /** The gateway keeps one task per name, so writing it again replaces it. */
    public int modifyDeviceTask(String name, TaskDeviceAction action, short sceneId, byte isAlarm, int enable) {
        return api.addDeviceTask2(name, action, sceneId, isAlarm, enable);
    }

    public int addTimerTask(String name, TaskTimerAction action, short sceneId, int enable) {
        return api.addTimerTask2(name, action, sceneId, enable);
    }

    public int modifyTimerTask(String name, TaskTimerAction action, short sceneId, int enable) {
        // Same call as addTimerTask, so the api cannot tell adding from modifying a timer task.
        return api.addTimerTask2(name, action, sceneId, enable);
    }

    public int deleteTask(String name) {
        // Takes just the name; device tasks and timer tasks share this one delete.
        return api.deleteTask2(name);
    }
}
