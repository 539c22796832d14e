// Stand-in for the HomeMate SDK calls that go to gateways and the vendor cloud (not reachable here): data-only requests are applied to the local tables (LocalState), the rest are answered with Unreachable.RESULT.
package com.zenlavex.homemate.api;

import android.text.TextUtils;

import com.zenlavex.homemate.api.listener.BaseResultListener;
import com.zenlavex.homemate.api.listener.OnDeleteRemoteBindReportListener;
import com.zenlavex.homemate.api.listener.OnNewDeviceListener;
import com.zenlavex.homemate.api.listener.OnRemoteBindFinishListener;
import com.zenlavex.homemate.bo.Device;
import com.zenlavex.homemate.bo.Gateway;
import com.zenlavex.homemate.bo.RemoteBind;
import com.zenlavex.homemate.dao.DeviceDao;
import com.zenlavex.homemate.dao.DeviceStatusDao;
import com.zenlavex.homemate.dao.GatewayDao;
import com.zenlavex.homemate.dao.RemoteBindDao;
import com.zenlavex.homemate.event.DeleteDeviceEvent;
import com.zenlavex.homemate.event.ModifyDeviceEvent;

import java.util.ArrayList;
import java.util.List;

public class DeviceApi {

    public static void searchGateway(boolean searchAll, BaseResultListener.DataListener listener) {
        Unreachable.answer(listener);
    }

    public static void bindHub(String uid, String userName, BaseResultListener listener) {
        Unreachable.answer(listener);
    }

    public static void checkHubBindStatus(String uid, BaseResultListener listener) {
        Unreachable.answer(listener);
    }

    public static void createDevice(String userName, String uid, int deviceType, String model, String code,
                                    String regex, String deviceName, String user, boolean add,
                                    BaseResultListener.DataListener listener) {
        Unreachable.answer(listener);
    }

    public static void modifyDevice(String userName, String familyId, String uid, String deviceId, int deviceType,
                                    String icon, String deviceName, String roomId, BaseResultListener listener) {
        Device device = DeviceDao.getInstance().getDevice(deviceId);
        if (device != null) {
            device.setDeviceName(deviceName);
            device.setIcon(icon);
            device.setRoomId(roomId);
            device.setUpdateTime(System.currentTimeMillis());
        }
        if (listener != null) {
            listener.onResultReturn(new ModifyDeviceEvent(0, LocalState.serial(),
                    device != null ? 0 : LocalState.NOT_EXIST, uid, deviceId));
        }
    }

    public static void modifyHubName(String userName, String uid, String homeName, BaseResultListener listener) {
        Gateway gateway = GatewayDao.getInstance().getGateway(uid);
        if (gateway != null) {
            gateway.setHomeName(homeName);
            gateway.setUpdateTime(System.currentTimeMillis());
        }
        if (listener != null) {
            listener.onResultReturn(LocalState.result(gateway != null ? 0 : LocalState.NOT_EXIST));
        }
    }

    public static void deleteDevice(String userName, String familyId, String deviceId, String uid, int deviceType,
                                    BaseResultListener listener) {
        boolean exist = DeviceDao.getInstance().getDevice(deviceId) != null;
        DeviceDao.getInstance().delDeviceById(deviceId);
        DeviceStatusDao.getInstance().deleteById(deviceId);
        if (listener != null) {
            listener.onResultReturn(new DeleteDeviceEvent(uid, 18, LocalState.serial(), exist ? 0 : LocalState.NOT_EXIST));
        }
    }

    public static void deleteDevice(String userName, String familyId, BaseResultListener listener) {
        Unreachable.answer(listener);
    }

    public static void searchDevice(String userName, String uid, boolean search, BaseResultListener listener) {
        Unreachable.answer(listener);
    }

    /**
     * 没有网关,不会有新设备上报
     */
    public static void newDeviceReport(boolean register, OnNewDeviceListener listener) {
    }

    public static void securityRequest(String uid, String deviceId, int type, int value, int flag,
                                       BaseResultListener listener) {
        Unreachable.answer(listener);
    }

    private static void saveRemoteBind(String uid, RemoteBind remoteBind) {
        if (TextUtils.isEmpty(remoteBind.getRemoteBindId())) {
            remoteBind.setRemoteBindId(LocalState.newId());
        }
        remoteBind.setUid(uid);
        remoteBind.setUpdateTime(System.currentTimeMillis());
        new RemoteBindDao().insertData(remoteBind);
    }

    public static void addRemoteBind(String userName, String uid, List<RemoteBind> remoteBinds,
                                     BaseResultListener listener) {
        for (RemoteBind remoteBind : remoteBinds) {
            saveRemoteBind(uid, remoteBind);
        }
        if (listener != null) {
            listener.onResultReturn(LocalState.result(0));
        }
    }

    public static void addRemoteBind(String uid, RemoteBind remoteBind, BaseResultListener.DataListener listener) {
        saveRemoteBind(uid, remoteBind);
        if (listener != null) {
            listener.onResultReturn(LocalState.result(0), remoteBind);
        }
    }

    public static void modifyRemoteBind(String userName, String uid, List<RemoteBind> remoteBinds,
                                        BaseResultListener listener) {
        for (RemoteBind remoteBind : remoteBinds) {
            saveRemoteBind(uid, remoteBind);
        }
        if (listener != null) {
            listener.onResultReturn(LocalState.result(0));
        }
    }

    public static void modifyRemoteBind(String uid, RemoteBind remoteBind,
                                        BaseResultListener.DataListListener listener) {
        saveRemoteBind(uid, remoteBind);
        if (listener != null) {
            listener.onResultReturn(LocalState.result(0), new Object[]{remoteBind});
        }
    }

    public static void deleteRemoteBind(String userName, String uid, List<String> remoteBindIds,
                                        BaseResultListener listener) {
        for (String remoteBindId : remoteBindIds) {
            new RemoteBindDao().deleteById(remoteBindId);
        }
        if (listener != null) {
            listener.onResultReturn(LocalState.result(0));
        }
    }

    public static void deleteRemoteBind(String uid, String remoteBindId, BaseResultListener.DataListener listener) {
        boolean exist = new RemoteBindDao().selectById(remoteBindId) != null;
        new RemoteBindDao().deleteById(remoteBindId);
        if (listener != null) {
            List<String> deleted = new ArrayList<>();
            if (exist) {
                deleted.add(remoteBindId);
            }
            listener.onResultReturn(LocalState.result(exist ? 0 : LocalState.NOT_EXIST), deleted);
        }
    }

    /**
     * 没有网关,不会有绑定结果上报
     */
    public static void addRemoteBindReport(OnRemoteBindFinishListener listener) {
    }

    public static void deleteRemoteBindReport(OnDeleteRemoteBindReportListener listener) {
    }
}
