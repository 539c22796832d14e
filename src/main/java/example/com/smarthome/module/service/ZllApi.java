/*
 * Interface of requests to a Zigbee (ZLL) gateway, through which ZllController sends every one of
 * its calls. Calls returning int or Integer give a direct result, while void calls leave their
 * answer to the gateway's broadcasts. Devices, groups and timers are passed as DeviceInfo,
 * GroupInfo and TimerInfo objects, scenes, tasks and groups by name or short id, and names either
 * as String or as raw bytes.
 */
package example.com.smarthome.module.service;

import com.fbee.zllctl.DeviceInfo;
import com.fbee.zllctl.GroupInfo;
import com.fbee.zllctl.TaskDeviceAction;
import com.fbee.zllctl.TaskTimerAction;
import com.fbee.zllctl.TimerInfo;

/**
 * Requests to a Zigbee (ZLL) gateway. Requests without a result are answered by the gateway's broadcasts.
 */
public interface ZllApi {

    /**
     * ZllController.login passes the account and password here as the two arguments.
     */
    Integer connectRemote(String ip, String port);

    void getScenes();

    void addScene(String name);

    void getDevices2();

    void permitJoin2();

    void getGatewayInfo();

    void getGroups2();

    void addGroup2(String name);

    void changeGroupName2(short groupId, byte[] name);

    int deleteGroup2(String name);

    /**
     * ZllController.setScene passes a scene id here.
     */
    int setScene(short groupId);

    void setGateDoorState(DeviceInfo device, int state, byte[] pwd);

    int getControllableState(DeviceInfo device);

    void setDeviceState2(DeviceInfo device, int state);

    void getGroupMembers(short groupId);

    void getSceneDetails(short sceneId, String name);

    int deleteScene(String name);

    int changeSceneName(short sceneId, String name);

    int deleteSceneMember(String senceName, int deviceId1);

    int addDeviceToScene(String senceName, int deviceId, short groupId, byte epoint, byte cluster, byte atrid, byte atrType, int attrValue, byte deviceType);

    int addDeviceToGroup2(DeviceInfo device, GroupInfo group);

    int removeDeviceFromGroup(DeviceInfo device, GroupInfo group);

    void release();

    int modifySceneSwitch(DeviceInfo device1, byte epoint, byte sceneId);

    void getBindInfo2();

    byte[] irLearnData(byte[] data);

    int getDeviceState2(DeviceInfo device1);

    void getTasks2();

    void getTimers2();

    /**
     * ZllController.addTimer passes its eight arguments here in the same order.
     */
    int addDeviceTimer2(int deviceId, byte year, byte month, byte day, byte hour, byte minute, byte second, byte status);

    int deleteTimer2(TimerInfo timer);

    int deleteTask2(String taskName);

    /**
     * Both adding and modifying a device task come through this method, as do both timer-task
     * forms through addTimerTask2.
     */
    int addDeviceTask2(String name, TaskDeviceAction taskDeviceAction, short groupId, byte action, int delay);

    int addTimerTask2(String name, TaskTimerAction taskTimerAction, short sceneId, int timer);

    void getTaskInfo2(String name);

    void setDeviceLevel2(DeviceInfo device1, byte level);

    void setDeviceHueSat2(DeviceInfo device, byte hue, byte sat);

    void setColorTemperature(DeviceInfo device, int color);

    void getDeviceLevel2(DeviceInfo device1);

    void getDeviceHue2(DeviceInfo device1);

    void getDeviceSat2(DeviceInfo device1);

    void getColorTemperature2(DeviceInfo device1);

    void sendAutoColor(DeviceInfo device, byte level, byte transtime, byte colorCount, short colorX, short colorY);

    int deleteDevice2(DeviceInfo device1);

    int changeDeviceName(DeviceInfo device1, byte[] name);

    /**
     * The one call behind ZllController's sendData, sendIrData and sendIrCommand.
     */
    int transmit(DeviceInfo device1, byte[] transuserdata);
}
