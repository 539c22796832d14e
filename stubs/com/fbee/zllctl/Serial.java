// Stand-in for the Feibee Zigbee gateway SDK's Serial (not served; it talks to a Zigbee gateway over the network): acts as
// one empty gateway that accepts the remote login, keeps the devices, groups, scenes, timers and tasks that calls set,
// and answers the list requests from them with the same "com.feibi.callback" broadcasts the SDK sends. No real gateway
// is reached, so none is found on the LAN; one device in pairing mode joins when joining is first permitted.
package com.fbee.zllctl;

import android.content.Context;
import android.content.Intent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Every Serial object shares the static gw, which connectRemoteZll switches, so calls act on the
 * account logged in last. Replies go out through send, which does nothing until setmContext gives
 * a Context. A new scene, group or task id is one more than the last one's, so deleting the last
 * and adding again reuses its id.
 */
public class Serial {
    public static final String INFRAREDVERSION = "01";

    private Context mContext;

    /** A gateway's devices, groups, scenes, timers and tasks. */
    private static final class Gateway {
        final List<DeviceInfo> devices = new ArrayList<>();
        final List<GroupInfo> groups = new ArrayList<>();
        final Map<Short, List<Integer>> groupMembers = new LinkedHashMap<>();
        final List<SenceInfo> scenes = new ArrayList<>();
        final List<TimerInfo> timers = new ArrayList<>();
        final List<TaskInfo> tasks = new ArrayList<>();
        boolean pairingJoined;
    }

    // The SDK keeps its gateway connection in its native library, once per process, whichever Serial
    // object calls it: so does this stand-in, per gateway account, the one logged in last being current.
    private static final Map<String, Gateway> GATEWAYS = new LinkedHashMap<>();
    private static Gateway gw = new Gateway();

    public void setmContext(Context context) {
        mContext = context;
    }

    public void releaseSource() {
    }

    /** Returns the connection id, or -1: there is no gateway on the LAN here. */
    public int connectLANZll() {
        return -1;
    }

    public String[] getBoxSnids(int id) {
        return new String[0];
    }

    /** Logs in to the gateway with its account and password; returns the connection id (1). */
    public int connectRemoteZll(String account, String password) {
        synchronized (GATEWAYS) {
            // An unknown account gets a new empty gateway; the password is ignored in this stub,
            // so every login succeeds with id 1.
            if (!GATEWAYS.containsKey(account)) {
                GATEWAYS.put(account, new Gateway());
            }
            gw = GATEWAYS.get(account);
        }
        return 1;
    }

    private void send(String type, String key, Serializable value) {
        if (mContext == null) {
            return;
        }
        Intent intent = new Intent("com.feibi.callback");
        intent.putExtra("Type", type);
        if (key != null) {
            intent.putExtra(key, value);
        }
        mContext.sendBroadcast(intent);
    }

    public void getGateWayInfo() {
        GatewayInfo info = new GatewayInfo();
        info.DevSum = gw.devices.size();
        info.GroupSum = gw.groups.size();
        info.SceneSum = gw.scenes.size();
        info.TimerSum = gw.timers.size();
        info.TaskSum = gw.tasks.size();
        send("com.feibi.callback.getGateWayInfo", "gatewayInfo", info);
    }

    public void getDevices() {
        for (DeviceInfo device : gw.devices) {
            send("com.feibi.callback.newDevice", "dinfo", device);
        }
    }

    /**
     * Opens the network for new devices: the one device in pairing mode by the gateway (an on/off
     * light) joins the first time, gets the next short address and is reported as a new device.
     */
    public void permitJoin() {
        // pairingJoined belongs to the current gateway, so each account gets its one light only
        // once. With devices of uId 1 and 4, the new uId is 5.
        if (gw.pairingJoined) {
            return;
        }
        gw.pairingJoined = true;
        DeviceInfo device = new DeviceInfo();
        int uId = 1;
        for (DeviceInfo d : gw.devices) {
            uId = Math.max(uId, d.getUId() + 1);
        }
        device.setUId(uId);
        device.setDeviceId((short) 0x0100);
        device.setDeviceName("");
        gw.devices.add(device);
        send("com.feibi.callback.newDevice", "dinfo", device);
    }

    public void getSences() {
        for (SenceInfo scene : gw.scenes) {
            send("com.feibi.callback.newSence", "senceInfo", scene);
        }
    }

    public void addSence(String name) {
        SenceInfo scene = new SenceInfo();
        scene.setSenceId((short) (gw.scenes.isEmpty() ? 1 : gw.scenes.get(gw.scenes.size() - 1).getSenceId() + 1));
        scene.setSenceName(name);
        gw.scenes.add(scene);
        send("com.feibi.callback.newSence", "senceInfo", scene);
    }

    public int setSence(short sceneId) {
        return indexOfScene(sceneId) >= 0 ? 1 : -1;
    }

    public void getSenceDetails(short sceneId, String name) {
        // Always reports an empty SenceDetail, whatever scene is asked for, because
        // addDeviceToSence keeps no members.
        send("com.feibi.callback.getSenceDetails", "senceDetail", new SenceDetail());
    }

    public int deleteSence(String name) {
        for (Iterator<SenceInfo> it = gw.scenes.iterator(); it.hasNext(); ) {
            if (it.next().getSenceName().equals(name)) {
                it.remove();
                return 1;
            }
        }
        return -1;
    }

    public int ChangeSceneName(short sceneId, String name) {
        int index = indexOfScene(sceneId);
        if (index < 0) {
            return -1;
        }
        gw.scenes.get(index).setSenceName(name);
        return 1;
    }

    /**
     * Scene membership and switch binding are not kept here: these calls return 1 without using
     * their arguments.
     */
    public int deleteSenceMember(String senceName, int uid, byte epoint) {
        return 1;
    }

    public int addDeviceToSence(String senceName, int uid, short groupId, byte epoint, byte cluster, byte atrid,
                                byte atrType, int attrValue, byte deviceType, byte flag) {
        return 1;
    }

    public int ModifySceneSwitchZCL(DeviceInfo device, byte epoint, byte sceneId) {
        return 1;
    }

    private int indexOfScene(short sceneId) {
        for (int i = 0; i < gw.scenes.size(); i++) {
            if (gw.scenes.get(i).getSenceId() == sceneId) return i;
        }
        return -1;
    }

    public void getGroups() {
        for (GroupInfo group : gw.groups) {
            send("com.feibi.callback.newGroup", "gInfo", group);
        }
    }

    public void addGroup(String name) {
        GroupInfo group = new GroupInfo();
        group.setGroupId((short) (gw.groups.isEmpty() ? 1 : gw.groups.get(gw.groups.size() - 1).getGroupId() + 1));
        group.setGroupName(name);
        gw.groups.add(group);
        gw.groupMembers.put(group.getGroupId(), new ArrayList<Integer>());
        send("com.feibi.callback.newGroup", "gInfo", group);
    }

    public void changeGroupName(short groupId, byte[] name) {
        for (GroupInfo group : gw.groups) {
            if (group.getGroupId() == groupId) {
                group.setGroupName(new String(name));
                Intent intent = new Intent("com.feibi.callback");
                intent.putExtra("Type", "com.feibi.callback.changegroupname");
                intent.putExtra("groupId", groupId);
                intent.putExtra("groupName", group.getGroupName());
                if (mContext != null) mContext.sendBroadcast(intent);
            }
        }
    }

    public int deleteGroup(String name) {
        for (Iterator<GroupInfo> it = gw.groups.iterator(); it.hasNext(); ) {
            GroupInfo group = it.next();
            if (group.getGroupName().equals(name)) {
                it.remove();
                gw.groupMembers.remove(group.getGroupId());
                return 1;
            }
        }
        return -1;
    }

    public void getGroupMember(short groupId, Object unused) {
        // A group id that was never added gives an empty uid array, not an error.
        List<Integer> members = gw.groupMembers.get(groupId);
        int[] uids = new int[members == null ? 0 : members.size()];
        for (int i = 0; i < uids.length; i++) uids[i] = members.get(i);
        if (mContext == null) return;
        Intent intent = new Intent("com.feibi.callback");
        intent.putExtra("Type", "com.feibi.callback.groupdevices");
        intent.putExtra("groupId", groupId);
        intent.putExtra("deviceUids", uids);
        mContext.sendBroadcast(intent);
    }

    public int addDeviceToGroup(DeviceInfo device, GroupInfo group) {
        List<Integer> members = gw.groupMembers.get(group.getGroupId());
        if (members == null) return -1;
        if (!members.contains(device.getUId())) members.add(device.getUId());
        return 1;
    }

    public int deleteDeviceFromGroup(DeviceInfo device, GroupInfo group) {
        List<Integer> members = gw.groupMembers.get(group.getGroupId());
        return members != null && members.remove(Integer.valueOf(device.getUId())) ? 1 : -1;
    }

    private DeviceInfo find(DeviceInfo device) {
        for (DeviceInfo d : gw.devices) {
            if (d.getUId() == device.getUId()) return d;
        }
        return null;
    }

    public void setDeviceState(DeviceInfo device, int state) {
        DeviceInfo known = find(device);
        if (known == null || mContext == null) return;
        // Only the low byte is stored, so a state of 300 reads back as 44 from getDeviceState,
        // while the broadcast carries 300.
        known.setDeviceState((byte) state);
        Intent intent = new Intent("com.feibi.callback");
        intent.putExtra("Type", "com.feibi.callback.receive.device.newState");
        intent.putExtra("uid", known.getUId());
        intent.putExtra("state", state);
        mContext.sendBroadcast(intent);
    }

    public int getDeviceState(DeviceInfo device) {
        DeviceInfo known = find(device);
        return known == null ? -1 : known.getDeviceState();
    }

    public int GetControlableState(DeviceInfo device) {
        return find(device) == null ? -1 : 1;
    }

    public void setGatedoorState(DeviceInfo device, int state, byte[] pwd) {
    }

    public int deleteDevice(DeviceInfo device) {
        DeviceInfo known = find(device);
        return known != null && gw.devices.remove(known) ? 1 : -1;
    }

    public int ChangeDeviceName(DeviceInfo device, byte[] name) {
        DeviceInfo known = find(device);
        if (known == null) return -1;
        known.setDeviceName(new String(name));
        return 1;
    }

    public int Transmit(DeviceInfo device, byte[] data) {
        return find(device) == null ? -1 : 1;
    }

    public byte[] IRlearndatainout(byte[] data) {
        return new byte[0];
    }

    public void getBindInfo() {
    }

    /**
     * Level, colour, door and bind calls have empty bodies in this stub: nothing is stored or
     * broadcast, so the matching get calls never answer.
     */
    public void setDeviceLevel(DeviceInfo device, byte level) {
    }

    public void setDeviceHueSat(DeviceInfo device, byte hue, byte sat, short transTime) {
    }

    public void SetColorTemperature(DeviceInfo device, int color) {
    }

    public void getDeviceLevel(DeviceInfo device) {
    }

    public void getDeviceHue(DeviceInfo device) {
    }

    public void getDeviceSat(DeviceInfo device) {
    }

    public void getColorTemperature(DeviceInfo device) {
    }

    public void SendautocolorZCL(DeviceInfo device, byte level, byte transtime, byte colorCount, short colorX, short colorY) {
    }

    public void getTimers() {
        for (TimerInfo timer : gw.timers) {
            send("com.feibi.callback.actiongettimer", "timerInfo", timer);
        }
    }

    public int addDeviceTimer(int uid, byte year, byte month, byte day, byte hour, byte minute, byte second, byte status) {
        byte timerId = (byte) (gw.timers.isEmpty() ? 1 : gw.timers.get(gw.timers.size() - 1).getTimerId() + 1);
        // Year, month and day are not passed on, so a timer keeps only its time of day and status.
        gw.timers.add(new TimerInfo(uid, (byte) 0, timerId, status, hour, minute, second, (byte) 0, (byte) 0, (byte) 0));
        send("com.feibi.callback.actionadddevicetimer", null, null);
        return 1;
    }

    public int deleteTimer(TimerInfo timer) {
        for (Iterator<TimerInfo> it = gw.timers.iterator(); it.hasNext(); ) {
            if (it.next().getTimerId() == timer.getTimerId()) {
                it.remove();
                send("com.feibi.callback.actiondeletedevicetimer", null, null);
                return 1;
            }
        }
        return -1;
    }

    public void getTasks() {
        for (TaskInfo task : gw.tasks) {
            if (mContext == null) return;
            Intent intent = new Intent("com.feibi.callback");
            intent.putExtra("Type", "com.feibi.callback.actiongetlinktask");
            intent.putExtra("taskId", task.getTaskId());
            intent.putExtra("taskName", task.getTaskName());
            mContext.sendBroadcast(intent);
        }
    }

    private int addTask(String name, byte type) {
        TaskInfo task = new TaskInfo();
        task.setTaskId((short) (gw.tasks.isEmpty() ? 1 : gw.tasks.get(gw.tasks.size() - 1).getTaskId() + 1));
        task.setTaskName(name);
        task.setTaskType(type);
        gw.tasks.add(task);
        return 1;
    }

    public int addDeviceTask(String name, TaskDeviceAction action, short groupId, byte deviceAction, int delay) {
        return addTask(name, (byte) 1);
    }

    public int addTimerTask(String name, TaskTimerAction action, short sceneId, int timer) {
        return addTask(name, (byte) 2);
    }

    public int deleteTask(String name) {
        for (Iterator<TaskInfo> it = gw.tasks.iterator(); it.hasNext(); ) {
            if (it.next().getTaskName().equals(name)) {
                it.remove();
                return 1;
            }
        }
        return -1;
    }

    /**
     * Sends nothing in this stub, so no task detail ever arrives.
     */
    public void getTaskInfo(String name) {
    }
}
