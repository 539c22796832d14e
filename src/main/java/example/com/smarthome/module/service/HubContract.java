/*
 * Interface to a Zenlavex home covering hubs, rooms, scenes and their binds, devices, infrared
 * keys, remote binds, timing tasks and linkage tasks. Every method takes a callback as its last
 * argument and reports through it; most declare a raw Callback2, while createScene and createRoom
 * declare Callback2<Object>. Requests are addressed by family id, hub uid and device ids passed as
 * strings, with types and orders as ints. Several operations come in add, modify and delete forms
 * that take the same kind of argument, such as lists of SceneBind or a Timing.
 */
package example.com.smarthome.module.service;

import com.zenlavex.homemate.bo.Linkage;
import com.zenlavex.homemate.bo.LinkageCondition;
import com.zenlavex.homemate.bo.LinkageOutput;
import com.zenlavex.homemate.bo.RemoteBind;
import com.zenlavex.homemate.bo.Room;
import com.zenlavex.homemate.bo.SceneBind;
import com.zenlavex.homemate.bo.Security;
import com.zenlavex.homemate.bo.Timing;
import example.com.smarthome.callback.Callback2;
import java.util.List;

/**
 * Hub, room, scene, device, infrared and linkage requests of a home; answers go to the callback.
 */
public interface HubContract {

    void searchGateway(boolean id, String familyId, Callback2 callback);

    void bindHub(String uid, String id, Callback2 callback);

    void createScene(String familyId, String sceneName, int type, Callback2<Object> callback);

    void modifyScene(String familyId, String sceneId, int type, int order, Callback2 callback);

    void deleteScene(String familyId, String sceneId, int type, Callback2 callback);

    /**
     * Takes a list, so several binds of a family go in one request; modify and delete take the
     * same list form.
     */
    void addSceneBind(String familyId, List<SceneBind> binds, Callback2 callback);

    void modifySceneBind(String familyId, List<SceneBind> binds, Callback2 callback);

    void deleteSceneBind(String familyId, List<SceneBind> bindDevices, Callback2 callback);

    void modifyDevice(String familyId, String uid, String id, int id1, String icon, String name, String order, Callback2 callback);

    void deleteDevice(int model, String familyId, String eid, String uid, int type, Callback2 callback);

    void createRoom(String familyId, String roomName, int type, Callback2<Object> callback);

    /**
     * Unlike createRoom and deleteRoom, takes the whole Room object rather than ids.
     */
    void modifyRoom(Room room, Callback2 callback2);

    void deleteRoom(String roomid, Callback2 callback);

    void searchDevice(String id, boolean dele, Callback2 callback);

    void newDeviceReport(boolean add, String uid, Callback2 callback);

    void securityRequest(String uid, String eid, int id, int id1, Callback2 callback);

    void controlScene(String sceneId, Callback2 callback);

    void setDevicePower(String uid, String eid, int type, boolean open, Callback2 callback);

    void irControl(String uid, String sceneId, String id, Callback2 callback);

    void createDevice(String uid, int type, String model, String code, String regex, String name, String user, boolean add, Callback2 callback);

    void irDeviceToLearn(String uid, String eid, String id, Callback2 callback);

    /**
     * Takes only the callback, so it names no device or key.
     */
    void queryIrLearnedResult(Callback2 callback);

    void irDeviceToOut(String uid, String eid, Callback2 callback);

    void createIrKey(String uid, String id, String eid, Callback2 callback);

    void modifyIrKey(String uid, String id, String eid, Callback2 callback);

    void deleteIrKey(String uid, String id, Callback2 callback);

    void getDeviceIrs(String uid, String id, Callback2 callback);

    void getIrDeviceByDeviceId(String uid, String id, Callback2 callback);

    /**
     * Conditions and outputs are separate lists, both handed over in one request.
     */
    void addLinkageTask(String uid, String name, List<LinkageCondition> conditions, List<LinkageOutput> outputs, Callback2 callback);

    void deleteLinkageTask(String id, Callback2 callback);

    void addRemoteBind(String uid, List<RemoteBind> remoteBinds, RemoteBind remoteBind, Callback2 callback);

    /**
     * Like deleteRemoteBindReport, takes nothing but the callback.
     */
    void addRemoteBindReport(Callback2 callback);

    /**
     * Takes separate add, remove and modify lists for conditions and for outputs, so one call can
     * carry all three kinds of change to one linkage along with its Security.
     */
    void setLinkageTask(Linkage linkage, Security security, List<LinkageCondition> addContions, List<LinkageOutput> addOutputs, List<LinkageCondition> removeContions, List<LinkageOutput> removeOutputs, List<LinkageCondition> modifyContions, List<LinkageOutput> modifyOutputs, Callback2 callback);

    void unlockDevice(String uid, String eid, Callback2 callback);

    void modifyHubName(String uid, String eid, Callback2 callback);

    void queryDeviceTypeByQrcode(String id, Callback2 callback);

    void activateLinkageTask(String id, String id1, int i, Callback2 callback);

    /**
     * The create, delete and modify timing calls all take a Timing object; activateTimingTask
     * takes ids and ints instead.
     */
    void createTimingTask(String id, Timing timing, Callback2 callback);

    void activateTimingTask(String id, String uid, int i, int type, Callback2 callback);

    void deleteTimingTask(String id, Timing timing, Callback2 callback);

    void modifyTimingTask(String id, Timing timing, Callback2 callback);

    void modifyRemoteBind(String uid, List<RemoteBind> remoteBinds, RemoteBind remoteBind, Callback2 callback);

    /**
     * Unlike add and modify, which take RemoteBind objects, delete takes a list of eid strings and
     * a single string.
     */
    void deleteRemoteBind(String uid, List<String> eid, String remoteBinds, Callback2 callback);

    void deleteRemoteBindReport(Callback2 callback);

    /**
     * operator, position and progress are passed as three separate ints.
     */
    void controlCurtain(String uid, String eid, int operator, int position, int progress, Callback2 callback);
}
