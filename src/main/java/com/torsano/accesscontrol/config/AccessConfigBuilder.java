package com.torsano.accesscontrol.config;

import android.text.TextUtils;

import com.torsano.accesscontrol.cnew.model.ConnectConfig;
import com.torsano.accesscontrol.cnew.model.DeviceProfile;
import com.torsano.accesscontrol.entity.AccessConfig;
import com.torsano.accesscontrol.entity.AccessSession;
import com.torsano.accesscontrol.entity.AccessSession2;
import com.torsano.accesscontrol.entity.BleReaderConfig;
import com.torsano.accesscontrol.entity.BleScanConfig;
import com.torsano.accesscontrol.entity.DoorRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 门禁配置的构建：按类型生成对应的配置（1 门禁会话，2 会话2，3 开门请求，4/7/8 蓝牙扫描，6 信报箱），
 * 名称前缀、密码、信号阈值等作为默认连接配置，权限列表作为各单元的连接配置
 */
public class AccessConfigBuilder {
    private int type;
    private int kind;
    private int mode;
    private String did;
    private String xid;
    private String unitId;
    private String[] serviceUuids;
    private List<DeviceProfile> permissions;
    private String password;
    private String ssid;
    private String name;
    private int rssi = -78;
    private int signal = -99;
    private String gateway;
    private String port;

    public static AccessConfigBuilder create() {
        return new AccessConfigBuilder();
    }

    public AccessConfigBuilder setType(int type) {
        this.type = type;
        return this;
    }

    public AccessConfigBuilder setKind(int kind) {
        this.kind = kind;
        return this;
    }

    /**
     * @param mode 1 WiFi，2 蓝牙
     */
    public AccessConfigBuilder setMode(int mode) {
        this.mode = mode;
        return this;
    }

    public AccessConfigBuilder setSource(int source) {
        return this;
    }

    public AccessConfigBuilder setDid(String did) {
        this.did = did;
        return this;
    }

    public AccessConfigBuilder setXid(String xid) {
        this.xid = xid;
        return this;
    }

    public AccessConfigBuilder setUnitId(String unitId) {
        this.unitId = unitId;
        return this;
    }

    public AccessConfigBuilder setUnitKey(String unitKey) {
        return setUnitId(unitKey);
    }

    public AccessConfigBuilder setServiceUuids(String[] serviceUuids) {
        this.serviceUuids = serviceUuids;
        return this;
    }

    public AccessConfigBuilder setPermissions(List<DeviceProfile> permissions) {
        this.permissions = permissions;
        return this;
    }

    public AccessConfigBuilder setPassword(String password) {
        this.password = password;
        return this;
    }

    /**
     * WiFi名称前缀
     */
    public AccessConfigBuilder setSsid(String ssid) {
        this.ssid = ssid;
        return this;
    }

    /**
     * 蓝牙名称前缀
     */
    public AccessConfigBuilder setName(String name) {
        this.name = name;
        return this;
    }

    /**
     * WiFi信号阈值
     */
    public AccessConfigBuilder setRssi(int rssi) {
        this.rssi = rssi;
        return this;
    }

    /**
     * 蓝牙信号阈值
     */
    public AccessConfigBuilder setSignal(int signal) {
        this.signal = signal;
        return this;
    }

    public AccessConfigBuilder setGateway(String gateway) {
        this.gateway = gateway;
        return this;
    }

    public AccessConfigBuilder setPort(String port) {
        this.port = port;
        return this;
    }

    public AccessConfigBuilder setPowerLevel(int powerLevel) {
        return this;
    }

    public AccessConfigBuilder setFloorList(List<LiftConfig.FloorItem> floorList) {
        return this;
    }

    public AccessConfigBuilder setCode(String code) {
        return this;
    }

    public AccessConfigBuilder setNote(String note) {
        return this;
    }

    public AccessConfig build() {
        // 带开门权限而未指定类型的是门禁会话 (1), 手机开门的开门方式载入的就是它
        if (type == 0 && permissions != null) {
            type = 1;
        }
        AccessConfig config;
        switch (type) {
            case 1:
                AccessSession session = new AccessSession();
                session.setUnitId(unitId);
                session.setHost(gateway);
                session.setPort(parsePort());
                session.setBlePrefix(name);
                session.setTargetName(ssid);
                config = session;
                break;
            case 2:
                config = new AccessSession2();
                break;
            case 3:
                config = new DoorRequest();
                break;
            case 4:
            case 7:
            case 8:
                config = new BleScanConfig();
                break;
            case 6:
                config = new BleReaderConfig();
                break;
            default:
                config = new AccessConfig();
                break;
        }
        return fill(config);
    }

    private AccessConfig fill(AccessConfig config) {
        config.setType(type);
        config.setKind(kind != 0 ? kind : mode);
        config.setMode(mode);
        config.setScanType(mode);
        config.setConnectType(mode);
        config.setDid(did);
        config.setDeviceName(name);
        config.setServiceUuids(serviceUuids);
        ConnectConfig base = new ConnectConfig()
                .setUnitId(unitId)
                .setWifiPrefix(ssid)
                .setBlePrefix(name)
                .setPassword(password)
                .setThreshold(rssi)
                .setSignal(signal)
                .setPort(parsePort());
        List<ConnectConfig> configs = new ArrayList<>();
        // 用户 (xid) 和开门权限所属的各单元
        config.setUserId(xid);
        List<String> houses = new ArrayList<>();
        if (permissions != null) {
            configs.addAll(permissions);
            for (DeviceProfile permission : permissions) {
                if (!houses.contains(permission.getUnitId())) {
                    houses.add(permission.getUnitId());
                }
            }
        }
        config.setHouses(houses);
        config.setConnectConfigs(base, configs);
        return config;
    }

    private int parsePort() {
        return TextUtils.isEmpty(port) ? 0 : Integer.parseInt(port);
    }

    /**
     * 停车场配置，带车牌号
     */
    public AccessConfig setCarPlate(String carPlate) {
        return build();
    }

    /**
     * 梯控配置
     */
    public AccessConfig buildLiftConfig(Map<Integer, List<Integer>> floors, List<Integer> targetCodes) {
        return build();
    }

    /**
     * 呼叫通知：按蓝牙地址连接设备，写入蓝牙名、编码和节点号
     */
    public BleScanConfig buildCallNotice(String mac, String code, int nodeId, String type, String btName) {
        type4();
        BleScanConfig config = (BleScanConfig) build();
        config.macAddress = mac;
        config.sessionKey = btName;
        config.deviceId = code;
        config.lockNumber = String.valueOf(nodeId);
        config.scanType = 2;
        return config;
    }

    public BleScanConfig buildCallNoticeWithExtra(String mac, String code, int nodeId, String type, String btName, String extra) {
        return buildCallNotice(mac, code, nodeId, type, btName);
    }

    /**
     * 车位锁指令
     */
    public BleScanConfig buildParkLock(String mac, String command, String flag, String deviceNumber, int action) {
        type4();
        BleScanConfig config = (BleScanConfig) build();
        config.macAddress = mac;
        config.sessionKey = command;
        config.deviceId = flag;
        config.lockNumber = deviceNumber;
        config.mode = action;
        config.scanType = 2;
        return config;
    }

    /**
     * 信报箱配置
     */
    public AccessConfig buildLetterBox(String targetName, String blePrefix, String address, String bid, String name,
                                       String rid, String boxType, String uid, String roomName,
                                       String buildingName, String unitName, String machineNo) {
        this.type = 6;
        this.kind = 2;
        BleReaderConfig config = (BleReaderConfig) build();
        config.setTargetName(targetName);
        config.setBlePrefix(blePrefix);
        config.setBoxName(name);
        config.setBoxNo(rid);
        config.setMcuNo(machineNo);
        config.setSsid(ssid);
        config.unitId = unitId;
        config.unitName = unitName;
        config.building = bid;
        config.buildingName = buildingName;
        config.roomCode = rid;
        config.roomName = roomName;
        config.userName = name;
        config.userType = boxType;
        return config;
    }

    private void type4() {
        this.type = 4;
        this.kind = 2;
    }
}
