package example.com.smarthome.support;

import com.zenlavex.homemate.bo.Linkage;
import com.zenlavex.homemate.bo.LinkageCondition;
import com.zenlavex.homemate.bo.LinkageOutput;
import com.zenlavex.homemate.bo.RemoteBind;
import com.zenlavex.homemate.bo.Room;
import com.zenlavex.homemate.bo.SceneBind;
import com.zenlavex.homemate.bo.Security;
import com.zenlavex.homemate.bo.Timing;

import example.com.smarthome.callback.Callback2;
import example.com.smarthome.module.service.HubContract;

import java.util.List;

/**
 * The Zenlavex home's hub, room, scene, device, infrared, timing and linkage requests under the
 * names the React module uses, each passed to the module's HubContract with its arguments in the
 * same order.
 */
public class ZenlavexDeviceControl {
    private final HubContract hub;

    public ZenlavexDeviceControl(HubContract hub) {
        this.hub = hub;
    }

    public void searchGateway(boolean isFirst, String familyId, Callback2 callback) {
        hub.searchGateway(isFirst, familyId, callback);
    }

    public void bindGateway(String familyId, String gatewayId, Callback2 callback) {
        hub.bindHub(familyId, gatewayId, callback);
    }

    public void renameGateway(String uid, String homeName, Callback2 callback) {
        hub.modifyHubName(uid, homeName, callback);
    }

    public void createRoom(String roomName, String floorId, int type, Callback2<Object> callback) {
        hub.createRoom(floorId, roomName, type, callback);
    }

    public void updateRoom(Room room, Callback2 callback) {
        hub.modifyRoom(room, callback);
    }

    public void deleteRoom(String roomId, Callback2 callback) {
        hub.deleteRoom(roomId, callback);
    }

    public void createScene(String familyId, String sceneName, int pic, Callback2<Object> callback) {
        hub.createScene(familyId, sceneName, pic, callback);
    }

    public void updateScene(String sceneNo, String sceneName, int pic, int timeStamp, Callback2 callback) {
        hub.modifyScene(sceneNo, sceneName, pic, timeStamp, callback);
    }

    public void deleteScene(String familyId, String sceneNo, int timeStamp, Callback2 callback) {
        hub.deleteScene(familyId, sceneNo, timeStamp, callback);
    }

    public void executeScene(String sceneNo, Callback2 callback) {
        hub.controlScene(sceneNo, callback);
    }

    public void addSceneBinds(String sceneNo, List<SceneBind> binds, Callback2 callback) {
        hub.addSceneBind(sceneNo, binds, callback);
    }

    public void updateSceneBinds(String sceneNo, List<SceneBind> binds, Callback2 callback) {
        hub.modifySceneBind(sceneNo, binds, callback);
    }

    public void deleteSceneBinds(String sceneNo, List<SceneBind> binds, Callback2 callback) {
        hub.deleteSceneBind(sceneNo, binds, callback);
    }

    public void startScan(String familyId, boolean type, Callback2 callback) {
        hub.searchDevice(familyId, type, callback);
    }

    public void getScanResult(boolean add, String familyId, Callback2 callback) {
        hub.newDeviceReport(add, familyId, callback);
    }

    public void getDeviceTypeByQrCode(String code, Callback2 callback) {
        hub.queryDeviceTypeByQrcode(code, callback);
    }

    public void addInfraredDevice(String uid, int deviceType, String deviceName, String roomId, String irDeviceId,
                                  String deviceId, String company, boolean isZigbeeDevice, Callback2<Object> callback) {
        hub.createDevice(uid, deviceType, deviceName, roomId, irDeviceId, deviceId, company, isZigbeeDevice, callback);
    }

    public void updateDevice(String uid, String deviceId, String deviceName, int deviceType, String roomId,
                             String irDevice, String extAddr, Callback2 callback) {
        hub.modifyDevice(uid, deviceId, deviceName, deviceType, roomId, irDevice, extAddr, callback);
    }

    public void deleteDevice(int deleteType, String uid, String deviceId, String extAddr, int deviceType, Callback2 callback) {
        hub.deleteDevice(deleteType, uid, deviceId, extAddr, deviceType, callback);
    }

    public void controlDevice(String uid, String deviceId, int delayTime, boolean isOpen, Callback2<Object> callback) {
        hub.setDevicePower(uid, deviceId, delayTime, isOpen, callback);
    }

    public void controlCurtain(String uid, String deviceId, int value, int delayTime, int controlType, Callback2 callback) {
        hub.controlCurtain(uid, deviceId, value, delayTime, controlType, callback);
    }

    public void unlockDoor(String uid, String deviceId, Callback2 callback) {
        hub.unlockDevice(uid, deviceId, callback);
    }

    public void setSecurityArm(String familyId, String securityId, int isArm, int delayTime, Callback2 callback) {
        hub.securityRequest(familyId, securityId, isArm, delayTime, callback);
    }

    public void controlInfrared(String uid, String deviceId, String order, Callback2<Object> callback) {
        hub.irControl(uid, deviceId, order, callback);
    }

    public void getDeviceIrs(String uid, String deviceId, Callback2 callback) {
        hub.getDeviceIrs(uid, deviceId, callback);
    }

    public void getIrKeys(String uid, String deviceId, Callback2 callback) {
        hub.getIrDeviceByDeviceId(uid, deviceId, callback);
    }

    public void startLearn(String deviceId, String order, String uid, Callback2 callback) {
        hub.irDeviceToLearn(deviceId, order, uid, callback);
    }

    public void getLearnResult(Callback2 callback) {
        hub.queryIrLearnedResult(callback);
    }

    public void stopLearn(String uid, String deviceId, Callback2 callback) {
        hub.irDeviceToOut(uid, deviceId, callback);
    }

    public void createIrKey(String deviceId, String uid, String keyName, Callback2 callback) {
        hub.createIrKey(deviceId, uid, keyName, callback);
    }

    public void updateIrKey(String deviceIrId, String uid, String keyName, Callback2 callback) {
        hub.modifyIrKey(deviceIrId, uid, keyName, callback);
    }

    public void deleteIrKey(String uid, String deviceIrId, Callback2 callback) {
        hub.deleteIrKey(uid, deviceIrId, callback);
    }

    public void addRemoteBinds(String uid, List<RemoteBind> binds, RemoteBind bind, Callback2 callback) {
        hub.addRemoteBind(uid, binds, bind, callback);
    }

    public void updateRemoteBinds(String uid, List<RemoteBind> binds, RemoteBind bind, Callback2 callback) {
        hub.modifyRemoteBind(uid, binds, bind, callback);
    }

    public void removeRemoteBinds(String uid, List<String> bindIds, String bindId, Callback2 callback) {
        hub.deleteRemoteBind(uid, bindIds, bindId, callback);
    }

    /** Waits for the hub's report that adding remote binds has finished. */
    public void reloadRemoteBinds(Callback2 callback) {
        hub.addRemoteBindReport(callback);
    }

    /** Waits for the hub's report that removing remote binds has finished. */
    public void reloadRemoteBindList(Callback2 callback) {
        hub.deleteRemoteBindReport(callback);
    }

    public void addTiming(String uid, Timing timing, Callback2 callback) {
        hub.createTimingTask(uid, timing, callback);
    }

    public void updateTiming(String uid, Timing timing, Callback2 callback) {
        hub.modifyTimingTask(uid, timing, callback);
    }

    public void deleteTiming(String uid, Timing timing, Callback2 callback) {
        hub.deleteTimingTask(uid, timing, callback);
    }

    public void controlTiming(String uid, String timingId, int timingType, int isPause, Callback2 callback) {
        hub.activateTimingTask(uid, timingId, timingType, isPause, callback);
    }

    public void addSecurityLinkage(String familyId, String name, List<LinkageCondition> conditions,
                                   List<LinkageOutput> outputs, Callback2 callback) {
        hub.addLinkageTask(familyId, name, conditions, outputs, callback);
    }

    public void updateSecurity(Linkage linkage, Security security, List<LinkageCondition> addConditions,
                               List<LinkageOutput> addOutputs, List<LinkageCondition> removeConditions,
                               List<LinkageOutput> removeOutputs, List<LinkageCondition> modifyConditions,
                               List<LinkageOutput> modifyOutputs, Callback2 callback) {
        hub.setLinkageTask(linkage, security, addConditions, addOutputs, removeConditions, removeOutputs,
                modifyConditions, modifyOutputs, callback);
    }

    public void removeSecurityLinkage(String linkageId, Callback2 callback) {
        hub.deleteLinkageTask(linkageId, callback);
    }

    public void setLinkagePause(String account, String linkageId, int pause, Callback2 callback) {
        hub.activateLinkageTask(account, linkageId, pause, callback);
    }
}
